/*
 * Resume state for FastingRepository.removeFast, holding the repository and a Fast in public slots
 * this class never writes. Each resume stores the value, sets label's top bit and calls removeFast
 * with null and this object.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast;

public final class FastRemoveContinuation extends Vj.c_2 {
    public FastingRepository L$0;

    public Fast L$1;

    public int label;

    public Object result;

    public final FastingRepository outer;

    public FastRemoveContinuation(FastingRepository fastingRepository, Vj.c_2 continuation) {
        super(continuation);
        this.outer = fastingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.removeFast(null, this);
    }
}
