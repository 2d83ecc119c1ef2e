/*
 * Holds the subcomponent and map entry that Dagger's @ContributesAndroidInjector support builds
 * for UpdateServiceTimeDialogActivity. bindAndroidInjectorFactory files the subcomponent builder
 * under that activity's class key. When the dialog activity requests injection, the dispatching
 * injector finds the builder, binds the activity instance, and builds a subcomponent from
 * UpdateServiceTimeDialogModule.
 */
package com.zenraria.merchantmatebump.di;

import com.zenraria.merchantmatebump.view.main.UpdateServiceTimeDialogActivity;
import com.zenraria.merchantmatebump.view.main.UpdateServiceTimeDialogModule;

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
@Module(
  subcomponents =
      ActivityBuilder_ProvideUpdateServiceTimeDialogActivity
          .UpdateServiceTimeDialogActivitySubcomponent.class
)
public abstract class ActivityBuilder_ProvideUpdateServiceTimeDialogActivity {
  /**
   * Only carries abstract bindings, so no instance is ever created.
   */
  private ActivityBuilder_ProvideUpdateServiceTimeDialogActivity() {}

  /**
   * The map key must match the activity's exact runtime class for the lookup to succeed.
   */
  @Binds
  @IntoMap
  @ClassKey(UpdateServiceTimeDialogActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UpdateServiceTimeDialogActivitySubcomponent.Builder builder);

  @Subcomponent(modules = UpdateServiceTimeDialogModule.class)
  public interface UpdateServiceTimeDialogActivitySubcomponent
      extends AndroidInjector<UpdateServiceTimeDialogActivity> {
    /**
     * Dagger implements this builder; the activity is bound into the subcomponent before build().
     */
    @Subcomponent.Builder
    public abstract class Builder
        extends AndroidInjector.Builder<UpdateServiceTimeDialogActivity> {}
  }
}
