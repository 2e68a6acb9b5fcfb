/*
 * Continuation for UserRepository.updateWeight, saving the repository, a Weight, a UserModel and a
 * double across suspension.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.UserModel;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateWeightContinuation extends ContinuationImpl {
    public UserRepository L$0;
    public Weight L$1;
    public UserModel L$2;
    /**
     * A primitive double slot, so the number is kept without boxing.
     */
    public double D$0;
    public Object result;
    public int label;
    public final UserRepository this$0;

    public UpdateWeightContinuation(UserRepository userRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Only null and this are passed back, so the Weight and the double must come from the
        // fields.
        return this.this$0.updateWeight(null, this);
    }
}
