package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingCompleteData
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserLastData

/**
 * Keeps [data] as the answers so far when it is the survey's last data (OnBoardingUserLastData);
 * other values, such as the weight sheet's -1 marker, leave the answers as they are.
 */
internal fun OnBoardingCompleteData.setOnboardingLastData(data: Any?) {
    if (data is OnBoardingUserLastData) onboardingLastData = data
}
