/*
 * Full-screen dialog that builds a list of devices, each one a device type from the logged-in
 * user's vehicle amenities plus a serial number. The serial can be typed, or both values can be
 * filled from a scanned QR code. Each added entry goes into the user session's added-devices list,
 * and the RecyclerView adapter is built over that same list, so adding an entry only needs a
 * notifyDataSetChanged. The initViewsAndListeners override fills the autocomplete and the list
 * before wiring events. Submit hands the session list to the ActionPicker set through
 * setOnItemClickListener and then closes the dialog.
 */
package dt.fieldman.dt.dialogs;

import android.Manifest;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import dt.commons.utils.GConvert;
import dt.commons.utils.GenUtils;
import dt.commons.utils.RuntimePermissionUtils;
import dt.commons.utils.ToastUtils;
import dt.commons.utils.Validate;
import dt.commons.views.TypeFacedAutoCompleteTextView;
import dt.commons.views.TypeFacedEditText;
import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;
import dt.fieldman.dt.activity.StartOperationActivity;
import dt.fieldman.dt.adapters.AddedVehicleAmenitiesListAdapter;
import dt.fieldman.dt.adapters.CommonAutoCompleteAdapter;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.di.component.DaggerActivityComponent;
import dt.fieldman.dt.di.module.ActivityModule;
import dt.fieldman.dt.interfaces.ActionPicker;
import dt.fieldman.dt.model.NewVehicleAmenities;
import dt.fieldman.dt.model.VehicleAmenities;
import dt.fieldman.dt.presenter.AddDeviceDialogPresenter;
import dt.fieldman.dt.utils.FilterUtils;
import dt.fieldman.dt.utils.Toolbar;
import dt.fieldman.dt.view.IAddDeviceDialogView;

import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the IAddDeviceDialogView for the injected presenter; the progress methods cast the
 * host activity to StartOperationActivity, so that must be the host.
 */
public class AddDeviceDialogFragment extends BaseDialogFragment implements IAddDeviceDialogView
{
    /**
     * Package-private so the members injector can assign it during injectFragment.
     */
    @Inject
    AddDeviceDialogPresenter mPresenter;
    @BindView(R.id.actVehicleAmenities)
    TypeFacedAutoCompleteTextView actVehicleAmenities;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.txtEmptyList)
    TypeFacedTextView txtEmptyList;
    @BindView(R.id.edtSerialNumber)
    TypeFacedEditText edtSerialNumber;
    @BindView(R.id.toolbar)
    Toolbar tooBar;

    /**
     * Receives the added-devices list on Submit; while it is null, Submit does nothing and the
     * dialog stays open.
     */
    protected ActionPicker mOnClickListener;
    /**
     * Set only by picking a suggestion or by a matching QR code, never by typing alone; reset to
     * null after each add, so every entry needs a fresh choice.
     */
    private VehicleAmenities selectedDeviceType;

    Unbinder unbinder;

    /**
     * The full-screen style is set on the new instance so it is already in place when the dialog
     * is shown.
     */
    public static AddDeviceDialogFragment newInstance() {
        AddDeviceDialogFragment fragment = new AddDeviceDialogFragment();
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFullScreen);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViewsAndListeners()
    {
        // setInitialContent must run first because it creates mAdapter, which the Add button later
        // notifies.
        setInitialContent();
        initEvents();
        bindViewWithValues();
    }

    public void setOnItemClickListener(@Nullable ActionPicker actionPicker )
    {
        mOnClickListener = actionPicker;
    }

    private void setInitialContent()
    {
        tooBar.setTitle(getString(R.string.title_add_device));

        // Suggestions come from the logged-in user's amenities; when that list is empty the field
        // gets no adapter and offers no suggestions.
        List<VehicleAmenities> vehicleAmenities = getUserSession().getLoggedInUser().VehicleAmenities;
        if (!Validate.isEmpty(vehicleAmenities)) {
            actVehicleAmenities.setAdapter(new CommonAutoCompleteAdapter(getActivity(), R.layout.autocomplete_common_row, vehicleAmenities));
        }
        setListAdapter();
    }

    private void initEvents() {

        tooBar.setOnMenuClickListener(this::dismiss);

        // The item is read from the adapter by position, so it is the filtered entry the user
        // actually tapped.
        actVehicleAmenities.setOnItemClickListener((parent, itemView, position, id) -> {
            selectedDeviceType = (VehicleAmenities) parent.getItemAtPosition(position);
            GenUtils.hideSoftKeyboard(getActivity());
        });

        actVehicleAmenities.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence  charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    AddedVehicleAmenitiesListAdapter mAdapter;
    /**
     * Shows either the list or the empty label, depending on whether the session already holds
     * devices, and creates the adapter only on the first call. The observer registered below flips
     * the two views on every later notifyDataSetChanged: after the first add, the count goes from
     * 0 to 1 and the list replaces the empty label.
     */
    private void setListAdapter()
    {

        if(!Validate.isEmpty(getUserSession().getAddedDevices()))
        {
            txtEmptyList.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        else
        {
            txtEmptyList.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }

        if (mAdapter == null) {
            mAdapter = new AddedVehicleAmenitiesListAdapter(getUserSession().getAddedDevices(), getActivity());
            listView.setLayoutManager(new LinearLayoutManager(getActivity()));
            listView.setAdapter(mAdapter);
        }
        mAdapter.notifyDataSetChanged();

        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged()
            {
                int itemCount = mAdapter.getItemCount();
                if(itemCount <1)
                {
                    listView.setVisibility(View.GONE);
                    txtEmptyList.setVisibility(View.VISIBLE);
                }
                else {
                    listView.setVisibility(View.VISIBLE);
                    txtEmptyList.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Callers run isAllFieldsAreValid first, so both the type and the serial are set here. The
     * notify call also triggers the empty-state observer. Both inputs and the selection are then
     * cleared, so the next add needs a new type and serial.
     */
    private void addItem() {
        NewVehicleAmenities newVehicleAmenitiesObj = new NewVehicleAmenities();
        newVehicleAmenitiesObj.vehicleAmenities = selectedDeviceType;
        newVehicleAmenitiesObj.DeviceSerialNumber = edtSerialNumber.getText().toString();
        getUserSession().getAddedDevices().add(newVehicleAmenitiesObj);
        mAdapter.notifyDataSetChanged();
        edtSerialNumber.setText("");
        actVehicleAmenities.setText("");
        selectedDeviceType = null;
        GenUtils.hideSoftKeyboard(getActivity());
    }

    // Show QR code scanner
    private void showQRCodeScanner() {
        // When camera permission is missing, this requests it and returns; the scanner opens later
        // from onRequestPermissionsResult if the grant succeeds.
        if (!isPermissionsGraded()) return;

        QRCodeScannerDialogFragment qrCodeScannerDialogFragment = QRCodeScannerDialogFragment.getInstance(getString(R.string.title_add_device));
        // A result that arrives after the fragment has left its activity is ignored.
        qrCodeScannerDialogFragment.setOnReceived((content, format) -> {
            if (getActivity() != null) {
                processDeviceQR(content);
            }
        });
        if(getFragmentManager() != null) {
            qrCodeScannerDialogFragment.show(getFragmentManager(), getClassTag());
        }
    }

    // Process the qr code content receive from the scanner
    private void processDeviceQR(String qrCodeContent) {

        if (getActivity() == null)
            return;

        // Empty content is dropped silently, with no invalid-QR message.
        if (!Validate.isEmpty(qrCodeContent)) {

            // The payload is a type id and a serial separated by a double pipe, escaped because
            // split takes a regex. "12||ABC" gives type 12 and serial ABC. "1||A||B" uses only A
            // as the serial. "12||" splits to one part, since trailing empty strings are removed,
            // so it gets the invalid message.
            String regex = "\\|\\|";
            String[] parts = qrCodeContent.split(regex);
            if (qrCodeContent.contains(regex.replace("\\", "")) && parts.length > 1) {

                String deviceTypeId = parts[0];
                String deviceSerialNumber = parts[1];

                // set device serial number
                edtSerialNumber.setText(deviceSerialNumber);

                // set device type acc to qr Code
                VehicleAmenities vehicleAmenitiesType = FilterUtils.getVehicleAmenitiesType(GConvert.ToInt(deviceTypeId), getUserSession().getLoggedInUser().VehicleAmenities);

                // The serial is set even when no amenity matches the id; in that case the earlier
                // selection and its text stay unchanged.
                if (vehicleAmenitiesType != null) {
                    selectedDeviceType = vehicleAmenitiesType;
                    actVehicleAmenities.setText(selectedDeviceType.VehicleAmenitiesForName);
                }
            } else {
                showMessage(getActivity().getString(R.string.message_invalid_qr_device));
            }
        }
    }

    // Check permission requirement for enabling camera
    @TargetApi(Build.VERSION_CODES.M)
    private boolean isPermissionsGraded() {
        // The request code 324 must match the check in onRequestPermissionsResult.
        boolean permissionsGraded = RuntimePermissionUtils.checkPermissionsGranted(getActivity(), new String[]{Manifest.permission.CAMERA});
        if (!permissionsGraded) {
            RuntimePermissionUtils.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 324);
            permissionsGraded = false;
        }
        return permissionsGraded;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // On a grant, showQRCodeScanner runs again and re-checks the permission before opening the
        // scanner.
        if (requestCode == 324) {
            if (RuntimePermissionUtils.verifyPermissions(grantResults)) {
                showQRCodeScanner();
            } else {
                ToastUtils.showShortMessage(getString(R.string.message_allow_requested_permissions_to_proceed), getActivity());
            }
        }
    }

    @Override
    protected void injectFragment(AppComponent appComponent)
    {
        // Builds the component with this fragment passed to ActivityModule, then fills mPresenter.
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected AddDeviceDialogPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.dialog_add_devices;
    }

    @Override
    public void showMessage(String message)
    {
        if (getActivity() == null)
            return;

        ToastUtils.showShortMessage(message, getActivity());
    }

    @Override
    public void showProgressDialog()
    {
        // The cast assumes the host is a StartOperationActivity; any other host throws
        // ClassCastException.
        if (getActivity() == null)
            return;
        
        ((StartOperationActivity) getActivity()).showWaitDialog();
    }

    @Override
    public void hideProgressDialog()
    {
        if (getActivity() == null)
            return;

        if(getActivity() != null) {
            ((StartOperationActivity) getActivity()).hideWaitDialog();
        }
    }

    @OnClick({R.id.btnAddDevices, R.id.btnSubmit, R.id.imgQRCodeScanner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Add only appends when validation passes; Submit passes getAddedDevices() to the
            // listener and then dismisses.
            case R.id.btnAddDevices:

                if(isAllFieldsAreValid())
                    addItem();
                break;
            case R.id.btnSubmit:
                if(mOnClickListener != null)
                {
                    mOnClickListener.onPicked(getUserSession().getAddedDevices());
                    getDialog().dismiss();
                }
                break;
            case R.id.imgQRCodeScanner:
                showQRCodeScanner();
                break;
        }
    }

    /**
     * The serial is checked first, so when both fields are missing only the serial message
     * appears.
     */
    private boolean isAllFieldsAreValid() {
        if(Validate.isEmpty(edtSerialNumber))
        {
            showMessage(getString(R.string.message_empty_serial_number));
            return false;
        }

        if(selectedDeviceType == null)
        {
            showMessage(getString(R.string.message_empty_device_type));
            return false;
        }
        return true;
    }

    private void bindViewWithValues()
    {

    }


}
