package app;

import android.content.Context;

/**
 * Holds the application context for the application component. Providers read context from
 * here, so every dependency gets the application's context, never an activity's.
 */
public final class AppHolder {
    public final Context context;

    public AppHolder(Context context) {
        this.context = context;
    }
}
