/*
 * Handles clicks on the beverages question by caseIndex. Index 0 pops back, and 1 closes the popup
 * with the question animation before going to question four. Any other index records the default
 * source through ViewUtils.trackSource and then shows RecordInfoSheet.
 */
package app.actions

import android.view.View
import app.sheets.RecordInfoSheet
import app.ui.actions2.ViewUtils
import app.analytics.flags.UserSession
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.QuestionThreeBeveragesFragment
import unnamed.NavigationHelper

class QuestionThreeClickListener(
    private val fragment: QuestionThreeBeveragesFragment,
    private val caseIndex: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> jb.b_2.y(fragment).popBackStack()
            1 -> {
                fragment.popupWindow?.run {
                    // update() after the animationStyle change applies the style to the popup
                    // already on screen, so the dismiss() that follows plays it; without update()
                    // the style would only apply at the next show.
                    animationStyle = R.style.pop_up_animation_questions
                    update()
                    dismiss()
                }
                NavigationHelper.navigateTo(
                    R.id.action_questionThree_to_questionFour,
                    jb.b_2.y(fragment)
                )
            }
            else -> {
                ViewUtils.trackSource(fragment, UserSession.DEFAULT_SOURCE)
                RecordInfoSheet().show(fragment.parentFragmentManager, "")
            }
        }
    }
}
