package callbacks

/**
 * The shared callbacks the screens hand on where a step needs no action of theirs (the compare
 * screen's share menu has no views to hide for the picture: kind 19). Every kind runs nothing.
 */
class SharedCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
