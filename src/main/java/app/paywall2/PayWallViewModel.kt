package app.paywall2

import androidx.lifecycle.MutableLiveData
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseViewModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingCompleteData

/**
 * The onboarding's complete data shared by the activity's screens (each takes it with
 * activityViewModels()): one live value that the screens read, change in place and post again so
 * the next screens see the choices made so far. liveData, completeData and onBoardingData are the
 * names the screens use for the same value; it starts empty.
 */
class PayWallViewModel : BaseViewModel() {
    val liveData: MutableLiveData<OnBoardingCompleteData> = MutableLiveData()

    val completeData: MutableLiveData<OnBoardingCompleteData>
        get() = liveData

    val onBoardingData: MutableLiveData<OnBoardingCompleteData>
        get() = liveData
}
