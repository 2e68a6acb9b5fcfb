// Stand-in for kotlinx.coroutines.flow.StateFlowImpl, which the minifier left as zl.u0_2 and which
// kotlinx.coroutines keeps private: a MutableStateFlow that hands every call on to
// MutableStateFlow(value). k sets the value and l is compareAndSet, as in the compiled callers.
package zl;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * k is the same call as setValue and l the same as compareAndSet; both, like every other member,
 * go to the single MutableStateFlow built from the constructor's value, which holds the state and
 * the collectors.
 */
public final class u0_2 implements MutableStateFlow<Object> {
    private final MutableStateFlow<Object> flow;

    public u0_2(Object value) {
        this.flow = StateFlowKt.MutableStateFlow(value);
    }

    public void k(Object value) {
        flow.setValue(value);
    }

    public boolean l(Object expect, Object update) {
        return flow.compareAndSet(expect, update);
    }

    @Override
    public Object getValue() {
        return flow.getValue();
    }

    @Override
    public void setValue(Object value) {
        flow.setValue(value);
    }

    @Override
    public boolean compareAndSet(Object expect, Object update) {
        return flow.compareAndSet(expect, update);
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        return flow.emit(value, continuation);
    }

    @Override
    public boolean tryEmit(Object value) {
        return flow.tryEmit(value);
    }

    @Override
    public StateFlow<Integer> getSubscriptionCount() {
        return flow.getSubscriptionCount();
    }

    @Override
    public void resetReplayCache() {
        flow.resetReplayCache();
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
