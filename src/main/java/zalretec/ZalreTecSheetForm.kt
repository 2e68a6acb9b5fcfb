@file:JvmName("ZalreTecScreenKt")

package zalretec

import androidx.compose.runtime.Composer
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import java.util.Date

/**
 * The body-measures sheet ([ZalreTecScreen]) in the compiled form ZalreTecContentLambda calls it in:
 * the changed flags and the composer first, then save, dismiss, the measures and the date. The
 * screen has no switch for the other measurements (it shows them all), so that flag is not read.
 */
fun ZalreTecSheet(
    changed: Int, composer: Composer, onSave: () -> Unit, onDismiss: () -> Unit,
    zalreTec: ZalreTecImmutable?, date: Date, isOtherMeasurementsEnabled: Boolean,
) = runComposable(composer, changed) { ZalreTecScreen(date, zalreTec, onDismiss, onSave, {}) }
