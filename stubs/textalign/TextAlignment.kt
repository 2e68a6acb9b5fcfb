// Readable name the decompiled Compose code gives to Compose UI's TextAlign (package textalign).
package textalign

/** androidx.compose.ui.text.style.TextAlign */
typealias TextAlignment = androidx.compose.ui.text.style.TextAlign
