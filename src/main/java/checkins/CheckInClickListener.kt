package checkins

import android.app.Activity
import android.content.Intent
import android.view.View
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.MealItemFullScreenPhotoActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInData
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dialog.ShowRecordsFragment

/**
 * The two controls of a completed check-in row: action 0 (the options button) shows the check-in in
 * the list screen's full-screen mode, action 1 (the photo) opens its first photo full screen.
 */
class CheckInClickListener(
    private val holder: CheckInViewHolder,
    private val item: CheckInData,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val screen = holder.listener as? ShowRecordsFragment ?: return
                screen.pendingDate = item.date
                screen.showFullScreenMode()
            }
            else -> {
                val url = item.weightData?.images?.firstOrNull() ?: return
                val context = holder.parentAdapter.context
                val intent = Intent(context, MealItemFullScreenPhotoActivity::class.java)
                intent.putExtra("ARGS_URL", url)
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }
}
