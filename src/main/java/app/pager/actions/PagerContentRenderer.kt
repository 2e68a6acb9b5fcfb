/*
 * Renders the page at index for a pager, with caseIndex choosing the kind of content: a database
 * banner, a centred instruction title, a weight progress entry with its date, or a shortcut's
 * selection state. items holds the page data, and each case casts its element to its own type, so
 * a mismatched list throws ClassCastException. Case 2 and the final case check scope and index
 * with the composer to decide whether the body must run or the group can be skipped.
 */
package app.pager.actions

import androidx.compose.material3.LocalTextStyle
import textviews.StyledText.text as Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import zalretec.ZalreTecInstructions
import app.calendar.language
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.DatabaseBannerDraleto
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.ShortCut
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import java.text.SimpleDateFormat
import kotlin.jvm.functions.Function4

class PagerContentRenderer(
    private val items: List<Any?>,
    private val caseIndex: Int,
) : Function4<Any, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: Any,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        when (caseIndex) {
            0 -> {
                // The modulo wraps the index, so index 7 with 3 banners shows banner 1; an empty
                // list throws ArithmeticException.
                DatabaseBanner(items[index % items.size] as DatabaseBannerDraleto, composer, 0)
            }
            1 -> {
                val modifier = androidx.compose.foundation.layout.c_2.f(Modifier, 1.0f)
                // Unlike case 0, this case uses index directly, so it must be below items.size.
                val text = stringResource(composer, (items[index] as ZalreTecInstructions).nameRes)
                // Starts from the ambient text style and overrides its colour, size, font and
                // alignment.
                val style = composer.consume(LocalTextStyle).copy(
                    color = colorResource(composer, 2131099898),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(2131296259)),
                    textAlign = TextAlign.Center,
                )
                Text(text, modifier, style, null, 0, false, 0, 0, null, null, composer, 48, 1016)
            }
            2 -> {
                var dirty = changed
                // When neither bit of mask 6 is set, the caller left the scope's state unknown, so
                // composer.changed(scope) decides: 4 means changed and 2 means unchanged. Mask
                // 0x30 does the same for index, using 32 and 16.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Skipping is possible only when dirty masked by 0x93 equals 146. With changed 0
                // and nothing changed, dirty is 2 or 16, which is 18, and 18 masks to 18, so the
                // body still runs.
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val weight = items[index] as WeightImmutable
                    composer.startReplaceGroup(-1156375677)
                    val format = SimpleDateFormat("MMM dd", app.helpers.CountryCodes.getLocale(app.locale.AppConfig.language))
                    // first() throws NoSuchElementException when the entry has no images.
                    val image = weight.images.first()
                    val date = format.format(weight.fetchRealRegistrationDate())
                    // Shifts the index bits into place for ProgressItem: with dirty 18, (18 and
                    // 0x7e) shr 3 gives 2, and 2 and 0xe gives 2.
                    ProgressItem(index, image, date, composer, ((dirty and 0x7e) shr 3) and 0xe)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val cut = items[index] as ShortCut
                    composer.startReplaceGroup(1678770366)
                    composer.startReplaceGroup(-1746960908)
                    var remembered = composer.rememberedValue()
                    // Composer.Empty marks the first composition of this slot, so the state is
                    // seeded from cut.isChecked once and reused afterwards, even if isChecked
                    // later changes.
                    if (remembered == Composer.Empty) {
                        remembered = mutableStateOf(cut.isChecked)
                        composer.updateRememberedValue(remembered)
                    }
                    val isSelected = remembered as MutableState<Boolean>
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
