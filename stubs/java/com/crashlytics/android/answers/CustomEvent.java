// Stand-in for Crashlytics Answers: a named analytics event.
package com.crashlytics.android.answers;

public class CustomEvent {
    /**
     * The name is dropped here; a real CustomEvent keeps it.
     */
    public CustomEvent(String eventName) {
    }
}
