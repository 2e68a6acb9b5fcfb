package app.ui.compose2

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import app.navigation.ComposeNavigation
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass.ReportBugEnum

/**
 * The user read again before the bug report opens (SettingsNavigationAction's case 1, when the
 * user it had held no e-mail): with an e-mail the report screen opens as in that case (kind 0,
 * the report opened from the settings); without one a short error shows.
 */
class ReportBugObserver(
    private val composeParams: ComposeParams,
    private val context: Context,
    private val kind: Int,
) : Observer<User?> {

    override fun onChanged(value: User?) {
        if (value == null || value.email.isEmpty()) {
            Toast.makeText(context, context.getString(2132018302), Toast.LENGTH_SHORT).show()
            return
        }
        val bundle = Bundle()
        bundle.putString("openView", if (kind == 0) "settings" else "")
        bundle.putInt("ARGS_TYPE", ReportBugEnum.REPORT_BUG.type)
        ComposeNavigation.navController(composeParams).navigate(
            2131362051,
            bundle,
            NavOptions.Builder()
                .setEnterAnim(R.anim.slide_in_right)
                .setExitAnim(R.anim.slide_out_left)
                .setPopEnterAnim(R.anim.slide_in_left)
                .setPopExitAnim(R.anim.slide_out_right)
                .build()
        )
    }
}
