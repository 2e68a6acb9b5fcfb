package app.fasting

import app.listeners.AnimatorUpdateDispatcher
import com.airbnb.lottie.LottieAnimationView
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.SuccessFastingBottomSheet

/**
 * The listeners and repeatCount are set before i() is called, so the single pass ends into the
 * kind 0 chain. Every call adds another pair of listeners.
 */
fun SuccessFastingBottomSheet.setupLottie() {
    (fastingBinding!!.animationView as LottieAnimationView).I0.e.addListener(
        FastingAnimatorListener(
            this,
            0
        )
    )
    (fastingBinding!!.animationView as LottieAnimationView).I0.e.addUpdateListener(AnimatorUpdateDispatcher(0))
    (fastingBinding!!.animationView as LottieAnimationView).repeatCount = 0
    (fastingBinding!!.animationView as LottieAnimationView).i()
}
