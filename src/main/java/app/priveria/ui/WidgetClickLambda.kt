package app.priveria.ui

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import app.progress.ProgressTrackerViewModel
import app.ui.compose2.Cesta
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi

/**
 * The click on a widget's row in the progress widgets sheet: an inactive premium widget without
 * premium opens the paywall through [launcher]; any other widget flips its active flag (Cesta).
 */
class WidgetClickLambda(
    val widget: ProgressTrackerWidgetUi,
    val premium: Boolean,
    val launcher: ManagedActivityResultLauncher<Any?, Any?>,
    val viewModel: ProgressTrackerViewModel,
) : () -> Unit {
    override fun invoke() {
        if (widget.isPremiumFeature && !premium && !widget.isActive) {
            launcher.launch(Intent(viewModel.context, PayWallActivity::class.java))
            return
        }
        Cesta(widget, null, viewModel, premium).invoke()
    }
}
