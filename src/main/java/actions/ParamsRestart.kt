package actions

import androidx.compose.runtime.Composer
import com.bumptech.glide.d_2
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * The restart block of the meal suggestions' filter toggle row ([d_2.x], kind 10): runs the row
 * again with the same parameters.
 */
class ParamsRestart(
    private val composeParams: ComposeParams,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        d_2.x(composeParams, composer, T0.t_2.K(changed or 1))
    }
}
