// Readable name the decompiled code of util/AppUtils.kt gives to Compose UI's text LocaleList (package
// intl).
package intl

/** androidx.compose.ui.text.intl.LocaleList */
typealias ComposeLocaleList = androidx.compose.ui.text.intl.LocaleList

/** LocaleList.localeList, the list's locales in order. */
val androidx.compose.ui.text.intl.LocaleList.locales: List<androidx.compose.ui.text.intl.Locale>
    get() = localeList
