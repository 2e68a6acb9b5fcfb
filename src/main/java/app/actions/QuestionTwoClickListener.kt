/*
 * Dispatches clicks on the fruit question by caseIndex. Four indices mark a selection slot for the
 * clicked view and four clear one. One index advances or re-prompts, one pops back, and any index
 * above 9 or below 0 opens FruitInfoSheet. Each selection change goes to fragment.selectionSet,
 * keyed by view.id, and then to onFruitSelected or onFruitDeselected with the same view.
 */
package app.actions

import android.view.View
import app.sheets.FruitInfoSheet
import app.ui.actions2.ViewUtils
import app.analytics.flags.UserSession
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.QuestionTwoFruitsFragment
import unnamed.NavigationHelper

class QuestionTwoClickListener(
    private val fragment: QuestionTwoFruitsFragment,
    private val caseIndex: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                // Indices 0, 3, 4 and 5 mark slots 1 to 4 in that order; for example a listener
                // built with caseIndex 4 passes slot 3 along with the view's id.
                fragment.selectionSet.setSelection(view.id, 1)
                fragment.onFruitSelected(view)
            }
            1 -> {
                // A -1 in either index makes the click call onFruitsReady instead of navigating,
                // so question three is reached only once firstFruitIndex and secondFruitIndex both
                // hold values other than -1.
                if (fragment.firstFruitIndex == -1) {
                    fragment.onFruitsReady()
                } else if (fragment.secondFruitIndex == -1) {
                    fragment.onFruitsReady()
                } else {
                    NavigationHelper.navigateTo(
                        R.id.action_questionTwoFragment_to_questionThreeFragment2,
                        jb.b_2.y(fragment)
                    )
                }
            }
            2 -> jb.b_2.y(fragment).popBackStack()
            3 -> {
                fragment.selectionSet.setSelection(view.id, 2)
                fragment.onFruitSelected(view)
            }
            4 -> {
                fragment.selectionSet.setSelection(view.id, 3)
                fragment.onFruitSelected(view)
            }
            5 -> {
                fragment.selectionSet.setSelection(view.id, 4)
                fragment.onFruitSelected(view)
            }
            6 -> {
                // Indices 6 to 9 undo slots 1 to 4 and mirror indices 0 and 3 to 5, so caseIndex 7
                // clears slot 2.
                fragment.selectionSet.clearSelection(view.id, 1)
                fragment.onFruitDeselected(view)
            }
            7 -> {
                fragment.selectionSet.clearSelection(view.id, 2)
                fragment.onFruitDeselected(view)
            }
            8 -> {
                fragment.selectionSet.clearSelection(view.id, 3)
                fragment.onFruitDeselected(view)
            }
            9 -> {
                fragment.selectionSet.clearSelection(view.id, 4)
                fragment.onFruitDeselected(view)
            }
            else -> {
                ViewUtils.trackSource(fragment, UserSession.DEFAULT_SOURCE)
                FruitInfoSheet().show(fragment.parentFragmentManager, "")
            }
        }
    }
}
