// Compose UI's VisualTransformation under the name the minifier left (W1.E_2), for
// app.actions2.ProgressTabComposable's text field decoration.
package W1

import androidx.compose.ui.text.input.VisualTransformation

/** androidx.compose.ui.text.input.VisualTransformation */
typealias E_2 = VisualTransformation
