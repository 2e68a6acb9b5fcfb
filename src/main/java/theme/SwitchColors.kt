package theme

import androidx.compose.ui.graphics.Color

/** The thumb of the app's switches, in both states: white (the track shows the state). */
val SwitchThumbColor: Color = Color.White
