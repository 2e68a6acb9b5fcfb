// Stand-in for Glide's util.Preconditions as the minifier left it (s7.e_2): c is checkNotNull(arg,
// message); a is Glide's main-thread executor (util.Executors.mainThreadExecutor()), which the
// minifier merged into the same name. Hands on to Glide.
package s7;

import com.bumptech.glide.util.Preconditions;

public final class e_2 {
    private e_2() {
    }

    /** Executors.mainThreadExecutor(): callbacks on the main thread */
    public static final java.util.concurrent.Executor a = com.bumptech.glide.util.Executors.mainThreadExecutor();

    /** Preconditions.checkNotNull(arg, message) */
    public static <T> T c(T arg, String message) {
        return Preconditions.checkNotNull(arg, message);
    }
}
