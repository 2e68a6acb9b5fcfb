// Stand-in for kotlinx.coroutines' IO dispatcher as the minifier left it (El.d_2, DefaultIoScheduler):
// d is Dispatchers.IO.
package El;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class d_2 {
    private d_2() {
    }

    /** Dispatchers.IO */
    public static final CoroutineDispatcher d = Dispatchers.getIO();
}
