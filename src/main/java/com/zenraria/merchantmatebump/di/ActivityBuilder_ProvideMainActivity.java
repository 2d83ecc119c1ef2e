/*
 * Dagger module that binds MainActivity's injector factory into the map that
 * DispatchingAndroidInjector reads. Injecting a MainActivity builds a MainActivitySubcomponent
 * with MainActivityModule's bindings.
 */
package com.zenraria.merchantmatebump.di;

import com.zenraria.merchantmatebump.view.main.MainActivity;
import com.zenraria.merchantmatebump.view.main.MainActivityModule;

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
@Module(subcomponents = ActivityBuilder_ProvideMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBuilder_ProvideMainActivity {
  private ActivityBuilder_ProvideMainActivity() {}

  /**
   * The map key is MainActivity.class; a second binding under the same key would fail as a
   * duplicate map key when the graph is built.
   */
  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Builder builder);

  @Subcomponent(modules = MainActivityModule.class)
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
