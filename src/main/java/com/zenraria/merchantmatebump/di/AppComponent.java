package com.zenraria.merchantmatebump.di;

import android.app.Application;

import com.zenraria.merchantmatebump.MMmvvm;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

// This class is not a real Component
// It is an interface annotated with @Component which causes Dagger to generate
// a real Component with the name DaggerAppComponent
@Component(modules = {AndroidInjectionModule.class, ActivityBuilder.class, AppModule.class})
@Singleton
public interface AppComponent {

    // Fills the injected fields of MMmvvm, and must run before those fields are read.
    void inject(MMmvvm app);

    @Component.Builder
    interface Builder {
        /**
         * The Application passed here backs both Context bindings in AppModule, and build() needs
         * it set first.
         */
        @BindsInstance
        Builder application(Application application);
        AppComponent build();
    }

}
