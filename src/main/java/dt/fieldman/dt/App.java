package dt.fieldman.dt;

import android.app.Application;
import android.content.Context;

import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.di.component.DaggerAppComponent;
import dt.fieldman.dt.di.module.AppModule;

/**
 * The application: builds the app-wide Dagger component that every screen takes its
 * session, API service and location poller from.
 */
public class App extends Application {

    private AppComponent component;

    /**
     * The App behind any context of this application.
     */
    public static App from(Context context) {
        // The cast holds because this class is the application class, and getApplicationContext of
        // any of its contexts returns it.
        return (App) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The component is built here, before any activity is created, so screens can fetch it
        // from their own onCreate.
        component = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        component.inject(this);
    }

    public AppComponent getComponent() {
        return component;
    }
}
