package helpers;

import android.content.Context;

import app.data.preferences.AppPreferences;
import app.sync.DraletoEventLogger;

import utils.FitiaUtils;

/**
 * The activity component's utils helper: the preferences, the app utilities, the application
 * context and an analytics logger, handed out together to whoever asks the component for it.
 */
public final class ChartDrawLambda {
    public final AppPreferences sharedPreferences;
    public final FitiaUtils appUtils;
    public final Context context;
    public final DraletoEventLogger analyticsManager;

    public ChartDrawLambda(AppPreferences sharedPreferences, FitiaUtils appUtils, Context context,
                           DraletoEventLogger analyticsManager) {
        this.sharedPreferences = sharedPreferences;
        this.appUtils = appUtils;
        this.context = context;
        this.analyticsManager = analyticsManager;
    }
}
