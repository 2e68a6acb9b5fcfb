/*
 * Coroutine body that sets a boolean state to whether an image Uri is present. It then passes a
 * fade-in message, the tag SharePlanScreen_Effect and the stored value to
 * com.google.android.gms.internal.mlkit_common.a_2.w. create ignores its scope and reuses the
 * captured Uri.
 */
package app.calendar.week;

import android.net.Uri;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class UriFadeEffect extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Uri $initialImageUri;
    public final androidx.compose.runtime.MutableState $bootFlag;

    public UriFadeEffect(Uri uri, androidx.compose.runtime.MutableState bootFlag, Continuation cont) {
        super(2, cont);
        this.$initialImageUri = uri;
        this.$bootFlag = bootFlag;
    }

    @Override
    public final Continuation create(Object scope, Continuation<?> cont) {
        return new UriFadeEffect($initialImageUri, $bootFlag, cont);
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        return ((UriFadeEffect) create((CoroutineScope) o1, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        G.n_2.Y(result);
        // Example: a null Uri stores false, and any non-null Uri, even one that cannot be opened,
        // stores true.
        Boolean shouldFade = this.$initialImageUri != null;
        this.$bootFlag.setValue(shouldFade);
        // The flag is read back from the state after the write, so the call receives what the
        // state now holds.
        com.google.android.gms.internal.mlkit_common.a_2.w("FadeIn Triggered by URI change: ", "SharePlanScreen_Effect",
                (Boolean) this.$bootFlag.getValue());
        return Unit.INSTANCE;
    }
}
