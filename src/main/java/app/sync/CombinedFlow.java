/*
 * Wraps flows so that collect takes one of two paths, chosen by $r8$classId and fixed by the
 * constructor used. Kind 0 collects one source flow through an Al.K_2 collector built from the
 * downstream collector, a DailyRecordRepository2 and a Date; kind 1 hands two flows and a
 * Function3 to Al.c_2.a. The casts in collect hold only because each constructor fills the shared
 * fields with the types its branch expects.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import java.io.Serializable;
import java.util.Date;

public final class CombinedFlow implements Flow {
    /**
     * Set to 0 by the Date constructor and 1 by the Function3 constructor; any value but 0 takes
     * the combining branch.
     */
    public final int $r8$classId;
    public final Flow $this_combine;
    public final Object $sendDayAfterMeasureCallback;
    public final Serializable $date;

    public CombinedFlow(Flow flow, DailyRecordRepository2 dailyRecordRepository2, Date date) {
        this.$r8$classId = 0;
        this.$this_combine = flow;
        this.$sendDayAfterMeasureCallback = dailyRecordRepository2;
        this.$date = date;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        Serializable date = this.$date;
        Object second = this.$sendDayAfterMeasureCallback;
        Flow flow = this.$this_combine;
        switch (this.$r8$classId) {
            case 0:
                {
                    // Collects the source flow through a collector bound to the repository and date
                    Object collected = flow.collect(new Al.K_2(flowCollector, (DailyRecordRepository2) second, (Date) date, 2), continuation);
                    // COROUTINE_SUSPENDED is passed up unchanged so the caller suspends too; any
                    // other result means collection ended and Unit is returned.
                    return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : unit;
                }
            default:
                {
                    // Combines both flows with the transform
                    Flow[] flowArr = {flow, (Flow) second};
                    Object combined = Al.c_2.a(continuation, new zl.Y_2((Function3) (Vj.i_2) date, null), flowCollector, flowArr);
                    return combined == CoroutineSingletons.COROUTINE_SUSPENDED ? combined : unit;
                }
        }
    }

    public CombinedFlow(Flow flowFun, Flow flowFun2, Function3 function3) {
        this.$r8$classId = 1;
        this.$this_combine = flowFun;
        this.$sendDayAfterMeasureCallback = flowFun2;
        this.$date = (Vj.i_2) function3;
    }
}
