/*
 * Its invokeSuspend stores the value it is resumed with, sets bit 31 on label, and calls
 * createPriveRia again with a null request and itself, returning that call's value. savedValue is
 * an untyped slot beside the request.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.CreatePriveRiaRequest;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for createPriveRia; request keeps the CreatePriveRiaRequest alive while the
 * call is suspended.
 */
public final class PriveRiaContinuation extends ContinuationImpl {
    public Object savedValue;
    public CreatePriveRiaRequest request;
    public Object result;
    public int label;
    public final PriveRiaRepository priveRiaRepository;

    public PriveRiaContinuation(PriveRiaRepository priveRiaRepository, ContinuationImpl completion) {
        super(completion);
        this.priveRiaRepository = priveRiaRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 2 becomes -2147483646, and ORing again leaves it unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.priveRiaRepository.createPriveRia(null, this);
    }
}
