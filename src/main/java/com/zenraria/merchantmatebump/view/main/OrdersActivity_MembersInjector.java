/*
 * Fills OrdersActivity's two injected fields. injectMembers fetches a ViewModelProviderFactory and
 * a fragment DispatchingAndroidInjector from their providers and assigns them directly to the
 * activity. The factory must be in place before getViewModel runs, since that method passes it to
 * ViewModelProvider; the fragment injector is what supportFragmentInjector later returns.
 */
package com.zenraria.merchantmatebump.view.main;

import androidx.fragment.app.Fragment;

import com.zenraria.merchantmatebump.ViewModelProviderFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OrdersActivity_MembersInjector implements MembersInjector<OrdersActivity> {
  private final Provider<ViewModelProviderFactory> viewModelProviderFactoryProvider;

  /**
   * Fragments attached to the activity are injected through the instance supplied here, which the
   * activity exposes via supportFragmentInjector.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  public OrdersActivity_MembersInjector(
      Provider<ViewModelProviderFactory> viewModelProviderFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<OrdersActivity> create(
      Provider<ViewModelProviderFactory> viewModelProviderFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new OrdersActivity_MembersInjector(viewModelProviderFactoryProvider, fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(OrdersActivity instance) {
    // Both writes are plain assignments with no checks, so a null from either provider is stored
    // as is.
    injectViewModelProviderFactory(instance, viewModelProviderFactoryProvider.get());
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }

  public static void injectViewModelProviderFactory(OrdersActivity instance,
      ViewModelProviderFactory viewModelProviderFactory) {
    // A direct field write, which works only because this class shares OrdersActivity's package
    // and the field is not private.
    instance.viewModelProviderFactory = viewModelProviderFactory;
  }

  public static void injectFragmentDispatchingAndroidInjector(OrdersActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }
}
