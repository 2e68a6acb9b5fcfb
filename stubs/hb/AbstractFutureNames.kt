// Names the minifier left for Guava's AbstractFuture and its helpers (package hb), as the copy of
// AbstractFuture.AtomicHelper (com.facebook.appevents.AppUtils) and of kotlinx-coroutines-guava's
// ListenableFuture.await name them: n_2 is AbstractFuture, u_2 ListenableFuture (d(listener, executor)
// its addListener), p_2 DirectExecutor (MoreExecutors.directExecutor()). AbstractFuture's Waiter (m_2)
// and Listener (c_2) are private to Guava: plain stand-ins, no member of theirs is called.
package hb

import com.google.common.util.concurrent.AbstractFuture
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import java.util.concurrent.Executor

/** com.google.common.util.concurrent.AbstractFuture */
typealias n_2 = AbstractFuture<*>

/** com.google.common.util.concurrent.ListenableFuture */
typealias u_2 = ListenableFuture<*>

/** ListenableFuture.addListener(listener, executor) */
fun ListenableFuture<*>.d(listener: Runnable, executor: Executor) = addListener(listener, executor)

/** AbstractFuture.Waiter (private to Guava): a plain stand-in. */
class m_2

/** AbstractFuture.Listener (private to Guava): a plain stand-in. */
class c_2

/** Guava's DirectExecutor: runs each task at once on the calling thread (MoreExecutors.directExecutor()). */
enum class p_2 : Executor {
    INSTANCE;

    override fun execute(command: Runnable) = MoreExecutors.directExecutor().execute(command)
}
