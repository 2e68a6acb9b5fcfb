// Stand-in for kotlinx.coroutines.Dispatchers as the minifier left it (wl.N_2): the field a is
// Dispatchers.Default (callers keep it as the default scheduler); the function a() is Dispatchers.IO.
package wl;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class N_2 {
    private N_2() {
    }

    /** Dispatchers.Default */
    public static final CoroutineDispatcher a = Dispatchers.getDefault();

    /** Dispatchers.IO, called as a function (GoogleSignInManager's detached sign-in work) */
    public static CoroutineDispatcher a() {
        return Dispatchers.getIO();
    }
}
