package dt.fieldman.dt;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The README's start command: runs {@link AppLaunch} (the app under Robolectric, against the server replacement).
 */
public class AppLauncher {

    /**
     * The exit code is 0 only when the launch test passed, and 1 otherwise.
     */
    public static void main(String[] args) {
        // Retrofit then answers on the main looper, as on a device
        System.setProperty("java.vm.name", "Dalvik");
        Result result = new JUnitCore().run(AppLaunch.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
