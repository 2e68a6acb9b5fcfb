// Stand-in for lottie-compose's animateLottieCompositionAsState under the name the minifier left (Ra.b_2),
// in the compiled form its callers use (composition, isPlaying, iterations, composer, $changed), handing on
// to the real function with the library's defaults for the other arguments. a_4 is Play app-update's shared
// component, kept here (see below).
package Ra;

import androidx.compose.runtime.Composer;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.compose.AnimateLottieCompositionAsStateKt;
import com.airbnb.lottie.compose.LottieAnimationState;
import com.airbnb.lottie.compose.LottieCancellationBehavior;

public final class b_2 {
    private b_2() {
    }

    /**
     * The minifier merged Play app-update's shared component holder into this name too: the component
     * jb.AppUtils.getSharedComponent makes once (under a lock on this class) and keeps here.
     */
    public static f6.f_2 a_4;

    /**
     * animateLottieCompositionAsState(composition, isPlaying, iterations = iterations): the progress of
     * the composition playing iterations times (Integer.MAX_VALUE: forever) while isPlaying.
     */
    public static LottieAnimationState t(LottieComposition composition, boolean isPlaying, int iterations,
                                         Composer composer, int changed) {
        return AnimateLottieCompositionAsStateKt.animateLottieCompositionAsState(composition, isPlaying, true, false,
                null, 1f, iterations, LottieCancellationBehavior.Immediately, false, false, composer, 0, 0);
    }

    /**
     * The minifier merged Compose UI's VelocityTracker.addPointerInputChange(tracker, change, offset) into
     * this name too (app.calendar.CaptureLambda kind 24): the change's position as the tracker's sample.
     */
    public static void s(B1.e_2 tracker, androidx.compose.ui.input.pointer.PointerInputChange change, long offset) {
        tracker.add(change, offset);
    }
}
