package color

/** Material 3's CardColors under the name ClearMealSuspend (kind 0, the clickable card) imports it by. */
typealias ColorOverride = androidx.compose.material3.CardColors
