// Material 3's slider state under the name the minifier left in P0 (J3_2), as app/ui/compose2's
// ContentSlotRenderer already reads it (import alias of SliderState) and the calories screen's shared
// composable lambdas (app/calories/ComposeLambdaSwitch kinds 5, 8 and 11) receive it.
package P0

/** androidx.compose.material3.SliderState */
typealias J3_2 = androidx.compose.material3.SliderState
