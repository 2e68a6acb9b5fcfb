/*
 * Routes clicks on the meal-amount question screen by caseIndex. Index 0 pops the back stack
 * through jb.b_2.y, index 1 dismisses the popup and moves to question seven, and any other index
 * dismisses the popup and pops back.
 */
package app.actions

import android.view.View
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.QuestionSixAmountOfMealFragment
import unnamed.NavigationHelper

class QuestionSixClickListener(
    private val fragment: QuestionSixAmountOfMealFragment,
    private val caseIndex: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> jb.b_2.y(fragment).popBackStack()
            1 -> {
                // When popupWindow is null the dismiss is skipped and navigation still runs.
                fragment.popupWindow?.dismiss()
                NavigationHelper.navigateTo(
                    R.id.action_questionSixAmountOfMealFragment_to_questionSeven,
                    jb.b_2.y(fragment)
                )
            }
            else -> {
                fragment.popupWindow?.dismiss()
                jb.b_2.y(fragment).popBackStack()
            }
        }
    }
}
