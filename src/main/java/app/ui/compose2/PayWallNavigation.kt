package app.ui.compose2

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity

/** Opens the paywall from fragment's screen. */
fun openPayWall(fragment: Fragment, context: Context) {
    fragment.startActivity(Intent(context, PayWallActivity::class.java))
}
