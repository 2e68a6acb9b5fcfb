package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.navigation.NavController
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Small text, logging, analytics and navigation helpers used across the screens.
 */
object LogFormatter {

    // Text

    @JvmStatic
    fun concat(prefix: String, value: Any?): String = prefix + value

    /** The parts one after another, e.g. value, space and unit. */
    @JvmStatic
    fun joinParts(vararg parts: Any?): String = parts.joinToString("")

    @JvmStatic
    fun concatWithFloat(prefix: String, value: Float): String = prefix + value

    /** prefix followed by the time in milliseconds, for the launch-time log. */
    @JvmStatic
    fun formatTime(prefix: String, timeMillis: Long): String = prefix + timeMillis

    /** label, separator, value, space and unit as one string, e.g. "Peso: 70.5 kg". */
    @JvmStatic
    fun buildLabel(label: String, separator: String, value: String, space: String, unit: String): String =
        label + separator + value + space + unit

    /** The invite link: base, path and id joined; a missing id leaves the link ending in path. */
    @JvmStatic
    fun buildLink(base: String, path: String, id: String?): String = base + path + (id ?: "")

    /** A resource's full name for Resources.getIdentifier: package, type part and name, e.g. "pkg:drawable/run". */
    @JvmStatic
    fun formatResourcePath(packageName: String, type: String, name: String): String = packageName + type + name

    /** The 31-based hash step of a data class: result * multiplier plus the hash of value. */
    @JvmStatic
    fun addDoubleHash(value: Double, result: Int, multiplier: Int): Int = result * multiplier + value.hashCode()

    // Errors

    /** An error response for failure, with cause's message as the error message. */
    @JvmStatic
    fun toErrorResponse(failure: Throwable, cause: Throwable): Response.Error =
        Response.Error(failure, cause.message ?: "")

    /** An error response for failure, with its own message as the error message. */
    @JvmStatic
    fun toErrorResponse(failure: Throwable): Response.Error = toErrorResponse(failure, failure)

    /** The error response for failure (toErrorResponse), under the name the weight range loader calls. */
    @JvmStatic
    fun error(failure: Throwable, cause: Throwable): Response.Error = toErrorResponse(failure, cause)

    /** Logs failure and answers its error response (toErrorResponse), for the onboarding's start route. */
    @JvmStatic
    fun e(failure: Throwable): Response.Error {
        Log.e("LogFormatter", failure.message, failure)
        return toErrorResponse(failure)
    }

    // Analytics

    /** Logs the named event without parameters; nothing happens without an analytics instance. */
    @JvmStatic
    fun logEvent(analytics: FirebaseAnalytics?, name: String) {
        Log.d("logEvent", name)
        analytics?.logEvent(name, null)
    }

    // Navigation

    /**
     * Navigates with actionId from the controller's current destination. An action that the
     * current destination does not have (a double tap, a screen already left) is logged, not thrown.
     */
    @JvmStatic
    fun navigate(actionId: Int, navController: NavController) {
        try {
            navController.navigate(actionId)
        } catch (e: IllegalArgumentException) {
            Log.e("LogFormatter", "navigate: $e")
        } catch (e: IllegalStateException) {
            Log.e("LogFormatter", "navigate: $e")
        }
    }

    @JvmStatic
    fun navigateTo(actionId: Int, navController: NavController) = navigate(actionId, navController)

    @JvmStatic
    fun navigateToDestination(destinationId: Int, navController: NavController) = navigate(destinationId, navController)

    // Sharing

    /** Opens the system share sheet with the invite link as plain text. */
    @JvmStatic
    fun shareInviteLink(context: Context, inviteLink: String) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, inviteLink)
        }
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Puts the invite link on the clipboard and confirms with a toast. */
    @JvmStatic
    fun copyInviteLinkToClipboard(context: Context, inviteLink: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("invite link", inviteLink))
        Toast.makeText(context, inviteLink, Toast.LENGTH_SHORT).show()
    }

    /**
     * The error app.viewmodel.CloseableSet.closeAll throws for a listener found in its set: no
     * listener type of the app is cleared there (nothing adds to the set), so one found is a fault.
     */
    @JvmStatic
    fun errorFor(listeners: Iterator<*>): IllegalStateException =
        IllegalStateException("Cannot clear listener " + listeners.next())
}
