package lambdas

/**
 * The offset functions of the navigation slide transitions: ScreenActionMapper's mappings (kind 4 is
 * the full width itself, kinds 0, 3 and 5 its negation).
 */
typealias SlideOffset = app.importdata.ui.ScreenActionMapper
