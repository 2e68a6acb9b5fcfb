/*
 * Handles two separate callbacks picked by caseIndex: the result of a notification permission
 * request and edits to a text field. In cases 0 to 2, a Boolean grant result is recorded in shared
 * preferences and in the plan view model. A grant then goes on to requestNotificationCheck with
 * the two flags. Any other case, including 3 set by the second constructor, filters TextFieldValue
 * edits into a MutableState and reports accepted text to onValueChange.
 */
package app.ui.compose2

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.common.AppUtils
import app.helpers.PermissionsManager
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

public class NotificationPermissionHandler : Function1<Any?, Any?> {

    /**
     * Values 0 to 2 select the permission branch; any other value selects the text filter.
     */
    val caseIndex: Int
    /**
     * handler holds the ComposeParams or the onValueChange function, and source holds the Context
     * or the text state, depending on the constructor.
     */
    val handler: Any?
    val source: Any?
    val firstFlag: Boolean
    val secondFlag: Boolean

    constructor(
        params: ComposeParams,
        permissionsManager: PermissionsManager,
        context: Context,
        firstFlag: Boolean,
        secondFlag: Boolean,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.handler = params
        this.source = context
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
    }

    constructor(
        firstFlag: Boolean,
        secondFlag: Boolean,
        onValueChange: Function1<*, *>,
        state: MutableState<*>
    ) {
        this.caseIndex = 3
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
        this.handler = onValueChange
        this.source = state
    }

    override fun invoke(input: Any?): Any {
        when (caseIndex) {
            0, 1, 2 -> {
                val granted = input as Boolean
                val params = handler as ComposeParams
                val context = source as Context
                if (granted) {
                    // Permiso otorgado: guardar en SharedPreferences
                    params.sharedPreferencesDraleto!!.setPostNotificationStatus("GRANTED")
                    Log.d("ANDROID13 - POSTNOTIFICATION", "accepted")
                    params.planViewModel!!.setNotificationsPermissionGranted(true)
                    // The permission check result is only formatted and printed; the flow does not
                    // depend on it.
                    val s =
                        AppUtils.formatBoolean(
                            "permissionsReminders ",
                            PermissionsManager.check(context)
                        )
                    println(s)
                    requestNotificationCheck(
                        params,
                        firstFlag,
                        secondFlag
                    )
                } else {
                    // Permiso denegado: Guardar en SharedPreferences
                    val notification = params.sharedPreferencesDraleto
                    // "DECLINE" is written only when no status is stored yet, so an earlier
                    // "GRANTED" is kept. The declined count grows on every denial, so 2 becomes 3.
                    if (notification!!.postNotificationStatus == null) {
                        params.sharedPreferencesDraleto!!.setPostNotificationStatus("DECLINE")
                    }
                    params.sharedPreferencesDraleto!!.setNotificationIntentsDeclined(
                        params.sharedPreferencesDraleto!!.notificationIntentsDeclined + 1
                    )
                    Log.d("ANDROID13 - POSTNOTIFICATION", "deny")
                    params.planViewModel!!.setNotificationsPermissionGranted(false)

                }
                return Unit
            }

            else -> {
                val newValue = input as TextFieldValue
                val onValueChange = handler as Function1<String, Any?>
                val value = source as MutableState<TextFieldValue>
                val text = newValue.annotatedString
                // Edits that leave the text the same, such as a cursor or selection move, are
                // stored as they are, without filtering or calling onValueChange.
                if (text.text != value.value.annotatedString.text) {
                    // Filtering runs only when firstFlag is false and secondFlag is true; with
                    // other flags, a changed text is neither stored nor reported.
                    if (!this.firstFlag && this.secondFlag) {
                        // Commas become points; only digits and a single point are accepted
                        val auxText = text.text.replace(',', '.')
                        // "12,5" becomes "12.5" and is accepted with the cursor at 4. "1.2.3" or
                        // "1a" is rejected, and the field keeps its previous value.
                        if (auxText.all { Character.isDigit(it) || it == '.' } && auxText.count { it == '.' } <= 1) {
                            val length = auxText.length
                            // The stored value takes the converted text with the selection
                            // collapsed at its end, so the field shows points where the user typed
                            // commas.
                            value.value = newValue.copy(auxText, TextRange(length, length))
                            onValueChange.invoke(auxText)
                        } else if (auxText.length == 0) {
                            value.value = newValue.copy("", TextRange(0, 0))
                            onValueChange.invoke("")
                        }
                    }
                } else {
                    value.value = newValue
                }

                return Unit
            }
        }
    }
}
