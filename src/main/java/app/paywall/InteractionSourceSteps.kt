package app.paywall

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import app.ui.actions2.SerializationUtils

/**
 * The compiled remember step of a clickable's interaction source, under the name the paywall's card
 * lambda calls it by: a new MutableInteractionSource stored in the current (empty) slot.
 */
fun SerializationUtils.rememberFocusTarget(composer: Composer): MutableInteractionSource {
    val source = MutableInteractionSource()
    composer.updateRememberedValue(source)
    return source
}
