/*
 * Coroutine block that logs a "subExpiredShowed" analytics event with an empty Bundle through the
 * analytics manager of a captured SubscriptionExpiredAndCancelFragment. A debug line goes to
 * Logcat first. create() copies the fragment into a new instance with a fresh continuation.
 * invoke() runs that instance's invokeSuspend with Unit and returns Unit.
 */
package app.paywall2;

import android.os.Bundle;
import android.util.Log;

import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.SubscriptionExpiredAndCancelFragment;

import app.sync.DraletoEventLogger;

public final class SubscriptionExpiredEventLogger extends Vj.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SubscriptionExpiredAndCancelFragment $fragment;

    public SubscriptionExpiredEventLogger(SubscriptionExpiredAndCancelFragment subscriptionExpiredAndCancelFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$fragment = subscriptionExpiredAndCancelFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each run gets a new instance bound to the same fragment and the continuation passed in.
        return new SubscriptionExpiredEventLogger(this.$fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        SubscriptionExpiredEventLogger logger = (SubscriptionExpiredEventLogger) create(obj, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        G.n_2.Y(obj);
        // Fetched outside the try, so an exception from this getter is not caught below and
        // propagates out of the block.
        DraletoEventLogger draletoAnalyticsManager = this.$fragment.getDraletoAnalyticsManager();
        try {
            Log.d("LogEvent", "=========== subExpiredShowed ===============");
            // If the manager is null, the NullPointerException raised here is an Exception, so it
            // is caught and printed like any logging failure.
            draletoAnalyticsManager.logEvent(new Bundle(), "subExpiredShowed");
        } catch (Exception e) {
            // Failures are printed and swallowed, so the coroutine still completes normally with
            // Unit.
            e.printStackTrace();
        }
        return kotlin.Unit.INSTANCE;
    }
}
