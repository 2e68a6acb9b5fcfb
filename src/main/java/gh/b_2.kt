package gh

import androidx.compose.runtime.Composer
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/** Restart block of the AI records banner (`Q7.AppHelpers.AiRecordsBanner`; [kind] 0 and 1, its two exits). */
class b_2(
    private val user: User?,
    private val onClick: Function0<Any?>,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        Q7.AppHelpers.AiRecordsBanner(user, onClick, composer, T0.t_2.K(changed or 1))
    }
}
