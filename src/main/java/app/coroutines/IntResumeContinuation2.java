/*
 * Paused state of ExchangeTimesUpdater.applyExchangeTimes, with public updater and int
 * exchangeTimes slots; exchangeTimes stays 0 until written.
 */
package app.coroutines;

import runtime.Continuation2;

public final class IntResumeContinuation2 extends Continuation2 {
    public final ExchangeTimesUpdater owner;
    public int flags;
    public Object result;
    public ExchangeTimesUpdater updater;
    public int exchangeTimes;

    public IntResumeContinuation2(ExchangeTimesUpdater owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the owner to reuse this continuation on re-entry
        this.flags |= Integer.MIN_VALUE;
        // Re-enters applyExchangeTimes with 0 and itself, returning whatever it returns.
        return this.owner.applyExchangeTimes(0, this);
    }
}
