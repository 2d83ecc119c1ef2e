/*
 * Lists which activities the dependency graph can inject, with one abstract method per activity.
 * Each @ContributesAndroidInjector method makes Dagger generate a subcomponent for that activity
 * from the listed modules. It also registers that subcomponent's factory in the class-keyed map
 * that the dispatching activity injector looks up when the activity asks to be injected.
 */
package com.zenraria.merchantmatebump.di;

import com.zenraria.merchantmatebump.view.downloadapk.DownloadApkActivity;
import com.zenraria.merchantmatebump.view.downloadapk.DownloadApkModule;
import com.zenraria.merchantmatebump.view.main.CompletedOrderFragmentProvider;
import com.zenraria.merchantmatebump.view.main.CurrentOrderFragmentProvider;
import com.zenraria.merchantmatebump.view.main.MainActivity;
import com.zenraria.merchantmatebump.view.main.MainActivityModule;
import com.zenraria.merchantmatebump.view.main.OrdersActivity;
import com.zenraria.merchantmatebump.view.main.OrdersActivityModule;
import com.zenraria.merchantmatebump.view.main.UpdateServiceTimeDialogActivity;
import com.zenraria.merchantmatebump.view.main.UpdateServiceTimeDialogModule;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ActivityBuilder {

    /**
     * OrdersActivity's subcomponent also carries both fragment provider modules, so fragments
     * hosted in it are injected from this activity's graph.
     */
    @ContributesAndroidInjector(modules = {OrdersActivityModule.class, CurrentOrderFragmentProvider.class,
            CompletedOrderFragmentProvider.class})
    abstract OrdersActivity bindOrdersActivity();

    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract MainActivity provideMainActivity();

    @ContributesAndroidInjector(modules = DownloadApkModule.class)
    abstract DownloadApkActivity provideDownloadApkActivity();

    @ContributesAndroidInjector(modules = UpdateServiceTimeDialogModule.class)
    abstract UpdateServiceTimeDialogActivity provideUpdateServiceTimeDialogActivity();

}
