// Facebook SDK's suggested-events click listener (ViewOnClickListener.processPredictedResult, internal
// to the SDK) under the name the minifier left (codeless.ButtonEventLogger): a predicted event that is
// one of the production events is logged with the button's text through InternalAppEventsLogger.
package codeless;

import com.facebook.FacebookSdk;
import com.facebook.appevents.InternalAppEventsLogger;
import com.facebook.appevents.suggestedevents.SuggestedEventsManager;

public final class ButtonEventLogger {
    private ButtonEventLogger() {
    }

    /** Logs [eventName] for the button [buttonText] when it is a production event; [dense] is the model's input. */
    public static void logButtonEvent(String eventName, String buttonText, float[] dense) {
        if (SuggestedEventsManager.isProductionEvents$facebook_core_release(eventName)) {
            new InternalAppEventsLogger(FacebookSdk.getApplicationContext()).logEventFromSE(eventName, buttonText);
        }
    }
}
