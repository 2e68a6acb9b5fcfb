/*
 * Paused state of UpdateLoggedDayStreakUseCase.updateLoggedDayStreak, with public source, boolean
 * and DailyRecord slots; invokeSuspend saves the resumed value, marks flags and calls that method
 * again with null and itself.
 */
package app.coroutines;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord;

import runtime.Continuation2;

public final class DailyRecordResumeContinuation extends Continuation2 {
    public final UpdateLoggedDayStreakUseCase owner;
    public int flags;
    public Object result;
    public UpdateLoggedDayStreakUseCase source;
    public boolean flag;
    public DailyRecord dailyRecord;

    /**
     * Hands the caller's continuation to the Continuation2 base and fixes the owner that
     * invokeSuspend will call.
     */
    public DailyRecordResumeContinuation(UpdateLoggedDayStreakUseCase owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the owner to reuse this continuation on re-entry
        this.flags |= Integer.MIN_VALUE;
        return this.owner.updateLoggedDayStreak(null, this);
    }
}
