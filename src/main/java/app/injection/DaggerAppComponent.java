/*
 * Wires the app's object graph for dagger.android. The Builder takes the application, database and
 * context modules, creates the analytics, network and Moshi modules itself, and builds one
 * AppComponentImpl, whose constructor assigns every provider in two passes, initializeBindings
 * then initializeInjectors. All object providers except timestampRepository are memoized with
 * DoubleCheck, so every screen that asks for one gets the same instance. Injecting
 * TallyApplication gives it a DispatchingAndroidInjector over a class-keyed map of fifteen factory
 * providers. When an activity, fragment, dialog, service or widget is later injected, its map
 * entry yields a factory that casts and null-checks it and builds a subcomponent, which writes
 * shared values, plus some per-injection view models, into the target through static setter
 * helpers.
 */
package app.injection;

import android.app.Application;

import app.base.ActivityInjection;
import app.base.DialogInjection;
import app.base.FragmentInjection;
import app.cache.AnalyticsRepositoryFactory;
import app.counter.CounterDetailFragment;
import app.counter.ClickerFragment;
import app.counter.CounterListFragment;
import app.counter.CounterTutorialFragment;
import app.counter.edit.EditCounterDialog;
import app.counter.edit.BaseListFragmentFieldSetters;
import app.counter.edit.JoinListDialog;
import app.counter.edit.JoinListFieldSetters;
import app.counter.edit.PurchaseSupportDialog;
import app.counter.edit.BaseFragmentFieldSetters;
import app.counter.edit.EditCounterDialogFieldSetters;
import app.counter.edit.PurchaseSupportDialogFieldSetters;
import app.di.ApplicationModule;
import app.di.ApplicationModule_ProvideApplicationFactory;
import app.di.ApplicationModule_ProvideContextFactory;
import app.di.ClickerFragmentInjector;
import app.di.ContextModule;
import app.di.ContextModule_ProvidePreferencesFactory;
import app.di.CounterDetailFragmentInjector;
import app.di.CounterListFragmentInjector;
import app.di.CounterTutorialFragmentInjector;
import app.di.CounterWidgetProviderInjector;
import app.di.CreateListDialogInjector;
import app.di.DatabaseModule;
import app.di.DatabaseModule_ProvideTimestampDaoFactory;
import app.di.DatabaseModule_ProvideDatabaseFactory;
import app.di.DatabaseModule_ProvideListDaoFactory;
import app.di.DatabaseModule_ProvideCounterDaoFactory;
import app.di.EditCounterDialogInjector;
import app.di.FirebaseAnalyticsModule;
import app.di.FirebaseAnalyticsModule_ProvideFirebaseAnalyticsFactory;
import app.di.JoinListDialogInjector;
import app.di.MainActivityInjector;
import app.di.MessagingServiceInjector;
import app.di.MoshiModule;
import app.di.MoshiModule_ProvideMoshiFactory;
import app.di.NetworkModule;
import app.di.NetworkModule_ProvideNumbersApiFactory;
import app.di.PreferencesActivityInjector;
import app.di.PurchaseSupportDialogInjector;
import app.di.SettingsFragmentInjector;
import app.di.StatisticsActivityInjector;
import app.di.WidgetConfigurationActivityInjector;
import app.listdialog.CounterWidgetInjection;
import app.listdialog.CreateListDialog;
import app.listdialog.CreateListDialogFieldSetters;
import app.listdialog.MainActivityInjection;
import app.listdialog.PreferencesActivityInjection;
import app.listdialog.SettingsFragment;
import app.listdialog.SettingsFragmentInjection;
import app.listdialog.TallyApplicationInjection;
import app.listdialog.WidgetConfigurationInjection;
import app.notification.MessagingServiceInjection;
import app.preferences.ListPreferences;
import app.preferences.ListPreferencesFactory;
import app.preferences.Preferences;
import app.repository.FirestoreListSyncFactory;
import app.repository.FirestoreListSync;
import app.repository.ListRepositoryImpl;
import app.repository.NumbersApi;
import app.repository.NumbersTriviaRepository;
import app.repository.RepositoryFactory;
import app.repository.TimestampRepositoryFactory;
import app.statistics.StatisticsActivityInjection;
import app.viewmodel.CounterViewModel;
import app.viewmodel.WidgetViewModel;
import app.viewmodel.CounterViewModelFactory;
import app.viewmodel.ListPrefsViewModel;
import app.viewmodel.ListPrefsViewModelFactory;
import app.viewmodel.ListSaveViewModel;
import app.viewmodel.ListViewModel;
import app.viewmodel.ListViewModelFactory;
import app.viewmodel.ListsViewModel;
import app.viewmodel.ListsViewModelFactory;
import app.viewmodel.SharedListViewModel;
import app.viewmodel.StatisticsViewModel;
import app.viewmodel.StatisticsViewModelFactory;
import app.viewmodel.TriviaViewModel;
import app.viewmodel.WidgetViewModelFactory;

import com.google.common.collect.ImmutableMap;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.moshi.Moshi;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import de.oblazo.strichliste.CounterWidgetProvider;
import de.oblazo.strichliste.MainActivity;
import de.oblazo.strichliste.PreferencesActivity;
import de.oblazo.strichliste.TallyApplication;
import de.oblazo.strichliste.WidgetConfigurationActivity;
import de.oblazo.strichliste.notification.MessagingService;
import de.oblazo.strichliste.ui.statistics.StatisticsActivity;

import java.util.Map;

import javax.inject.Provider;

/**
 * Many fields are raw Provider types, getInjectorMap returns a raw Map, and typed anonymous
 * providers are stored in raw fields. Suppressing these two warning categories covers those uses
 * in every nested class.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class DaggerAppComponent {
  // Since the Builder constructor is private, this is the only way to get a Builder. Each call
  // returns an independent Builder with no modules set.
  public static Builder builder() {
    return new Builder();
  }

  // Collects modules before the graph exists. The application, database and context modules are
  // required, and build() creates the analytics, network and Moshi modules when they are absent.
  // Each setter returns this, so calls chain as
  // builder().setAppModule(a).setDatabaseModule(d).setContextModule(c).build().
  public static final class Builder {
    private ApplicationModule appModule;

    private DatabaseModule databaseModule;

    /**
     * This Builder has no setter for firebaseAnalyticsModule, networkModule or moshiModule, so
     * these three stay null until build() fills them.
     */
    private FirebaseAnalyticsModule firebaseAnalyticsModule;

    private NetworkModule networkModule;

    private ContextModule contextModule;

    private MoshiModule moshiModule;

    /**
     * The module goes through Preconditions.checkNotNull at the setter rather than waiting for build().
     * Calling a setter twice keeps only the last module.
     */
    public Builder setAppModule(ApplicationModule module) {
      this.appModule = (ApplicationModule) Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Checks the required modules, fills in the defaults and creates a new AppComponentImpl.
     * Calling build() twice yields two components with separate providers, so memoized objects
     * such as the database are created once per component, not once per Builder.
     */
    public AppComponent build() {
      // checkBuilderRequirement throws IllegalStateException when the module is null. For example,
      // if only setAppModule was called, this check passes and the database check on the next line
      // throws before any default module is created.
      Preconditions.checkBuilderRequirement(appModule, ApplicationModule.class);
      Preconditions.checkBuilderRequirement(databaseModule, DatabaseModule.class);
      // The default is stored back into the Builder field, so a second build() reuses this same
      // FirebaseAnalyticsModule object. networkModule and moshiModule behave the same way.
      if (firebaseAnalyticsModule == null) {
      this.firebaseAnalyticsModule = new FirebaseAnalyticsModule();
    }
      if (networkModule == null) {
      this.networkModule = new NetworkModule();
    }
      // contextModule is checked only after the analytics and network defaults are stored. A
      // missing context module therefore throws while those two defaults remain in the Builder.
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      if (moshiModule == null) {
      this.moshiModule = new MoshiModule();
    }
      // The arguments go in constructor order: application, database, analytics, network, context,
      // Moshi. Both initialization passes receive all six.
      return new AppComponentImpl(appModule, databaseModule, firebaseAnalyticsModule, networkModule, contextModule, moshiModule);
    }

    /**
     * Like setAppModule, this rejects null at once with NullPointerException, and a later call
     * overwrites the earlier module.
     */
    public Builder setDatabaseModule(DatabaseModule module) {
      this.databaseModule = (DatabaseModule) Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * build() requires this module. Within this component, the context module feeds only the
     * preferences binding.
     */
    public Builder setContextModule(ContextModule module) {
      this.contextModule = (ContextModule) Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Private, so instances come only from DaggerAppComponent.builder().
     */
    private Builder() {
    }
  }

  // The single object graph. App-wide objects are held in providers wrapped in DoubleCheck.provider.
  // Every per-class injector below reads them through appComponent, so all screens draw from these
  // same providers.
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Set by its field initializer before the constructor body runs, so it already equals this
     * when initializeBindings creates the injector providers. The static self method reads it.
     */
    private final AppComponentImpl self = this;

    /**
     * Read by analytics, by every view model factory in initializeInjectors, and by the
     * subcomponents that build TriviaViewModel, SharedListViewModel and ListSaveViewModel.
     */
    Provider<Application> application;

    Provider<ListPreferences> listPreferences;

    Provider<Preferences> preferences;

    /**
     * Memoized, so one ListRepositoryImpl is shared by every view model factory, by each
     * SharedListViewModel and ListSaveViewModel built in subcomponents, and by
     * WidgetConfigurationActivity directly.
     */
    Provider<ListRepositoryImpl> repository;

    /**
     * Raw provider of the analytics repository; listViewModel is its only consumer.
     */
    Provider analyticsRepository;

    /**
     * Memoized, so MainActivity and the four list fragments all receive the same ListViewModel.
     */
    Provider<ListViewModel> listViewModel;

    Provider<FirebaseAnalytics> analytics;

    /**
     * Raw provider of the timestamp DAO, built from tallyDatabase.
     */
    Provider timestampDao;

    /**
     * Not wrapped in DoubleCheck. listViewModel, statisticsViewModel, counterViewModel and
     * widgetViewModel each receive this same Provider object.
     */
    Provider timestampRepository;

    /**
     * Memoized FirestoreListSync provider. Both repository and every SharedListViewModel read it,
     * so they hold the same object.
     */
    Provider<FirestoreListSync> clock;

    Provider listDao;

    /**
     * Raw, memoized database provider. listDao, counterDao, timestampDao and repository are all
     * built from it.
     */
    Provider tallyDatabase;

    Provider counterDao;

    /**
     * Memoized, so the same Moshi object goes to MainActivity, CounterWidgetProvider,
     * MessagingService and WidgetConfigurationActivity.
     */
    Provider<Moshi> moshi;

    Provider<ListPrefsViewModel> listPrefsViewModel;

    /**
     * Read only by StatisticsSubcomponent.
     */
    Provider<StatisticsViewModel> statisticsViewModel;

    Provider<ListsViewModel> listsViewModel;

    /**
     * Memoized and read only when the four list-fragment subcomponents create a
     * NumbersTriviaRepository.
     */
    Provider<NumbersApi> numbersApi;

    Provider<CounterViewModel> counterViewModel;

    /**
     * Raw provider from ApplicationModule; listPreferences is its only consumer.
     */
    Provider context;

    Provider<WidgetViewModel> widgetViewModel;

    /**
     * This field and the fourteen factory fields after it each hold a Provider whose get() returns
     * a new per-class Builder. getInjectorMap pairs each field with the class that its Builder
     * casts to.
     */
    Provider mainActivityInjectorFactory;

    Provider statisticsActivityInjectorFactory;

    Provider preferencesActivityInjectorFactory;

    Provider settingsFragmentInjectorFactory;

    Provider counterTutorialInjectorFactory;

    Provider counterDetailInjectorFactory;

    Provider clickerInjectorFactory;

    Provider counterListInjectorFactory;

    Provider createListDialogInjectorFactory;

    Provider joinListDialogInjectorFactory;

    Provider editCounterDialogInjectorFactory;

    Provider purchaseSupportDialogInjectorFactory;

    Provider messagingServiceInjectorFactory;

    Provider counterWidgetProviderInjectorFactory;

    Provider widgetConfigurationInjectorFactory;

    /**
     * Takes the modules that Builder.build() has already checked. It keeps none of them as fields,
     * only the providers built from them.
     */
    AppComponentImpl(ApplicationModule applicationModuleParam,
        DatabaseModule databaseModuleParam, FirebaseAnalyticsModule firebaseAnalyticsModuleParam,
        NetworkModule networkModuleParam, ContextModule contextModuleParam,
        MoshiModule moshiModuleParam) {

      initializeBindings( applicationModuleParam,  databaseModuleParam,  firebaseAnalyticsModuleParam,  networkModuleParam,  contextModuleParam,  moshiModuleParam);
      // initializeBindings must run first: initializeInjectors reads application, repository,
      // listPreferences, preferences and timestampDao, which only initializeBindings assigns. Swapping the two calls
      // would pass null providers into the view model factories.
      initializeInjectors( applicationModuleParam,  databaseModuleParam,  firebaseAnalyticsModuleParam,  networkModuleParam,  contextModuleParam,  moshiModuleParam);
    }

    /**
     * Returns impl.self, which is impl itself. Each injector Provider calls this with
     * AppComponentImpl.this to hand the component to a new per-class Builder.
     */
    static AppComponentImpl self(AppComponentImpl impl) {
      return impl.self;
    }

    /**
     * Writes a DispatchingAndroidInjector into the application through TallyApplicationInjection.
     * That injector later resolves classes through getInjectorMap.
     */
    private TallyApplication injectTallyApplication(TallyApplication instance) {
      TallyApplicationInjection.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      return instance;
    }

    /**
     * Implements AppComponent. The call passes through injectApplication and
     * injectTallyApplication with no other work, so the application receives only the dispatching
     * injector.
     */
    @Override
    public void inject(TallyApplication p0) {
      injectApplication(p0);
    }

    /**
     * Builds a new map and a new DispatchingAndroidInjector on every call, including once per
     * subcomponent injection; the map values are the same provider fields each time. Because the
     * second map passed to newInstance is empty, lookups rely on the class-keyed entries alone.
     */
    DispatchingAndroidInjector getDispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(getInjectorMap(), ImmutableMap.of());
    }

    /**
     * The public entry that the AppComponent inject override forwards to.
     */
    public void injectApplication(TallyApplication application) {
      injectTallyApplication(application);
    }

    // Injector factories keyed by the Android class they inject.
    Map getInjectorMap() {
      // Each key must match the type its factory's create(Object) casts to. For example,
      // SettingsFragment maps to settingsFragmentInjectorFactory, whose SettingsFragmentFactory casts to
      // SettingsFragment. Pairing a class with another entry's factory fails with
      // ClassCastException at injection time. A new injectable class needs a factory field, a
      // Provider in initializeBindings and an entry here.
      return ImmutableMap.builderWithExpectedSize(15)
      .put(MainActivity.class, mainActivityInjectorFactory)
      .put(StatisticsActivity.class, statisticsActivityInjectorFactory)
      .put(PreferencesActivity.class, preferencesActivityInjectorFactory)
      .put(SettingsFragment.class, settingsFragmentInjectorFactory)
      .put(CounterTutorialFragment.class, counterTutorialInjectorFactory)
      .put(CounterDetailFragment.class, counterDetailInjectorFactory)
      .put(ClickerFragment.class, clickerInjectorFactory)
      .put(CounterListFragment.class, counterListInjectorFactory)
      .put(CreateListDialog.class, createListDialogInjectorFactory)
      .put(JoinListDialog.class, joinListDialogInjectorFactory)
      .put(EditCounterDialog.class, editCounterDialogInjectorFactory)
      .put(PurchaseSupportDialog.class, purchaseSupportDialogInjectorFactory)
      .put(MessagingService.class, messagingServiceInjectorFactory)
      .put(CounterWidgetProvider.class, counterWidgetProviderInjectorFactory)
      .put(WidgetConfigurationActivity.class, widgetConfigurationInjectorFactory)
      .build();
    }

    /**
     * The first pass. The fifteen injector providers come first because they capture only the
     * component and read no binding until a subcomponent injects. The remaining providers follow
     * their dependencies: context before listPreferences, tallyDatabase before the DAOs, and every
     * repository input before repository.
     */
    private void initializeBindings(final ApplicationModule applicationModuleParam,
        final DatabaseModule databaseModuleParam,
        final FirebaseAnalyticsModule firebaseAnalyticsModuleParam,
        final NetworkModule networkModuleParam, final ContextModule contextModuleParam,
        final MoshiModule moshiModuleParam) {
      // Not memoized, so each get() returns a new MainFactory. The fourteen providers below have
      // the same shape, and each returns its own Builder type.
      this.mainActivityInjectorFactory = new Provider<MainActivityInjector.Builder>() {
        @Override
        public MainActivityInjector.Builder get() {
          return new MainFactory(AppComponentImpl.self(AppComponentImpl.this));
        }
      };
      this.statisticsActivityInjectorFactory = new Provider<StatisticsActivityInjector.Builder>() {
        @Override
        public StatisticsActivityInjector.Builder get() {
          return new StatisticsFactory(AppComponentImpl.self(AppComponentImpl.this));
        }
      };
      this.preferencesActivityInjectorFactory = new Provider<PreferencesActivityInjector.Builder>() {
        @Override
        public PreferencesActivityInjector.Builder get() {
          return new PreferencesFactory(AppComponentImpl.self(AppComponentImpl.this));
        }
      };
      this.settingsFragmentInjectorFactory = new Provider<SettingsFragmentInjector.Builder>() {
        @Override
        public SettingsFragmentInjector.Builder get() {
          return new SettingsFragmentFactory(AppComponentImpl.self(AppComponentImpl.this));
        }
      };
      this.counterTutorialInjectorFactory = new Provider<CounterTutorialFragmentInjector.Builder>() {
        @Override
        public CounterTutorialFragmentInjector.Builder get() {
          return new CounterTutorialFactory(AppComponentImpl.self(AppComponentImpl.this));
        }
      };
      this.counterDetailInjectorFactory = new Provider<CounterDetailFragmentInjector.Builder>() {
        @Override
        public CounterDetailFragmentInjector.Builder get() {
          return new CounterDetailFactory(AppComponentImpl.self(AppComponentImpl.this));
        }
      };
      this.clickerInjectorFactory = new Provider<ClickerFragmentInjector.Builder>() {
        @Override
        public ClickerFragmentInjector.Builder get() {
          return new ClickerFactory(AppComponentImpl.self(AppComponentImpl.this));
        }
      };
      this.counterListInjectorFactory = new Provider<CounterListFragmentInjector.Builder>() {
        @Override
        public CounterListFragmentInjector.Builder get() {
          return new CounterListFactory(AppComponentImpl.self(AppComponentImpl.this));
        }
      };
      this.createListDialogInjectorFactory = new Provider<CreateListDialogInjector.Builder>() {
        @Override
        public CreateListDialogInjector.Builder get() {
          return new CreateListDialogFactory(AppComponentImpl.self(AppComponentImpl.this));
        }
      };
      this.joinListDialogInjectorFactory = new Provider<JoinListDialogInjector.Builder>() {
        @Override
        public JoinListDialogInjector.Builder get() {
          return new JoinListDialogFactory(AppComponentImpl.self(AppComponentImpl.this));
        }
      };
      this.editCounterDialogInjectorFactory = new Provider<EditCounterDialogInjector.Builder>() {
        @Override
        public EditCounterDialogInjector.Builder get() {
          return new EditCounterDialogFactory(AppComponentImpl.self(AppComponentImpl.this));
        }
      };
      this.purchaseSupportDialogInjectorFactory = new Provider<PurchaseSupportDialogInjector.Builder>() {
        @Override
        public PurchaseSupportDialogInjector.Builder get() {
          return new PurchaseSupportDialogFactory(AppComponentImpl.self(AppComponentImpl.this));
        }
      };
      this.messagingServiceInjectorFactory = new Provider<MessagingServiceInjector.Builder>() {
        @Override
        public MessagingServiceInjector.Builder get() {
          return new MessagingServiceFactory(AppComponentImpl.self(AppComponentImpl.this));
        }
      };
      this.counterWidgetProviderInjectorFactory = new Provider<CounterWidgetProviderInjector.Builder>() {
        @Override
        public CounterWidgetProviderInjector.Builder get() {
          return new CounterWidgetFactory(AppComponentImpl.self(AppComponentImpl.this));
        }
      };
      this.widgetConfigurationInjectorFactory = new Provider<WidgetConfigurationActivityInjector.Builder>() {
        @Override
        public WidgetConfigurationActivityInjector.Builder get() {
          return new WidgetConfigurationFactory(AppComponentImpl.self(AppComponentImpl.this));
        }
      };
      // Built from contextModuleParam alone, not from the context provider, so placing it before
      // context does no harm.
      this.preferences = DoubleCheck.provider(ContextModule_ProvidePreferencesFactory.create(contextModuleParam));

      // context must be assigned before listPreferences, which is built from it on the next line.
      this.context = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(applicationModuleParam));

      // Memoized and shared by repository, by four view model factories and by seven
      // subcomponents, so all of them see one ListPreferences.
      this.listPreferences = DoubleCheck.provider(ListPreferencesFactory.create(context));

      // Built from the same ApplicationModule as context. Nothing in this method reads it, but
      // initializeInjectors does, so it must be assigned here.
      this.application = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(applicationModuleParam));

      // tallyDatabase is the shared input for listDao, counterDao, timestampDao and repository, so it must
      // be assigned before all of them.
      this.tallyDatabase = DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(databaseModuleParam));

      // Both DAO providers take the module and the memoized database, so each DAO is built once
      // per component from one database object.
      this.listDao = DoubleCheck.provider(DatabaseModule_ProvideListDaoFactory.create(databaseModuleParam, tallyDatabase));

      this.counterDao = DoubleCheck.provider(DatabaseModule_ProvideCounterDaoFactory.create(databaseModuleParam, tallyDatabase));

      // Takes no inputs. The memoized instance is later passed to repository and to each
      // SharedListViewModel.
      this.clock = DoubleCheck.provider(FirestoreListSyncFactory.create());

      // repository needs listPreferences, tallyDatabase, listDao, counterDao and clock, all assigned above.
      // Moving this line up would pass null for any of them not yet set.
      this.repository = DoubleCheck.provider(RepositoryFactory.create(listPreferences, tallyDatabase, listDao, counterDao, clock));

      // Consumed only in initializeInjectors, by timestampRepository.
      this.timestampDao = DoubleCheck.provider(DatabaseModule_ProvideTimestampDaoFactory.create(databaseModuleParam, tallyDatabase));
    }

    /**
     * The second pass. Every provider it reads from initializeBindings is already assigned.
     * Because the view model providers are memoized, each view model is built at most once, on its
     * first get().
     */
    private void initializeInjectors(final ApplicationModule applicationModuleParam,
        final DatabaseModule databaseModuleParam,
        final FirebaseAnalyticsModule firebaseAnalyticsModuleParam,
        final NetworkModule networkModuleParam, final ContextModule contextModuleParam,
        final MoshiModule moshiModuleParam) {
      // analytics needs application from initializeBindings. analyticsRepository on the next line needs
      // analytics, so these two lines stay in this order.
      this.analytics = DoubleCheck.provider(FirebaseAnalyticsModule_ProvideFirebaseAnalyticsFactory.create(firebaseAnalyticsModuleParam, application));

      // Raw provider; listViewModel below is the only binding that reads it.
      this.analyticsRepository = DoubleCheck.provider(AnalyticsRepositoryFactory.create(analytics));

      // The only binding in this method that is not wrapped in DoubleCheck.provider. It reads timestampDao,
      // so it must follow initializeBindings.
      this.timestampRepository = TimestampRepositoryFactory.create(timestampDao);

      // Needs timestampRepository and analyticsRepository from the lines above, plus four providers assigned
      // in initializeBindings.
      this.listViewModel = DoubleCheck.provider(ListViewModelFactory.create(application, repository, timestampRepository, analyticsRepository, listPreferences, preferences));

      // moshi and numbersApi depend only on their modules, so either could sit anywhere in this
      // method.
      this.moshi = DoubleCheck.provider(MoshiModule_ProvideMoshiFactory.create(moshiModuleParam));

      // Takes the same inputs as listViewModel except analyticsRepository. It is memoized, so a
      // second StatisticsActivity injection receives the same view model object as the first.
      this.statisticsViewModel = DoubleCheck.provider(StatisticsViewModelFactory.create(application, repository, timestampRepository, listPreferences, preferences));

      // Depends only on networkModuleParam. It is memoized, so every per-injection
      // NumbersTriviaRepository wraps one shared NumbersApi.
      this.numbersApi = DoubleCheck.provider(NetworkModule_ProvideNumbersApiFactory.create(networkModuleParam));

      // Only CreateListDialogSubcomponent reads this view model.
      this.listPrefsViewModel = DoubleCheck.provider(ListPrefsViewModelFactory.create(application, repository, listPreferences));

      // Only EditCounterDialogSubcomponent reads this view model, so every EditCounterDialog gets
      // the same CounterViewModel.
      this.counterViewModel = DoubleCheck.provider(CounterViewModelFactory.create(application, repository, timestampRepository));

      // Only CounterWidgetSubcomponent reads this view model.
      this.widgetViewModel = DoubleCheck.provider(WidgetViewModelFactory.create(application, repository, timestampRepository, listPreferences));

      // Takes just application and repository; only WidgetConfigurationSubcomponent reads it.
      this.listsViewModel = DoubleCheck.provider(ListsViewModelFactory.create(application, repository));
    }
  }

  // Each Builder class below pairs one class from getInjectorMap with its subcomponent. create(Object)
  // casts to that class, and the create method checks for null before the subcomponent is built.
  private static final class MainFactory implements MainActivityInjector.Builder {
    /**
     * The component whose providers the new subcomponent will read. mainActivityInjectorFactory
     * passes it in.
     */
    private final AppComponentImpl appComponent;

    private MainFactory(AppComponentImpl appComponentParam) {
      this.appComponent = appComponentParam;
    }

    /**
     * Untyped entry reached through the injector map. An object of any other class fails here with
     * ClassCastException, while null passes the cast and createMain rejects it.
     */
    @Override
    public AndroidInjector create(Object p0) {
      return createMain((MainActivity) p0);
    }

    /**
     * For example, injecting a MainActivity looks up MainActivity.class and calls
     * mainActivityInjectorFactory.get() for a new MainFactory. create then casts the activity,
     * this method checks it for null, and a fresh MainSubcomponent is returned whose inject sets
     * the activity's fields.
     */
    public MainActivityInjector createMain(MainActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MainSubcomponent(appComponent, instance);
    }
  }

  private static final class StatisticsFactory implements StatisticsActivityInjector.Builder {
    private final AppComponentImpl appComponent;

    private StatisticsFactory(AppComponentImpl appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public AndroidInjector create(Object p0) {
      return createStatistics((StatisticsActivity) p0);
    }

    public StatisticsActivityInjector createStatistics(StatisticsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new StatisticsSubcomponent(appComponent, instance);
    }
  }

  private static final class PreferencesFactory implements PreferencesActivityInjector.Builder {
    private final AppComponentImpl appComponent;

    private PreferencesFactory(AppComponentImpl appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public AndroidInjector create(Object p0) {
      return createPreferences((PreferencesActivity) p0);
    }

    public PreferencesActivityInjector createPreferences(PreferencesActivity instance) {
      Preconditions.checkNotNull(instance);
      return new PreferencesSubcomponent(appComponent, instance);
    }
  }

  private static final class SettingsFragmentFactory implements SettingsFragmentInjector.Builder {
    private final AppComponentImpl appComponent;

    private SettingsFragmentFactory(AppComponentImpl appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public AndroidInjector create(Object p0) {
      return createSettingsFragment((SettingsFragment) p0);
    }

    public SettingsFragmentInjector createSettingsFragment(SettingsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SettingsFragmentSubcomponent(appComponent, instance);
    }
  }

  private static final class CounterTutorialFactory implements CounterTutorialFragmentInjector.Builder {
    private final AppComponentImpl appComponent;

    private CounterTutorialFactory(AppComponentImpl appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public AndroidInjector create(Object p0) {
      return createCounterTutorial((CounterTutorialFragment) p0);
    }

    public CounterTutorialFragmentInjector createCounterTutorial(CounterTutorialFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CounterTutorialSubcomponent(appComponent, instance);
    }
  }

  private static final class CounterDetailFactory implements CounterDetailFragmentInjector.Builder {
    private final AppComponentImpl appComponent;

    private CounterDetailFactory(AppComponentImpl appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public AndroidInjector create(Object p0) {
      return createCounterDetail((CounterDetailFragment) p0);
    }

    public CounterDetailFragmentInjector createCounterDetail(CounterDetailFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CounterDetailSubcomponent(appComponent, instance);
    }
  }

  private static final class ClickerFactory implements ClickerFragmentInjector.Builder {
    private final AppComponentImpl appComponent;

    private ClickerFactory(AppComponentImpl appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public AndroidInjector create(Object p0) {
      return createClicker((ClickerFragment) p0);
    }

    public ClickerFragmentInjector createClicker(ClickerFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ClickerSubcomponent(appComponent, instance);
    }
  }

  private static final class CounterListFactory implements CounterListFragmentInjector.Builder {
    private final AppComponentImpl appComponent;

    private CounterListFactory(AppComponentImpl appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public AndroidInjector create(Object p0) {
      return createCounterList((CounterListFragment) p0);
    }

    public CounterListFragmentInjector createCounterList(CounterListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CounterListSubcomponent(appComponent, instance);
    }
  }

  private static final class CreateListDialogFactory implements CreateListDialogInjector.Builder {
    private final AppComponentImpl appComponent;

    private CreateListDialogFactory(AppComponentImpl appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public AndroidInjector create(Object p0) {
      return createCreateListDialog((CreateListDialog) p0);
    }

    public CreateListDialogInjector createCreateListDialog(CreateListDialog instance) {
      Preconditions.checkNotNull(instance);
      return new CreateListDialogSubcomponent(appComponent, instance);
    }
  }

  private static final class JoinListDialogFactory implements JoinListDialogInjector.Builder {
    private final AppComponentImpl appComponent;

    private JoinListDialogFactory(AppComponentImpl appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public AndroidInjector create(Object p0) {
      return createJoinListDialog((JoinListDialog) p0);
    }

    public JoinListDialogInjector createJoinListDialog(JoinListDialog instance) {
      Preconditions.checkNotNull(instance);
      return new JoinListDialogSubcomponent(appComponent, instance);
    }
  }

  private static final class EditCounterDialogFactory implements EditCounterDialogInjector.Builder {
    private final AppComponentImpl appComponent;

    private EditCounterDialogFactory(AppComponentImpl appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public AndroidInjector create(Object p0) {
      return createEditCounterDialog((EditCounterDialog) p0);
    }

    public EditCounterDialogInjector createEditCounterDialog(EditCounterDialog instance) {
      Preconditions.checkNotNull(instance);
      return new EditCounterDialogSubcomponent(appComponent, instance);
    }
  }

  private static final class PurchaseSupportDialogFactory implements PurchaseSupportDialogInjector.Builder {
    private final AppComponentImpl appComponent;

    private PurchaseSupportDialogFactory(AppComponentImpl appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public AndroidInjector create(Object p0) {
      return createPurchaseSupportDialog((PurchaseSupportDialog) p0);
    }

    public PurchaseSupportDialogInjector createPurchaseSupportDialog(PurchaseSupportDialog instance) {
      Preconditions.checkNotNull(instance);
      return new PurchaseSupportDialogSubcomponent(appComponent, instance);
    }
  }

  private static final class MessagingServiceFactory implements MessagingServiceInjector.Builder {
    private final AppComponentImpl appComponent;

    private MessagingServiceFactory(AppComponentImpl appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public AndroidInjector create(Object p0) {
      return createMessagingService((MessagingService) p0);
    }

    public MessagingServiceInjector createMessagingService(MessagingService instance) {
      Preconditions.checkNotNull(instance);
      return new MessagingServiceSubcomponent(appComponent, instance);
    }
  }

  private static final class CounterWidgetFactory implements CounterWidgetProviderInjector.Builder {
    private final AppComponentImpl appComponent;

    private CounterWidgetFactory(AppComponentImpl appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public AndroidInjector create(Object p0) {
      return createCounterWidget((CounterWidgetProvider) p0);
    }

    public CounterWidgetProviderInjector createCounterWidget(CounterWidgetProvider instance) {
      Preconditions.checkNotNull(instance);
      return new CounterWidgetSubcomponent(appComponent, instance);
    }
  }

  private static final class WidgetConfigurationFactory implements WidgetConfigurationActivityInjector.Builder {
    private final AppComponentImpl appComponent;

    private WidgetConfigurationFactory(AppComponentImpl appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public AndroidInjector create(Object p0) {
      return createWidgetConfiguration((WidgetConfigurationActivity) p0);
    }

    public WidgetConfigurationActivityInjector createWidgetConfiguration(WidgetConfigurationActivity instance) {
      Preconditions.checkNotNull(instance);
      return new WidgetConfigurationSubcomponent(appComponent, instance);
    }
  }

  // Holds only the component reference. Each inject reads the component's memoized providers at
  // that moment, so the activity receives the same preferences, listViewModel, moshi and analytics
  // objects as any earlier MainActivity.
  private static final class MainSubcomponent implements MainActivityInjector {
    private final MainSubcomponent self = this;

    private final AppComponentImpl appComponent;

    /**
     * The activity passed by createMain is not kept; the same object arrives again through inject.
     */
    MainSubcomponent(AppComponentImpl appComponentParam, MainActivity arg) {
      this.appComponent = appComponentParam;
    }

    /**
     * ActivityInjection.inject runs first with a newly built DispatchingAndroidInjector, then the
     * five setters follow. listViewModel, moshi and analytics are assigned in initializeInjectors,
     * so this works only after the constructor has run both passes.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      ActivityInjection.inject(instance, appComponent.getDispatchingAndroidInjector());
      MainActivityInjection.injectPreferences(instance, appComponent.preferences.get());
      MainActivityInjection.injectListPreferences(instance, appComponent.listPreferences.get());
      MainActivityInjection.injectListViewModel(instance, appComponent.listViewModel.get());
      MainActivityInjection.injectMoshi(instance, appComponent.moshi.get());
      MainActivityInjection.injectAnalytics(instance, appComponent.analytics.get());
      return instance;
    }

    /**
     * Bridges the untyped AndroidInjector.inject(Object) to the typed overload, and a
     * non-MainActivity fails the cast. Each subcomponent below uses the same bridge for its own
     * type.
     */
    @Override
    public void inject(Object p0) {
      inject((MainActivity) p0);
    }

    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }
  }

  // Reads statisticsViewModel, which initializeInjectors assigns, together with preferences and
  // listPreferences from initializeBindings.
  private static final class StatisticsSubcomponent implements StatisticsActivityInjector {
    private final StatisticsSubcomponent self = this;

    private final AppComponentImpl appComponent;

    StatisticsSubcomponent(AppComponentImpl appComponentParam, StatisticsActivity arg) {
      this.appComponent = appComponentParam;
    }

    /**
     * Writes the view model before preferences and listPreferences. All three are memoized, so
     * repeated injections hand over the same objects.
     */
    private StatisticsActivity injectStatisticsActivity(StatisticsActivity instance) {
      ActivityInjection.inject(instance, appComponent.getDispatchingAndroidInjector());
      StatisticsActivityInjection.injectViewModel(instance, appComponent.statisticsViewModel.get());
      StatisticsActivityInjection.injectPrefs(instance, appComponent.preferences.get());
      StatisticsActivityInjection.injectListPrefs(instance, appComponent.listPreferences.get());
      return instance;
    }

    @Override
    public void inject(Object p0) {
      inject((StatisticsActivity) p0);
    }

    public void inject(StatisticsActivity statisticsActivity) {
      injectStatisticsActivity(statisticsActivity);
    }
  }

  private static final class PreferencesSubcomponent implements PreferencesActivityInjector {
    private final PreferencesSubcomponent self = this;

    private final AppComponentImpl appComponent;

    PreferencesSubcomponent(AppComponentImpl appComponentParam, PreferencesActivity arg) {
      this.appComponent = appComponentParam;
    }

    /**
     * PreferencesActivity receives only the dispatching injector and preferences.
     */
    private PreferencesActivity injectPreferencesActivity(PreferencesActivity instance) {
      ActivityInjection.inject(instance, appComponent.getDispatchingAndroidInjector());
      PreferencesActivityInjection.injectPreferences(instance, appComponent.preferences.get());
      return instance;
    }

    @Override
    public void inject(Object p0) {
      inject((PreferencesActivity) p0);
    }

    public void inject(PreferencesActivity preferencesActivity) {
      injectPreferencesActivity(preferencesActivity);
    }
  }

  private static final class SettingsFragmentSubcomponent implements SettingsFragmentInjector {
    private final SettingsFragmentSubcomponent self = this;

    private final AppComponentImpl appComponent;

    SettingsFragmentSubcomponent(AppComponentImpl appComponentParam, SettingsFragment arg) {
      this.appComponent = appComponentParam;
    }

    /**
     * Sets the dispatching injector through SettingsFragmentInjection.injectAndroidInjector rather
     * than FragmentInjection.inject, then sets preferences through injectSharedPrefs.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragmentInjection.injectAndroidInjector(instance, appComponent.getDispatchingAndroidInjector());
      SettingsFragmentInjection.injectSharedPrefs(instance, appComponent.preferences.get());
      return instance;
    }

    @Override
    public void inject(Object p0) {
      inject((SettingsFragment) p0);
    }

    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }
  }

  private static final class CounterTutorialSubcomponent implements CounterTutorialFragmentInjector {
    private final CounterTutorialSubcomponent self = this;

    private final AppComponentImpl appComponent;

    CounterTutorialSubcomponent(AppComponentImpl appComponentParam, CounterTutorialFragment arg) {
      this.appComponent = appComponentParam;
    }

    /**
     * The target is rebuilt on every injection: getTriviaViewModel creates a new TriviaViewModel and
     * a new NumbersTriviaRepository each time. Source, prefs and writer come from component-level
     * providers. ClickerSubcomponent, CounterDetailSubcomponent and CounterListSubcomponent repeat
     * this shape.
     */
    private CounterTutorialFragment injectCounterTutorialFragment(CounterTutorialFragment instance) {
      FragmentInjection.inject(instance, appComponent.getDispatchingAndroidInjector());
      BaseListFragmentFieldSetters.setListPrefs(instance, appComponent.listPreferences.get());
      BaseListFragmentFieldSetters.setPrefs(instance, appComponent.preferences.get());
      BaseListFragmentFieldSetters.setListViewModel(instance, appComponent.listViewModel.get());
      BaseListFragmentFieldSetters.setTriviaViewModel(instance, getTriviaViewModel());
      return instance;
    }

    @Override
    public void inject(Object p0) {
      inject((CounterTutorialFragment) p0);
    }

    public void inject(CounterTutorialFragment counterTutorialFragment) {
      injectCounterTutorialFragment(counterTutorialFragment);
    }

    TriviaViewModel getTriviaViewModel() {
      return new TriviaViewModel(appComponent.application.get(), getNumbersTriviaRepository());
    }

    /**
     * Only numbersApi is shared. The repository object around it is new on each call.
     */
    NumbersTriviaRepository getNumbersTriviaRepository() {
      return new NumbersTriviaRepository(appComponent.numbersApi.get());
    }
  }

  private static final class CounterWidgetSubcomponent implements CounterWidgetProviderInjector {
    private final CounterWidgetSubcomponent self = this;

    private final AppComponentImpl appComponent;

    CounterWidgetSubcomponent(AppComponentImpl appComponentParam, CounterWidgetProvider arg) {
      this.appComponent = appComponentParam;
    }

    /**
     * Unlike the activity, fragment and dialog subcomponents, this passes no
     * DispatchingAndroidInjector. The widget provider receives only preferences, moshi and the
     * memoized widgetViewModel.
     */
    private CounterWidgetProvider injectCounterWidgetProvider(CounterWidgetProvider instance) {
      CounterWidgetInjection.injectSharedPrefs(instance, appComponent.preferences.get());
      CounterWidgetInjection.injectMoshi(instance, appComponent.moshi.get());
      CounterWidgetInjection.injectWidgetViewModel(instance, appComponent.widgetViewModel.get());
      return instance;
    }

    @Override
    public void inject(Object p0) {
      inject((CounterWidgetProvider) p0);
    }

    public void inject(CounterWidgetProvider counterWidgetProvider) {
      injectCounterWidgetProvider(counterWidgetProvider);
    }
  }

  private static final class ClickerSubcomponent implements ClickerFragmentInjector {
    private final ClickerSubcomponent self = this;

    private final AppComponentImpl appComponent;

    ClickerSubcomponent(AppComponentImpl appComponentParam, ClickerFragment arg) {
      this.appComponent = appComponentParam;
    }

    private ClickerFragment injectClickerFragment(ClickerFragment instance) {
      FragmentInjection.inject(instance, appComponent.getDispatchingAndroidInjector());
      BaseListFragmentFieldSetters.setListPrefs(instance, appComponent.listPreferences.get());
      BaseListFragmentFieldSetters.setPrefs(instance, appComponent.preferences.get());
      BaseListFragmentFieldSetters.setListViewModel(instance, appComponent.listViewModel.get());
      BaseListFragmentFieldSetters.setTriviaViewModel(instance, getTriviaViewModel());
      return instance;
    }

    @Override
    public void inject(Object p0) {
      inject((ClickerFragment) p0);
    }

    public void inject(ClickerFragment clickerFragment) {
      injectClickerFragment(clickerFragment);
    }

    /**
     * Runs once per injectClickerFragment call, so the TriviaViewModel it returns belongs to that
     * one ClickerFragment.
     */
    TriviaViewModel getTriviaViewModel() {
      return new TriviaViewModel(appComponent.application.get(), getNumbersTriviaRepository());
    }

    NumbersTriviaRepository getNumbersTriviaRepository() {
      return new NumbersTriviaRepository(appComponent.numbersApi.get());
    }
  }

  // Sets the same four fields on CounterDetailFragment, and only triviaViewModel is created anew
  // here.
  private static final class CounterDetailSubcomponent implements CounterDetailFragmentInjector {
    private final CounterDetailSubcomponent self = this;

    private final AppComponentImpl appComponent;

    CounterDetailSubcomponent(AppComponentImpl appComponentParam, CounterDetailFragment arg) {
      this.appComponent = appComponentParam;
    }

    private CounterDetailFragment injectCounterDetailFragment(CounterDetailFragment instance) {
      FragmentInjection.inject(instance, appComponent.getDispatchingAndroidInjector());
      BaseListFragmentFieldSetters.setListPrefs(instance, appComponent.listPreferences.get());
      BaseListFragmentFieldSetters.setPrefs(instance, appComponent.preferences.get());
      BaseListFragmentFieldSetters.setListViewModel(instance, appComponent.listViewModel.get());
      BaseListFragmentFieldSetters.setTriviaViewModel(instance, getTriviaViewModel());
      return instance;
    }

    @Override
    public void inject(Object p0) {
      inject((CounterDetailFragment) p0);
    }

    public void inject(CounterDetailFragment counterDetailFragment) {
      injectCounterDetailFragment(counterDetailFragment);
    }

    TriviaViewModel getTriviaViewModel() {
      return new TriviaViewModel(appComponent.application.get(), getNumbersTriviaRepository());
    }

    NumbersTriviaRepository getNumbersTriviaRepository() {
      return new NumbersTriviaRepository(appComponent.numbersApi.get());
    }
  }

  private static final class CounterListSubcomponent implements CounterListFragmentInjector {
    private final CounterListSubcomponent self = this;

    private final AppComponentImpl appComponent;

    CounterListSubcomponent(AppComponentImpl appComponentParam, CounterListFragment arg) {
      this.appComponent = appComponentParam;
    }

    private CounterListFragment injectCounterListFragment(CounterListFragment instance) {
      FragmentInjection.inject(instance, appComponent.getDispatchingAndroidInjector());
      BaseListFragmentFieldSetters.setListPrefs(instance, appComponent.listPreferences.get());
      BaseListFragmentFieldSetters.setPrefs(instance, appComponent.preferences.get());
      BaseListFragmentFieldSetters.setListViewModel(instance, appComponent.listViewModel.get());
      BaseListFragmentFieldSetters.setTriviaViewModel(instance, getTriviaViewModel());
      return instance;
    }

    @Override
    public void inject(Object p0) {
      inject((CounterListFragment) p0);
    }

    public void inject(CounterListFragment counterListFragment) {
      injectCounterListFragment(counterListFragment);
    }

    TriviaViewModel getTriviaViewModel() {
      return new TriviaViewModel(appComponent.application.get(), getNumbersTriviaRepository());
    }

    NumbersTriviaRepository getNumbersTriviaRepository() {
      return new NumbersTriviaRepository(appComponent.numbersApi.get());
    }
  }

  private static final class JoinListDialogSubcomponent implements JoinListDialogInjector {
    private final JoinListDialogSubcomponent self = this;

    private final AppComponentImpl appComponent;

    JoinListDialogSubcomponent(AppComponentImpl appComponentParam, JoinListDialog arg) {
      this.appComponent = appComponentParam;
    }

    /**
     * preferences is passed to two setters, BaseFragmentFieldSetters and JoinListFieldSetters. The
     * view model is a new SharedListViewModel for each injected dialog.
     */
    private JoinListDialog injectJoinListDialog(JoinListDialog instance) {
      DialogInjection.inject(instance, appComponent.getDispatchingAndroidInjector());
      BaseFragmentFieldSetters.setPrefs(instance, appComponent.preferences.get());
      JoinListFieldSetters.setPrefs(instance, appComponent.preferences.get());
      JoinListFieldSetters.setViewModel(instance, getSharedListViewModel());
      return instance;
    }

    @Override
    public void inject(Object p0) {
      inject((JoinListDialog) p0);
    }

    public void inject(JoinListDialog joinListDialog) {
      injectJoinListDialog(joinListDialog);
    }

    /**
     * application, repository and clock are memoized. Each new SharedListViewModel therefore
     * shares its repository and FirestoreListSync with the rest of the graph, and two
     * JoinListDialogs differ only in the view model object itself.
     */
    SharedListViewModel getSharedListViewModel() {
      return new SharedListViewModel(appComponent.application.get(), appComponent.repository.get(), appComponent.clock.get());
    }
  }

  // Like JoinListDialogSubcomponent, this passes preferences twice, through
  // BaseFragmentFieldSetters and through CreateListDialogFieldSetters. Its view model, however, is
  // the memoized listPrefsViewModel rather than a new one per dialog.
  private static final class CreateListDialogSubcomponent implements CreateListDialogInjector {
    private final CreateListDialogSubcomponent self = this;

    private final AppComponentImpl appComponent;

    CreateListDialogSubcomponent(AppComponentImpl appComponentParam,
        CreateListDialog arg) {
      this.appComponent = appComponentParam;
    }

    /**
     * listPrefsViewModel is assigned in initializeInjectors, so this depends on the whole constructor
     * having finished.
     */
    private CreateListDialog injectCreateListDialog(CreateListDialog instance) {
      DialogInjection.inject(instance, appComponent.getDispatchingAndroidInjector());
      BaseFragmentFieldSetters.setPrefs(instance, appComponent.preferences.get());
      CreateListDialogFieldSetters.setViewModel(instance, appComponent.listPrefsViewModel.get());
      CreateListDialogFieldSetters.setPrefs(instance, appComponent.preferences.get());
      return instance;
    }

    @Override
    public void inject(Object p0) {
      inject((CreateListDialog) p0);
    }

    public void inject(CreateListDialog createListDialog) {
      injectCreateListDialog(createListDialog);
    }
  }

  // counterViewModel is memoized, so two EditCounterDialogs opened one after another receive the
  // same CounterViewModel.
  private static final class EditCounterDialogSubcomponent implements EditCounterDialogInjector {
    private final EditCounterDialogSubcomponent self = this;

    private final AppComponentImpl appComponent;

    EditCounterDialogSubcomponent(AppComponentImpl appComponentParam, EditCounterDialog arg) {
      this.appComponent = appComponentParam;
    }

    /**
     * The listener receives listPreferences and the navigator receives counterViewModel. Both come
     * from scoped component-level providers.
     */
    private EditCounterDialog injectEditCounterDialog(EditCounterDialog instance) {
      DialogInjection.inject(instance, appComponent.getDispatchingAndroidInjector());
      BaseFragmentFieldSetters.setPrefs(instance, appComponent.preferences.get());
      EditCounterDialogFieldSetters.setListPrefs(instance, appComponent.listPreferences.get());
      EditCounterDialogFieldSetters.setCounterViewModel(instance, appComponent.counterViewModel.get());
      return instance;
    }

    @Override
    public void inject(Object p0) {
      inject((EditCounterDialog) p0);
    }

    public void inject(EditCounterDialog editCounterDialog) {
      injectEditCounterDialog(editCounterDialog);
    }
  }

  private static final class PurchaseSupportDialogSubcomponent implements PurchaseSupportDialogInjector {
    private final PurchaseSupportDialogSubcomponent self = this;

    private final AppComponentImpl appComponent;

    PurchaseSupportDialogSubcomponent(AppComponentImpl appComponentParam, PurchaseSupportDialog arg) {
      this.appComponent = appComponentParam;
    }

    /**
     * Sets preferences only through PurchaseSupportDialogFieldSetters, whereas the other dialog
     * subcomponents also call BaseFragmentFieldSetters.setPrefs.
     */
    private PurchaseSupportDialog injectPurchaseSupportDialog(PurchaseSupportDialog instance) {
      DialogInjection.inject(instance, appComponent.getDispatchingAndroidInjector());
      PurchaseSupportDialogFieldSetters.setPrefs(instance, appComponent.preferences.get());
      return instance;
    }

    @Override
    public void inject(Object p0) {
      inject((PurchaseSupportDialog) p0);
    }

    public void inject(PurchaseSupportDialog purchaseSupportDialog) {
      injectPurchaseSupportDialog(purchaseSupportDialog);
    }
  }

  private static final class MessagingServiceSubcomponent implements MessagingServiceInjector {
    private final MessagingServiceSubcomponent self = this;

    private final AppComponentImpl appComponent;

    MessagingServiceSubcomponent(AppComponentImpl appComponentParam,
        MessagingService arg) {
      this.appComponent = appComponentParam;
    }

    /**
     * Like CounterWidgetSubcomponent, this passes no DispatchingAndroidInjector. The service gets
     * a new ListSaveViewModel and the shared Moshi.
     */
    private MessagingService injectMessagingService(MessagingService instance) {
      MessagingServiceInjection.injectViewModel(instance, getListSaveViewModel());
      MessagingServiceInjection.injectMoshi(instance, appComponent.moshi.get());
      return instance;
    }

    @Override
    public void inject(Object p0) {
      inject((MessagingService) p0);
    }

    public void inject(MessagingService messagingService) {
      injectMessagingService(messagingService);
    }

    /**
     * A new object on every call, while the application and repository beneath it are shared. Each
     * MessagingService injection therefore creates exactly one ListSaveViewModel.
     */
    ListSaveViewModel getListSaveViewModel() {
      return new ListSaveViewModel(appComponent.application.get(), appComponent.repository.get());
    }
  }

  // WidgetConfigurationActivity is the only target given the repository object itself, through
  // WidgetConfigurationInjection.injectListRepository.
  private static final class WidgetConfigurationSubcomponent implements WidgetConfigurationActivityInjector {
    private final WidgetConfigurationSubcomponent self = this;

    private final AppComponentImpl appComponent;

    WidgetConfigurationSubcomponent(AppComponentImpl appComponentParam,
        WidgetConfigurationActivity arg) {
      this.appComponent = appComponentParam;
    }

    /**
     * After the dispatching injector come four setters for preferences, repository, listsViewModel
     * and moshi, and all four values come from memoized providers.
     */
    private WidgetConfigurationActivity injectWidgetConfigurationActivity(
        WidgetConfigurationActivity instance) {
      // repository is injected directly as well as through listsViewModel, which was built from
      // the same repository provider.
      ActivityInjection.inject(instance, appComponent.getDispatchingAndroidInjector());
      WidgetConfigurationInjection.injectPreferences(instance, appComponent.preferences.get());
      WidgetConfigurationInjection.injectListRepository(instance, appComponent.repository.get());
      WidgetConfigurationInjection.injectListsViewModel(instance, appComponent.listsViewModel.get());
      WidgetConfigurationInjection.injectMoshi(instance, appComponent.moshi.get());
      return instance;
    }

    @Override
    public void inject(Object p0) {
      inject((WidgetConfigurationActivity) p0);
    }

    /**
     * Typed entry point; inject(Object) above casts and forwards here.
     */
    public void inject(WidgetConfigurationActivity widgetConfigurationActivity) {
      injectWidgetConfigurationActivity(widgetConfigurationActivity);
    }
  }
}
