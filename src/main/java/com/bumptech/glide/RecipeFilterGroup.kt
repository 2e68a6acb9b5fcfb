/*
 * Draws a collapsible filter section. The caller owns the open state: it passes in expanded and
 * gets the toggle back through onChange. A tap on the header row reports the flipped flag, and the
 * arrow turns to match it. While the section is open, AnimatedVisibility shows the
 * RecipeFilterOptions chips for the selected filters. A spacer and a divider close the section.
 */
package com.bumptech.glide

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import modifiers.clickableWithAction

/**
 * The fifth of the meal suggestions' filter sections (d_2.b in its compiled form; the compiled
 * column calls it last, and no file tells what it filters): built like the other four, a header row
 * that opens and closes it, the active filters below it and a closing divider. Its title is ours.
 */
@Composable
fun RecipeFilterGroup(expanded: Boolean, composeParams: ComposeParams, recipeFiltersSelected: Set<*>, onChange: (Boolean) -> Unit) {
    // The context is read here, at the section's level, and passed down to the options list inside
    // the animated block.
    val context = LocalContext.current
    // The lambda is keyed on expanded so it holds the current flag: with expanded false, a tap
    // calls onChange(true).
    val onRowClick = remember(expanded) { { onChange(!expanded) } }
    Spacer(Modifier.height(14.dp))
    // The fixed 50 dp row height and 20 dp side padding give the tap area.
    Row(
        modifier = Modifier.height(50.dp).padding(horizontal = 20.dp).clickableWithAction(onRowClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all the width the arrow and end spacer leave, which pushes
        // the arrow to the right edge.
        Text(
            text = stringResource(R.string.meal_recipe_filters_more),
            modifier = Modifier.weight(1f),
            color = colorResource(2131099898),
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(2131296287)),
        )
        // The arrow stays unrotated while the section is open and turns 180 degrees while it is
        // closed.
        Image(
            painter = painterResource(R.drawable.ic_arrow),
            contentDescription = "",
            modifier = Modifier.size(30.dp).rotate(if (expanded) 0f else 180f),
        )
        Spacer(Modifier.width(5.dp))
    }
    // On opening, the options grow downward and fade in; on closing, they shrink and fade out,
    // then leave the composition.
    AnimatedVisibility(
        visible = expanded,
        enter = expandVertically() + fadeIn(),
        exit = shrinkVertically() + fadeOut(),
    ) {
        RecipeFilterOptions(recipeFiltersSelected, composeParams, context)
    }
    Spacer(Modifier.height(14.dp))
    // The divider draws under the section whether it is open or closed.
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 20.dp),
        thickness = 1.dp,
        color = colorResource(2131101190),
    )
}
