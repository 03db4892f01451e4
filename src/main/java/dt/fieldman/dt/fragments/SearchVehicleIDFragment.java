/*
 * Lets a user look up a vehicle by a typed or QR-scanned ID, pick it from the returned list, and
 * go on to maintenance with the matching server, customer and vehicle stored in the user session.
 * A start tap checks the ID and asks the presenter for vehicle details. fillVehiclesDetailsList
 * then shows them in a RecyclerView whose adapter is given this fragment. A picked vehicle is
 * matched by page ID to one of the logged-in user's ApplicationMainPageDetails entries, and
 * customers are requested for that entry. fillCustomer then looks for the customer whose company
 * number equals the vehicle's. selectedVehicle and mainPageDetails carry state between these
 * steps, and if either is null when customers arrive, nothing is stored and the screen does not
 * change.
 */
package dt.fieldman.dt.fragments;

import android.Manifest;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import dt.commons.utils.GenUtils;
import dt.commons.utils.RuntimePermissionUtils;
import dt.commons.utils.ToastUtils;
import dt.commons.utils.Validate;
import dt.commons.views.TypeFacedAutoCompleteTextView;
import dt.commons.views.TypeFacedEditText;
import dt.fieldman.dt.R;
import dt.fieldman.dt.activity.BaseActivity;
import dt.fieldman.dt.activity.StartOperationActivity;
import dt.fieldman.dt.adapters.VehicleDetailsDataListAdapter;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.di.component.DaggerActivityComponent;
import dt.fieldman.dt.di.module.ActivityModule;
import dt.fieldman.dt.dialogs.QRCodeScannerDialogFragment;
import dt.fieldman.dt.model.ApplicationMainPageDetails;
import dt.fieldman.dt.model.Customer;
import dt.fieldman.dt.model.Vehicle;
import dt.fieldman.dt.presenter.SearchVehicleIdPresenter;
import dt.fieldman.dt.view.ISearchVehicleIDView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The presenter drives this fragment through the ISearchVehicleIDView callbacks below; most of
 * them return early when getActivity() is null, because a detached fragment has no activity for
 * toasts or dialogs.
 */
public class SearchVehicleIDFragment extends BaseFragment implements ISearchVehicleIDView {

    /**
     * Set by injectFragment and null until then, so getPresenter and the click handler rely on
     * injection having run first.
     */
    @Inject
    SearchVehicleIdPresenter mPresenter;
    /**
     * Rows shown in the RecyclerView; fillVehiclesDetailsList points this at the presenter's list
     * rather than copying into it.
     */
    private List<Vehicle> VehicleList= new ArrayList<>();
    @BindView(R.id.edtVehicles)
    TypeFacedEditText edtVehicles;
    /**
     * Set by selectedVehicle() and read when customers arrive, to match a customer by company
     * number.
     */
    private Vehicle selectedVehicle = null;
    /**
     * Reset to null on every pick and filled only when a page ID matches; navigation needs it
     * non-null.
     */
    private ApplicationMainPageDetails mainPageDetails = null;
    @BindView(R.id.listServerDetails)
    RecyclerView recyclerView;
    VehicleDetailsDataListAdapter mAdapter;


    public static  SearchVehicleIDFragment newInstance() {
        return new SearchVehicleIDFragment();
    }

    @Override
    protected void injectFragment(AppComponent appComponent) {
        // Builds an activity-level component with this fragment passed to ActivityModule, then
        // fills mPresenter.
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected SearchVehicleIdPresenter getPresenter() {
        return mPresenter;
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_search_vehicle_id;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initViewsAndListeners() {
        setInitialValues();
        bindViewWithValues();
    }

    @Override
    public void showMessage(String message) {
        // Presenter results can arrive after the fragment has left its activity, and the toast
        // needs the activity as its context.
        if (getActivity() == null)
            return;
        ToastUtils.showShortMessage(message, getActivity());
    }

    @Override
    public void showProgressDialog() {
        // The host is cast to BaseActivity, so hosting this fragment in any other activity throws
        // ClassCastException.
        if (getActivity() == null)
            return;
        ((BaseActivity) getActivity()).showWaitDialog();
    }

    @Override
    public void hideProgressDialog() {
        if (getActivity() == null)
            return;

        ((BaseActivity) getActivity()).hideWaitDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void fillVehicles(List<Vehicle> vehicles) {
        if (getActivity() == null){

        }
    }

    @Override
    public void fillCustomer(List<Customer> customers) {
        if (getActivity() == null)
            return;
        if (!Validate.isEmpty(customers)) {
            // Find the customer from the list.
            findCustomerfromCustomerList(customers);
        } else {
            ToastUtils.showShortMessage(getString(R.string.message_No_valid_customers), getActivity());
        }
    }

    @Override
    public void fillVehiclesDetailsList(List<Vehicle> vehiclePagedResult) {
        // Empties the old list object, then takes the presenter's list as is and rebuilds the
        // adapter around it.
        VehicleList.clear();
        VehicleList = vehiclePagedResult;
        displaylistView();
    }

    @Override
    public void onMaintenanceSuccess() {
        if (getActivity() == null)
            return;
        ToastUtils.showShortMessage(getString(R.string.message_success_submit), getActivity());
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean isPermissionsGraded() {
        // If the camera permission is missing it is requested and false is returned, so this tap
        // does not open the scanner.
        if(!RuntimePermissionUtils.checkPermissionsGranted(getActivity(), new String[]{Manifest.permission.CAMERA})) {
            RuntimePermissionUtils.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 324);
            return false;
        }
        return true;
    }

    private void showQRCodeScannerForVehicle() {
        if (isPermissionsGraded()) {
            QRCodeScannerDialogFragment qrCodeScannerDialogFragment = QRCodeScannerDialogFragment.getInstance(getString(R.string.title_scan_vehicle));
            // Only the scanned text is used; the scan type is ignored.
            qrCodeScannerDialogFragment.setOnReceived((result, type) -> {
                // Analyse scanned text
                processQRForVehicle(result);
            });

            // The dialog is shown only while a fragment manager is available, tagged with
            // getClassTag().
            if (getFragmentManager() != null)
                qrCodeScannerDialogFragment.show(getFragmentManager(), getClassTag());

        }
    }

    private void processQRForVehicle(String result) {
        if (getActivity() == null)
            return;
        // The pipes are escaped because split takes a regex, where a bare | means alternation. For
        // example "V42||A||B" splits to ["V42","A","B"] and the field gets "V42", while text
        // without "||" is kept whole as the ID. If Validate reports the text or the array empty,
        // the no-QR message is shown instead.
        if (!Validate.isEmpty(result)) {
            // Scanned data is separated by '||' double pipes.
            String[] scanResultAfterSplit = result.split("\\|\\|");
            // The first index should always be the vehicle ID
            if (!Validate.isEmpty(scanResultAfterSplit)) {
                edtVehicles.setText(scanResultAfterSplit[0]);
                return;
            }
        }
        showMessage(getString(R.string.message_no_QR_code));
    }

    @OnClick({
            R.id.btnStartMaintenance,
            R.id.imgVehicleQRCodeScanner
    })
    public void onClick(View view) {
        if (getActivity() == null)
            return;
        // The soft keyboard is closed for both buttons before dispatching on the view ID.
        GenUtils.hideSoftKeyboard(getActivity(), view.getWindowToken());
        switch (view.getId()) {
            case R.id.btnStartMaintenance:
                // Only a non-empty ID reaches the presenter, and it is sent exactly as typed,
                // without trimming.
                if (validateAllFields()) {
                    mPresenter.getVehicleDetails(edtVehicles.getText().toString());
                }
                break;
            case R.id.imgVehicleQRCodeScanner:
                showQRCodeScannerForVehicle();
                break;
        }
    }

    private void bindViewWithValues() {

    }

    private boolean validateAllFields() {
        // On failure a toast is shown and the search is not started.
        if (Validate.isEmpty(edtVehicles)) {
            showMessage(getString(R.string.message_empty_vehicle_id));
            return false;
        }

        return true;
    }

    private void setInitialValues() {

    }

    /**
     * The adapter built in displaylistView is handed this fragment; this method stores the pick
     * and starts the server and customer lookup.
     */
    public void selectedVehicle(Vehicle vehicle) {
        selectedVehicle = vehicle;
        searchApplicationMainPageDetailsAndCustomer();
    }

    private void searchApplicationMainPageDetailsAndCustomer() {
        // Cleared first so an entry from an earlier pick does not survive when nothing matches the
        // new vehicle.
        this.mainPageDetails = null;
        // The first entry whose ApplicationMainPageID equals the vehicle's wins. selectedVehicle
        // must be non-null whenever the list has entries, since the loop dereferences it. When
        // there is no match or the list is empty, nothing is requested and no message is shown.
        if (!Validate.isEmpty(getPresenter().getLoggedInUser().ApplicationMainPageDetails)) {
            for (int i=0;i<getPresenter().getLoggedInUser().ApplicationMainPageDetails.size();i++) {
                if (getPresenter().getLoggedInUser().ApplicationMainPageDetails.get(i).ApplicationMainPageID == selectedVehicle.getApplicationMainPageID()) {
                    this.mainPageDetails = getPresenter().getLoggedInUser().ApplicationMainPageDetails.get(i);
                    break;
                }
            }
            if (mainPageDetails != null) {
                mPresenter.getCustomer(mainPageDetails);
            }
        }
    }

    private void findCustomerfromCustomerList(List<Customer> customers) {
        Customer customer = null;
        if (selectedVehicle != null) {
            // Find the customer
            for (Customer item : customers) {
                // The first customer whose ApplicationServerCompanyUno equals the vehicle's
                // company number is taken, and later matches are ignored.
                if (item.ApplicationServerCompanyUno == selectedVehicle.getCompanyUno()) {
                    customer = item;
                    break;
                }
            }

            if (customer == null) {
                ToastUtils.showShortMessage(getString(R.string.message_No_valid_customers), getActivity());
            }

            // All three selections are written to the session before the fragment is replaced. The
            // cast requires a StartOperationActivity host.
            if (customer != null && mainPageDetails != null) {
                getUserSession().setSelectedServer(mainPageDetails);
                getUserSession().setSelectedCustomer(customer);
                getUserSession().setSelectedVehicle(selectedVehicle);
                //Go to application
                ((StartOperationActivity) getActivity()).replaceFragment(MaintenanceFragment.newInstance(), false);
            }
        }
    }

    private void onVehicleRefresh() {
        // The server is checked before the customer, so when both are missing only the server
        // message appears.
        if ((getUserSession().getSelectedServer())==null) {
            ToastUtils.showShortMessage(getString(R.string.message_empty_server), getActivity());
            return;
        } else if ((getUserSession().getSelectedCustomer()) == null) {
            ToastUtils.showShortMessage(getString(R.string.message_empty_customer), getActivity());
            return;
        }
        getPresenter().getVehicles(getUserSession().getSelectedCustomer(),getUserSession().getSelectedServer());
    }

    // Refresh the customer list based on the selected server.
    private void onCustomerRefresh() {
        if ((getUserSession().getSelectedServer())==null){
            ToastUtils.showShortMessage(getString(R.string.message_empty_server), getActivity());
            return;
        }

        mPresenter.getCustomer(getUserSession().getSelectedServer());

    }

    private void clearCustomerRelatedData() {
        // Clearing the customer also drops the selected vehicle and the typed ID.
        getUserSession().setSelectedCustomer(null);
        getUserSession().setSelectedVehicle(null);
        edtVehicles.setText("");
    }

    private void clearVehicleRelatedData() {
        getUserSession().setSelectedVehicle(null);
    }

    private boolean shouldPersistData(TypeFacedAutoCompleteTextView view) {
        // The tag is read as a Boolean flag. A null tag means false, and a tag of any other type
        // makes the cast throw ClassCastException.
        return view.getTag() == null ? false : (boolean) view.getTag();
    }

    private void displaylistView()
    {
        // Every call creates a new adapter and layout manager; the adapter gets the list, the
        // session's selected vehicle and this fragment.
        mAdapter = new VehicleDetailsDataListAdapter(VehicleList, getActivity(),getUserSession().getSelectedVehicle(),this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
    }
}
