/*
 * Routes clicks from many unrelated screens through one listener: the action code decides which
 * type the target is cast to and which single step runs. Steps include opening a Google Play help
 * page by language, going back, prompting non-premium users to upgrade, opening a database sheet,
 * removing a compared food, posting a request flag, dismissing dialogs, building a feedback dialog
 * and showing daily records.
 */
package app.cancelform.ui

import app.planner2.isPremium
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.categories.SwitchingClickListener
import app.dashboard.DailyRecordFragment
import app.dashboard.MainDashboardFragment
import app.dialogs2.ConfirmDialogFragment
import app.dialogs2.PlanDialogFragment
import app.reportdialog.ReportDialogHolder
import app.ui.actions2.requirePremium
import app.ui.actions2.showMessage
import app.ui.compose2.DialogDismissListener
import app.compare.CompareFoodHolder
import app.ui.meals.FoodSearchHolder
import app.ui.meals.UpgradePromptDialog
import app.util4.getFragmentStore
import com.google.android.gms.internal.mlkit_common.a_2
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.cameraDefault.CheckImageFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dialog.PelneTecBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.cancelSubscription.ExclusiveOfferFragment

/**
 * Target and code must agree, because a code paired with another type fails the "as" cast with
 * ClassCastException.
 */
class ClickActionListener(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val fragment = target as ExclusiveOfferFragment
                // Only language "ES" picks the Spanish help page; any other value or a null view
                // model gets the English one.
                val url = if (fragment.mUserViewModel?.language == "ES") {
                    "https://support.google.com/googleplay/answer/1267137?hl=es&co=GENIE.Platform%3DAndroid"
                } else {
                    "https://support.google.com/googleplay/answer/1267137?hl=en&co=GENIE.Platform%3DAndroid"
                }
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            1 -> {
                (target as CheckImageFragment).getFragmentStore().popBackStack()
            }
            2 -> {
                val dialog = target as UpgradePromptDialog
                // The upgrade flow runs only for users who are not premium; for premium users the
                // click does nothing.
                if (!dialog.mUserViewModel!!.isPremium()) {
                    requirePremium(fragment = dialog, callback = { }, source = "COMPARE_FOOD")
                }
            }
            3 -> {
                (target as FoodSearchHolder).host.openDatabaseSheet()
            }
            4 -> {
                val holder = target as CompareFoodHolder
                // The adapter position is shifted down by one before indexing compareFoods. For
                // example, position 3 removes item 2, while position 0 gives -1 and is rejected.
                val index = holder.bindingAdapterPosition - 1

                val fragment2 = holder.fragment

                // After removal, both the list adapter and the header adapter get the updated
                // list, and the left summary is shown again.
                if (index < fragment2.mPlanViewmodel.compareFoods.size && index >= 0) {
                    fragment2.mPlanViewmodel.compareFoods.removeAt(index)
                    fragment2.binding!!.leftSummary.root.visibility = View.VISIBLE
                    fragment2.compareFoodsAdapter.setItems(fragment2.mPlanViewmodel.compareFoods)
                    fragment2.compareFoodsHeaderAdapter.setItemsWithAddButton(fragment2.mPlanViewmodel.compareFoods)
                } else {
                    // Out-of-range indexes leave the list untouched and only show a message.
                    fragment2.showMessage(fragment2.getString(R.string.the_end_of_the_sentence))
                }
            }
            5 -> {
                (target as PelneTecBottomSheet).mPlanViewmodel.pelneTecRequested.postValue(true)
            }
            6 -> {
                (target as PlanDialogFragment).dismiss()
            }
            7 -> {
                (target as ConfirmDialogFragment).dismiss()
            }
            8 -> {
                val holder = target as ReportDialogHolder
                val adapter = holder.adapter
                val ctx = adapter.context

                // Builds a title-less feedback dialog from the adapter's context and shows it
                // before its views are looked up and filled.
                val dialogShare = Dialog(ctx)
                dialogShare.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialogShare.setContentView(R.layout.dialog_feedback)
                dialogShare.window?.let { window ->
                    a_2.o(0, window)
                }
                dialogShare.show()

                // requireViewById throws if the layout lacks any of these ids, so dialog_feedback
                // must contain all five.
                val txtTitle = dialogShare.requireViewById<TextView>(R.id.txtTitulo)
                val editText = dialogShare.requireViewById<EditText>(R.id.edtReportDialog)
                val btnReport = dialogShare.requireViewById<Button>(R.id.btnReportDialog)
                val btnCancel = dialogShare.requireViewById<Button>(R.id.btnCancelReportDialog)
                val btnReport2 = dialogShare.requireViewById<TextView>(R.id.btnReportDialog2)

                txtTitle.text = ctx.getString(R.string.title_report_dialog)
                // The secondary report label is cleared, while the title and hint come from string
                // resources.
                btnReport2.text = ""
                editText.hint = ctx.getString(R.string.message_body_report)

                btnCancel.setOnClickListener(DialogDismissListener(dialogShare, 18))
                btnReport.setOnClickListener(SwitchingClickListener(editText, adapter, dialogShare, 13))
            }
            9 -> {
                (target as MainDashboardFragment).dashboardViewModel().postValue(true)
            }
            else -> {
                // Every code outside 0 to 9 lands here and shows daily records inside the
                // fragment's root view.
                val fragment3 = target as DailyRecordFragment
                fragment3.requireContext()
                fragment3.showRecords(fragment3.binding.root)
            }
        }
    }
}
