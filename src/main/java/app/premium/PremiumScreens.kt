package app.premium

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity

/** Opens the paywall from [activity], with where it was opened from ([origin]) as ViewUtils.showPaywall passes it. */
fun openPremiumScreen(activity: FragmentActivity, origin: String) {
    activity.startActivity(Intent(activity, PayWallActivity::class.java).putExtra("PAYWALL_COMES_FROM", origin))
}
