/*
 * Resumes StepUseCase: invokeSuspend stores the result, sets label's sign bit while keeping its
 * low bits, and calls execute with itself.
 */
package app.continuation;

import Vj.c_2;

public final class StepContinuation
extends c_2 {
    public Object result;
    public int label;
    public final StepUseCase useCase;

    public StepContinuation(StepUseCase stepUseCase, c_2 completion) {
        super(completion);
        this.useCase = stepUseCase;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.execute(this);
    }
}
