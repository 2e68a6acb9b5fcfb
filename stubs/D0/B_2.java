// Stand-in for the API 34 helper the minifier left as D0.B_2 (Compose foundation's text classification
// helper): d(options) lets a PendingIntent sent with these options start an activity from the
// background, as the platform's ActivityOptions does.
package D0;

import android.app.ActivityOptions;

public final class B_2 {
    private B_2() {
    }

    /** options.setPendingIntentBackgroundActivityStartMode(MODE_BACKGROUND_ACTIVITY_START_ALLOWED) */
    public static ActivityOptions d(ActivityOptions options) {
        return options.setPendingIntentBackgroundActivityStartMode(
                ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }
}
