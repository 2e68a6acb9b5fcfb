/*
 * Continuation for PageTransformer.load that keeps AppPreferences across suspension and stores the
 * resumed value in value.
 */
package app.flow;

import app.data.preferences.AppPreferences;

public final class ContinuationJ extends Vj.c_2 {

    public AppPreferences preferences;
    public Object result;
    public Object value;
    public final PageTransformer transformer;
    public int state;
    public int label;

    public ContinuationJ(PageTransformer pageTransformer, Vj.c_2 continuation) {
        super(continuation);
        this.transformer = pageTransformer;
    }

    @Override
    public final Object invokeSuspend(Object arguments) {
        this.value = arguments;
        // Here the resume flag is set on state, and label is left untouched.
        state |= 0x80000000;
        return transformer.load(this);
    }
}
