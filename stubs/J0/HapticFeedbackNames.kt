// The name the minifier left for Compose UI's HapticFeedback.performHapticFeedback (J0's decompiled
// text-field code calls it as a(type) on the selection state's haptic feedback, j).
package J0

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/** performHapticFeedback(HapticFeedbackType(type)): 9 is TextHandleMove. */
fun HapticFeedback.a(type: Int) = performHapticFeedback(HapticFeedbackType(type))
