/*
 * Listens to a lifecycle owner's start and stop events. On stop it sends an "appEnterBackground"
 * analytics event for the stored context and prints a line; on start it only prints a line.
 */
package app.di;

import kotlin.LazyKt;

import app.data.preferences.AppPreferences;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.LogFormatter;

public final class AppLifecycleObserver implements LifecycleObserver {
    public final Context context;

    public AppLifecycleObserver(Context context) {
        this.context = context;
        // Scheduled at construction, so this happens once per observer.
        // The preferences over this context, the value LazyActionFunction kind 11 builds.
        LazyKt.lazy(() -> new AppPreferences(this.context));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onEnterBackground() {
        // The FirebaseAnalytics instance is looked up from the context on every stop event, not
        // kept in a field.
        LogFormatter.logEvent(FirebaseAnalytics.getInstance(this.context), "appEnterBackground");
        System.out.println("App está en segundo plano");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onEnterForeground() {
        System.out.println("App está en primer plano");
    }
}
