package dt.fieldman.dt.fragments;

import android.Manifest;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import dt.commons.utils.GConvert;
import dt.commons.utils.GenUtils;
import dt.commons.utils.RuntimePermissionUtils;
import dt.commons.utils.ToastUtils;
import dt.commons.utils.Validate;
import dt.commons.views.TypeFacedAutoCompleteTextView;
import dt.commons.views.TypeFacedEditText;
import dt.fieldman.dt.R;
import dt.fieldman.dt.activity.StartOperationActivity;
import dt.fieldman.dt.adapters.CommonAutoCompleteAdapter;
import dt.fieldman.dt.adapters.DeviceDetailsListAdapter;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.di.component.DaggerActivityComponent;
import dt.fieldman.dt.di.module.ActivityModule;
import dt.fieldman.dt.dialogs.NFCScannerDialogFragment;
import dt.fieldman.dt.dialogs.QRCodeScannerDialogFragment;
import dt.fieldman.dt.enums.MessageType;
import dt.fieldman.dt.model.DeviceStatusDetails;
import dt.fieldman.dt.model.DeviceTypes;
import dt.fieldman.dt.model.MessageEvent;
import dt.fieldman.dt.presenter.DeviceStatusPresenter;
import dt.fieldman.dt.view.IDeviceStatus;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <h><DeviceStatusFragment/h2>
 * <p>
 * This class is used for the DeviceStatus Fragment.
 * All the user interactions and display of data
 * in DeviceStatus screen is implemented here.
 * </p>
 */
public class DeviceStatusFragment extends BaseFragment implements IDeviceStatus {

  //region View Variable Declaration
  @BindView(R.id.actDevicesTypes)
  TypeFacedAutoCompleteTextView actDevicesTypes;
  @BindView(R.id.edtDeviceId)
  TypeFacedEditText edtDeviceId;
  @BindView(R.id.listDeviceDetails)
  RecyclerView listDeviceDetails;
  //endregion

  //region Private Variable Declarations
  boolean isNfcForDeviceSelected = false;
  DeviceDetailsListAdapter deviceListAdapter;
  //endregion

  //region Inject Variable Declarations
  @Inject
  DeviceStatusPresenter mPresenter;
  //endregion

  //region Class Variable
  private DeviceTypes selectedDeviceType;
  //endregion

  //region Class Constructor
  public DeviceStatusFragment() {
    deviceListAdapter = new DeviceDetailsListAdapter(getContext());
  }

  public static DeviceStatusFragment newInstance() {
    return new DeviceStatusFragment();
  }
  //endregion

  //region Override Methods

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registered in onStart and unregistered in onStop, so NFC events arrive only while the
    // fragment is visible. The two calls must stay paired, because EventBus throws when an object
    // is registered twice.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Order matters: the list adapter is attached before the device-type dropdown is filled.
   */
  @Override
  protected void initViewsAndListeners() {
    setInitialValues();
    initEvents();
    bindViewWithValues();
  }



  /**
   * Runs on the main thread. NFC data is taken only after this fragment opened its NFC scanner.
   * The flag is cleared first, so one tag read triggers one lookup.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(MessageEvent event) {
    if (event.messageType == MessageType.NfcDataReceived && isNfcForDeviceSelected) {
      isNfcForDeviceSelected = false;
      onNfcReceivedForDevice(event.message, false);
    }
  }

  /**
   * Assign all the variables and values
   */
  private void setInitialValues() {
    listDeviceDetails.setAdapter(deviceListAdapter);
  }

  private void initEvents() {
  }

  /**
   * Set all the values to view and Bind View
   */
  private void bindViewWithValues() {
    // Creating adapter for spinner
    if (!Validate.isEmpty(getUserSession().getLoggedInUser().DeviceTypes)) {
      actDevicesTypes.setAdapter(new CommonAutoCompleteAdapter(getActivity(),
          R.layout.spinner_row_common, getUserSession().getLoggedInUser().DeviceTypes));
      actDevicesTypes.setOnItemClickListener((parent, view, position, id) -> {
        // Only picking an item sets the type; typed text that matches no item leaves the previous
        // selection in place.
        selectedDeviceType = (DeviceTypes) parent.getItemAtPosition(position);
        GenUtils.hideSoftKeyboard(getActivity());
      });
    }
  }

  /**
   * This method is used to inject the required fragment
   * @param appComponent : AppComponent of the application
   */
  @Override
  protected void injectFragment(AppComponent appComponent) {
    DaggerActivityComponent.builder().appComponent(appComponent)
        .activityModule(new ActivityModule(this)).build().inject(this);
  }

  @Override
  public int getLayout() {
    return R.layout.fragment_device_status;
  }

  @Override
  protected DeviceStatusPresenter getPresenter() {
    return mPresenter;
  }

  //endregion

  //region Other Methods

  @Override
  public void showMessage(String Message) {
    if (getActivity() != null)
      ToastUtils.showShortMessage(Message, getActivity());

  }

  /**
   * Show Progress Dialog in StartOperationActivity
   */
  @Override
  public void showProgressDialog() {
    // The cast assumes the host is StartOperationActivity; any other host throws
    // ClassCastException.
    if (getActivity() == null)
      return;
    StartOperationActivity mActivity = (StartOperationActivity) getActivity();
    mActivity.showProgressDialog();
  }

  /**
   * Hide Progress Dialog in StartOperationActivity
   */
  @Override
  public void hideProgressDialog() {
    if (getActivity() == null)
      return;
    StartOperationActivity mActivity = (StartOperationActivity) getActivity();
    mActivity.hideProgressDialog();
  }

  /**
   * Validates all fields in layout whether empty or not
   * @return : Returns true if all fields have valid data else false
   */
  private boolean validateAllFields() {
    // The type is checked before the id, so only the first missing field is reported.
    if (selectedDeviceType == null) {
      showMessage(getString(R.string.message_empty_device_type));
      return false;
    } else if (Validate.isEmpty(edtDeviceId)) {
      showMessage(getString(R.string.message_empty_device_id));
      return false;
    }
    return true;
  }

  /**
   * The scanners need only the type, because the device id comes from the scanned value.
   */
  private boolean validateForDeviceTypeDropDown() {
    if (selectedDeviceType == null) {
      showMessage(getString(R.string.message_empty_device_type));
      return false;
    }
    return true;
  }

  //endregion

  //region Permission Methods

  /**
   * Gets the permission results of the device
   * @return : Returns true if the permission is granted else false
   */
  @TargetApi(Build.VERSION_CODES.M)
  private boolean isPermissionsGranted() {
    // When the camera permission is not yet granted, this asks for it and returns false. Nothing
    // opens on this tap; the user has to tap again after granting.
    if (!RuntimePermissionUtils.checkPermissionsGranted(getActivity(), new String[]{Manifest.permission.CAMERA})) {
      RuntimePermissionUtils.requestPermissions(getActivity(), new String[]{
          Manifest.permission.CAMERA}, 324);
      return false;
    } else {
      return true;
    }
  }
  //endregion

  //region Interaction Methods
  private void getDeviceDetails() {
    // Requires a non-null selectedDeviceType, which validateAllFields guarantees before this is
    // called.
    getPresenter().getDevicesById(selectedDeviceType.DeviceTypeUno, edtDeviceId.getText().toString(), false);
  }
  //endregion

  //region QR Code Methods
  private void showQRCodeScannerForDevice(boolean scanForMatrixValue) {
    if (isPermissionsGranted()) {
      QRCodeScannerDialogFragment scannerDialogFragment = QRCodeScannerDialogFragment.getInstance(getString(R.string.title_scan_device));
      scannerDialogFragment.setOnReceived((qrCode, format) -> {
        // The scan result can arrive after the fragment has been detached, so it is dropped then.
        if (getActivity() == null)
          return;
        processQRForDevice(qrCode, scanForMatrixValue);
      });
      if (getFragmentManager()!=null)
      scannerDialogFragment.show(getFragmentManager(), getClassTag());
    }
  }

  /**
   * Splits a scan such as "12||ABC" into type 12 and id "ABC". An empty first part sends type 0.
   * Without "||", or with nothing after it ("12||" splits to just ["12"]), the whole string is
   * used as the id under the selected type. If no type is selected, nothing is sent.
   */
  private void processQRForDevice(String str, boolean fetchOnlyMatrixValue) {
    if (Validate.isEmpty(str))
      return;
    // Scanned value of the form "<deviceTypeUno>||<deviceId>"
    if (str.contains("\\|\\|".replace("\\", "")) && str.split("\\|\\|").length > 1) {
      String strSubFirst = str.split("\\|\\|")[0];
      String strSubSecond = str.split("\\|\\|")[1];
      getPresenter().getDevicesById(!Validate.isEmpty(strSubFirst) ? GConvert.ToInt(strSubFirst) : 0, strSubSecond, fetchOnlyMatrixValue);
    } else {
      // Call service for getting device status
      if (selectedDeviceType != null) {
        getPresenter().getDevicesById(selectedDeviceType.DeviceTypeUno, str, fetchOnlyMatrixValue);
      }
    }
  }
  //endregion

  //region NFC Tag Methods
  private void showNfcScannerForDevice() {
    showMessage("Place device close to NfcTag");
    if (isPermissionsGranted()) {
      NFCScannerDialogFragment scannerDialogFragment = NFCScannerDialogFragment.getInstance(getString(R.string.title_scan_device));
      // The flag is set before the dialog opens, so onEvent accepts the next NFC event.
      isNfcForDeviceSelected = true;
      if (getFragmentManager()!=null)
      scannerDialogFragment.show(getFragmentManager(), getClassTag());
    }
  }

  /**
   * Follows the same "type||id" rules as processQRForDevice, and first toasts the part before "||"
   * (the whole value when there is none).
   */
  public void onNfcReceivedForDevice(String scanValue, boolean fetchOnlyMatrixValue) {
    if (getActivity() == null)
      return;
    if (!Validate.isEmpty(scanValue)) {
      String[] strArray = scanValue.split("\\|\\|");
      if (!Validate.isEmpty(strArray)) {
        showMessage(strArray[0]);
      }
      // Scanned value of the form "<deviceTypeUno>||<deviceId>"
      if (scanValue.contains("\\|\\|".replace("\\", "")) && scanValue.split("\\|\\|").length > 1) {
          String strSubFirst = scanValue.split("\\|\\|")[0];
          String strSubSecond = scanValue.split("\\|\\|")[1];
          getPresenter().getDevicesById(!Validate.isEmpty(strSubFirst) ? GConvert.ToInt(strSubFirst) : 0, strSubSecond, fetchOnlyMatrixValue);
      } else {
        // Call service for getting device status
        if (selectedDeviceType != null) {
          getPresenter().getDevicesById(selectedDeviceType.DeviceTypeUno, scanValue, fetchOnlyMatrixValue);
        }
      }
    }
  }


  /**
   * This method is executed when any of the views are clicked
   * @param view : View clicked
   */
  @OnClick({R.id.btnStartDeviceStatus, R.id.imgDeviceNFCScanner, R.id.imgDeviceQRCodeScanner, R.id.ImgDeviceRefresh})
  public void onClick(View view) {
    // Clicks that land after the fragment is detached are ignored.
    if (getActivity() == null)
      return;
    GenUtils.hideSoftKeyboard(getActivity(), view.getWindowToken());
    switch (view.getId()) {
      case R.id.btnStartDeviceStatus:
        if (validateAllFields()) {
          getDeviceDetails();
        }
        break;
      case R.id.imgDeviceNFCScanner:
        if (validateForDeviceTypeDropDown()) {
          showNfcScannerForDevice();
        }
        break;
      case R.id.imgDeviceQRCodeScanner:
        if (validateForDeviceTypeDropDown()) {
          showQRCodeScannerForDevice(false);
        }
        break;
    }
  }
  //endregion


  @Override
  public void deviceDetail(List<DeviceStatusDetails> deviceList) {
    // Each result replaces the adapter's items rather than appending to them.
    deviceListAdapter.updateItems(deviceList);
  }


}
