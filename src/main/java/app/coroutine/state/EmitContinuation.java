/*
 * Holds a receiver, a flag, a result and a label for DailyRecordRepository.execute. invokeSuspend
 * stores the incoming value and passes this object back to execute.
 */
package app.coroutine.state;

public final class EmitContinuation extends Vj.c_2 {
    public DailyRecordRepository savedReceiver;
    public boolean savedFlag;
    public Object result;
    /**
     * Setting the sign bit keeps the low bits, so a label of 1 becomes Integer.MIN_VALUE | 1 and
     * still holds 1 underneath.
     */
    public int label;
    public final DailyRecordRepository owner;

    public EmitContinuation(DailyRecordRepository dailyRecordRepository, Vj.c_2 continuation) {
        super(continuation);
        this.owner = dailyRecordRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
