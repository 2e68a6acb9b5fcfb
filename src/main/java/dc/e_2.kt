package dc

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.user.repository.TypedWrapper

/**
 * The CONNECTIVITY_CHANGE receiver TypedWrapper's connectivity-monitor kind registers when there is
 * no ConnectivityManager for a default-network callback: each broadcast that changes the connected
 * state tells the monitor's listeners REACHABLE or UNREACHABLE. variant is the number the minifier
 * gave this receiver among the classes it merged (0 here).
 */
class e_2(private val monitor: TypedWrapper, private val variant: Int) : BroadcastReceiver() {
    private var connected = false

    override fun onReceive(context: Context?, intent: Intent?) {
        val wasConnected = connected
        connected = monitor.isNetworkConnected()
        if (connected && !wasConnected) {
            monitor.setCallbackEnabled(true)
        } else if (!connected && wasConnected) {
            monitor.setCallbackEnabled(false)
        }
    }

    override fun toString(): String = "NetworkReceiver(variant=$variant, connected=$connected)"
}
