package app.handlers

/**
 * A click that captures nothing, by kind. Kind 19 is the trailing mark of an active widget's row in
 * the progress widgets sheet: the row is moved by dragging, so the click itself changes nothing.
 */
class ClickLambda(val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind != 19) throw IllegalArgumentException("ClickLambda kind $kind")
    }
}
