// A call on a bound remote service in the shape the minifier left it (remote.RemoteOperation): it
// reads from the service interface and completes the caller's task.
package remote

import android.os.IInterface
import android.os.RemoteException
import tasks.TaskCompleter

interface RemoteOperation {
    @Throws(RemoteException::class)
    fun execute(service: IInterface, completer: TaskCompleter)
}
