/*
 * Stores one deferred call to one of five composables, chosen by arg, keeping the arguments
 * untyped and casting them back when invoked. Each secondary constructor puts its values into the
 * slots that invoke reads for its arg.
 */
package app.animation2

import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composer
import T0.t_2.K as updateChangedFlags
import androidx.compose.ui.Modifier
import camera.CameraPreview
import common.Action
import common.Content
import images.ImageRow
import settings.SettingsRow

class ComposeBlockLambda private constructor(
    private val arg: Int,
    private val block: Any?,
    private val contentDescription: Int,
    private val `$changed`: Int,
    private val modifier: Any?
) : Function2<Composer, Int, Unit> {
  constructor(
    onBack: Function0<Unit>,
    changed1: Int,
    navTitle: String,
    changed: Int
  ) : this(3, onBack, changed1, changed, navTitle)

  /**
   * kind must be 0, 1 or 2, and other must then be a PreviewView, a click callback or a Modifier
   * respectively, or the cast in invoke fails.
   */
  constructor(
    modifier: Modifier,
    other: Any?,
    changed: Int,
    defaults: Int,
    kind: Int
  ) : this(kind, modifier, changed, defaults, other)

  constructor(
    image: String,
    value: Int,
    changed: Int,
    text: String
  ) : this(4, image, value, changed, text)

  override fun invoke(p1: Composer, p2: Int) {
    when (arg) {
      // For kinds 0 to 2, contentDescription holds the changed mask that gets bit 1 set, and
      // $changed holds the defaults. For 3 and 4, contentDescription is a plain argument and
      // $changed is the mask.
      0 -> CameraPreview(
        block as Modifier, modifier as PreviewView, p1, updateChangedFlags(contentDescription or 1), `$changed`)
      1 -> Action(
        block as Modifier, modifier as Function0<Unit>, p1, updateChangedFlags(contentDescription or 1), `$changed`)
      2 -> Content(
        block as Modifier, modifier as Modifier, p1, updateChangedFlags(contentDescription or 1), `$changed`)
      3 -> SettingsRow(
        block as Function0<Unit>, contentDescription, modifier as String, p1, updateChangedFlags(`$changed` or 1))
      else -> ImageRow(
        contentDescription, block as String, modifier as String, p1, updateChangedFlags(`$changed` or 1))
    }
  }
}
