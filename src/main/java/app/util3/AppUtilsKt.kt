/*
 * Top-level helpers with no shared state: argument, state and index checks that throw with built
 * messages; type utilities over Kotlin's internal reflection types, reachable because the
 * file-level Suppress silences the visibility diagnostics; Firebase Messaging delivery logging;
 * and Compose screens for profiles, a cancellation survey and streak banners that read LiveData
 * from view models. Composables keep their own state through remember. PublicProfileScreen renders
 * ProfileContent, which renders ProfileHeader and ProfileStatsSection, and
 * StreakNotificationBanner picks one of two streak notices. logNotificationReceived calls
 * shouldLogEvents, logToScion and isExportToBigQueryEnabled, while checkElementIndex, checkRange
 * and checkRangeFormatted get their messages from badPositionIndex or badPositionIndexMsg.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.util3

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.health.connect.client.aggregate.AggregateMetric
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.X
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.ListenerHolders
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.reporting.MessagingClientEvent
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.installations.FirebaseInstallationsApi
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Event
import com.google.android.datatransport.ProductData
import com.google.android.datatransport.TransportFactory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.StreakNotificationData
import app.locale.PlanTab as MainTab
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl as F_2
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor as L
import kotlin.reflect.jvm.internal.impl.types.Variance as a0_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType as w_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import modifiers.noRippleClickable
import navigation.getNavController
import navigation.l
import o1.j
import buttons.PrimaryButton
import androidx.compose.runtime.mutableStateListOf
import profile.ProfileViewModel
import profilemodel.ProfileData
import toolbar.ActionIcon as ToolbarEndAction
import toolbar.NavigationIcon as ToolbarNavigationIcon
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as Q_2
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutionKt
import kotlin.reflect.jvm.internal.impl.types.TypeAttributesKt
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancementKt
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.renderer.KeywordStringsGenerated
import app.paywall.ManageSubscriptionHelpUsToImprove
import theme.AppColors
import theme.darkAppColors
import theme.lightAppColors
import java.io.IOException
import java.io.Reader
import java.io.Serializable
import java.io.StringWriter
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ExecutionException
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.random.Random
import nb.a
import androidx.compose.ui.semantics.SemanticsNode
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.BitEncoding

/**
 * Throws IllegalArgumentException only for a negative value; zero passes. For value -3 and name
 * "count" the message reads "count (-3) must be >= 0".
 */
fun checkNonNegative(value: Long, name: String) {
    if (value < 0) {
        throw IllegalArgumentException("$name ($value) must be >= 0")
    }
}

/**
 * Throws NullPointerException when the object is null. A null message still gives an exception
 * whose message is the text "null", because toString on a null String? returns that text.
 */
fun checkNotNullWithMessage(`object`: Any?, message: String?) {
    if (`object` == null) {
        throw NullPointerException(message.toString())
    }
}

/**
 * Accepts indexes from 0 to size inclusive, so index == size passes. Anything outside throws
 * IndexOutOfBoundsException with text from badPositionIndexMsg, which itself throws
 * IllegalArgumentException when size is negative and the index is not.
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(badPositionIndexMsg(index, size, "index"))
    }
}

/**
 * Passes only when 0 <= start <= end <= size. On failure the message names the first bad value:
 * start if it lies outside 0..size, else end if it lies outside 0..size, else the pair is in the
 * wrong order; start 3, end 1, size 5 reaches only that third branch.
 */
fun checkRangeFormatted(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        val badIndex: String?
        if (start < 0 || start > size) {
            badIndex = badPositionIndexMsg(start, size, "start index")
        } else if (end < 0 || end > size) {
            badIndex = badPositionIndexMsg(end, size, "end index")
        } else {
            badIndex = jb.b_2.N("end index (%s) must not be less than start index (%s)", end, start)
        }
        throw IndexOutOfBoundsException(badIndex)
    }
}

/**
 * Passing false throws ArithmeticException; true returns without effect.
 */
fun checkRoundingNecessary(condition: Boolean) {
    if (condition == false) {
        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
    }
}

/**
 * As in checkNotNullWithMessage, a null message becomes the text "null" in the
 * IllegalStateException; note that message comes before expression here.
 */
fun checkStateWithMessage(message: String?, expression: Boolean) {
    if (expression == false) {
        throw IllegalStateException(message.toString())
    }
}

/**
 * The message and arg1 are handed to jb.b_2.N only on failure, so nothing is built when expression
 * is true.
 */
fun checkStateWithArgs(message: String, expression: Boolean, arg1: Any?) {
    if (!expression) {
        throw IllegalStateException(jb.b_2.N(message, arg1))
    }
}

fun checkStateNoMessage(expression: Boolean) {
    if (!expression) {
        throw IllegalStateException()
    }
}

/**
 * Closes a non-null data source and swallows only IOException; any other exception from close
 * still propagates, and null is a no-op.
 */
fun closeQuietly(closeable: androidx.media3.datasource.DataSource?) {
    if (closeable != null) {
        try {
            closeable.close()
        } catch (e: IOException) {
            // ignored
        }
    }
}

/**
 * Returns the factor that scales a width x height source toward maxWidth x maxHeight. Ordinal 0
 * takes the larger ratio, so the result covers both bounds; ordinal 1 takes the smaller, so it
 * fits inside both. For 200x100 into 100x100 the ratios are 0.5 and 1.0, giving 1.0 or 0.5. A zero
 * width or height divides a Double by zero and yields Infinity or NaN instead of throwing.
 */
fun computeScaleFactor(width: Int, height: Int, maxWidth: Int, maxHeight: Int, scaleMode: coil.size.Scale): Double {
    val widthRatio = maxWidth.toDouble() / width
    val heightRatio = maxHeight.toDouble() / height
    return when (scaleMode.ordinal) {
        0 -> Math.max(widthRatio, heightRatio)
        1 -> Math.min(widthRatio, heightRatio)
        else -> throw I5.c_2()
    }
}

/**
 * Depth-first search of a type and its arguments for the given type constructor. It returns true
 * as soon as the type's own constructor matches, otherwise it recurses into each argument's type
 * and returns false when no branch matches.
 */
fun containsTypeParameter(type: w_2, typeParameter: L, typeParameterSet: Set<*>?): Boolean {
    if (type.constructor == typeParameter) {
        return true
    }
    val descriptor = type.constructor.declarationDescriptor
    val classifier = if (descriptor is ClassifierDescriptorWithTypeParameters) descriptor else null
    val typeParameters = classifier?.declaredTypeParameters
    val arguments = type.arguments
    // Arguments are paired by position with the classifier's declared parameters; when the
    // classifier has no type parameters, typeParameters is null and no argument is skipped for set
    // membership.
    for ((index, projection) in arguments.withIndex()) {
        projection as TypeProjection
        val typeParameterDescriptor = typeParameters?.getOrNull(index) as Q_2?
        if (
            typeParameterDescriptor != null &&
            typeParameterSet != null &&
            typeParameterSet.contains(typeParameterDescriptor) ||
            projection.isStarProjection
        ) {
            // Because && binds tighter than ||, an argument is skipped when its declared parameter
            // is in typeParameterSet or, independently, when it is a star projection, whose type
            // is then not searched.
            continue
        }
        if (containsTypeParameter(projection.type, typeParameter, typeParameterSet)) {
            return true
        }
    }
    return false
}

/**
 * Reads the Kotlin metadata header of a class from its runtime annotations. Each declared
 * annotation is turned into a class ID, an argument visitor is chosen from its fully qualified
 * name, and that visitor fills fields of the shared visitor object from which the header is
 * assembled. Returns null when no usable header results.
 */
fun readKotlinMetadata(klass: Class<*>): xk.b_2? {
    val visitor = Kk.f_2()

    val annotations = klass.declaredAnnotations
    for (annotation in annotations) {
        val annotationClass = annotation.annotationClass.java
        val classId = yk.c_2.a(annotationClass)
        val fqName = classId.asSingleFqName()

        // Only the metadata annotation, the serialized-IR annotation, or, while Kk.f_2.i is false
        // and no kind is recorded yet, an annotation whose class ID is found in Kk.f_2.j gets an
        // argument visitor; every other annotation is passed over.
        val argumentVisitor: KotlinJvmBinaryClass.AnnotationArgumentVisitor? = when {
            fqName == JvmAnnotationNames.METADATA_FQ_NAME -> L6.c_2(visitor, 18)
            fqName == JvmAnnotationNames.SERIALIZED_IR_FQ_NAME -> A.d_2(visitor)
            !Kk.f_2.i && visitor.g == null -> {
                val kind = Kk.f_2.j[classId] as Kk.a_2?
                if (kind != null) {
                    // The first matching annotation records its kind, so any later one fails the
                    // visitor.g == null test and gets no visitor.
                    visitor.g = kind
                    f6.f_2(visitor, 17)
                } else {
                    null
                }
            }
            else -> null
        }
        if (argumentVisitor != null) {
            com.facebook.appevents.m_2.W(argumentVisitor, annotation, annotationClass)
        }
    }

    // A header needs both visitor.g and visitor.a; when either is null the result is null.
    val header: Kk.b_2? = run {
        if (visitor.g == null || visitor.a == null) {
            return@run null
        }
        // The flag bit with value 8 in visitor.c is passed as the second MetadataVersion argument.
        val metadataVersion = MetadataVersion(visitor.a, (visitor.c and 8) != 0)
        // With an incompatible version the data in visitor.d moves to visitor.f and d is cleared;
        // the else-if is then not evaluated, so such a header is still built.
        if (!metadataVersion.isCompatible(kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion.INSTANCE)) {
            // Incompatible version: keep the data aside as incompatible
            visitor.f = visitor.d
            visitor.d = null
        } else if ((visitor.g == Kk.a_2.CLASS ||
                    visitor.g == Kk.a_2.FILE_FACADE ||
                    visitor.g == Kk.a_2.MULTIFILE_CLASS_PART) && visitor.d == null
        ) {
            // A class, file facade or multifile class part with a compatible version but no
            // visitor.d yields no header.
            return@run null
        }
        visitor.h?.let { BitEncoding.decodeBytes(it) }
        Kk.b_2(visitor.g, metadataVersion, visitor.d, visitor.f, visitor.e, visitor.b, visitor.c)
    }
    if (header == null) {
        return null
    }
    return xk.b_2(klass, header)
}

/**
 * Checks listener, looper and listener type for null in that order, each failure throwing with its
 * own message, before delegating to ListenerHolders.
 */
fun <L : Any> createListenerHolder(
    looper: Looper,
    listener: L,
    listenerType: String
): ListenerHolder<L> {
    Preconditions.checkNotNull(listener, "Listener must not be null")
    Preconditions.checkNotNull(looper, "Looper must not be null")
    Preconditions.checkNotNull(listenerType, "Listener type must not be null")
    return ListenerHolders.createListenerHolder(listener, looper, listenerType)
}

/**
 * Ignores listenerType and throws NullPointerException on every call, so it never returns a
 * holder.
 */
fun createNullListenerHolder(listenerType: String): ListenerHolder<*> {
    throw NullPointerException("Listener must not be null")
}

/**
 * Builds a projection of type, turning projectionKind into INVARIANT when it equals the declared
 * variance of typeParameter. For a parameter declared out, requesting out gives an invariant
 * projection while in stays in; with a null typeParameter the comparison fails and the kind is
 * kept.
 */
fun createProjection(type: w_2, projectionKind: a0_2, typeParameter: Q_2?): F_2 {
    return F_2(
        if (typeParameter?.variance == projectionKind) a0_2.INVARIANT else projectionKind,
        type
    )
}

/**
 * Builds the message for a position outside 0..size. A negative index is reported before size is
 * looked at, so a negative size throws IllegalArgumentException only when the index itself is
 * non-negative.
 */
fun badPositionIndex(index: Int, size: Int, desc: String): String {
    return if (index < 0) {
        jb.b_2.q("%s (%s) must not be negative", desc, index)
    } else if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    } else {
        jb.b_2.q(
            "%s (%s) must not be greater than size (%s)",
            desc,
            index,
            size
        )
    }
}

/**
 * Decides whether delivery metrics are exported. A stored "export_to_big_query" preference wins;
 * otherwise the manifest meta-data key decides, and the answer is false when neither exists, the
 * package is not found, or Firebase has no default app.
 */
fun isExportToBigQueryEnabled(): Boolean {
    val sharedPreferences: SharedPreferences
    // getInstance throws IllegalStateException when no default app exists, which ends the check
    // with false before any preference is read.
    try {
        FirebaseApp.getInstance()
    } catch (e: IllegalStateException) {
        Log.i(
            "FirebaseMessaging",
            "FirebaseApp has not being initialized. Device might be in direct boot mode. " + "Skip exporting delivery metrics to Big Query"
        )
        return false
    }
    val firebaseApp = FirebaseApp.getInstance()
    val context = firebaseApp.applicationContext
    // Mode 0 is Context.MODE_PRIVATE.
    sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0)

    // contains is tested first so that a stored false is kept instead of falling through to the
    // manifest value.
    if (sharedPreferences.contains("export_to_big_query")) {
        return sharedPreferences.getBoolean("export_to_big_query", false)
    }
    try {
        val packageManager = context.packageManager
        if (packageManager != null) {
            val applicationInfo: ApplicationInfo? = packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            // The key must be present before reading, because getBoolean alone cannot tell an
            // absent key from an explicit false.
            if (applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData!!.containsKey("delivery_metrics_exported_to_big_query_enabled")) {
                return applicationInfo.metaData!!.getBoolean("delivery_metrics_exported_to_big_query_enabled", false)
            }
        }
    } catch (e: PackageManager.NameNotFoundException) {
        // fall through to the default
    }
    return false
}

/**
 * Builds an AggregateMetric whose converter returns each Double unchanged, passing name,
 * aggregation type and the third string straight to the constructor.
 */
fun newTransportEvent(name: String, payload: AggregateMetric.AggregationType, transport: String): AggregateMetric<Double> {
    return AggregateMetric(AggregateMetric.Converter.FromDouble { it }, name, payload, transport)
}

/**
 * Same as newTransportEvent except that the caller's transportFactory converts each Double, so the
 * metric's value type is Any.
 */
fun newTransportEventWithFactory(
    name: String,
    payload: AggregateMetric.AggregationType,
    transport: String,
    transportFactory: (Double) -> Any
): AggregateMetric<Any> {
    return AggregateMetric(
        AggregateMetric.Converter.FromDouble(
            transportFactory
        ),
        name,
        payload,
        transport
    )
}

/**
 * Collects into result the type parameters, other than the target, that a type refers to. A type
 * parameter other than the target is added and not expanded; the target itself is expanded through
 * its upper bounds; class types have each argument visited. result is a LinkedHashSet, so
 * discovery order is kept and repeats are dropped.
 */
fun collectTypeParamBounds(
    type: w_2,
    typeParameter: SimpleType,
    result: LinkedHashSet<Any?>,
    typeParameterSet: Set<*>?
) {
    val classifier = type.constructor.declarationDescriptor
    if (classifier is Q_2) {
        // Any other type parameter is recorded and not followed, so its own bounds are never
        // searched.
        if (type.constructor != typeParameter.constructor) {
            result.add(classifier)
            return
        }
        // Reaching the target's classifier walks its upper bounds; for T : Comparable<T> the
        // bound's argument T is the target again, which the constructor check below stops from
        // recursing without end.
        for (bound in classifier.upperBounds) {
            collectTypeParamBounds(bound, typeParameter, result, typeParameterSet)
        }
    } else {
        val typeParameters = (type.constructor.declarationDescriptor as? ClassifierDescriptorWithTypeParameters)?.declaredTypeParameters
        for ((index, projection) in type.arguments.withIndex()) {
            projection as TypeProjection
            val typeParameterDescriptor = typeParameters?.getOrNull(index) as Q_2?
            val alreadyVisited = typeParameterDescriptor != null &&
                    typeParameterSet != null &&
                    typeParameterSet.contains(typeParameterDescriptor)
            // Arguments whose declared parameter is already in typeParameterSet, and star
            // projections, are skipped.
            if (alreadyVisited || projection.isStarProjection) continue
            val argumentType = projection.type
            // An argument is followed only if its classifier is not yet collected and it is not
            // the target, which keeps self-referencing bounds from looping.
            if (argumentType.constructor.declarationDescriptor !in result && argumentType.constructor != typeParameter.constructor) {
                collectTypeParamBounds(argumentType, typeParameter, result, typeParameterSet)
            }
        }
    }
}

/**
 * Searches each direct child's subtree in child order and returns the first match. The root itself
 * is not tested, and a root that is not a ViewGroup yields null.
 */
fun findViewByIdInChildren(root: View, id: Int): View? {
    val viewGroup = root as? ViewGroup
    if (viewGroup == null) {
        return null
    }

    for (i in 0 until viewGroup.childCount) {
        val currentChild = viewGroup.getChildAt(i)
        val childResult = currentChild.findViewById<View>(id)

        if (childResult != null) {
            return childResult
        }
    }
    return null
}

/**
 * Walks a sequence that starts at view and steps with g5.c_2.k, takes the first non-null result of
 * g5.c_2.l_2, and throws IllegalStateException naming the view when there is none.
 */
fun findNavController(view: View): androidx.navigation.NavController {
    return generateSequence(view, g5.c_2.k)
        .mapNotNull(g5.c_2.l_2)
        .firstOrNull() as androidx.navigation.NavController? ?: throw IllegalStateException(
        "View $view does not have a NavController set"
    )
}

fun getBuiltIns2(type: w_2): KotlinBuiltIns = type.constructor.builtIns

/**
 * Returns min(numberOfElements, size) elements drawn at random without reusing a position: each
 * pick removes its element from a copy, so the caller's list is untouched. Five elements and a
 * request of 3 give three distinct positions; an empty list or a count of 0 or less gives an empty
 * list.
 */
fun pickRandomElements(elements: ArrayList<Any?>, numberOfElements: Int): List<Any?> {
    return if (elements.isEmpty() || numberOfElements <= 0) emptyList()
    else elements.toMutableList().let { mutableElements ->
        (0 until Math.min(numberOfElements, elements.size)).map {
            mutableElements.removeAt(Random.nextInt(mutableElements.size))
        }
    }
}

/**
 * Prefers the first bound whose descriptor is a ClassDescriptor that is neither an interface nor an
 * annotation class, else the first bound. An empty bound list makes first() throw
 * NoSuchElementException.
 */
fun getPrimaryUpperBound(typeParam: Q_2): w_2 =
    typeParam.upperBounds.let { bounds ->
        bounds.find { type ->
            type.constructor.declarationDescriptor.let { descriptor ->
                descriptor is ClassDescriptor &&
                        descriptor.kind != ClassKind.INTERFACE &&
                        descriptor.kind != ClassKind.ANNOTATION_CLASS
            }
        } ?: bounds.first()
    }

/**
 * True when some upper bound mentions the parameter's own type constructor, as in T :
 * Comparable<T>, and, when upperBound is given, that bound's constructor equals it. With both
 * optional arguments null any self-referencing bound qualifies; typeParams is passed on so
 * containsTypeParameter can skip arguments.
 */
fun hasUpperBoundOf(typeParam: Q_2, upperBound: L? = null, typeParams: Set<*>? = null): Boolean =
    typeParam.upperBounds.any { type ->
        containsTypeParameter(type, typeParam.defaultType.constructor, typeParams) &&
                (upperBound == null ||
                        type.constructor == upperBound)
    }

/**
 * Lays out the profile statistics as rows of label and value split by two dividers, then a medal
 * row. Each label has weight 1f, so it takes the free width and pushes its value to the row's end.
 */
@Composable
fun ProfileStatsSection(
    user: User,
    profileViewModel: ProfileViewModel,
    profileData: ProfileData
) {
    // The colour set follows the system dark setting and is chosen again on every composition.
    val colors: AppColors = if (isSystemInDarkTheme()) darkAppColors else lightAppColors

    Row(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(2132018141),
            modifier = Modifier.weight(1f).padding(start = 6.dp, top = 10.dp, bottom = 10.dp),
            color = colors.primaryTextColor(),
            fontSize = 16.sp,
            fontFamily = fontFamilyOf(Font(2131296286))
        )
        Text(
            text = profileData.loggedDays.toString(),
            color = colors.primaryTextColor(),
            fontSize = 16.sp,
            fontFamily = fontFamilyOf(Font(2131296286))
        )
    }
    Row(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(2131232797),
            contentDescription = "",
            modifier = Modifier.size(20.dp)
        )
        Text(
            text = stringResource(2132017429),
            modifier = Modifier.weight(1f).padding(start = 6.dp, top = 10.dp, bottom = 10.dp),
            color = colors.primaryTextColor(),
            fontSize = 16.sp,
            fontFamily = fontFamilyOf(Font(2131296286))
        )
        Text(
            text = profileData.streak.toString(),
            modifier = Modifier.padding(start = 6.dp),
            color = colors.primaryTextColor(),
            fontSize = 16.sp,
            fontFamily = fontFamilyOf(Font(2131296286))
        )
    }
    Spacer(modifier = Modifier.height(20.dp))
    HorizontalDivider(modifier = Modifier.height(1.dp), color = colors.accentBackgroundColor())
    Spacer(modifier = Modifier.height(20.dp))
    Row(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(2132021191),
            modifier = Modifier.weight(1f).padding(start = 6.dp, top = 10.dp, bottom = 10.dp),
            color = colors.primaryTextColor(),
            fontSize = 16.sp,
            fontFamily = fontFamilyOf(Font(2131296286))
        )
        Text(
            text = profileData.recipes.toString(),
            modifier = Modifier.padding(start = 6.dp),
            color = colors.primaryTextColor(),
            fontSize = 16.sp,
            fontFamily = fontFamilyOf(Font(2131296286))
        )
    }
    Row(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Uses the same icon and label as the streak row above; only the tint and the maxStreak
        // value differ.
        Image(
            painter = painterResource(2131232797),
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(colorResource(2131101628))
        )
        Text(
            text = stringResource(2132017429),
            modifier = Modifier.weight(1f).padding(start = 6.dp, top = 10.dp, bottom = 10.dp),
            color = colors.primaryTextColor(),
            fontSize = 16.sp,
            fontFamily = fontFamilyOf(Font(2131296286))
        )
        Text(
            text = profileData.maxStreak.toString(),
            modifier = Modifier.padding(start = 6.dp),
            color = colors.primaryTextColor(),
            fontSize = 16.sp,
            fontFamily = fontFamilyOf(Font(2131296286))
        )
    }
    Spacer(modifier = Modifier.height(20.dp))
    HorizontalDivider(modifier = Modifier.height(1.dp), color = colors.accentBackgroundColor())
    Spacer(modifier = Modifier.height(20.dp))
    Row(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Medals are counted by category: 0 feeds countGoldenCups, 1 countSilverCups and 2
        // countBronzeCups; any other category appears in none of the counts.
        val countGoldenCups = user.medals.count { it.category == 0 }
        val countSilverCups = user.medals.count { it.category == 1 }
        val countBronzeCups = user.medals.count { it.category == 2 }
        Image(
            modifier = Modifier.size(20.dp),
            painter = painterResource(R.drawable.gold_trophy),
            contentDescription = "medals",
        )
        Text(
            text = stringResource(R.string.medals),
            modifier = Modifier.weight(1f).padding(start = 6.dp),
            color = colors.primaryTextColor(),
            fontSize = 16.sp
        )
        Image(
            modifier = Modifier.size(20.dp),
            painter = painterResource(R.drawable.first_place_medal),
            contentDescription = "gold_medal",
        )
        Text(
            text = countGoldenCups.toString(),
            modifier = Modifier.padding(start = 6.dp),
            color = colors.primaryTextColor(),
            fontSize = 16.sp,
            fontFamily = fontFamilyOf(Font(2131296286))
        )
        Image(
            modifier = Modifier.padding(start = 20.dp).size(20.dp),
            painter = painterResource(R.drawable.second_place_medal),
            contentDescription = "silver_medal",
        )
        Text(
            text = countSilverCups.toString(),
            modifier = Modifier.padding(start = 6.dp),
            color = colors.primaryTextColor(),
            fontSize = 16.sp,
            fontFamily = fontFamilyOf(Font(2131296286))
        )
        Image(
            modifier = Modifier.padding(start = 20.dp).size(20.dp),
            painter = painterResource(R.drawable.third_place_medal),
            contentDescription = "bronze_medal",
        )
        Text(
            text = countBronzeCups.toString(),
            modifier = Modifier.padding(start = 6.dp),
            color = colors.primaryTextColor(),
            fontSize = 16.sp,
            fontFamily = fontFamilyOf(Font(2131296286))
        )
    }
}

/**
 * Shows C7.m_2.a with the arrow icon for the owner's view, or a 40dp gap in member mode, then the
 * header and stats only once both user and profileData are non-null; until then the area stays
 * empty.
 */
@Composable
fun ProfileContent(
    params: ComposeParams,
    user: User?,
    profileData: ProfileData?,
    profileViewModel: ProfileViewModel,
    isMember: Boolean = false
) {
    val colors: AppColors = if (isSystemInDarkTheme()) darkAppColors else lightAppColors
    // isLoading starts as false until the LiveData delivers, and is compared with == true in case
    // a null arrives.
    val isLoading = profileViewModel.isLoading.observeAsState(false)
    Column(modifier = Modifier.fillMaxSize().padding(start = 15.dp, top = 5.dp, end = 15.dp)) {
        if (!isMember) {
            C7.m_2.a(ToolbarNavigationIcon.ARROW, ToolbarEndAction.EMPTY, {
                // fragment is optional; with no fragment the callback does nothing.
                params.fragment?.requireActivity()?.onBackPressedDispatcher?.onBackPressed()
            })
        } else {
            Spacer(modifier = Modifier.height(40.dp))
        }
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val header = createRef()
            if (user != null && profileData != null) {
                Column(modifier = Modifier.constrainAs(header) { top.linkTo(parent.top) }) {
                    ProfileHeader(user, isLoading.value == true, params, profileViewModel, profileData, isMember)
                    ProfileStatsSection(user, profileViewModel, profileData)
                }
            }
        }
    }
}

/**
 * Logs a received message in up to two ways: to analytics when the intent asks for it, then as a
 * delivery event through the transport when export is enabled. A null intent or a direct-boot
 * intent never reaches the export, which also needs a TransportFactory.
 */
fun logNotificationReceived(intent: Intent?) {
    if (shouldLogEvents(intent)) {
        // shouldLogEvents returns true only for a non-null intent, so the !! cannot fail here.
        logToScion(intent!!.extras, "_nr")
    }
    // Only a non-null intent whose action is not the direct-boot action consults
    // isExportToBigQueryEnabled; every other case counts as disabled.
    val exportEnabled = if (intent != null && "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" != intent.action) {
        isExportToBigQueryEnabled()
    } else {
        false
    }
    if (!exportEnabled) {
        return
    }
    // Without a TransportFactory an error is logged and nothing is exported.
    val transportFactory = FirebaseMessaging.getTransportFactory() as TransportFactory?
    if (transportFactory == null) {
        Log.e("FirebaseMessaging", "TransportFactory is null. Skip exporting message delivery metrics to Big Query")
        return
    }
    var event: MessagingClientEvent? = null
    if (intent != null) {
        val extras = intent.extras ?: Bundle.EMPTY
        // TTL may arrive as Int or String; a String that does not parse is logged and becomes 0,
        // as does any other type or a missing value.
        val ttlValue = extras.get("google.ttl")
        val ttl: Int = when (ttlValue) {
            is Int -> ttlValue
            is String -> try {
                ttlValue.toInt()
            } catch (e: NumberFormatException) {
                Log.w("FirebaseMessaging", "Invalid TTL: $ttlValue")
                0
            }
            else -> 0
        }
        // With an empty "google.to" the installation ID is fetched and waited for on the calling
        // thread; its failures surface as RuntimeException.
        var to = extras.getString("google.to")
        if (TextUtils.isEmpty(to)) {
            try {
                val installations = FirebaseApp.getInstance().get(FirebaseInstallationsApi::class.java) as FirebaseInstallationsApi
                to = Tasks.await(installations.id) as String
            } catch (e: ExecutionException) {
                throw RuntimeException(e)
            } catch (e: InterruptedException) {
                throw RuntimeException(e)
            }
        }
        val packageName = FirebaseApp.getInstance().applicationContext.packageName
        val messageType = if (com.google.firebase.messaging.NotificationParams.isNotification(extras)) MessagingClientEvent.MessageType.DISPLAY_NOTIFICATION else MessagingClientEvent.MessageType.DATA_MESSAGE
        var priorityString = extras.getString("google.delivered_priority")
        // 0 = unknown, 1 = high, 2 = normal
        val priority: Int = if (priorityString == null && "1" == extras.getString("google.priority_reduced")) {
            2
        } else {
            // Without a delivered priority the requested "google.priority" is used; a
            // reduced-priority flag of "1" has already given 2 above. Any string other than "high"
            // or "normal", including null, maps to 0.
            if (priorityString == null) {
                priorityString = extras.getString("google.priority")
            }
            if ("high" == priorityString) {
                1
            } else if ("normal" != priorityString) {
                0
            } else {
                2
            }
        }
        // Maps the code to the event value: 2 gives 5, 1 gives 10, 0 gives 0. For
        // "google.delivered_priority" = "high" the trace is priorityString "high", priority 1,
        // priorityValue 10.
        val priorityValue = if (priority == 2) 5 else if (priority == 1) 10 else 0
        // "google.message_id" is preferred over "message_id"; with neither the ID is empty.
        val messageId = extras.getString("google.message_id") ?: extras.getString("message_id") ?: ""
        val from = extras.getString("from")
        // Only a sender starting with "/topics/" counts as a topic; any other sender gives an
        // empty topic.
        val topic = if (from != null && from.startsWith("/topics/")) from else ""
        val collapseKey = extras.getString("collapse_key") ?: ""
        val analyticsLabel = extras.getString("google.c.a.m_l") ?: ""
        val composerLabel = extras.getString("google.c.a.c_l") ?: ""
        // The project number comes from the first source that parses: the "google.c.sender.id"
        // extra, then the app's GCM sender ID, then the application ID. An ID like
        // "1:12345:android:abc" yields its second colon-separated part, 12345; one not starting
        // with "1:" is parsed whole, and a failure at that last step gives 0.
        val projectNumber: Long = run {
            if (extras.containsKey("google.c.sender.id")) {
                try {
                    return@run java.lang.Long.parseLong(extras.getString("google.c.sender.id"))
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "error parsing project number", e)
                }
            }
            val options = FirebaseApp.getInstance().options
            val senderId = options.gcmSenderId
            if (senderId != null) {
                try {
                    return@run java.lang.Long.parseLong(senderId)
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "error parsing sender ID", e)
                }
            }
            val applicationId = options.applicationId
            if (!applicationId.startsWith("1:")) {
                try {
                    java.lang.Long.parseLong(applicationId)
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "error parsing app ID", e)
                    0L
                }
            } else {
                val parts = applicationId.split(":")
                if (parts.size >= 2) {
                    val projectPart = parts[1]
                    if (projectPart.isNotEmpty()) {
                        try {
                            java.lang.Long.parseLong(projectPart)
                        } catch (e: NumberFormatException) {
                            Log.w("FirebaseMessaging", "error parsing app ID", e)
                            0L
                        }
                    } else {
                        0L
                    }
                } else {
                    0L
                }
            }
        }
        // Negative numbers are clamped to 0 before going into the event.
        val validProjectNumber = if (projectNumber > 0L) projectNumber else 0L
        // A delivery event of the Android SDK, built through the library's builder.
        event = MessagingClientEvent.newBuilder()
            .setProjectNumber(validProjectNumber).setMessageId(messageId).setInstanceId(to).setMessageType(messageType)
            .setSdkPlatform(MessagingClientEvent.SDKPlatform.ANDROID).setPackageName(packageName).setCollapseKey(collapseKey)
            .setPriority(priorityValue).setTtl(ttl).setTopic(topic).setEvent(MessagingClientEvent.Event.MESSAGE_DELIVERED)
            .setAnalyticsLabel(analyticsLabel).setComposerLabel(composerLabel).build()
    }
    if (event != null) {
        try {
            // A missing "google.product_id" extra falls back to the default shown; intent is
            // non-null here because event is only built inside the intent branch.
            val productId = intent!!.getIntExtra("google.product_id", 111881503)
            val productData = ProductData.withProductId(productId)
            // The transport encodes events as "proto" through
            // MessagingClientEventExtension::toByteArray; the schedule callback ignores its
            // result, and only RuntimeException from building or scheduling is caught and logged.
            val transport = transportFactory.getTransport("FCM_CLIENT_EVENT_LOGGING", MessagingClientEventExtension::class.java, Encoding.of("proto"), MessagingClientEventExtension::toByteArray)
            transport.schedule(Event.ofData(MessagingClientEventExtension.newBuilder().setMessagingClientEvent(event).build(), productData)) { }
        } catch (e: RuntimeException) {
            Log.w("FirebaseMessaging", "Failed to send big query analytics payload.", e)
        }
    }
}

fun fontFamilyFromList(fonts: List<Font>): FontFamily {
    return FontFamily(fonts)
}

/**
 * Builds the analytics payload from message extras and hands it, with "fcm" and the event name, to
 * the analytics component. Stops early when Firebase has no default app; a null bundle is treated
 * as empty.
 */
fun logToScion(bundle: Bundle?, event: String) {
    try {
        FirebaseApp.getInstance()
    } catch (e: IllegalStateException) {
        Log.e("FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip logging event to GA.")
        return
    }
    val extras = bundle ?: Bundle()
    val scionPayload = Bundle()
    val campaignId = extras.getString("google.c.a.c_id")
    // Campaign ID and composer label are copied whenever present, even when empty, while message
    // label and channel need non-empty text.
    if (campaignId != null) {
        scionPayload.putString("_nmid", campaignId)
    }
    val composerLabel = extras.getString("google.c.a.c_l")
    if (composerLabel != null) {
        scionPayload.putString("_nmn", composerLabel)
    }
    val messageLabel = extras.getString("google.c.a.m_l")
    if (!TextUtils.isEmpty(messageLabel)) {
        scionPayload.putString("label", messageLabel)
    }
    val messageChannel = extras.getString("google.c.a.m_c")
    if (!TextUtils.isEmpty(messageChannel)) {
        scionPayload.putString("message_channel", messageChannel)
    }
    var topic = extras.getString("from")
    // Senders not starting with "/topics/" are dropped, so "_nt" is set only for topic messages.
    if (topic == null || !topic.startsWith("/topics/")) {
        topic = null
    }
    if (topic != null) {
        scionPayload.putString("_nt", topic)
    }
    // Timestamp and use-device-time arrive as strings and are stored as Int; a value that does not
    // parse is logged and left out instead of failing the event.
    val timestamp = extras.getString("google.c.a.ts")
    if (timestamp != null) {
        try {
            scionPayload.putInt("_nmt", timestamp.toInt())
        } catch (e: NumberFormatException) {
            Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", e)
        }
    }
    val useDeviceTime = if (extras.containsKey("google.c.a.udt")) extras.getString("google.c.a.udt") else null
    if (useDeviceTime != null) {
        try {
            scionPayload.putInt("_ndt", useDeviceTime.toInt())
        } catch (e: NumberFormatException) {
            Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", e)
        }
    }
    val messageType = if (com.google.firebase.messaging.NotificationParams.isNotification(extras)) "display" else "data"
    // The message-type key is added only for the "_nr" and "_nf" events; logNotificationReceived
    // sends "_nr".
    if ("_nr" == event || "_nf" == event) {
        scionPayload.putString("_nmc", messageType)
    }
    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
        Log.d("FirebaseMessaging", "Logging to scion event=$event scionPayload=$scionPayload")
    }
    // A missing analytics component only logs a warning, and the payload is dropped.
    val analytics = FirebaseApp.getInstance().get(nb.b_2::class.java) as nb.b_2?
    if (analytics != null) {
        (analytics as nb.c_2).a(scionPayload, "fcm", event)
    } else {
        Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing")
    }
}

/**
 * Wraps the given fonts in a FontFamily; every call here passes a single font.
 */
fun fontFamilyOf(vararg elements: Font): FontFamily {
    return FontFamily(
        elements.asList(),
    )
}

/**
 * Like newTransportEvent but with a Long converter that returns each value unchanged and "bpm" as
 * the last constructor argument.
 */
fun newBpmTransportEvent(name: String, payload: AggregateMetric.AggregationType): AggregateMetric<Long> {
    return AggregateMetric(AggregateMetric.Converter.FromLong { it }, name, payload, "bpm")
}

/**
 * Shows the profile picture, name, optional premium badge, description and, for the owner outside
 * member mode, an edit button. A picked picture comes back through the activity-result launcher,
 * whose result goes to uploadProfilePicture.
 */
@Composable
fun ProfileHeader(
    user: User,
    isLoading: Boolean,
    params: ComposeParams,
    profileViewModel: ProfileViewModel,
    profileData: ProfileData,
    isMember: Boolean
) {
    val currentPictureUrl = profileViewModel.profilePicture.observeAsState()
    val context = LocalContext.current
    val colors: AppColors = if (isSystemInDarkTheme()) darkAppColors else lightAppColors
    val pictureLauncher = rememberLauncherForActivityResult(X(2)) { result ->
        profileViewModel.uploadProfilePicture(user, result)
    }
    // Computed once for the composable's lifetime, so a later change to user.name does not update
    // it. An empty name is replaced by a resource string, then "-" and the last four characters of
    // userID, so userID "ab12345678" ends in "-5678".
    val userName = remember {
        val name = user.name
        mutableStateOf(
            if (name.length == 0) {
                context.getString(2132021774) + user.name + "-" + user.userID.takeLast(4)
            } else {
                name
            }
        )
    }
    // The owner sees the view model's current picture, so an upload can refresh it; others use the
    // fragment's "ARGS_PICTURE_URL" argument. Because that lookup has a "" default, the fallback
    // to profileData.user.pictureURL applies only when the fragment has no arguments, and a null
    // fragment throws.
    val pictureUrl = if (profileData.isOwnProfile) {
        currentPictureUrl.value
    } else {
        params.fragment!!.arguments?.getString("ARGS_PICTURE_URL", "") ?: profileData.user.pictureURL
    }
    Row(
        modifier = Modifier.padding(top = 18.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ConstraintLayout(modifier = Modifier) {
            val photo = createRef()
            AsyncImage(
                model = pictureUrl,
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(photo) { top.linkTo(parent.top) }
                    .size(75.dp)
                    .clip(CircleShape)
                    .noRippleClickable {
                        // Clicks open the image picker only for the owner, outside member mode,
                        // and while no load is running.
                        if (profileData.isOwnProfile && !isMember && !isLoading) {
                            pictureLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
                        }
                    },
                contentScale = ContentScale.Crop
            )
        }
        Column(modifier = Modifier.padding(start = 12.dp)) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Text(
                    text = C7.m_2.P(userName.value.trim()),
                    color = colors.primaryTextColor(),
                    fontSize = 16.sp,
                    fontFamily = fontFamilyOf(Font(2131296279))
                )
                if (user.isPremium) {
                    Image(
                        painter = painterResource(user.fetchIconPremiumToFunctionalities()),
                        contentDescription = "badge",
                        modifier = Modifier.padding(start = 6.dp).size(25.dp)
                    )
                }
            }
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = user.description?.let { C7.m_2.P(it) } ?: "",
                modifier = Modifier.padding(top = 4.dp),
                color = colors.primaryTextColor(),
                fontSize = 14.sp,
                fontFamily = fontFamilyOf(Font(2131296286))
            )
            Spacer(modifier = Modifier.height(12.dp))
            if (profileData.isOwnProfile && !isMember) {
                // Shown only to the owner outside member mode; the click passes a fixed
                // destination ID and an empty Bundle to the controller's l.
                Button(
                    onClick = { getNavController(params).l(2131362043, Bundle(), null) },
                    modifier = Modifier.fillMaxWidth(1f),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colors.accentBackgroundColor(),
                        contentColor = colors.primaryTextColor()
                    )
                ) {
                    Text(text = stringResource(R.string.edit_profile), color = colors.primaryTextColor())
                }
            }
        }
    }
}

/**
 * Marks the type nullable and returns it unwrapped, for callers that need an UnwrappedType.
 */
fun makeNullable(type: w_2): UnwrappedType {
    return TypeUtils.makeNullableAsSpecified(type, true).unwrap()
}

/**
 * Draws one survey row. The option with id 8 never gets the selected background or the check
 * image, and its icon turns 180 degrees while selected. Clicking calls onClickItem with the item;
 * the caller owns the selection state.
 */
@Composable
fun ManageSubscriptionHelpUsToImproveItem(
    manageSubscriptionHelpUsToImprove: ManageSubscriptionHelpUsToImprove,
    onClickItem: (ManageSubscriptionHelpUsToImprove) -> Unit
) {
    val isOther = manageSubscriptionHelpUsToImprove.id == 8
    val isSelected = manageSubscriptionHelpUsToImprove.isSelected
    var itemModifier = Modifier
        .fillMaxWidth(1f)
        .noRippleClickable { onClickItem(manageSubscriptionHelpUsToImprove) }
    // A selected option other than id 8 gets the highlighted background and border; every other
    // case takes the plain background below, so exactly one of the two backgrounds applies.
    if (isSelected && !isOther) {
        itemModifier = itemModifier.then(
            Modifier
                .background(colorResource(2131100967), RoundedCornerShape(10.dp))
                .border(1.dp, colorResource(2131100969), RoundedCornerShape(10.dp))
        )
    }
    val rowModifier = if (!isSelected || isOther) {
        itemModifier.then(Modifier.background(colorResource(2131100968), RoundedCornerShape(10.dp)))
    } else {
        itemModifier
    }
    Row(
        modifier = rowModifier.padding(start = 16.dp, top = 18.dp, bottom = 18.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val checkSize = Modifier.size(18.dp)
        // An empty circle outline marks an unselected option other than id 8; a selected one shows
        // an image instead, and id 8 shows its rotating icon.
        val checkModifier = if (!isOther && !isSelected) {
            checkSize.then(Modifier.border(1.dp, colorResource(2131100959), CircleShape))
        } else {
            checkSize
        }
        Box(modifier = checkModifier) {
            if (isOther) {
                Image(
                    painter = painterResource(2131232246),
                    contentDescription = "",
                    modifier = Modifier.size(18.dp).rotate(if (isSelected) 180f else 0f),
                    colorFilter = ColorFilter.tint(colorResource(2131099815))
                )
            } else if (isSelected) {
                Image(
                    painter = painterResource(2131232497),
                    contentDescription = "",
                    modifier = Modifier.size(18.dp)
                )
            }
        }
        Spacer(modifier = Modifier.width(10.dp))
        BasicText(
            text = manageSubscriptionHelpUsToImprove.title ?: "",
            style = LocalTextStyle.current.copy(
                color = colorResource(2131099815),
                fontSize = 15.sp,
                fontFamily = fontFamilyOf(Font(2131296287)),
                textAlign = TextAlign.Start
            )
        )
    }
}

/**
 * Maps the whole content at uri read-only into memory. use closes the stream and descriptor, while
 * the mapping stays valid after its channel closes. A null descriptor or an IOException gives
 * null; other exceptions propagate.
 */
fun mapFile(context: android.content.Context, uri: android.net.Uri): java.nio.MappedByteBuffer? {
    return try {
        context.contentResolver.openFileDescriptor(uri, "r", null)?.use { descriptor ->
            java.io.FileInputStream(descriptor.fileDescriptor).use { stream ->
                val channel = stream.channel
                channel.map(java.nio.channels.FileChannel.MapMode.READ_ONLY, 0L, channel.size())
            }
        }
    } catch (e: IOException) {
        null
    }
}

/**
 * Every argument is passed through unchanged; the default nested-scroll connection is built for
 * the horizontal orientation to match the pager.
 */
@Composable
fun VerticalPagerLayout(
    state: PagerState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    pageSize: PageSize = PageSize.Fill,
    beyondViewportPageCount: Int = 0,
    pageSpacing: Dp = 0.dp,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    flingBehavior: TargetedFlingBehavior = PagerDefaults.flingBehavior(state),
    userScrollEnabled: Boolean = true,
    key: ((Int) -> Any)? = null,
    pageNestedScrollConnection: NestedScrollConnection = PagerDefaults.pageNestedScrollConnection(state, Orientation.Horizontal),
    snapPosition: SnapPosition = SnapPosition.Start,
    overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
    pageContent: @Composable (page: Int) -> Unit
) {
    // The pages lie side by side (a vertical alignment): Compose's horizontal pager.
    HorizontalPager(
        state = state, modifier = modifier, contentPadding = contentPadding, pageSize = pageSize,
        beyondViewportPageCount = beyondViewportPageCount, pageSpacing = pageSpacing,
        verticalAlignment = verticalAlignment, flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled, key = key,
        pageNestedScrollConnection = pageNestedScrollConnection, snapPosition = snapPosition,
        overscrollEffect = overscrollEffect
    ) { page -> pageContent(page) }
}

fun walkParentsForHint(connection: InputConnection?, info: EditorInfo, view: TextView) {
    if (connection != null && info.hintText == null) {
        var parent: ViewParent? = view.parent
        while (parent is View) {
            parent = parent.parent
        }
    }
}

/**
 * Survey shown when cancelling a subscription: seven reasons in random order, then the id-8
 * option, plus a text field that appears while that option is selected. Continue sends the
 * selected options and the typed text to the view model, when one was found, and then calls
 * onContinue.
 */
@Composable
fun ManageSubscriptionHelpUsToImproveScreen(
    onBack: () -> Unit,
    onContinue: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val activity = LocalView.current.context as? ComponentActivity
    // A view model is obtained only when the view's context is a ComponentActivity; otherwise it
    // stays null and Continue only calls onContinue.
    val profileViewModel: ProfileViewModel? = activity?.let { hiltViewModel<ProfileViewModel>(it) }
    // remember keeps the shuffled order for the composable's lifetime, so the list does not
    // reshuffle on recomposition.
    val options = remember {
        val reasons = listOf(
            ManageSubscriptionHelpUsToImprove(1, context.getString(2132019027), false, "tooExpensive"),
            ManageSubscriptionHelpUsToImprove(2, context.getString(2132019028), false, "lowUsage"),
            ManageSubscriptionHelpUsToImprove(3, context.getString(2132019029), false, "missingFeatures"),
            ManageSubscriptionHelpUsToImprove(4, context.getString(2132019030), false, "foundAlternative"),
            ManageSubscriptionHelpUsToImprove(5, context.getString(2132019031), false, "technicalIssues"),
            ManageSubscriptionHelpUsToImprove(6, context.getString(2132019032), false, "complicatedUX"),
            ManageSubscriptionHelpUsToImprove(7, context.getString(2132019033), false, "goalsAchieved")
        ).toMutableList()
        Collections.shuffle(reasons)
        // "other" always stays last
        val withOther = reasons.toMutableList()
        withOther.add(ManageSubscriptionHelpUsToImprove(8, context.getString(2132020068), false, "other"))
        // A snapshot state list makes each item replacement in the click handler trigger
        // recomposition.
        mutableStateListOf<ManageSubscriptionHelpUsToImprove>().apply { addAll(withOther.toMutableList()) }
    }
    val otherReason = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val focusRequester = remember { FocusRequester() }
    // Read from the list on every composition, so it follows each toggle of the id-8 item.
    val isOtherSelected = options.firstOrNull { it.id == 8 }?.isSelected == true
    // Keyed on the flag, so focus and scrolling are requested each time the option becomes
    // selected and not on deselection.
    LaunchedEffect(isOtherSelected) {
        if (isOtherSelected) {
            focusRequester.requestFocus()
            bringIntoViewRequester.bringIntoView()
        }
    }
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        C7.m_2.a(ToolbarNavigationIcon.ARROW, ToolbarEndAction.EMPTY, { onBack() })
        Spacer(modifier = Modifier.height(5.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp)
        ) {
            BasicText(
                text = stringResource(2132019489),
                modifier = Modifier.fillMaxWidth(1f),
                style = LocalTextStyle.current.copy(
                    color = colorResource(2131099815),
                    fontSize = 22.sp,
                    fontFamily = fontFamilyOf(Font(2131296287)),
                    textAlign = TextAlign.Center
                )
            )
            Spacer(modifier = Modifier.height(10.dp))
            BasicText(
                text = stringResource(2132019490),
                modifier = Modifier.padding(horizontal = 50.dp),
                style = LocalTextStyle.current.copy(
                    color = colorResource(2131099815),
                    fontSize = 16.sp,
                    fontFamily = fontFamilyOf(Font(2131296286)),
                    textAlign = TextAlign.Center
                )
            )
            Spacer(modifier = Modifier.height(30.dp))
            options.forEachIndexed { _, option ->
                ManageSubscriptionHelpUsToImproveItem(option) { item ->
                    val index = options.indexOf(item)
                    if (index >= 0) {
                        options[index] = item.copy(isSelected = !item.isSelected)
                    }
                }
                Spacer(modifier = Modifier.height(10.dp))
            }
            AnimatedVisibility(visible = isOtherSelected) {
                // Each keystroke updates the text and asks for the field to be brought back into
                // view.
                OutlinedTextField(
                    value = otherReason.value,
                    onValueChange = {
                        otherReason.value = it
                        scope.launch { bringIntoViewRequester.bringIntoView() }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .bringIntoViewRequester(bringIntoViewRequester)
                        .focusRequester(focusRequester)
                )
            }
            Spacer(modifier = Modifier.height(30.dp))
        }
        // Continue is enabled by any selected option other than id 8, or by id 8 with non-empty
        // text; id 8 alone with an empty field keeps it disabled.
        val isContinueEnabled = options.any { it.isSelected && it.id != 8 } ||
                (isOtherSelected && otherReason.value.length > 0)
        PrimaryButton(
            Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp),
            isContinueEnabled,
            stringResource(2132017856)
        ) {
            // The typed text is sent as it stands, together with every selected option, id 8
            // included.
            profileViewModel?.sendCancellationReasons(options.filter { it.isSelected }, otherReason.value)
            onContinue()
        }
        // Reserves the navigation bar's height so the button stays above it.
        Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}

/**
 * Reads the reader to its end in 8192-char chunks and returns the text; an empty source gives an
 * empty string. The reader is left open for the caller to close.
 */
fun readFully(reader: Reader): String {
    val writer = StringWriter()
    val buffer = CharArray(8192)
    var read = reader.read(buffer)
    while (read >= 0) {
        writer.write(buffer, 0, read)
        read = reader.read(buffer)
    }
    return writer.toString()
}

/**
 * Picks the streak notice from the view model's LiveData: the perfect-day one when
 * showPerfectDayBanner is true, the logged-days one when false, and an empty Column when it is
 * null, the data is null, or the notification is not visible. A null planViewModel throws at once.
 */
@Composable
fun StreakNotificationBanner(composeParams: ComposeParams) {
    val planViewModel = composeParams.planViewModel!!
    val streakData = planViewModel.streakNotificationData.observeAsState()
    Box(modifier = Modifier.wrapContentHeight().fillMaxWidth(1f)) {
        if (streakData.value?.isNotificationStreakVisible == true) {
            when (streakData.value?.showPerfectDayBanner) {
                true -> PerfectDayStreakNotification(
                    composeParams,
                    streakData.value!!.oldLoggedDaysStreak,
                    streakData.value!!.perfectDaysStreak
                )
                false -> LoggedDaysStreakNotification(
                    composeParams,
                    streakData.value!!.oldLoggedDaysStreak,
                    streakData.value!!.newLoggedDaysStreak
                )
                else -> Column {}
            }
        } else {
            Column {}
        }
    }
}

/**
 * Quotes with backticks unless the name is non-empty, uses only letters, digits and '_', starts
 * like a Java identifier, and is not in KeywordStringsGenerated.KEYWORDS. For example, "foo" stays as is, while "my name"
 * and "1abc" are quoted.
 */
fun renderName(name: Name): String {
    val asString = name.asString()
    if (asString !in KeywordStringsGenerated.KEYWORDS &&
        asString.all { Character.isLetterOrDigit(it) || it == '_' } &&
        asString.length != 0 &&
        Character.isJavaIdentifierStart(asString.codePointAt(0))
    ) {
        return name.asString()
    }
    return "`" + name.asString() + "`"
}

/**
 * Chooses between a member's profile and the owner's. Member mode is fixed at first composition by
 * a non-empty "ARGS_MEMBER_ID" argument; the member's photo URL comes from the activity intent's
 * "memberURLPhoto" extra, defaulting to empty.
 */
@Composable
fun PublicProfileScreen(params: ComposeParams, profileViewModel: ProfileViewModel) {
    val memberPhotoUrl = remember {
        mutableStateOf(params.fragment!!.requireActivity().intent.extras?.getString("memberURLPhoto") ?: "")
    }
    val isMemberProfile = remember {
        mutableStateOf((params.fragment!!.arguments?.getString("ARGS_MEMBER_ID") ?: "").length > 0)
    }
    if (isMemberProfile.value) {
        println("ola")
        val profileData = profileViewModel.profileData.observeAsState()
        // On every composition the member photo URL is written into the loaded user's pictureURL
        // and passed to setPictureUrl.
        profileData.value?.user?.pictureURL = memberPhotoUrl.value
        profileViewModel.setPictureUrl(memberPhotoUrl.value)
        ProfileContent(params, profileData.value?.user, profileData.value, profileViewModel, true)
    } else {
        val menuSharedViewModel = params.menuSharedViewModel!!
        // The owner's user comes from the shared menu view model, while the stats come from
        // profileViewModel.
        val user = menuSharedViewModel.user.observeAsState()
        val profileData = profileViewModel.profileData.observeAsState()
        ProfileContent(params, user.value, profileData.value, profileViewModel)
    }
    if (!isMemberProfile.value) {
        // "openView" works as a one-shot request: it is reset to "" before acting, so a
        // recomposition does not navigate again. Only "publicProfileEdit" triggers navigation,
        // with slide animations.
        val openView = lazy { params.fragment?.arguments?.getString("openView") ?: "" }.value
        if (openView != "") {
            params.fragment!!.arguments?.putString("openView", "")
            val defaultTab = MainTab.PLAN_TAB
            if (openView == "publicProfileEdit") {
                getNavController(params).l(
                    2131362043,
                    Bundle(),
                    androidx.navigation.NavOptions(false, false, -1, false, false, com.dalrivo.technologies.Draleto.R.anim.slide_in_right, com.dalrivo.technologies.Draleto.R.anim.slide_out_left, com.dalrivo.technologies.Draleto.R.anim.slide_in_left, com.dalrivo.technologies.Draleto.R.anim.slide_out_right)
                )
            }
        }
    }
}

/**
 * Renders each segment through renderName and joins them with dots, so ["kotlin", "my name"]
 * becomes kotlin.`my name`; an empty list gives an empty string.
 */
fun renderFqName(names: List<Name>): String {
    val builder = StringBuilder()
    for (name in names) {
        if (builder.length > 0) {
            builder.append(".")
        }
        builder.append(renderName(name))
    }
    return builder.toString()
}

@Composable
fun MeasuredContentLayout(modifier: Modifier, content: @Composable () -> Unit) {
    // The measure policy is taken once and reused, so Layout receives the same policy object on
    // every recomposition.
    val measurePolicy = remember { M0.b0_2.a }
    Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
}

/**
 * Returns the same instance when both the current and the new annotations are empty; otherwise it
 * swaps only the annotation part of the attributes on the unwrapped type.
 */
fun replaceAnnotations(type: w_2, newAnnotations: Annotations): w_2 {
    if (type.getAnnotations().isEmpty() && newAnnotations.isEmpty()) {
        return type
    }
    return type.unwrap().replaceAttributes(TypeAttributesKt.replaceAnnotations(type.attributes, newAnnotations))
}

/**
 * Animated notice for a logged-days streak. A flame animation and a counter showing
 * oldLoggedDaysStreak sit at the top, and a banner with a random message for newLoggedDaysStreak
 * grows from flame size, stays, then hides. A tap hides it at once, and dragging it up by more
 * than half its height dismisses it.
 */
@Composable
fun LoggedDaysStreakNotification(composeParams: ComposeParams, oldLoggedDaysStreak: Int, newLoggedDaysStreak: Int) {
    val configuration = LocalConfiguration.current
    val isBannerVisible = remember { mutableStateOf(false) }
    val compositionResult = rememberLottieComposition(LottieCompositionSpec.RawRes(2131951656))
    val progress = animateLottieCompositionAsState(
        compositionResult.value,
        isPlaying = isBannerVisible.value,
        iterations = Int.MAX_VALUE
    )
    // Sizes are in dp: the banner widens from 75 to the screen width minus 20 and its height goes
    // from 75 to 55, while the flame shrinks from 1.15 x 75 = 86.25 to 75 and its offset moves
    // from -15 to -5.
    val flameStartSize = 75f
    val bannerMaxWidth = configuration.screenWidthDp.toFloat() - 20
    val minCounterSize = 10f
    val topSpacing = 5f
    val bannerHeight = 55f
    val flameEndSize = 1.15f * flameStartSize
    val flameStartOffsetY = -15f
    val flameEndOffsetY = -5f
    val bannerWidth = remember { Animatable(flameStartSize.dp, Dp.VectorConverter) }
    val bannerHeightAnim = remember { Animatable(flameStartSize.dp, Dp.VectorConverter) }
    val counterSize = remember { Animatable(flameStartSize.dp, Dp.VectorConverter) }
    val flameSize = remember { Animatable(flameEndSize.dp, Dp.VectorConverter) }
    val flameOffsetY = remember { Animatable(flameStartOffsetY.dp, Dp.VectorConverter) }
    val isExpanded = remember { mutableStateOf(false) }
    val textScale = remember { Animatable(1.2f) }
    val isTextVisible = remember { mutableStateOf(false) }
    val textAlpha = remember { Animatable(0f) }
    val flameOffset = remember { mutableStateOf(Offset(0f, 0f)) }
    val flameTargetOffset = remember { mutableStateOf(Offset(0f, 0f)) }
    Log.d("flameOffsetScreen", flameOffset.value.toString())
    val flameScale = remember { Animatable(1f) }
    val isDismissing = remember { mutableStateOf(false) }
    val wasDismissed = remember { mutableStateOf(false) }
    Log.d("NotiStreak2", "streaks $oldLoggedDaysStreak")
    val dragOffset = remember { Animatable(0f) }
    val scope = rememberCoroutineScope()
    // random picks a template on every composition, but streakMessage is remembered, so only the
    // first pick is ever shown.
    val templates = stringArrayResource(2130903041)
    val template = templates.random()
    val streakMessage = remember { mutableStateOf(String.format(template, newLoggedDaysStreak)) }
    val streakNumber = newLoggedDaysStreak.toString()
    val daysLabel = stringResource(2132018136).lowercase(Locale.ROOT)
    val streakWithLabel = "$newLoggedDaysStreak $daysLabel"
    // indexOf finds the first occurrence or returns -1; each end value is used only in the branch
    // whose start was found.
    val numberStart = streakMessage.value.indexOf(streakNumber)
    val labelStart = streakMessage.value.indexOf(streakWithLabel)
    val numberEnd = streakNumber.length + numberStart
    val labelEnd = streakWithLabel.length + labelStart
    val highlightColor = colorResource(2131099794)
    val isFirstComposition = remember { mutableStateOf(true) }
    // Highlights "N days" when the message contains it, else only the number N, else nothing. With
    // N = 5, a label "days" and a message "Now 5 days in a row", the span covers "5 days".
    // Remembered once, so later input changes do not rebuild it.
    val highlightedMessage = remember {
        buildAnnotatedString {
            if (labelStart != -1) {
                append(streakMessage.value.substring(0, labelStart))
                withStyle(SpanStyle(color = highlightColor)) {
                    append(streakWithLabel)
                }
                append(streakMessage.value.substring(labelEnd))
            } else if (numberStart != -1) {
                append(streakMessage.value.substring(0, numberStart))
                withStyle(SpanStyle(color = highlightColor)) {
                    append(streakNumber)
                }
                append(streakMessage.value.substring(numberEnd))
            } else {
                append(streakMessage.value)
            }
        }
    }
    // Runs the entrance only while isFirstComposition is true, clearing it first so a restart of
    // the effect does not replay it. Each animateTo suspends until done, so the steps run in
    // order: wait 500 ms, show, widen, shorten, expand, shrink the flame, reveal and fade in the
    // text, shrink the counter, then wait 3000 ms and hide unless a tap is dismissing.
    LaunchedEffect(isBannerVisible.value, isFirstComposition.value) {
        if (isFirstComposition.value) {
            isFirstComposition.value = false
            delay(500)
            isBannerVisible.value = true
            bannerWidth.animateTo(bannerMaxWidth.dp)
            bannerHeightAnim.animateTo(bannerHeight.dp)
            isExpanded.value = true
            flameSize.animateTo(flameStartSize.dp)
            flameOffsetY.animateTo(flameEndOffsetY.dp)
            isTextVisible.value = true
            textScale.animateTo(1f)
            textAlpha.animateTo(1f)
            counterSize.animateTo(minCounterSize.dp)
            flameScale.animateTo(1f)
            // Copies the recorded root position of the placeholder box so the flame outside the
            // banner is drawn there once the banner hides.
            flameOffset.value = flameTargetOffset.value
            delay(3000)
            if (!isDismissing.value) {
                isBannerVisible.value = false
            }
            composeParams.planViewModel?.let { Log.d("NotiStreak2", "streaks $oldLoggedDaysStreak") }
        }
    }
    // counterBoxSize never drops below 10, so the banner's height is the larger of that floor and
    // the animated height.
    val counterBoxSize = max(minCounterSize, counterSize.value.value)
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.align(Alignment.TopCenter).fillMaxWidth(1f)) {
            Spacer(modifier = Modifier.height(topSpacing.dp))
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                Row(
                    modifier = Modifier.height(40.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Empty 18x25 box whose root position is recorded on each layout as the
                    // flame's target.
                    Box(
                        modifier = Modifier
                            .width(18.dp)
                            .height(25.dp)
                            .onGloballyPositioned { flameTargetOffset.value = it.positionInRoot() }
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = oldLoggedDaysStreak.toString(),
                        style = TextStyle(
                            color = Color(o1.q_2.j.toULong()),
                            fontSize = 16.sp,
                            fontFamily = fontFamilyOf(Font(2131296286))
                        )
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
                Spacer(modifier = Modifier.width(4.dp))
                Box(modifier = Modifier.size(40.dp).padding(horizontal = 4.dp))
                Spacer(modifier = Modifier.width(minCounterSize.dp))
            }
            Spacer(modifier = Modifier.height(2.dp))
        }
        // The free-standing flame is drawn only while the banner is hidden, at flameOffset plus
        // the vertical offset converted to pixels.
        if (!isBannerVisible.value) {
            LottieAnimation(
                composition = compositionResult.value,
                progress = { progress.progress },
                modifier = Modifier
                    .wrapContentWidth()
                    .size(flameSize.value)
                    .offset {
                        IntOffset(
                            flameOffset.value.x.roundToInt(),
                            (flameOffset.value.y + flameOffsetY.value.toPx()).roundToInt()
                        )
                    }
                    .scale(flameScale.value, flameScale.value)
            )
        }
        // Subtracting half the animated height keeps the banner's centre 120dp from the top:
        // height 75 gives a top of 82.5, height 55 gives 92.5.
        val bannerTop = 120 - bannerHeightAnim.value.value / 2
        AnimatedVisibility(
            visible = isBannerVisible.value,
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.TopCenter)
                .offset(y = (dragOffset.value + bannerTop).dp)
                .pointerInput(Unit) {
                    // A tap sets isDismissing, so the timed hide is skipped, and hides the banner.
                    detectTapGestures {
                        isDismissing.value = true
                        isFirstComposition.value = false
                        isBannerVisible.value = false
                    }
                }
                .pointerInput(Unit) {
                    // Dragging moves the banner by the accumulated offset. On release it hides
                    // when dragged up more than half its height, for example beyond -27.5 at 55dp,
                    // and the offset always animates back to 0.
                    detectVerticalDragGestures(
                        onDragEnd = {
                            scope.launch {
                                if (dragOffset.value < -bannerHeightAnim.value.value / 2) {
                                    isBannerVisible.value = false
                                }
                                dragOffset.animateTo(0f)
                            }
                        }
                    ) { _, dragAmount ->
                        scope.launch { dragOffset.snapTo(dragOffset.value + dragAmount) }
                    }
                },
            enter = fadeIn() + slideInVertically(),
            exit = fadeOut() + slideOutVertically()
        ) {
            Box(
                modifier = Modifier
                    .width(bannerWidth.value)
                    .height(max(counterBoxSize, bannerHeightAnim.value.value).dp)
            ) {
                if (isTextVisible.value) {
                    Text(
                        text = highlightedMessage,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .scale(textScale.value)
                            .alpha(textAlpha.value),
                        fontSize = 16.sp
                    )
                }
                if (isExpanded.value) {
                    LottieAnimation(
                        composition = compositionResult.value,
                        progress = { progress.progress },
                        modifier = Modifier.size(flameSize.value).offset(y = flameOffsetY.value)
                    )
                }
            }
        }
    }
    // After each successful composition, sets wasDismissed once the banner is hidden while a tap
    // dismissal is in progress.
    SideEffect {
        if (!isBannerVisible.value && isDismissing.value) {
            wasDismissed.value = true
        }
    }
}

/**
 * Replaces every type argument with a star projection of its parameter, so List<String> becomes
 * List<*>. A flexible type has both bounds handled separately and recombined; a type whose
 * constructor has no parameters or no declaration descriptor is kept, and the result inherits
 * enhancement from the input.
 */
fun replaceArgumentsWithStarProjections(type: w_2): UnwrappedType {
    val unwrapped = type.unwrap()
    val result: UnwrappedType = when (unwrapped) {
        is FlexibleType -> {
            var lower = unwrapped.lowerBound
            if (lower.constructor.getParameters().isNotEmpty() && lower.constructor.declarationDescriptor != null) {
                val arguments = lower.constructor.getParameters().map { StarProjectionImpl(it as Q_2) }
                lower = TypeSubstitutionKt.replace(lower, arguments, lower.attributes)
            }
            var upper = unwrapped.upperBound
            if (upper.constructor.getParameters().isNotEmpty() && upper.constructor.declarationDescriptor != null) {
                val arguments = upper.constructor.getParameters().map { StarProjectionImpl(it as Q_2) }
                upper = TypeSubstitutionKt.replace(upper, arguments, upper.attributes)
            }
            KotlinTypeFactory.flexibleType(lower, upper)
        }
        is SimpleType -> {
            var simple: UnwrappedType = unwrapped
            if (simple.constructor.getParameters().isNotEmpty() && simple.constructor.declarationDescriptor != null) {
                val arguments = simple.constructor.getParameters().map { StarProjectionImpl(it as Q_2) }
                simple = TypeSubstitutionKt.replace(unwrapped, arguments, unwrapped.attributes)
            }
            simple
        }
        else -> throw I5.c_2()
    }
    return TypeWithEnhancementKt.inheritEnhancement(result, unwrapped)
}

/**
 * Same flow, sizes and timings as LoggedDaysStreakNotification, with its own animation and message
 * resources; the message and highlight use perfectDaysStreak while the top counter still shows
 * oldLoggedDaysStreak.
 */
@Composable
fun PerfectDayStreakNotification(composeParams: ComposeParams, oldLoggedDaysStreak: Int, perfectDaysStreak: Int) {
    val configuration = LocalConfiguration.current
    val isBannerVisible = remember { mutableStateOf(false) }
    val compositionResult = rememberLottieComposition(LottieCompositionSpec.RawRes(2131951658))
    val progress = animateLottieCompositionAsState(
        compositionResult.value,
        isPlaying = isBannerVisible.value,
        iterations = Int.MAX_VALUE
    )
    val flameStartSize = 75f
    val bannerMaxWidth = configuration.screenWidthDp.toFloat() - 20
    val minCounterSize = 10f
    val topSpacing = 5f
    val bannerHeight = 55f
    val flameEndSize = 1.15f * flameStartSize
    val flameStartOffsetY = -15f
    val flameEndOffsetY = -5f
    val bannerWidth = remember { Animatable(flameStartSize.dp, Dp.VectorConverter) }
    val bannerHeightAnim = remember { Animatable(flameStartSize.dp, Dp.VectorConverter) }
    val counterSize = remember { Animatable(flameStartSize.dp, Dp.VectorConverter) }
    val flameSize = remember { Animatable(flameEndSize.dp, Dp.VectorConverter) }
    val flameOffsetY = remember { Animatable(flameStartOffsetY.dp, Dp.VectorConverter) }
    val isExpanded = remember { mutableStateOf(false) }
    val textScale = remember { Animatable(1.2f) }
    val isTextVisible = remember { mutableStateOf(false) }
    val textAlpha = remember { Animatable(0f) }
    val flameOffset = remember { mutableStateOf(Offset(0f, 0f)) }
    val flameTargetOffset = remember { mutableStateOf(Offset(0f, 0f)) }
    Log.d("flameOffsetScreen", flameOffset.value.toString())
    val flameScale = remember { Animatable(1f) }
    val isDismissing = remember { mutableStateOf(false) }
    val wasDismissed = remember { mutableStateOf(false) }
    Log.d("NotiStreak2", "streaks $oldLoggedDaysStreak")
    val dragOffset = remember { Animatable(0f) }
    val scope = rememberCoroutineScope()
    val templates = stringArrayResource(2130903042)
    val template = templates.random()
    // As in the logged-days notice, only the first randomly picked template is kept.
    val streakMessage = remember { mutableStateOf(String.format(template, perfectDaysStreak)) }
    val streakNumber = perfectDaysStreak.toString()
    val daysLabel = stringResource(2132018136).lowercase(Locale.ROOT)
    val streakWithLabel = "$perfectDaysStreak $daysLabel"
    val numberStart = streakMessage.value.indexOf(streakNumber)
    val labelStart = streakMessage.value.indexOf(streakWithLabel)
    val numberEnd = streakNumber.length + numberStart
    val labelEnd = streakWithLabel.length + labelStart
    val highlightColor = colorResource(2131099798)
    val isFirstComposition = remember { mutableStateOf(true) }
    val highlightedMessage = remember {
        buildAnnotatedString {
            if (labelStart != -1) {
                append(streakMessage.value.substring(0, labelStart))
                withStyle(SpanStyle(color = highlightColor)) {
                    append(streakWithLabel)
                }
                append(streakMessage.value.substring(labelEnd))
            } else if (numberStart != -1) {
                append(streakMessage.value.substring(0, numberStart))
                withStyle(SpanStyle(color = highlightColor)) {
                    append(streakNumber)
                }
                append(streakMessage.value.substring(numberEnd))
            } else {
                append(streakMessage.value)
            }
        }
    }
    // Entrance sequence identical to the logged-days notice and guarded by isFirstComposition the
    // same way.
    LaunchedEffect(isBannerVisible.value, isFirstComposition.value) {
        if (isFirstComposition.value) {
            isFirstComposition.value = false
            delay(500)
            isBannerVisible.value = true
            bannerWidth.animateTo(bannerMaxWidth.dp)
            bannerHeightAnim.animateTo(bannerHeight.dp)
            isExpanded.value = true
            flameSize.animateTo(flameStartSize.dp)
            flameOffsetY.animateTo(flameEndOffsetY.dp)
            isTextVisible.value = true
            textScale.animateTo(1f)
            textAlpha.animateTo(1f)
            counterSize.animateTo(minCounterSize.dp)
            flameScale.animateTo(1f)
            flameOffset.value = flameTargetOffset.value
            delay(3000)
            if (!isDismissing.value) {
                isBannerVisible.value = false
            }
            composeParams.planViewModel?.let { Log.d("NotiStreak2", "streaks $oldLoggedDaysStreak") }
        }
    }
    val counterBoxSize = max(minCounterSize, counterSize.value.value)
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.align(Alignment.TopCenter).fillMaxWidth(1f)) {
            Spacer(modifier = Modifier.height(topSpacing.dp))
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                Row(
                    modifier = Modifier.height(40.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .width(18.dp)
                            .height(25.dp)
                            .onGloballyPositioned { flameTargetOffset.value = it.positionInRoot() }
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = oldLoggedDaysStreak.toString(),
                        style = TextStyle(
                            color = Color(o1.q_2.j.toULong()),
                            fontSize = 16.sp,
                            fontFamily = fontFamilyOf(Font(2131296286))
                        )
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
                Spacer(modifier = Modifier.width(4.dp))
                Box(modifier = Modifier.size(40.dp).padding(horizontal = 4.dp))
                Spacer(modifier = Modifier.width(minCounterSize.dp))
            }
            Spacer(modifier = Modifier.height(2.dp))
        }
        if (!isBannerVisible.value) {
            LottieAnimation(
                composition = compositionResult.value,
                progress = { progress.progress },
                modifier = Modifier
                    .wrapContentWidth()
                    .size(flameSize.value)
                    .offset {
                        IntOffset(
                            flameOffset.value.x.roundToInt(),
                            (flameOffset.value.y + flameOffsetY.value.toPx()).roundToInt()
                        )
                    }
                    .scale(flameScale.value, flameScale.value)
            )
        }
        // Keeps the banner's centre 120dp from the top, as in the logged-days notice.
        val bannerTop = 120 - bannerHeightAnim.value.value / 2
        AnimatedVisibility(
            visible = isBannerVisible.value,
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.TopCenter)
                .offset(y = (dragOffset.value + bannerTop).dp)
                .pointerInput(Unit) {
                    detectTapGestures {
                        isDismissing.value = true
                        isFirstComposition.value = false
                        isBannerVisible.value = false
                    }
                }
                .pointerInput(Unit) {
                    // Dragging up past half the banner's height dismisses it; the offset returns
                    // to 0 either way.
                    detectVerticalDragGestures(
                        onDragEnd = {
                            scope.launch {
                                if (dragOffset.value < -bannerHeightAnim.value.value / 2) {
                                    isBannerVisible.value = false
                                }
                                dragOffset.animateTo(0f)
                            }
                        }
                    ) { _, dragAmount ->
                        scope.launch { dragOffset.snapTo(dragOffset.value + dragAmount) }
                    }
                },
            enter = fadeIn() + slideInVertically(),
            exit = fadeOut() + slideOutVertically()
        ) {
            Box(
                modifier = Modifier
                    .width(bannerWidth.value)
                    .height(max(counterBoxSize, bannerHeightAnim.value.value).dp)
            ) {
                if (isTextVisible.value) {
                    Text(
                        text = highlightedMessage,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .scale(textScale.value)
                            .alpha(textAlpha.value),
                        fontSize = 16.sp
                    )
                }
                if (isExpanded.value) {
                    LottieAnimation(
                        composition = compositionResult.value,
                        progress = { progress.progress },
                        modifier = Modifier.size(flameSize.value).offset(y = flameOffsetY.value)
                    )
                }
            }
        }
    }
    SideEffect {
        if (!isBannerVisible.value && isDismissing.value) {
            wasDismissed.value = true
        }
    }
}

/**
 * Folds a flexible type's two renderings into one when, with prefixes stripped, they are equal or
 * differ only in nullability. For lower "MutableList<Foo>" with prefix "Mutable", upper
 * "List<Foo?>" with prefix "" and folded prefix "(Mutable)", the remainders differ only by "?",
 * giving "(Mutable)List<Foo>!". Returns null when a prefix is missing or the remainders differ
 * otherwise.
 */
fun foldFlexibleRendering(
    lowerRendered: String,
    lowerPrefix: String,
    upperRendered: String,
    upperPrefix: String,
    foldedPrefix: String
): String? {
    if (lowerRendered.startsWith(lowerPrefix) && upperRendered.startsWith(upperPrefix)) {
        val lowerWithoutPrefix = lowerRendered.substring(lowerPrefix.length)
        val upperWithoutPrefix = upperRendered.substring(upperPrefix.length)
        val flexibleCollectionName = foldedPrefix + lowerWithoutPrefix
        if (lowerWithoutPrefix == upperWithoutPrefix) {
            return flexibleCollectionName
        }
        if (differsOnlyInNullability(lowerWithoutPrefix, upperWithoutPrefix)) {
            return "$flexibleCollectionName!"
        }
    }
    return null
}

/**
 * Element index check: 0 <= index < size. A negative index is reported before size is examined; a
 * non-negative index with a negative size throws IllegalArgumentException instead. Index 5 with
 * size 5 takes the less-than-size message.
 */
fun checkIndex(index: Int, size: Int) {
    if (index >= 0 && index < size) {
        return
    }
    val message: String
    if (index >= 0) {
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        message = jb.b_2.q("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        message = jb.b_2.q("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

/**
 * The anonymous TypeToken subclass captures ArrayList<Any> as the declared type passed to Gson's
 * toJson.
 */
fun serializeRepetitiveMealUserList(list: ArrayList<*>): String {
    val type = object : TypeToken<ArrayList<Any>>() {}.type
    return Gson().toJson(list, type)
}

fun asTypeProjection(type: w_2): F_2 {
    return F_2(type)
}

/**
 * Sets accessibility collection-item info for a node whose parent carries O1.t_2.e. It returns
 * early when there is no parent, when the parent's CollectionInfo has a negative row or column
 * count, or when the node lacks O1.t_2.H; siblings holding O1.t_2.H form the collection.
 */
fun setCollectionItemInfo(info: AccessibilityNodeInfoCompat, node: SemanticsNode) {
    val ownValue = node.config.getOrNull(O1.t_2.g)
    if (ownValue != null) {
        throw ClassCastException()
    }
    val parent = node.parent ?: return
    if (parent.config.getOrNull(O1.t_2.e) == null) {
        return
    }
    val collectionInfo = parent.config.getOrNull(O1.t_2.f) as CollectionInfo?
    if (collectionInfo != null && (collectionInfo.rowCount < 0 || collectionInfo.columnCount < 0)) {
        return
    }
    if (!node.config.contains(O1.t_2.H)) {
        return
    }
    val selectableChildren = ArrayList<SemanticsNode>()
    val children = parent.replacedChildren
    // index counts the selectable siblings whose place order is lower than this node's, giving its
    // position among them.
    var index = 0
    for (i in 0 until children.size) {
        val child = children[i] as SemanticsNode
        if (child.config.contains(O1.t_2.H)) {
            selectableChildren.add(child)
            if (child.layoutNode.placeOrder < node.layoutNode.placeOrder) {
                index++
            }
        }
    }
    if (selectableChildren.isNotEmpty()) {
        // The siblings' arrangement decides the axis: horizontal puts the position in the column
        // index with row 0, vertical in the row index with column 0. Three siblings side by side
        // with the node placed second give row 0, column 1.
        val isHorizontal = isLaidOutHorizontally(selectableChildren)
        val rowIndex = if (isHorizontal) 0 else index
        val columnIndex = if (isHorizontal) index else 0
        // A missing O1.t_2.H value counts as not selected.
        val selected = node.config.getOrNull(O1.t_2.H) ?: false
        info.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(rowIndex, 1, columnIndex, 1, false, selected as Boolean))
    }
}

/**
 * Same rules and order as badPositionIndex, with the text built by jb.b_2.N.
 */
fun badPositionIndexMsg(index: Int, size: Int, desc: String): String {
    if (index < 0) {
        return jb.b_2.N("%s (%s) must not be negative", desc, index)
    }
    if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    }
    return jb.b_2.N("%s (%s) must not be greater than size (%s)", desc, index, size)
}

/**
 * True only for a non-null intent whose action is not the direct-boot action and whose extras hold
 * "google.c.a.e" equal to "1"; missing extras give false.
 */
fun shouldLogEvents(intent: Intent?): Boolean {
    if (intent != null && "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" != intent.action) {
        val extras = intent.extras ?: return false
        return "1" == extras.getString("google.c.a.e")
    }
    return false
}

/**
 * Builds the request for a ranged URI under baseUrl with an empty header map. The cache key is
 * representation.b() or, when that is null, rangedUri.c resolved against the first entry of
 * representation.e, which must then be non-empty.
 */
fun buildDataSpec(representation: S8.m_2, baseUrl: String, rangedUri: S8.j_2, flags: Int): l9.p_2 {
    val headers = Collections.emptyMap<String, String>()
    val uri = m9.a_2.H(baseUrl, rangedUri.c)
    val cacheKey = representation.b()
        ?: m9.a_2.H((representation.e[0] as S8.b_2).a, rangedUri.c).toString()
    m9.a_2.m(uri, "The uri must be set.")
    return l9.p_2(uri, 1, null, headers, rangedUri.a, rangedUri.b, cacheKey, flags)
}

/**
 * Copies into a new ArrayList, so later changes to the source list do not show in the result.
 */
fun toArrayList(list: List<*>): ArrayList<*> {
    return ArrayList(list)
}

/**
 * Same checks and branch order as checkRangeFormatted, with messages from badPositionIndex; start
 * -1 picks the start-index message even when end is also out of range.
 */
fun checkRange(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        val badIndex: String?
        if (start < 0 || start > size) {
            badIndex = badPositionIndex(start, size, "start index")
        } else if (end < 0 || end > size) {
            badIndex = badPositionIndex(end, size, "end index")
        } else {
            badIndex = jb.b_2.q("end index (%s) must not be less than start index (%s)", end, start)
        }
        throw IndexOutOfBoundsException(badIndex)
    }
}

/**
 * Copies list into an observable SnapshotStateList so Compose sees later additions and removals;
 * the source list stays separate.
 */
fun <T> toSnapshotStateList(list: List<T>): SnapshotStateList<T> {
    val stateList = SnapshotStateList<T>()
    stateList.addAll(list)
    return stateList
}

/**
 * Decides whether nodes run along a row. Fewer than two nodes count as horizontal; otherwise the
 * absolute centre distances between consecutive nodes are summed per axis and the answer is true
 * when the vertical sum is smaller. Centres (0,0), (100,5), (200,0) give x 200 and y 10, so
 * horizontal; equal sums count as vertical.
 */
fun isLaidOutHorizontally(nodes: ArrayList<SemanticsNode>): Boolean {
    if (nodes.size < 2) {
        return true
    }
    // Sum the distances between neighbours on each axis
    val deltas = nodes.zipWithNext { previous, current ->
        val previousCenter = previous.boundsInRoot.center
        val currentCenter = current.boundsInRoot.center
        Offset(abs(previousCenter.x - currentCenter.x), abs(previousCenter.y - currentCenter.y))
    }
    val total = deltas.reduce { acc, offset -> acc + offset }
    return total.y < total.x
}

/**
 * True when removing every "?" from upper gives lower, when upper is lower followed by "?", or
 * when upper is "(lower)?". "List<Foo>" against "List<Foo?>" matches the first rule.
 */
fun differsOnlyInNullability(lower: String, upper: String): Boolean {
    return lower == upper.replace("?", "") ||
            upper.endsWith("?") && lower + "?" == upper ||
            "($lower)?" == upper
}

/**
 * Each argument check here throws IllegalArgumentException when expression is false and builds its
 * message only then; the parameter order differs between these helpers.
 */
fun checkArgumentLong(value: Long, message: String, expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException(jb.b_2.N(message, value))
    }
}

fun checkArgumentInt(message: String, value: Int, expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException(jb.b_2.N(message, value))
    }
}

/**
 * A null message gives an IllegalArgumentException with no message.
 */
fun checkArgumentWithMessage(message: String?, expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException(message)
    }
}

fun checkArgumentWithArg(message: String, expression: Boolean, arg1: Any?) {
    if (!expression) {
        throw IllegalArgumentException(jb.b_2.N(message, arg1))
    }
}

fun checkArgumentNoMessage(expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException()
    }
}

/**
 * Both arguments go to jb.b_2.N only on failure; arg1 must be Serializable.
 */
fun checkArgumentWithArgs(expression: Boolean, message: String, arg1: Serializable?, arg2: Any?) {
    if (!expression) {
        throw IllegalArgumentException(jb.b_2.N(message, arg1, arg2))
    }
}

/**
 * Same rules as checkIndex, with messages built by jb.b_2.N; index 0 with size 0 fails because the
 * range is empty.
 */
fun checkIndexFormatted(index: Int, size: Int) {
    if (index >= 0 && index < size) {
        return
    }
    val message: String
    if (index >= 0) {
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        message = jb.b_2.N("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        message = jb.b_2.N("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}
