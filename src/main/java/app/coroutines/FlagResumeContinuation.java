/*
 * Paused state of GetCalendarRecordsUseCase.getCalendarRecords, with public source and boolean
 * slots; on resume it calls getCalendarRecords(null, null, false, false, this) and returns that
 * result.
 */
package app.coroutines;

import runtime.Continuation2;

public final class FlagResumeContinuation extends Continuation2 {
    public final GetCalendarRecordsUseCase owner;
    /**
     * Starts at 0; invokeSuspend ORs in Integer.MIN_VALUE and never clears any bit.
     */
    public int flags;
    public Object result;
    public GetCalendarRecordsUseCase source;
    public boolean flag;

    public FlagResumeContinuation(GetCalendarRecordsUseCase owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the owner to reuse this continuation on re-entry
        this.flags |= Integer.MIN_VALUE;
        return this.owner.getCalendarRecords(null, null, false, false, this);
    }
}
