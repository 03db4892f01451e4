// Stand-in for Crashlytics Answers (analytics service); Fabric is never initialised here, so nothing is sent.
package com.crashlytics.android.answers;

public class Answers {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing here; real Answers sends the event.
     */
    public void logCustom(CustomEvent event) {
    }
}
