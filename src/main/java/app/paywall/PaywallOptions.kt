package app.paywall

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable

/** One option a paywall offers (ComposableLambdaDispatcher kind 7): the text it shows (a reading). */
class PaywallOption(val label: String)

/** The paywall's option rows in the compiled form ComposableLambdaDispatcher (kind 7) calls them in. */
object PaywallOptions {

    /** The option's text; a tap hands the option to [onClick]. */
    @JvmStatic
    fun Options(option: PaywallOption, onClick: (Any?) -> Unit, composer: Composer, changed: Int) {
        runComposable(composer, changed) {
            Text(option.label, Modifier.fillMaxWidth().clickable { onClick(option) }.padding(12.dp))
        }
    }
}
