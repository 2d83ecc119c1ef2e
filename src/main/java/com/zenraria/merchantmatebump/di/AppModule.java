/*
 * Supplies the app-wide objects that the rest of the graph depends on: contexts, schedulers, Realm
 * storage, Gson, the OkHttp client, Retrofit and the web-service proxy. It also binds the
 * data-layer interfaces to their implementations. The network chain runs Gson and the logging
 * interceptor into the OkHttp client, then into Retrofit, and finally into WebServices. The Realm
 * configuration is built once as a singleton, and every injected Realm is opened from it.
 */
package com.zenraria.merchantmatebump.di;

import android.app.Application;
import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zenraria.merchantmatebump.BuildConfig;
import com.zenraria.merchantmatebump.model.DataManager;
import com.zenraria.merchantmatebump.model.DataRepository;
import com.zenraria.merchantmatebump.model.local.db.api.AppDB;
import com.zenraria.merchantmatebump.model.local.db.api.DBHelper;
import com.zenraria.merchantmatebump.model.local.pref.AppPreferences;
import com.zenraria.merchantmatebump.model.local.pref.PreferencesHelper;
import com.zenraria.merchantmatebump.model.network.api.ApiHelper;
import com.zenraria.merchantmatebump.model.network.api.AppApi;
import com.zenraria.merchantmatebump.model.network.api.remote.WebServices;
import com.zenraria.merchantmatebump.utility.NetworkUtils;
import com.zenraria.merchantmatebump.utility.reactive.AppSchedulerProvider;
import com.zenraria.merchantmatebump.utility.reactive.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AppModule {

    @ApplicationContext
    @Provides
    Context provideApplicationContext(Application application) {
        return application;
    }

    @Provides
    @Singleton
    Context provideContext(Application application) {
        return application;
    }

    @Provides
    SchedulerProvider provideSchedulerProvider() {
        return new AppSchedulerProvider();
    }

    @Provides
    @DatabaseInfo
    String provideDatabaseName() {
        return "cart_realm_db";
    }

    /**
     * Provides the RealmConfiguration for the application
     *
     * @param context the application context
     * @return the application's RealmConfiguration
     */
    @Provides
    @Singleton
    RealmConfiguration provideRealmConfiguration(
            @ApplicationContext Context context, @DatabaseInfo String databaseName) {
        // Realm must be initialised with a context before any configuration is built or opened.
        Realm.init(context);

        //CAUTION: Create your realm and then change your schema version
        // and create a new realm before migration and after
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name(databaseName)
                .schemaVersion(3)
                .migration(new RealmMigration() {
                    @Override
                    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
                    }
                })
                .deleteRealmIfMigrationNeeded()
                .build();
        // Also becomes the default, so Realm.getDefaultInstance() elsewhere opens the same file at
        // schema version 3.
        Realm.setDefaultConfiguration(config);

        return config;
    }

    /**
     * Unscoped: each injection opens another Realm instance through getInstance, and each one
     * needs its own close().
     */
    @Provides
    Realm provideRealm(RealmConfiguration config) {
        return Realm.getInstance(config);
    }

    /**
     * Plain String key; any unqualified String injected anywhere in the graph resolves to this
     * value.
     */
    @Provides
    @Singleton
    String providePreferenceName() {
        return "cart_preference";
    }

    @Provides
    @Singleton
    Cache provideHttpCache(Application application) {
        // store 10mb on the device
        int cacheSize = 10 * 1024 * 1024;
        // 10 * 1024 * 1024 = 10,485,760 bytes in the app's cache directory.
        return new Cache(application.getCacheDir(), cacheSize);
    }

    @Provides
    @Singleton
    Gson provideGson() {
        GsonBuilder builder = new GsonBuilder();
        // Maps Java field names to snake case, so a field named orderStatus reads and writes the
        // JSON key order_status.
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        // Lenient mode lets the parser accept JSON that a strict parse would reject.
        return builder.setLenient().create();
    }

    @Provides
    @Singleton
    HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor =
                new HttpLoggingInterceptor();
        // logged requests carry the bearer token, so logging is limited to debug builds
        loggingInterceptor.setLevel(BuildConfig.DEBUG ?
                HttpLoggingInterceptor.Level.HEADERS : HttpLoggingInterceptor.Level.NONE);
        // This later call replaces the level set just above, so debug builds log full bodies and
        // headers and release builds log nothing.
        loggingInterceptor.setLevel(BuildConfig.DEBUG ?
                HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return loggingInterceptor;
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor) {

        // Header values are taken when each request passes through, not when the client is built.
        // addHeader appends, so a request that already has these headers ends up carrying them
        // twice.
        Interceptor mInterceptor = chain -> {
            final Request original = chain.request();
            final Request request = original.newBuilder()
                    .addHeader("Authorization", "Bearer " + NetworkUtils.ACCESS_TOKEN)
                    .addHeader("companyId", NetworkUtils.USER_COMPANY_ID)
                    .method(original.method(), original.body())
                    .build();
            return chain.proceed(request);
        };

        final OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder();
        // Application interceptors run before network interceptors, so the logger sees the request
        // with the added headers.
        okhttpBuilder.interceptors().add(mInterceptor);
        okhttpBuilder.addNetworkInterceptor(httpLoggingInterceptor);
        // Reads and connects each give up after 30 seconds; retryOnConnectionFailure lets OkHttp
        // silently retry some failed connections.
        okhttpBuilder.readTimeout(30, TimeUnit.SECONDS);
        okhttpBuilder.connectTimeout(30, TimeUnit.SECONDS);
        okhttpBuilder.retryOnConnectionFailure(true);
        return okhttpBuilder.build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        // The base URL is read once, when this singleton is first built; Retrofit rejects a base
        // URL whose path does not end with a slash.
        Retrofit.Builder builder =
                new Retrofit.Builder()
                        .baseUrl(NetworkUtils.getURL())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .client(okHttpClient);

        return builder.build();
    }

    @Provides
    @Singleton
    WebServices provideWebServices(Retrofit retrofit) {
        // Returns a proxy that turns each WebServices method call into a request on the client
        // above.
        return retrofit.create(WebServices.class);

    }

    /**
     * These four methods expose implementations through their interfaces, so callers depend only
     * on ApiHelper, PreferencesHelper, DBHelper and DataManager.
     */
    @Singleton
    @Provides
    ApiHelper provideApiHelper(AppApi appApi) {
        return appApi;
    }

    @Provides
    @Singleton
    PreferencesHelper providePreferenceHelper(AppPreferences appPreferences) {
        return appPreferences;
    }

    @Singleton
    @Provides
    DBHelper provideDbHelper(AppDB appDB) {
        return appDB;
    }

    @Provides
    @Singleton
    DataManager provideDataManager(DataRepository dataRepository) {
        return dataRepository;
    }
}
