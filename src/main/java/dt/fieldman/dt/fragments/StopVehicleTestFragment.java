/*
 * Shows communication status records for the session's selected device in a pull-to-refresh list,
 * and lets the user move on to confirming a device installation. While the fragment is resumed, a
 * Handler-driven runnable asks the presenter to check communication with that device and then
 * reschedules itself. The presenter reports back through showDeviceConnectionList, which refills
 * deviceStatusList, the list shared with the adapter. The finish button decides from the first
 * record in that list, so its outcome depends on the latest poll result.
 */
package dt.fieldman.dt.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import dt.commons.utils.GenUtils;
import dt.commons.utils.TimeUtils;
import dt.commons.utils.ToastUtils;
import dt.commons.utils.Validate;
import dt.commons.views.TypeFacedButton;
import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;
import dt.fieldman.dt.activity.StartOperationActivity;
import dt.fieldman.dt.adapters.TestDataListAdapter;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.di.component.DaggerActivityComponent;
import dt.fieldman.dt.di.module.ActivityModule;
import dt.fieldman.dt.enums.Operation;
import dt.fieldman.dt.model.DeviceStatus;
import dt.fieldman.dt.presenter.StopVehicleTestPresenter;
import dt.fieldman.dt.view.IStopVehicleTestView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * mPresenter stays null until injectFragment has run, so getPresenter and both polling paths rely
 * on injection happening first.
 */
public class StopVehicleTestFragment extends BaseFragment implements IStopVehicleTestView {
    @Inject
    StopVehicleTestPresenter mPresenter;

    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.txtTitle)
    TypeFacedTextView txtTitle;
    @BindView(R.id.btnFinishInstallation)
    TypeFacedButton btnFinishInstallation;
    @BindView(R.id.btnTestingFailed)
    TypeFacedButton btnTestingFailed;
    @BindView(R.id.txtEmptyList)
    TypeFacedTextView txtEmptyList;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.lnrFinishInstallation)
    LinearLayout lnrFinishInstallation;

    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * UpdateRunnable runs on that thread.
     */
    Handler handler = new Handler();
    /**
     * The adapter holds this same instance, which is only cleared and refilled and never replaced,
     * so notifyDataSetChanged shows new results.
     */
    List<DeviceStatus> deviceStatusList = new ArrayList<>();


    // Adapter
    TestDataListAdapter mAdapter;

    public static StopVehicleTestFragment newInstance() {
        StopVehicleTestFragment fragment = new StopVehicleTestFragment();
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_stop_vehicle_test;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * invoked to initialize all the views and widgets of fragment
     * can be overridden by child fragments
     */
    protected void initViewsAndListeners() {
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));

        btnFinishInstallation.setOnClickListener((V) -> {
            GenUtils.hideSoftKeyboard(getActivity());

            // When this boolean resource is false, the confirmation screen opens without any
            // status check.
            if (getResources().getBoolean(R.bool.isInReleaseMode)) {
                // Only the first record counts; an empty list or a LocationDateTime of zero or
                // less is treated as no communication.
                if (deviceStatusList.size() > 0 && deviceStatusList.get(0).LocationDateTime > 0) {
                    DateTime deviceDateTime = TimeUtils.ToDateTimeFromEpoch(deviceStatusList.get(0).LocationDateTime);
                    DateTime currentDateTime = new DateTime();

                    long diff = currentDateTime.getMillis() - deviceDateTime.getMillis();

                    // Allow Finish, if the device is communicating with the server
                    // (i.e the device has communicated with in the last five minutes)
                    if (diff < 60 * 5 * 1000) {
                        if (deviceStatusList.size() > 0) {
                            showInstallationConformation();
                        } else {
                            showMessage(getString(R.string.message_install_cannot_finish));
                        }
                    } else {
                        showMessage(getString(R.string.message_install_fivemin_finish));
                    }
                } else {
                    showMessage(getString(R.string.message_install_cannot_finish));
                }

            } else {
                showInstallationConformation();
            }

        });

        // Pull-to-refresh runs one immediate check without touching the polling schedule;
        // hideProgressDialog is what resets the spinner.
        swipeRefresh.setOnRefreshListener(() -> {
            if (getUserSession().getSelectedDevice() != null) {
                getPresenter().onCheckCommunicationWithDevice(getUserSession().getSelectedDevice().DeviceId);
            }
        });

        bindViewWithValues();
    }

    /**
     * Assumes the host is a StartOperationActivity; any other host makes the cast throw.
     */
    private void showInstallationConformation() {
        if (getActivity() == null) return;
        // Goto confirmOperation
        ((StartOperationActivity) getActivity()).replaceFragment(ConfirmOperationFragment.newInstance(
                Operation.InstallDevice
        ), true);
    }


    private void bindViewWithValues() {

    }

    /**
     * Removing pending posts before the first run leaves at most one scheduled chain, so repeated
     * resumes don't stack parallel polls.
     */
    private void startFetchingData() {
        stopFetchingData();
        // Calling run directly does the first check at once and schedules the next one.
        UpdateRunnable.run();
    }

    private void stopFetchingData() {
        handler.removeCallbacks(UpdateRunnable);
    }

    /**
     * inject the fragment with appropriate component
     *
     * @param appComponent instance of appComponent
     */
    protected void injectFragment(AppComponent appComponent) {
        // Builds an activity component around this fragment through ActivityModule and fills the
        // @Inject fields.
        DaggerActivityComponent.builder().appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }

    /**
     * return the instance of presenter
     *
     * @return presenter instance
     */
    protected StopVehicleTestPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * invoked to show message
     *
     * @param message message that has to shown
     */
    public void showMessage(String message) {
        // Messages that arrive after the fragment detaches are dropped instead of needing a
        // Context.
        if (getActivity() != null) {
            ToastUtils.showShortMessage(message, getActivity());
        }
    }

    /**
     * invoked to start a progress dialog
     */
    public void showProgressDialog() {
        if (getActivity() == null) return;
        ((StartOperationActivity) getActivity()).showWaitDialog();
    }

    /**
     * invoked to stop a progress dialog
     */
    public void hideProgressDialog() {
        // Also stops the pull-to-refresh spinner, so one presenter call ends both indicators.
        if (getActivity() == null) return;
        swipeRefresh.setRefreshing(false);
        ((StartOperationActivity) getActivity()).hideWaitDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling runs only between onResume and onPause.
        startFetchingData();
    }

    @Override
    public void onPause() {
        stopFetchingData();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showDeviceConnectionList(List<DeviceStatus> devices) {
        // Results that arrive after detach are ignored, so the views are not touched.
        if (getActivity() == null) return;

        // Clearing before the check means a null or empty result also empties the shared list.
        deviceStatusList.clear();
        /**
         * Show List Data
         */
        if (!Validate.isEmpty(devices)) {
            txtEmptyList.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);

            // The title comes from the first record; on an empty result it keeps its previous
            // text.
            txtTitle.setText(devices.get(0).TagID);
            deviceStatusList.addAll(devices);

        } else {
            txtEmptyList.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }

        // Runs on both branches so the adapter also refreshes after the list is cleared.
        setListAdapter();
    }


    @Override
    public void onStopTestSuccess() {
        if (getActivity() == null) return;

        GenUtils.hideSoftKeyboard(getActivity());

        showMessage("Testing Stopped Successfully");
    }


    /**
     * The adapter is created once, on first use, with the vehicle selected at that time; later
     * calls only re-attach it and refresh.
     */
    private void setListAdapter() {
        if (mAdapter == null)
            mAdapter = new TestDataListAdapter(deviceStatusList, getActivity(), getUserSession().getSelectedVehicle());
        listView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }


    // Polls the device communication status every minute
    Runnable UpdateRunnable = new Runnable() {
        @Override
        public void run() {
            if (getUserSession().getSelectedDevice() != null) {
                getPresenter().onCheckCommunicationWithDevice(getUserSession().getSelectedDevice().DeviceId);
            }
            // Rescheduling is unconditional, so polling continues with no device selected until
            // stopFetchingData removes it.
            handler.postDelayed(UpdateRunnable, 60000L);
        }
    };
}
