/*
 * Resumes ProcessUseCase: invokeSuspend keeps the incoming result, sets label's highest bit, and
 * calls execute with a null first argument and itself.
 */
package app.continuation;

import Vj.c_2;

public final class ProcessContinuation
extends c_2 {
    public Object result;
    public int label;
    public final ProcessUseCase useCase;

    public ProcessContinuation(ProcessUseCase processUseCase, c_2 completion) {
        super(completion);
        this.useCase = processUseCase;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.execute(null, this);
    }
}
