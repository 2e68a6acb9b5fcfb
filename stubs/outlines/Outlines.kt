// Readable names the decompiled paywall screen (app/paywall/PaywallScreenKt.kt) gives to steps the
// compiler outlined from its composables (package outlines), each written out on the Compose runtime
// and foundation calls it stands for.
package outlines

import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Outlines {
    /** The ComponentActivity behind the view's context, or null (views.ActivityLookup). */
    @JvmStatic
    fun findActivity(view: View, message: String): ComponentActivity? = views.ActivityLookup.findActivity(view, message)

    /** Ends the current group (a node's when isNode), starts the replace group key and reads its remembered value. */
    @JvmStatic
    fun endGroupThenRemembered(composer: Composer, isNode: Boolean, key: Int): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    /** A new state holding dp, remembered in the current group. */
    @JvmStatic
    fun rememberNewDpState(dp: Int, composer: Composer): MutableState<Dp> {
        val state = mutableStateOf(dp.dp)
        composer.updateRememberedValue(state)
        return state
    }

    /** Spacer(spacerModifier.height(height)), then next.fillMaxWidth(fraction) for what follows. */
    @JvmStatic
    fun heightSpacerThenFillWidth(
        spacerModifier: Modifier,
        height: Float,
        composer: Composer,
        next: Modifier,
        fraction: Float,
    ): Modifier {
        foundation.Spacers.spacer(composer, spacerModifier.height(height.dp))
        return next.fillMaxWidth(fraction)
    }
}
