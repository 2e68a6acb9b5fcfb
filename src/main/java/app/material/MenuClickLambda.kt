package app.material

/** A menu item's click (kind 18, the only one in use): hands [option] to [onSelect]. */
class MenuClickLambda(private val onSelect: Function1<*, *>?, private val option: Any?, private val kind: Int) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onSelect as Function1<Any?, Any?>?)?.invoke(option)
    }
}
