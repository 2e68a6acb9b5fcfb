// Readable name the decompiled code of util/AppUtils.kt gives to Compose UI's text LocaleList (package
// intl).
package intl

/** androidx.compose.ui.text.intl.LocaleList */
typealias ComposeLocaleList = androidx.compose.ui.text.intl.LocaleList
