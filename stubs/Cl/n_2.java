// Stand-in for kotlinx.coroutines' main dispatcher holder as the minifier left it (Cl.n_2, the
// MainDispatcherLoader): its field a is the main dispatcher, Dispatchers.Main.
package Cl;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class n_2 {
    private n_2() {
    }

    /** Dispatchers.Main */
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();
}
