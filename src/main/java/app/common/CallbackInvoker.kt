package app.common

/** Runs [callback] (the toolbar's back action); [kind] names the caller's case. */
class CallbackInvoker(@Suppress("unused") private val kind: Int, private val callback: Function0<*>) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
