/*
 * Holds a scope slot and the resumed value for CarouselPageChangeCallback. Resuming saves the
 * value, sets the sign bit of labelBits and calls service.process with two nulls and itself.
 */
package app.network;

import coroutine3.ContinuationImpl;

public final class ScopeContinuation extends ContinuationImpl {

    public int labelBits;

    public final CarouselPageChangeCallback service;

    public Object scope;

    public Object result;

    public ScopeContinuation(CarouselPageChangeCallback service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelBits |= Integer.MIN_VALUE;
        return service.process(null, null, this);
    }
}
