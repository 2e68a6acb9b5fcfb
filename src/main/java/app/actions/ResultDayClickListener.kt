/*
 * Handles clicks for a ResultDayFragment, with the behaviour fixed by the kind code given at
 * construction. Kind 0 tracks an event with the current session and pushes the fragment's callback
 * name into the view model's label. Kind 1 shows an alert dialog built from four string resources.
 * Any other kind opens a share menu anchored to the clicked view. Dialog and menu callbacks are
 * PredicateWrapper instances over the same fragment, told apart by their own kind codes.
 */
package app.actions

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.flags.UserSession
import app.dialogs.DialogAction
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ShareMenuFunctionalities
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.ResultDayFragment

class ResultDayClickListener(val fragment: ResultDayFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val resultDayFragment = fragment
                ViewUtils.trackEvent(resultDayFragment, UserSession.current)
                resultDayFragment.getViewModel().label.setValue(resultDayFragment.callbackName)
            }
            1 -> {
                val resultDayFragment2 = fragment
                val str = resultDayFragment2.getString(2132018212)
                val str2 = resultDayFragment2.getString(2132018168)
                val str3 = resultDayFragment2.getString(2132017212)
                val str4 = resultDayFragment2.getString(2132017559)
                // The positive button runs PredicateWrapper kind 1 on this fragment and the
                // negative button runs DialogAction kind 19.
                ViewUtils.showAlertDialog(resultDayFragment2, AlertDialogObject(str, str2, positiveButtonText = str3, negativeButtonText = str4, onClickListenerNegativeButton = DialogAction(19), onClickListenerPositiveButton = PredicateWrapper(resultDayFragment2, 1)), false, 6)
            }
            else -> {
                val resultDayFragment3: ResultDayFragment = fragment
                // Both the fragment's binding and the clicked view are dereferenced with !!, so a
                // null binding or a null view throws here.
                val root = resultDayFragment3.binding!!.root as ConstraintLayout
                // The six menu callbacks are PredicateWrapper kinds 2, 3, 4, 5, 6 and then 0.
                ViewUtils.showShareMenu(resultDayFragment3, ShareMenuFunctionalities(view!!, root, PredicateWrapper(resultDayFragment3, 2), PredicateWrapper(resultDayFragment3, 3), PredicateWrapper(resultDayFragment3, 4), PredicateWrapper(resultDayFragment3, 5), PredicateWrapper(resultDayFragment3, 6), PredicateWrapper(resultDayFragment3, 0), activityPath = "com.dalrivo.technologies.Draleto.refactor.ui.planTab.QuickRecordDayActivity"), false, -1)
            }
        }
    }
}
