package qf

import androidx.compose.runtime.Composer
import app.coach.CoachViewModel

/** Restart block of the coach's chat sheet (`Q7.AppHelpers.CoachChatSheet`, [kind] 0). */
class a_2(
    private val viewModel: CoachViewModel,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        Q7.AppHelpers.CoachChatSheet(viewModel, composer, T0.t_2.K(changed or 1))
    }
}
