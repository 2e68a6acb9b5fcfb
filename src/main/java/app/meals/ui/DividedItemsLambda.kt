/*
 * Provides the item content for a lazy list items call. The index argument is ignored, so every
 * item draws the same three progress bar sections, each followed by a 20 dp gap.
 */
package app.meals.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.skeleton.ProgressBarSection

object DividedItemsLambda {

  /**
   * The scales shrink from 0.75 to 0.6 to 0.55, and only the middle section is primary.
   */
  val ITEMS_CONTENT: @Composable LazyItemScope.(Int) -> Unit = {
    ProgressBarSection(isPrimary = false, scalePercent = 0.75f)
    Spacer(modifier = Modifier.height(20.dp))
    ProgressBarSection(isPrimary = true, scalePercent = 0.6f)
    Spacer(modifier = Modifier.height(20.dp))
    ProgressBarSection(isPrimary = false, scalePercent = 0.55f)
    Spacer(modifier = Modifier.height(20.dp))
  }
}
