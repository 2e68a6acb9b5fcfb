// kotlinx-coroutines-guava's ToContinuation (private to the library) under the name the minifier left
// (I.j_2): the listener ListenableFuture.await adds to the future. When the future is done it resumes
// the awaiting continuation: cancelled when the future was cancelled, else with its result, or with the
// cause of its failure. [kind] is the minified class's case (5 here).
package I

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.Uninterruptibles
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class j_2(
    private val future: ListenableFuture<*>,
    private val continuation: wl.m_2,
    @Suppress("unused") private val kind: Int,
) : Runnable {
    override fun run() {
        val cont = continuation.continuation
        if (future.isCancelled) {
            cont.cancel()
        } else {
            try {
                cont.resume(Uninterruptibles.getUninterruptibly(future))
            } catch (e: ExecutionException) {
                cont.resumeWithException(e.cause!!)
            }
        }
    }
}
