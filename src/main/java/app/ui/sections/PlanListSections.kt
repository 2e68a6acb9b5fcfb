package app.ui.sections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import app.delegate.DelegateHolder
import kotlin.jvm.internal.Ref

/**
 * The plan list's footer room: [footerHeight] dp high, moved with the list ([translationYCalculated]);
 * where it ends on screen is kept in [bottomState] for the items below. [actions] holds what the
 * footer's owner acts on; the footer itself only reserves and reports its room.
 */
@Composable
fun FooterContent(
    footerHeight: Float,
    bottomState: MutableState<Float>,
    translationYCalculated: State<Float>,
    actions: DelegateHolder,
) {
    Box(
        Modifier
            .fillMaxWidth()
            .height(footerHeight.dp)
            .graphicsLayer { translationY = translationYCalculated.value }
            .onGloballyPositioned { bottomState.value = it.boundsInRoot().bottom },
    )
}

/**
 * The plan list's price section, raised by [footerHeight] and moved with the list: a tap opens or
 * closes it ([sectionState]); open, it shows prices in [currentSymbol] and, when [stateHolder] holds
 * something, what it holds. [bottomState]
 * is the footer's end the list keeps for it.
 */
@Composable
fun SectionContent(
    footerHeight: Float,
    translationYCalculated: State<Float>,
    sectionState: MutableState<Boolean>,
    currentSymbol: String,
    bottomState: MutableState<Float>,
    stateHolder: Ref.ObjectRef<*>,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .offset(y = -footerHeight.dp)
            .graphicsLayer { translationY = translationYCalculated.value }
            .clickable { sectionState.value = !sectionState.value }
            .padding(horizontal = 24.dp, vertical = 12.dp),
    ) {
        Text(text = currentSymbol)
        if (sectionState.value) {
            stateHolder.element?.let { Text(text = it.toString()) }
        }
    }
}
