// A text field's no-argument callback (the tap's focus request) under the name the decompiled selection
// code (ComposeCallback kind 5) gives it.
package textinput

typealias TextCallback = () -> Unit
