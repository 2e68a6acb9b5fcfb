package app.calendar.week;

import android.net.Uri;
import android.util.Log;

/**
 * Copies the latest background URI into bitmapState on each run. A null Uri is stored as is and
 * logged as "null".
 */
public final class BackgroundUriEffect extends Vj.i_2 implements ck.n_2 {
    public final Uri backgroundUri;
    public final T0.b0_2 bitmapState;

    public BackgroundUriEffect(Uri uri, T0.b0_2 mutableState, Tj.e_2 continuation) {
        super(2, continuation);
        this.backgroundUri = uri;
        this.bitmapState = mutableState;
    }

    @Override
    public final Tj.e_2 create(Object obj, Tj.e_2 continuation) {
        // The receiver argument is not kept, because this body never reads a scope.
        return new BackgroundUriEffect(backgroundUri, bitmapState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BackgroundUriEffect) create((wl.B_2) obj, (Tj.e_2) obj2)).invokeSuspend(Pj.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Uj.a_2 coroutineSingletons = Uj.a_2.COROUTINE_SUSPENDED;
        G.n_2.Y(obj);
        Uri backgroundUri = this.backgroundUri;
        Log.d("SharePlanScreen_Effect", "Background URI changed to: " + backgroundUri + ", updating bitmap.");
        bitmapState.setValue(backgroundUri);
        return Pj.D_2.a;
    }
}
