package app.ui.compose2

/** What a toolbar's trailing action shows; EMPTY shows none. */
enum class ToolbarAction { EMPTY }
