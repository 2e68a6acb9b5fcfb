/*
 * Resumption object for OptionClickListener holding a Date, an owner, an ArrayList and the resumed
 * value. Resuming stores the value, sets the sign bit of labelBits and calls service.process.
 */
package app.network;

import app.ui.callbacks3.OptionClickListener;
import coroutine3.ContinuationImpl;

import java.util.ArrayList;
import java.util.Date;

public final class DatesContinuation extends ContinuationImpl {

    public int labelBits;

    public final OptionClickListener service;

    public Date date;

    public OptionClickListener owner;

    public ArrayList items;

    public Object result;

    public DatesContinuation(OptionClickListener service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelBits |= Integer.MIN_VALUE;
        // Here the continuation goes first, with null for the two other parameters.
        return service.process(this, null, null);
    }
}
