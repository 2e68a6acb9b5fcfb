/*
 * Runs a stored function when executed: every caseId except 4 simply invokes it, while case 4
 * passes it to QonversionInternal.a instead.
 */
package adapter

import com.qonversion.android.sdk.internal.QonversionInternal

class DispatchingRunnable(val caseId: Int, val action: Function0<*>) : Runnable {
    override fun run() {
        when (caseId) {
            0 -> this.action.invoke()
            1 -> this.action.invoke()
            2 -> this.action.invoke()
            3 -> this.action.invoke()
            4 -> QonversionInternal.a(this.action)
            5 -> this.action.invoke()
            else -> this.action.invoke()
        }
    }
}
