// Readable name the decompiled code gives to Compose UI's TextInputServiceAndroid (package
// app.textfield), whose lazily made base input connection adapter.DispatchingLambda kind 28 builds on
// the service's view. The class is internal to the library, so this file suppresses the visibility
// check, as the M0 stubs do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.textfield

/** androidx.compose.ui.text.input.TextInputServiceAndroid */
typealias DayTabsController = androidx.compose.ui.text.input.TextInputServiceAndroid
