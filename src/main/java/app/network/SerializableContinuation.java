/*
 * Suspension state for ActivityBinding with slots for an owner, a Serializable payload and an
 * ArrayList. invokeSuspend saves the resumed value, sets the top bit of labelBits and returns
 * service.process(null, null, this).
 */
package app.network;

import coroutine3.ContinuationImpl;
import java.io.Serializable;
import java.util.ArrayList;
import rc.ActivityBinding;

public final class SerializableContinuation extends ContinuationImpl {

    public int labelBits;

    public final ActivityBinding service;

    public ActivityBinding owner;

    public Serializable payload;

    public ArrayList items;

    public Object result;

    public SerializableContinuation(ActivityBinding service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // A labelBits of 0 becomes Integer.MIN_VALUE here.
        labelBits |= Integer.MIN_VALUE;
        return service.process(null, null, this);
    }
}
