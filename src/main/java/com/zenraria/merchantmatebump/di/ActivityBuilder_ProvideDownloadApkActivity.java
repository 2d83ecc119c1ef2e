/*
 * Holds the subcomponent and map entry that Dagger's @ContributesAndroidInjector support builds
 * for DownloadApkActivity. The binding method files the subcomponent builder under that activity's
 * class key. The dispatching injector then uses the builder to create a subcomponent from
 * DownloadApkModule for each activity it injects.
 */
package com.zenraria.merchantmatebump.di;

import com.zenraria.merchantmatebump.view.downloadapk.DownloadApkActivity;
import com.zenraria.merchantmatebump.view.downloadapk.DownloadApkModule;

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
      ActivityBuilder_ProvideDownloadApkActivity.DownloadApkActivitySubcomponent.class
)
public abstract class ActivityBuilder_ProvideDownloadApkActivity {
  /**
   * Only carries abstract bindings, so no instance is ever created.
   */
  private ActivityBuilder_ProvideDownloadApkActivity() {}

  /**
   * The key must name the exact class injected; a subclass would not find this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(DownloadApkActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DownloadApkActivitySubcomponent.Builder builder);

  @Subcomponent(modules = DownloadApkModule.class)
  public interface DownloadApkActivitySubcomponent extends AndroidInjector<DownloadApkActivity> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<DownloadApkActivity> {}
  }
}
