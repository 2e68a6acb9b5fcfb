/*
 * Compose UI pieces sit beside one type-resolution helper. The composables read their state from
 * view models carried in ComposeParams and report taps through its callbacks or a lambda supplied
 * by the caller. b and c build a collapsible recipe-filter header and a progress row whose native
 * view is created once and then receives the slider value on every recomposition. PlanWaterHeader
 * renders only once the plan view model holds a selected record, and UsedFeaturesSection orders
 * billing features and passes each HTML text to RenderHtmlTabs, which turns the parsed spans into
 * Compose styles. b0 climbs a superclass chain and searches each superclass's supertypes
 * breadth-first, while updateLogFoodsWidget and Modifier.shadow stand alone.
 */
package com.bumptech.glide

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorKt
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.typesApproximation.CapturedTypeApproximationKt
import java.util.ArrayDeque
import modifiers.clickableWithoutRipple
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
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.widgets.streak.LogFoodsMediumInfoProvider
import billing.BillingFeature
import modifiers.noRippleClickable
import theme.DarkColors
import theme.LightColors
import app.preferences.getAppPreferences

/**
 * The caller owns isEnabled, and a tap only asks for the flipped value through onChange. The two
 * spacers, the row and the animated section are emitted as siblings, so the caller's layout
 * decides how they stack.
 */
@Composable
fun b(
    isEnabled: Boolean,
    composeParams: ComposeParams,
    recipeFiltersSelected: Set<*>,
    onChange: (Boolean) -> Unit
) {
    val context = LocalContext.current
    val density = LocalDensity.current

    // The arrow sits at 0 degrees when the section is open and 180 when it is closed, and it turns
    // over 300 ms whenever isEnabled changes.
    val rotation by animateFloatAsState(
        targetValue = if (isEnabled) 0f else 180f,
        animationSpec = tween(300), label = ""
    )

    Spacer(modifier = Modifier.height(14.dp))

    // The whole 50 dp row is the tap target, so tapping the label or the icon toggles the section.
    Row(
        modifier = Modifier
            .height(50.dp)
            .padding(horizontal = 20.dp)
            .clickableWithoutRipple { onChange(!isEnabled) },
        verticalAlignment = Alignment.CenterVertically
    ) {

        // weight(1f) gives the label all the width left over, which pushes the icon to the end of
        // the row.
        Text(
            text = stringResource(R.string.RecipeFilterToggle_label),
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.darkGray),
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(R.font.balo2_medium))
        )

        Image(
            painter = painterResource(R.drawable.BlurMealCardListItem),
            contentDescription = "",
            modifier = Modifier
                .size(30.dp)
                .rotate(rotation),
        )

        Spacer(modifier = Modifier.width(5.dp))

    }

    // On enter, the content starts one full height above its place and slides down while it
    // expands and fades in. For a 200 px tall section the offset is -200 px, after a round trip
    // through dp that may round it. On exit it uses the default slide-out offsets.
    AnimatedVisibility(
        visible = isEnabled,
        enter = slideInVertically { with(density) { -it.toDp().roundToPx() } } + expandVertically() + fadeIn(),
        exit = slideOutVertically() + shrinkVertically() + fadeOut()
    ) {
        RecipeFilterOptions(recipeFiltersSelected, composeParams, context)
    }

    Spacer(modifier = Modifier.height(14.dp))
}

// Walks up the superclasses, skipping Java classes, and reports whether the first Kotlin class
// that has the callable's containing class as a supertype is not a built-in.
fun ClassDescriptor.b0(specialCallableDescriptor: CallableDescriptor): Boolean {
    // The callable's containing declaration must be a class, or this cast throws. That class's
    // default type is the supertype that every superclass is searched for.
    val builtinContainerType = (specialCallableDescriptor.containingDeclaration as ClassDescriptor).defaultType
    // The search starts at the direct superclass, so the receiver's own declared supertypes are
    // only reached through that superclass.
    var superClass: ClassDescriptor? = DescriptorUtils.getSuperClassDescriptor(this)
    while (superClass != null) {
        // Java classes are not searched, but the loop still climbs past them at the bottom of the
        // loop.
        if (superClass !is JavaClassDescriptor) {
            val subtype = superClass.defaultType
            if (subtype == null) {
                val message = String.format(
                    "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                    "subtype", "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure",
                    "findCorrespondingSupertype"
                )
                throw IllegalArgumentException(message)
            }
            // Each queued node is built from a type and the node it was reached from. Reading .a
            // gives the type and .b gives the parent, so a match can be traced back to subtype.
            val queue = ArrayDeque<il.n_2>()
            var correspondingSupertype: KotlinType? = null
            queue.add(il.n_2(subtype, null))
            val supertypeConstructor = builtinContainerType.constructor
            // Because the queue is first-in first-out, the match found is one with the fewest
            // inheritance steps from subtype.
            while (!queue.isEmpty()) {
                val node = queue.poll()
                var currentType: KotlinType = node.a
                val constructor = currentType.constructor
                if (constructor == null) {
                    il.g_2.a(3)
                    throw NullPointerException()
                }
                if (supertypeConstructor == null) {
                    il.g_2.a(4)
                    throw NullPointerException()
                }
                // When this is not the target type, every direct supertype is queued with the
                // current node as its parent, and the next node is taken.
                if (!constructor.equals(supertypeConstructor)) {
                    for (immediateSupertype in constructor.supertypes as Collection<KotlinType>) {
                        queue.add(il.n_2(immediateSupertype, node))
                    }
                    continue
                }
                // On a match, the path is walked back toward subtype and each ancestor's type
                // arguments are substituted in. For example, take C : B<Int> and B<T> :
                // A<List<T>>. The match A<List<T>> becomes A<List<Int>> under B<Int>, and C adds
                // no further change.
                var isAnyMarkedNullable = currentType.isMarkedNullable
                var parent = node.b
                while (parent != null) {
                    val parentType = parent.a
                    val arguments = parentType.arguments as Iterable<*>
                    val substitution = TypeConstructorSubstitution.Companion
                    // Non-invariant projections need a capturing substitution followed by approximation.
                    currentType = if (arguments.any { (it as TypeProjection).projectionKind != Variance.INVARIANT }) {
                        // Projections such as out Number cannot be substituted directly. They are
                        // captured first, and the upper bound of the approximated result is kept.
                        val capturing = CapturedTypeConstructorKt.wrapWithCapturingSubstitution(substitution.create(parentType.constructor, parentType.arguments), true)
                        CapturedTypeApproximationKt.approximateCapturedTypes(TypeSubstitutor.create(capturing).safeSubstitute(currentType, Variance.INVARIANT)).upper
                    } else {
                        val plain = substitution.create(parentType.constructor, parentType.arguments)
                        TypeSubstitutor.create(plain).safeSubstitute(currentType, Variance.INVARIANT)
                    }
                    // Nullability is gathered along the whole path, so one nullable ancestor makes
                    // the final supertype nullable.
                    isAnyMarkedNullable = isAnyMarkedNullable || parentType.isMarkedNullable
                    parent = parent.b
                }
                val substitutedConstructor = currentType.constructor
                if (substitutedConstructor == null) {
                    il.g_2.a(3)
                    throw NullPointerException()
                }
                // Substitution must keep the target constructor. If it does not, the
                // AssertionError prints both constructors.
                if (!substitutedConstructor.equals(supertypeConstructor)) {
                    throw AssertionError(
                        "Type constructors should be equals!\n" +
                                "substitutedSuperType: " + il.g_2.n(substitutedConstructor) + ", \n\n" +
                                "supertype: " + il.g_2.n(supertypeConstructor) + " \n" +
                                substitutedConstructor.equals(supertypeConstructor)
                    )
                }
                correspondingSupertype = TypeUtils.makeNullableAsSpecified(currentType, isAnyMarkedNullable)
                break
            }
            // The first superclass whose hierarchy reaches the target decides the answer: true
            // unless that superclass is built-in. Higher superclasses are never checked once one
            // matches.
            if (correspondingSupertype != null) {
                return !KotlinBuiltIns.isBuiltIn(superClass)
            }
        }
        superClass = DescriptorUtils.getSuperClassDescriptor(superClass)
    }
    // No qualifying superclass was found, including when the chain holds only Java classes or is
    // empty.
    return false
}

@Composable
fun c(composeParams: ComposeParams) {
    // rechangeViewModel must be set in ComposeParams. The !! throws during composition if it is
    // null.
    val rechangeViewModel = composeParams.rechangeViewModel!!
    // Every emission of sliderValue recomposes this column with the new km.
    val km by rechangeViewModel.sliderValue.collectAsState()

    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    println("isPressedsTATE $isPressed")

    Column(Modifier.padding(horizontal = 20.dp)) {

        Spacer(modifier = Modifier.height(30.dp))

        Text(
            modifier = Modifier,
            text = stringResource(R.string.CalorieBreakdown_rechange),
            color = colorResource(R.color.darkGray),
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(R.font.balo2_medium))
        )

        Spacer(modifier = Modifier.height(22.dp))

        // At 45 or more the max-error string replaces the formatted value. Below that, km is
        // truncated, so 12.8 shows as 12.
        val text = if (km >= 45f) stringResource(R.string.CalorieBreakdown_errorMax) else
            stringResource(
                R.string.CalorieBreakdown_rechange__1,
                km.toInt().toString()
            )

        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth(),
            color = colorResource(R.color.darkGray),
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(12.dp))

        // inicial is 0.25. Only 0.27 lies within 0.05 of it (a gap of 0.02), so stepsInicial
        // becomes [0.5, 0.73].
        val valoresDeseados = listOf(0.27f, 0.5f, 0.73f)
        val inicial = 1f / 4
        val stepsInicial = valoresDeseados.filterNot { Math.abs(it - inicial) <= 0.05f }

        // These remembered states survive recomposition. The same objects are handed to the native
        // view once, so the view and Compose share them.
        val ocultarProgressForm = remember { mutableStateOf<Float?>(null) }
        val motionLayoutInicializado = remember { mutableStateOf(false) }
        val ultimoStepPesoAlcanzado = remember { mutableIntStateOf(0) }
        val ultimoStepPesoAlcanzadoDos = remember { mutableIntStateOf(0) }
        // The factory runs only when the view is first created, so bind sees only the first km.
        // Later values reach the view through update and setRechangeValue.
        AndroidView(
            factory = { context ->
                RechangeProgressLayout(context).apply {
                    bind(
                        km,
                        stepsInicial,
                        valoresDeseados,
                        ocultarProgressForm,
                        ultimoStepPesoAlcanzado,
                        ultimoStepPesoAlcanzadoDos,
                        composeParams,
                        motionLayoutInicializado
                    )
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { size ->
                    ultimoStepPesoAlcanzado.intValue = size.width
                    // Width and height are written into the same two int states that bind
                    // received, so the view can read the row's measured size in pixels.
                    ultimoStepPesoAlcanzadoDos.intValue = size.height
                }
                .height(55.dp),
            update = { view -> view.setRechangeValue(km) }
        )
        Spacer(modifier = Modifier.height(30.dp))

        HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.divider_gray))
    }
}


@Composable
fun PlanWaterHeader(composeParams: ComposeParams, user: User?) {
    // planViewModel must not be null. While selectedRecordHolder holds null, the header emits
    // nothing at all.
    val planViewModel = composeParams.planViewModel

    val dailyRecordUI by planViewModel!!.selectedRecordHolder.collectAsState()
    dailyRecordUI?.let { dailyRecord ->
        val animMenuSharedViewModel = composeParams.menuSharedViewModel
        // observeAsState yields null until the user LiveData first emits. Until then the imperial
        // flag falls back to false and amounts show in metric.
        val currentUser by animMenuSharedViewModel!!.userLiveData.observeAsState()
        Log.d("DAILYRECORD_SCREEN", "PlanWaterHeader")
        val context = LocalContext.current
        // Reading consumedWater subscribes the header to it, so each change recomposes the header
        // even though the value is only printed.
        val consumedWaterLABELlUANCHER = composeParams.planViewModel!!.consumedWater.observeAsState().value
        println("consumedWaterLABELlUANCHER $consumedWaterLABELlUANCHER")
        // Obtener el User y verificar si isImperialMassVolume
        val waterMlString =  dailyRecord.waterProgress?.let { waterProgress ->
            val isImperial = currentUser?.isImperialMassVolume ?: false
            // The text is null when the record has no waterProgress, and the label below then
            // shows an empty string.
            waterProgress.fetchConsumedMlInStringWithMetric(
                isImperial,
                context,
                dailyRecordUI?.waterProgress!!
            )
        }
        // The palette follows the system dark setting but only tints the three-dots icon. The
        // amount label always uses the light palette's black.
        val basicThemePalette = if(isSystemInDarkTheme()) DarkColors else LightColors
        Row {
            // The title row holds the drop icon. Tapping it passes the user parameter, not the
            // observed currentUser, along with the record to onWaterSyncClick.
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
            // The weighted spacer takes all free width, which pins the info and menu icons to the
            // right edge.
            Spacer(
                modifier = Modifier.weight(1f)
            )

            // The info icon appears only when some water was imported. A missing progress or
            // importedMl counts as 0.0, so the icon is hidden.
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
 * Clipping defaults to true only when the elevation is positive. With 0.dp and no clip the
 * modifier is returned unchanged and no graphics layer is added, while 4.dp adds a clipped layer.
 */
fun Modifier.shadow(
    elevation: Dp,
    shape: Shape = androidx.compose.ui.graphics.RectangleShape,
    clip: Boolean = elevation > 0.dp,
    ambientColor: Color = DefaultShadowColor,
    spotColor: Color = DefaultShadowColor
) = if (elevation > 0.dp || clip) {
    this.graphicsLayer {
            // toPx runs inside the layer scope, so the elevation is converted with the density
            // current when the layer is drawn.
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

        // The SpannableStringBuilder round trip yields the same characters. Compact mode parses
        // the HTML into a Spanned whose span offsets index into its own plain text.
        val safeHtml = Html.fromHtml(SpannableStringBuilder(text).toString(), Html.FROM_HTML_MODE_COMPACT)
        // Construir el AnnotatedString con los estilos de los spans
        val annotatedString = buildAnnotatedString {
            // The plain text goes in first, so each span's start and end from the Spanned line up
            // with positions in the annotated string.
            append(safeHtml.toString())

            // Every span is fetched, but only style, underline and colour spans are mapped.
            // Others, and StyleSpans with a plain style, leave no mark.
            safeHtml.getSpans(0, safeHtml.length, Any::class.java).forEach { span ->
                val start = safeHtml.getSpanStart(span)
                val end = safeHtml.getSpanEnd(span)

                // A colour span's int is read as an ARGB colour when it becomes a Compose Color.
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
 * The intent names the widget provider explicitly and carries the standard update action, so only
 * that provider receives it.
 */
fun updateLogFoodsWidget(context: Context) {
    // Crear intent para actualizar el widget
    val intent = Intent(context, LogFoodsMediumInfoProvider::class.java).apply {
        action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
    }

    // Obtener IDs de todas las instancias del widget
    val appWidgetManager = AppWidgetManager.getInstance(context)
    val componentName = ComponentName(context, LogFoodsMediumInfoProvider::class.java)
    val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)

    // With no placed widgets there is nothing to refresh, so no broadcast is sent.
    if (appWidgetIds.isEmpty()) {
        return // No hay widgets activos, salir
    }

    // Enviar actualización a todas las instancias
    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
    // The broadcast carries every widget id, so a single send refreshes all instances together.
    context.sendBroadcast(intent)
}

@Composable
fun UsedFeaturesSection(user: User) {
    val context = LocalContext.current

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The result keeps a fixed order: features the user has used that are enabled come first,
        // in enum order, followed by the use-case list.
        val displayedFeatures = mutableListOf<BillingFeature>()
        val allEnabledFeatures = BillingFeature.entries.toMutableList()
        val fctueres = "user.usedFeatures  ${user.usedFeatures}"
        println(fctueres)

        // A feature counts here only if its key is in user.usedFeatures and it is enabled. A null
        // list matches nothing, so the section starts with the use-case list alone.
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
            // The exact string "planner" picks the meal-plan-first order. Any other value,
            // including null, uses the general order below.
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
            // Features already shown are removed to avoid duplicates. A used but disabled feature
            // was not shown above, so it stays here.
            val iterator2 = usedFeatures.filter { it !in featureKeysUsedBefore  }

            // The sort puts enabled features first and keeps list order within each group, so [A
            // on, B off, C on] becomes [A, C, B].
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

            // Features in neither the used set nor this list are never shown in either branch.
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
            // The language is read again for each feature. "es" in any case picks the Spanish
            // text, and anything else, including a missing preference, picks English.
            RenderHtmlTabs(text)


            Spacer(modifier = Modifier.height(25.dp))
        }

        // Espaciador inferior
        Spacer(modifier = Modifier.height(30.dp))
    }
}
