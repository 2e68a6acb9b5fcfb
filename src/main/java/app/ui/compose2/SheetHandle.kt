package app.ui.compose2

/**
 * The value a modal sheet starts at, as LambdaDispatcher case 9 (the sheet state's creation step)
 * holds it: Material 3's SheetValue.
 */
typealias SheetHandle = androidx.compose.material3.SheetValue
