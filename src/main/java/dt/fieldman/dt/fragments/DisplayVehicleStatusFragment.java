package dt.fieldman.dt.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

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
import dt.fieldman.dt.model.DeviceStatus;
import dt.fieldman.dt.presenter.DisplayVehicleStatusPresenter;
import dt.fieldman.dt.view.IDisplayVehicleStatusView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * This class is used for the Display vehicle status Fragment.
 * All the user interactions and display of data
 * in Display vehicle status screen is implemented here.
 */
public class DisplayVehicleStatusFragment extends BaseFragment implements IDisplayVehicleStatusView {
  //region View Variable Declaration
  @BindView(R.id.txtEmptyList)
  TypeFacedTextView txtEmptyList;
  @BindView(R.id.listView)
  RecyclerView listView;
  @BindView(R.id.swipeRefresh)
  SwipeRefreshLayout swipeRefresh;
  @BindView(R.id.txtTitle)
  TypeFacedTextView txtTitle;
  @BindView(R.id.btnDone)
  TypeFacedButton btnDone;
  //endregion

  //region Inject Variable Declarations
  @Inject
  DisplayVehicleStatusPresenter mPresenter;
  /**
   * The handler uses the looper of the thread that constructs the fragment, and that is where
   * UpdateRunnable runs.
   */
  Handler handler = new Handler();
  TestDataListAdapter mAdapter;
  List<DeviceStatus> deviceStatusList = new ArrayList<>();
  // Polls the device communication status every minute
  Runnable UpdateRunnable = new Runnable() {
    @Override
    public void run() {
      if (getUserSession().getSelectedVehicle() != null) {
        getPresenter().onCheckCommunicationWithDevice(getUserSession().getSelectedVehicle().DeviceID);
      }
      handler.postDelayed(this,
          60000L);
    }
  };
  //endregion

  //region Class Constructor
  public DisplayVehicleStatusFragment() {
  }

  public static DisplayVehicleStatusFragment newInstance() {
    return new DisplayVehicleStatusFragment();
  }
  //endregion

  //region Override Methods

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override
  protected void initViewsAndListeners() {
    // Pull-to-refresh asks for an extra check outside the one-minute timer.
    swipeRefresh.setOnRefreshListener(() -> {
          if (getUserSession().getSelectedVehicle() != null) {
            getPresenter().onCheckCommunicationWithDevice(getUserSession().getSelectedVehicle().DeviceID);
          }
        }
    );
    btnDone.setOnClickListener(v -> {
      if (getActivity() == null)
        return;
      getActivity().finish();
    });
    bindViewWithValues();
  }

  /**
   * Removing pending callbacks first keeps a single polling chain; without it, each onResume would
   * add another loop. The first check runs at once, on the calling thread.
   */
  private void startFetchingData() {
    stopFetchingData();
    UpdateRunnable.run();
  }

  private void stopFetchingData() {
	handler.removeCallbacks(UpdateRunnable);
  }

  @Override
  protected void injectFragment(AppComponent appComponent) {
    DaggerActivityComponent.builder().appComponent(appComponent)
        .activityModule(new ActivityModule(this)).build().inject(this);
  }

  @Override
  public int getLayout() {
    return R.layout.fragment__display_vehicle_status;
  }

  @Override
  protected DisplayVehicleStatusPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Show a short toast message
   * @param Message : message to show
   */
  @Override
  public void showMessage(String Message) {
    if (getActivity() != null)
      ToastUtils.showShortMessage(Message, getActivity());
  }

  /**
   * Show Wait Dialog in StartOperationActivity
   */
  @Override
  public void showProgressDialog() {
    if (getActivity() == null)
      return;
    // The cast assumes the host is StartOperationActivity; any other host throws
    // ClassCastException.
    StartOperationActivity mActivity = (StartOperationActivity) getActivity();
    mActivity.showWaitDialog();
  }

  /**
   * Hide Wait Dialog in StartOperationActivity
   */
  @Override
  public void hideProgressDialog() {
    if (getActivity() == null)
      return;
    // Clears the pull-to-refresh spinner whenever the presenter ends a request.
    swipeRefresh.setRefreshing(false);
    StartOperationActivity mActivity = (StartOperationActivity) getActivity();
    mActivity.hideWaitDialog();
  }

  @Override
  public void onResume() {
    super.onResume();
    startFetchingData();
  }

  @Override
  public void onPause() {
    // Polling stops before super.onPause, so no check is posted while the fragment is paused.
    stopFetchingData();
    super.onPause();
  }

  private void bindViewWithValues() {
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }
  //endregion

  //region Other Methods

  /**
   * This method is used to update the data of device list in the adapter.
   * If the list is empty, the empty view is shown instead
   * @param deviceStatusList : List of devices to be put in adapter
   */
  @Override
  public void showDeviceConnectionList(List<DeviceStatus> deviceStatusList) {
    if (getActivity() == null)
      return;
    // The list is cleared and refilled in place rather than replaced. A null or empty result
    // leaves it empty and shows the empty text.
    this.deviceStatusList.clear();

    if (!Validate.isEmpty(deviceStatusList)) {
      txtEmptyList.setVisibility(View.GONE);
      listView.setVisibility(View.VISIBLE);
      // The title comes from the first entry's TagID.
      txtTitle.setText(deviceStatusList.get(0).TagID);
      this.deviceStatusList.addAll(deviceStatusList);
    } else {
      txtEmptyList.setVisibility(View.VISIBLE);
      listView.setVisibility(View.GONE);
    }
    setListAdapter();
  }

  /**
   * This method is used for setting the list adapter
   */
  private void setListAdapter() {
    // The adapter is built once per list view and afterwards only notified. It is rebuilt when the
    // list view has lost its adapter, such as after the view is recreated.
    if (mAdapter == null || listView.getAdapter() == null) {
      mAdapter = new TestDataListAdapter(this.deviceStatusList, getActivity(), getUserSession().getSelectedVehicle());
      listView.setLayoutManager(new LinearLayoutManager(getActivity()));
      listView.setAdapter(mAdapter);
    }
    mAdapter.notifyDataSetChanged();
  }
}
