/*
 * Turns a list of share option keys into lazy row items, acting as the content lambda of a
 * LazyListScope. Each known key maps to a composable with its own coroutine scope and view. A key
 * that matches no branch adds nothing.
 */
package app.calendar.week

import android.content.Context
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import app.calendar.share.ShareItemState
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import kotlinx.coroutines.CoroutineScope

class LazyRowContent(val items: ArrayList<String>, val composeParams: ComposeParams, val selectedItem: String?, val coroutineScope: CoroutineScope, val view: View?, val context: Context, val itemState: ShareItemState?, val density: Float, val saveCoroutineState: CoroutineScope, val whatsAppSave: CoroutineScope, val storyView: View?, val storyIgSave: CoroutineScope, val messageIgSave: CoroutineScope) : (LazyListScope) -> Unit {

    // Adds one row item per share option; the last argument of SaveItemContent selects the variant
    override fun invoke(scope: LazyListScope) {
        // Items are added in list order, and a duplicate key adds the same option twice.
        for (item in items) {
            when (item) {
                "save" -> scope.item {
                    SaveItemContent(composeParams, selectedItem, saveCoroutineState, view, context, itemState, density, 1)
                }
                "wsp" -> scope.item {
                    // "wsp" is the only branch using ShareItemContent and the only one given both
                    // view and storyView.
                    ShareItemContent(composeParams, selectedItem, whatsAppSave, view, context, storyView, itemState, density)
                }
                "storyIg" -> scope.item {
                    // The "storyIg" option renders from storyView instead of view and uses its own
                    // storyIgSave scope.
                    SaveItemContent(composeParams, selectedItem, storyIgSave, storyView, context, itemState, density, 2)
                }
                "messageIg" -> scope.item {
                    SaveItemContent(composeParams, selectedItem, messageIgSave, view, context, itemState, density, 3)
                }
                "messages" -> scope.item {
                    // "messages" uses the general coroutineScope, which it shares with "more",
                    // instead of a dedicated save scope.
                    SaveItemContent(composeParams, selectedItem, coroutineScope, view, context, itemState, density, 0)
                }
                "more" -> scope.item {
                    MoreItemContent(composeParams,  coroutineScope, view, context, itemState, density)
                }
            }
        }
    }
}
