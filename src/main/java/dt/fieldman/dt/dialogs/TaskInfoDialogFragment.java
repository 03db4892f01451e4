/*
 * Shows a full-screen dialog listing the session's selected server, customer, vehicle, device and
 * RFID, each in a row that is shown only when that selection exists. injectFragment builds a
 * component that fills mPresenter, and the fragment acts as the presenter's IInfoView: it shows
 * messages as toasts and routes wait-dialog calls to the host activity. The OK button closes the
 * dialog.
 */
package dt.fieldman.dt.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import dt.commons.utils.ToastUtils;
import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;
import dt.fieldman.dt.activity.StartOperationActivity;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.di.component.DaggerActivityComponent;
import dt.fieldman.dt.di.module.ActivityModule;
import dt.fieldman.dt.presenter.InfoDialogPresenter;
import dt.fieldman.dt.view.IInfoView;

import javax.inject.Inject;

public class TaskInfoDialogFragment extends BaseDialogFragment implements IInfoView {

    /**
     * Set by injectFragment; getPresenter returns null until that injection has run.
     */
    @Inject InfoDialogPresenter mPresenter;

    @BindView(R.id.txtServer)             TypeFacedTextView txtServer;
    @BindView(R.id.txtCustomer)           TypeFacedTextView txtCustomer;
    @BindView(R.id.txtVehicle)            TypeFacedTextView txtVehicle;
    @BindView(R.id.txtDeviceID)           TypeFacedTextView txtDeviceID;
    @BindView(R.id.txtRFID)               TypeFacedTextView txtRFID;
    @BindView(R.id.layoutServer)          LinearLayout layoutServer;
    @BindView(R.id.layoutCustomer)        LinearLayout layoutCustomer;
    @BindView(R.id.layoutVehicle)         LinearLayout layoutVehicle;
    @BindView(R.id.layoutDeviceId)        LinearLayout layoutDeviceId;
    @BindView(R.id.layoutRFID)            LinearLayout layoutRFID;

    /**
     * The full-screen theme is applied here because DialogFragment reads its style only before
     * building its dialog. No arguments are passed, so all displayed data comes from the user
     * session.
     */
    public static TaskInfoDialogFragment newInstance() {

        TaskInfoDialogFragment fragment = new TaskInfoDialogFragment();
        fragment.setStyle(STYLE_NORMAL, R.style.DialogFullScreen);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViewsAndListeners() {
        setInitialValues();
        initEvents();
        bindViewWithValues();
    }

    /**
     * Each of the five selections is handled the same way. A non-null object makes its row VISIBLE
     * and writes one of its fields into the label. A null object sets the row to GONE, so it takes
     * no space, and clears the label so no earlier text remains. Example: with a vehicle selected
     * but no RFID, the vehicle row shows VehicleName and the RFID row collapses.
     */
    private void setInitialValues() {
        if (getUserSession().getSelectedServer() != null) {
            layoutServer.setVisibility(View.VISIBLE);
            txtServer.setText(getUserSession().getSelectedServer().ApplicationServerName);
        }
        else {
            layoutServer.setVisibility(View.GONE);
            txtServer.setText("");
        }

        if (getUserSession().getSelectedCustomer() != null) {
            layoutCustomer.setVisibility(View.VISIBLE);
            txtCustomer.setText(getUserSession().getSelectedCustomer().CustomerName);
        }
        else {
            layoutCustomer.setVisibility(View.GONE);
            txtCustomer.setText("");
        }

        if (getUserSession().getSelectedVehicle() != null) {
            layoutVehicle.setVisibility(View.VISIBLE);
            txtVehicle.setText(getUserSession().getSelectedVehicle().VehicleName);
        }
        else {
            layoutVehicle.setVisibility(View.GONE);
            txtVehicle.setText("");
        }

        if (getUserSession().getSelectedDevice() != null) {
            layoutDeviceId.setVisibility(View.VISIBLE);
            txtDeviceID.setText(getUserSession().getSelectedDevice().DeviceId);
        }
        else {
            layoutDeviceId.setVisibility(View.GONE);
            txtDeviceID.setText("");
        }

        if (getUserSession().getSelectedRFID() != null) {
            layoutRFID.setVisibility(View.VISIBLE);
            // The RFID row reads the DeviceId field of the selected RFID object, the same field
            // name the device row uses.
            txtRFID.setText(getUserSession().getSelectedRFID().DeviceId);

        }
        else {
            layoutRFID.setVisibility(View.GONE);
            txtRFID.setText("");
        }
    }

    @Override
    protected void injectFragment(AppComponent component) {
        // Layers an activity-level component over the app component, with this fragment given to
        // ActivityModule, then injects mPresenter.
        DaggerActivityComponent.builder()
                .appComponent(component)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected InfoDialogPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showMessage(String message) {
        // getActivity() is null after the fragment detaches, so a message arriving then is dropped
        // rather than shown without a context.
        if (getActivity() != null) ToastUtils.showShortMessage(message, getActivity());
    }

    @Override
    public void showProgressDialog() {
        // The host activity must be a StartOperationActivity, because the wait dialog is shown
        // through it; a detached fragment skips the call.
        if (getActivity() != null) ((StartOperationActivity) getActivity()).showWaitDialog();
    }

    @Override
    public void hideProgressDialog() {
        if (getActivity() != null) ((StartOperationActivity) getActivity()).hideWaitDialog();
    }

    @OnClick({R.id.txtRFID, R.id.btOk})
    public void onViewClicked(View view) {
        // Only btOk has a case, and it dismisses the dialog.
        switch (view.getId()) {
            case R.id.btOk:
                dismiss();
                break;
        }
    }

    private void initEvents() {

    }

    private void bindViewWithValues() {

    }

    @Override
    public int getFragmentLayout() {
        return R.layout.dialog_task_information;
    }
}
