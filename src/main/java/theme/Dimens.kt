package theme

/** Dimensions shared by the settings rows (in dp). */
object Dimens {
    /** The start and end padding of a settings row. */
    const val horizontalPadding = 20f
}
