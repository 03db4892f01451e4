/*
 * Exposes the app-wide objects built by AppModule so that ActivityComponent can depend on them.
 */
package dt.fieldman.dt.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Component;

import dt.commons.utils.LocationPoller;
import dt.fieldman.dt.App;
import dt.fieldman.dt.di.module.AppModule;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.utils.UserSession;

import javax.inject.Singleton;

/**
 * Component interface of Dagger for giving/dispatching instances to client.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    Context getContext();

    App getApp();

    AppApiService getAppApiService();

    LocationPoller getLocationPoller();

    SharedPreferences getSharedPreferences();

    /**
     * Worked out again on each call rather than cached.
     */
    boolean isOnline();

    UserSession getUserSession();

    void inject(App app);

}
