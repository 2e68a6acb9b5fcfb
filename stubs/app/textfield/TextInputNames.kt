// Readable names the decompiled code gives to Compose UI's text input classes (package app.textfield):
// DayTabsController is TextInputServiceAndroid, whose lazily made base input connection
// adapter.DispatchingLambda kind 28 builds on the service's view, and PointerEffect is
// InputMethodManagerImpl, whose lazily got system InputMethodManager kind 27 reads from its view. The
// classes are internal to the library, so this file suppresses the visibility check, as the M0 stubs do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_RECEIVER_TYPE")

package app.textfield

/** androidx.compose.ui.text.input.TextInputServiceAndroid */
typealias DayTabsController = androidx.compose.ui.text.input.TextInputServiceAndroid

/** androidx.compose.ui.text.input.InputMethodManagerImpl */
typealias PointerEffect = androidx.compose.ui.text.input.InputMethodManagerImpl

/** InputMethodManagerImpl.view (private; read through the class's own accessor) */
val androidx.compose.ui.text.input.InputMethodManagerImpl.view: android.view.View
    get() = InputMethodManagerAccess.view(this)
