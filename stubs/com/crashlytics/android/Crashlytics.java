// Stand-in for com.crashlytics.android.Crashlytics (Crashlytics, not served): no crash-reporting
// service here. It keeps the user id that reports would carry and writes it to the log.
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {
    private static String userIdentifier;

    private Crashlytics() {
    }

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
        Log.d("Crashlytics", "user identifier: " + userIdentifier);
    }
}
