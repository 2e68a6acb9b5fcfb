/*
 * Paused state of UpdatePerfectDayStreakUseCase.updatePerfectDayStreak, with public source,
 * DailyRecord and boolean slots that begin as null and false.
 */
package app.coroutines;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord;

import runtime.Continuation2;

public final class DailyRecordResumeContinuation2 extends Continuation2 {
    public final UpdatePerfectDayStreakUseCase owner;
    public int flags;
    public Object result;
    public UpdatePerfectDayStreakUseCase source;
    public DailyRecord dailyRecord;
    public boolean flag;

    public DailyRecordResumeContinuation2(UpdatePerfectDayStreakUseCase owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Saved before flags changes and before re-entry, so the new value is already in result
        // when updatePerfectDayStreak runs.
        this.result = $result;
        // sign bit tells the owner to reuse this continuation on re-entry
        this.flags |= Integer.MIN_VALUE;
        return this.owner.updatePerfectDayStreak(null, this);
    }
}
