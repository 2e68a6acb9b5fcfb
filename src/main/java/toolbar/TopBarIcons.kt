package toolbar

/** The navigation button at the start of topbar.AppTopBar. */
enum class NavigationIcon {
    /** A back arrow. */
    ARROW,

    /** A close cross. */
    CLOSE,

    /** No button. */
    EMPTY,
}

/** The action button at the end of topbar.AppTopBar. */
enum class ActionIcon {
    /** No button. */
    EMPTY,

    /** A share button. */
    SHARE,
}
