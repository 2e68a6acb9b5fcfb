/*
 * Continuation for OwnerFragmentState.load, keeping preferences, a list, a User and the resumed
 * value across suspension.
 */
package app.flow;

import app.data.preferences.AppPreferences;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

import java.util.List;

public final class ContinuationN extends Vj.c_2 {

    public AppPreferences preferences;
    public Object result;
    public List items;
    public User user;
    public Object value;
    public final OwnerFragmentState state;
    public int label;

    public ContinuationN(OwnerFragmentState ownerFragmentState, Vj.c_2 continuation) {
        super(continuation);
        this.state = ownerFragmentState;
    }

    @Override
    public final Object invokeSuspend(Object arguments) {
        this.value = arguments;
        // The top bit of label flags the resumed call before load is entered again with this
        // object.
        label |= 0x80000000;
        return state.load(this);
    }
}
