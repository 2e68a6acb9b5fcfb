package l0

/**
 * The callbacks that do nothing with their value (the `{}` defaults a caller passes where it has
 * nothing to run), merged by the minifier into one class; kind names the call site.
 */
class c_2(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}
