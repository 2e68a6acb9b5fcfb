package app.fasting

import android.transition.TransitionManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.actions2.SerializationUtils
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.SuccessFastingBottomSheet
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SuccessFastingSheetAnimation(
    val sheet: SuccessFastingBottomSheet
) : suspend (CoroutineScope) -> Unit {

    /** The form the lottie's shrink animation launches when it ends (the continuation is not kept). */
    constructor(sheet: SuccessFastingBottomSheet, continuation: Continuation<*>?) : this(sheet)

    /**
     * Runs the whole reveal once; the 200 ms delay below comes before any layout change.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(200L)

        val constraintSet = ConstraintSet()
        // The binding must still be set after the delay, or the !! throws NullPointerException.
        val binding = this.sheet.fastingBinding!!
        // Cloning copies every current constraint, so only the card's (clContainer) top edge changes
        // below.
        constraintSet.clone(binding.root)

        constraintSet.connect(
            /* startID = */
            binding.clContainer.id,
            /* startSide = */
            ConstraintSet.TOP,
            /* endID = */
            binding.lottieAnimation.id,
            /* endSide = */
            ConstraintSet.BOTTOM
        )

        // Animate with delay transition
        TransitionManager.beginDelayedTransition(binding.root)
        // beginDelayedTransition has to run before applyTo so the constraint change is animated
        // rather than jumped.
        constraintSet.applyTo(binding.root)

        // Update margins
        val topParams = binding.clContainer.layoutParams as ConstraintLayout.LayoutParams
        topParams.topMargin = ViewUtils.dpToPx(20)
        binding.clContainer.layoutParams = topParams

        val finalParams: ConstraintLayout.LayoutParams = binding.clContainer.layoutParams as ConstraintLayout.LayoutParams
        // The top margin left in place is 5 dp.
        finalParams.topMargin = ViewUtils.dpToPx(5)
        binding.clContainer.layoutParams = finalParams

        // Show the content and the title, then fade both in
        ViewUtils.setVisible(binding.clContainer, true)
        ViewUtils.setVisible(binding.titleText, true)
        SerializationUtils.fadeIn(binding.titleText, 0L, 7)
        SerializationUtils.fadeIn(binding.clContainer, 0L, 7)
    }
}
