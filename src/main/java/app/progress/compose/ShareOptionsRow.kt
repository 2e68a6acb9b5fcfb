/*
 * Builds the share-card section of the compare screen from a list of option keys. It is invoked
 * with a LazyListScope and walks items in order. For each recognised key it calls g_2.o with that
 * scope and a content block that draws the matching card from ProgressCompareShareFunc. Every card
 * gets the same navigation, state, context, view and width. The cards differ only in which
 * coroutine scope they receive as rememberSaveCoroutine. The order of keys in items decides the
 * order of the cards.
 */
package app.progress.compose

import android.content.Context
import android.view.View
import app.calendar.WeightScreenCallbacks
import app.calendar.week.ProgressActions
import app.compose.compiled.lazyItemContent as c_2
import kotlin.Function1 as k_2
import r0.g_2
import kotlinx.coroutines.CoroutineScope as B_2
import java.util.ArrayList

// Adds one share card to the row for each known option key; unknown keys are skipped.
class ShareOptionsRow(val items: ArrayList<String>, val navigation: WeightScreenCallbacks,
                      val rememberSaveCoroutine: B_2, val state: ProgressActions,
                      val context: Context, val view: View, val width: Float,
                      val coroutineScope: B_2, val rememberWhatsAppSave: B_2,
                      val rememberStoryIg: B_2) : k_2<androidx.compose.foundation.lazy.LazyListScope, Any?> {

    /**
     * An empty items list adds nothing. A key that appears twice is handled twice, so its card is
     * added twice.
     */
    override fun invoke(listScope: androidx.compose.foundation.lazy.LazyListScope): Any? {
        for (item in items) {
            // Keys are compared exactly and case-sensitively, so "Save" or "save " does not match
            // the save branch.
            when (item) {
                "messages" -> {
                    // The messages card receives coroutineScope as its save scope. Only the save
                    // card receives rememberSaveCoroutine.
                    g_2.o(listScope, null, c_2(-1261308189, {
                        ProgressCompareShareFunc.CardActionMessage(
                            navigation = navigation,
                            rememberSaveCoroutine = coroutineScope,
                            state = state,
                            context = context,
                            view = view,
                            width = width)
                    }, true), 3)
                }
                "wsp" -> {
                    // The wsp key selects CardActionWhatsApp, the only card given
                    // rememberWhatsAppSave.
                    g_2.o(listScope, null, c_2(-2085119004, {
                        ProgressCompareShareFunc.CardActionWhatsApp(
                            navigation = navigation,
                            rememberSaveCoroutine = rememberWhatsAppSave,
                            state = state,
                            context = context,
                            view = view,
                            width = width)
                    }, true), 3)
                    }
                "storyIg" -> {
                    // rememberStoryIg goes to the storyIg, messageIg and more cards, so all three
                    // are handed the same scope object.
                    g_2.o(listScope, null, c_2(1386037477, {
                        ProgressCompareShareFunc.CardActionStoryIg(
                            navigation = navigation,
                            rememberSaveCoroutine = rememberStoryIg,
                            state = state,
                            context = context,
                            view = view,
                            width = width)
                    }, true), 3)
                }
                "messageIg" -> {
                    g_2.o(listScope, null, c_2(562226662, {
                        ProgressCompareShareFunc.CardActionMessageIG(
                            navigation = navigation,
                            rememberSaveCoroutine = rememberStoryIg,
                            state = state,
                            context = context,
                            view = view,
                            width = width)
                    }, true), 3)
                }
                "save" -> {
                    g_2.o(listScope, null, c_2(532426988, {
                        ProgressCompareShareFunc.CardActionSave(
                            navigation = navigation,
                            rememberSaveCoroutine = rememberSaveCoroutine,
                            state = state,
                            context = context,
                            view = view,
                            width = width)
                    }, true), 3)
                }
                "more" -> {
                    // CardActionMore is called with named arguments, so listing state before
                    // navigation does not change which value reaches which parameter.
                    g_2.o(listScope, null, c_2(-261584153, {
                        ProgressCompareShareFunc.CardActionMore(
                            state = state,
                            navigation = navigation,
                            rememberSaveCoroutine = rememberStoryIg,
                            context = context,
                            view = view,
                            width = width)
                    }, true), 3)
                }
            }
        }
        // The return value carries no data: callers get Unit no matter how many cards were added.
        return Unit
    }
}
