/*
 * Resumable state for SavePlanContinuation with room for a Serializable payload, a
 * RepetitiveRegularItem, an ArrayList, an owner and the resumed value. invokeSuspend stores the
 * value, sets the sign bit of labelBits and calls service.process.
 */
package app.network;

import com.dalrivo.technologies.Draleto.refactor.data.remote.models.RepetitiveRegularItem;

import coroutine3.ContinuationImpl;
import java.io.Serializable;
import java.util.ArrayList;

public final class RepetitiveItemContinuation extends ContinuationImpl {

    public int labelBits;

    public final SavePlanContinuation service;

    public Serializable payload;

    public SavePlanContinuation owner;

    public Object result;

    public RepetitiveRegularItem item;

    public ArrayList items;

    public RepetitiveItemContinuation(SavePlanContinuation service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelBits |= Integer.MIN_VALUE;
        // Null goes first and the continuation second.
        return service.process(null, this);
    }
}
