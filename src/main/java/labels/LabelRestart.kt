package labels

import androidx.compose.runtime.Composer
import com.bumptech.glide.d_2

/** The restart block of the filter chip ([d_2.z], kind 7): runs the chip again with the same label, state and click. */
class LabelRestart(
    private val label: String?,
    private val selected: Boolean,
    private val onClick: Function0<Any?>?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        d_2.z(label, selected, onClick, composer, T0.t_2.K(changed or 1))
    }
}
