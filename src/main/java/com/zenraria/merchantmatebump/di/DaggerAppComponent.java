/*
 * Builds the application's object graph by wiring provider chains from AppModule and the
 * per-screen modules, then hands the results to the application object, activities and fragments
 * through their members injectors. The static builder() takes the Application, and the constructor
 * links every app-wide provider in initialize. inject(MMmvvm) gives the application a class-keyed
 * activity dispatcher plus the Realm configuration. When the dispatcher meets a mapped activity,
 * that map entry yields a new inner builder, which is seeded with the activity, builds a
 * subcomponent and injects a view model or a ViewModelProviderFactory; each view model is made
 * from the shared DataManager and a scheduler provider. OrdersActivity's subcomponent repeats this
 * one level down for its two fragments.
 */
package com.zenraria.merchantmatebump.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.zenraria.merchantmatebump.MMmvvm;
import com.zenraria.merchantmatebump.MMmvvm_MembersInjector;
import com.zenraria.merchantmatebump.ViewModelProviderFactory;
import com.zenraria.merchantmatebump.model.DataManager;
import com.zenraria.merchantmatebump.model.DataRepository_Factory;
import com.zenraria.merchantmatebump.model.local.db.api.AppDB_Factory;
import com.zenraria.merchantmatebump.model.local.db.api.DBHelper;
import com.zenraria.merchantmatebump.model.local.pref.AppPreferences_Factory;
import com.zenraria.merchantmatebump.model.local.pref.PreferencesHelper;
import com.zenraria.merchantmatebump.model.network.api.ApiHelper;
import com.zenraria.merchantmatebump.model.network.api.AppApi_Factory;
import com.zenraria.merchantmatebump.view.downloadapk.DownloadAPKViewModel;
import com.zenraria.merchantmatebump.view.downloadapk.DownloadApkActivity;
import com.zenraria.merchantmatebump.view.downloadapk.DownloadApkActivity_MembersInjector;
import com.zenraria.merchantmatebump.view.downloadapk.DownloadApkModule;
import com.zenraria.merchantmatebump.view.downloadapk.DownloadApkModule_ProvideDownloadAPKViewModelFactory;
import com.zenraria.merchantmatebump.view.downloadapk.DownloadApkModule_ProvideViewModelProviderFactoryFactory;
import com.zenraria.merchantmatebump.view.main.CompletedOrderFragmentModule;
import com.zenraria.merchantmatebump.view.main.CompletedOrderFragmentModule_ProvideCompletedOrderFragmentViewModelFactory;
import com.zenraria.merchantmatebump.view.main.CompletedOrderFragmentProvider_BindCompletedOrdersFragment;
import com.zenraria.merchantmatebump.view.main.CompletedOrdersFragment;
import com.zenraria.merchantmatebump.view.main.CompletedOrdersFragment_MembersInjector;
import com.zenraria.merchantmatebump.view.main.CurrentOrderFragmentModule;
import com.zenraria.merchantmatebump.view.main.CurrentOrderFragmentModule_ProvideCurrentOrderFragmentViewModelFactory;
import com.zenraria.merchantmatebump.view.main.CurrentOrderFragmentProvider_BindCurrentOrdersFragment;
import com.zenraria.merchantmatebump.view.main.CurrentOrdersFragment;
import com.zenraria.merchantmatebump.view.main.CurrentOrdersFragment_MembersInjector;
import com.zenraria.merchantmatebump.view.main.MainActivity;
import com.zenraria.merchantmatebump.view.main.MainActivityModule;
import com.zenraria.merchantmatebump.view.main.MainActivityModule_ProvideMainActivityViewModelFactory;
import com.zenraria.merchantmatebump.view.main.MainActivityModule_ProvideViewModelProviderFactoryFactory;
import com.zenraria.merchantmatebump.view.main.MainActivity_MembersInjector;
import com.zenraria.merchantmatebump.view.main.OrdersActivity;
import com.zenraria.merchantmatebump.view.main.OrdersActivityModule;
import com.zenraria.merchantmatebump.view.main.OrdersActivityModule_ProvideOrderActivityViewModelFactory;
import com.zenraria.merchantmatebump.view.main.OrdersActivityModule_ViewModelProviderFactoryFactory;
import com.zenraria.merchantmatebump.view.main.OrdersActivity_MembersInjector;
import com.zenraria.merchantmatebump.view.main.UpdateServiceTimeDialogActivity;
import com.zenraria.merchantmatebump.view.main.UpdateServiceTimeDialogActivity_MembersInjector;
import com.zenraria.merchantmatebump.view.main.UpdateServiceTimeDialogModule;
import com.zenraria.merchantmatebump.view.main.UpdateServiceTimeDialogModule_ProvideUpdateServiceTimeDialogViewModelFactory;
import com.zenraria.merchantmatebump.view.main.UpdateServiceTimeDialogModule_ProvideViewModelProviderFactoryFactory;
import com.zenraria.merchantmatebump.viewModel.CompletedOrderFragmentViewModel;
import com.zenraria.merchantmatebump.viewModel.CurrentOrderFragmentViewModel;
import com.zenraria.merchantmatebump.viewModel.MainActivityViewModel;
import com.zenraria.merchantmatebump.viewModel.OrderActivityViewModel;
import com.zenraria.merchantmatebump.viewModel.UpdateServiceTimeDialogViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Raw and unchecked warnings are suppressed because the injector maps store each typed
 * subcomponent builder provider under the wildcard type Provider<AndroidInjector.Factory<?>>
 * through raw casts.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Kept after construction because every inner subcomponent calls AppModule's scheduler provider
  // method on it each time it builds a view model; it is the same object initialize reads from the
  // builder.
  private AppModule appModule;

  // Not memoized, so each get() asks AppModule again; its only reader here is the memoized Realm
  // configuration provider, which calls it once when it builds the configuration.
  private AppModule_ProvideApplicationContextFactory provideApplicationContextProvider;

  // Wraps the Application given to the builder and returns that same object on every get().
  private Provider<Application> applicationProvider;

  private AppModule_ProvideDatabaseNameFactory provideDatabaseNameProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  // Not memoized on its own; it feeds only the memoized ApiHelper provider, so the AppApi is built
  // from Retrofit once, when the ApiHelper is first requested.
  private AppApi_Factory appApiProvider;

  private Provider<ApiHelper> provideApiHelperProvider;

  private Provider<DBHelper> provideDbHelperProvider;

  private Provider<PreferencesHelper> providePreferenceHelperProvider;

  // Also not memoized; the memoized DataManager provider is its only reader, so one DataRepository
  // backs the DataManager that every screen's view model receives.
  private DataRepository_Factory dataRepositoryProvider;

  private Provider<DataManager> provideDataManagerProvider;

  // Memoized, so the configuration built on the first inject(MMmvvm) is reused on later calls.
  private Provider<RealmConfiguration> provideRealmConfigurationProvider;

  // These four fields hold factories for per-activity subcomponent builders; initialize fills them
  // first and the dispatch maps read them lazily, so each activity injection starts from a new
  // builder.
  private Provider<ActivityBuilder_ProvideUpdateServiceTimeDialogActivity.UpdateServiceTimeDialogActivitySubcomponent.Builder> updateServiceTimeDialogActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_ProvideDownloadApkActivity.DownloadApkActivitySubcomponent.Builder> downloadApkActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindOrdersActivity.OrdersActivitySubcomponent.Builder> ordersActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_ProvideMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  // The module is copied into a field so the inner subcomponents can still reach it after the
  // builder is gone.
  private DaggerAppComponent(Builder builder) {
    this.appModule = builder.appModule;
    initialize(builder);

  }

  // Callers must call application(...) on the returned builder before build(), which otherwise
  // throws.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Maps each activity class to the provider of its subcomponent builder; the size 4 matches the
  // four put calls. The map is rebuilt on each call, but every copy points at the same provider
  // fields.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(4).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(OrdersActivity.class, (Provider) ordersActivitySubcomponentBuilderProvider).put(UpdateServiceTimeDialogActivity.class, (Provider) updateServiceTimeDialogActivitySubcomponentBuilderProvider).put(DownloadApkActivity.class, (Provider) downloadApkActivitySubcomponentBuilderProvider).build();
  }

  // The string-keyed map passed here is empty, so the dispatcher finds an injector only by the
  // class of the instance it is given.
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Builder providers come first, then the app-wide providers in dependency order. Each factory's
  // create captures the provider objects passed to it, so a field must be assigned before the line
  // that passes it on; passing it earlier would hand the factory null.
  private void initialize(final Builder builder) {
    this.mainActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_ProvideMainActivity.MainActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_ProvideMainActivity.MainActivitySubcomponent.Builder get() {
        return new MainActivitySubcomponentBuilder();
      }
    };
    this.ordersActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindOrdersActivity.OrdersActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindOrdersActivity.OrdersActivitySubcomponent.Builder get() {
        return new OrdersActivitySubcomponentBuilder();
      }
    };
    this.updateServiceTimeDialogActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_ProvideUpdateServiceTimeDialogActivity.UpdateServiceTimeDialogActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_ProvideUpdateServiceTimeDialogActivity.UpdateServiceTimeDialogActivitySubcomponent.Builder get() {
        return new UpdateServiceTimeDialogActivitySubcomponentBuilder();
      }
    };
    this.downloadApkActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_ProvideDownloadApkActivity.DownloadApkActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_ProvideDownloadApkActivity.DownloadApkActivitySubcomponent.Builder get() {
        return new DownloadApkActivitySubcomponentBuilder();
      }
    };
    // Every app-wide provider that needs the Application starts from this one wrapper.
    this.applicationProvider = InstanceFactory.create(builder.application);
    this.provideApplicationContextProvider = AppModule_ProvideApplicationContextFactory.create(builder.appModule, applicationProvider);
    this.provideDatabaseNameProvider = AppModule_ProvideDatabaseNameFactory.create(builder.appModule);
    // The application context and database name providers are not memoized, but DoubleCheck asks
    // each of them only once, when it first builds the configuration.
    this.provideRealmConfigurationProvider = DoubleCheck.provider(AppModule_ProvideRealmConfigurationFactory.create(builder.appModule, provideApplicationContextProvider, provideDatabaseNameProvider));
    // Context is memoized here while the application context used for Realm above is not;
    // DataRepository receives this memoized one.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule, applicationProvider));
    this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
    this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(AppModule_ProvideHttpLoggingInterceptorFactory.create(builder.appModule));
    // One OkHttpClient is built around the single logging interceptor; Retrofit on the next line
    // pairs it with the single Gson instance.
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(builder.appModule, provideHttpLoggingInterceptorProvider));
    this.provideRetrofitProvider = DoubleCheck.provider(AppModule_ProvideRetrofitFactory.create(builder.appModule, provideGsonProvider, provideOkHttpClientProvider));
    this.appApiProvider = AppApi_Factory.create(provideRetrofitProvider);
    this.provideApiHelperProvider = DoubleCheck.provider(AppModule_ProvideApiHelperFactory.create(builder.appModule, appApiProvider));
    // The AppDB and AppPreferences factories are created inline because no other provider in this
    // component uses them; wrapping the helpers gives one DBHelper and one PreferencesHelper.
    this.provideDbHelperProvider = DoubleCheck.provider(AppModule_ProvideDbHelperFactory.create(builder.appModule, AppDB_Factory.create()));
    this.providePreferenceHelperProvider = DoubleCheck.provider(AppModule_ProvidePreferenceHelperFactory.create(builder.appModule, AppPreferences_Factory.create()));
    // DataRepository takes the memoized Context, ApiHelper, DBHelper and PreferencesHelper, so
    // those four fields must already be assigned above this line.
    this.dataRepositoryProvider = DataRepository_Factory.create(provideContextProvider, provideApiHelperProvider, provideDbHelperProvider, providePreferenceHelperProvider);
    // This is the DataManager every view model receives; DoubleCheck makes it a single instance
    // for the lifetime of this component.
    this.provideDataManagerProvider = DoubleCheck.provider(AppModule_ProvideDataManagerFactory.create(builder.appModule, dataRepositoryProvider));
  }

  // Calling this again replaces the application's dispatchers with newly built ones, while the
  // Realm configuration stays the memoized instance.
  @Override
  public void inject(MMmvvm mMmvvm) {
    injectMMmvvm(mMmvvm);
  }

  // Sets three members in order: the activity dispatcher, the fragment dispatcher and the Realm
  // configuration; the first inject builds the configuration through its whole provider chain.
  private MMmvvm injectMMmvvm(MMmvvm instance) {
    MMmvvm_MembersInjector.injectActivityDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    MMmvvm_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    MMmvvm_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
    return instance;
  }

  // The activity dispatcher gets this builder from the map entry, seeds it with the MainActivity
  // instance and then calls build.
  private final class MainActivitySubcomponentBuilder extends ActivityBuilder_ProvideMainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    private MainActivityModule mainActivityModule;

    @Override
    public ActivityBuilder_ProvideMainActivity.MainActivitySubcomponent build() {
      // Falls back to a new MainActivityModule when none was set, so the subcomponent never holds
      // a null module.
      if (mainActivityModule == null) {
        this.mainActivityModule = new MainActivityModule();
      }
      // Throws IllegalStateException naming MainActivity if seedInstance was never called; the
      // seed is checked here, but the subcomponent does not keep it.
      Preconditions.checkBuilderRequirement(seedInstance, MainActivity.class);
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      // Null is rejected at once with NullPointerException, so build never sees a null seed that
      // was set here.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Being an inner class, it reads the outer component's DataManager provider and appModule
  // directly instead of receiving them.
  private final class MainActivitySubcomponentImpl implements ActivityBuilder_ProvideMainActivity.MainActivitySubcomponent {
    private MainActivityModule mainActivityModule;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      this.mainActivityModule = builder.mainActivityModule;

    }

    /**
     * Each call builds a new MainActivityViewModel from the shared DataManager and a scheduler
     * provider obtained by a direct, unmemoized call on appModule.
     */
    private MainActivityViewModel getMainActivityViewModel() {
      return MainActivityModule_ProvideMainActivityViewModelFactory.proxyProvideMainActivityViewModel(mainActivityModule, provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule));
    }

    /**
     * Wraps a freshly made view model, so one inject call yields one view model inside one
     * factory.
     */
    private ViewModelProviderFactory getViewModelProviderFactory() {
      return MainActivityModule_ProvideViewModelProviderFactoryFactory.proxyProvideViewModelProviderFactory(mainActivityModule, getMainActivityViewModel());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Only the ViewModelProviderFactory is set on the activity.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectViewModelProviderFactory(instance, getViewModelProviderFactory());
      return instance;
    }
  }

  // Same pattern as the MainActivity builder: a default OrdersActivityModule and a required,
  // non-null seed.
  private final class OrdersActivitySubcomponentBuilder extends ActivityBuilder_BindOrdersActivity.OrdersActivitySubcomponent.Builder {
    private OrdersActivity seedInstance;

    private OrdersActivityModule ordersActivityModule;

    @Override
    public ActivityBuilder_BindOrdersActivity.OrdersActivitySubcomponent build() {
      // A new OrdersActivityModule is used when none was set, so view model creation below never
      // receives a null module.
      if (ordersActivityModule == null) {
        this.ordersActivityModule = new OrdersActivityModule();
      }
      Preconditions.checkBuilderRequirement(seedInstance, OrdersActivity.class);
      return new OrdersActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OrdersActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Unlike the other activity subcomponents, it also owns two fragment subcomponent builder
  // providers and gives OrdersActivity a fragment dispatcher that can reach them.
  private final class OrdersActivitySubcomponentImpl implements ActivityBuilder_BindOrdersActivity.OrdersActivitySubcomponent {
    private Provider<CurrentOrderFragmentProvider_BindCurrentOrdersFragment.CurrentOrdersFragmentSubcomponent.Builder> currentOrdersFragmentSubcomponentBuilderProvider;

    private Provider<CompletedOrderFragmentProvider_BindCompletedOrdersFragment.CompletedOrdersFragmentSubcomponent.Builder> completedOrdersFragmentSubcomponentBuilderProvider;

    private OrdersActivityModule ordersActivityModule;

    /**
     * initialize fills the fragment builder provider fields here, before any inject call can build
     * the fragment map that reads them.
     */
    private OrdersActivitySubcomponentImpl(OrdersActivitySubcomponentBuilder builder) {
      this.ordersActivityModule = builder.ordersActivityModule;

      initialize(builder);

    }

    /**
     * New view model per call, built from the shared DataManager and a direct scheduler-provider
     * call on the outer appModule.
     */
    private OrderActivityViewModel getOrderActivityViewModel() {
      return OrdersActivityModule_ProvideOrderActivityViewModelFactory.proxyProvideOrderActivityViewModel(ordersActivityModule, provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule));
    }

    private ViewModelProviderFactory getViewModelProviderFactory() {
      return OrdersActivityModule_ViewModelProviderFactoryFactory.proxyViewModelProviderFactory(ordersActivityModule, getOrderActivityViewModel());
    }

    /**
     * Six entries: the outer component's four activity providers plus this subcomponent's two
     * fragment providers, so fragments of this activity resolve to the builders nested below.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(6).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(OrdersActivity.class, (Provider) ordersActivitySubcomponentBuilderProvider).put(UpdateServiceTimeDialogActivity.class, (Provider) updateServiceTimeDialogActivitySubcomponentBuilderProvider).put(DownloadApkActivity.class, (Provider) downloadApkActivitySubcomponentBuilderProvider).put(CurrentOrdersFragment.class, (Provider) currentOrdersFragmentSubcomponentBuilderProvider).put(CompletedOrdersFragment.class, (Provider) completedOrdersFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * Built anew on each call; with the string map empty, a CurrentOrdersFragment, for example, is
     * matched by its class to the current-orders builder provider.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Each provider returns a new fragment builder on every get(), so each fragment injection gets
     * its own subcomponent and its own view model.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final OrdersActivitySubcomponentBuilder builder) {
      this.currentOrdersFragmentSubcomponentBuilderProvider = new Provider<CurrentOrderFragmentProvider_BindCurrentOrdersFragment.CurrentOrdersFragmentSubcomponent.Builder>() {
        @Override
        public CurrentOrderFragmentProvider_BindCurrentOrdersFragment.CurrentOrdersFragmentSubcomponent.Builder get() {
          return new CurrentOrdersFragmentSubcomponentBuilder();
        }
      };
      this.completedOrdersFragmentSubcomponentBuilderProvider = new Provider<CompletedOrderFragmentProvider_BindCompletedOrdersFragment.CompletedOrdersFragmentSubcomponent.Builder>() {
        @Override
        public CompletedOrderFragmentProvider_BindCompletedOrdersFragment.CompletedOrdersFragmentSubcomponent.Builder get() {
          return new CompletedOrdersFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(OrdersActivity activity) {
      injectOrdersActivity(activity);
    }

    /**
     * The factory is set first, then the fragment dispatcher; both calls build new objects each
     * time the activity is injected.
     */
    private OrdersActivity injectOrdersActivity(OrdersActivity instance) {
      OrdersActivity_MembersInjector.injectViewModelProviderFactory(instance, getViewModelProviderFactory());
      OrdersActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Nested inside the orders subcomponent, so the fragment subcomponent it builds still reaches
     * the outer DataManager provider and appModule.
     */
    private final class CurrentOrdersFragmentSubcomponentBuilder extends CurrentOrderFragmentProvider_BindCurrentOrdersFragment.CurrentOrdersFragmentSubcomponent.Builder {
      private CurrentOrdersFragment seedInstance;

      private CurrentOrderFragmentModule currentOrderFragmentModule;

      @Override
      public CurrentOrderFragmentProvider_BindCurrentOrdersFragment.CurrentOrdersFragmentSubcomponent build() {
        // Defaults the module so the fragment subcomponent never holds a null module.
        if (currentOrderFragmentModule == null) {
          this.currentOrderFragmentModule = new CurrentOrderFragmentModule();
        }
        // Throws IllegalStateException naming CurrentOrdersFragment when no fragment was seeded.
        Preconditions.checkBuilderRequirement(seedInstance, CurrentOrdersFragment.class);
        return new CurrentOrdersFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CurrentOrdersFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects the view model itself into the fragment rather than a ViewModelProviderFactory.
     */
    private final class CurrentOrdersFragmentSubcomponentImpl implements CurrentOrderFragmentProvider_BindCurrentOrdersFragment.CurrentOrdersFragmentSubcomponent {
      private CurrentOrderFragmentModule currentOrderFragmentModule;

      private CurrentOrdersFragmentSubcomponentImpl(CurrentOrdersFragmentSubcomponentBuilder builder) {
        this.currentOrderFragmentModule = builder.currentOrderFragmentModule;

      }

      /**
       * Builds a new CurrentOrderFragmentViewModel on each call from the shared DataManager and a
       * direct scheduler-provider call on appModule.
       */
      private CurrentOrderFragmentViewModel getCurrentOrderFragmentViewModel() {
        return CurrentOrderFragmentModule_ProvideCurrentOrderFragmentViewModelFactory.proxyProvideCurrentOrderFragmentViewModel(currentOrderFragmentModule, provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule));
      }

      @Override
      public void inject(CurrentOrdersFragment fragment) {
        injectCurrentOrdersFragment(fragment);
      }

      private CurrentOrdersFragment injectCurrentOrdersFragment(CurrentOrdersFragment instance) {
        CurrentOrdersFragment_MembersInjector.injectViewModel(instance, getCurrentOrderFragmentViewModel());
        return instance;
      }
    }

    /**
     * Mirrors the current-orders builder for CompletedOrdersFragment: a default module and a
     * required, non-null seed.
     */
    private final class CompletedOrdersFragmentSubcomponentBuilder extends CompletedOrderFragmentProvider_BindCompletedOrdersFragment.CompletedOrdersFragmentSubcomponent.Builder {
      private CompletedOrdersFragment seedInstance;

      private CompletedOrderFragmentModule completedOrderFragmentModule;

      @Override
      public CompletedOrderFragmentProvider_BindCompletedOrdersFragment.CompletedOrdersFragmentSubcomponent build() {
        if (completedOrderFragmentModule == null) {
          this.completedOrderFragmentModule = new CompletedOrderFragmentModule();
        }
        // Throws IllegalStateException naming CompletedOrdersFragment when no fragment was seeded.
        Preconditions.checkBuilderRequirement(seedInstance, CompletedOrdersFragment.class);
        return new CompletedOrdersFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CompletedOrdersFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Like the current-orders subcomponent, it sets the view model directly on the fragment.
     */
    private final class CompletedOrdersFragmentSubcomponentImpl implements CompletedOrderFragmentProvider_BindCompletedOrdersFragment.CompletedOrdersFragmentSubcomponent {
      private CompletedOrderFragmentModule completedOrderFragmentModule;

      private CompletedOrdersFragmentSubcomponentImpl(CompletedOrdersFragmentSubcomponentBuilder builder) {
        this.completedOrderFragmentModule = builder.completedOrderFragmentModule;

      }

      /**
       * New view model per call, sharing the single DataManager with every other screen.
       */
      private CompletedOrderFragmentViewModel getCompletedOrderFragmentViewModel() {
        return CompletedOrderFragmentModule_ProvideCompletedOrderFragmentViewModelFactory.proxyProvideCompletedOrderFragmentViewModel(completedOrderFragmentModule, provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule));
      }

      @Override
      public void inject(CompletedOrdersFragment fragment) {
        injectCompletedOrdersFragment(fragment);
      }

      private CompletedOrdersFragment injectCompletedOrdersFragment(CompletedOrdersFragment instance) {
        CompletedOrdersFragment_MembersInjector.injectViewModel(instance, getCompletedOrderFragmentViewModel());
        return instance;
      }
    }
  }

  // Seeded with the DownloadApkActivity by the dispatcher; build supplies a default module and
  // requires the seed.
  private final class DownloadApkActivitySubcomponentBuilder extends ActivityBuilder_ProvideDownloadApkActivity.DownloadApkActivitySubcomponent.Builder {
    private DownloadApkActivity seedInstance;

    private DownloadApkModule downloadApkModule;

    @Override
    public ActivityBuilder_ProvideDownloadApkActivity.DownloadApkActivitySubcomponent build() {
      if (downloadApkModule == null) {
        this.downloadApkModule = new DownloadApkModule();
      }
      // Throws IllegalStateException naming DownloadApkActivity if seedInstance was never called.
      Preconditions.checkBuilderRequirement(seedInstance, DownloadApkActivity.class);
      return new DownloadApkActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DownloadApkActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Reads the outer DataManager provider and appModule, like the other activity subcomponents.
  private final class DownloadApkActivitySubcomponentImpl implements ActivityBuilder_ProvideDownloadApkActivity.DownloadApkActivitySubcomponent {
    private DownloadApkModule downloadApkModule;

    private DownloadApkActivitySubcomponentImpl(DownloadApkActivitySubcomponentBuilder builder) {
      this.downloadApkModule = builder.downloadApkModule;

    }

    private DownloadAPKViewModel getDownloadAPKViewModel() {
      // A new DownloadAPKViewModel is created per call.
      return DownloadApkModule_ProvideDownloadAPKViewModelFactory.proxyProvideDownloadAPKViewModel(downloadApkModule, provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule));
    }

    /**
     * Each call wraps a newly created view model, so one injection yields one factory holding one
     * view model.
     */
    private ViewModelProviderFactory getViewModelProviderFactory() {
      return DownloadApkModule_ProvideViewModelProviderFactoryFactory.proxyProvideViewModelProviderFactory(downloadApkModule, getDownloadAPKViewModel());
    }

    @Override
    public void inject(DownloadApkActivity activity) {
      injectDownloadApkActivity(activity);
    }

    private DownloadApkActivity injectDownloadApkActivity(DownloadApkActivity instance) {
      DownloadApkActivity_MembersInjector.injectViewModelProviderFactory(instance, getViewModelProviderFactory());
      return instance;
    }
  }

  // Seeded with the UpdateServiceTimeDialogActivity; build supplies a default
  // UpdateServiceTimeDialogModule and requires the seed.
  private final class UpdateServiceTimeDialogActivitySubcomponentBuilder extends ActivityBuilder_ProvideUpdateServiceTimeDialogActivity.UpdateServiceTimeDialogActivitySubcomponent.Builder {
    private UpdateServiceTimeDialogActivity seedInstance;

    private UpdateServiceTimeDialogModule updateServiceTimeDialogModule;

    @Override
    public ActivityBuilder_ProvideUpdateServiceTimeDialogActivity.UpdateServiceTimeDialogActivitySubcomponent build() {
      if (updateServiceTimeDialogModule == null) {
        this.updateServiceTimeDialogModule = new UpdateServiceTimeDialogModule();
      }
      // Throws IllegalStateException naming UpdateServiceTimeDialogActivity if no activity was
      // seeded.
      Preconditions.checkBuilderRequirement(seedInstance, UpdateServiceTimeDialogActivity.class);
      return new UpdateServiceTimeDialogActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UpdateServiceTimeDialogActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class UpdateServiceTimeDialogActivitySubcomponentImpl implements ActivityBuilder_ProvideUpdateServiceTimeDialogActivity.UpdateServiceTimeDialogActivitySubcomponent {
    private UpdateServiceTimeDialogModule updateServiceTimeDialogModule;

    private UpdateServiceTimeDialogActivitySubcomponentImpl(UpdateServiceTimeDialogActivitySubcomponentBuilder builder) {
      this.updateServiceTimeDialogModule = builder.updateServiceTimeDialogModule;

    }

    /**
     * New view model per call, built from the shared DataManager and a direct scheduler-provider
     * call on appModule.
     */
    private UpdateServiceTimeDialogViewModel getUpdateServiceTimeDialogViewModel() {
      return UpdateServiceTimeDialogModule_ProvideUpdateServiceTimeDialogViewModelFactory.proxyProvideUpdateServiceTimeDialogViewModel(updateServiceTimeDialogModule, provideDataManagerProvider.get(), AppModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(appModule));
    }

    /**
     * The factory wraps the view model built just before it on the same call.
     */
    private ViewModelProviderFactory getViewModelProviderFactory() {
      return UpdateServiceTimeDialogModule_ProvideViewModelProviderFactoryFactory.proxyProvideViewModelProviderFactory(updateServiceTimeDialogModule, getUpdateServiceTimeDialogViewModel());
    }

    @Override
    public void inject(UpdateServiceTimeDialogActivity activity) {
      injectUpdateServiceTimeDialogActivity(activity);
    }

    private UpdateServiceTimeDialogActivity injectUpdateServiceTimeDialogActivity(UpdateServiceTimeDialogActivity instance) {
      // Only the ViewModelProviderFactory is set on this activity.
      UpdateServiceTimeDialogActivity_MembersInjector.injectViewModelProviderFactory(instance, getViewModelProviderFactory());
      return instance;
    }
  }

  // The app-level builder: application is required, while AppModule defaults when absent.
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    private AppModule appModule;

    @Override
    public AppComponent build() {
      // A no-argument AppModule is used when none was set; every AppModule factory in initialize
      // and every inner subcomponent then share this one object.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Throws IllegalStateException naming Application if application(...) was never called, so
      // the constructor never receives a null application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(Application application) {
      // A null application fails here with NullPointerException rather than later in build();
      // returning this lets the caller chain build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
