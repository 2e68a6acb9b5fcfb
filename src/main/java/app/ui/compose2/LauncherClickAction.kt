package app.ui.compose2

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * The icon beside the progress banner's scan chip (ComposeContentLambda kind 3, tag 23), with the
 * screen's three launchers. No file builds kind 3 nor tells which launcher the icon fires or with
 * which intent, so a tap only logs (a reading).
 */
class LauncherClickAction(
    val composeParams: ComposeParams,
    val firstLauncher: ActivityResultLauncher<Intent>,
    val secondLauncher: ActivityResultLauncher<Intent>,
    val thirdLauncher: ActivityResultLauncher<Intent>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        android.util.Log.d("LauncherClickAction", "icon $kind tapped: no launcher is told")
    }
}
