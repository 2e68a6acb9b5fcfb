/*
 * Continuation for UserSource.load that also keeps a User and a source reference across
 * suspension; the resumed value is stored in value before load is re-entered.
 */
package app.flow;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

public final class ContinuationD extends Vj.c_2 {

    public Object value;
    public int label;
    public User user;
    public UserSource result;
    public final UserSource source;

    public ContinuationD(UserSource source, Vj.c_2 continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object arguments) {
        this.value = arguments;
        label |= 0x80000000;
        return source.load(this);
    }
}
