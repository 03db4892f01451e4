/*
 * Walks through the app start. Splash goes to Login, and login reaches Main with 8 dashboard tiles
 * and 9 drawer items. A second Splash, with the session still live, goes straight to Main. Drawer
 * item 6 logs out, which launches LoginActivity and clears the session held in the app component.
 * The login test checks the error on an empty user name and the toast for a wrong password.
 */
package dt.fieldman.dt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.GridView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import dt.fieldman.dt.activity.LoginActivity;
import dt.fieldman.dt.activity.MainActivity;
import dt.fieldman.dt.activity.SplashActivity;

/**
 * The start: Splash, Login, Main with its dashboard and drawer, and logout.
 */
public class StartTest extends FieldManTestBase {

    @Test
    public void splashLoginMainAndLogout() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        start(LoginActivity.class, shadowOf(splash).getNextStartedActivity());

        MainActivity main = login("tech", "tech123");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) // no request body, with its password, in the log
            assertFalse(item.msg, item.msg.contains("UserPassword"));
        GridView tiles = main.findViewById(R.id.dashboardGrid);
        assertEquals(8, tiles.getAdapter().getCount());
        NavigationView drawer = main.findViewById(R.id.navigationView);
        assertEquals(9, drawer.getMenu().size());

        // With the session still logged in, a new splash finishes and its next started intent is
        // for MainActivity.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(again::isFinishing);
        start(MainActivity.class, shadowOf(again).getNextStartedActivity());

        drawer.getMenu().performIdentifierAction(6, 0);
        start(LoginActivity.class, shadowOf(main).getNextStartedActivity());
        assertFalse(App.from(main).getComponent().getUserSession().isLoggedIn());
    }

    @Test
    public void loginErrors() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText userName = login.findViewById(R.id.edtUserName);
        // Clicking with empty fields sets an error on the user name field at once, before any
        // request.
        login.findViewById(R.id.btnLogin).performClick();
        assertNotNull(userName.getError());
        waitUntil(() -> true);

        userName.setText("tech");
        ((EditText) login.findViewById(R.id.edtPassword)).setText("wrong");
        login.findViewById(R.id.btnLogin).performClick();
        // The wrong-password toast comes only after the request returns, so the test waits for it.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid user name or password", ShadowToast.getTextOfLatestToast());
        // A failed login keeps the login screen open.
        assertTrue(!login.isFinishing());
    }
}
