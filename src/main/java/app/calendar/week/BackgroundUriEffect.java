/*
 * Each run logs the current background Uri and writes that same Uri into the shared bitmapState,
 * so readers of that state see the new value. invoke builds a fresh copy through create with the
 * given continuation and runs it once. The body never suspends and returns Unit.
 */
package app.calendar.week;

import android.net.Uri;
import android.util.Log;

public final class BackgroundUriEffect extends Vj.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Uri backgroundUri;
    public final androidx.compose.runtime.MutableState bitmapState;

    public BackgroundUriEffect(Uri uri, androidx.compose.runtime.MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.backgroundUri = uri;
        this.bitmapState = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new BackgroundUriEffect(backgroundUri, bitmapState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, but create ignores it, so the copy holds
        // only the Uri, the state and the new continuation.
        return ((BackgroundUriEffect) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        G.n_2.Y(obj);
        Uri backgroundUri = this.backgroundUri;
        Log.d("SharePlanScreen_Effect", "Background URI changed to: " + backgroundUri + ", updating bitmap.");
        bitmapState.setValue(backgroundUri);
        return kotlin.Unit.INSTANCE;
    }
}
