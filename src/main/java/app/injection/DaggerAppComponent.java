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
import app.di.ContextModule_ProvideContextHelperFactory;
import app.di.CounterDetailFragmentInjector;
import app.di.CounterListFragmentInjector;
import app.di.CounterTutorialFragmentInjector;
import app.di.CounterWidgetProviderInjector;
import app.di.CreateListDialogInjector;
import app.di.DatabaseModule;
import app.di.DatabaseModule_ProvideAccountDaoFactory;
import app.di.DatabaseModule_ProvideDatabaseFactory;
import app.di.DatabaseModule_ProvideRecordDaoFactory;
import app.di.DatabaseModule_ProvideTransactionDaoFactory;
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
 * Several Provider fields and the map returned by getInjectorMap are raw types, so unchecked and
 * rawtypes warnings are suppressed for the whole class rather than per line.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class DaggerAppComponent {
  public static Builder builder() {
    return new Builder();
  }

  // Collects modules before the component exists. ApplicationModule, DatabaseModule and
  // ContextModule can only be supplied from outside. FirebaseAnalyticsModule, NetworkModule and
  // MoshiModule have no setter, so build() creates them itself.
  public static final class Builder {
    private ApplicationModule appModule;

    private DatabaseModule databaseModule;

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
     * Required modules are checked and the optional ones filled in before AppComponentImpl is
     * constructed. The constructor passes all six modules straight into the provider factories, so
     * it must not see a gap.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, ApplicationModule.class);
      Preconditions.checkBuilderRequirement(databaseModule, DatabaseModule.class);
      // On the first build() these three modules are null, because this Builder has no setter for
      // them, so fresh instances are created. A second build() on the same Builder reuses the
      // instances stored here.
      if (firebaseAnalyticsModule == null) {
      this.firebaseAnalyticsModule = new FirebaseAnalyticsModule();
    }
      if (networkModule == null) {
      this.networkModule = new NetworkModule();
    }
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      if (moshiModule == null) {
      this.moshiModule = new MoshiModule();
    }
      // Argument order must match the AppComponentImpl constructor: application, database,
      // analytics, network, context, Moshi.
      return new AppComponentImpl(appModule, databaseModule, firebaseAnalyticsModule, networkModule, contextModule, moshiModule);
    }

    public Builder setDatabaseModule(DatabaseModule module) {
      this.databaseModule = (DatabaseModule) Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setContextModule(ContextModule module) {
      this.contextModule = (ContextModule) Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Private, so code outside this file gets a Builder only through builder().
     */
    private Builder() {
    }
  }

  // The single object graph. App-wide objects are held in providers wrapped in DoubleCheck.provider.
  // Every per-class injector below reads them through appComponent, so all screens draw from these
  // same providers.
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Always refers to this instance; the static self(...) accessor hands it to the injector
     * factories.
     */
    private final AppComponentImpl self = this;

    Provider<Application> application;

    Provider<ListPreferences> database;

    Provider<Preferences> storage;

    Provider<ListRepositoryImpl> repository;

    Provider cacheHelper;

    Provider<ListViewModel> tallyUseCase;

    Provider<FirebaseAnalytics> analytics;

    Provider cache;

    Provider tallyRepository;

    Provider<FirestoreListSync> clock;

    Provider retrofit;

    Provider httpClient;

    Provider apiService;

    Provider<Moshi> moshi;

    Provider<ListPrefsViewModel> counterUseCase;

    Provider<StatisticsViewModel> statisticsUseCase;

    Provider<ListsViewModel> settingsUseCase;

    Provider<NumbersApi> dataFormat;

    Provider<CounterViewModel> notificationUseCase;

    Provider context;

    Provider<WidgetViewModel> widgetUseCase;

    Provider mainActivityInjectorFactory;

    Provider statisticsActivityInjectorFactory;

    Provider preferencesActivityInjectorFactory;

    Provider tallyInjectorFactory;

    Provider detailInjectorFactory;

    Provider counterWidgetInjectorFactory;

    Provider counterWidgetProviderInjectorFactory;

    Provider settingsInjectorFactory;

    Provider preferencesWidgetInjectorFactory;

    Provider launchInjectorFactory;

    Provider listInjectorFactory;

    Provider activityInjectorFactory;

    Provider messagingInjectorFactory;

    Provider counterInjectorFactory;

    Provider widgetConfigurationInjectorFactory;

    AppComponentImpl(ApplicationModule applicationModuleParam,
        DatabaseModule databaseModuleParam, FirebaseAnalyticsModule firebaseAnalyticsModuleParam,
        NetworkModule networkModuleParam, ContextModule contextModuleParam,
        MoshiModule moshiModuleParam) {

      initializeBindings( applicationModuleParam,  databaseModuleParam,  firebaseAnalyticsModuleParam,  networkModuleParam,  contextModuleParam,  moshiModuleParam);
      // initializeBindings must run first: initializeInjectors reads application, repository,
      // database, storage and cache, which only initializeBindings assigns. Swapping the two calls
      // would pass null providers into the view model factories.
      initializeInjectors( applicationModuleParam,  databaseModuleParam,  firebaseAnalyticsModuleParam,  networkModuleParam,  contextModuleParam,  moshiModuleParam);
    }

    /**
     * Returns impl.self, which is impl itself. Each injector-factory Provider uses it to tie its
     * factory to this component.
     */
    static AppComponentImpl self(AppComponentImpl impl) {
      return impl.self;
    }

    /**
     * Gives the application the dispatching injector, which serves the classes listed in
     * getInjectorMap.
     */
    private TallyApplication injectTallyApplication(TallyApplication instance) {
      TallyApplicationInjection.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      return instance;
    }

    /**
     * The cast runs before injection starts, so any object that is not a TallyApplication throws
     * ClassCastException.
     */
    @Override
    public void inject(TallyApplication p0) {
      injectApplication(p0);
    }

    /**
     * A new DispatchingAndroidInjector is built on every call from the current field values. It
     * must not be called before the constructor has assigned the injector-factory fields. Every
     * activity, fragment and dialog injector below calls it again for each instance it injects.
     */
    DispatchingAndroidInjector getDispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(getInjectorMap(), ImmutableMap.of());
    }

    public void injectApplication(TallyApplication application) {
      injectTallyApplication(application);
    }

    // Injector factories keyed by the Android class they inject.
    Map getInjectorMap() {
      // Each key must match the type its factory's create(Object) casts to. For example,
      // SettingsFragment maps to tallyInjectorFactory, whose TallyFactory casts to
      // SettingsFragment. Pairing a class with another entry's factory fails with
      // ClassCastException at injection time. A new injectable class needs a factory field, a
      // Provider in initializeBindings and an entry here.
      return ImmutableMap.builderWithExpectedSize(15)
      .put(MainActivity.class, mainActivityInjectorFactory)
      .put(StatisticsActivity.class, statisticsActivityInjectorFactory)
      .put(PreferencesActivity.class, preferencesActivityInjectorFactory)
      .put(SettingsFragment.class, tallyInjectorFactory)
      .put(CounterTutorialFragment.class, detailInjectorFactory)
      .put(CounterDetailFragment.class, counterWidgetInjectorFactory)
      .put(ClickerFragment.class, counterWidgetProviderInjectorFactory)
      .put(CounterListFragment.class, settingsInjectorFactory)
      .put(CreateListDialog.class, preferencesWidgetInjectorFactory)
      .put(JoinListDialog.class, launchInjectorFactory)
      .put(EditCounterDialog.class, listInjectorFactory)
      .put(PurchaseSupportDialog.class, activityInjectorFactory)
      .put(MessagingService.class, messagingInjectorFactory)
      .put(CounterWidgetProvider.class, counterInjectorFactory)
      .put(WidgetConfigurationActivity.class, widgetConfigurationInjectorFactory)
      .build();
    }

    /**
     * Providers are created in dependency order. Each create(...) call receives the value a field
     * holds at that moment, not a reference to the field, so a field must be assigned before any
     * line that passes it in; otherwise null is handed to that factory.
     */
    private void initializeBindings(final ApplicationModule applicationModuleParam,
        final DatabaseModule databaseModuleParam,
        final FirebaseAnalyticsModule firebaseAnalyticsModuleParam,
        final NetworkModule networkModuleParam, final ContextModule contextModuleParam,
        final MoshiModule moshiModuleParam) {
      // The injector-factory Providers capture only AppComponentImpl.this and read nothing until
      // get(), so their position in this method does not matter. Each get() returns a new factory
      // object.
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
      this.tallyInjectorFactory = new Provider<SettingsFragmentInjector.Builder>() {
        @Override
        public SettingsFragmentInjector.Builder get() {
          return new TallyFactory(AppComponentImpl.self(AppComponentImpl.this));
        }
      };
      this.detailInjectorFactory = new Provider<CounterTutorialFragmentInjector.Builder>() {
        @Override
        public CounterTutorialFragmentInjector.Builder get() {
          return new DetailFactory(AppComponentImpl.self(AppComponentImpl.this));
        }
      };
      this.counterWidgetInjectorFactory = new Provider<CounterDetailFragmentInjector.Builder>() {
        @Override
        public CounterDetailFragmentInjector.Builder get() {
          return new StatisticsWidgetFactory(AppComponentImpl.self(AppComponentImpl.this));
        }
      };
      this.counterWidgetProviderInjectorFactory = new Provider<ClickerFragmentInjector.Builder>() {
        @Override
        public ClickerFragmentInjector.Builder get() {
          return new ListFactory(AppComponentImpl.self(AppComponentImpl.this));
        }
      };
      this.settingsInjectorFactory = new Provider<CounterListFragmentInjector.Builder>() {
        @Override
        public CounterListFragmentInjector.Builder get() {
          return new SettingsFactory(AppComponentImpl.self(AppComponentImpl.this));
        }
      };
      this.preferencesWidgetInjectorFactory = new Provider<CreateListDialogInjector.Builder>() {
        @Override
        public CreateListDialogInjector.Builder get() {
          return new PreferencesWidgetFactory(AppComponentImpl.self(AppComponentImpl.this));
        }
      };
      this.launchInjectorFactory = new Provider<JoinListDialogInjector.Builder>() {
        @Override
        public JoinListDialogInjector.Builder get() {
          return new WidgetFactory(AppComponentImpl.self(AppComponentImpl.this));
        }
      };
      this.listInjectorFactory = new Provider<EditCounterDialogInjector.Builder>() {
        @Override
        public EditCounterDialogInjector.Builder get() {
          return new LaunchFactory(AppComponentImpl.self(AppComponentImpl.this));
        }
      };
      this.activityInjectorFactory = new Provider<PurchaseSupportDialogInjector.Builder>() {
        @Override
        public PurchaseSupportDialogInjector.Builder get() {
          return new ActivityFactory(AppComponentImpl.self(AppComponentImpl.this));
        }
      };
      this.messagingInjectorFactory = new Provider<MessagingServiceInjector.Builder>() {
        @Override
        public MessagingServiceInjector.Builder get() {
          return new MessagingServiceFactory(AppComponentImpl.self(AppComponentImpl.this));
        }
      };
      this.counterInjectorFactory = new Provider<CounterWidgetProviderInjector.Builder>() {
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
      this.storage = DoubleCheck.provider(ContextModule_ProvideContextHelperFactory.create(contextModuleParam));

      // context must be assigned before database, which is built from it on the next line.
      this.context = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(applicationModuleParam));

      this.database = DoubleCheck.provider(ListPreferencesFactory.create(context));

      this.application = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(applicationModuleParam));

      // httpClient is the shared input for retrofit, apiService, cache and repository, so it must
      // be assigned before all of them.
      this.httpClient = DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(databaseModuleParam));

      this.retrofit = DoubleCheck.provider(DatabaseModule_ProvideRecordDaoFactory.create(databaseModuleParam, httpClient));

      this.apiService = DoubleCheck.provider(DatabaseModule_ProvideTransactionDaoFactory.create(databaseModuleParam, httpClient));

      this.clock = DoubleCheck.provider(FirestoreListSyncFactory.create());

      // repository needs database, httpClient, retrofit, apiService and clock, all assigned above.
      // Moving this line up would pass null for any of them not yet set.
      this.repository = DoubleCheck.provider(RepositoryFactory.create(database, httpClient, retrofit, apiService, clock));

      // Consumed only in initializeInjectors, by tallyRepository.
      this.cache = DoubleCheck.provider(DatabaseModule_ProvideAccountDaoFactory.create(databaseModuleParam, httpClient));
    }

    private void initializeInjectors(final ApplicationModule applicationModuleParam,
        final DatabaseModule databaseModuleParam,
        final FirebaseAnalyticsModule firebaseAnalyticsModuleParam,
        final NetworkModule networkModuleParam, final ContextModule contextModuleParam,
        final MoshiModule moshiModuleParam) {
      // analytics needs application from initializeBindings. cacheHelper on the next line needs
      // analytics, so these two lines stay in this order.
      this.analytics = DoubleCheck.provider(FirebaseAnalyticsModule_ProvideFirebaseAnalyticsFactory.create(firebaseAnalyticsModuleParam, application));

      this.cacheHelper = DoubleCheck.provider(AnalyticsRepositoryFactory.create(analytics));

      // The only binding in this method that is not wrapped in DoubleCheck.provider. It reads cache,
      // so it must follow initializeBindings.
      this.tallyRepository = TimestampRepositoryFactory.create(cache);

      // Needs tallyRepository and cacheHelper from the lines above, plus four providers assigned
      // in initializeBindings.
      this.tallyUseCase = DoubleCheck.provider(ListViewModelFactory.create(application, repository, tallyRepository, cacheHelper, database, storage));

      // moshi and dataFormat depend only on their modules, so either could sit anywhere in this
      // method.
      this.moshi = DoubleCheck.provider(MoshiModule_ProvideMoshiFactory.create(moshiModuleParam));

      this.statisticsUseCase = DoubleCheck.provider(StatisticsViewModelFactory.create(application, repository, tallyRepository, database, storage));

      this.dataFormat = DoubleCheck.provider(NetworkModule_ProvideNumbersApiFactory.create(networkModuleParam));

      this.counterUseCase = DoubleCheck.provider(ListPrefsViewModelFactory.create(application, repository, database));

      this.notificationUseCase = DoubleCheck.provider(CounterViewModelFactory.create(application, repository, tallyRepository));

      this.widgetUseCase = DoubleCheck.provider(WidgetViewModelFactory.create(application, repository, tallyRepository, database));

      // Takes only application and repository, both from initializeBindings.
      this.settingsUseCase = DoubleCheck.provider(ListsViewModelFactory.create(application, repository));
    }
  }

  // Each Builder class below pairs one class from getInjectorMap with its subcomponent. create(Object)
  // casts to that class, and the create method checks for null before the subcomponent is built.
  private static final class MainFactory implements MainActivityInjector.Builder {
    private final AppComponentImpl appComponent;

    private MainFactory(AppComponentImpl appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public AndroidInjector create(Object p0) {
      return createMain((MainActivity) p0);
    }

    public MainActivityInjector createMain(MainActivity instance) {
      // The null check runs before the subcomponent exists, so a null instance never reaches
      // injection.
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

  private static final class TallyFactory implements SettingsFragmentInjector.Builder {
    private final AppComponentImpl appComponent;

    private TallyFactory(AppComponentImpl appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public AndroidInjector create(Object p0) {
      return createTally((SettingsFragment) p0);
    }

    public SettingsFragmentInjector createTally(SettingsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new TallySubcomponent(appComponent, instance);
    }
  }

  private static final class DetailFactory implements CounterTutorialFragmentInjector.Builder {
    private final AppComponentImpl appComponent;

    private DetailFactory(AppComponentImpl appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public AndroidInjector create(Object p0) {
      return createDetail((CounterTutorialFragment) p0);
    }

    public CounterTutorialFragmentInjector createDetail(CounterTutorialFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DetailSubcomponent(appComponent, instance);
    }
  }

  private static final class StatisticsWidgetFactory implements CounterDetailFragmentInjector.Builder {
    private final AppComponentImpl appComponent;

    private StatisticsWidgetFactory(AppComponentImpl appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public AndroidInjector create(Object p0) {
      return createStatisticsWidget((CounterDetailFragment) p0);
    }

    public CounterDetailFragmentInjector createStatisticsWidget(CounterDetailFragment instance) {
      Preconditions.checkNotNull(instance);
      return new StatisticsWidgetSubcomponent(appComponent, instance);
    }
  }

  private static final class ListFactory implements ClickerFragmentInjector.Builder {
    private final AppComponentImpl appComponent;

    private ListFactory(AppComponentImpl appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public AndroidInjector create(Object p0) {
      return createList((ClickerFragment) p0);
    }

    public ClickerFragmentInjector createList(ClickerFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ListSubcomponent(appComponent, instance);
    }
  }

  private static final class SettingsFactory implements CounterListFragmentInjector.Builder {
    private final AppComponentImpl appComponent;

    private SettingsFactory(AppComponentImpl appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public AndroidInjector create(Object p0) {
      return createSettings((CounterListFragment) p0);
    }

    public CounterListFragmentInjector createSettings(CounterListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SettingsSubcomponent(appComponent, instance);
    }
  }

  private static final class PreferencesWidgetFactory implements CreateListDialogInjector.Builder {
    private final AppComponentImpl appComponent;

    private PreferencesWidgetFactory(AppComponentImpl appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public AndroidInjector create(Object p0) {
      return createPreferencesWidget((CreateListDialog) p0);
    }

    public CreateListDialogInjector createPreferencesWidget(CreateListDialog instance) {
      Preconditions.checkNotNull(instance);
      return new PreferencesWidgetSubcomponent(appComponent, instance);
    }
  }

  private static final class WidgetFactory implements JoinListDialogInjector.Builder {
    private final AppComponentImpl appComponent;

    private WidgetFactory(AppComponentImpl appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public AndroidInjector create(Object p0) {
      return createWidget((JoinListDialog) p0);
    }

    public JoinListDialogInjector createWidget(JoinListDialog instance) {
      Preconditions.checkNotNull(instance);
      return new WidgetSubcomponent(appComponent, instance);
    }
  }

  private static final class LaunchFactory implements EditCounterDialogInjector.Builder {
    private final AppComponentImpl appComponent;

    private LaunchFactory(AppComponentImpl appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public AndroidInjector create(Object p0) {
      return createLaunch((EditCounterDialog) p0);
    }

    public EditCounterDialogInjector createLaunch(EditCounterDialog instance) {
      Preconditions.checkNotNull(instance);
      return new LaunchSubcomponent(appComponent, instance);
    }
  }

  private static final class ActivityFactory implements PurchaseSupportDialogInjector.Builder {
    private final AppComponentImpl appComponent;

    private ActivityFactory(AppComponentImpl appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public AndroidInjector create(Object p0) {
      return createActivity((PurchaseSupportDialog) p0);
    }

    public PurchaseSupportDialogInjector createActivity(PurchaseSupportDialog instance) {
      Preconditions.checkNotNull(instance);
      return new ActivitySubcomponent(appComponent, instance);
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

  // Holds only the parent component. The MainActivity passed to the constructor is not stored;
  // injection reads every value from appComponent at inject time.
  private static final class MainSubcomponent implements MainActivityInjector {
    private final MainSubcomponent self = this;

    private final AppComponentImpl appComponent;

    MainSubcomponent(AppComponentImpl appComponentParam, MainActivity arg) {
      this.appComponent = appComponentParam;
    }

    /**
     * The dispatching injector is set first, followed by five values from component-level
     * providers.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      ActivityInjection.inject(instance, appComponent.getDispatchingAndroidInjector());
      MainActivityInjection.injectPreferences(instance, appComponent.storage.get());
      MainActivityInjection.injectListPreferences(instance, appComponent.database.get());
      MainActivityInjection.injectListViewModel(instance, appComponent.tallyUseCase.get());
      MainActivityInjection.injectMoshi(instance, appComponent.moshi.get());
      MainActivityInjection.injectAnalytics(instance, appComponent.analytics.get());
      return instance;
    }

    @Override
    public void inject(Object p0) {
      inject((MainActivity) p0);
    }

    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }
  }

  private static final class StatisticsSubcomponent implements StatisticsActivityInjector {
    private final StatisticsSubcomponent self = this;

    private final AppComponentImpl appComponent;

    StatisticsSubcomponent(AppComponentImpl appComponentParam, StatisticsActivity arg) {
      this.appComponent = appComponentParam;
    }

    /**
     * storage is passed twice, through injectPrefs and injectPreferences. Both calls read the same
     * provider.
     */
    private StatisticsActivity injectStatisticsActivity(StatisticsActivity instance) {
      ActivityInjection.inject(instance, appComponent.getDispatchingAndroidInjector());
      StatisticsActivityInjection.injectViewModel(instance, appComponent.statisticsUseCase.get());
      StatisticsActivityInjection.injectPrefs(instance, appComponent.storage.get());
      StatisticsActivityInjection.injectListPrefs(instance, appComponent.database.get());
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

    private PreferencesActivity injectPreferencesActivity(PreferencesActivity instance) {
      ActivityInjection.inject(instance, appComponent.getDispatchingAndroidInjector());
      PreferencesActivityInjection.injectPreferences(instance, appComponent.storage.get());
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

  private static final class TallySubcomponent implements SettingsFragmentInjector {
    private final TallySubcomponent self = this;

    private final AppComponentImpl appComponent;

    TallySubcomponent(AppComponentImpl appComponentParam, SettingsFragment arg) {
      this.appComponent = appComponentParam;
    }

    private SettingsFragment injectTally(SettingsFragment instance) {
      SettingsFragmentInjection.injectAndroidInjector(instance, appComponent.getDispatchingAndroidInjector());
      SettingsFragmentInjection.injectSharedPrefs(instance, appComponent.storage.get());
      return instance;
    }

    @Override
    public void inject(Object p0) {
      inject((SettingsFragment) p0);
    }

    public void inject(SettingsFragment settingsFragment) {
      injectTally(settingsFragment);
    }
  }

  private static final class DetailSubcomponent implements CounterTutorialFragmentInjector {
    private final DetailSubcomponent self = this;

    private final AppComponentImpl appComponent;

    DetailSubcomponent(AppComponentImpl appComponentParam, CounterTutorialFragment arg) {
      this.appComponent = appComponentParam;
    }

    /**
     * The target is rebuilt on every injection: getDetailReader creates a new TriviaViewModel and
     * a new NumbersTriviaRepository each time. Source, prefs and writer come from component-level
     * providers. ListSubcomponent, StatisticsWidgetSubcomponent and SettingsSubcomponent repeat
     * this shape.
     */
    private CounterTutorialFragment injectDetail(CounterTutorialFragment instance) {
      FragmentInjection.inject(instance, appComponent.getDispatchingAndroidInjector());
      BaseListFragmentFieldSetters.setListPrefs(instance, appComponent.database.get());
      BaseListFragmentFieldSetters.setPrefs(instance, appComponent.storage.get());
      BaseListFragmentFieldSetters.setListViewModel(instance, appComponent.tallyUseCase.get());
      BaseListFragmentFieldSetters.setTriviaViewModel(instance, getDetailReader());
      return instance;
    }

    @Override
    public void inject(Object p0) {
      inject((CounterTutorialFragment) p0);
    }

    public void inject(CounterTutorialFragment counterTutorialFragment) {
      injectDetail(counterTutorialFragment);
    }

    /**
     * Called once per injection; the TriviaViewModel is not kept by this subcomponent.
     */
    TriviaViewModel getDetailReader() {
      return new TriviaViewModel(appComponent.application.get(), getDetailPreferences());
    }

    /**
     * Only dataFormat is shared. The repository object around it is new on each call.
     */
    NumbersTriviaRepository getDetailPreferences() {
      return new NumbersTriviaRepository(appComponent.dataFormat.get());
    }
  }

  private static final class CounterWidgetSubcomponent implements CounterWidgetProviderInjector {
    private final CounterWidgetSubcomponent self = this;

    private final AppComponentImpl appComponent;

    CounterWidgetSubcomponent(AppComponentImpl appComponentParam, CounterWidgetProvider arg) {
      this.appComponent = appComponentParam;
    }

    /**
     * Unlike the activity, fragment and dialog injectors, this one sets no dispatching injector,
     * only the three fields below.
     */
    private CounterWidgetProvider injectCounterWidgetProvider(CounterWidgetProvider instance) {
      CounterWidgetInjection.injectSharedPrefs(instance, appComponent.storage.get());
      CounterWidgetInjection.injectMoshi(instance, appComponent.moshi.get());
      CounterWidgetInjection.injectWidgetViewModel(instance, appComponent.widgetUseCase.get());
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

  private static final class ListSubcomponent implements ClickerFragmentInjector {
    private final ListSubcomponent self = this;

    private final AppComponentImpl appComponent;

    ListSubcomponent(AppComponentImpl appComponentParam, ClickerFragment arg) {
      this.appComponent = appComponentParam;
    }

    private ClickerFragment injectList(ClickerFragment instance) {
      FragmentInjection.inject(instance, appComponent.getDispatchingAndroidInjector());
      BaseListFragmentFieldSetters.setListPrefs(instance, appComponent.database.get());
      BaseListFragmentFieldSetters.setPrefs(instance, appComponent.storage.get());
      BaseListFragmentFieldSetters.setListViewModel(instance, appComponent.tallyUseCase.get());
      BaseListFragmentFieldSetters.setTriviaViewModel(instance, getListReader());
      return instance;
    }

    @Override
    public void inject(Object p0) {
      inject((ClickerFragment) p0);
    }

    public void inject(ClickerFragment clickerFragment) {
      injectList(clickerFragment);
    }

    TriviaViewModel getListReader() {
      return new TriviaViewModel(appComponent.application.get(), getListPreferences());
    }

    NumbersTriviaRepository getListPreferences() {
      return new NumbersTriviaRepository(appComponent.dataFormat.get());
    }
  }

  private static final class StatisticsWidgetSubcomponent implements CounterDetailFragmentInjector {
    private final StatisticsWidgetSubcomponent self = this;

    private final AppComponentImpl appComponent;

    StatisticsWidgetSubcomponent(AppComponentImpl appComponentParam, CounterDetailFragment arg) {
      this.appComponent = appComponentParam;
    }

    private CounterDetailFragment injectStatisticsWidget(CounterDetailFragment instance) {
      FragmentInjection.inject(instance, appComponent.getDispatchingAndroidInjector());
      BaseListFragmentFieldSetters.setListPrefs(instance, appComponent.database.get());
      BaseListFragmentFieldSetters.setPrefs(instance, appComponent.storage.get());
      BaseListFragmentFieldSetters.setListViewModel(instance, appComponent.tallyUseCase.get());
      BaseListFragmentFieldSetters.setTriviaViewModel(instance, getStatisticsReader());
      return instance;
    }

    @Override
    public void inject(Object p0) {
      inject((CounterDetailFragment) p0);
    }

    public void inject(CounterDetailFragment counterDetailFragment) {
      injectStatisticsWidget(counterDetailFragment);
    }

    TriviaViewModel getStatisticsReader() {
      return new TriviaViewModel(appComponent.application.get(), getStatisticsPreferences());
    }

    NumbersTriviaRepository getStatisticsPreferences() {
      return new NumbersTriviaRepository(appComponent.dataFormat.get());
    }
  }

  private static final class SettingsSubcomponent implements CounterListFragmentInjector {
    private final SettingsSubcomponent self = this;

    private final AppComponentImpl appComponent;

    SettingsSubcomponent(AppComponentImpl appComponentParam, CounterListFragment arg) {
      this.appComponent = appComponentParam;
    }

    private CounterListFragment injectSettings(CounterListFragment instance) {
      FragmentInjection.inject(instance, appComponent.getDispatchingAndroidInjector());
      BaseListFragmentFieldSetters.setListPrefs(instance, appComponent.database.get());
      BaseListFragmentFieldSetters.setPrefs(instance, appComponent.storage.get());
      BaseListFragmentFieldSetters.setListViewModel(instance, appComponent.tallyUseCase.get());
      BaseListFragmentFieldSetters.setTriviaViewModel(instance, getSettingsReader());
      return instance;
    }

    @Override
    public void inject(Object p0) {
      inject((CounterListFragment) p0);
    }

    public void inject(CounterListFragment counterListFragment) {
      injectSettings(counterListFragment);
    }

    TriviaViewModel getSettingsReader() {
      return new TriviaViewModel(appComponent.application.get(), getSettingsPreferences());
    }

    NumbersTriviaRepository getSettingsPreferences() {
      return new NumbersTriviaRepository(appComponent.dataFormat.get());
    }
  }

  private static final class WidgetSubcomponent implements JoinListDialogInjector {
    private final WidgetSubcomponent self = this;

    private final AppComponentImpl appComponent;

    WidgetSubcomponent(AppComponentImpl appComponentParam, JoinListDialog arg) {
      this.appComponent = appComponentParam;
    }

    /**
     * storage is passed to two setters, BaseFragmentFieldSetters and JoinListFieldSetters. The
     * writer is a new SharedListViewModel for each injected dialog.
     */
    private JoinListDialog injectWidget(JoinListDialog instance) {
      DialogInjection.inject(instance, appComponent.getDispatchingAndroidInjector());
      BaseFragmentFieldSetters.setPrefs(instance, appComponent.storage.get());
      JoinListFieldSetters.setPrefs(instance, appComponent.storage.get());
      JoinListFieldSetters.setViewModel(instance, getWidgetUpdater());
      return instance;
    }

    @Override
    public void inject(Object p0) {
      inject((JoinListDialog) p0);
    }

    public void inject(JoinListDialog joinListDialog) {
      injectWidget(joinListDialog);
    }

    /**
     * Built fresh on each call from application, repository and clock. Nothing here is cached.
     */
    SharedListViewModel getWidgetUpdater() {
      return new SharedListViewModel(appComponent.application.get(), appComponent.repository.get(), appComponent.clock.get());
    }
  }

  private static final class PreferencesWidgetSubcomponent implements CreateListDialogInjector {
    private final PreferencesWidgetSubcomponent self = this;

    private final AppComponentImpl appComponent;

    PreferencesWidgetSubcomponent(AppComponentImpl appComponentParam,
        CreateListDialog arg) {
      this.appComponent = appComponentParam;
    }

    /**
     * counterUseCase is assigned in initializeInjectors, so this depends on the whole constructor
     * having finished.
     */
    private CreateListDialog injectPreferencesWidget(CreateListDialog instance) {
      DialogInjection.inject(instance, appComponent.getDispatchingAndroidInjector());
      BaseFragmentFieldSetters.setPrefs(instance, appComponent.storage.get());
      CreateListDialogFieldSetters.setViewModel(instance, appComponent.counterUseCase.get());
      CreateListDialogFieldSetters.setPrefs(instance, appComponent.storage.get());
      return instance;
    }

    @Override
    public void inject(Object p0) {
      inject((CreateListDialog) p0);
    }

    public void inject(CreateListDialog createListDialog) {
      injectPreferencesWidget(createListDialog);
    }
  }

  private static final class LaunchSubcomponent implements EditCounterDialogInjector {
    private final LaunchSubcomponent self = this;

    private final AppComponentImpl appComponent;

    LaunchSubcomponent(AppComponentImpl appComponentParam, EditCounterDialog arg) {
      this.appComponent = appComponentParam;
    }

    /**
     * The listener receives database and the navigator receives notificationUseCase. Both come
     * from scoped component-level providers.
     */
    private EditCounterDialog injectLaunchActivity(EditCounterDialog instance) {
      DialogInjection.inject(instance, appComponent.getDispatchingAndroidInjector());
      BaseFragmentFieldSetters.setPrefs(instance, appComponent.storage.get());
      EditCounterDialogFieldSetters.setListPrefs(instance, appComponent.database.get());
      EditCounterDialogFieldSetters.setCounterViewModel(instance, appComponent.notificationUseCase.get());
      return instance;
    }

    @Override
    public void inject(Object p0) {
      inject((EditCounterDialog) p0);
    }

    public void inject(EditCounterDialog editCounterDialog) {
      injectLaunchActivity(editCounterDialog);
    }
  }

  private static final class ActivitySubcomponent implements PurchaseSupportDialogInjector {
    private final ActivitySubcomponent self = this;

    private final AppComponentImpl appComponent;

    ActivitySubcomponent(AppComponentImpl appComponentParam, PurchaseSupportDialog arg) {
      this.appComponent = appComponentParam;
    }

    private PurchaseSupportDialog injectActivity(PurchaseSupportDialog instance) {
      DialogInjection.inject(instance, appComponent.getDispatchingAndroidInjector());
      PurchaseSupportDialogFieldSetters.setPrefs(instance, appComponent.storage.get());
      return instance;
    }

    @Override
    public void inject(Object p0) {
      inject((PurchaseSupportDialog) p0);
    }

    public void inject(PurchaseSupportDialog purchaseSupportDialog) {
      injectActivity(purchaseSupportDialog);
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
     * No dispatching injector is set for the service. The view model is a new ListSaveViewModel on
     * each injection, while moshi comes from the component.
     */
    private MessagingService injectMessagingService(MessagingService instance) {
      MessagingServiceInjection.injectViewModel(instance, getTallyNotifier());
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
     * Built from application and repository on each call. The value is handed straight to the
     * service and not kept here.
     */
    ListSaveViewModel getTallyNotifier() {
      return new ListSaveViewModel(appComponent.application.get(), appComponent.repository.get());
    }
  }

  private static final class WidgetConfigurationSubcomponent implements WidgetConfigurationActivityInjector {
    private final WidgetConfigurationSubcomponent self = this;

    private final AppComponentImpl appComponent;

    WidgetConfigurationSubcomponent(AppComponentImpl appComponentParam,
        WidgetConfigurationActivity arg) {
      this.appComponent = appComponentParam;
    }

    private WidgetConfigurationActivity injectWidgetConfigurationActivity(
        WidgetConfigurationActivity instance) {
      // repository is injected directly as well as through settingsUseCase, which was built from
      // the same repository provider.
      ActivityInjection.inject(instance, appComponent.getDispatchingAndroidInjector());
      WidgetConfigurationInjection.injectPreferences(instance, appComponent.storage.get());
      WidgetConfigurationInjection.injectListRepository(instance, appComponent.repository.get());
      WidgetConfigurationInjection.injectListsViewModel(instance, appComponent.settingsUseCase.get());
      WidgetConfigurationInjection.injectMoshi(instance, appComponent.moshi.get());
      return instance;
    }

    @Override
    public void inject(Object p0) {
      inject((WidgetConfigurationActivity) p0);
    }

    public void inject(WidgetConfigurationActivity widgetConfigurationActivity) {
      injectWidgetConfigurationActivity(widgetConfigurationActivity);
    }
  }
}
