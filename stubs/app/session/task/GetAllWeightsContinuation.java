// Readable name the decompiler gave the Facebook SDK's SessionLogger (package app.session.task), internal
// to the SDK's Kotlin module and so called from Java: logs the end of an app session.
package app.session.task;

import com.facebook.FacebookSdk;
import com.facebook.appevents.internal.SessionLogger;

public final class GetAllWeightsContinuation {
    private GetAllWeightsContinuation() {
    }

    /** SessionLogger.logDeactivateApp(activityName, session, appId); nothing without a session. */
    public static void saveSessionInfo(String activityName, CheckInFragment sessionInfo, String appId) {
        if (sessionInfo == null) return;
        SessionLogger.logDeactivateApp(activityName, sessionInfo.session, appId != null ? appId : FacebookSdk.getApplicationId());
    }
}
