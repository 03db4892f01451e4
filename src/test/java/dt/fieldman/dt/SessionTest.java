/*
 * Covers two session behaviours: a revoked auth key sending the user back to login, and the update
 * offer after login. In the first, server.revokeSessions runs before a request made by picking a
 * server on the screen of drawer item 8. The test then checks that MainActivity finishes, launches
 * LoginActivity and leaves the session logged out. In the second, the super user's login leads to
 * a view intent for an APK served through the app's content provider, and the cached file must
 * match the Base64 content in the server's Downloads store.
 */
package dt.fieldman.dt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Test;

import dt.fieldman.dt.activity.LoginActivity;
import dt.fieldman.dt.activity.MainActivity;

/**
 * Issue 17: session expiry and the app update offer.
 */
public class SessionTest extends FieldManTestBase {

    @Test
    public void revokedAuthKeyLandsOnLogin() {
        MainActivity main = login("tech", "tech123");
        server.revokeSessions();
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(8, 0);
        waitUntil(() -> main.findViewById(R.id.actApplicationServers) != null);
        QRCodeStatusTest.pick(main.findViewById(R.id.actApplicationServers), 0);
        waitUntil(main::isFinishing);
        start(LoginActivity.class, shadowOf(main).getNextStartedActivity());
        assertFalse(App.from(main).getComponent().getUserSession().isLoggedIn());
    }

    @Test
    public void newerVersionOffersDownloadedUpdate() throws Exception {
        MainActivity main = login("super", "super123");
        // Peeking waits for the offer without consuming the intent, which the next line then
        // takes.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent offer = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, offer.getAction());
        assertEquals("content://dt.fieldman.dt.provider/cache/FieldMan/FieldMan-2.apk", offer.getDataString());
        assertEquals("application/vnd.android.package-archive", offer.getType());
        File apk = new File(main.getCacheDir(), "FieldMan/FieldMan-2.apk");
        assertArrayEquals(Base64.getDecoder().decode(server.stored("Downloads").get(0).getAsJsonObject().get("Content").getAsString()),
                Files.readAllBytes(apk.toPath()));
    }
}
