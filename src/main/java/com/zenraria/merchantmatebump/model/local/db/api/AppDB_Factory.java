/*
 * Supplies AppDB for injection. get, provideInstance and newAppDB each construct a fresh AppDB,
 * while create hands back one shared factory instance.
 */
package com.zenraria.merchantmatebump.model.local.db.api;

import dagger.internal.Factory;

public final class AppDB_Factory implements Factory<AppDB> {
  private static final AppDB_Factory INSTANCE = new AppDB_Factory();

  @Override
  public AppDB get() {
    return provideInstance();
  }

  public static AppDB provideInstance() {
    return new AppDB();
  }

  public static AppDB_Factory create() {
    return INSTANCE;
  }

  public static AppDB newAppDB() {
    return new AppDB();
  }
}
