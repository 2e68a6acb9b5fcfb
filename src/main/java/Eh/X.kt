package Eh

/**
 * A click handler that runs [action], the form the minifier gave the screens' remembered click
 * lambdas; [kind] tells apart the call sites it merged (they all do the same).
 */
class X(
    private val kind: Int,
    private val action: Function0<*>
) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
