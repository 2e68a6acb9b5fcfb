/*
 * Shows a title and a scrollable list of template cards, with a save button pinned to the bottom,
 * and lets the user pick a card. The item list and two flags live in holders owned by the caller.
 * A tap rewrites items.element so that only the tapped entry is selected, sets both flags to true
 * and bumps a local revision counter, because changing a plain Ref holder does not by itself make
 * Compose redraw. The button is enabled while any item is selected, and on click it passes the
 * selected items, the subscription flag and the two callbacks to onAction.shareTemplates.
 */
package app.calendar.week

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.internal.Ref
import com.dalrivo.technologies.Draleto.R
import app.dialog.ShareAsTemplateViewModel
import app.text.FontSizeRange
import app.ui.buttons.ActionButton
import app.ui.compose.ComposeCallback
import events.EventLogger

@Composable
fun PlanDropDownContent(
    expanded: Boolean,
    items: Ref.ObjectRef<List<ShareTemplateMeal>>,
    selectedIndex: Ref.ObjectRef<MutableState<Boolean>>,
    isSubscribed: MutableState<Boolean>,
    onAction: ShareAsTemplateViewModel,
    resources: EventLogger,
    onGoToTemplate: ComposeCallback,
) {
    // The counter's value has no meaning beyond its changes. It starts at 0 and is created again
    // if this composable leaves the composition.
    val revision = remember { mutableStateOf(0) }
    ConstraintLayout {
        val (contentRef, buttonRef) = createRefs()
        // Reading the revision here redraws the list and the button after each tap.
        revision.value

        // Scrollable list of templates above the action button
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
                .constrainAs(contentRef) {
                    // The list is linked between the parent's top and the button's top, and
                    // fillToConstraints makes it take all the height the button leaves. A long
                    // list therefore scrolls instead of pushing the button off screen.
                    top.linkTo(parent.top)
                    bottom.linkTo(buttonRef.top)
                    height = Dimension.fillToConstraints
                },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(30.dp))

            // expanded picks the heading: true shows the share prompt and false shows the load
            // prompt.
            Text(
                text = if (expanded) stringResource(R.string.select_share_plan) else stringResource(R.string.select_load_plan),
                modifier = Modifier
                    .padding(start = 80.dp, end = 80.dp),
                color = colorResource(id = R.color.text_dark_gray),
                fontSize = 20.sp,
                fontFamily = FontFamily(Font(R.font.title_font)),
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(30.dp))

            for (item in items.element) {
                // Every card gets the same Boolean from selectedIndex, not a position in the list.
                // A tap marks each item equal to the tapped one as selected and clears all others,
                // so with three items and the second one tapped, the flags become false, true,
                // false.
                ShareTemplateCard(item, selectedIndex.element.value) { selected ->
                    items.element = items.element.map { it.copy(isSelected = it == selected) }
                    // Bumping the revision brings the changed item list on screen.
                    selectedIndex.element.value = true
                    // isSubscribed is set to true on every tap, and the button later passes this
                    // value on.
                    isSubscribed.value = true
                    revision.value++
                }
            }

            Spacer(modifier = Modifier.height(60.dp))
        }

        Column(
            modifier = Modifier.constrainAs(buttonRef) {
                top.linkTo(contentRef.bottom)
                bottom.linkTo(parent.bottom)
            },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(20.dp))

                // enabled is worked out again on each redraw after a tap, so the button stays
                // disabled until some item is selected.
                ActionButton(
                    modifier = Modifier.weight(1f),
                    enabled = items.element.any { it.isSelected },
                    text = stringResource(R.string.SavedInTemplates),
                    fontFamily = FontFamily(Font(R.font.button_font)),
                    textSizes = FontSizeRange(15.sp, 16.sp),
                    onClick = {
                        onAction.shareTemplates(
                            items.element.filter { it.isSelected },
                            isSubscribed.value,
                            resources,
                            onGoToTemplate
                        )
                    }
                )

                Spacer(modifier = Modifier.width(20.dp))
            }

            // Adds space equal to the navigation bar's height so the button sits above the system
            // bar.
            Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
    }
}
