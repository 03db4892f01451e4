/*
 * Collects a DOT maintenance request one step at a time and stores each choice in the shared user
 * session, not in fragment fields. Setup fills the issue and solution spinners from the logged-in
 * user's Reasons and Solutions lists. It then requests companies for the selected server when
 * getDOTServers() returns true. fillCompanies and fillVehicles receive the lookup results. Picking
 * a company clears the chosen vehicle and requests that company's vehicles. The start button
 * validates the form, copies the spinner picks and remarks into the session, and pushes
 * ConfirmOperationFragment, which relies on those session values.
 */
package dt.fieldman.dt.fragments;

import android.view.View;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import dt.commons.utils.GenUtils;
import dt.commons.utils.ToastUtils;
import dt.commons.utils.Validate;
import dt.commons.views.TypeFacedAutoCompleteTextView;
import dt.commons.views.TypeFacedEditText;
import dt.fieldman.dt.R;
import dt.fieldman.dt.activity.StartOperationActivity;
import dt.fieldman.dt.adapters.CommonAutoCompleteAdapter;
import dt.fieldman.dt.adapters.CommonSpinnerAdapter;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.di.component.DaggerActivityComponent;
import dt.fieldman.dt.di.module.ActivityModule;
import dt.fieldman.dt.enums.Operation;
import dt.fieldman.dt.enums.VehicleStatus;
import dt.fieldman.dt.model.Company;
import dt.fieldman.dt.model.Reasons;
import dt.fieldman.dt.model.Vehicle;
import dt.fieldman.dt.presenter.DOTMaintenancePresenter;
import dt.fieldman.dt.view.IDOTMaintenanceView;

import java.util.List;

import javax.inject.Inject;

/**
 * DOT maintenance: company and vehicle, issue and solution with remarks, then the confirm page.
 */
public class DOTMaintenanceFragment extends BaseFragment implements IDOTMaintenanceView {

    /**
     * Company picker: fillCompanies sets its adapter, and its item click drives the vehicle
     * lookup.
     */
    @BindView(R.id.actCompany)
    TypeFacedAutoCompleteTextView actCompany;
    /**
     * Vehicle picker. It is emptied each time a company is picked and refilled only by
     * fillVehicles.
     */
    @BindView(R.id.actVehicles)
    TypeFacedAutoCompleteTextView actVehicles;
    /**
     * Issue choices. When the user's Reasons list is empty, no adapter is set, so getSelectedItem
     * returns null and validation stops at the issue check.
     */
    @BindView(R.id.spinnerIssues)
    Spinner spinnerIssues;
    @BindView(R.id.spinnerSolutions)
    Spinner spinnerSolutions;
    @BindView(R.id.edtRemarkForMaintenance)
    TypeFacedEditText edtRemarkForMaintenance;
    @BindView(R.id.edtRemarkForSolution)
    TypeFacedEditText edtRemarkForSolution;

    /**
     * getPresenter returns this field, so it stays null until injectFragment has run.
     */
    @Inject
    DOTMaintenancePresenter mPresenter;

    public static DOTMaintenanceFragment newInstance() {
        return new DOTMaintenanceFragment();
    }

    @Override
    protected void initViewsAndListeners() {
        // Both spinners are filled only when their source list is non-empty according to
        // Validate.isEmpty.
        if (!Validate.isEmpty(getPresenter().getLoggedInUser().Reasons)) {
            spinnerIssues.setAdapter(new CommonSpinnerAdapter(getActivity(), R.layout.spinner_row_common, getPresenter().getLoggedInUser().Reasons));
        }
        if (!Validate.isEmpty(getPresenter().getLoggedInUser().Solutions)) {
            spinnerSolutions.setAdapter(new CommonSpinnerAdapter(getActivity(), R.layout.spinner_row_common, getPresenter().getLoggedInUser().Solutions));
        }
        // The old vehicle is cleared from the session and from the text field before the new
        // fetch, so a vehicle of the previous company cannot reach validation.
        actCompany.setOnItemClickListener((parent, view, position, id) -> {
            GenUtils.hideSoftKeyboard(getActivity());
            Company company = (Company) parent.getItemAtPosition(position);
            getUserSession().setSelectedCompany(company);
            getUserSession().setSelectedVehicle(null);
            actVehicles.setAdapter(null);
            actVehicles.setText("");
            // Only vehicles with the VehiclesForMaintenance status value are requested, using the
            // server already in the session.
            getPresenter().getVehicles(company, getUserSession().getSelectedServer(), VehicleStatus.VehiclesForMaintenance.getValue());
        });
        actVehicles.setOnItemClickListener((parent, view, position, id) -> {
            GenUtils.hideSoftKeyboard(getActivity());
            Vehicle vehicle = (Vehicle) parent.getItemAtPosition(position);
            getUserSession().setSelectedVehicle(vehicle);
            // Also shows the plate in the host screen. The cast assumes the host is
            // StartOperationActivity.
            if (getActivity() != null) ((StartOperationActivity) getActivity()).setPlateNumber(vehicle.VehicleName);
        });
        // Companies load only when getDOTServers() returns true. Otherwise the company list stays
        // without an adapter.
        if (getDOTServers()) getPresenter().getCompanies(getUserSession().getSelectedServer());
    }

    @Override
    public void fillCompanies(List<?> companies) {
        // A result that arrives after the fragment has detached is dropped.
        if (getActivity() == null) return;
        actCompany.setAdapter(new CommonAutoCompleteAdapter(getActivity(), R.layout.spinner_row_common, companies));
    }

    @Override
    public void fillVehicles(List<Vehicle> vehicles) {
        // An empty list keeps the null adapter that the company click set, so the vehicle field
        // offers no suggestions.
        if (getActivity() == null || Validate.isEmpty(vehicles)) return;
        actVehicles.setAdapter(new CommonAutoCompleteAdapter(getActivity(), R.layout.spinner_row_common, vehicles));
    }

    @Override
    public void onMaintenanceSuccess() {
        if (getActivity() != null) showMessage(getString(R.string.message_success_submit));
    }

    @OnClick(R.id.btnStartMaintenance)
    public void onClick(View view) {
        // Nothing is submitted here. When every check passes, this screen is replaced by the
        // confirm screen for Operation.Maintenance.
        if (getActivity() == null) return;
        GenUtils.hideSoftKeyboard(getActivity(), view.getWindowToken());
        if (validateAllFields()) {
            ((StartOperationActivity) getActivity()).replaceFragment(ConfirmOperationFragment.newInstance(Operation.Maintenance), true);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast shows: server,
     * company, vehicle, issue, then solution. Remarks may be blank. Only after every check passes
     * are the four maintenance values written to the session, so a failed check leaves earlier
     * session values as they were.
     */
    private boolean validateAllFields() {
        if (getUserSession().getSelectedServer() == null) {
            showMessage(getString(R.string.message_select_Server));
            return false;
        }
        if (getUserSession().getSelectedCompany() == null) {
            showMessage(getString(R.string.message_select_company));
            return false;
        }
        if (getUserSession().getSelectedVehicle() == null) {
            showMessage(getString(R.string.message_select_vehicle));
            return false;
        }
        if (spinnerIssues.getSelectedItem() == null) {
            showMessage(getString(R.string.message_empty_issue));
            return false;
        }
        if (spinnerSolutions.getSelectedItem() == null) {
            showMessage(getString(R.string.message_empty_solution));
            return false;
        }
        // Items from the solutions spinner are also cast to Reasons, so the user's Solutions list
        // must hold Reasons objects.
        getUserSession().setSelectedReasonForMaintenance((Reasons) spinnerIssues.getSelectedItem());
        getUserSession().setSelectedSolutionForMaintenance((Reasons) spinnerSolutions.getSelectedItem());
        getUserSession().setSelectedRemarksForMaintenance(edtRemarkForMaintenance.getText().toString());
        getUserSession().setSelectedRemarksForMaintenanceSolution(edtRemarkForSolution.getText().toString());
        return true;
    }

    @Override
    protected void injectFragment(AppComponent appComponent) {
        // Builds a component with this fragment as the ActivityModule argument, then fills the
        // @Inject fields such as mPresenter.
        DaggerActivityComponent.builder().appComponent(appComponent).activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_dot_maintenance;
    }

    @Override
    protected DOTMaintenancePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showMessage(String message) {
        if (getActivity() != null) ToastUtils.showShortMessage(message, getActivity());
    }

    @Override
    public void showProgressDialog() {
        if (getActivity() != null) ((StartOperationActivity) getActivity()).showProgressDialog();
    }

    @Override
    public void hideProgressDialog() {
        if (getActivity() != null) ((StartOperationActivity) getActivity()).hideProgressDialog();
    }
}
