// Stand-in for a class into which the minifier merged Compose and Lottie helpers (Zd.r_2): M packs an
// IntSize, c0 is Modifier.alpha, q0 is lottie-compose's rememberLottieComposition(spec) with every
// other argument at its default, r0 is Offset.round() on packed values. Each hands on to the real
// library function or does what it does.
package Zd;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.unit.IntSizeKt;

import com.airbnb.lottie.compose.LottieCompositionResult;
import com.airbnb.lottie.compose.LottieCompositionSpec;
import com.airbnb.lottie.compose.RememberLottieCompositionKt;

public final class r_2 {
    private r_2() {
    }

    /** IntSize(width, height), packed. */
    public static long M(int width, int height) {
        return IntSizeKt.IntSize(width, height);
    }

    /** Modifier.alpha(alpha) */
    public static Modifier c0(Modifier modifier, float alpha) {
        return AlphaKt.alpha(modifier, alpha);
    }

    /**
     * rememberLottieComposition(spec): images and fonts from the default asset folders, the default
     * cache key, no retry (defaults mask: every argument after spec).
     */
    public static LottieCompositionResult q0(LottieCompositionSpec spec, Composer composer) {
        return RememberLottieCompositionKt.rememberLottieComposition(spec, null, null, null, null, null, composer, 0,
                62);
    }

    /**
     * Offset.round(): the packed offset (x in the high 32 bits, y in the low, as float bits) with each
     * coordinate rounded to the nearest Int, packed as an IntOffset, as IntOffsetKt.round does.
     */
    public static long r0(long packedOffset) {
        int x = Math.round(Float.intBitsToFloat((int) (packedOffset >> 32)));
        int y = Math.round(Float.intBitsToFloat((int) packedOffset));
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }
}
