// Names the minifier left for Compose foundation's interactions (package n0): l is Interaction, m_2
// MutableInteractionSource; i_2 and j_2 are HoverInteraction.Enter and Exit, e_2 and f_2
// FocusInteraction.Focus and Unfocus, o_2, p_2 and n_2 PressInteraction.Press, Release and Cancel. The
// renamed a of an ending interaction is the interaction it ends (enter, focus or press).
package n0

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction

/** androidx.compose.foundation.interaction.Interaction */
typealias l = Interaction

/** HoverInteraction.Enter */
typealias i_2 = HoverInteraction.Enter

/** HoverInteraction.Exit */
typealias j_2 = HoverInteraction.Exit

/** FocusInteraction.Focus */
typealias e_2 = FocusInteraction.Focus

/** FocusInteraction.Unfocus */
typealias f_2 = FocusInteraction.Unfocus

/** PressInteraction.Press */
typealias o_2 = PressInteraction.Press

/** PressInteraction.Release */
typealias p_2 = PressInteraction.Release

/** PressInteraction.Cancel */
typealias n_2 = PressInteraction.Cancel

/** HoverInteraction.Exit.enter */
val HoverInteraction.Exit.a: HoverInteraction.Enter get() = this.enter

/** FocusInteraction.Unfocus.focus */
val FocusInteraction.Unfocus.a: FocusInteraction.Focus get() = this.focus

/** PressInteraction.Release.press */
val PressInteraction.Release.a: PressInteraction.Press get() = this.press

/** PressInteraction.Cancel.press */
val PressInteraction.Cancel.a: PressInteraction.Press get() = this.press

/** androidx.compose.foundation.interaction.MutableInteractionSource (the callers' interactionSource) */
typealias m_2 = androidx.compose.foundation.interaction.MutableInteractionSource
