/*
 * A Flow built over a MutableStateFlow: collect hands the caller's collector to the state flow,
 * wrapped in a ProgressFlowMapper whose mode depends on index.
 */
package app.meal.suggestions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FlowCollectorAdapter implements Flow {
    public final MutableStateFlow flow;
    /**
     * Indexes 0 to 3 map to modes 0, 3, 16 and 17; any other index, for example 7, maps to 20.
     */
    public final int index;

    public FlowCollectorAdapter(MutableStateFlow flow, int index) {
        this.index = index;
        this.flow = flow;
    }

    // Each index wraps the collector in a ProgressFlowMapper with its own mode.
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Each branch returns COROUTINE_SUSPENDED to the caller after starting the state flow's
        // collect, whatever that call returned.
        switch (this.index) {
            case 0:
                {
                    this.flow.collect(new ProgressFlowMapper(flowCollector, 0), continuation);
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            case 1:
                {
                    this.flow.collect(new ProgressFlowMapper(flowCollector, 3), continuation);
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            case 2:
                {
                    this.flow.collect(new ProgressFlowMapper(flowCollector, 16), continuation);
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            case 3:
                {
                    this.flow.collect(new ProgressFlowMapper(flowCollector, 17), continuation);
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            default:
                {
                    this.flow.collect(new ProgressFlowMapper(flowCollector, 20), continuation);
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
        }
    }
}
