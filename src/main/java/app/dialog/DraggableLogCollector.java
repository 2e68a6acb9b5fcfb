/*
 * Single shared collector that passes each non-null Boolean it receives, with a fixed label and
 * tag, to a_2.w; null values are skipped and emit returns Unit without suspending.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class DraggableLogCollector implements FlowCollector {
    public static final DraggableLogCollector INSTANCE = new DraggableLogCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            com.google.android.gms.internal.mlkit_common.a_2.w("is draggable ", "SharePlanScreen_Touch", bool);
        }
        return Unit.INSTANCE;
    }
}
