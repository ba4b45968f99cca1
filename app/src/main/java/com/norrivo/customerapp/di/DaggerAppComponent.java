/*
 * Builds the app's object graph from one Application and hands it out through injectors. Builder
 * takes the Application, and build() makes a component with fresh AppModule and ContextModule,
 * whose initialize wires every provider in dependency order. inject(App) gives App a dispatching
 * injector that maps MainActivity to a subcomponent factory. Each MainActivity subcomponent gives
 * the activity a fragment injector and the shared SharedEvents. Each of the four fragment
 * subcomponents sets one cached ViewModelFactory, which draws view models from a four-entry map
 * keyed by class.
 */
package com.norrivo.customerapp.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import br.com.galtalix.lapp.app.App;
import br.com.galtalix.lapp.app.App_MembersInjector;
import br.com.galtalix.lapp.app.SharedPreferenceProvider;
import br.com.galtalix.lapp.app.api.Api;
import br.com.galtalix.lapp.app.api.SchedulerProvider;
import br.com.galtalix.lapp.app.navigator.Navigator;
import br.com.galtalix.lapp.app.navigator.SharedEvents;
import br.com.galtalix.lapp.app.repository.LocalLawTypeRepository;
import br.com.galtalix.lapp.app.repository.LocalLawTypeRepository_Factory;
import br.com.galtalix.lapp.app.repository.RemoteLawRepository;
import br.com.galtalix.lapp.app.repository.RemoteLawRepository_Factory;
import br.com.galtalix.lapp.app.repository.RemoteLawTypeRepository;
import br.com.galtalix.lapp.app.repository.RemoteLawTypeRepository_Factory;
import br.com.galtalix.lapp.di.ContextModule;
import br.com.galtalix.lapp.di.ContextModule_ProvideContextFactory;
import br.com.galtalix.lapp.di.ViewModelFactory;
import br.com.galtalix.lapp.di.ViewModelFactory_Factory;
import br.com.galtalix.lapp.domain.interactors.GetActsUsecase;
import br.com.galtalix.lapp.domain.interactors.GetActsUsecase_Factory;
import br.com.galtalix.lapp.domain.interactors.GetAllLawTypesUsecase;
import br.com.galtalix.lapp.domain.interactors.GetAllLawTypesUsecase_Factory;
import br.com.galtalix.lapp.domain.interactors.GetAllRecentActsUsecase;
import br.com.galtalix.lapp.domain.interactors.GetAllRecentActsUsecase_Factory;
import br.com.galtalix.lapp.domain.interactors.GetAllRelevantLawsUsecase;
import br.com.galtalix.lapp.domain.interactors.GetAllRelevantLawsUsecase_Factory;
import br.com.galtalix.lapp.domain.interactors.PostActsSearchUsecase;
import br.com.galtalix.lapp.domain.interactors.PostActsSearchUsecase_Factory;
import br.com.galtalix.lapp.domain.interactors.mapper.LawMapper;
import br.com.galtalix.lapp.domain.interactors.mapper.LawMapper_Factory;
import br.com.galtalix.lapp.domain.interactors.mapper.RelevantLawMapper;
import br.com.galtalix.lapp.domain.interactors.mapper.RelevantLawMapper_Factory;
import br.com.galtalix.lapp.presentation.BaseFragment_MembersInjector;
import br.com.galtalix.lapp.presentation.MainActivity;
import br.com.galtalix.lapp.presentation.MainActivity_MembersInjector;
import br.com.galtalix.lapp.presentation.home.HomeFragment;
import br.com.galtalix.lapp.presentation.home.HomeViewModel;
import br.com.galtalix.lapp.presentation.home.HomeViewModel_Factory;
import br.com.galtalix.lapp.presentation.law.LawFragment;
import br.com.galtalix.lapp.presentation.law.LawViewModel;
import br.com.galtalix.lapp.presentation.law.LawViewModel_Factory;
import br.com.galtalix.lapp.presentation.search.SearchResultsFragment;
import br.com.galtalix.lapp.presentation.search.SearchResultsViewModel;
import br.com.galtalix.lapp.presentation.search.SearchResultsViewModel_Factory;
import br.com.galtalix.lapp.presentation.splash.SplashFragment;
import br.com.galtalix.lapp.presentation.splash.SplashViewModel;
import br.com.galtalix.lapp.presentation.splash.SplashViewModel_Factory;
import br.com.galtalix.lapp.util.providers.AnalyticsProvider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Component behind AppComponent; the public provider fields below stay null until the
 * constructor's initialize call has run, and the inner subcomponents read them through
 * DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the Application given to the Builder, so every get returns that same object rather than
   * a new one.
   */
  public Provider<Application> applicationProvider;

  public Provider<SharedEvents> bindSharedEventsProvider;

  public Provider<GetActsUsecase> getActsUsecaseProvider;

  public Provider<GetAllLawTypesUsecase> getAllLawTypesUsecaseProvider;

  public Provider<GetAllRecentActsUsecase> getAllRecentActsUsecaseProvider;

  public Provider<GetAllRelevantLawsUsecase> getAllRelevantLawsUsecaseProvider;

  public Provider<HomeViewModel> homeViewModelProvider;

  public Provider<LawMapper> lawMapperProvider;

  public Provider<LawViewModel> lawViewModelProvider;

  public Provider<LocalLawTypeRepository> localLawTypeRepositoryProvider;

  /**
   * Not cached: each get returns a new MainActivitySubcomponentFactory; both the App-level
   * injector map and each activity's fragment-level map point at this one provider.
   */
  public Provider<MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  /**
   * Four entries, one per view model class, each mapped to an uncached provider; ViewModelFactory
   * receives this map provider.
   */
  public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  public Provider<PostActsSearchUsecase> postActsSearchUsecaseProvider;

  public Provider<AnalyticsProvider> provideAnalyticsProvider;

  public Provider<Api> provideApiProvider;

  public Provider<App> provideAppProvider;

  public Provider<Context> provideContextProvider;

  public Provider<Navigator> provideMainNavigatorProvider;

  public Provider<SchedulerProvider> provideScheduleProvider;

  public Provider<SharedPreferenceProvider> provideSharedPreferenceProvider;

  public Provider<SharedPreferences> provideSharedPreferencesProvider;

  public Provider<RelevantLawMapper> relevantLawMapperProvider;

  public Provider<RemoteLawRepository> remoteLawRepositoryProvider;

  public Provider<RemoteLawTypeRepository> remoteLawTypeRepositoryProvider;

  public Provider<SearchResultsViewModel> searchResultsViewModelProvider;

  public Provider<SplashViewModel> splashViewModelProvider;

  /**
   * Cached by DoubleCheck, so every fragment injected through any activity subcomponent receives
   * the same ViewModelFactory instance.
   */
  public Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Runs initialize at once, so a component built here is fully wired before any inject call
   * reaches it.
   */
  public DaggerAppComponent(AppModule appModuleParam, ContextModule contextModuleParam,
      Application applicationParam) {

    initialize(appModuleParam, contextModuleParam, applicationParam);
  }

  /**
   * Entry point for building the component; build() on the returned Builder fails unless
   * application(...) was called first.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new DispatchingAndroidInjector on every call, keyed by class only; the string-keyed
   * map is passed empty, so lookups by class name find nothing.
   */
  private DispatchingAndroidInjector<Activity>
      getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Only MainActivity can be injected at this level; the raw Provider cast is needed because Java
   * generics won't let a Provider of the subcomponent factory type pass as a Provider of
   * AndroidInjector.Factory<?>.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider);
  }

  /**
   * The order of these assignments matters: each create call captures the current value of the
   * provider fields it is given, so a field must be assigned before any later line passes it on,
   * or that line captures null. Example: provideMainNavigatorProvider takes
   * bindSharedEventsProvider, which is therefore assigned one line earlier.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final ContextModule contextModuleParam,
      final Application applicationParam) {
    // Anonymous provider, so a MainActivity subcomponent factory is made only when an activity is
    // actually injected.
    this.mainActivitySubcomponentFactoryProvider = new Provider<MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    // DoubleCheck caches the first result, so this SharedEvents is one instance per component; the
    // Navigator below and every MainActivity receive the same object.
    this.bindSharedEventsProvider = DoubleCheck.provider(AppModule_BindSharedEventsFactory.create(appModuleParam));
    this.provideScheduleProvider = DoubleCheck.provider(AppModule_ProvideScheduleProviderFactory.create(appModuleParam));
    this.provideMainNavigatorProvider = DoubleCheck.provider(AppModule_ProvideMainNavigatorFactory.create(appModuleParam, bindSharedEventsProvider));
    // No DoubleCheck needed here: the instance already exists and is returned as is.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.provideAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideAnalyticsFactory.create(appModuleParam, applicationProvider));
    // Context is derived from the Application through ContextModule and cached once per component.
    this.provideContextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(contextModuleParam, applicationProvider));
    // Left uncached here, unlike the use cases; view model providers are only reached through the
    // view model map below.
    this.splashViewModelProvider = SplashViewModel_Factory.create(provideScheduleProvider, provideMainNavigatorProvider, provideAnalyticsProvider, provideContextProvider);
    this.provideAppProvider = DoubleCheck.provider(AppModule_ProvideAppFactory.create(appModuleParam, applicationProvider));
    // Api comes from the App provider, which in turn comes from the Application, so the chain is
    // Application, App, Api, repositories.
    this.provideApiProvider = DoubleCheck.provider(AppModule_ProvideApiFactory.create(appModuleParam, provideAppProvider));
    this.remoteLawRepositoryProvider = DoubleCheck.provider(RemoteLawRepository_Factory.create(provideApiProvider));
    this.provideSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(appModuleParam, applicationProvider));
    this.provideSharedPreferenceProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferenceProviderFactory.create(appModuleParam, provideSharedPreferencesProvider));
    // The local law type repository reads through SharedPreferenceProvider, which wraps the
    // SharedPreferences from the line above; all three are cached.
    this.localLawTypeRepositoryProvider = DoubleCheck.provider(LocalLawTypeRepository_Factory.create(provideSharedPreferenceProvider));
    this.lawMapperProvider = DoubleCheck.provider(LawMapper_Factory.create());
    // Shares the cached remote law repository, local law type repository and law mapper with
    // PostActsSearchUsecase, so both use cases work on the same instances.
    this.getAllRecentActsUsecaseProvider = DoubleCheck.provider(GetAllRecentActsUsecase_Factory.create(remoteLawRepositoryProvider, localLawTypeRepositoryProvider, lawMapperProvider));
    this.relevantLawMapperProvider = DoubleCheck.provider(RelevantLawMapper_Factory.create());
    this.getAllRelevantLawsUsecaseProvider = DoubleCheck.provider(GetAllRelevantLawsUsecase_Factory.create(remoteLawRepositoryProvider, relevantLawMapperProvider));
    this.remoteLawTypeRepositoryProvider = DoubleCheck.provider(RemoteLawTypeRepository_Factory.create(provideApiProvider));
    // Combines the remote and local law type repositories; the local one is the same instance the
    // recent-acts and search use cases hold.
    this.getAllLawTypesUsecaseProvider = DoubleCheck.provider(GetAllLawTypesUsecase_Factory.create(remoteLawTypeRepositoryProvider, localLawTypeRepositoryProvider));
    // Home needs the most inputs: the three shared UI services, three use cases and the Context.
    this.homeViewModelProvider = HomeViewModel_Factory.create(provideScheduleProvider, provideMainNavigatorProvider, provideAnalyticsProvider, getAllRecentActsUsecaseProvider, getAllRelevantLawsUsecaseProvider, getAllLawTypesUsecaseProvider, provideContextProvider);
    this.postActsSearchUsecaseProvider = DoubleCheck.provider(PostActsSearchUsecase_Factory.create(remoteLawRepositoryProvider, localLawTypeRepositoryProvider, lawMapperProvider));
    this.searchResultsViewModelProvider = SearchResultsViewModel_Factory.create(provideScheduleProvider, provideMainNavigatorProvider, provideAnalyticsProvider, postActsSearchUsecaseProvider, provideContextProvider);
    this.getActsUsecaseProvider = DoubleCheck.provider(GetActsUsecase_Factory.create(remoteLawRepositoryProvider));
    this.lawViewModelProvider = LawViewModel_Factory.create(provideScheduleProvider, provideMainNavigatorProvider, provideAnalyticsProvider, getActsUsecaseProvider, provideContextProvider);
    // Built with a capacity of 4 for the four puts that follow; the double raw cast widens each
    // typed provider to Provider<ViewModel> for the map's value type.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(4).put(SplashViewModel.class, ((Provider) (Provider) splashViewModelProvider)).put(HomeViewModel.class, ((Provider) (Provider) homeViewModelProvider)).put(SearchResultsViewModel.class, ((Provider) (Provider) searchResultsViewModelProvider)).put(LawViewModel.class, ((Provider) (Provider) lawViewModelProvider)).build();
    // Takes the map provider, not a map, so the factory gets view model providers by class and can
    // call them when asked.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Each call builds a new activity-level injector and stores it on the App.
   */
  @SuppressWarnings("unchecked")
  private App injectApp(App instance) {
    App_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Rejects a null activity with a NullPointerException before building, and makes a new
   * subcomponent for each activity instance passed in.
   */
  public final class MainActivitySubcomponentFactory implements MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory {
    @Override
    public MainActivityModule_ContributeMainActivity.MainActivitySubcomponent create(MainActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MainActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Inner class rather than static, so it can reach the outer component's cached providers through
   * DaggerAppComponent.this.
   */
  public final class MainActivitySubcomponentImpl implements MainActivityModule_ContributeMainActivity.MainActivitySubcomponent {
    /**
     * These four providers are set in initialize and each returns a new fragment subcomponent
     * factory on every get.
     */
    public Provider<FragmentBuildersModule_ContributeHomeFragment.HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

    public Provider<FragmentBuildersModule_ContributeLawFragment.LawFragmentSubcomponent.Factory> lawFragmentSubcomponentFactoryProvider;

    public Provider<FragmentBuildersModule_ContributeSearchResultsFragment.SearchResultsFragmentSubcomponent.Factory> searchResultsFragmentSubcomponentFactoryProvider;

    public Provider<FragmentBuildersModule_ContributeSplashFragment.SplashFragmentSubcomponent.Factory> splashFragmentSubcomponentFactoryProvider;

    /**
     * Wires the four fragment factory providers as soon as the subcomponent exists.
     */
    public MainActivitySubcomponentImpl(MainActivity instance) {

      initialize(instance);
    }

    /**
     * Rebuilt on each call, so each injectMainActivity stores a new fragment-level injector keyed
     * by class only.
     */
    private DispatchingAndroidInjector<Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Capacity 5 for MainActivity plus four fragments; MainActivity reuses the outer component's
     * provider so the activity injector can also dispatch to it.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(5).put(MainActivity.class, ((Provider) (Provider) DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider)).put(SplashFragment.class, ((Provider) (Provider) splashFragmentSubcomponentFactoryProvider)).put(HomeFragment.class, ((Provider) (Provider) homeFragmentSubcomponentFactoryProvider)).put(SearchResultsFragment.class, ((Provider) (Provider) searchResultsFragmentSubcomponentFactoryProvider)).put(LawFragment.class, ((Provider) (Provider) lawFragmentSubcomponentFactoryProvider)).build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(MainActivity instance) {
      this.splashFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeSplashFragment.SplashFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ContributeSplashFragment.SplashFragmentSubcomponent.Factory get() {
          return new SplashFragmentSubcomponentFactory();
        }
      };
      this.homeFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeHomeFragment.HomeFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ContributeHomeFragment.HomeFragmentSubcomponent.Factory get() {
          return new HomeFragmentSubcomponentFactory();
        }
      };
      this.searchResultsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeSearchResultsFragment.SearchResultsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ContributeSearchResultsFragment.SearchResultsFragmentSubcomponent.Factory get() {
          return new SearchResultsFragmentSubcomponentFactory();
        }
      };
      this.lawFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeLawFragment.LawFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ContributeLawFragment.LawFragmentSubcomponent.Factory get() {
          return new LawFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * Sets the fragment injector first and then SharedEvents; the SharedEvents is the outer cached
     * instance, the same one the Navigator was built with.
     */
    @SuppressWarnings("unchecked")
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      MainActivity_MembersInjector.injectSharedEvents(instance, DaggerAppComponent.this.bindSharedEventsProvider.get());
      return instance;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Rejects a null fragment, then returns a new subcomponent for that fragment.
     */
    public final class LawFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeLawFragment.LawFragmentSubcomponent.Factory {
      @Override
      public FragmentBuildersModule_ContributeLawFragment.LawFragmentSubcomponent create(LawFragment instance) {
        Preconditions.checkNotNull(instance);
        return new LawFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Holds no state; the fragment passed in is not kept, and injection reads only the outer
     * ViewModelFactory.
     */
    public final class LawFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeLawFragment.LawFragmentSubcomponent {
      public LawFragmentSubcomponentImpl(LawFragment instance) {

      }

      /**
       * Injected via BaseFragment, so the field set here lives in the shared fragment base type.
       */
      @SuppressWarnings("unchecked")
      private LawFragment injectLawFragment(LawFragment instance) {
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(LawFragment fragment) {
        injectLawFragment(fragment);
      }
    }

    /**
     * Same pattern as the law fragment: null check, then a new subcomponent per fragment.
     */
    public final class SearchResultsFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeSearchResultsFragment.SearchResultsFragmentSubcomponent.Factory {
      @Override
      public FragmentBuildersModule_ContributeSearchResultsFragment.SearchResultsFragmentSubcomponent create(SearchResultsFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SearchResultsFragmentSubcomponentImpl(instance);
      }
    }

    public final class SearchResultsFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeSearchResultsFragment.SearchResultsFragmentSubcomponent {
      public SearchResultsFragmentSubcomponentImpl(SearchResultsFragment instance) {

      }

      /**
       * Gives the search results fragment the same cached ViewModelFactory as every other
       * fragment.
       */
      @SuppressWarnings("unchecked")
      private SearchResultsFragment injectSearchResultsFragment(SearchResultsFragment instance) {
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(SearchResultsFragment fragment) {
        injectSearchResultsFragment(fragment);
      }
    }

    /**
     * Null-checks the home fragment, then builds its subcomponent.
     */
    public final class HomeFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeHomeFragment.HomeFragmentSubcomponent.Factory {
      @Override
      public FragmentBuildersModule_ContributeHomeFragment.HomeFragmentSubcomponent create(HomeFragment instance) {
        Preconditions.checkNotNull(instance);
        return new HomeFragmentSubcomponentImpl(instance);
      }
    }

    public final class HomeFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeHomeFragment.HomeFragmentSubcomponent {
      public HomeFragmentSubcomponentImpl(HomeFragment instance) {

      }

      /**
       * The home fragment gets only the ViewModelFactory; its view model and use cases come
       * through that factory.
       */
      @SuppressWarnings("unchecked")
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
      }
    }

    /**
     * Null-checks the splash fragment, then builds its subcomponent.
     */
    public final class SplashFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeSplashFragment.SplashFragmentSubcomponent.Factory {
      @Override
      public FragmentBuildersModule_ContributeSplashFragment.SplashFragmentSubcomponent create(SplashFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SplashFragmentSubcomponentImpl(instance);
      }
    }

    public final class SplashFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeSplashFragment.SplashFragmentSubcomponent {
      public SplashFragmentSubcomponentImpl(SplashFragment instance) {

      }

      /**
       * Sets the shared ViewModelFactory, through which the splash view model is obtained.
       */
      @SuppressWarnings("unchecked")
      private SplashFragment injectSplashFragment(SplashFragment instance) {
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(SplashFragment fragment) {
        injectSplashFragment(fragment);
      }
    }
  }

  /**
   * Collects the one required input, the Application, before build() creates the component.
   */
  public static final class Builder implements AppComponent.Builder {
    public Application application;

    @Override
    public AppComponent build() {
      // Throws IllegalStateException when application(...) was never called, so a component never
      // starts with a null Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // New AppModule and ContextModule on every build, so two built components share no cached
      // instances.
      return new DaggerAppComponent(new AppModule(), new ContextModule(), application);
    }

    @Override
    public Builder application(Application application) {
      // A null Application fails here with a NullPointerException; returning this lets calls chain
      // into build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
