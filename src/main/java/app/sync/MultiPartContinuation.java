/*
 * Resume state for RegularItemsFacade.uploadParts, with twelve public slots: the facade, a
 * Parcelable, a Serializable, four Object slots and five okhttp RequestBody slots, L$7 to L$11.
 * Resuming stores the value, sets label's sign bit and calls uploadParts with four nulls and this
 * object.
 */
package app.sync;

import android.os.Parcelable;

import java.io.Serializable;

import okhttp3.RequestBody;

public final class MultiPartContinuation extends Vj.c_2 {
    public RegularItemsFacade L$0;

    public Parcelable L$1;

    public Serializable L$2;

    public Object L$3;

    public Object L$4;

    public Object L$5;

    public Object L$6;

    public RequestBody L$7;

    public RequestBody L$8;

    public RequestBody L$9;

    public RequestBody L$10;

    public RequestBody L$11;

    public int label;

    public Object result;

    public final RegularItemsFacade outer;

    public MultiPartContinuation(RegularItemsFacade regularItemsFacade, Vj.c_2 continuation) {
        super(continuation);
        this.outer = regularItemsFacade;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.uploadParts(null, null, null, null, this);
    }
}
