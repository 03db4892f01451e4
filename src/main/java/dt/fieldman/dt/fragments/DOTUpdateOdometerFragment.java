/*
 * Submits a new odometer reading for a chosen vehicle of a chosen DOT company. Company and vehicle
 * picks go into the user session. A new company resets the vehicle and triggers a fetch of that
 * company's vehicles for the selected server. Unlike the maintenance flow, the button sends the
 * update straight to the presenter, and onFinishUpdateSuccess then finishes the whole host
 * activity.
 */
package dt.fieldman.dt.fragments;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import dt.commons.utils.GConvert;
import dt.commons.utils.GenUtils;
import dt.commons.utils.ToastUtils;
import dt.commons.utils.Validate;
import dt.commons.views.TypeFacedAutoCompleteTextView;
import dt.commons.views.TypeFacedEditText;
import dt.fieldman.dt.R;
import dt.fieldman.dt.activity.StartOperationActivity;
import dt.fieldman.dt.adapters.CommonAutoCompleteAdapter;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.di.component.DaggerActivityComponent;
import dt.fieldman.dt.di.module.ActivityModule;
import dt.fieldman.dt.model.Company;
import dt.fieldman.dt.model.Vehicle;
import dt.fieldman.dt.presenter.DOTUpdateOdometerPresenter;
import dt.fieldman.dt.view.IDOTUpdateOdometer;

import java.util.List;

import javax.inject.Inject;

/**
 * DOT odometer update: company and vehicle, then the new odometer value.
 */
public class DOTUpdateOdometerFragment extends BaseFragment implements IDOTUpdateOdometer {

    @BindView(R.id.actCompany)
    TypeFacedAutoCompleteTextView actCompany;
    @BindView(R.id.actVehicles)
    TypeFacedAutoCompleteTextView actVehicles;
    @BindView(R.id.edtOdometerVal)
    TypeFacedEditText edtOdometerVal;

    /**
     * getPresenter returns this field, so it is null until injectFragment has run.
     */
    @Inject
    DOTUpdateOdometerPresenter mPresenter;

    public static DOTUpdateOdometerFragment newInstance() {
        return new DOTUpdateOdometerFragment();
    }

    @Override
    protected void initViewsAndListeners() {
        // The session vehicle and the vehicle field are cleared before the fetch, so a vehicle of
        // the old company cannot be submitted. No status filter is passed here.
        actCompany.setOnItemClickListener((parent, view, position, id) -> {
            GenUtils.hideSoftKeyboard(getActivity());
            Company company = (Company) parent.getItemAtPosition(position);
            getUserSession().setSelectedCompany(company);
            getUserSession().setSelectedVehicle(null);
            actVehicles.setAdapter(null);
            actVehicles.setText("");
            getPresenter().getVehicles(company, getUserSession().getSelectedServer());
        });
        actVehicles.setOnItemClickListener((parent, view, position, id) -> {
            GenUtils.hideSoftKeyboard(getActivity());
            Vehicle vehicle = (Vehicle) parent.getItemAtPosition(position);
            getUserSession().setSelectedVehicle(vehicle);
            // The cast assumes the host is StartOperationActivity.
            if (getActivity() != null) ((StartOperationActivity) getActivity()).setPlateNumber(vehicle.VehicleName);
        });
        // Companies load only when getDOTServers() returns true.
        if (getDOTServers()) getPresenter().getCompanies(getUserSession().getSelectedServer());
    }

    @Override
    public void fillCompanies(List<?> companies) {
        if (getActivity() == null) return;
        actCompany.setAdapter(new CommonAutoCompleteAdapter(getActivity(), R.layout.spinner_row_common, companies));
    }

    @Override
    public void fillVehicles(List<Vehicle> vehicles) {
        // An empty list keeps the null adapter that the company click set, so no vehicle can be
        // picked.
        if (getActivity() == null || Validate.isEmpty(vehicles)) return;
        actVehicles.setAdapter(new CommonAutoCompleteAdapter(getActivity(), R.layout.spinner_row_common, vehicles));
    }

    @Override
    public void onFinishUpdateSuccess() {
        // The toast is shown before finish() ends the host activity. A callback that arrives after
        // detach does nothing.
        if (getActivity() == null) return;
        ToastUtils.showShortMessage(getString(R.string.message_success_submit), getActivity());
        getActivity().finish();
    }

    @OnClick(R.id.btnUpdateOdometer)
    public void onClick(View view) {
        if (getActivity() == null) return;
        GenUtils.hideSoftKeyboard(getActivity(), view.getWindowToken());
        if (validateAllFields()) {
            getPresenter().UpdateOdometer(getUserSession().getSelectedServer(), getUserSession().getSelectedCompany(),
                    getUserSession().getSelectedVehicle(), GConvert.ToDouble(edtOdometerVal.getText().toString()));
        }
    }

    /**
     * Stops at the first failure: server, company, vehicle, then odometer. The reading must parse
     * to more than zero. For example, "0" or "-5" shows the odometer message, while "1234.5"
     * passes.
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
        if (GConvert.ToDouble(edtOdometerVal.getText().toString()) <= 0) {
            showMessage(getString(R.string.message_odometer_greater));
            return false;
        }
        return true;
    }

    @Override
    protected void injectFragment(AppComponent appComponent) {
        // Builds a component with this fragment as the ActivityModule argument and fills
        // mPresenter.
        DaggerActivityComponent.builder().appComponent(appComponent).activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_dot_update_odometer;
    }

    @Override
    protected DOTUpdateOdometerPresenter getPresenter() {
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
