// Stand-in for Crashlytics (crash reporting service); Fabric is never initialised here, so nothing is sent.
package com.crashlytics.android;

public class Crashlytics {
    /**
     * Does nothing here; real Crashlytics attaches the id to crash reports.
     */
    public static void setUserIdentifier(String identifier) {
    }
}
