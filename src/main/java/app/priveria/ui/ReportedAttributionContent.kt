/*
 * Composes the body of the reported attribution screen inside a ConstraintLayout scope. A
 * scrolling top column holds the title and a free-text field bound to textState, and a bottom
 * column holds the skip section. Edits flow through AttributionTextListener into both the
 * attribution object and textState. The bottom padding depends on isFullWidth or on the gap
 * between two height states. The scope is reset before references are created, and its helpers
 * hash is compared afterwards to decide whether onFinished runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.priveria.ui

import androidx.compose.runtime.State
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.Dimension
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.ReportedAttributionSealed
import T0.*

class ReportedAttributionContent(
    val layoutScope: androidx.constraintlayout.compose.ConstraintLayoutScope,
    val onFinished: ck.a_2,
    val isFullWidth: Boolean,
    val colors: Ud.a_2,
    val changedFlags: Int,
    val textState: T0.b0_2,
    val attributionText: ReportedAttributionSealed.ReportedAttributionWithText,
    val measuredHeight: State<Any?>,
    val minHeight: State<Any?>,
    val options: Eh.V_2,
    val onToggle: ck.a_2,
    val isDisabled: Boolean,
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {
    // The composer and change flags arrive untyped; changed must be a Number, and its int value is
    // handed to runComposable.
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The compiled ConstraintLayout content of the open attribution screen, in source form (the
        // same layout OpenAttributionContent draws): the title and the free-text field in a
        // scrolling column above the continue/skip buttons.
        runComposable(composer as Composer, (changed as Number).toInt()) { Content() }
        return Unit
    }

    @Composable
    private fun Content() {
        val scope = layoutScope
        // Read before reset() so that a change of the helpers during composition can be detected
        // at the end and reported through onFinished.
        val constraintSetFingerprint = scope.helpersHashCode
        scope.reset()
        with(scope) {
            // Two references: the scrolling column is pinned above the bottom column, which sits
            // at the parent's bottom.
            val (topRef, bottomRef) = createRefs()
            Column(
                modifier = Modifier
                    .constrainAs(topRef) {
                        top.linkTo(parent.top)
                        bottom.linkTo(bottomRef.top)
                        // fillToConstraints sizes the top column to exactly the space between the
                        // parent's top and the bottom column, so its content scrolls within that
                        // space.
                        height = Dimension.fillToConstraints
                    }
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {
                Spacer(modifier = Modifier.height(30.dp))
                renderTitle(colors, Modifier.align(Alignment.CenterHorizontally))
                Spacer(modifier = Modifier.height(30.dp))
                // textState must hold a String; any other value makes this cast fail.
                val text = textState.value as String
                // A new listener is created on each recomposition; it writes every edit to
                // attributionText as well as textState, so the field shows the new value when
                // textState is read again.
                val onTextChange = AttributionTextListener(attributionText, textState)
                // The visible outline comes from the border modifier in colors.g(); the field's
                // own border colors are transparent, so only that outline shows.
                OutlinedTextField(
                    value = text,
                    onValueChange = { onTextChange(it) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 10.dp)
                        .defaultMinSize(minHeight = 110.dp)
                        .border(1.dp, Color(colors.g().toULong()), RoundedCornerShape(10.dp)),
                    placeholder = {
                        Text(text = stringResource(R.string.other_source), color = colors.placeholderText())
                    },
                    shape = RoundedCornerShape(10.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = Color(colors.c().toULong()),
                        unfocusedContainerColor = Color(colors.c().toULong()),
                        focusedBorderColor = Color.Transparent,
                        unfocusedBorderColor = Color.Transparent,
                        focusedPlaceholderColor = Color(colors.q().toULong()),
                        unfocusedPlaceholderColor = Color(colors.q().toULong())
                    )
                )
                Spacer(modifier = Modifier.height(30.dp))
            }
            // At full width the bottom column is padded by the navigation bars; otherwise it gets
            // bottom padding from the height difference. Negative differences are clamped to zero,
            // e.g. 700 and 640 give 60, while 600 and 640 give 0.
            val bottomPadding = if (isFullWidth) {
                Modifier.navigationBarsPadding()
            } else {
                // Both states must hold Dp values; the difference is the spare height above the
                // minimum.
                val heightDifference = (measuredHeight.value as Dp) - (minHeight.value as Dp)
                Modifier.padding(bottom = if (heightDifference < 0.dp) 0.dp else heightDifference)
            }
            Column(
                modifier = Modifier
                    .constrainAs(bottomRef) { bottom.linkTo(parent.bottom) }
                    .fillMaxWidth()
                    .then(bottomPadding)
            ) {
                Spacer(modifier = Modifier.height(10.dp))
                // The buttons are shown only when isDisabled is false.
                AnimatedSkipSection(colors, options, { onToggle() }, !isDisabled)
                // When the skip section is hidden this adds 10 dp, so the two spacers total 20 dp;
                // when it is shown this adds nothing.
                Spacer(modifier = Modifier.height(if (isDisabled) 10.dp else 0.dp))
            }
        }
        // The layout helpers changed while composing, so report it.
        if (scope.helpersHashCode != constraintSetFingerprint) {
            // onFinished takes no arguments and runs at most once per composition of this content.
            onFinished.invoke()
        }
    }
}
