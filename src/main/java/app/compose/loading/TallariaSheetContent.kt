/*
 * Composable lambda that calls g_2.g with the stored view model, the expanded flag and the value
 * of t_2.K(9) when variant is 0, and calls g_2.h with the same arguments otherwise.
 */
package app.compose.loading

import T0.t_2
import androidx.compose.runtime.Composer
import app.tallaria.TallariaViewModel
import com.facebook.appevents.g_2

class TallariaSheetContent(
	val tallariaViewModel: TallariaViewModel,
	val expanded: Boolean,
	changed: Int,
	val variant: Int
) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, changed: Int) {
		when(this.variant){
			0 -> {
				val k = t_2.K(9)
				g_2.g(tallariaViewModel, expanded, composer, k)
				return
			}
			else -> {
				val k = t_2.K(9)
				g_2.h(tallariaViewModel, expanded, composer, k)
				return
			}
		}
	}
}
