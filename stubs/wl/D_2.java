// Stand-in for a class the minifier merged from kotlinx.coroutines builders (wl.D_2): BuildersKt
// (launch, async), CoroutineScopeKt (CoroutineScope, cancel), SupervisorKt, JobKt and DelayKt.
// The minifier dropped the CoroutineStart argument of launch/async and kept their default mask:
// bit 0 set means the context was not given.
package wl;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

public final class D_2 {
    private D_2() {
    }

    private static CoroutineContext context(CoroutineContext context, int mask) {
        return (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
    }

    /** scope.launch(context) { block } */
    @SuppressWarnings("unchecked")
    public static Job B(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, context(context, mask), CoroutineStart.DEFAULT, block);
    }

    /** scope.async(context) { block } */
    @SuppressWarnings("unchecked")
    public static Deferred f(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.async(scope, context(context, mask), CoroutineStart.DEFAULT, block);
    }

    /** CoroutineScope(context) */
    public static CoroutineScope c(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** SupervisorJob() */
    public static CompletableJob e() {
        return SupervisorKt.SupervisorJob(null);
    }

    /** scope.cancel(cause) */
    public static void j(CoroutineScope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }

    /** job.cancel(cause) */
    public static void j(Job job, CancellationException cause) {
        job.cancel(cause);
    }

    /** context.cancelChildren() */
    public static void l(CoroutineContext context) {
        JobKt.cancelChildren(context, (CancellationException) null);
    }

    /** delay(timeMillis) */
    @SuppressWarnings("unchecked")
    public static Object n(long timeMillis, Continuation continuation) {
        return DelayKt.delay(timeMillis, continuation);
    }
}
