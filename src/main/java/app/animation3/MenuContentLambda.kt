/*
 * A composable that passes every layout size, the portrait flag, the view model and the flag
 * unchanged to AlphaModifiers.Content.
 */
package app.animation3

import androidx.compose.runtime.Composable
import app.feature.common.AlphaModifiers
import app.pushnotification.sheet.HomeViewModel

@Composable
fun MenuContentLambda(
    screenPaddingStartDp: Float,
    screenPaddingEndDp: Float,
    menuPortraitFixedWidthDp: Float,
    screenPaddingTopDp: Float,
    screenPaddingBottomDp: Float,
    menuPortraitFixedHeightDp: Float,
    isMenuPortrait: Boolean,
    menuSharedViewModel: HomeViewModel,
    flag: Boolean,
    menuLandscapeFixedHeightDp: Int
) {
    // The arguments are positional, so their order must follow Content's parameters. The landscape
    // height is an Int while the other sizes are Float.
    AlphaModifiers.Content(
        screenPaddingStartDp,
        screenPaddingEndDp,
        menuPortraitFixedWidthDp,
        screenPaddingTopDp,
        screenPaddingBottomDp,
        menuPortraitFixedHeightDp,
        isMenuPortrait,
        menuSharedViewModel,
        flag,
        menuLandscapeFixedHeightDp
    )

}
