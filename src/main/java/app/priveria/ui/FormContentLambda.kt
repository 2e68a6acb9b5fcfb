/*
 * Lays out a form inside a ConstraintLayout scope: a scrolling column with a title and an option
 * list fills the space above a bottom column that holds the skip section. The selected option text
 * lives in textState, and the option list updates it through a callback. The bottom column's
 * padding follows the keyboard when isEnabled is true, and an offset difference otherwise. The
 * scope's helpers hash is compared before and after the layout, so onDismiss runs when the
 * constraint helpers change.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.priveria.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.ReportedAttributionSealed

class FormContentLambda(
    private val scrollState: androidx.constraintlayout.compose.ConstraintLayoutScope,
    private val onDismiss: () -> Unit,
    private val isEnabled: Boolean,
    private val showHeader: Boolean,
    private val flags: app.analytics.flags.ExerciseViewModel,
    private val items: List<ReportedAttributionSealed>,
    private val textState: androidx.compose.runtime.MutableState<kotlin.String>,
    private val offsetState: androidx.compose.runtime.State<androidx.compose.ui.unit.Dp>,
    private val maxOffsetState: androidx.compose.runtime.State<androidx.compose.ui.unit.Dp>,
    private val formData: () -> Unit,
    private val onClick: () -> Unit,
    private val isLoading: kotlin.Boolean
) {
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        val previousHelpersHashCode = scrollState.helpersHashCode
        // Reset clears the scope's helpers before new references are created, and the saved hash
        // lets the check at the end detect a change.
        scrollState.reset()
        with(scrollState) {
            val (contentRef, bottomRef) = createRefs()
            Column(
                modifier = Modifier
                    .constrainAs(contentRef) {
                        top.linkTo(parent.top)
                        // Pinning the bottom to the top of the bottom column keeps the scrolling
                        // content from running under it.
                        bottom.linkTo(bottomRef.top)
                    }
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {
                Spacer(modifier = Modifier.height(30.dp))
                // The status bar inset is added only when showHeader is true, which pairs with the
                // system bars inset at the bottom.
                if (showHeader) Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
                renderTitle(flags, Modifier.align(Alignment.CenterHorizontally))
                Spacer(modifier = Modifier.height(30.dp))
                // The option list reads the current text and writes the new value back into
                // textState, which recomposes this content.
                renderOptionList(flags, items, textState.value) { textState.value = it }
                Spacer(modifier = Modifier.height(30.dp))
            }
            var bottomModifier = Modifier
                .constrainAs(bottomRef) { bottom.linkTo(parent.bottom) }
                .fillMaxWidth()
            if (isEnabled) bottomModifier = bottomModifier.then(Modifier.imePadding())
            if (!isEnabled) {
                // The padding is offset minus max offset, floored at zero: 300.dp and 250.dp give
                // 50.dp, while 200.dp and 250.dp give -50.dp, which becomes 0.dp.
                val bottomPadding = offsetState.value - maxOffsetState.value
                bottomModifier = bottomModifier.then(Modifier.padding(bottom = bottomPadding.coerceAtLeast(0.dp)))
            }
            Column(modifier = bottomModifier) {
                Spacer(modifier = Modifier.height(10.dp))
                AnimatedSkipSection(flags, formData, onClick, !isLoading)
                // When isLoading is true this gap is 10.dp and the system bars inset below is left
                // out; otherwise the gap is 0.dp.
                Spacer(modifier = Modifier.height(if (!isLoading) 0.dp else 10.dp))
                if (showHeader && !isLoading) Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
            }
        }
        // Notify the layout when its helpers changed during this composition
        if (scrollState.helpersHashCode != previousHelpersHashCode) onDismiss()
    }
}
