/*
 * Hosts one field operation screen, picked by an integer extra in the launching intent.
 * setInitialValues asks the presenter to prompt for GPS, sets the toolbar title and swaps the
 * matching fragment into the container. It picks a DOT variant of that fragment when the build
 * flavor name contains the AboodabiDOT value. While the activity is resumed, NFC tags reach it
 * through foreground dispatch: onNewIntent pulls the tag, and readFromNFC decodes the first NDEF
 * text record and posts it on the default EventBus as NfcDataReceived. Public methods such as
 * setPlateNumber and the progress show and hide methods let other code update the header and the
 * loading indicator.
 */
package dt.fieldman.dt.activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import dt.commons.utils.GenUtils;
import dt.commons.utils.Validate;
import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.BuildConfig;
import dt.fieldman.dt.R;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.di.component.DaggerActivityComponent;
import dt.fieldman.dt.di.module.ActivityModule;
import dt.fieldman.dt.dialogs.TaskInfoDialogFragment;
import dt.fieldman.dt.enums.MessageType;
import dt.fieldman.dt.enums.Operation;
import dt.fieldman.dt.enums.ProductFlavor;
import dt.fieldman.dt.fragments.DOTMaintenanceFragment;
import dt.fieldman.dt.fragments.DOTStartInstallationFragment;
import dt.fieldman.dt.fragments.DOTUnInstallationFragment;
import dt.fieldman.dt.fragments.DOTUpdateOdometerFragment;
import dt.fieldman.dt.fragments.DOTVehicleStatusFragment;
import dt.fieldman.dt.fragments.DeviceStatusFragment;
import dt.fieldman.dt.fragments.MaintenanceFragment;
import dt.fieldman.dt.fragments.ScanVehicleCablesFragment;
import dt.fieldman.dt.fragments.StartInstallationFragment;
import dt.fieldman.dt.fragments.UnInstallationFragment;
import dt.fieldman.dt.fragments.UpdateOdometerFragment;
import dt.fieldman.dt.fragments.VehicleStatusFragment;
import dt.fieldman.dt.model.MessageEvent;
import dt.fieldman.dt.presenter.StartOperationPresenter;
import dt.fieldman.dt.uiutils.progresAnimation.LoadingIndicatorView;
import dt.fieldman.dt.utils.Constants;
import dt.fieldman.dt.view.IInstallationTabsView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class StartOperationActivity extends BaseActivity implements IInstallationTabsView {

    /**
     * Filled by injectActivity through the Dagger component and null until then; setInitialValues
     * reaches it through getPresenter.
     */
    @Inject
    StartOperationPresenter startOperationPresenter;

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.layoutVehicleInfo)
    LinearLayout layoutVehicleInfo;

    @BindView(R.id.txtPlateNumber)
    TypeFacedTextView txtPlateNumber;

    @BindView(R.id.progressIndicator)
    LoadingIndicatorView progressIndicator;
    /**
     * Null on devices without an NFC adapter, so onResume and onPause check it before use.
     */
    public NfcAdapter mNfcAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_start_operation;
    }

    @Override
    protected StartOperationPresenter getPresenter() {
        return startOperationPresenter;
    }

    /**
     * setInitialValues uses the presenter and mToolBar, so both must already be set when this
     * runs.
     */
    @Override
    protected void initViewsAndListeners() {
        setInitialValues();
        initEvents();
        bindViewWithValues();
        initNFC();
    }

    public void initNFC() {
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
    }

    /**
     * Receives tag intents from foreground dispatch. The SINGLE_TOP flag set in onResume routes
     * them here instead of starting a new instance. Intents with no EXTRA_TAG are only logged, and
     * setIntent is not called, so getIntent still returns the launching intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        Log.d("TAG", "onNewIntent: " + intent.getAction());
        if (tag != null) {
            // Ndef.get returns null for tags that are not NDEF formatted, and readFromNFC skips
            // that case.
            Ndef ndef = Ndef.get(tag);
            onNfcDetected(ndef);
        }
    }

    public void onNfcDetected(Ndef ndef) {
        showMessage("Connected and ready for read");
        readFromNFC(ndef);
    }

    public void readFromNFC(Ndef ndef) {

        try {
            // Nothing is read when the tag is null or already connected, and only the first record
            // of the message is decoded.
            if (ndef != null && !ndef.isConnected()) {
                ndef.connect();
                NdefMessage ndefMessage = ndef.getNdefMessage();
                if (ndefMessage != null) {
                    // In the NDEF text record layout, the low six bits of the status byte give the
                    // language code length. For example, with status 0x02 and a 10-byte payload,
                    // the text starts at offset 3 and is 7 bytes long.
                    byte[] payload = ndefMessage.getRecords()[0].getPayload();
                    // text record: skip the status byte and the language code
                    String message = new String(payload, 1 + (payload[0] & 0x3F), payload.length - 1 - (payload[0] & 0x3F));
                    Log.d("TAG", "readFromNFC: "+message);
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                    // Other components get the text by subscribing to MessageEvent on the default
                    // EventBus, where the NfcDataReceived type marks its source.
                    EventBus.getDefault().post(new MessageEvent(MessageType.NfcDataReceived, message));
                }
            }
        } catch (Exception e) {
            // Any failure while connecting or reading, such as a tag pulled away mid-read or a
            // message with no records, is only printed and nothing is posted.
            e.printStackTrace();
        } finally {
            try {
                // Runs on every path, so the tag connection is released even after an exception.
                if (ndef != null) ndef.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    @Override public void showMessage(String message) {

    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initEvents() {

    }

    private void bindViewWithValues() {

    }

    /**
     * A missing extra reads as 0. A value matching none of the listed Operation values leaves the
     * toolbar title unset and the container empty.
     */
    private void setInitialValues() {
        getPresenter().promptToEnableGPS(this);
        int operation = getIntent().getIntExtra(Constants.INTENT_KEY_OPERATION, 0);
        if (operation == Operation.InstallDevice.getValue()) {
            setupToolBar(mToolBar, getString(R.string.menu_start_installation));
            navigateToStartInstallation();
        } else if (operation == Operation.UninstallDevice.getValue()) {
            setupToolBar(mToolBar, getString(R.string.menu_un_installation));
            navigateToUnInstallation();
        } else if (operation == Operation.Maintenance.getValue()) {
            setupToolBar(mToolBar, getString(R.string.menu_maintenance));
            navigateToMaintenance();
        } else if (operation == Operation.VehicleStatus.getValue()) {
            setupToolBar(mToolBar, getString(R.string.menu_vehicle_status));
            navigateToVehicleStatus();
        } else if (operation == Operation.UpdateOdometer.getValue()) {
            setupToolBar(mToolBar, getString(R.string.menu_updat_odometer));
            navigateToUpdateOdometer();
        } else if (operation == Operation.DeviceStatus.getValue()) {
            setupToolBar(mToolBar, getString(R.string.menu_device_status));
            navigateToDeviceStatus();
        } else if (operation == Operation.ScanTagsSeals.getValue()) {
            setupToolBar(mToolBar, getString(R.string.menu_scan_tags_seals));
            navigateToScanTagsSeals();
        }
    }

    /** Navigates to Install Dashboard Screen */
    private void navigateToStartInstallation() {
        // The flavor test is a substring match, so any flavor name containing the AboodabiDOT
        // value gets the DOT fragment. The same rule picks the variant in the navigate methods
        // below.
        if (BuildConfig.FLAVOR.contains(ProductFlavor.AboodabiDOT.getValue())) {
            replaceFragment(DOTStartInstallationFragment.newInstance(), false);
        } else {
            replaceFragment(StartInstallationFragment.newInstance(), false);
        }
    }

    /** Navigates to Un-Install Dashboard Screen */
    private void navigateToUnInstallation() {
        if (BuildConfig.FLAVOR.contains(ProductFlavor.AboodabiDOT.getValue())) {
            replaceFragment(DOTUnInstallationFragment.newInstance(), false);
        } else {
            replaceFragment(UnInstallationFragment.newInstance(), false);
        }
    }

    /** Navigates to Maintenance Dashboard Screen */
    private void navigateToMaintenance() {
        if (BuildConfig.FLAVOR.contains(ProductFlavor.AboodabiDOT.getValue())) {
            replaceFragment(DOTMaintenanceFragment.newInstance(), false);
        } else {
            replaceFragment(MaintenanceFragment.newInstance(), false);
        }
    }

    /** Navigates to Vehicle Status Dashboard Screen */
    private void navigateToVehicleStatus() {
        if (BuildConfig.FLAVOR.contains(ProductFlavor.AboodabiDOT.getValue())) {
            replaceFragment(DOTVehicleStatusFragment.newInstance(), false);
        } else {
            replaceFragment(VehicleStatusFragment.newInstance(), false);
        }
    }

    /** Navigates to Vehicle Odometer Update Dashboard Screen */
    private void navigateToUpdateOdometer() {
        if (BuildConfig.FLAVOR.contains(ProductFlavor.AboodabiDOT.getValue())) {
            replaceFragment(DOTUpdateOdometerFragment.newInstance(), false);
        } else {
            replaceFragment(UpdateOdometerFragment.newInstance(), false);
        }

    }

    /** Navigates to Device Status Dashboard Screen */
    private void navigateToDeviceStatus() {
        // Device status and tag scanning use one fragment for every flavor.
        replaceFragment(DeviceStatusFragment.newInstance(), false);
    }

    /** Navigates to Scan Vehicle Cables Dashboard Screen */
    private void navigateToScanTagsSeals() {
        replaceFragment(ScanVehicleCablesFragment.newInstance(), false);
    }

    @OnClick(R.id.layoutTaskInformation)
    public void onClick(View view) {
        // The keyboard is hidden before the task dialog opens over the screen.
        GenUtils.hideSoftKeyboard(this, view.getWindowToken());
        if (view.getId() == R.id.layoutTaskInformation) {
            showTaskInformation();
        }
    }

    /** shows task information */
    private void showTaskInformation() {
        // The activity's class tag doubles as the dialog's fragment tag.
        TaskInfoDialogFragment.newInstance().show(getSupportFragmentManager(), getClassTag());
    }

    /** Confirms to exit and proceed. */
    private void confirmExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CommonDialogStyle);
        builder.setTitle(R.string.title_confirmation);
        builder.setMessage(getString(R.string.message_exit_operation_page));
        // Yes finishes the activity, while No passes a null listener, which just dismisses the
        // dialog.
        builder.setPositiveButton(getString(R.string.btn_yes),
                (dialog, which) -> finish());
        builder.setNegativeButton(getString(R.string.btn_no), null);
        builder.show();
    }

    /**
     * Fragments are tagged by class name, so asking again for a class whose fragment is already
     * visible does nothing. With addToBackStack false, the whole back stack is popped first and
     * the new fragment becomes the root; every navigate method here passes false. Exceptions from
     * the transaction, such as committing after state is saved, are printed and swallowed.
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        String backStateName = fragment.getClass().getName();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Check if Top Fragment and Calling Fragment is same
        if (getSupportFragmentManager().findFragmentByTag(backStateName) != null
                && getSupportFragmentManager().findFragmentByTag(backStateName).isVisible()) {
            // already shown, nothing to replace
        } else {
            try {
                if (addToBackStack) {
                    transaction.addToBackStack(backStateName);
                } else {
                    // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the stack.
                    getSupportFragmentManager().popBackStack(null,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                transaction.replace(R.id.container, fragment, backStateName).commit();
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }


    @Override
    protected void injectActivity(AppComponent appComponent) {
        // Builds an activity component from the app-level component plus an ActivityModule tied to
        // this activity, then fills startOperationPresenter.
        DaggerActivityComponent
                .builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume and paired with the disable in onPause, since Android allows
        // foreground dispatch only while the activity is in the foreground.
        IntentFilter tech = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
        IntentFilter tag = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
        IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        IntentFilter[] intentFiltersArray = new IntentFilter[]{tech, tag, ndef};
        // SINGLE_TOP delivers the dispatched intent to this existing instance's onNewIntent.
        Intent intent = new Intent(this, this.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        if(mNfcAdapter !=null){
            mNfcAdapter.enableForegroundDispatch(this, pendingIntent, intentFiltersArray, null);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mNfcAdapter !=null) {
            mNfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override public void showProgressDialog() {
        progressIndicator.smoothToShow();
    }

    @Override public void hideProgressDialog() {
        // Waits one second on the io scheduler and then hides on the main thread, so the indicator
        // stays visible for that second after the call.
        Observable.just(true).delay(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnComplete(() -> {
            progressIndicator.hide();
        }).doOnError(Throwable::printStackTrace).subscribe();
    }

    public void setPlateNumber(String plate) {
        // An empty plate hides the vehicle info row with INVISIBLE, which keeps its layout space;
        // a non-empty plate shows the row with the text.
        if (!Validate.isEmpty(plate)) {
            layoutVehicleInfo.setVisibility(View.VISIBLE);
            txtPlateNumber.setText(plate);
        } else {
            layoutVehicleInfo.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selected menu item acts as back, and returning true marks it handled.
        onBackPressed();
        return true;
    }
}
