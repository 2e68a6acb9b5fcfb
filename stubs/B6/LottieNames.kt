// Lottie's LottieComposition under the name the minifier left (B6.j_2).
package B6

/** com.airbnb.lottie.LottieComposition */
typealias j_2 = com.airbnb.lottie.LottieComposition
