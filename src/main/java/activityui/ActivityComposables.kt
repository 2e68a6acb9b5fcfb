/*
 * Draws the activity screen's header: one row with the hosting activity's title and a close button
 * that runs the caller's callback. ActivityContent goes through restartComposeLambda under branch
 * 7 with its modifier, fragment and callback, so ComposeLambda can draw it again with the same
 * arguments.
 */
package activityui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.restartComposeLambda
import com.dalrivo.technologies.Draleto.R
import androidx.fragment.app.Fragment

/** The activity screen's composables in the compiled form app.ui.compose2.ComposeLambda (branch 7) restarts them by. */
object ActivityComposables {
    /** The title of [fragment]'s activity with a close button that calls [onClose]. */
    @JvmStatic
    fun ActivityContent(modifier: h1.o_2, fragment: Fragment, onClose: () -> Unit, composer: Composer, changed: Int) =
        restartComposeLambda(composer, -1380916434, changed, 7, modifier, fragment, onClose) {
            Row(modifier.fillMaxWidth().padding(16.dp)) {
                // The title is read from the fragment's activity on each draw; with no activity or
                // no title it shows an empty string, and weight(1f) gives it all the width the
                // button leaves, which pushes the button to the end.
                Text(fragment.activity?.title?.toString().orEmpty(), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                TextButton(onClose) { Text(stringResource(R.string.close)) }
            }
        }
}
