/*
 * One flow collector serves five onboarding streams, and the integer kind fixed at construction
 * decides how emit reads each value. Kind 0 shows the paywall bottom sheet from metadata, 1 swaps
 * the plan image shadow, 2 requests inset passes, 3 starts observing the onboarding result, and
 * any other kind navigates past onboarding. Kind 0, kind 3 and the fallback branch write back to
 * shared state so that the same emission is not acted on twice.
 */
package app.ui.callbacks4

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.callbacks3.ResultObserver
import app.common.AppUtils
import app.priveria.ui.PriveRiaMethod
import app.paywall2.PriveRiaSource
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.CreatePriveRiaMetadataResponse
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PriveRiaBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.dataclass.NavigateDataOnBoarding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

 class OnBoardingStateCollector : FlowCollector<Any?> {
     // Selects which onboarding stream this collector reacts to
     private val kind: Int
    private val activity: OnBoardingActivity

    constructor(activity: OnBoardingActivity, scope: Int) {
        this.kind = scope
        this.activity = activity
    }

    /**
     * Fixes kind to 1, the plan image mode, and keeps only the activity.
     */
    constructor(viewModel: CoroutineScope,
                lifecycleOwner: OnBoardingActivity ) {
        this.kind = 1
        this.activity = lifecycleOwner
    }

    override suspend fun emit(value: Any?){
        when (kind) {
            0 -> {
                // A null value ends the call without touching the repository.
                val metadata = value as CreatePriveRiaMetadataResponse? ?: return
                if (!metadata.requireShow) return
                // The stored copy has requireShow false, so reading that metadata again will not
                // open the sheet a second time.
                activity.paywallShareDataRepository.metadata.value = metadata.copy(
                    requireShow = false,
                )
                val bottom = PriveRiaBottomSheet()
                val bundle = Bundle()
                // The arguments ask the sheet for the family plan join method, with onboarding as
                // its source.
                bundle.putSerializable("FAMILY_PLAN_METHOD", PriveRiaMethod.FAMILY_PLAN_JOIN_MEMBER)
                bundle.putSerializable("PriveRiaBottomSheetSource", PriveRiaSource.ONBOARDING)
                bottom.arguments = bundle
                bottom.show(activity.supportFragmentManager,"")
            }
            1 -> {
                // Non-null picks background_shadow; null picks background_plan_unselect_shadow.
                if (value != null)
                    activity.binding.planBinding.image.setImageDrawable(
                        ContextCompat.getDrawable(activity.applicationContext, R.drawable.background_shadow)
                    )
                else
                    activity.binding.planBinding.image.setImageDrawable(
                        ContextCompat.getDrawable(activity.applicationContext, R.drawable.background_plan_unselect_shadow)
                    )
            }
            2 -> {
                if(value != null) {
                    ViewCompat.requestApplyInsets(activity.binding.root)
                    ViewCompat.requestApplyInsets(activity.binding.planBinding.toolbar)
                    ViewCompat.requestApplyInsets(activity.binding.includeBinding.view)
                }
            }
            3 -> {
                if((value as NavigateDataOnBoarding?) != null){
                    // False when userData is null as well as when redoDiet is false.
                    val redoDiet = activity.onBoardingViewModel.userData?.redoDiet == true
                    System.out.println("userPersonalData.objectiveData.redoDiet $redoDiet")
                    AppUtils.observeLiveData(
                        activity.onBoardingViewModel.onBoardingResult(),
                        activity,
                        ResultObserver(
                            4,
                            activity,
                            redoDiet)
                    )
                    // Setting null consumes the event; if that null reaches this collector again,
                    // it fails the check above.
                    activity.onBoardingViewModel.navigateEvent.value = null
                }
            }
            else -> {
                if (value != null) {
                    activity.navigateAfterOnboarding()
                    // Same pattern: a cleared null event arriving here again is ignored by the
                    // null check.
                    activity.onBoardingViewModel.navigateAfterOnboardingEvent.value = null
                }
            }
        }
    }
}
