/*
 * Fills a LazyColumn with one entry per coach list item. It snapshots the current state items,
 * keys each entry through a key selector, and hands each row to CoachListRowContent. The shared
 * height and last-message states are passed along with it.
 */
package app.meals.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import app.coach.CoachViewModel
import chat.CoachUiState
import extensions.ListKeySelector
import kotlin.jvm.internal.Ref

class CoachListContent(

    private val messagesState: MutableState<CoachUiState>,
    private val viewModelRef: Ref.ObjectRef<CoachViewModel>,
    private val density: Float,
    private val lastUserMessageState: MutableState<Any>,
    private val heightOfLazyColumnState: MutableState<Any>,
    private val textFieldContentHeightState: MutableState<Any>,
    private val lastContentHeightState: MutableState<Any>,
    private val fragment: Fragment,

    ) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {

        // The copy keeps the count and the key lambda reading the same list even if the state
        // changes later.
        val list = messagesState.value.items.toList()
        val keySelector = ListKeySelector(13)

        val listSize = list.size

        lazyListScope.items(
            count = listSize,
            key = { index -> keySelector(list[index]) },
            contentType = { null },
            itemContent = CoachListRowContent(
                list,
                messagesState,
                viewModelRef,
                density,
                lastUserMessageState,
                heightOfLazyColumnState,
                textFieldContentHeightState,
                lastContentHeightState,
                fragment
            ),
        )
    }
}
