/*
 * Shows the maintenance history of the vehicle stored in the user session as a vertical
 * RecyclerView list. On setup it asks the presenter for the history, but only when a server, a
 * customer and a vehicle are all stored. The presenter answers through fillMaintainanace, and
 * progress is shown through the host activity's wait dialog.
 */
package dt.fieldman.dt.fragments;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import dt.commons.utils.RuntimePermissionUtils;
import dt.commons.utils.ToastUtils;
import dt.commons.views.TypeFacedAutoCompleteTextView;
import dt.fieldman.dt.R;
import dt.fieldman.dt.activity.BaseActivity;
import dt.fieldman.dt.adapters.MaintananceDetailsDataListAdapter;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.di.component.DaggerActivityComponent;
import dt.fieldman.dt.di.module.ActivityModule;
import dt.fieldman.dt.model.VehicleMaintainHistory;
import dt.fieldman.dt.presenter.VehicleMaintananceHistoryPresenter;
import dt.fieldman.dt.view.IVehicleMaintananceHistoryView;

import java.util.List;

import javax.inject.Inject;

/**
 * The progress methods cast getActivity() to BaseActivity, so the host must be one.
 */
public class VehicleMaintainanceFragment extends BaseFragment implements IVehicleMaintananceHistoryView {

    @Inject
    VehicleMaintananceHistoryPresenter mPresenter;

    @BindView(R.id.listServerDetails)
    RecyclerView recyclerView;

    /**
     * Rebuilt on each fillMaintainanace call and not created until the first result arrives.
     */
    MaintananceDetailsDataListAdapter mAdapter;

    public VehicleMaintainanceFragment() {
        // Required empty public constructor
    }

    public static VehicleMaintainanceFragment newInstance() {
        VehicleMaintainanceFragment fragment = new VehicleMaintainanceFragment();
        return fragment;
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

    private void clearVehicleRelatedData() {
        getUserSession().setSelectedVehicle(null);
    }

    private void clearCustomerRelatedData() {
        getUserSession().setSelectedCustomer(null);
        getUserSession().setSelectedVehicle(null);
    }

    private boolean shouldPersistData(TypeFacedAutoCompleteTextView view) {
        return (view.getTag() != null && ((boolean)view.getTag()));
    }

    private void bindViewWithValues() {

    }

    private void setInitialValues() {
        // If any of the three choices is missing, no request is made and the list is left without
        // an adapter.
        if (getUserSession().getSelectedServer() != null && getUserSession().getSelectedCustomer() !=  null && getUserSession().getSelectedVehicle() != null ) {
            getPresenter().getMaintainanceDetails(getUserSession().getSelectedServer(), getUserSession().getSelectedCustomer(),getUserSession().getSelectedVehicle());
        }
    }

    /**
     * A new adapter and layout manager are set on each call, so each result replaces the previous
     * list instead of being added to it.
     */
    private void displaylistView(List<VehicleMaintainHistory> histories) {
        mAdapter = new MaintananceDetailsDataListAdapter(histories,getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_vehicle_maintainance_history_id;
    }

    @Override
    protected void injectFragment(AppComponent appComponent) {
        // Builds an activity component around this fragment and injects mPresenter into it.
        DaggerActivityComponent.builder().appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected VehicleMaintananceHistoryPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showMessage(String msg) {
        // Messages are dropped once the fragment is detached, because a toast needs an activity to
        // show in.
        if (getActivity() != null)
         ToastUtils.showShortMessage(msg, getActivity());
    }

    @Override
    public void showProgressDialog() {
        // Without a host activity there is no wait dialog to show, and the cast below needs one.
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
    public void fillMaintainanace(List<VehicleMaintainHistory> maintainanceHistories) {
        displaylistView(maintainanceHistories);
    }

    /**
     * Checks the camera permission and requests it when it is missing.
     * @return true if the permission is already granted
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean isPermissionsGraded() {
        if (!RuntimePermissionUtils.checkPermissionsGranted(getActivity(),
                new String[] {android.Manifest.permission.CAMERA})) {
            RuntimePermissionUtils.requestPermissions(getActivity(), new String[]
                            {android.Manifest.permission.CAMERA},
                    324);
            return false;
        }
        return true;
    }
}
