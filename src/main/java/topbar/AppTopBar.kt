/*
 * Builds the bar as a 56 dp Box whose children each align themselves: the navigation button at the
 * centre start, the title in the centre and the share button at the centre end. The colour is
 * worked out once and tints the icons and the title alike. A button is drawn only for an icon
 * value that has a drawable.
 */
package topbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalrivo.technologies.Draleto.R
import toolbar.ActionIcon
import toolbar.NavigationIcon

/**
 * The app's top bar: a navigation button at the start ([navigationIcon], runs [onNavigationClick]),
 * the [title] centred in the font [fontRes], and an action button at the end ([actionIcon], runs
 * [onActionClick]). [titleSize] (sp) and [horizontalPadding] (dp) of 0 take the defaults (18 sp and
 * 8 dp), [titleColor] 0 the current content color (a packed Compose color otherwise).
 */
@Composable
fun AppTopBar(
    navigationIcon: NavigationIcon,
    actionIcon: ActionIcon,
    onNavigationClick: () -> Unit,
    onActionClick: (() -> Unit)?,
    title: String,
    titleSize: Float,
    horizontalPadding: Float,
    fontRes: Int,
    titleColor: Long,
) {
    // 0L means "unset"; any other value is read as a Compose Color's packed bits, so callers must
    // pass Color.value and not an ARGB Int.
    val color = if (titleColor == 0L) LocalContentColor.current else Color(titleColor.toULong())
    // The check is "> 0", so a negative padding also falls back to 8 dp, as a zero one does.
    Box(
        modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = (if (horizontalPadding > 0f) horizontalPadding else 8f).dp),
    ) {
        when (navigationIcon) {
            NavigationIcon.ARROW -> IconButton(onClick = onNavigationClick, modifier = Modifier.align(Alignment.CenterStart)) {
                Icon(painterResource(R.drawable.arrow_long_back_icon_24), contentDescription = null, tint = color)
            }
            NavigationIcon.CLOSE -> IconButton(onClick = onNavigationClick, modifier = Modifier.align(Alignment.CenterStart)) {
                Icon(painterResource(R.drawable.close_menu_button_vector), contentDescription = null, tint = color)
            }
            // The start stays empty, but the title keeps its 56 dp side padding, so its centre
            // does not move.
            NavigationIcon.EMPTY -> Unit
        }
        // An empty title draws no Text at all.
        if (title.isNotEmpty()) {
            // Padding both sides by 56 dp keeps the centred text clear of the buttons at either
            // end; a long title is cut to one line with an ellipsis.
            Text(
                text = title,
                color = color,
                fontSize = (if (titleSize > 0f) titleSize else 18f).sp,
                fontFamily = if (fontRes != 0) FontFamily(Font(fontRes)) else null,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.align(Alignment.Center).padding(horizontal = 56.dp),
            )
        }
        // SHARE with a null handler draws nothing, and EMPTY never draws a button.
        if (actionIcon == ActionIcon.SHARE && onActionClick != null) {
            IconButton(onClick = onActionClick, modifier = Modifier.align(Alignment.CenterEnd)) {
                Icon(painterResource(R.drawable.share), contentDescription = null, tint = color)
            }
        }
    }
}
