/*
 * Resume frame for FastingRepository.saveFastModel, keeping the repository in L$0 and a FastModel
 * in L$1 between suspensions. Each resume stores the delivered value in result, marks label and
 * reenters saveFastModel, whose only argument is this frame.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.fast.FastModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FastModelSaveContinuation extends ContinuationImpl {
    public FastingRepository L$0;
    public FastModel L$1;
    public Object result;
    public int label;
    public final FastingRepository this$0;

    public FastModelSaveContinuation(FastingRepository fastingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = fastingRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveFastModel(this);
    }
}
