/*
 * Keeps UserRepository.savePreferences state across suspensions: the repository in L$0, a User in
 * L$1 and a PreferencesModel in L$2. invokeSuspend records the resumed value, marks label with the
 * sign bit and reenters savePreferences with this same frame.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.PreferencesModel;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PreferencesSaveContinuation extends ContinuationImpl {
    public UserRepository L$0;
    public User L$1;
    public PreferencesModel L$2;
    public Object result;
    public int label;
    public final UserRepository this$0;

    public PreferencesSaveContinuation(UserRepository userRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.savePreferences(null, this);
    }
}
