/*
 * Builds the application-wide services once, in the constructor, and hands them out through Dagger
 * @Provides methods. These are private SharedPreferences, a Gson limited to @Expose fields that
 * also writes nulls, and a Retrofit AppApiService over an OkHttp client with header, logging and
 * Stetho interceptors and the platform's default trust store. It also builds a LocationPoller and
 * a ConnectivityManager. Most providers just return these prebuilt fields. provideUserSession
 * constructs a UserSession over the shared preferences, and provideIsOnline queries the network on
 * each call.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import dt.commons.utils.LocationPoller;
import dt.fieldman.dt.App;
import dt.fieldman.dt.BuildConfig;
import dt.fieldman.dt.R;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.io.HeaderInterceptor;
import dt.fieldman.dt.utils.UserSession;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class AppModule {

    private final App mApp;
    private UserSession userSession;
    Gson gson;
    SharedPreferences sharedPreferences;

    private AppApiService appApiService;
    private AppApiService reverseGeoCodeApi;
    private ConnectivityManager cm;
    private LocationPoller locationPoller;

    public AppModule(App application) {
        mApp = application;
        // The preferences file is named after the app_name string resource, so changing that
        // resource makes the app read a different preferences file.
        sharedPreferences = mApp.getSharedPreferences(mApp.getString(R.string.app_name), Context.MODE_PRIVATE);
        // Fields without @Expose are skipped when reading and writing JSON, and null fields are
        // written out instead of dropped. This one instance feeds both Retrofit converters and
        // provideGson.
        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeNulls().create();
        // getOkHttpClient rethrows any TLS setup failure as a RuntimeException, so such an error
        // aborts construction of this module.
        OkHttpClient okHttpClient = getOkHttpClient(mApp, new HeaderInterceptor(mApp));
        // The base URL comes from the base_url resource, and the RxJava call adapter lets
        // AppApiService methods return RxJava types.
        appApiService = new Retrofit.Builder()
                .baseUrl(mApp.getString(R.string.base_url))
                .client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(AppApiService.class);

        // This second AppApiService targets reverse_geocode_url through a plain OkHttpClient. That
        // client has none of the interceptors, timeouts or trust setup above, and no RxJava
        // adapter is registered.
        reverseGeoCodeApi = new Retrofit.Builder()
                .baseUrl(mApp.getString(R.string.reverse_geocode_url))
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(AppApiService.class);

        locationPoller = new LocationPoller(mApp);
        // Kept for provideIsOnline, which reads the active network from it on every call.
        cm = (ConnectivityManager) mApp.getSystemService(Context.CONNECTIVITY_SERVICE);
    }



    @Provides
    @Singleton
    SharedPreferences provideSharedPrefs() {
        return sharedPreferences;
    }

    @Provides
    @Singleton
    AppApiService getApiService() {
        return this.appApiService;
    }

    @Provides
    @Singleton
    LocationPoller getLocationPoller() {
        return locationPoller;
    }

    @Provides
    @Singleton
    Context provideAppContext() {
        return mApp;
    }

    @Provides
    @Singleton
    App provideApp() {
        return mApp;
    }

    @Provides
    @Singleton
    UserSession provideUserSession(Context context) {    //dagger supplies the context from provideAppContext()
        return new UserSession(sharedPreferences, context);
    }

    /**
     * Unscoped, so each injection re-checks connectivity. It returns false when there is no active
     * network (null), and true only when that network is connected or connecting.
     */
    @Provides
    boolean provideIsOnline() {
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return gson;
    }

    private static OkHttpClient getOkHttpClient(App app, HeaderInterceptor headerInterceptor) {
        try {
            // platform default trust store
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new java.security.SecureRandom());
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // Full request and response bodies are logged only in debug builds. In release builds
            // this interceptor logs nothing.
            logging.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Application interceptors run in the order added, so logging sees each request after
            // the header interceptor has handled it. Stetho, as a network interceptor, sees the
            // request as sent on the connection.
            builder.addInterceptor(headerInterceptor).addInterceptor(logging)
                    .connectTimeout(80, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addNetworkInterceptor(new StethoInterceptor());
            // This pairs the socket factory with the first trust manager from the same factory
            // used to initialise the SSLContext. If that entry is not an X509TrustManager, the
            // ClassCastException is rethrown below as a RuntimeException.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager)trustManagers[0]);
            return builder.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


}
