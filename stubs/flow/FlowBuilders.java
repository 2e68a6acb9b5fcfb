// Stand-in for the kotlinx.coroutines.flow builder the minifier left as flow.FlowBuilders: stateIn is
// Flow.stateIn(scope, started, initialValue), returned as the read-only view the callers keep.
package flow;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

public final class FlowBuilders {
    private FlowBuilders() {
    }

    public static ReadonlyStateFlow stateIn(Flow<?> flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        @SuppressWarnings("unchecked")
        Flow<Object> source = (Flow<Object>) flow;
        return new ReadonlyStateFlow(FlowKt.stateIn(source, scope, started, initialValue));
    }
}
