/*
 * Records a resume value for ChainUseCase: invokeSuspend stores the incoming result, sets label's
 * top bit, and calls execute with two null arguments and this object.
 */
package app.continuation;

import Vj.c_2;

public final class ChainContinuation
extends c_2 {
    public Object result;
    public int label;
    public final ChainUseCase useCase;

    public ChainContinuation(ChainUseCase chainUseCase, c_2 completion) {
        super(completion);
        this.useCase = chainUseCase;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.execute(null, null, this);
    }
}
