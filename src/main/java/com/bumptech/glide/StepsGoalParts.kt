package com.bumptech.glide

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalrivo.technologies.Draleto.R
import modifiers.noRippleClickable

// The pieces the steps-goal sheet (stepsGoalContent) is built from: the app's regular font, the
// title and body text styles, the sheet's drag handle, a preset chip and the action button.

/** The app's regular font. */
val appFontFamily: FontFamily = FontFamily(Font(R.font.regular))

/** A sheet's title: medium weight, 18 sp. */
val labelTextStyle: TextStyle = TextStyle(fontFamily = FontFamily(Font(R.font.medium)), fontSize = 18.sp, lineHeight = 24.sp)

/** Body copy: the regular font, 14 sp. */
val bodyTextStyle: TextStyle = TextStyle(fontFamily = appFontFamily, fontSize = 14.sp, lineHeight = 18.sp)

/** A click without ripple (noRippleClickable), for the areas that only move focus or close. */
fun Modifier.customClickable(onClick: () -> Unit): Modifier = noRippleClickable(onClick)

/** The grey bar at the top of a bottom sheet. */
@Composable
fun BottomSheetHandle() {
    Box(modifier = Modifier.fillMaxWidth().padding(top = 10.dp), contentAlignment = Alignment.Center) {
        Box(
            modifier = Modifier
                .width(40.dp)
                .height(4.dp)
                .background(colorResource(R.color.divider_gray), RoundedCornerShape(2.dp))
        )
    }
}

/** One preset of the steps goal ([step], as shown): highlighted when it is the current goal. */
@Composable
fun StepsOption(step: String, isCurrentStep: Boolean, onStepsSelected: () -> Unit) {
    val accent = colorResource(2131099915)
    Box(
        modifier = Modifier
            .background(if (isCurrentStep) accent.copy(alpha = 0.15f) else colorResource(2131101589), RoundedCornerShape(20.dp))
            .border(1.dp, if (isCurrentStep) accent else colorResource(2131101590), RoundedCornerShape(20.dp))
            .noRippleClickable(onStepsSelected)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        BasicText(text = step, style = bodyTextStyle.copy(color = colorResource(2131099898), fontSize = 15.sp))
    }
}

/** The sheet's main button: [text] centred on the accent colour, at least [width] wide. */
@Composable
fun ActionButton(modifier: Modifier = Modifier, text: String, width: Dp, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp)
            .background(colorResource(2131099915), RoundedCornerShape(26.dp))
            .noRippleClickable(onClick)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        BasicText(
            text = text,
            modifier = Modifier.width(width).fillMaxWidth(),
            style = labelTextStyle.copy(color = colorResource(android.R.color.white), fontSize = 16.sp, textAlign = TextAlign.Center)
        )
    }
}
