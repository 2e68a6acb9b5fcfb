package helpers

import android.content.Context

/** Reads the paywall's bundled files (the reviews list) from the app's assets. */
class PaywallActions(private val context: Context) {

    /** The text of the asset [fileName] (UTF-8), or null when the app has no such asset. */
    fun readPacket(fileName: String): String? =
        try {
            context.assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }
        } catch (e: java.io.IOException) {
            null
        }
}
