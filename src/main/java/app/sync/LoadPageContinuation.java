/*
 * Suspension frame for PriveRiaRepository.loadPage, with slots for a repository and the ints page
 * and pageSize. Resuming it calls loadPage with two zeros and this frame.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadPageContinuation extends ContinuationImpl {
    public PriveRiaRepository savedRepository;
    public int page;
    public int pageSize;
    public Object result;
    public int label;
    public final PriveRiaRepository priveRiaRepository;

    public LoadPageContinuation(PriveRiaRepository priveRiaRepository, ContinuationImpl completion) {
        super(completion);
        this.priveRiaRepository = priveRiaRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With label 1, the OR yields -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.priveRiaRepository.loadPage(0, 0, this);
    }
}
