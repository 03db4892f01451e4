package dt.fieldman.dt;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import dt.fieldman.dt.activity.LoginActivity;
import dt.fieldman.dt.activity.MainActivity;
import dt.fieldman.dt.dialogs.SignatureDialogFragment;
import dt.fieldman.dt.utils.Constants;
import dt.fieldman.server.FieldManServer;

/**
 * Runs the app under Robolectric against the server replacement, started afresh from its seed for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class FieldManTestBase {

    /**
     * The current test's server, whose stored tables the tests read.
     */
    protected FieldManServer server;
    private FileChannel portLock;

    @Before
    public void startServer() throws Exception {
        // one server on base_url's port at a time: test runs side by side take turns
        portLock = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "fieldman-server.lock"),
                StandardOpenOption.CREATE, StandardOpenOption.WRITE);
        // Blocks until no other run holds the lock, which stopServer releases by closing the
        // channel.
        portLock.lock();
        // Stops any server left running by a run that never reached stopServer, so each test
        // starts from the seed.
        FieldManServer.stop();
        server = FieldManServer.start();
        // Granted up front, so no permission request halts a flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constants.APP_PERMISSIONS);
        // each test has new storage folders, which FileProvider would not see through its cache
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // nor has it the last test's activities on its event bus
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    @After
    public void stopServer() throws IOException {
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debouncing reset for the next test
        FieldManServer.stop();
        portLock.close();
    }

    /**
     * Loops the main looper until the condition holds (Retrofit answers on the main thread).
     */
    protected static void waitUntil(BooleanSupplier condition) {
        // Gives up after 30 s with "timed out".
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // idle runs the tasks already due, and the sleep gives the server time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The final pass runs even when the condition already holds, so waitUntil(() -> true) is
        // one pass over the queued tasks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs in on the Login screen and returns the Main screen it opens.
     */
    protected MainActivity login(String userName, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edtUserName)).setText(userName);
        ((EditText) login.findViewById(R.id.edtPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        // The login has succeeded once the login screen finishes.
        waitUntil(login::isFinishing);
        return start(MainActivity.class, shadowOf(login).getNextStartedActivity());
    }

    /**
     * Picks the row of a drop-down field as a user would: opens its list and chooses the row.
     */
    protected static void pick(Activity activity, int field, int position) {
        AutoCompleteTextView view = activity.findViewById(field);
        // Waits until the list has the asked-for row, since it fills from server answers.
        waitUntil(() -> view.getAdapter() != null && view.getAdapter().getCount() > position);
        view.showDropDown();
        waitUntil(() -> true); // lets the list attach, else it takes no selection
        view.setListSelection(position);
        waitUntil(() -> true);
        view.performCompletion();
        waitUntil(() -> true);
    }

    /**
     * Draws a stroke on the confirm screen's signature pad and presses its Done.
     */
    protected static void sign(FragmentActivity activity) {
        activity.findViewById(R.id.btnAddSignature).performClick();
        waitUntil(() -> true);
        View pad = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SignatureDialogFragment) {
                pad = fragment.getView();
            }
        }
        View signature = pad.findViewById(R.id.signaturePad);
        long now = SystemClock.uptimeMillis();
        // Down then move draws one line from (10, 10) to (60, 40), so the pad is not empty.
        signature.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        signature.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.findViewById(R.id.btnDone).performClick();
        waitUntil(() -> true);
    }

    /**
     * Starts the activity that the intent names, as Android would.
     */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // The intent must name exactly this class, and a null intent fails with this message too.
        assertTrue("expected " + type.getSimpleName() + " but was " + intent,
                intent != null && type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
