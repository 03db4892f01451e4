/*
 * Lets the user pick a company and then one of its vehicles, by typing into two autocomplete
 * fields, tapping a suggestion or scanning a vehicle QR code, and then opens the vehicle status
 * screen. Choices are kept in the shared user session. The injected presenter loads companies for
 * the selected server and vehicles for a company, and hands the lists back through fillCompanies
 * and fillVehicles. Each field's tag tells its text watcher whether the next change came from
 * code, which keeps selections, or from the user, which drops the vehicle selection. The host
 * activity is cast to StartOperationActivity for progress dialogs, the plate number and
 * navigation, so it must be one.
 */
package dt.fieldman.dt.fragments;

import android.Manifest;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.OnClick;

import dt.commons.utils.GConvert;
import dt.commons.utils.GenUtils;
import dt.commons.utils.RuntimePermissionUtils;
import dt.commons.utils.ToastUtils;
import dt.commons.utils.Validate;
import dt.commons.views.TypeFacedAutoCompleteTextView;
import dt.fieldman.dt.R;
import dt.fieldman.dt.activity.StartOperationActivity;
import dt.fieldman.dt.adapters.CommonAutoCompleteAdapter;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.di.component.DaggerActivityComponent;
import dt.fieldman.dt.di.module.ActivityModule;
import dt.fieldman.dt.dialogs.QRCodeScannerDialogFragment;
import dt.fieldman.dt.enums.VehicleStatus;
import dt.fieldman.dt.model.Company;
import dt.fieldman.dt.model.Vehicle;
import dt.fieldman.dt.presenter.DOTVehicleStatusPresenter;
import dt.fieldman.dt.view.IDOTVehicleStatus;

import java.util.List;

import javax.inject.Inject;

public class DOTVehicleStatusFragment extends BaseFragment implements IDOTVehicleStatus {
    @Inject
    DOTVehicleStatusPresenter mPresenter;


    public static DOTVehicleStatusFragment newInstance() {
        return new DOTVehicleStatusFragment();
    }


    @BindView(R.id.actCompany)
    TypeFacedAutoCompleteTextView actCompany;

    @BindView(R.id.actVehicles)
    TypeFacedAutoCompleteTextView actVehicles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Text set by code is settled now (restored views included): the user's next edit clears the related selections
        actCompany.setTag(false);
        actVehicles.setTag(false);
    }

    @Override
    protected void initViewsAndListeners() {
        // setInitialValues runs before initEvents, so the watchers are not yet attached when the
        // saved names are written; the true tags set there stay until the first watcher run or
        // onResume resets them.
        setInitialValues();
        initEvents();
        bindViewWithValues();
    }

    private void initEvents() {

        actCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // A true tag means code wrote the text, so the vehicle choice stays; a false or
                // null tag means a user edit, which empties the vehicle suggestions, text and
                // session vehicle. The selected company in the session is left unchanged.
                if (!shouldPersistData(actCompany)) {
                    clearCompanyRelatedData();
                }
                // Reset after every change so only one code-driven setText is shielded; the next
                // keystroke clears again.
                actCompany.setTag(false);
            }
        });

        actVehicles.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any user edit of the vehicle text drops the session vehicle, so a half-typed
                // name never counts as a selection; the setText("") in clearCompanyRelatedData
                // also lands here with a false tag.
                if (!shouldPersistData(actVehicles)) {
                    clearVehicleRelatedData();
                }
                actVehicles.setTag(false);
            }
        });

        // Picking a suggestion rewrites the text first, which with a false tag runs
        // clearCompanyRelatedData; this handler then stores the company and requests its vehicles,
        // so vehicles of the previous company do not survive.
        actCompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                GenUtils.hideSoftKeyboard(getActivity());

                Company mCompany = (Company) adapterView.getItemAtPosition(position);
                getUserSession().setSelectedCompany(mCompany);

                // Without a selected server no request is made; the company is still stored and
                // the vehicle field stays empty until a refresh.
                if (getUserSession().getSelectedServer() != null) {
                    getPresenter().getVehicles(mCompany, getUserSession().getSelectedServer(), VehicleStatus.AllVehicles.getValue());
                }
            }
        });

        // As with companies, the text replacement has already cleared the session vehicle; this
        // sets it to the tapped item and passes its name to the activity as the plate number.
        actVehicles.setOnItemClickListener((adapterView, view, position, l) -> {
            GenUtils.hideSoftKeyboard(getActivity());

            //get Selected vehicle.
            Vehicle mVehicle = (Vehicle) adapterView.getItemAtPosition(position);
            getUserSession().setSelectedVehicle(mVehicle);

            if (getActivity() != null) {
                ((StartOperationActivity) getActivity()).setPlateNumber(mVehicle.VehicleName);
            }
        });
    }

    private boolean shouldPersistData(TypeFacedAutoCompleteTextView actTextView) {
        // A missing tag counts as false, so an untagged field treats every change as a user edit;
        // the cast unboxes the Boolean stored by setTag.
        return actTextView.getTag() != null && (boolean) actTextView.getTag();
    }

    private void setInitialValues() {
        setPreSelectedItem();
    }

    /**
     * Display selected company and vehicle.
     */
    private void setPreSelectedItem() {
        // The vehicle branch below casts getActivity(), so a detached fragment skips the whole
        // step.
        if (getActivity() == null) {
            return;
        }

        // Vehicles need both a server and a company; the tag is set just before setText so the
        // company text does not wipe the stored vehicle.
        if (getUserSession().getSelectedServer() != null && getUserSession().getSelectedCompany() != null) {
            getPresenter().getVehicles(getUserSession().getSelectedCompany(), getUserSession().getSelectedServer(), VehicleStatus.AllVehicles.getValue());
            actCompany.setTag(true);
            actCompany.setText(getUserSession().getSelectedCompany().CompanyName);
        }

        // This is independent of the company branch, so a stored vehicle is shown even when no
        // server is selected.
        if (getUserSession().getSelectedVehicle() != null) {
            actVehicles.setTag(true);
            actVehicles.setText(getUserSession().getSelectedVehicle().VehicleName);
            ((StartOperationActivity) getActivity()).setPlateNumber(getUserSession().getSelectedVehicle().VehicleName);
        }
    }


    private void clearCompanyRelatedData() {
        getUserSession().setSelectedVehicle(null);
        // Dropping the adapter removes old suggestions, so a vehicle of the previous company
        // cannot be picked before fillVehicles runs again.
        actVehicles.setAdapter(null);
        actVehicles.setText("");
    }

    private void clearVehicleRelatedData() {
        getUserSession().setSelectedVehicle(null);
    }

    private void bindViewWithValues() {
        // Companies are requested for whatever server the session holds after getDOTServers() has
        // run; its return value is not checked here.
        getDOTServers();

        getPresenter().getCompanies(getUserSession().getSelectedServer());
    }


    @Override
    protected void injectFragment(AppComponent mAppComponent) {
        DaggerActivityComponent.builder().appComponent(mAppComponent).activityModule(new ActivityModule(this)).build().inject(this);
    }


    @Override
    protected DOTVehicleStatusPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showMessage(String msg) {
        if (getActivity() != null) {
            ToastUtils.showShortMessage(msg, getActivity());
        }
    }

    @Override
    public void showProgressDialog() {
        if (getActivity() == null) {
            return;
        }

        ((StartOperationActivity) getActivity()).showProgressDialog();
    }

    @Override
    public void hideProgressDialog() {
        if (getActivity() == null) {
            return;
        }
        ((StartOperationActivity) getActivity()).hideProgressDialog();
    }

    @Override
    public void fillVehicles(List<Vehicle> mVehiclesList) {
        if (getActivity() == null) {
            return;
        }

        // A null or empty list leaves the previous adapter in place; only a non-empty list
        // replaces it.
        if (!Validate.isEmpty(mVehiclesList)) {
            CommonAutoCompleteAdapter mVehiclesAdapter = new CommonAutoCompleteAdapter(getActivity(), R.layout.spinner_row_common, mVehiclesList);
            actVehicles.setAdapter(mVehiclesAdapter);
        }
    }

    @Override
    public void fillCompanies(List<?> mCompanyList) {
        // Unlike fillVehicles, an empty list still replaces the adapter, so old company
        // suggestions disappear.
        CommonAutoCompleteAdapter mCompanyAdapter = new CommonAutoCompleteAdapter(getActivity(), R.layout.spinner_row_common, mCompanyList);
        actCompany.setAdapter(mCompanyAdapter);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_dot_vehicle_status;
    }

    /**
     * Server, company and vehicle are checked in that order and only the first gap is reported;
     * with neither a company nor a vehicle, only the company message appears.
     */
    private boolean validateAllFields() {


        // A missing server fails only when getDOTServers() returns false; on true the check moves
        // on to the company.
        if (getUserSession().getSelectedServer() == null) {
            if (!getDOTServers()) {
                showMessage(getString(R.string.message_select_Server));
                return false;
            }
        }

        // Check for company.
        if (getUserSession().getSelectedCompany() == null) {
            showMessage(getString(R.string.message_select_company));
            return false;
        }

        //Check for vehicle.
        if (getUserSession().getSelectedVehicle() == null) {
            showMessage(getString(R.string.message_select_vehicle));
            return false;
        }


        return true;
    }

    /**
     * Same checks as validateAllFields without the vehicle, because the scanner is one way of
     * choosing that vehicle.
     */
    private boolean validateForVehicleDropDown() {


        if (getUserSession().getSelectedServer() == null) {
            if (!getDOTServers()) {
                showMessage(getString(R.string.message_select_Server));
                return false;
            }
        }

        // Check for company.
        if (getUserSession().getSelectedCompany() == null) {
            showMessage(getString(R.string.message_select_company));
            return false;
        }


        return true;
    }

    /**
     * Check application permissions on Marshmallows.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean isPermissionsGraded() {
        // When the camera permission is missing this asks for it and returns false, so the scanner
        // is not opened on that tap.
        if (!RuntimePermissionUtils.checkPermissionsGranted(getActivity(), new String[]{Manifest.permission.CAMERA})) {
            RuntimePermissionUtils.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CAMERA},
                    324);
            return false;
        }
        return true;
    }


    /**
     * For QR Code Scanner.
     * Show Scanner for Vehicle
     */
    private void showQRCodeScannerForVehicle() {

        if (!isPermissionsGraded()) {
            return;
        }

        // The scanned value is matched only against vehicles already loaded into actVehicles;
        // nothing new is fetched.
        QRCodeScannerDialogFragment mQRCodeScanner = QRCodeScannerDialogFragment.getInstance(getString(R.string.title_scan_vehicle));
        mQRCodeScanner.setOnReceived((scanValue, format) -> {
            processQRForVehicle(scanValue);
        });
        if (getFragmentManager() != null) {
            // Without a fragment manager the dialog is not shown and no message appears.
            mQRCodeScanner.show(getFragmentManager(), getClassTag());
        }
    }

    private void processQRForVehicle(String scanValue) {

        if (getActivity() == null) {
            return;
        }

        int vehicleId = 0;

        //Extract Vehicle ID from QR code string.
        if (!Validate.isEmpty(scanValue)) {
            // The text is split on the literal "||" and the first piece becomes the id: "42||x"
            // gives ["42", "x"], then GConvert.ToInt("42").
            String[] splitArray = scanValue.split("\\|\\|");
            if (!Validate.isEmpty(splitArray)) {
                vehicleId = GConvert.ToInt(splitArray[0]);
            }
        }


        // An id of 0, which is also what remains for empty text, is treated as an unreadable code.
        if (vehicleId != 0) {
            //Store this vehicle as the current selected vehicle.
            boolean blnFound = false;

            if (actVehicles.getAdapter() != null && actVehicles.getAdapter().getCount() > 0) {

                // Every entry is compared with no early exit, so if two entries share a VehicleUno
                // the last one ends up selected.
                for (int i = 0; i < actVehicles.getAdapter().getCount(); i++) {
                    Vehicle mCurrentVehicle = (Vehicle) actVehicles.getAdapter().getItem(i);

                    if (mCurrentVehicle.VehicleUno == vehicleId) {
                        getUserSession().setSelectedVehicle(mCurrentVehicle);

                        // An entry with an empty name is still stored in the session but leaves
                        // the field and plate number unchanged; the true tag keeps the watcher
                        // from clearing the selection just made.
                        if (!Validate.isEmpty(mCurrentVehicle.VehicleName)) {
                            actVehicles.setTag(true);
                            actVehicles.setText(mCurrentVehicle.VehicleName);
                            ((StartOperationActivity) getActivity()).setPlateNumber(mCurrentVehicle.VehicleName);
                        }

                        blnFound = true;
                    }
                }

                // The same invalid-code message covers three cases: no matching entry, no loaded
                // vehicles, and an id of 0.
                if (!blnFound) {
                    showMessage(getString(R.string.message_invalid_qr_vehicle));
                }
            } else {
                showMessage(getString(R.string.message_invalid_qr_vehicle));
            }

        } else {
            showMessage(getString(R.string.message_invalid_qr_vehicle));
        }
    }

    private void onVehicleRefresh() {
        // Uses the same checks as validateForVehicleDropDown, but reports a missing server with
        // message_empty_server and reloads vehicles instead of opening the scanner.
        if (getUserSession().getSelectedServer() == null) {
            if (!getDOTServers()) {
                ToastUtils.showShortMessage(getString(R.string.message_empty_server), getActivity());
                return;
            }
        }

        // Check for company.
        if (getUserSession().getSelectedCompany() == null) {
            ToastUtils.showShortMessage(getString(R.string.message_select_company), getActivity());
            return;
        }
        getPresenter().getVehicles(getUserSession().getSelectedCompany(), getUserSession().getSelectedServer(), VehicleStatus.AllVehicles.getValue());
    }

    private void onCompanyRefresh() {
        // Unlike the vehicle refresh, getDOTServers() runs on every company refresh, not only when
        // no server is selected.
        if (!getDOTServers()) {
            ToastUtils.showShortMessage(getString(R.string.message_empty_server), getActivity());
            return;
        }

        getPresenter().getCompanies(getUserSession().getSelectedServer());
    }

    @OnClick({R.id.btnStartVehicleStatus, R.id.ImgVehicleRefresh, R.id.imgCompanyRefresh, R.id.imgVehicleQRCodeScanner})
    public void onClick(View view) {

        // Every branch needs the activity, so clicks arriving after the fragment has detached are
        // ignored.
        if (getActivity() == null) {
            return;
        }

        GenUtils.hideSoftKeyboard(getActivity(), view.getWindowToken());

        switch (view.getId()) {
            case R.id.btnStartVehicleStatus:
                // Only a complete server, company and vehicle selection moves on to
                // DisplayVehicleStatusFragment; otherwise the first missing item is shown in a
                // toast.
                if (validateAllFields()) {
                    ((StartOperationActivity) getActivity()).replaceFragment(DisplayVehicleStatusFragment.newInstance(), true);
                }
                break;
            case R.id.ImgVehicleRefresh:
                onVehicleRefresh();
                break;
            case R.id.imgCompanyRefresh:
                onCompanyRefresh();
                break;
            case R.id.imgVehicleQRCodeScanner:
                if (validateForVehicleDropDown()) {
                    showQRCodeScannerForVehicle();
                }
                break;
        }
    }

}
