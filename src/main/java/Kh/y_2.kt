package Kh

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.facebook.appevents.AppUtils

/**
 * Restart block of the discount offer screen (AppUtils.discountOfferScreen, [kind] 0): it runs the
 * screen again with the modifier and the three callbacks it was given and its own $changed flags with
 * the force bit set.
 */
class y_2(
    private val modifier: Modifier,
    private val onBackClick: Function0<Any?>,
    private val onSecondaryClick: Function0<Any?>,
    private val onDismiss: Function0<Any?>,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        val flags = T0.t_2.K(changed or 1)
        when (kind) {
            0 -> AppUtils.discountOfferScreen(modifier, onBackClick, onSecondaryClick, onDismiss, composer, flags)
            else -> throw IllegalArgumentException("No restart block of kind $kind")
        }
    }
}
