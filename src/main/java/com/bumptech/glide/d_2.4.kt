package com.bumptech.glide

import P9.cardDecoration
import Pg.WeekAction
import app.analytics.flags.UserSession
import app.data.preferences.AppPreferences
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalrivo.technologies.Draleto.R
import app.ui.actions2.createLocalizedContext
import app.ui.actions2.nonScaledSp
import app.animatedtext.PriorityLevel
import mf.NutritionLabelData
import pf.AnnotatedText
import y7.ClickableText
import kotlin.random.Random

@Composable
fun k(
    showHeader: Boolean,
    isExpanded: Boolean,
    nutritionLabelData: NutritionLabelData?,
    onAction: WeekAction
) {
    val context = LocalContext.current
    // The label itself is drawn in the language of the user's food database
    val localizedContext = createLocalizedContext(context, UserSession.currentUser?.databaseLanguage ?: "EN")

    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
    ) {
        Spacer(modifier = Modifier.height(25.dp))
        // padding comes after background and border, so the inner padding leaves the fill and
        // outline at the card's full size.
        Column(modifier = Modifier.cardDecoration().background(color = colorResource(2131100355), shape = RoundedCornerShape(10.dp)).border(0.5.dp, color = colorResource(2131100356), shape = RoundedCornerShape(10.dp)).padding(horizontal = 12.dp)) {
            Spacer(modifier = Modifier.height(12.dp))
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Image(painterResource(id = R.drawable.ic_action_local_dining), contentDescription = "", modifier = Modifier.size(20.dp), colorFilter = ColorFilter.tint(colorResource(2131099815)))
                Spacer(modifier = Modifier.width(6.dp))
                // Resolved from context, not localizedContext, so the card title follows the app's
                // own locale.
                Text(context.getString(R.string.nutrition_title), color = colorResource(2131099815), fontSize = 15.sp, fontWeight = FontWeight(510), fontFamily = FontFamily(Font(2131296257)), lineHeight = 20.sp)
            }
            Spacer(modifier = Modifier.height(12.dp))
            HorizontalDivider(thickness = 0.5.dp, color = colorResource(2131100357))
            Spacer(modifier = Modifier.height(15.dp))

            // A null label, or a label without cardColor, shows the generate prompt instead of
            // label content.
            if (nutritionLabelData?.cardColor == null) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Spacer(modifier = Modifier.height(40.dp))
                    BasicText(stringResource(R.string.generate_tag), style = LocalTextStyle.current.copy(color = colorResource(2131100326), fontSize = 15.sp, fontFamily = FontFamily(Font(2131296257)), textAlign = TextAlign.Center, lineHeight = 20.sp))
                    Spacer(modifier = Modifier.height(8.dp))
                    BasicText(stringResource(R.string.tag_description), style = LocalTextStyle.current.copy(color = colorResource(2131100326), fontSize = 14.sp, fontFamily = FontFamily(Font(2131296258)), textAlign = TextAlign.Center))
                    Spacer(modifier = Modifier.height(60.dp))
                }
            } else {
                // Gets localizedContext rather than context, so its strings follow the database
                // language. The header above uses the device's context.
                nutritionLabelData.let { m(localizedContext, it) }
                Spacer(modifier = Modifier.height(15.dp))
                HorizontalDivider(thickness = 0.5.dp, color = colorResource(2131100357))
                Spacer(modifier = Modifier.height(10.dp))
                // The description is tinted with the title color. Whatever value ClickableText
                // reports on a click is passed straight to onAction.onLinkClick.
                nutritionLabelData.let { label ->
                    ClickableText(text = AnnotatedText(label.description, colorResource(2131099815)), isExpanded = isExpanded, onClick = { onAction.onLinkClick(it) })
                }
                Spacer(modifier = Modifier.height(15.dp))
            }
        }
    }
}

@Composable
fun l(context: Context, shape: RoundedCornerShape, sizeModifier: Modifier, priorityLevel: PriorityLevel) {
    val localContext = LocalContext.current
    // Built on the first read, which happens right below. A new instance is created each time this
    // function runs.
    val appPreferences by lazy { AppPreferences(localContext) }

    // This title fills the PriorityLevel.LOW column and reads R.string.attack_high_level. The
    // title named High fills the HIGH column from attack_low_level.
    val priorityLevelTitle = if (appPreferences.isDobby()) {
        if (Random.nextInt(0, 10) <= 9) "Wack" else "Vegano"
    } else {
        context.getString(R.string.attack_high_level)
    }
    val priorityLevelTitleMid = if (appPreferences.isDobby()) {
        "Mid"
    } else {
        context.getString(R.string.attack_mid_level)
    }
    val priorityLevelTitleHigh = if (appPreferences.isDobby()) {
        if (Random.nextInt(0, 10) <= 9) "\uD83D\uDC4D" else "Todo bien máster"
    } else {
        context.getString(R.string.attack_low_level)
    }

    // All three columns are always measured, and each takes an equal third through weight(1f).
    // Alpha 0 keeps a column's space, so each badge sits at a fixed spot for its level and the
    // row's height does not change when the level does.
    Row {
        // Only the column of the current level is visible; the others stay fully transparent
        Column(modifier = Modifier.weight(1f).wrapContentHeight().alpha(if (priorityLevel == PriorityLevel.LOW) 1f else 0f), horizontalAlignment = Alignment.CenterHorizontally) {
            Box(modifier = Modifier.background(color = colorResource(2131100358), shape = shape)) {
                // Label text
                Text(
                    text = priorityLevelTitle,
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
                    color = colorResource(2131100359),
                    fontSize = 14.nonScaledSp,
                    fontFamily = FontFamily(Font(2131296257)),
                )
            }
            // Gets the same color as the box above it and is drawn 1 dp higher, so it overlaps
            // that box's bottom edge.
            com.facebook.appevents.g_2.k(sizeModifier.offset(x = 0.dp, y = (-1).dp), colorResource(2131100358), null)
            Spacer(modifier = Modifier.height(4.dp))
        }
        Spacer(modifier = Modifier.width(4.dp))
        Column(modifier = Modifier.weight(1f).wrapContentHeight().alpha(if (priorityLevel == PriorityLevel.MEDIUM) 1f else 0f), horizontalAlignment = Alignment.CenterHorizontally) {
            Box(modifier = Modifier.background(color = colorResource(2131100362), shape = shape)) {
                // Label text
                Text(
                    text = priorityLevelTitleMid,
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
                    color = colorResource(2131100363),
                    fontSize = 14.nonScaledSp,
                    fontFamily = FontFamily(Font(2131296257)),
                )
            }
            com.facebook.appevents.g_2.k(sizeModifier.offset(x = 0.dp, y = (-1).dp), colorResource(2131100362), null)
            Spacer(modifier = Modifier.height(4.dp))
        }
        Spacer(modifier = Modifier.width(4.dp))
        Column(modifier = Modifier.weight(1f).wrapContentHeight().alpha(if (priorityLevel == PriorityLevel.HIGH) 1f else 0f), horizontalAlignment = Alignment.CenterHorizontally) {
            Box(modifier = Modifier.background(color = colorResource(2131100360), shape = shape)) {
                // Label text
                Text(
                    text = priorityLevelTitleHigh,
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
                    color = colorResource(2131100361),
                    fontSize = 14.nonScaledSp,
                    fontFamily = FontFamily(Font(2131296257)),
                )
            }
            com.facebook.appevents.g_2.k(sizeModifier.offset(x = 0.dp, y = (-1).dp), colorResource(2131100360), null)
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}
