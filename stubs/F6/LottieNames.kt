// Names the minifier left for lottie-compose types (package F6), for the Kotlin files that use them.
package F6

/** com.airbnb.lottie.compose.LottieCompositionSpec.RawRes: a composition read from a raw resource. */
typealias q_2 = com.airbnb.lottie.compose.LottieCompositionSpec.RawRes
