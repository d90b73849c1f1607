/*
 * At process start, runs the app initializer, starts Firebase and the Mobile Ads SDK, builds the
 * Dagger component, injects the application and registers the icon font. AndroidInjection.inject
 * in activities and receivers reaches the injected dispatching injector, so onCreate must finish
 * before any of them are injected.
 */
package de.oblazo.strichliste

import appbase.BaseApplication
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.FirebaseApp
import com.mikepenz.iconics.Iconics
import com.mikepenz.iconics.typeface.GenericFont
import dagger.android.HasAndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.di.ApplicationModule
import app.di.ContextModule
import app.di.DatabaseModule
import app.injection.DaggerAppComponent
import javax.inject.Inject
import startup.AppInitializer

/**
 * Sets up app-wide services and owns the injector that components receive through
 * HasAndroidInjector.
 */
class TallyApplication : BaseApplication(), HasAndroidInjector {


    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return androidInjector
    }

    /**
     * Checked once on first use. Kotlin's lazy is synchronized by default, so later calls reuse
     * the cached result.
     */
    private val espressoAvailable: Boolean by lazy {
        isEspressoOnClasspath()
    }

    override fun onCreate() {
        super.onCreate();

        AppInitializer.init(this);
        // The default FirebaseApp from the google_* strings (no manifest merge runs Firebase's own start-up provider).
        FirebaseApp.initializeApp(this)

        // Built with no settings, so ad requests use the SDK defaults.
        val configuration = RequestConfiguration.Builder()
            .build()
        MobileAds.setRequestConfiguration(configuration)

        MobileAds.initialize(getApplicationContext())

        // This injection fills androidInjector. Until it runs, androidInjector() throws because
        // the lateinit field is unset.
        DaggerAppComponent.builder()
            .setAppModule(ApplicationModule(this))
            .setDatabaseModule(DatabaseModule(this))
            .setContextModule(ContextModule(this))
            .build()
            .inject(this)

        registerIconFont()
    }

    private fun registerIconFont() {
        val iconSetFonts = GenericFont("gmf", "fonts/tally.ttf")
        iconSetFonts.registerIcon("tally", '\uE900')
        // Registers the font with Iconics so icons under its prefix can be resolved.
        Iconics.registerFont(iconSetFonts)
    }

    /**
     * Detects test runs by whether the Espresso class can be loaded.
     */
    private fun isEspressoOnClasspath(): Boolean {
        try {
            Class.forName("androidx.test.espresso.Espresso")
            return true
        } catch (e: ClassNotFoundException) {
            return false
        }

    }

    public fun isEspressoAvailable(): Boolean {
        return espressoAvailable
    }
}
