/*
 * A WinBackEvent holding one text string; equality and copy follow that text.
 */
package app.ui.compose4

data class OnSearch(val text: String) : WinBackEvent()
