package Eh

import androidx.compose.runtime.Composer
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * Restart blocks of composables that take only the screen's [ComposeParams], merged by the
 * minifier: [kind] 7 reruns the calorie range section (`com.bumptech.glide.d_2.a`), 22 the plan
 * tab's stats row (`jb.StatsSection`).
 */
class Q_2(
    private val composeParams: ComposeParams,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        val flags = T0.t_2.K(changed or 1)
        when (kind) {
            7 -> com.bumptech.glide.d_2.a(composeParams, composer, flags)
            22 -> jb.StatsSection(composeParams, composer, flags)
            else -> throw IllegalArgumentException("restart kind $kind")
        }
    }
}
