package headerstyle

/** How a screen's top row is drawn: [EMPTY] is the back arrow and the title on the screen's own background. */
enum class HeaderStyle {
    EMPTY
}
