/*
 * Declares the Dagger component tree for the app, with SingletonC as the root. Each nested builder
 * module uses subcomponents to place the next level under whichever component installs it. That
 * yields SingletonC over ActivityRetainedC over ActivityC over FragmentC over ViewWithFragmentC,
 * with ViewC under ActivityC, ViewModelC under ActivityRetainedC and ServiceC under SingletonC.
 * Each builder module binds the generic Hilt builder type to the nested Builder, so Hilt's
 * component managers can build a child from its parent. A binding is visible only in the component
 * whose modules supply it and in that component's descendants.
 */
package ru.galbevo.cinema;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import ru.galbevo.tablet.MainTabletActivity_GeneratedInjector;
import ru.galbevo.tablet.di.CoreModule;
import ru.galbevo.tablet.di.VideoModule;
import ru.galbevo.tablet.ui.collections.CollectionsFragment_GeneratedInjector;
import ru.galbevo.tablet.ui.collections.CollectionsViewModel_HiltModules;
import ru.galbevo.tablet.ui.feed.FeedFragment_GeneratedInjector;
import ru.galbevo.tablet.ui.feed.FeedViewModel_HiltModules;
import ru.galbevo.tablet.ui.mainMenu.MainNavigationFragment_GeneratedInjector;
import ru.galbevo.tablet.ui.mainMenu.MainNavigationViewModel_HiltModules;
import ru.galbevo.tablet.ui.news.NewsFragment_GeneratedInjector;
import ru.galbevo.tablet.ui.news.NewsViewModel_HiltModules;
import ru.galbevo.tablet.ui.newsdetails.NewsDetailsFragment_GeneratedInjector;
import ru.galbevo.tablet.ui.newsdetails.NewsDetailsViewModel_HiltModules;
import ru.galbevo.tablet.ui.player.activity.PlayerActivityViewModel_HiltModules;
import ru.galbevo.tablet.ui.player.activity.PlayerActivity_GeneratedInjector;
import ru.galbevo.tablet.ui.player.fragment.PlayerFragment_GeneratedInjector;
import ru.galbevo.tablet.ui.player.fragment.PlayerViewModel_HiltModules;
import ru.galbevo.tablet.ui.player.fragment.settings.PlayerSettingsFragment_GeneratedInjector;
import ru.galbevo.tablet.ui.profile.ProfileFragment_GeneratedInjector;
import ru.galbevo.tablet.ui.profile.ProfileViewModel_HiltModules;
import ru.galbevo.tablet.ui.profile.auth_block.AuthViewModel_HiltModules;
import ru.galbevo.tablet.ui.serial.SerialFragment_GeneratedInjector;
import ru.galbevo.tablet.ui.serial.SerialViewModel_HiltModules;
import ru.galbevo.tablet.ui.serials.SerialsFragment_GeneratedInjector;
import ru.galbevo.tablet.ui.serials.SerialsViewModel_HiltModules;

/**
 * Holder only: every component and module is a nested static type, and Dagger reads them through
 * their annotations.
 */
public final class App_HiltComponents {
  /**
   * Private so the holder itself is never instantiated; only its nested types are used.
   */
  private App_HiltComponents() {
  }

  /**
   * Installing this module makes ActivityC a child of the installing component, which here is
   * ActivityRetainedC.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, so ActivityRetainedC is created directly under the root component.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Aliases the Hilt retained builder to ActivityRetainedC.Builder, which is reached through
     * SingletonC's ActivityRetainedComponentBuilderEntryPoint.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * The level between singleton and activity: its two builder modules give it ActivityC and
   * ViewModelC as children. The KeyModule entries sit here while the matching BindsModule entries
   * sit in ViewModelC, and the same eleven view models appear in both lists.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.ActivityCBuilderModule.class,
          App_HiltComponents.ViewModelCBuilderModule.class,
          AuthViewModel_HiltModules.KeyModule.class,
          CollectionsViewModel_HiltModules.KeyModule.class,
          FeedViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          MainNavigationViewModel_HiltModules.KeyModule.class,
          NewsDetailsViewModel_HiltModules.KeyModule.class,
          NewsViewModel_HiltModules.KeyModule.class,
          PlayerActivityViewModel_HiltModules.KeyModule.class,
          PlayerViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          SerialViewModel_HiltModules.KeyModule.class,
          SerialsViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Empty: its build methods come from the Hilt builder interface it extends, and Dagger
    // generates the implementation.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Implements ten fragment injectors, so each listed fragment has its members filled here, using
   * bindings from ActivityC and every level above it. Its only module adds ViewWithFragmentC as a
   * child.
   */
  @Subcomponent(
      modules = App_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      CollectionsFragment_GeneratedInjector,
      FeedFragment_GeneratedInjector,
      MainNavigationFragment_GeneratedInjector,
      NewsFragment_GeneratedInjector,
      NewsDetailsFragment_GeneratedInjector,
      PlayerFragment_GeneratedInjector,
      PlayerSettingsFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      SerialFragment_GeneratedInjector,
      SerialsFragment_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installed in ActivityRetainedC, so ViewModelC is a child of the retained component and not of
   * an activity or fragment.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Aliases Hilt's view model builder to ViewModelC.Builder, so the Hilt view model factory can
     * build this component.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Holds the view model bindings. VideoModule is installed only here, so its bindings reach view
   * models but not activities, fragments or the singleton level. Anything else a listed view model
   * needs must come from an ancestor, such as CoreModule in SingletonC.
   */
  @Subcomponent(
      modules = {
          AuthViewModel_HiltModules.BindsModule.class,
          CollectionsViewModel_HiltModules.BindsModule.class,
          FeedViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MainNavigationViewModel_HiltModules.BindsModule.class,
          NewsDetailsViewModel_HiltModules.BindsModule.class,
          NewsViewModel_HiltModules.BindsModule.class,
          PlayerActivityViewModel_HiltModules.BindsModule.class,
          PlayerViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          SerialViewModel_HiltModules.BindsModule.class,
          SerialsViewModel_HiltModules.BindsModule.class,
          VideoModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC, which makes each fragment component a child of the activity component.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Aliases Hilt's fragment builder to FragmentC.Builder, which is obtained through ActivityC's
     * FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * The activity level implements the injectors for MainTabletActivity and PlayerActivity. It
   * installs the fragment and view builder modules, so both child levels hang under it, and it
   * inherits bindings from ActivityRetainedC and SingletonC.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.FragmentCBuilderModule.class,
          App_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      MainTabletActivity_GeneratedInjector,
      PlayerActivity_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC, so plain views get their component from the activity, not from a
   * fragment.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Aliases Hilt's view builder to ViewC.Builder, which is reached through ActivityC's
     * ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Has no modules and no injector interfaces, so every binding it can supply comes from ActivityC
   * and the levels above it.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installed in FragmentC, so views created inside a fragment get a component under that
   * fragment's component.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Aliases Hilt's builder type to ViewWithFragmentC.Builder, which is reached through
     * FragmentC's ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Declares nothing of its own, like ViewC, but it sees FragmentC's bindings as well as the
   * activity-level ones.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installed in SingletonC, so service components sit directly under the root and see no
   * activity-level bindings.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Aliases Hilt's service builder to ServiceC.Builder, which is reached through SingletonC's
     * ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * No injector interfaces are listed, so no service gets members injection from this component.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          App_HiltComponents.ActivityRetainedCBuilderModule.class,
          App_HiltComponents.ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          CoreModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
