// Stand-in for Firebase Performance's Remote Config bridge (firebase-perf is not served by Maven):
// keeps the perf settings' fetch state; a failed fetch is logged and remembered.
package com.google.firebase.perf.config;

import android.util.Log;

public final class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    private Exception lastFetchFailure;

    private RemoteConfigManager() {}

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    /** The fetch-failure listener: logs the failure and keeps it. */
    public static void a(RemoteConfigManager manager, Exception e) {
        Log.w("FirebasePerformance", "Call to Remote Config failed: " + e + ". This may cause a degraded experience with Firebase Performance. Please reach out to Firebase Support https://firebase.google.com/support/");
        synchronized (manager) {
            manager.lastFetchFailure = e;
        }
    }

    public synchronized Exception getLastFetchFailure() {
        return lastFetchFailure;
    }
}
