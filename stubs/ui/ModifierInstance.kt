// The empty modifier as the decompiled paywall screen (app/paywall/PaywallScreenKt.kt) reads it
// (package ui): Modifier.Companion itself, which is a Modifier.
package ui

import androidx.compose.ui.Modifier

/** Modifier.Companion, the modifier chains start from. */
val Modifier.Companion.instance: Modifier.Companion get() = Modifier
