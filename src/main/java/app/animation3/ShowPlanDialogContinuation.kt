package app.animation3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.dialogs2.SpinnerFragment
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import java.util.Date

/**
 * Shows the dialog and then asks the plan view model for a plan of the chosen size
 * between the selected dates.
 */
fun showPlanDialog(context: Context, composeParams: ComposeParams, planTypeState: MutableState<String>, dialogState: MutableState<SpinnerFragment>,
                   startDateState: MutableState<Date>, endDateState: MutableState<Date>) {

    println("startttt")
    // Labels are matched against localized strings, and any unmatched label falls back to
    // "normal".
    val type = when (planTypeState.value) {
        context.getString(R.string.short_plan_simple) -> "small"
        context.getString(R.string.short_plan_personal) -> "normal"
        context.getString(R.string.short_plan_contest) -> "large"
        else -> "normal"
    }.also {
        dialogState.value.show(
            composeParams.fragment!!.parentFragmentManager,
            ""
        )
    }
    // The dialog is already shown here, so a null planViewModel skips only the range request.
    composeParams.planViewModel?.setPlanRange(startDateState.value, endDateState.value, type)

}
