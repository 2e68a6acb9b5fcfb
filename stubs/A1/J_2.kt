// kotlinx-coroutines-guava's cancellation handler of ListenableFuture.await (a lambda the library keeps
// private) under the name the minifier left (A1.J_2): when the awaiting coroutine is cancelled, the
// future is cancelled too, without interrupting it (future.cancel(false)). [kind] is the minified
// class's case (1 here).
package A1

import java.util.concurrent.Future

class J_2(private val future: Future<*>, @Suppress("unused") private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        future.cancel(false)
    }
}
