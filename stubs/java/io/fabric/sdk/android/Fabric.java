// Stand-in for Fabric (crash reporting SDK): never initialised here.
package io.fabric.sdk.android;

public class Fabric {
    /**
     * Always false here; real Fabric reports true once Fabric.with has run.
     */
    public static boolean isInitialized() {
        return false;
    }
}
