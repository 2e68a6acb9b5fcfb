package common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compiled.runComposable

/**
 * A clickable area that runs [onClick], in the compiled form app/animation2/ComposeBlockLambda calls it
 * (modifier, action, composer, changed flags, defaults mask; bit 0: no modifier given).
 */
fun Action(modifier: Modifier, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
    runComposable(composer, changed) {
        Box((if (defaults and 1 != 0) Modifier else modifier).clickable(onClick = onClick))
    }

/**
 * A box drawn with [modifier] followed by [contentModifier], in the compiled form ComposeBlockLambda
 * calls it (bit 0 / bit 1 of the defaults mask: the first / second modifier not given).
 */
fun Content(modifier: Modifier, contentModifier: Modifier, composer: Composer, changed: Int, defaults: Int) =
    runComposable(composer, changed) {
        Box((if (defaults and 1 != 0) Modifier else modifier).then(if (defaults and 2 != 0) Modifier else contentModifier))
    }
