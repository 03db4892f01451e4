/*
 * Requests reverse geocoding as soon as it is built: the constructor enqueues an asynchronous
 * Retrofit call to the configured URL and passes the outcome to the listener set with eventOn.
 */
package dt.fieldman.dt.utils;

import com.google.gson.JsonObject;

import dt.fieldman.dt.R;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.io.AppApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReverseGeocode {

    ReverseGeocodeResponse iResponse;

    public interface ReverseGeocodeResponse {
        void onGeocodeResponseSuccess(Response<JsonObject> response);
        void onGeocodeResponseFailed(Throwable t);
    }

    public ReverseGeocode(AppApiService apiService, AppComponent appComponent) {

        Call<JsonObject> call = apiService.GetReverseGeoCode(appComponent.getContext().getString(R.string.reverse_geocode_url));

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                // Retrofit calls onResponse for any HTTP reply, error statuses included, so the
                // success handler must check the response; both callbacks need eventOn to have
                // been called first, or iResponse is null.
                iResponse.onGeocodeResponseSuccess(response);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                iResponse.onGeocodeResponseFailed(t);
            }
        });
    }


    public void eventOn(ReverseGeocodeResponse iResponse){
        this.iResponse = iResponse;
    }
}
