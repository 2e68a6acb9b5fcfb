package Hf

import androidx.compose.runtime.Composer
import androidx.fragment.app.Fragment
import app.onboarding2.OnBoardingViewModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

/**
 * Restart blocks the minifier merged: [kind] 0 reruns the onboarding's day-completed screen
 * (`Q7.AppHelpers.OnboardingDayCompletedScreen`). Kind 1 (`com.facebook.appevents.AppUtils
 * .sevenDaysFreeExtendedCard`) waits for the offer type that function takes (`Lh.a_2`), which no file
 * defines yet.
 */
class a_2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        val flags = T0.t_2.K(changed or 1)
        when (kind) {
            0 -> Q7.AppHelpers.OnboardingDayCompletedScreen(
                first as Fragment?, second as OnBoardingViewModel, third as List<*>?, fourth as DailyRecord,
                composer, flags
            )
            else -> throw IllegalArgumentException("restart kind $kind")
        }
    }
}
