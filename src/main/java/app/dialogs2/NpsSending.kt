package app.dialogs2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.planner2.PlannerViewModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/**
 * A promoter's NPS answer (the NPS dialog's send button, NpsCallbackLambda kind 2): the app's page
 * in the store opens from [activity] for a review (the plan view model keeps a store review manager
 * for this; no review library is on the class path), the web page when no store app is there.
 * [user] and [source] are who answered and where the dialog was opened; nothing else is sent.
 */
@Suppress("UNUSED_PARAMETER")
fun PlannerViewModel.sendNps(activity: Activity, user: User, source: String?) {
    val packageName = activity.packageName
    try {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}
