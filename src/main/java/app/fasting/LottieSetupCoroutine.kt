package app.fasting

import app.listeners.AnimatorUpdateDispatcher
import com.airbnb.lottie.LottieAnimationView
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.SuccessFastingBottomSheet

/**
 * The listeners and repeatCount are set before playAnimation() is called, so the single pass ends into the
 * kind 0 chain. Every call adds another pair of listeners.
 */
fun SuccessFastingBottomSheet.setupLottie() {
    (fastingBinding!!.lottieAnimation as LottieAnimationView).addAnimatorListener(
        FastingAnimatorListener(
            this,
            0
        )
    )
    (fastingBinding!!.lottieAnimation as LottieAnimationView).addAnimatorUpdateListener(AnimatorUpdateDispatcher(0))
    (fastingBinding!!.lottieAnimation as LottieAnimationView).repeatCount = 0
    (fastingBinding!!.lottieAnimation as LottieAnimationView).playAnimation()
}
