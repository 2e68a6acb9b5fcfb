/*
 * A WinBackEvent holding one barcode string; two events are equal when their barcodes match.
 */
package app.ui.compose4

data class Open(val barcode: String) : WinBackEvent()
