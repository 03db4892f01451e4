/*
 * OkHttp interceptor that attaches an Authorization header to each outgoing request, taking the
 * key from the logged-in user's session or, before login, from a string resource.
 */
package dt.fieldman.dt.io;

import androidx.annotation.NonNull;

import dt.commons.utils.Validate;
import dt.fieldman.dt.App;
import dt.fieldman.dt.R;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Header Interceptor to put auth key into request header
 */

public class HeaderInterceptor implements Interceptor {

    App mApp;

    public HeaderInterceptor(App app) {
        mApp = app;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request original = chain.request();

        String authKey;

        // Prefers the session user's AuthKey; the resource value is the fallback only when nobody
        // is logged in.
        if(mApp.getComponent().getUserSession().getLoggedInUser() != null) {
            authKey = mApp.getComponent().getUserSession().getLoggedInUser().AuthKey;
        } else {
            authKey = mApp.getBaseContext().getString(R.string.authorization_key);
        }

        // An empty key sends the request without the header instead of an empty Authorization
        // value.
        if (!Validate.isEmpty(authKey)) {
            original = original.newBuilder()
                    .addHeader("Authorization", authKey)
                    .build();
        }

        return chain.proceed(original);
    }
}
