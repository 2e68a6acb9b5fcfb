// Names the minifier left for lottie-compose types (package F6), for the Kotlin files that use them.
package F6

/** com.airbnb.lottie.compose.LottieCompositionSpec.RawRes: a composition read from a raw resource. */
typealias q_2 = com.airbnb.lottie.compose.LottieCompositionSpec.RawRes

/** com.airbnb.lottie.compose.LottieCompositionResult: the state rememberLottieComposition hands back. */
typealias p_2 = com.airbnb.lottie.compose.LottieCompositionResult

/** com.airbnb.lottie.compose.LottieAnimationState: the progress state of a playing animation. */
typealias h_2 = com.airbnb.lottie.compose.LottieAnimationState
