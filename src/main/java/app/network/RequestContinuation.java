/*
 * Resumption object for ChartEntry that saves the resumed value, sets the top bit of labelBits and
 * returns service.process. It passes itself last, after null, null, 0.0 and null.
 */
package app.network;

import coroutine3.ContinuationImpl;

public final class RequestContinuation extends ContinuationImpl {

    public int labelBits;

    public final ChartEntry service;

    public ChartEntry owner;

    public Object result;

    public RequestContinuation(ChartEntry service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelBits |= Integer.MIN_VALUE;
        return service.process(null, null, 0.0, null, this);
    }
}
