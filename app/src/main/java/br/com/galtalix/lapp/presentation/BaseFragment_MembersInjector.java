/*
 * Fills the viewModelFactory field of an already created BaseFragment, taking the factory from a
 * Dagger Provider at injection time. The static injectViewModelFactory does the actual field
 * write, so subclass injectors can reuse it without building this generic injector.
 */
package br.com.galtalix.lapp.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<ViewModel extends BaseViewModel> implements MembersInjector<BaseFragment<ViewModel>> {
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <ViewModel extends BaseViewModel> MembersInjector<BaseFragment<ViewModel>> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseFragment_MembersInjector<ViewModel>(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseFragment<ViewModel> instance) {
    // The provider is queried on every injectMembers call, so whether fragments share one factory
    // depends on how that provider is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static <ViewModel extends BaseViewModel> void injectViewModelFactory(
      BaseFragment<ViewModel> instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
