// Material 3's text field colours under the name the minifier left (P0.W3), for
// app.actions2.ProgressTabComposable, which hands them to TextFieldDefaults.DecorationBox (P0.a4_2).
package P0

import androidx.compose.material3.TextFieldColors

/** androidx.compose.material3.TextFieldColors */
typealias W3 = TextFieldColors
