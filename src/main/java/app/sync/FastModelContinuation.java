package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.fast.FastModel;

/**
 * Resume state for saveFast. The FastModel being saved is kept in L$1 across a suspension.
 */
public final class FastModelContinuation extends Vj.c_2 {
    public FastingRepository L$0;

    public FastModel L$1;

    public int label;

    public Object result;

    public final FastingRepository outer;

    public FastModelContinuation(FastingRepository fastingRepository, Vj.c_2 continuation) {
        super(continuation);
        this.outer = fastingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.saveFast(null, this);
    }
}
