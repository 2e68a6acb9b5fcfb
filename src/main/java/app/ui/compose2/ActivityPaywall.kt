package app.ui.compose2

import android.content.Intent
import androidx.activity.ComponentActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity

/**
 * Opens the paywall from an activity (the progress cards' premium widgets), as ViewUtils.showPaywall
 * opens it from a fragment: PayWallActivity with the source under "PAYWALL_COMES_FROM".
 */
fun ComponentActivity.showPaywall(analyticsTag: String) {
    startActivity(Intent(this, PayWallActivity::class.java).putExtra("PAYWALL_COMES_FROM", analyticsTag))
}
