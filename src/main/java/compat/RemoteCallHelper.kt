package compat

import android.os.IInterface
import android.os.RemoteException
import app.callbacks.MultiModeCallback

/**
 * The remote call the Health Connect client makes on its bound service (DispatchingCallback's
 * execute): the int the service answers (its API version), read by MultiModeCallback.queryIntFromService.
 */
object RemoteCallHelper {
    @JvmStatic
    @Throws(RemoteException::class)
    fun readResult(service: IInterface): Int? = MultiModeCallback.queryIntFromService(service)
}
