/*
 * Resumes DelegateUseCase: invokeSuspend stores the incoming result and calls execute with this
 * object as the only argument.
 */
package app.continuation;

import Vj.c_2;

public final class DelegateContinuation
extends c_2 {
    public Object savedValue;
    public Object result;
    public int label;
    public final DelegateUseCase useCase;

    public DelegateContinuation(DelegateUseCase delegateUseCase, c_2 completion) {
        super(completion);
        this.useCase = delegateUseCase;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // OR-ing in Integer.MIN_VALUE sets only the top bit and keeps the low bits, so a label of
        // 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.execute(this);
    }
}
