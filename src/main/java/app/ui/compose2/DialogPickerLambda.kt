/*
 * Opens one of three dialogs from a settings screen: a text input dialog when caseIndex is 0, and
 * otherwise a time picker for one of two notification types. The time pickers start at the hour
 * and minute of the Calendar held in stateDelegate. They send the chosen time to a
 * UserStateObserver that gets both states plus a type number telling the two pickers apart. The
 * input dialog reads stateDelegate as a User and notificationState as a Boolean instead, so the
 * state types expected depend on the case.
 */
package app.ui.compose2

import android.app.TimePickerDialog
import android.content.Context
import android.widget.Button
import android.widget.EditText
import androidx.compose.runtime.MutableState
import callbacks.StateUpdateCallback
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.google.android.gms.internal.mlkit_common.ComparisonUtils
import app.ui.actions2.ViewUtils
import java.util.Calendar

/**
 * Opens the input dialog or the notification time pickers; [caseIndex] selects which.
 */
class DialogPickerLambda private constructor(
    val caseIndex: Int,
    val stateDelegate: MutableState<Any?>,
    val context: Context,
    val notificationState: MutableState<Any?>,
    val composeParams: ComposeParams,
) : () -> Unit {

    constructor(
        caseIndex: Int,
        stateDelegate: MutableState<Any?>,
        notificationState: MutableState<Any?>,
        context: Context,
        composeParams: ComposeParams,
    ) : this(caseIndex, stateDelegate, context, notificationState, composeParams)

    /**
     * Fixes case 0, the text input dialog; the other constructor takes the case number and stores
     * the same fields in a different argument order.
     */
    constructor(
        composeParams: ComposeParams,
        context: Context,
        stateDelegate: MutableState<Any?>,
        notificationState: MutableState<Any?>,
    ) : this(0, stateDelegate, context, notificationState, composeParams)

    override fun invoke() {
        // TimePickerDialog for the weight notification time
        if (caseIndex == 1) {
            // The state must hold a Calendar. The hour is read from the 24-hour field, while the
            // picker is shown in 12-hour mode because its last argument is false.
            val calendar = stateDelegate.value as Calendar
            val h0 = calendar.get(Calendar.HOUR_OF_DAY)
            val min0 = calendar.get(Calendar.MINUTE)
            val timePicker = TimePickerDialog(
                context,
                R.style.TimePickerTheme,
                UserStateObserver(
                    state = notificationState,
                    timeState = stateDelegate,
                    params = composeParams,
                    onTimeSetType = 0
                ),
                h0, min0, false
            )
            timePicker.show()
            return
        }
        // TimePickerDialog for the body measure notification time
        if (caseIndex != 0) {
            val calendar = stateDelegate.value as Calendar
            val h0 = calendar.get(Calendar.HOUR_OF_DAY)
            val min0 = calendar.get(Calendar.MINUTE)
            val timePicker = TimePickerDialog(
                context,
                R.style.TimePickerTheme,
                UserStateObserver(
                    state = notificationState,
                    timeState = stateDelegate,
                    params = composeParams,
                    onTimeSetType = 1
                ),
                h0, min0, false
            )
            timePicker.show()
            return
        }

        // Text input dialog; the accept button checks the entered text
        if (ViewUtils.isFragmentReady(composeParams.fragment!!)) {
            val spinner = notificationState.value as Boolean
            val user = stateDelegate.value as User
            // The callback is given notificationState, the same state read as a Boolean just
            // above.
            val subscriptionCallback = StateUpdateCallback(notificationState, 2)
            val dialog = android.app.Dialog(context)
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
            dialog.setContentView(2131558601)

            val window = dialog.window
            window?.let { ComparisonUtils.setWindowBackground(0, it) }
            // The dialog is shown before its views are looked up; each findViewById uses !!, so a
            // layout missing any of the three ids throws here.
            dialog.show()

            val timeEditText = dialog.findViewById<EditText>(2131366059)!!
            val acceptButton = dialog.findViewById<Button>(2131362478)!!
            val cancelButton = dialog.findViewById<Button>(2131362327)!!

            // Cancel only closes the dialog. Accept hands the text field, the button, the Boolean,
            // the user and the state callback to the validation listener, which decides what
            // happens to the entered text.
            cancelButton.setOnClickListener(DialogDismissListener(dialog, 0))
            acceptButton.setOnClickListener(
                InputValidationClickListener(
                    input = timeEditText,
                    submitButton = acceptButton,
                    skipPremiumCheck = spinner,
                    user = user,
                    params = composeParams,
                    context = context,
                    callback = subscriptionCallback
                )
            )
        }
    }
}
