// Stand-in for lottie-compose's animateLottieCompositionAsState under the name the minifier left (Ra.b_2),
// in the compiled form its callers use (composition, isPlaying, iterations, composer, $changed), handing on
// to the real function with the library's defaults for the other arguments.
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
     * animateLottieCompositionAsState(composition, isPlaying, iterations = iterations): the progress of
     * the composition playing iterations times (Integer.MAX_VALUE: forever) while isPlaying.
     */
    public static LottieAnimationState t(LottieComposition composition, boolean isPlaying, int iterations,
                                         Composer composer, int changed) {
        return AnimateLottieCompositionAsStateKt.animateLottieCompositionAsState(composition, isPlaying, true, false,
                null, 1f, iterations, LottieCancellationBehavior.Immediately, false, false, composer, 0, 0);
    }
}
