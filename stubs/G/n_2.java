// Stand-in for a class the minifier merged from several Kotlin runtime helpers (G.n_2).
// Y(result) is kotlin.ResultKt.throwOnFailure: compiled coroutines call it on each resumed value.
// B and H are Health Connect's HealthPermission.getReadPermission/getWritePermission of a record type;
// c0 is TimeRangeFilter.toProto (timefilters.TimeRangeConverter); m is CameraX's direct executor;
// L is the app's own start of the live fasting notification.
package G;

import androidx.health.connect.client.permission.HealthPermission;
import androidx.health.connect.client.records.Record;

import kotlin.ResultKt;
import kotlin.reflect.KClass;

public final class n_2 {
    private n_2() {
    }

    /**
     * Starts the live fasting notification for [fast] (the service that posts and reposts it), as
     * the fasting screen's startLiveActivityNotification does; its one caller is the fasting
     * reminders step's live-activity check (app.ui.actions2.liveActivityCheckCoroutine).
     */
    public static void L(com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast fast) {
        android.content.Context context = com.dalrivo.technologies.Draleto.refactor.DraletoApplication.currentAppContext();
        context.startService(new android.content.Intent(context, com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FastingLiveActivityService.class)
                .putExtra(com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FastingLiveActivityService.EXTRA_START, fast.getStartDateUTC().getTime())
                .putExtra(com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FastingLiveActivityService.EXTRA_END, fast.getEndDateUTC().getTime()));
    }

    /** Throws the failure a resumed coroutine result carries (kotlin.ResultKt.throwOnFailure). */
    public static void Y(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The permission to read records of the given type (HealthPermission.getReadPermission). */
    public static String B(KClass<? extends Record> recordType) {
        return HealthPermission.Companion.getReadPermission(recordType);
    }

    /** The permission to write records of the given type (HealthPermission.getWritePermission). */
    public static String H(KClass<? extends Record> recordType) {
        return HealthPermission.Companion.getWritePermission(recordType);
    }

    /** TimeRangeFilter.toProto(): the request's time span. */
    public static timefilters.TimeSpec c0(androidx.health.connect.client.time.TimeRangeFilter filter) {
        return timefilters.TimeRangeConverter.toProto(filter);
    }

    /** CameraXExecutors.directExecutor(): runs each task at once on the calling thread. */
    public static java.util.concurrent.Executor m() {
        return androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor();
    }
}
