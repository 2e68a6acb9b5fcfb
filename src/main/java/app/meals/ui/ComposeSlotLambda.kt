/*
 * Keeps four composable slot lambdas as values in an object, so each lambda is created once and
 * the same instance is passed to every list, row or animated-visibility slot that uses it. Two are
 * list items that only add vertical space, one is a single-line button label, and one is a
 * full-size, non-scrolling list with a coloured background.
 */
package app.meals.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.lists.ListContentLambda
import com.dalrivo.technologies.Draleto.R

object ComposeSlotLambda {

  /**
   * Wrapping the spacer in a Box keeps the item 20 dp tall.
   */
  val ITEM_CONTENT: @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier) {
      Spacer(modifier = Modifier.height(20.dp))
    }
  }

  /**
   * The gap follows the status bar inset. For example, a 24 dp inset gives 24 + 10 = 34 dp, so
   * content below starts clear of the status bar.
   */
  val SPACER: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier.height(
            WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + 10.dp
        )
    )
  }

  /**
   * The label comes from a string resource and keeps the current text style, with the colour,
   * size, font and alignment replaced.
   */
  val BUTTON: @Composable RowScope.() -> Unit = {
    val label = stringResource(R.string.contact_developers)
    BasicText(
        text = label,
        style = LocalTextStyle.current.copy(
            color = colorResource(2131099814),
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(2131296257)),
            textAlign = TextAlign.Center,
        ),
        maxLines = 1,
        // Shrinks the label in 0.25sp steps between 7sp and 16sp so it fits on one line.
        autoSize = TextAutoSize.StepBased(
            minFontSize = 7.sp,
            maxFontSize = 16.sp,
            stepSize = 0.25.sp,
        ),
    )
  }

  /**
   * The list fills the available space, paints its background before the 16 dp horizontal padding,
   * and has scrolling turned off. Its items come from ListContentLambda(13).
   */
  val ANIMATED_VISIBILITY: @Composable AnimatedVisibilityScope.() -> Unit = {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(2131101756), RectangleShape)
            .padding(horizontal = 16.dp),
        userScrollEnabled = false,
        content = ListContentLambda(13),
    )
  }
}
