// Stand-in for Compose's ComposableLambdaKt under the name the minifier left (b1.d_2):
// e(key, block, composer) is rememberComposableLambda(key, tracked = true, block, composer, 0).
package b1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class d_2 {
    private d_2() {
    }

    public static ComposableLambda e(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
