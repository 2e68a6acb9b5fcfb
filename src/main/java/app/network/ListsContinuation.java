/*
 * Suspension record for ListLoader with slots for three lists, an input, a token and the resumed
 * value. On resume it saves the value, sets the sign bit of labelBits and calls service.process.
 */
package app.network;

import coroutine3.ContinuationImpl;

import java.util.List;

public final class ListsContinuation extends ContinuationImpl {

    public int labelBits;

    public final ListLoader service;

    public ListLoader owner;

    public List firstList;

    public Object input;

    public List secondList;

    public List thirdList;

    public Object result;

    public Object token;

    public ListsContinuation(ListLoader service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelBits |= Integer.MIN_VALUE;
        // The continuation is passed last, after three null arguments.
        return service.process(null, null, null, this);
    }
}
