/*
 * Paused state of IteratorSource.next, keeping a raw Iterator and the source in public slots that
 * start as null.
 */
package app.coroutines;

import java.util.Iterator;

import runtime.Continuation2;

public final class IteratorResumeContinuation extends Continuation2 {
    public final IteratorSource owner;
    public int flags;
    public Object result;
    public Iterator iterator;
    public IteratorSource source;

    public IteratorResumeContinuation(IteratorSource owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the owner to reuse this continuation on re-entry
        this.flags |= Integer.MIN_VALUE;
        // Re-enters next with null and itself; its return value is passed straight back.
        return this.owner.next(null, this);
    }
}
