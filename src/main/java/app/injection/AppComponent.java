package app.injection;

import dagger.android.AndroidInjector;

import de.oblazo.strichliste.TallyApplication;

/**
 * The application's object graph; DaggerAppComponent builds it and injects the application.
 */
public interface AppComponent extends AndroidInjector<TallyApplication> {
}
