package app.shared

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density

/** Keeps a laid-out text's height, in dp, in [heightState]; [kind] is the decompiled lambda's case. */
class TextHeightCallback(private val density: Density, private val heightState: MutableState<Int>, kind: Int) : (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) {
        heightState.value = with(density) { result.size.height.toDp().value.toInt() }
    }
}
