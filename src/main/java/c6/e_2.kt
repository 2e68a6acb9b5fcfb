package c6

import android.net.ConnectivityManager
import android.net.Network
import app.user.repository.TypedWrapper

/**
 * The default-network callback of TypedWrapper's connectivity-monitor kind: a network becoming
 * available tells the monitor's listeners REACHABLE, losing it UNREACHABLE. variant is the number
 * the minifier gave this callback among the classes it merged (1 here).
 */
class e_2(private val monitor: TypedWrapper, private val variant: Int) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        monitor.setCallbackEnabled(true)
    }

    override fun onLost(network: Network) {
        monitor.setCallbackEnabled(false)
    }

    override fun toString(): String = "DefaultNetworkCallback(variant=$variant)"
}
