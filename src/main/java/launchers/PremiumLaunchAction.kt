package launchers

import android.content.Intent
import androidx.activity.ComponentActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * The family plan banner's premium button (PriveRiaItemContent, kind 9): opens the paywall from
 * [activity]. The screen's coroutine scope and snackbar state are kept as the caller passes them.
 */
class PremiumLaunchAction(
    @Suppress("unused") private val coroutineScope: CoroutineScope,
    @Suppress("unused") private val snackBarHostState: Ref.ObjectRef<*>,
    private val activity: ComponentActivity,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, PayWallActivity::class.java))
    }
}
