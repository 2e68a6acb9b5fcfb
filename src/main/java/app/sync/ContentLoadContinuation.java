/*
 * Suspension frame for ContentRepository.load with two untyped saved slots. Resuming it calls load
 * with a zero, three nulls and this frame, and returns that value unchanged.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContentLoadContinuation extends ContinuationImpl {
    public Object savedValue;
    public Object savedItem;
    public Object result;
    public int label;
    public final ContentRepository contentRepository;

    public ContentLoadContinuation(ContentRepository contentRepository, ContinuationImpl completion) {
        super(completion);
        this.contentRepository = contentRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting bit 31 leaves the step intact, so label 1 reads as -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.contentRepository.load(0, null, null, null, this);
    }
}
