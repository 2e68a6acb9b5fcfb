/*
 * Renders the content of an animated-visibility block: a full-size box painted with the given
 * color and rounded only at its bottom corners, holding a centered square frame with a light gray
 * border. When the boolean state is true, DrawCircleBehind paints a filled shape behind that box.
 * The state is read during composition, so changing it recomposes the block and adds or drops the
 * drawing.
 */
package app.animation2

import androidx.compose.animation.AnimatedVisibilityScope
import app.compose.compiled.runComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class AnimatedVisibilityContent(
    private val contentDescription: Modifier,
    private val modifier: Color,
    private val modifier2: MutableState<Boolean>,
    private val modifier1: Dp,
    private val modifier3: Dp,
    private val shape: Dp,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
  override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) = runComposable(p2, p3) {
    val backgroundModifier = contentDescription.fillMaxSize()
      .background(modifier, RoundedCornerShape(0.dp, 0.dp, 16.dp, 16.dp))
    Box(
      modifier = if (modifier2.value) {
        // DrawCircleBehind gets the same size, upward lift and corner radius as the inner frame,
        // so its filled shape lines up under the bordered square.
        backgroundModifier.drawBehind(DrawCircleBehind(modifier1, modifier3, shape))
      } else {
        backgroundModifier
      },
      contentAlignment = Alignment.TopStart,
    ) {
      Box(
        modifier = Modifier.offset(y = -modifier3).align(Alignment.Center).size(modifier1)
          .background(Color.Transparent, RectangleShape)
          .border(2.dp, Color.LightGray, RoundedCornerShape(shape)),
      )
    }
  }
}
