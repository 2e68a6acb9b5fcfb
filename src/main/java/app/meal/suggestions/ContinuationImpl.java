/*
 * Resume point for ProgressFlowMapper.emit: on resume it stores the delivered result, sets the top
 * bit of label and re-enters emit with a null value and itself.
 */
package app.meal.suggestions;

import kotlin.coroutines.Continuation;
import coroutine.impl.ContinuationBase;

/**
 * Continuation used by {@link ProgressFlowMapper#emit}.
 */
public final class ContinuationImpl extends ContinuationBase {
    public Object result;
    public int label;

    public final ProgressFlowMapper collector;

    public ContinuationImpl(ProgressFlowMapper progressFlowMapper, Continuation continuation) {
        super(continuation);
        this.collector = progressFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE is the sign bit alone, so this OR sets that bit and keeps the lower
        // bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
