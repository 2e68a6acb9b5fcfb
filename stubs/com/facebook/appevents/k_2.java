// Stands in for the Facebook SDK's app events logger as the minifier left it (com.facebook.appevents.k_2,
// the logger behind InternalAppEventsLogger): e() logs an event with its value, parameters and session,
// f() logs an implicit event (a tapped Facebook button); both hand on to AppEventsLoggerImpl.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import java.util.UUID;

public final class k_2 {
    private final AppEventsLoggerImpl logger;

    /** A logger for [applicationId] (the SDK's app id when null). */
    public k_2(Context context, String applicationId) {
        this.logger = new AppEventsLoggerImpl(context, applicationId, null);
    }

    /** AppEventsLoggerImpl.logEvent(eventName, valueToSum, parameters, isImplicitlyLogged, currentSessionId) */
    public void e(String eventName, double valueToSum, Bundle parameters, boolean isImplicitlyLogged, UUID currentSessionId) {
        logger.logEvent(eventName, valueToSum, parameters, isImplicitlyLogged, currentSessionId);
    }

    /** AppEventsLoggerImpl.logEventImplicitly(eventName, null, parameters) */
    public void f(Bundle parameters, String eventName) {
        logger.logEventImplicitly(eventName, null, parameters);
    }
}
