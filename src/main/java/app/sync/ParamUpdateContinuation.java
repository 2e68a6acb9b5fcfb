/*
 * Resume state for RegularItemsFacade.fetchItems, keeping four Object slots plus a Serializable in
 * L$2. Each resume saves the value in result, sets label's sign bit and re-enters fetchItems with
 * two nulls and this object.
 */
package app.sync;

import java.io.Serializable;

public final class ParamUpdateContinuation extends Vj.c_2 {
    public Object L$0;

    public Object L$1;

    public Serializable L$2;

    public Object L$3;

    public Object L$4;

    public int label;

    public Object result;

    public final RegularItemsFacade outer;

    public ParamUpdateContinuation(RegularItemsFacade regularItemsFacade, Vj.c_2 continuation) {
        super(continuation);
        this.outer = regularItemsFacade;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.fetchItems(null, null, this);
    }
}
