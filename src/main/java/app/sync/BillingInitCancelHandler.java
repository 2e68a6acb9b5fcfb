/*
 * Logs a debug line under the BillingRepository tag when invoked and returns Unit, ignoring its
 * argument; it holds no state, so the single INSTANCE can be reused.
 */
package app.sync;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BillingInitCancelHandler implements Function1 {
    public static final BillingInitCancelHandler INSTANCE = new BillingInitCancelHandler();

    @Override
    public final Object invoke(Object obj) {
        Log.d("BillingRepository", "Initialization coroutine cancelled.");
        return Unit.INSTANCE;
    }
}
