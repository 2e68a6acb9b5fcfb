// The Boolean composition local of navigation3's alpha entry decorator (package m5, q_2.a) that
// ui4/PointLayoutContent.kt reads to tell whether a listed entry may be resumed (or only started). The served
// navigation3-ui 1.1.4 has no such local: its back-stack-aware decorator resumes every entry in the back
// stack. Nothing provides this one, so its default (true) keeps that behaviour.
package m5

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

object q_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Boolean> = compositionLocalOf { true }
}
