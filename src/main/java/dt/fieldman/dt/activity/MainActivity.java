/*
 * Home screen with a navigation drawer and a fragment area that starts on the dashboard. Startup
 * runs in initViewsAndListeners, after BaseActivity has injected the presenter and bound the
 * views: the toolbar and drawer toggle are wired, the presenter is asked for the drawer items and
 * to prompt for GPS, and the dashboard is shown. A drawer pick either swaps the fragment, opens
 * StartOperationActivity with an operation value, or asks the presenter to log out. While started,
 * the activity listens on the default EventBus for the event that opens an app update.
 */
package dt.fieldman.dt.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.google.android.material.navigation.NavigationView;

import dt.commons.utils.ToastUtils;
import dt.fieldman.dt.R;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.di.component.DaggerActivityComponent;
import dt.fieldman.dt.di.module.ActivityModule;
import dt.fieldman.dt.enums.MessageType;
import dt.fieldman.dt.enums.Operation;
import dt.fieldman.dt.fragments.DashBoardFragment;
import dt.fieldman.dt.fragments.QRCodeStatusFragment;
import dt.fieldman.dt.model.MessageEvent;
import dt.fieldman.dt.model.NavigationMenuItem;
import dt.fieldman.dt.presenter.MainPresenter;
import dt.fieldman.dt.utils.Constants;
import dt.fieldman.dt.utils.Utils;
import dt.fieldman.dt.view.IMainView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home: the drawer menu and the dashboard; offers the app updates.
 */
public class MainActivity extends BaseActivity implements IMainView, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Injected in injectActivity before BaseActivity.onCreate calls getPresenter();
     * package-private so the members injector can write it.
     */
    @Inject
    MainPresenter mainPresenter;

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    @BindView(R.id.navigationView)
    NavigationView navigationView;

    //region Override Methods

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter getPresenter() {
        return mainPresenter;
    }

    @Override
    protected void initViewsAndListeners() {
        setupToolBar(mToolBar, getString(R.string.app_name));
        // The toggle ties the toolbar's home button to the drawer; syncState sets its icon to
        // match whether the drawer is open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, mToolBar,
                R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        mainPresenter.populateDrawerMenu();
        mainPresenter.promptToEnableGPS(this);
        // false clears any back stack, so the dashboard becomes the bottom screen.
        replaceFragment(new DashBoardFragment(), false);
    }

    @Override
    protected void injectActivity(AppComponent appComponent) {
        DaggerActivityComponent
                .builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so update events are handled only while the
        // activity is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        // Unregistering before super.onStop mirrors the order in onStart.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    //endregion

    //region IMainView

    @Override
    public void populateDrawerMenu(List<NavigationMenuItem> menuItems) {
        Menu menu = navigationView.getMenu();
        // Clearing first lets this run again without duplicating items.
        menu.clear();
        for (NavigationMenuItem item : menuItems) {
            // The item's Id becomes the menu id that onNavigationItemSelected switches on, so the
            // ids must match the cases there; for example an item with Id 4 starts
            // UninstallDevice.
            menu.add(Menu.NONE, item.Id, Menu.NONE, item.menuText).setIcon(item.icon);
        }
        Utils.setMenusForNavigationDrawer(navigationView, this);
    }

    @Override
    public void logout() {
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back cannot return to a
        // logged-in screen; unlike BaseActivity.onInvalidSession, no session is destroyed here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortMessage(message, this);
    }

    @Override
    public void showProgressDialog() {
        showWaitDialog();
    }

    @Override
    public void hideProgressDialog() {
        hideWaitDialog();
    }

    //endregion

    //region Navigation

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer closes for every pick, even ids that match no case; returning true shows the
        // item as selected in both cases.
        drawerLayout.closeDrawer(GravityCompat.START);
        switch (item.getItemId()) {
            case 1:
                replaceFragment(new DashBoardFragment(), false);
                break;
            case 2:
                startOperation(Operation.InstallDevice);
                break;
            case 3:
                startOperation(Operation.VehicleStatus);
                break;
            case 4:
                startOperation(Operation.UninstallDevice);
                break;
            case 5:
                startOperation(Operation.UpdateOdometer);
                break;
            case 7:
                startOperation(Operation.Maintenance);
                break;
            case 8:
                // Only the QR status screen goes on the back stack, so Back from it returns to the
                // screen beneath.
                replaceFragment(new QRCodeStatusFragment(), true);
                break;
            case 9:
                startOperation(Operation.DeviceStatus);
                break;
            case 6:
                // Id 6 is logout, which is handed to the presenter.
                mainPresenter.logoutUser();
                break;
        }
        return true;
    }

    private void startOperation(Operation operation) {
        Intent intent = new Intent(this, StartOperationActivity.class);
        // The operation travels as its getValue() under the Constants.INTENT_KEY_OPERATION key.
        intent.putExtra(Constants.INTENT_KEY_OPERATION, operation.getValue());
        startActivity(intent);
    }

    /** Shows the fragment in the container; without back stack it clears the back stack first. */
    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        if (!addToBackStack) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, so the new
            // fragment becomes the bottom screen.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        Utils.replaceFragment(getSupportFragmentManager(), fragment, addToBackStack);
    }

    /** Shows the title on the toolbar, as setupToolBar does. */
    public void setTitle(String title) {
        // This overload takes a String, so only calls with a String-typed argument land here;
        // CharSequence calls reach Activity's own setTitle.
        Utils.setSpannableTitle(this, getSupportActionBar(), null, title);
    }

    //endregion

    /** Opens the update: the store/download URL, or the installer for the downloaded APK. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // All other message types are ignored by this screen.
        if (event.messageType != MessageType.InstallUpdate) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (event.file != null) {
            // A downloaded APK is shared as a FileProvider content URI with the package-archive
            // type, and the read grant lets the installer open it; with no file, event.message is
            // parsed as the URL to view.
            intent.setDataAndType(FileProvider.getUriForFile(this, "dt.fieldman.dt.provider", event.file),
                    "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setData(Uri.parse(event.message));
        }
        startActivity(intent);
    }
}
