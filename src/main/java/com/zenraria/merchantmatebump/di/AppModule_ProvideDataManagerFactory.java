/*
 * Dagger's factory for the DataManager binding. get() obtains a DataRepository from its provider
 * and passes it through AppModule.provideDataManager, which returns the repository typed as its
 * interface. The result is null-checked before being returned. Because the module method is
 * @Singleton, the component is expected to wrap this factory so the repository is built only once.
 */
package com.zenraria.merchantmatebump.di;

import com.zenraria.merchantmatebump.model.DataManager;
import com.zenraria.merchantmatebump.model.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final AppModule module;

  private final Provider<DataRepository> dataRepositoryProvider;

  public AppModule_ProvideDataManagerFactory(
      AppModule module, Provider<DataRepository> dataRepositoryProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public DataManager get() {
    return provideInstance(module, dataRepositoryProvider);
  }

  public static DataManager provideInstance(
      AppModule module, Provider<DataRepository> dataRepositoryProvider) {
    // The repository provider is asked each time, so its own scope decides whether the instance is
    // shared.
    return proxyProvideDataManager(module, dataRepositoryProvider.get());
  }

  public static AppModule_ProvideDataManagerFactory create(
      AppModule module, Provider<DataRepository> dataRepositoryProvider) {
    return new AppModule_ProvideDataManagerFactory(module, dataRepositoryProvider);
  }

  /**
   * A null from the module method fails here with a NullPointerException instead of spreading into
   * injected objects.
   */
  public static DataManager proxyProvideDataManager(
      AppModule instance, DataRepository dataRepository) {
    return Preconditions.checkNotNull(
        instance.provideDataManager(dataRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
