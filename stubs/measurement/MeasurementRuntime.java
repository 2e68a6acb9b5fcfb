// Stand-in for the runtime of Google Analytics' measurement code (play-services-measurement's
// internal scion runtime, under the name the code gives it): its context, its log channels, the
// deferred-deep-link flag of its preferences and its event logger. Events are handed on to the real
// AppMeasurementSdk of the context; where it can't be had (no Google Play services, as under
// Robolectric) they go to the log.
package measurement;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import core.RuntimeComponent;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MeasurementRuntime {
    static final String TAG = "FA";

    public final Context context;
    public final Logger logger;
    public final Preferences preferences;
    /** The component that acts on a deferred deep link; its runtime is this one. */
    public final RuntimeComponent deepLinkHelper;
    public final EventLogger eventLogger;

    public MeasurementRuntime(Context context) {
        this.context = context;
        this.logger = new Logger();
        this.preferences = new Preferences();
        this.deepLinkHelper = new RuntimeComponent(this);
        this.eventLogger = new EventLogger(context, logger);
    }

    /** Throws when a component of the runtime has not been set up yet. */
    public static void requireInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Throws when the runtime's logger has not been set up yet. */
    public static void requireLogger(Logger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** The runtime's log, one channel per level. */
    public static final class Logger {
        public final Channel verbose = new Channel(Log.VERBOSE);
        public final Channel warn = new Channel(Log.WARN);
        public final Channel error = new Channel(Log.ERROR);
    }

    /** One log level: a message and the values it names, written to the Android log. */
    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message, Object... values) {
            String line = values.length == 0 ? message : message + ": " + Arrays.toString(values);
            for (Object value : values) {
                if (value instanceof Throwable) {
                    line = line + "\n" + Log.getStackTraceString((Throwable) value);
                }
            }
            Log.println(priority, TAG, line);
        }
    }

    /** The flags the runtime keeps between runs. */
    public static final class Preferences {
        /** Set once the deferred deep link has been asked for, so it is asked for only once. */
        public final AtomicBoolean deepLinkRetrieved = new AtomicBoolean(false);
    }

    /** Logs events with an origin ("app", "auto", ...) through the measurement SDK. */
    public static final class EventLogger {
        private final Context context;
        private final Logger logger;

        EventLogger(Context context, Logger logger) {
            this.context = context;
            this.logger = logger;
        }

        public void logEvent(Bundle params, String origin, String name) {
            try {
                AppMeasurementSdk.getInstance(context).logEvent(origin, name, params);
            } catch (RuntimeException e) {
                logger.warn.log("Event not logged, measurement unavailable. origin, name", origin, name, params);
            }
        }
    }
}
