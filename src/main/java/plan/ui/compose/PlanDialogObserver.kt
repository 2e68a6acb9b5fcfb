/*
 * Observer that acts only when its observed value becomes null: it asks the paywall view model to
 * load the subscription, then opens a free plan dialog. It needs the menu shared view model to
 * hold a User. It then builds the dialog window, shows it, and fills the title and description
 * from string resources. Last, it wires the dialog's two controls, one to a dismiss listener and
 * the other to a click dispatcher that holds the user and activity.
 */
package plan.ui.compose

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.planner2.ClickDispatcher
import app.paywall2.PaywallViewModel
import app.ui.compose2.DialogDismissListener
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

class PlanDialogObserver(
    private val viewModel: PaywallViewModel,
    private val activity: FragmentActivity,
    private val params: ComposeParams
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Any non-null value is ignored, so no subscription load and no dialog happen then.
        if (value != null) return

        viewModel.loadSubscription()

        // The !! checks and the cast throw if the shared view model or its user is missing or not
        // a User, before any dialog is built.
        val user = params.menuSharedViewModel!!.userLiveData.value!! as User

        val dialog = Dialog(activity)
        // Android requires window features to be requested before setContentView, and throws
        // otherwise.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_free_plan)
        // ARGB 0 is fully transparent, so the window adds no background of its own behind the
        // layout.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.show()

        // requireViewById throws if dialog_free_plan lacks the id, so every id looked up here must
        // exist in that layout.
        val understood: Button =
            dialog.requireViewById(R.id.understood)
        val goToPlans: TextView =
            dialog.requireViewById(R.id.goToPlans)
        val edtTitle: TextView =
            dialog.requireViewById(R.id.edtTitle)
        val descriptionDialog: TextView =
            dialog.requireViewById(R.id.descriptionDialog)
        edtTitle.text =
            activity.getString(R.string.free_plan_description_popup_free_title)
        descriptionDialog.text =
            activity.getString(R.string.free_plan_description_popup_free)

        understood.setOnClickListener(DialogDismissListener(dialog, 15))
        goToPlans.setOnClickListener(ClickDispatcher(user, activity, 10))
    }
}
