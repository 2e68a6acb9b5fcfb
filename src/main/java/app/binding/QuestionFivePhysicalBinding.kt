package app.binding

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import ic.HeaderQuestionBinding
import Kd.BackgroundBinding

/**
 * The views of the physical-activity question of the quick record (fragment_question_five_physical):
 * its three options, the question header (back arrow) and the animated background. The screen
 * builds it after looking each view up.
 */
class QuestionFivePhysicalBinding(
    val rootView: FrameLayout,
    val optionQuestionFiveOne: AppCompatTextView,
    val optionQuestionFiveTwo: AppCompatTextView,
    val optionQuestionFiveThree: AppCompatTextView,
    val headerQuestion: HeaderQuestionBinding,
    val animationBackground: BackgroundBinding,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
