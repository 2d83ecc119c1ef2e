/*
 * Holds the subcomponent and map entry that Dagger's @ContributesAndroidInjector support builds
 * for OrdersActivity. bindAndroidInjectorFactory files the subcomponent builder under
 * OrdersActivity's class key. An injection request for that activity finds this builder, which
 * takes the activity instance and builds a subcomponent with the orders module and both fragment
 * provider modules.
 */
package com.zenraria.merchantmatebump.di;

import com.zenraria.merchantmatebump.view.main.CompletedOrderFragmentProvider;
import com.zenraria.merchantmatebump.view.main.CurrentOrderFragmentProvider;
import com.zenraria.merchantmatebump.view.main.OrdersActivity;
import com.zenraria.merchantmatebump.view.main.OrdersActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is implementation details of the {@link ContributesAndroidInjector} API, and should not be
 * referenced from user code.
 */
@Module(subcomponents = ActivityBuilder_BindOrdersActivity.OrdersActivitySubcomponent.class)
public abstract class ActivityBuilder_BindOrdersActivity {
  /**
   * Only carries abstract bindings, so no instance is ever created.
   */
  private ActivityBuilder_BindOrdersActivity() {}

  /**
   * The lookup uses the activity's exact runtime class, so only OrdersActivity itself matches this
   * entry.
   */
  @Binds
  @IntoMap
  @ClassKey(OrdersActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OrdersActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        OrdersActivityModule.class,
        CurrentOrderFragmentProvider.class,
        CompletedOrderFragmentProvider.class
      }
  )
  public interface OrdersActivitySubcomponent extends AndroidInjector<OrdersActivity> {
    // Dagger implements this builder; it receives the activity as a bound instance before build().
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<OrdersActivity> {}
  }
}
