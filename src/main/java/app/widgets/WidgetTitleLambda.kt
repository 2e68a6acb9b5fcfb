package app.widgets

/**
 * The content of a widget row's toggle button in the progress widgets sheet (kind 3, with the widget and
 * whether the user is premium): ui.widgets.ComposeScreenLambda kind 3, the add or delete icon of the widget.
 */
typealias WidgetTitleLambda = ui.widgets.ComposeScreenLambda
