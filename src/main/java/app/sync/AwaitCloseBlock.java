/*
 * Holds a ProducerScope and a case number. When invoked with no arguments, it passes that scope
 * and a null second argument to wl.D_2.j, prints a line to standard output unless the case is 4,
 * and returns Unit.
 */
package app.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AwaitCloseBlock implements Function0 {
    public final int caseId;
    public final kotlinx.coroutines.channels.ProducerScope scope;

    public AwaitCloseBlock(kotlinx.coroutines.channels.ProducerScope scope, int caseId) {
        this.caseId = caseId;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 3 take the same steps. Case 4 only makes the call. Case 5 prints before the
        // call, and any other value, such as 6 or -1, prints after it; both of those print the
        // longer spelling.
        switch (this.caseId) {
            case 0:
                wl.D_2.j(this.scope, null);
                System.out.println((Object) "AwaitClose");
                return Unit.INSTANCE;
            case 1:
                wl.D_2.j(this.scope, null);
                System.out.println((Object) "AwaitClose");
                return Unit.INSTANCE;
            case 2:
                wl.D_2.j(this.scope, null);
                System.out.println((Object) "AwaitClose");
                return Unit.INSTANCE;
            case 3:
                wl.D_2.j(this.scope, null);
                System.out.println((Object) "AwaitClose");
                return Unit.INSTANCE;
            case 4:
                wl.D_2.j(this.scope, null);
                return Unit.INSTANCE;
            case 5:
                System.out.println((Object) "AawaitClose");
                wl.D_2.j(this.scope, null);
                return Unit.INSTANCE;
            default:
                wl.D_2.j(this.scope, null);
                System.out.println((Object) "AawaitClose");
                return Unit.INSTANCE;
        }
    }
}
