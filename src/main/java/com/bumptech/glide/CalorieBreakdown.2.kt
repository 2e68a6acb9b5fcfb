package com.bumptech.glide

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.widgets.streak.LogFoodsMediumInfoProvider
import billing.BillingFeature
import modifiers.noRippleClickable
import theme.DarkColors
import theme.LightColors
import app.preferences.getAppPreferences

/**
 * Requires composeParams.planViewModel and menuSharedViewModel to be non-null, because both are
 * dereferenced with !!.
 */
@Composable
fun PlanWaterHeader(composeParams: ComposeParams, user: User?) {
    val planViewModel = composeParams.planViewModel

    val dailyRecordUI by planViewModel!!.selectedRecordHolder.collectAsState()
    // Nothing is drawn until the selected record emits a non-null value.
    dailyRecordUI?.let { dailyRecord ->
        val animMenuSharedViewModel = composeParams.menuSharedViewModel
        val currentUser by animMenuSharedViewModel!!.userLiveData.observeAsState()
        Log.d("DAILYRECORD_SCREEN", "PlanWaterHeader")
        val context = LocalContext.current
        val consumedWaterLABELlUANCHER = composeParams.planViewModel!!.consumedWater.observeAsState().value
        println("consumedWaterLABELlUANCHER $consumedWaterLABELlUANCHER")
        // Obtener el User y verificar si isImperialMassVolume
        val waterMlString =  dailyRecord.waterProgress?.let { waterProgress ->
            val isImperial = currentUser?.isImperialMassVolume ?: false
            // When the user is not loaded yet, isImperial falls back to false, so the amount is
            // shown in metric units.
            waterProgress.fetchConsumedMlInStringWithMetric(
                isImperial,
                context,
                dailyRecordUI?.waterProgress!!
            )
        }
        val basicThemePalette = if(isSystemInDarkTheme()) DarkColors else LightColors
        Row {
            Column {
                // Título + icono
                Row(verticalAlignment = Alignment.CenterVertically) {
                    androidx.compose.material3.Text(
                        text = stringResource(R.string.AppleHealthWater),
                        fontSize = 20.sp,
                        fontFamily = FontFamily(Font(R.font.medium)),
                    )

                    Spacer(modifier = Modifier.width(5.dp))

                    // Icono gota de agua
                    Image(
                        painter = painterResource(id = R.drawable.ic_agua),
                        contentDescription = "",
                        modifier = Modifier
                            .size(18.dp)
                            .clickable { composeParams.onWaterSyncClick(user, dailyRecordUI) }
                    )
                }

                // Texto inferior
                androidx.compose.material3.Text(
                    text = waterMlString ?: "",
                    color = LightColors.black,
                    fontSize = 13.sp,
                    fontFamily = FontFamily(Font(R.font.regular)),
                )
            }
            // The weighted spacer takes the free width and pushes the icons to the right edge.
            Spacer(
                modifier = Modifier.weight(1f)
            )

            // The info icon appears only when some water was imported. A null progress or null
            // importedMl counts as 0.
            if ((dailyRecordUI?.waterProgress?.importedMl ?: 0.0) > 0) {

                Image(
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp)
                )

                Spacer(modifier = Modifier.width(5.dp))
            }
            // Tres puntos
            Image(
                painter = painterResource(id = R.drawable.ic_threedots),
                contentDescription = "threeDots",
                modifier = Modifier
                    .size(30.dp)
                    .noRippleClickable { composeParams.onWaterMenuClick() },
                alpha = 1f,
                colorFilter = ColorFilter.tint(basicThemePalette.defaultColor)
            )

        }
    }


}

/**
 * Returns the receiver unchanged unless elevation is above zero or clip is true. Clip defaults to
 * elevation > 0.dp, so shadow(0.dp) adds no layer, while shadow(0.dp, clip = true) still adds one
 * to clip to the shape.
 */
fun Modifier.shadow(
    elevation: Dp,
    shape: Shape = androidx.compose.ui.graphics.RectangleShape,
    clip: Boolean = elevation > 0.dp,
    ambientColor: Color = DefaultShadowColor,
    spotColor: Color = DefaultShadowColor
) = if (elevation > 0.dp || clip) {
    this.graphicsLayer {
            shadowElevation = elevation.toPx()
            this.shape = shape
            this.clip = clip
            ambientShadowColor = ambientColor
            spotShadowColor = spotColor
    }
} else {
    this
}

@Composable
fun RenderHtmlTabs(text: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.dieta2024_funciones),

            contentDescription = "",
            modifier = Modifier.size(24.dp)
        ); Spacer(modifier = Modifier.width(10.dp))

        // FROM_HTML_MODE_COMPACT turns tags into spans and separates block elements with single
        // line breaks.
        val safeHtml = Html.fromHtml(SpannableStringBuilder(text).toString(), Html.FROM_HTML_MODE_COMPACT)
        // Construir el AnnotatedString con los estilos de los spans
        val annotatedString = buildAnnotatedString {
            // The plain text is appended before any style, so span offsets from safeHtml map
            // one-to-one onto indices in the annotated string.
            append(safeHtml.toString())

            // Every span type is collected, but only the kinds matched below are carried over. Any
            // other span, or a StyleSpan with NORMAL style, is dropped.
            safeHtml.getSpans(0, safeHtml.length, Any::class.java).forEach { span ->
                val start = safeHtml.getSpanStart(span)
                val end = safeHtml.getSpanEnd(span)

                when (span) {
                    is StyleSpan -> when (span.style) {
                        Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                        Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                        Typeface.BOLD_ITALIC -> addStyle(SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic), start, end)
                    }

                    is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)

                    is ForegroundColorSpan -> addStyle(SpanStyle(color = Color(span.foregroundColor)), start, end)
                }
            }
        }

        Text(
            text = annotatedString,
            color = colorResource(R.color.titlePrimary_plan_screen),
        )

    }
}

/**
 * Asks every placed instance of the log-foods widget to refresh.
 */
fun updateLogFoodsWidget(context: Context) {
    // Crear intent para actualizar el widget
    val intent = Intent(context, LogFoodsMediumInfoProvider::class.java).apply {
        // Together with EXTRA_APPWIDGET_IDS, this action makes the provider run its update for
        // exactly those widget ids.
        action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
    }

    // Obtener IDs de todas las instancias del widget
    val appWidgetManager = AppWidgetManager.getInstance(context)
    val componentName = ComponentName(context, LogFoodsMediumInfoProvider::class.java)
    val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)

    // When no instance of the widget is placed, no broadcast is sent.
    if (appWidgetIds.isEmpty()) {
        return // No hay widgets activos, salir
    }

    // Enviar actualización a todas las instancias
    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
    context.sendBroadcast(intent)
}

/**
 * Lists the user's used and enabled features first, then the rest of the use-case list. Planner
 * users get a different order.
 */
@Composable
fun UsedFeaturesSection(user: User) {
    val context = LocalContext.current

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val displayedFeatures = mutableListOf<BillingFeature>()
        val allEnabledFeatures = BillingFeature.entries.toMutableList()
        val fctueres = "user.usedFeatures  ${user.usedFeatures}"
        println(fctueres)

        // A feature is shown first only if its key is in the user's used list and it is enabled. A
        // null used list counts as empty.
        val featureKeysUsedBefore =
            allEnabledFeatures.filter { usedFeature ->
                (user.usedFeatures ?: emptyList()).let { it.contains(usedFeature.key) && usedFeature.enabled
                }
            }
        val fetDped = "features used before ${featureKeysUsedBefore.map { it.key }}"
        println(fetDped)

        displayedFeatures.addAll(featureKeysUsedBefore)

        // Caso planner
        if (user.useCase == "planner") {
            val usedFeatures = listOf(
               BillingFeature.MEAL_PLAN_ACCESS,
                BillingFeature.DRALETO_COACH,
                BillingFeature.CALORIES_COUNTING,
                BillingFeature.MEAL_PLAN_BUILDER,
                BillingFeature.RECIPES,
                BillingFeature.DEFAULT_CALORIES,
                BillingFeature.MEALS_PER_DAY,
                BillingFeature.COPY_PASTE_REPEAT,
                BillingFeature.AUTOMATIC_ADJUSTMENT,
                BillingFeature.FASTING,
                BillingFeature.BODY_FAT,
                BillingFeature.APPLE_GOOGLE_SYNC,
                BillingFeature.MEAL_PLAN_SHARING
            )
            // Features already listed above are excluded so none appears twice. Sorting on the
            // Boolean puts enabled ones first, and the stable sort keeps the list order within
            // each group.
            val iterator2 = usedFeatures.filter { it !in featureKeysUsedBefore  }

            displayedFeatures.addAll(iterator2.sortedByDescending { it.enabled })

            // Caso general
        } else {
            val usedFeatures = listOf(
                BillingFeature.DEFAULT_CALORIES,
                BillingFeature.DRALETO_COACH,
                BillingFeature.CALORIES_COUNTING,
                BillingFeature.MEALS_PER_DAY,
                BillingFeature.COPY_PASTE_REPEAT,
                BillingFeature.MEAL_PLAN_ACCESS,
                BillingFeature.MEAL_PLAN_BUILDER,
                BillingFeature.RECIPES,
                BillingFeature.AUTOMATIC_ADJUSTMENT,
                BillingFeature.APPLE_GOOGLE_SYNC,
                BillingFeature.FASTING,
                BillingFeature.BODY_FAT,
                BillingFeature.MEAL_PLAN_SHARING
            )
            val iterator2 = usedFeatures.filter { it !in featureKeysUsedBefore  }

            displayedFeatures.addAll(iterator2.sortedByDescending { it.enabled })

        }

        // Mostrar cada feature
        displayedFeatures.forEach { str ->


            val text = when (((getAppPreferences(context).getString("APP_LANGUAGE", "") ?: "").lowercase()))
            {
                "ES".lowercase() -> str.textEs
                "EN".lowercase() -> str.textEn
                else -> str.textEn
            }
            RenderHtmlTabs(text)


            Spacer(modifier = Modifier.height(25.dp))
        }

        // Espaciador inferior
        Spacer(modifier = Modifier.height(30.dp))
    }
}
