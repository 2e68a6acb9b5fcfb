// Stand-in for kotlinx.coroutines.flow.ReadonlyStateFlow, which kotlinx.coroutines keeps private
// (what asStateFlow() and stateIn() return): a read-only view that hands on to the state flow it wraps.
package flow;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class ReadonlyStateFlow implements StateFlow<Object> {
    private final StateFlow<Object> flow;

    @SuppressWarnings("unchecked")
    public ReadonlyStateFlow(StateFlow<?> flow) {
        this.flow = (StateFlow<Object>) flow;
    }

    @Override
    public Object getValue() {
        return flow.getValue();
    }

    @Override
    public List<Object> getReplayCache() {
        return flow.getReplayCache();
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
