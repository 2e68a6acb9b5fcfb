package app.wrappers

/** A dialog button's action: runs [action] (kind 8: the recipe sheet's delete confirmation). */
class ActionWrapper(val kind: Int, val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
