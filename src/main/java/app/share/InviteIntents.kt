package app.share

import android.content.Context
import android.content.Intent
import com.dalrivo.technologies.Draleto.R

/**
 * The family plan's invite: a share sheet with the invite message (family_plan_member_invite_message)
 * holding the plan's invite link, in the form SplashActivity reads ("/fam/{id}?c={code}" on the
 * app's link host, app_website); the plan id goes along as an extra.
 */
object InviteIntents {
    const val EXTRA_PRIVE_RIA_ID = "priveRiaId"

    @JvmStatic
    fun createInviteIntent(context: Context, inviteCode: String, priveRiaId: Int): Intent {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.family_plan_member_invite_message, "${context.getString(R.string.app_website)}fam/$priveRiaId?c=$inviteCode"))
            .putExtra(EXTRA_PRIVE_RIA_ID, priveRiaId)
        return Intent.createChooser(send, null)
    }
}
