// Stand-in for kotlinx.coroutines' IO dispatcher object (DefaultIoScheduler), which the minifier left
// as core.IoDispatcher: both of its names hand on to Dispatchers.IO.
package core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class IoDispatcher {
    public static final CoroutineDispatcher dispatcher = Dispatchers.getIO();
    public static final CoroutineDispatcher instance = dispatcher;

    private IoDispatcher() {
    }
}
