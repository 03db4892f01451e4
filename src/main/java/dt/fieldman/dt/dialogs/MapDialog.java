/*
 * Shows a full-screen Google map with one vehicle marker for the device status given to
 * newInstance. newInstance stores the status and vehicle in static fields, so the most recent call
 * decides what any MapDialog displays. initViewsAndListeners sets the title, then finds or adds a
 * SupportMapFragment in the map container and requests the map asynchronously, and finally wires
 * the close action. Once onMapReady delivers the map, the info window adapter is set, the marker
 * is added and the camera zooms to it. The remaining overrides hand BaseDialogFragment the layout,
 * presenter and injection.
 */
package dt.fieldman.dt.dialogs;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import dt.commons.utils.ImageUtils;
import dt.commons.utils.ToastUtils;
import dt.fieldman.dt.R;
import dt.fieldman.dt.adapters.CommonMarkerAdapter;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.di.component.DaggerActivityComponent;
import dt.fieldman.dt.di.module.ActivityModule;
import dt.fieldman.dt.model.DeviceStatus;
import dt.fieldman.dt.model.Vehicle;
import dt.fieldman.dt.presenter.MapPresenter;
import dt.fieldman.dt.utils.Toolbar;
import dt.fieldman.dt.view.IMapView;

import javax.inject.Inject;

public class MapDialog extends BaseDialogFragment implements IMapView, OnMapReadyCallback {
    //region Variables

    public static DeviceStatus selectedDeviceStatus;
    public static Vehicle selectedVehicle;
    SupportMapFragment googleMapFragment;
    private GoogleMap mMap;
    //endregion
    //region Inject Dependency
    @Inject
    MapPresenter mapPresenter;
    //endregion
    //region Bind Views
    @BindView(R.id.toolbar)
    Toolbar tooBar;
    //endregion

    public static MapDialog newInstance(DeviceStatus selectedPoint, Vehicle selectedVehicle) {
        // These fields are class-wide, not per instance, so a later newInstance call replaces what
        // an already created MapDialog reads when its map becomes ready.
        MapDialog.selectedDeviceStatus = selectedPoint;
        MapDialog.selectedVehicle = selectedVehicle;
        MapDialog mapDialog = new MapDialog();
        mapDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFullScreen);
        return mapDialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    //region Override Methods
    @Override
    protected void initViewsAndListeners() {
        setInitialContent();
        bindViewWithValues();
        initEvents();
    }
    //endregion

    //region Private Methods

    private void initEvents() {

        tooBar.setOnMenuClickListener(this::dismiss);
    }

    private void setInitialContent() {
        tooBar.setTitle(getString(R.string.title_location));
        setUpMapView();
    }

    private void setUpMapView() {
        // Reuses a map fragment already held by the child manager, such as one restored after
        // recreation. A new one is created and added only when none exists, so two maps are never
        // stacked in the container.
        googleMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (googleMapFragment == null) {
            googleMapFragment = SupportMapFragment.newInstance();
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.map, googleMapFragment);
            // commit runs later, but getMapAsync below may be called on the new fragment at once;
            // the callback fires only when the map is ready.
            fragmentTransaction.commit();
        }

        googleMapFragment.getMapAsync(this);
    }

    //endregion

    @Override
    protected MapPresenter getPresenter() {
        return mapPresenter;
    }

    @Override
    protected void injectFragment(AppComponent appComponent) {
        // Builds a component from the app component and an ActivityModule wrapping this dialog,
        // then fills the @Inject field mapPresenter through it.
        DaggerActivityComponent
                .builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(String message) {
        // Showing a toast needs the activity as context, so messages that arrive after the dialog
        // is detached are dropped.
        if (getActivity() != null) {
            ToastUtils.showShortMessage(message, getActivity());
        }
    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showProgressDialog() {

    }

    private void bindViewWithValues() {


    }

    @Override
    public int getFragmentLayout() {
        return R.layout.dialog_map;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // The custom info window adapter is only installed while attached; otherwise markers keep
        // the map's default info window.
        if (getActivity() != null) {
            mMap.setInfoWindowAdapter(new CommonMarkerAdapter(getActivity().getLayoutInflater()));
        }

        addMarker();

    }

    private void addMarker() {

        // With no selected status, no marker is added and the camera stays at the map's default
        // position.
        if (selectedDeviceStatus != null) {

            LatLng latLng = new LatLng(selectedDeviceStatus.Latitude, selectedDeviceStatus.Longitude);

            // The marker drawable is scaled to 40 by 40 through ImageUtils.resizeBitMap before
            // being turned into a marker icon.
            BitmapDescriptor resizedMarker = BitmapDescriptorFactory.fromBitmap(ImageUtils.resizeBitMap(R.drawable.marker_vehicle, 40, 40, getActivity()));

            Marker eventMarker = mMap.addMarker(new MarkerOptions().icon(resizedMarker).position(latLng));
            // Tagging the marker with the status lets any code holding the marker get the status
            // back with getTag().
            eventMarker.setTag(selectedDeviceStatus);

            zoomToLocation(latLng);
        }
    }

    private void zoomToLocation(LatLng latLng) {
        // Guards against a null map, although this method is reached only from addMarker inside
        // onMapReady.
        if (latLng != null && mMap != null) {
            // Zoom level 15 on the Maps scale, where higher numbers are closer; animateCamera
            // moves there smoothly instead of jumping.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 15);
            mMap.animateCamera(cameraUpdate);
        }


    }
}
