/*
 * Checks that the application component hands out one shared UserSession. It then checks that a
 * user and login flag written through it are read back by a second session built over the same
 * preferences. Destroying that second session must be visible through the first. A separate test
 * checks that choosing a server drops the selected customer.
 */
package dt.fieldman.dt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.model.ApplicationMainPageDetails;
import dt.fieldman.dt.model.Customer;
import dt.fieldman.dt.model.User;
import dt.fieldman.dt.utils.UserSession;

/**
 * The app-wide component as the App builds it: one session that keeps the logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class AppComponentTest {

    @Test
    public void sessionKeepsAndRestoresTheLoggedInUser() {
        AppComponent component = App.from(RuntimeEnvironment.getApplication()).getComponent();
        UserSession session = component.getUserSession();
        // Same instance on both calls, so the component keeps one session rather than building a
        // new one each time.
        assertSame(session, component.getUserSession());

        User user = new User();
        user.UserUno = 7;
        user.AuthKey = "key-7";
        user.ApplicationMainPageDetails = new ArrayList<>();
        session.setLoggedInUser(user);
        session.setIsLoggedIn(true);

        // Built directly over the component's preferences, so these assertions pass only if the
        // user and flag were written where a new session reads them.
        UserSession restored = new UserSession(component.getSharedPreferences(), component.getContext());
        assertTrue(restored.isLoggedIn());
        assertEquals(7, restored.getLoggedInUser().UserUno);
        assertEquals("key-7", restored.getLoggedInUser().AuthKey);

        // Destroyed through the second session but checked on the first, so the first must read
        // the cleared state rather than keep its own copy.
        restored.DestroySession();
        assertFalse(session.isLoggedIn());
        assertNull(session.getLoggedInUser());
    }

    @Test
    public void choosingAServerClearsTheCustomer() {
        UserSession session = App.from(RuntimeEnvironment.getApplication()).getComponent().getUserSession();
        session.setSelectedCustomer(new Customer());
        // The server is set after the customer, and the customer must be null afterwards.
        session.setSelectedServer(new ApplicationMainPageDetails());
        assertNull(session.getSelectedCustomer());
    }
}
