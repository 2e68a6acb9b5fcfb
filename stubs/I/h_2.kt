// CameraX's timeout future (Futures.makeTimeoutFuture, as the capture pipeline waits for 3A) under the
// name the minifier left (I.h_2): [future]'s result, or null once [timeoutMillis] passed on
// [scheduler]. The last argument is the minified form's flag, kept as given.
package I

import androidx.camera.core.impl.utils.futures.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ScheduledExecutorService

class h_2 private constructor(private val delegate: ListenableFuture<Any?>) : ListenableFuture<Any?> by delegate {
    constructor(future: ListenableFuture<Any?>, scheduler: ScheduledExecutorService, timeoutMillis: Long, flag: Int) :
        this(Futures.makeTimeoutFuture(timeoutMillis, scheduler, null, true, future))
}
