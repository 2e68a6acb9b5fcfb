/*
 * Resumes OwnerUseCase: invokeSuspend stores the result, ORs Integer.MIN_VALUE into label so the
 * low bits remain, then calls execute passing this object.
 */
package app.continuation;

import Vj.c_2;

public final class OwnerContinuation
extends c_2 {
    public OwnerUseCase savedUseCase;
    public Object result;
    public int label;
    public final OwnerUseCase useCase;

    public OwnerContinuation(OwnerUseCase ownerUseCase, c_2 completion) {
        super(completion);
        this.useCase = ownerUseCase;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.execute(this);
    }
}
