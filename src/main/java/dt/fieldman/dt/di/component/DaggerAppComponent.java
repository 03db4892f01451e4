/*
 * Implements AppComponent. The builder takes an AppModule, and initialize wraps each module
 * factory in a memoizing provider. Each getter then returns that provider's single cached
 * instance. Only the online check calls the module directly, and it does so every time; injecting
 * App does nothing. Build it with builder().appModule(module).build().
 */
package dt.fieldman.dt.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import dt.commons.utils.LocationPoller;
import dt.fieldman.dt.App;
import dt.fieldman.dt.di.module.AppModule;
import dt.fieldman.dt.di.module.AppModule_GetApiServiceFactory;
import dt.fieldman.dt.di.module.AppModule_GetLocationPollerFactory;
import dt.fieldman.dt.di.module.AppModule_ProvideAppContextFactory;
import dt.fieldman.dt.di.module.AppModule_ProvideAppFactory;
import dt.fieldman.dt.di.module.AppModule_ProvideIsOnlineFactory;
import dt.fieldman.dt.di.module.AppModule_ProvideSharedPrefsFactory;
import dt.fieldman.dt.di.module.AppModule_ProvideUserSessionFactory;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.utils.UserSession;

import javax.inject.Provider;

/**
 * Dagger implementation of {@link AppComponent}.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each provider field holds a DoubleCheck wrapper. Its factory runs once on the first get, and
     * later calls return that same object, even across threads.
     */
    private Provider<Context> provideAppContextProvider;
    private Provider<App> provideAppProvider;
    private Provider<AppApiService> getApiServiceProvider;
    private Provider<LocationPoller> getLocationPollerProvider;
    private Provider<SharedPreferences> provideSharedPrefsProvider;
    private Provider<UserSession> provideUserSessionProvider;
    /**
     * Kept for isOnline, which does not go through any provider field.
     */
    private final AppModule appModule;

    private DaggerAppComponent(Builder builder) {
        this.appModule = builder.appModule;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Context getContext() {
        return provideAppContextProvider.get();
    }

    @Override
    public void inject(App app) {
        // Not implemented since empty.
    }

    /**
     * Order matters here. The context provider must be assigned before the user-session line,
     * which receives it; swapping the two would pass a still-null field into that factory.
     */
    private void initialize(final Builder builder) {
        this.provideAppContextProvider = DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(builder.appModule));
        this.provideAppProvider = DoubleCheck.provider(AppModule_ProvideAppFactory.create(builder.appModule));
        this.getApiServiceProvider = DoubleCheck.provider(AppModule_GetApiServiceFactory.create(builder.appModule));
        this.getLocationPollerProvider = DoubleCheck.provider(AppModule_GetLocationPollerFactory.create(builder.appModule));
        this.provideSharedPrefsProvider = DoubleCheck.provider(AppModule_ProvideSharedPrefsFactory.create(builder.appModule));
        // The user session is built from the module plus the shared context provider, so it
        // receives the same context instance that getContext returns.
        this.provideUserSessionProvider = DoubleCheck.provider(AppModule_ProvideUserSessionFactory.create(builder.appModule, provideAppContextProvider));
    }

    @Override
    public App getApp() {
        return provideAppProvider.get();
    }

    @Override
    public AppApiService getAppApiService() {
        return getApiServiceProvider.get();
    }

    @Override
    public LocationPoller getLocationPoller() {
        return getLocationPollerProvider.get();
    }

    @Override
    public SharedPreferences getSharedPreferences() {
        return provideSharedPrefsProvider.get();
    }

    @Override
    public boolean isOnline() {
        // Not memoized: the module method runs on every call, so each caller gets a fresh answer.
        return AppModule_ProvideIsOnlineFactory.provideIsOnline(appModule);
    }

    @Override
    public UserSession getUserSession() {
        return provideUserSessionProvider.get();
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        /**
         * A null module is rejected here with an exception, before build is reached.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Fails if appModule was never called, so a component never exists without its module.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            return new DaggerAppComponent(this);
        }
    }

}
