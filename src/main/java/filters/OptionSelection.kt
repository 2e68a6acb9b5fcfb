package filters

import options.SelectableOption

/** Takes a chip's new selection (ComposeContentLambda kind 6). */
fun interface OptionSelector {
    fun setSelected(option: SelectableOption, selected: Boolean)
}

/** A chip's tap: kind 0 unselects the selected chip, 1 selects an unselected one. */
class OptionClickLambda(
    private val selector: OptionSelector,
    private val option: SelectableOption,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        selector.setSelected(option, kind == 1)
        return Unit
    }
}

/** A field's focus change handed on to [onFocusChange] (ComposeContentLambda kind 9, [kind] 7). */
class FocusChangeLambda(
    private val onFocusChange: (Any?) -> Any?,
    @Suppress("unused") private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(focusState: Any?): Any? = onFocusChange(focusState)
}
