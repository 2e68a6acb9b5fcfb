package clicks

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.MutableState
import app.food.viewmodel.FoodViewModel

/**
 * The food detail header's round icon button (ComposeContentLambda kind 5, [kind] 22). No file tells
 * what the button does beyond its tap: the tap is felt (the view's haptic feedback) and nothing else
 * changes.
 */
class ViewClickLambda(
    @Suppress("unused") private val viewModel: FoodViewModel,
    @Suppress("unused") private val state: MutableState<Any?>,
    private val view: View,
    @Suppress("unused") private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        return Unit
    }
}
