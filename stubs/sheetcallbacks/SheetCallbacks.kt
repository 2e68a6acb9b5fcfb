// Plain stand-in for a modal bottom sheet's callbacks (internal in Material 3) under the name the
// decompiled sheet layout (ComposeCallback kind 14) gives them: what to run when the sheet is dismissed.
package sheetcallbacks

class SheetCallbacks(val onDismiss: () -> Unit = {})
