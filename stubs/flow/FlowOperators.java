// Stand-in for kotlinx.coroutines' terminal flow operators (kotlinx.coroutines.flow.FlowKt) in the
// compiled form the code calls them in, with an explicit continuation.
package flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class FlowOperators {
    private FlowOperators() {
    }

    /** Flow.first(): the first value the flow emits (NoSuchElementException if it emits none). */
    public static Object first(Flow<?> flow, Continuation<?> continuation) {
        @SuppressWarnings("unchecked")
        Continuation<Object> target = (Continuation<Object>) continuation;
        return FlowKt.first(flow, target);
    }
}
