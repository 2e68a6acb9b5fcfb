// Stand-in for a class the minifier merged from several Kotlin runtime helpers (G.n_2).
// Y(result) is kotlin.ResultKt.throwOnFailure: compiled coroutines call it on each resumed value.
// B and H are Health Connect's HealthPermission.getReadPermission/getWritePermission of a record type;
// c0 is TimeRangeFilter.toProto (timefilters.TimeRangeConverter); m is CameraX's direct executor.
package G;

import androidx.health.connect.client.permission.HealthPermission;
import androidx.health.connect.client.records.Record;

import kotlin.ResultKt;
import kotlin.reflect.KClass;

public final class n_2 {
    private n_2() {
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
