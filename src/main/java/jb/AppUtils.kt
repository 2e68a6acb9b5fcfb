/*
 * Gathers image, formatting, color, audio-header, health-request and listener helpers, plus
 * Compose functions for a plan screen, a family-member sheet and dialogs. The image path runs
 * decodeBitmapWithExifRotation through calculateInSampleSize and rotateBitmap, with
 * compressToJpeg, saveBitmapAsPng or bitmapToBase64Jpeg for output. blendArgbColors depends on
 * linearizeSrgbChannel and encodeSrgbChannel being inverse curves. PlanScreenContent nests
 * DismissableNotice, StatsSection (which holds LoggedDaysStats and StreakDaysStats) and
 * MonthCalendar, all reading the plan view model from ComposeParams. Every composable starts by
 * casting composer to s_2, and most finish by storing a lambda holding their own arguments in the
 * d field of a non-null c.w() result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package jb

import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.foundation.text.detectDownAndDragGesturesWithObserver
import D0.A_2
import Eh.Q_2
import toolbar.NavigationIcon as TopBarIcon
import toolbar.ActionIcon as TopBarStyle
import Eh.e0_2
import Eh.f0_2
import Eh.g0_2
import Eh.h0_2
import Eh.k0_2
import Kh.m0_2
import Kh.n0_2
import M0.r0_2
import P0.I2_2
import P0.O3_2
import P0.d1_2
import P0.i2_2
import P0.l4_2
import R1.Y_2
import androidx.compose.runtime.State
import T0.s_2
import Vc.z0_2
import app.recipe.detail.ViewAction as L
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.util.Log
import android.view.Surface
import android.view.View
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import platform.AndroidCompositionLocals_androidKt
import androidx.health.platform.client.proto.F0_2
import androidx.health.connect.client.impl.converters.aggregate.toProto
import viewmodels.ViewModelKt
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRiaMember
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.PlanData
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.domain.FetchDailyRecordStreaksDataUseCase.StreaksDataResponse
import androidx.navigation.Navigator
import g5.X
import app.navigation.UiHelpers
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.time.LocalDate
import java.time.YearMonth
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger
import support.F_2
import app.pushnotification.sheet.HomeViewModel as ActivityViewModel
import androidx.compose.foundation.gestures.Orientation as Y0_2
import app.ui.compose4.HiddenDialogState
import app.ui.compose4.ShownDialogState
import m8.W_2
import priveria.coroutines.PriveRiaViewModel
import o1.I_2
import app.priveria.ui.c0_2
import p0.j0_2
import u0.H_2
import app.meals.ui.w_2
import app.animation3.A0_2
import app.animation3.B0_2
import app.animation3.D0_2
import app.animation3.E0_2
import app.animation3.O_2
import plandata.DateSelection as CalendarSelection
import plan.ui.models.DailyRecordPlanData
import kotlinx.coroutines.CoroutineScope as B_2
import app.dialogs2.NavigationHandler
import app.database.DialogViewModel
import T0.*
import androidx.compose.foundation.text.selection.containsInclusive
import androidx.compose.foundation.text.selection.visibleBounds
import androidx.compose.foundation.text.getLineHeight
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ChainedMemberScope
import scopes.c
import s0.t
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.SmartList
import R1.a
import A3.a
import A3.b
import A3.c
import A3.d
import p0.c
import u0.k
import androidx.compose.runtime.Composer
import com.facebook.appevents.internal.AppEventUtility
import androidx.compose.runtime.MutableIntState

/**
 * Decodes the whole image at full size through ImageDecoder, with no downsampling; a failed decode
 * propagates as an exception rather than a null result.
 */
public fun decodeBitmapFromUri(context: Context, uri: Uri): Bitmap {
    val source = ImageDecoder.createSource(context.contentResolver, uri)
    return ImageDecoder.decodeBitmap(source)
}

/**
 * Returns the full contents behind the URI. It returns null when the resolver gives no stream or
 * when opening or reading throws, and use closes the stream even when readBytes fails.
 */
public fun readUriBytes(context: Context, uri: Uri): ByteArray? {
    try {
        val inputStream: InputStream =
            context.contentResolver.openInputStream(uri)
                ?: return null
        return inputStream.buffered().use { stream ->
            stream.readBytes()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        println(e);
        return null
    }
}

/**
 * Encodes the bitmap as JPEG into an in-memory buffer and returns all the bytes; quality goes
 * straight to Bitmap.compress, whose accepted range is 0 to 100.
 */
public fun Bitmap.compressToJpeg(quality: Int): ByteArray {
    val byteArrayOutputStream = ByteArrayOutputStream()
    this.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)
    return byteArrayOutputStream.toByteArray()
}

// The size is packed as width in the high and height in the low 32 bits.
public val androidx.compose.foundation.pager.PagerLayoutInfo.mainAxisSize: Int
    get() = when (orientation) {
        // For a 1080 by 1920 viewport packed as 1080 shl 32 or 1920, a vertical pager gets 1920
        // and any other orientation gets 1080.
        Y0_2.Vertical -> (viewportSize.packedValue and 0xffffffffL).toInt()
        else -> (viewportSize.packedValue shr 32).toInt()
    }

/**
 * Looks in X.b first. On a miss it reads the Navigator.Name annotation, stores a non-empty value
 * in X.b so the next lookup returns at the first check, and throws IllegalArgumentException when
 * the annotation is absent or its value is empty.
 */
public val Class<*>.navigatorName: String
    get() {
        val name = X.b[this] as String?
        if (name != null) return name
        val annotation = this.getAnnotation(
            Navigator.Name::class.java
        )
        val value = annotation?.value
        if (value != null && value.isNotEmpty()) {
            X.b[this] = value
            return value
        }
        throw IllegalArgumentException("No @Navigator.Name annotation found for " + this.simpleName)
    }


/**
 * Combines two rotations in degrees into 0..359 for inputs in that range. Opposite facing
 * subtracts: source 90 and dest 270 give (90 - 270 + 360) % 360 = 180. Otherwise they add: 90 +
 * 270 gives 0. The + 360 keeps the subtraction from going negative before the modulo.
 */
public fun getRelativeImageRotation(
    destRotationDegrees: Int,
    sourceRotationDegrees: Int,
    isOppositeFacing: Boolean
): Int {
    val result: Int
    if (isOppositeFacing) {
        result = (sourceRotationDegrees - destRotationDegrees + 360) % 360
    } else {
        result = (sourceRotationDegrees + destRotationDegrees) % 360
    }
    // The diagnostic string is built and passed to y1.c_2.D only when y1.c_2.d0(2, ...) returns
    // true, so the concatenation costs nothing otherwise.
    if (y1.c_2.d0(2, "CameraOrientationUtil")) {
        y1.c_2.D(
            "CameraOrientationUtil",
            ("getRelativeImageRotation: destRotationDegrees=" + destRotationDegrees
                    + ", sourceRotationDegrees=" + sourceRotationDegrees
                    + ", isOppositeFacing=" + isOppositeFacing
                    + ", result=" + result)
        )
    }
    return result
}

public fun parseUri(urlString: String): Uri = android.net.Uri.parse(urlString)

/**
 * Reads the URI in three passes over three separately opened streams, because each BitmapFactory
 * or ExifInterface read consumes its stream. A bounds-only pass fills outWidth and outHeight, a
 * second pass decodes with the sample size from calculateInSampleSize, and a third reads the
 * orientation tag. A null stream or failed decode in the second or third pass throws through the
 * !! operators.
 */
fun decodeBitmapWithExifRotation(context: Context, uri: Uri): Bitmap {
    val options = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }
    val inputStream = context.contentResolver.openInputStream(uri)
    // With inJustDecodeBounds set, this call returns no bitmap and only fills the size fields of
    // options.
    BitmapFactory.decodeStream(inputStream, null, options)
    inputStream?.close()

    // Downsample if too large
    options.inSampleSize = calculateInSampleSize(options, 1024, 1024)
    // Clearing the flag turns the same options object, now carrying inSampleSize, into a real
    // decode; without this the next call would return no bitmap and the !! below would throw.
    options.inJustDecodeBounds = false

    val bmp = context.contentResolver.openInputStream(uri).use {
        BitmapFactory.decodeStream(it, null, options)
    }!!

    val exif = context.contentResolver.openInputStream(uri)!!.use {
        androidx.exifinterface.media.ExifInterface(it)
    }

    // EXIF orientation values 6, 3 and 8 stand for 90, 180 and 270 degrees
    return when (exif.getAttributeInt("Orientation", 1)) {
        // A missing tag reads as 1, and any value besides 6, 3 and 8 returns bmp as decoded. Each
        // rotating branch hands bmp to rotateBitmap, which recycles it, so only the returned
        // bitmap may be used afterwards.
        6 -> rotateBitmap(bmp, 90)
        3 -> rotateBitmap(bmp, 180)
        8 -> rotateBitmap(bmp, 270)
        else -> bmp
    }
}

/**
 * Throws through failAssertion only when expression is false. The message is formatted only on
 * that path, so a passing check costs just the vararg array.
 */
public fun checkArgument(
    expression: Boolean,
    errorMessageTemplate: String,
    vararg errorMessageArgs: Any
) {
    if (!expression) {
        failAssertion(errorMessageTemplate, *errorMessageArgs)
    }
}

/**
 * Same flow as checkArgument, triggered by a null reference. There is no contract, so callers get
 * no smart cast to non-null after this returns.
 */
public fun checkNotNull(
    reference: Any?,
    errorMessageTemplate: String,
    vararg errorMessageArgs: Any
) {
    if (reference == null) {
        failAssertion(errorMessageTemplate, *errorMessageArgs)
    }
}

/**
 * Starts the proxy notification initialization once, reading whether notification
 * delegation is enabled from the application's meta-data.
 */
fun initNotificationDelegation(ctx: Context) {
    // The early return depends only on proxy_notification_initialized in these preferences; this
    // function itself never writes that key.
    val prefs: SharedPreferences = UiHelpers.getFirebaseMessagingPrefs(ctx)
    if (prefs.getBoolean("proxy_notification_initialized", false)) {
        // don't need to initialize again
        return
    }
    // Delegation defaults to enabled. It stays enabled when the package manager is null, when the
    // meta-data bundle lacks the key, or when the lookup throws NameNotFoundException; only an
    // explicit false in the meta-data turns it off.
    var isProxyNotificationDelegationEnabled = true
    try {
        val applicationContext: Context = ctx.applicationContext
        val pm = applicationContext.packageManager
        if (pm != null) {
            val packageInfo: ApplicationInfo =
                pm.getApplicationInfo(applicationContext.packageName, PackageManager.GET_META_DATA)
            if (packageInfo != null
                && packageInfo.metaData != null
                && packageInfo.metaData.containsKey("firebase_messaging_notification_delegation_enabled")
            ) {
                isProxyNotificationDelegationEnabled =
                    packageInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
            }
        }
    } catch (e: PackageManager.NameNotFoundException) {
        // delegation stays enabled
    }

    // rc.o_2 receives the context, the completion source, the resolved flag and 0, and run()
    // executes it right away on the calling thread.
    val tcs: TaskCompletionSource<*> = TaskCompletionSource<Any?>()
    rc.o_2(ctx, tcs, isProxyNotificationDelegationEnabled, 0).run()
    tcs.getTask()
}

/**
 * Character.getType returns an Int while the category constants are Byte, hence each toInt(). The
 * seven categories are connector, dash, start, end, initial-quote, final-quote and other
 * punctuation. So '-' gives true, while '$', a currency symbol, gives false.
 */
public fun isPunctuationType(codePoint: Int): Boolean {
    val type = Character.getType(codePoint)
    return type == Character.CONNECTOR_PUNCTUATION.toInt()
            || type == Character.DASH_PUNCTUATION.toInt()
            || type == Character.END_PUNCTUATION.toInt()
            || type == Character.FINAL_QUOTE_PUNCTUATION.toInt()
            || type == Character.INITIAL_QUOTE_PUNCTUATION.toInt()
            || type == Character.OTHER_PUNCTUATION.toInt()
            || type == Character.START_PUNCTUATION.toInt()
}

/**
 * Returns false when the state or its layout coordinates are missing. Otherwise it tests the
 * handle position against the visible bounds inclusively, so a point exactly on an edge counts as
 * inside. includeExtraTouchArea goes to getHandlePosition unchanged.
 */
public fun M0.q0_2.isTouchInside(includeExtraTouchArea: Boolean): Boolean {
    val coordinates = this.state?.layoutCoordinates ?: return false
    val bounds = coordinates.visibleBounds()
    return bounds.containsInclusive(getHandlePosition(includeExtraTouchArea))
}

/**
 * Replaces each %s in the template with the next argument, in order, using Kotlin's nullable
 * toString so that a null template or argument becomes "null". Surplus placeholders stay literal:
 * ("%s of %s", 1) gives "1 of %s". Surplus arguments are appended: ("x=%s", 1, 2) gives "x=1 [2]".
 * The vararg array is overwritten with strings in place.
 */
fun lenientFormat(
    template: String?,
    vararg args: Any?
): String {
    val template = template.toString()
    for (i in args.indices) {
        val arg = args[i]
        @Suppress("UNCHECKED_CAST")
        (args as Array<Any?>)[i] = if (arg == null) {
            "null"
        } else {
            // A throwing toString does not abort formatting. The argument becomes a marker naming
            // its class, identity hash and the exception class, and the failure is logged at
            // WARNING.
            try {
                arg.toString()
            } catch (e: Exception) {
                val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for " + objectToString, e)
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }

    // start substituting the arguments into the '%s' placeholders
    val builder = StringBuilder(
        template.length + 16 * args.size
    )
    var templateStart = 0
    var i = 0
    while (i < args.size) {
        // The search starts just past the previous placeholder, so copied text is never searched
        // again, and a "%s" inside an argument is never substituted because arguments go only into
        // builder.
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(args[i++])
        templateStart = placeholderStart + 2
    }
    // Copies the tail after the last used placeholder once; when the template has no %s at all,
    // this copies the whole template.
    builder.append(template, templateStart, template.length)

    // if we run out of placeholders, append the extra args in square braces
    if (i < args.size) {
        builder.append(" [")
        builder.append(args[i++])
        while (i < args.size) {
            builder.append(", ")
            builder.append(args[i++])
        }
        builder.append(']')
    }
    return builder.toString()
}

/**
 * Uses the same split as mainAxisSize on the item's t value: a vertical grid reads the low 32 bits
 * and any other orientation reads the high 32 bits.
 */
public fun androidx.compose.foundation.lazy.grid.LazyGridItemInfo.mainAxisOffset(orientation: Y0_2): Int {
    return when (orientation) {
        Y0_2.Vertical -> (t and 0xffffffffL).toInt()
        else -> (t shr 32).toInt()
    }
}



/**
 * Rotates with filtering and returns a new bitmap sized to the rotated bounds, so 90 or 270 swaps
 * width and height. The source is recycled here, so callers must drop their reference to it.
 */
fun rotateBitmap(source: Bitmap, degrees: Int): Bitmap {
    val matrix = Matrix().apply {
        postRotate(degrees.toFloat())
    }
    val rotated = Bitmap.createBitmap(
        source, 0, 0, source.width, source.height, matrix, true
    )
    source.recycle()
    return rotated
}

/**
 * Completes the task with the result if the status is successful, else with an exception for the status.
 * @param status the Status to check.
 * @param result the result to return if the Status is successful.
 * @param source the TaskCompletionSource used to return the Task
 */
fun <TResult> setTaskResult(
    status: Status,
    result: TResult?,
    source: TaskCompletionSource<TResult>
) {
    // setResult and setException throw when the task is already complete; trySetTaskResult reports
    // that case as false instead.
    if (status.isSuccess) {
        source.setResult(result)
    } else {
        source.setException(com.google.android.gms.common.internal.J_2.l(status))
    }
}

/**
 * Skips chunks until the one with the given id and returns its header.
 */
@Throws(W_2::class)
fun skipToChunk(chunkId: Int, input: androidx.media3.extractor.ExtractorInput, scratch: androidx.media3.common.util.ParsableByteArray): C8.f_2 {
    // The first header is read before the loop, and every skip is followed by a fresh read. The
    // loop therefore stops on the first header whose a equals chunkId and returns that header.
    var chunkHeader = C8.f_2.b(input, scratch)
    while (chunkHeader.a != chunkId) {
        F_2.y("Ignoring unknown WAV chunk: ", 39, chunkHeader.a, "WavHeaderReader")
        // The skip covers chunkHeader.b plus 8 more bytes. The sum is computed as a Long because
        // input.skipFully takes an Int. A size of 2147483640 would give 2147483648, which is over
        // Int.MAX_VALUE, so it throws instead of wrapping.
        val bytesToSkip = chunkHeader.b + 8L
        if (bytesToSkip > 2147483647L) {
            throw W_2.c("Chunk is too large (~2GB+) to skip; id: " + chunkHeader.a)
        }
        // toInt is lossless because the check above caps bytesToSkip at Int.MAX_VALUE.
        input.skipFully(bytesToSkip.toInt())
        chunkHeader = C8.f_2.b(input, scratch)
    }
    return chunkHeader
}

/**
 * Keeps one listener per activity hash code in I7.e_2.g and creates it on first use. The f flag is
 * flipped with getAndSet(true), so repeated calls add the listener to the root view's
 * ViewTreeObserver at most once, and listener.a() runs right after that add. Each block runs only
 * when O7.a_2.b returns false, and caught throwables go to O7.a_2.a instead of propagating.
 */
public fun registerLayoutListener(activity: Activity) {
    val hash = activity.hashCode()
    var listeners: HashMap<Int, I7.e_2>? = null
    if (!O7.a_2.b(I7.e_2::class.java)) {
        try {
            listeners = I7.e_2.g
        } catch (e: Throwable) {
            O7.a_2.a(I7.e_2::class.java, e)
        }
    }
    var listener = listeners!![hash]
    if (listener == null) {
        listener = I7.e_2(activity)
        listeners[hash] = listener
    }
    if (!O7.a_2.b(I7.e_2::class.java)) {
        try {
            if (!O7.a_2.b(listener)) {
                try {
                    if (!listener.f.getAndSet(true)) {
                        // If the activity in listener.d or its root view is null, or the observer
                        // is not alive, nothing is added even though f is already true. A later
                        // call for the same activity then skips the add until
                        // unregisterLayoutListener clears the flag.
                        val rootView: View? = AppEventUtility.getRootView(listener.d.get() as Activity?)
                        if (rootView != null) {
                            val observer = rootView.viewTreeObserver
                            if (observer.isAlive) {
                                observer.addOnGlobalLayoutListener(listener)
                                listener.a()
                            }
                        }
                    }
                } catch (e: Throwable) {
                    O7.a_2.a(listener, e)
                }
            }
        } catch (e: Throwable) {
            O7.a_2.a(I7.e_2::class.java, e)
        }
    }
}

/**
 * Mirrors registerLayoutListener. It removes the activity's entry from I7.e_2.g, and only when the
 * removed listener's f flag was true, clears it and detaches the listener from a live
 * ViewTreeObserver. An activity that was never registered removes nothing.
 */
public fun unregisterLayoutListener(activity: Activity) {
    val hash = activity.hashCode()
    var listeners: HashMap<Int, I7.e_2>? = null
    if (!O7.a_2.b(I7.e_2::class.java)) {
        try {
            listeners = I7.e_2.g
        } catch (e: Throwable) {
            O7.a_2.a(I7.e_2::class.java, e)
        }
    }
    val listener = listeners!!.remove(hash)
    if (listener != null && !O7.a_2.b(I7.e_2::class.java)) {
        try {
            if (!O7.a_2.b(listener)) {
                try {
                    if (listener.f.getAndSet(false)) {
                        val rootView: View? = AppEventUtility.getRootView(listener.d.get() as Activity?)
                        if (rootView != null) {
                            val observer = rootView.viewTreeObserver
                            if (observer.isAlive) {
                                observer.removeOnGlobalLayoutListener(listener)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    O7.a_2.a(listener, e)
                }
            }
        } catch (e: Throwable) {
            O7.a_2.a(I7.e_2::class.java, e)
        }
    }
}

/**
 * Accepts only the four Surface constants. Any other value, including a raw degree count such as
 * 90, throws IllegalArgumentException.
 */
public fun surfaceRotationToDegrees(surfaceRotation: Int): Int {
    when (surfaceRotation) {
        Surface.ROTATION_0 -> return 0
        Surface.ROTATION_90 -> return 90
        Surface.ROTATION_180 -> return 180
        Surface.ROTATION_270 -> return 270
        else -> throw IllegalArgumentException("Unsupported surface rotation: $surfaceRotation")
    }
}

/**
 * Builds the grouped request message from four sources: the time range from b, data origins from
 * d, metrics from a, and the string form of c as the slicer. Each write to builder.e is preceded
 * by builder.d(), and builder.a() yields the finished message.
 */
public fun A3.a_2.toGroupedAggregateProto(): F0_2 {
    val builder = F0_2.u()
    val timeRange = G.n_2.c0(this.b)
    builder.d()
    F0_2.q(builder.e as F0_2, timeRange)
    val dataOrigins = toProtoDataOrigins(this.d)
    builder.d()
    F0_2.s(builder.e as F0_2, dataOrigins)
    // The unchecked cast lets each element of a be mapped with toProto; metrics keep their
    // iteration order.
    @Suppress("UNCHECKED_CAST")
    val metrics = (this.a as Iterable<androidx.health.connect.client.aggregate.AggregateMetric<*>>).map { it.toProto() }
    builder.d()
    F0_2.r(builder.e as F0_2, metrics)
    val slicer = this.c.toString()
    builder.d()
    F0_2.t(builder.e as F0_2, slicer)
    return builder.a() as F0_2
}

/**
 * Same sequence as toGroupedAggregateProto, except that data origins come from c and no slicer is
 * set.
 */
public fun A3.b_2.toAggregateProto(): F0_2 {
    val builder = F0_2.u()
    val timeRange = G.n_2.c0(this.b)
    builder.d()
    F0_2.q(builder.e as F0_2, timeRange)
    val dataOrigins = toProtoDataOrigins(this.c)
    builder.d()
    F0_2.s(builder.e as F0_2, dataOrigins)
    @Suppress("UNCHECKED_CAST")
    val metrics = (this.a as Iterable<androidx.health.connect.client.aggregate.AggregateMetric<*>>).map { it.toProto() }
    builder.d()
    F0_2.r(builder.e as F0_2, metrics)
    return builder.a() as F0_2
}

/**
 * Produces one origin message per DataOrigin, holding only its package name, in the set's
 * iteration order. The list is presized to the set size, and an empty set gives an empty list.
 */
public fun toProtoDataOrigins(dataOrigins: Set<androidx.health.connect.client.records.metadata.DataOrigin>): ArrayList<androidx.health.platform.client.proto.q_2> {
    return dataOrigins.mapTo(ArrayList(dataOrigins.size)) { origin ->
        val builder = androidx.health.platform.client.proto.q_2.t()
        val packageName = origin.packageName
        builder.d()
        androidx.health.platform.client.proto.q_2.q(
            builder.e as androidx.health.platform.client.proto.q_2,
            packageName
        )
        builder.a() as androidx.health.platform.client.proto.q_2
    }
}

/**
 * Like setTaskResult, but it returns whether this call completed the task: true when it did, false
 * when the task was already complete.
 */
fun <TResult> trySetTaskResult(
    status: Status,
    result: TResult?,
    source: TaskCompletionSource<TResult>
): Boolean {
    if (status.isSuccess) {
        return source.trySetResult(result)
    }
    return source.trySetException(com.google.android.gms.common.internal.J_2.l(status))
}

/**
 * Writes the bitmap as PNG, creating or truncating the file; PNG is lossless, so the quality of
 * 100 does not change the output. use closes the stream even when compress or flush throws, and a
 * failure to open the file propagates as IOException.
 */
@Throws(IOException::class)
public fun java.io.File.saveBitmapAsPng(bitmap: Bitmap): Unit {
    FileOutputStream(this).use { fos ->
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush()
    }
}

/**
 * Shows ActivityContent for the activity and the dialog model. The body is skipped through c.c0()
 * only when the low three defaults bits are all set, changed masked by 0x28b equals 130, and c.J()
 * is true. When defaults bit 2 is set, viewModel is replaced by null, and the lambda stored at the
 * end captures that null.
 */
fun PlanScreenWrapper(
    activity: Activity,
    viewModel: ActivityViewModel?,
    dialogViewModel: DialogViewModel?,
    composer: T0.n_2,
    changed: Int,
    defaults: Int
) {
    var viewModel = viewModel
    val c = composer as s_2
    c.k0(1254261333)
    if ((defaults and 7) == 7 && (changed and 0x28b) == 130 && c.J()) {
        c.c0()
    } else {
        if ((defaults and 2) != 0) {
            viewModel = null
        }
        ActivityContent(activity, dialogViewModel, c, 72)
    }
    // When c.w() returns a scope, its d field receives a d1_2 lambda capturing changed, defaults,
    // the activity and both models. The composables below end the same way with their own lambdas.
    val scope = c.w()
    if (scope != null) {
        scope.d = d1_2(changed, defaults, 4, activity, viewModel, dialogViewModel)
    }
}

/**
 * Observes dialogViewModel.dialogState, passing HiddenDialogState as the starting value, and draws
 * the dialog through Wl.e_2.f only while the observed value is a ShownDialogState. With a null
 * dialogViewModel no state is observed and the dialog is never drawn. The remembered scope and the
 * launcher are set up whether or not the dialog shows.
 */
fun ActivityContent(
    activity: Activity,
    dialogViewModel: DialogViewModel?,
    composer: T0.n_2,
    changed: Int
) {
    val c = composer as s_2
    c.k0(665344310)
    val dialogStateFlow = dialogViewModel?.dialogState
    // The group opened here is closed by the following c.r(false) on both branches, so the group
    // structure is the same for a null and a non-null model.
    c.i0(864108419)
    val dialogState: State<Any?>? = if (dialogStateFlow == null) {
        null
    } else {
        T0.t_2.o(dialogStateFlow, HiddenDialogState, null, c, 56, 2)
    }
    c.r(false)
    val context = c.k(AndroidCompositionLocals_androidKt.b) as Context
    // The scope is created only when c.U() yields Composer.Empty and is then passed to c.t0. The
    // same check-then-store pattern guards every remembered value in this file.
    var rememberedScope = c.U()
    if (rememberedScope === Composer.Empty) {
        rememberedScope = T0.t_2.r(c)
        c.t0(rememberedScope)
    }
    val coroutineScope = rememberedScope as B_2
    val launcher = app.activityresult.ComposeBridges.rememberLauncher(androidx.fragment.app.X(false), l0.w0_2(dialogViewModel, activity, 3), c, 8)
    if (dialogState?.value is ShownDialogState) {
        Wl.e_2.f(
            he.o_2(dialogViewModel, 6), null,
            b1.d_2.e(-950570648, A_2(dialogViewModel, dialogState, activity, context, launcher, 6), c), c,
            384, 2
        )
    }
    val scope = c.w()
    if (scope != null) {
        scope.d = le.a_2(activity, dialogViewModel, changed, 0)
    }
}

/**
 * Skips through c.c0() only when the flags masked by 0x5b equal 18 and c.J() is true; 18 is 2 +
 * 16, the lower choice for both onDismiss and onConfirm. Otherwise it stores a text state starting
 * at "" and passes it with both callbacks into the le.b_2 content lambda of O3_2.a.
 */
fun ButtonRow(changed: Int, composer: T0.n_2, onDismiss: ck.a_2, onConfirm: ck.k_2) {
    val c = composer as s_2
    c.k0(558136984)
    if ((((if (c.i(onDismiss)) 4 else 2) or changed or (if (c.i(onConfirm)) 32 else 16)) and 0x5b) == 18 && c.J()) {
        c.c0()
    } else {
        c.i0(1195296220)
        var remembered = c.U()
        if (remembered === Composer.Empty) {
            remembered = T0.t_2.B("")
            c.t0(remembered)
        }
        val textState = remembered as T0.b0_2
        c.r(false)
        O3_2.a(
            null, x0.f_2.b(30), md.c_2.o(c, 2131099716), 0L, 0.0f, 0.0f,
            b1.d_2.e(-2018616909, le.b_2(onConfirm, onDismiss, textState), c), c, 12582912, 121
        )
    }
    val scope = c.w()
    if (scope != null) {
        scope.d = Hf.g_2(onDismiss, onConfirm, changed, 2)
    }
}

/**
 * Converts an sRGB-encoded channel in 0..1 to linear light. Values up to 0.04045 divide by 12.92,
 * and higher values follow the 2.4 power curve, so 0.5 becomes about 0.214.
 */
public fun linearizeSrgbChannel(c: Float): Float {
    return if (c <= 0.04045f) c / 12.92f else
        Math.pow(((c + 0.055f) / 1.055f).toDouble(), 2.4f.toDouble())
            .toFloat()
}

/**
 * Inverts linearizeSrgbChannel. Values up to 0.0031308 are multiplied by 12.92; higher values are
 * raised to 1/2.4, scaled by 1.055 and shifted by -0.055, so about 0.214 maps back to about 0.5.
 */
public fun encodeSrgbChannel(c: Float): Float {
    return if (c <= 0.0031308f) c * 12.92f else
        (Math.pow(c.toDouble(), (1.0f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()
}

/**
 * Lays out a column with a top spacer, an avatar from member's photo, text formatted from a string
 * resource with the name, and two buttons. The first button calls onDelete through g0_2 with
 * memberOther, and the second calls onClick. The skip needs the flags masked by 0x16db to equal
 * 1170, which is 2 + 16 + 128 + 1024 (the lower choice for each of the four arguments), and c.J()
 * to be true.
 */
fun FamilyMemberCard(
    member: PriveRiaMember?,
    memberOther: PriveRiaMember?,
    onDelete: ck.k_2,
    onClick: ck.a_2,
    composer: T0.n_2,
    changed: Int
) {
    val c = composer as s_2
    c.k0(1306409783)
    val dirty = changed or (if (c.g(member)) 4 else 2) or (if (c.g(memberOther)) 32 else 16) or
            (if (c.i(onDelete)) 256 else 128) or (if (c.i(onClick)) 2048 else 1024)
    if ((dirty and 0x16db) == 1170 && c.J()) {
        c.c0()
    } else {
        val context = c.k(AndroidCompositionLocals_androidKt.b) as Context
        val horizontalAlignment = h1.c_2.q
        val companion = h1.o_2.d
        val columnPolicy = p0.r_2.a(p0.i_2.c, horizontalAlignment, c, 48)
        // The key hash, local map and materialized modifier are taken before c.m0(); c.S then
        // chooses between c.l(nodeFactory) and c.w0(). The key hash is written only when c.S is
        // true or the stored value differs. Every column, row and box in this file opens with this
        // same sequence and closes with c.r(true).
        val keyHash = c.T.hashCode()
        val localMap = c.m()
        val columnModifier = h1.a_2.c(c, companion)
        val nodeFactory = G1.j_2.b
        c.m0()
        if (c.S) {
            c.l(nodeFactory)
        } else {
            c.w0()
        }
        T0.t_2.G(c, G1.j_2.f, columnPolicy)
        T0.t_2.G(c, G1.j_2.e, localMap)
        val setKeyHash = G1.j_2.g
        if (c.S || c.U() != keyHash) {
            z0_2.n(keyHash, c, keyHash, setKeyHash)
        }
        T0.t_2.G(c, G1.j_2.d, columnModifier)
        units.UnitFactory.topInsetSpacer(null, c, 0, 1)
        p0.d_2.d(c, androidx.compose.foundation.layout.c_2.h(companion, 25f))

        // Avatar
        val request = w6.h_2(context)
        // A null member or photo URL leaves c null; the same drawable id goes to both h and e.
        request.c = member?.photoUrl
        request.h(2131232160)
        request.e(2131232160)
        request.f()
        request.c(true)
        val imageRequest = request.b()
        val avatarModifier = a.a_2.D(androidx.compose.foundation.layout.c_2.p(companion, 80f), x0.f_2.a)
        val contentScale = E1.j_2.a
        m6.n_2.b(
            imageRequest, "", avatarModifier, y1.c_2.i0(2131232163, c, 0), null, null, null, contentScale, c,
            4152, 64496
        )
        val spacing = 20f
        p0.d_2.d(c, androidx.compose.foundation.layout.c_2.h(companion, spacing))
        var name = member?.name ?: ""
        // Names longer than 16 characters keep their first 16 and gain "...". A 20-character name
        // becomes 19 characters.
        if (name.length > 16) {
            name = name.substring(0, 16) + "..."
        }
        val nameModifier = androidx.compose.foundation.layout.b_2.m(companion, spacing, 0.0f, 2)
        y0.Y_2.b(
            y7.c_2.M(2132018510, arrayOf<Any>(name), c), nameModifier,
            Y_2.a(
                c.k(l4_2.a) as Y_2, md.c_2.o(c, 2131099815), b4.b_2.T(20), null,
                gb.f_2.d(UiHelpers.font(2131296287)), 0L, null, 3, 0L, null, null, 16744412
            ), null, 0, false, 0, 0, null, null, c, 48, 1016
        )
        p0.d_2.d(c, androidx.compose.foundation.layout.c_2.h(companion, 34f))
        val confirmModifier = androidx.compose.foundation.layout.b_2.o(companion, spacing, 0.0f, spacing, 0.0f, 10)
        val confirmText = y7.c_2.N(c, 2132018511)
        val confirmColor = md.c_2.o(c, 2131101465)
        c.i0(-436843650)
        // The confirm lambda captures onDelete and memberOther. It is rebuilt when either one's
        // higher flag is set (256 within 0x380, 32 within 0x70), or when nothing is stored yet.
        val confirmInvalid = ((dirty and 0x380) == 256) or ((dirty and 0x70) == 32)
        var confirmAction = c.U()
        val empty = Composer.Empty
        if (confirmInvalid || confirmAction === empty) {
            confirmAction = g0_2(onDelete, memberOther, 0)
            c.t0(confirmAction)
        }
        c.r(false)
        Zd.r_2.J(
            confirmModifier, false, confirmText, null, confirmColor, null, false, 2131101755, 0.0f,
            confirmAction as ck.a_2, c, 6, 362
        )
        val cancelText = z0_2.i(companion, 10f, c, 2132017559, c)
        val cancelModifier = androidx.compose.foundation.layout.b_2.o(
            companion, spacing, 0.0f, spacing,
            p0.d_2.f(p0.c_2.e(c).e, c).a() + 15, 2
        )
        val cancelColor = md.c_2.o(c, 2131100302)
        c.i0(-436828728)
        // The cancel lambda captures only onClick, so only onClick's flag within 0x1c00 being 2048
        // forces a rebuild.
        val cancelInvalid = (dirty and 0x1c00) == 2048
        var cancelAction = c.U()
        if (cancelInvalid || cancelAction === empty) {
            cancelAction = Eh.X(2, onClick)
            c.t0(cancelAction)
        }
        c.r(false)
        Zd.r_2.J(
            cancelModifier, false, cancelText, null, cancelColor, null, false, 2131099815, 0.0f,
            cancelAction as ck.a_2, c, 0, 362
        )
        c.r(true)
    }
    val scope = c.w()
    if (scope != null) {
        // f0_2 is shared with FamilyMemberSelector; the last argument is 1 here and 0 there.
        scope.d = f0_2(member, memberOther, onDelete, onClick, changed, 1)
    }
}

/**
 * Wraps member content in i2_2.a, using a sheet state from i2_2.f(true, ...). The effect h0_2 is
 * installed through T0.t_2.g with memberOther as its key, and it is rebuilt when the sheet state
 * changes or memberOther's flag within 0x70 is 32. The dismiss callback e0_2 is built fresh on
 * every pass, while the k0_2 content lambda receives both members, both callbacks, the scope and
 * the sheet state.
 */
fun FamilyMemberSelector(
    member: PriveRiaMember?,
    memberOther: PriveRiaMember?,
    onDelete: ck.k_2,
    onClick: ck.a_2,
    composer: T0.n_2,
    changed: Int
) {
    val c = composer as s_2
    c.k0(-31168059)
    val dirty = changed or (if (c.g(member)) 4 else 2) or (if (c.g(memberOther)) 32 else 16) or
            (if (c.i(onDelete)) 256 else 128) or (if (c.i(onClick)) 2048 else 1024)
    if ((dirty and 0x16db) == 1170 && c.J()) {
        c.c0()
    } else {
        val sheetState = i2_2.f(true, c, 6, 2)
        var rememberedScope = c.U()
        val empty = Composer.Empty
        if (rememberedScope === empty) {
            rememberedScope = T0.t_2.r(c)
            c.t0(rememberedScope)
        }
        val coroutineScope = rememberedScope as B_2
        c.i0(-971874241)
        val memberChanged = (dirty and 0x70) == 32
        val effectInvalid = c.g(sheetState) or memberChanged
        var effect = c.U()
        if (effectInvalid || effect === empty) {
            effect = h0_2(memberOther, sheetState, null)
            c.t0(effect)
        }
        c.r(false)
        T0.t_2.g(c, effect as ck.n_2, memberOther)
        val containerColor = md.c_2.o(c, 2131099900)
        val onDismissRequest = e0_2(coroutineScope, onClick, sheetState)
        val content = b1.d_2.e(
            -1985125981,
            k0_2(member, memberOther, onClick, coroutineScope, onDelete, sheetState, 0), c
        )
        i2_2.a(
            onDismissRequest, null, sheetState, 0.0f, false, null, containerColor, 0L, 0.0f, 0L, null, null, null,
            content, c, 0, 3078, 7098
        )
    }
    val scope = c.w()
    if (scope != null) {
        scope.d = f0_2(member, memberOther, onDelete, onClick, changed, 0)
    }
}


/**
 * Puts x in the high 32 bits and leaves the low 32 bits zero, because 0L and 4294967295L is 0. For
 * example, x = 3 gives 12884901888.
 */
public fun packIntPair(x: Int): Long {
    return (x.toLong() shl 32) or (0L and 4294967295L)
}

/**
 * Draws the logged-days card from planViewModel.streaksData: an image, a title, streakLoggedDays
 * in large text, a lowercased label, a divider, and a row with an icon and bestLogged. A null
 * planViewModel or streaksData throws at the !! operators. While the observed response is null,
 * both numbers show "0".
 */
fun LoggedDaysStats(modifier: h1.r_2, composeParams: ComposeParams, composer: T0.n_2, changed: Int) {
    val c = composer as s_2
    c.k0(447104735)
    val planViewModel = composeParams.planViewModel!!
    val streaksFlow = planViewModel.streaksData!!
    val streaksState = T0.t_2.p(streaksFlow, c, 8)
    val horizontal = 10f
    val top = 20f
    val bottom = 14f
    val paddedModifier = androidx.compose.foundation.layout.b_2.n(modifier, horizontal, top, horizontal, bottom)
    val columnPolicy = p0.r_2.a(p0.i_2.c, h1.c_2.q, c, 48)
    val keyHash = c.T.hashCode()
    val localMap = c.m()
    val columnModifier = h1.a_2.c(c, paddedModifier)
    val nodeFactory = G1.j_2.b
    c.m0()
    if (c.S) {
        c.l(nodeFactory)
    } else {
        c.w0()
    }
    val setMeasurePolicy = G1.j_2.f
    T0.t_2.G(c, setMeasurePolicy, columnPolicy)
    val setLocalMap = G1.j_2.e
    T0.t_2.G(c, setLocalMap, localMap)
    val setKeyHash = G1.j_2.g
    if (c.S || c.U() != keyHash) {
        z0_2.n(keyHash, c, keyHash, setKeyHash)
    }
    val setModifier = G1.j_2.d
    T0.t_2.G(c, setModifier, columnModifier)
    val companion = h1.o_2.d
    if (!(1.0f > 0.0)) {
        q0.a_2.a("invalid weight; must be greater than zero")
    }
    // Both weighted spacers in this column use 1.0 with fill true, one above the image and one
    // after the row, so they split the free height equally and the content sits between them.
    p0.d_2.d(c, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
    val imageModifier = androidx.compose.foundation.layout.c_2.h(
        androidx.compose.foundation.layout.c_2.t(companion, 95f), 78f
    )
    com.bumptech.glide.c_2.b(y1.c_2.i0(2131232448, c, 0), "", imageModifier, null, null, 0.0f, null, c, 440, 120)
    val title = z0_2.i(companion, 8f, c, 2132021192, c)
    val titleSize = b4.b_2.T(15)
    val titleFont = gb.f_2.d(UiHelpers.font(2131296287))
    l4_2.b(
        title, null, md.c_2.o(c, 2131099898), titleSize, null, titleFont, 0L, null, c2.k_2(3), 0L, 0, false, 0, 0,
        null, null, c, 24576, 0, 260970
    )
    val gap = 6f
    val response = oe.b0_2.j(companion, gap, c, streaksState) as StreaksDataResponse?
    var best = "0"
    val loggedDays = response?.streakLoggedDays?.toString() ?: "0"
    val countSize = he.u_2.e(c, 40)
    val countFont = V1.m_2(com.bumptech.glide.c_2.N(UiHelpers.font(2131296279)))
    l4_2.b(
        loggedDays, null, md.c_2.o(c, 2131101619), countSize, null, countFont, 0L, null, c2.k_2(3), 0L, 0, false,
        0, 0, null, null, c, 0, 0, 260970
    )
    val daysLabel = z0_2.i(companion, 2f, c, 2132018044, c).lowercase(Locale.ROOT)
    val labelSize = he.u_2.e(c, 14)
    val labelFont = V1.m_2(com.bumptech.glide.c_2.N(UiHelpers.font(2131296286)))
    l4_2.b(
        daysLabel, null, md.c_2.o(c, 2131101610), labelSize, null, labelFont, 0L, null, c2.k_2(3), 0L, 0, false,
        0, 0, null, null, c, 0, 0, 260970
    )
    p0.d_2.d(c, androidx.compose.foundation.layout.c_2.h(companion, bottom))
    I2_2.c(
        androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.h(companion, 1f), top, 0.0f, 2),
        0.0f, md.c_2.o(c, 2131101611), c, 6, 2
    )
    val rowModifier = oe.b0_2.h(companion, bottom, c, companion, 1.0f)
    val rowPolicy = p0.g0_2.a(p0.i_2.e, h1.c_2.m, c, 6)
    val rowKeyHash = c.T.hashCode()
    val rowLocalMap = c.m()
    val materializedRowModifier = h1.a_2.c(c, rowModifier)
    c.m0()
    if (c.S) {
        c.l(nodeFactory)
    } else {
        c.w0()
    }
    T0.t_2.G(c, setMeasurePolicy, rowPolicy)
    T0.t_2.G(c, setLocalMap, rowLocalMap)
    if (c.S || c.U() != rowKeyHash) {
        z0_2.n(rowKeyHash, c, rowKeyHash, setKeyHash)
    }
    T0.t_2.G(c, setModifier, materializedRowModifier)
    val iconModifier = androidx.compose.foundation.layout.c_2.p(companion, 18f)
    val icon = y1.c_2.i0(2131232797, c, 0)
    val iconTint = md.c_2.o(c, 2131101627)
    com.bumptech.glide.c_2.b(icon, "", iconModifier, null, null, 0.0f, o1.k_2(iconTint, 5), c, 440, 56)
    p0.d_2.d(c, androidx.compose.foundation.layout.c_2.t(companion, gap))
    // Reads streaksState.value again for the best value, so it shows bestLogged when a response
    // exists and stays "0" otherwise.
    val value = streaksState.value as StreaksDataResponse?
    if (value != null) {
        best = value.bestLogged.toString()
    }
    val bestText = y7.c_2.M(2132021174, arrayOf<Any>(best), c)
    val bestSize = he.u_2.e(c, 14)
    val bestFont = gb.f_2.d(UiHelpers.font(2131296286))
    l4_2.b(
        bestText, null, md.c_2.o(c, 2131101606), bestSize, null, bestFont, 0L, null, c2.k_2(3), 0L, 0, false, 0, 0,
        null, null, c, 0, 0, 260970
    )
    c.r(true)
    if (!(1.0f > 0.0)) {
        q0.a_2.a("invalid weight; must be greater than zero")
    }
    p0.d_2.d(c, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
    c.r(true)
    val scope = c.w()
    if (scope != null) {
        // A0_2 is also used by StreakDaysStats and MonthCalendar; the last argument is 2 here, 1
        // there and 0 in MonthCalendar.
        scope.d = A0_2(modifier, composeParams, changed, 2)
    }
}


/**
 * Uses the same layout and null fallbacks as LoggedDaysStats with a different image, title and
 * icon tint, and shows streakDays and bestStreak. Unlike LoggedDaysStats, it applies full width to
 * the incoming modifier before the padding.
 */
fun StreakDaysStats(modifier: h1.r_2, composeParams: ComposeParams, composer: T0.n_2, changed: Int) {
    val c = composer as s_2
    c.k0(185435408)
    val planViewModel = composeParams.planViewModel!!
    val streaksFlow = planViewModel.streaksData!!
    val streaksState = T0.t_2.p(streaksFlow, c, 8)
    val fullWidthModifier = androidx.compose.foundation.layout.c_2.f(modifier, 1.0f)
    val horizontal = 10f
    val top = 20f
    val bottom = 14f
    val paddedModifier = androidx.compose.foundation.layout.b_2.n(fullWidthModifier, horizontal, top, horizontal, bottom)
    val columnPolicy = p0.r_2.a(p0.i_2.c, h1.c_2.q, c, 48)
    val keyHash = c.T.hashCode()
    val localMap = c.m()
    val columnModifier = h1.a_2.c(c, paddedModifier)
    val nodeFactory = G1.j_2.b
    c.m0()
    if (c.S) {
        c.l(nodeFactory)
    } else {
        c.w0()
    }
    val setMeasurePolicy = G1.j_2.f
    T0.t_2.G(c, setMeasurePolicy, columnPolicy)
    val setLocalMap = G1.j_2.e
    T0.t_2.G(c, setLocalMap, localMap)
    val setKeyHash = G1.j_2.g
    if (c.S || c.U() != keyHash) {
        z0_2.n(keyHash, c, keyHash, setKeyHash)
    }
    val setModifier = G1.j_2.d
    T0.t_2.G(c, setModifier, columnModifier)
    val companion = h1.o_2.d
    if (!(1.0f > 0.0)) {
        q0.a_2.a("invalid weight; must be greater than zero")
    }
    p0.d_2.d(c, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
    val imageModifier = androidx.compose.foundation.layout.c_2.h(
        androidx.compose.foundation.layout.c_2.t(companion, 95f), 78f
    )
    com.bumptech.glide.c_2.b(y1.c_2.i0(2131232449, c, 0), "", imageModifier, null, null, 0.0f, null, c, 440, 120)
    val title = z0_2.i(companion, 8f, c, 2132021191, c)
    val titleSize = b4.b_2.T(15)
    val titleFont = gb.f_2.d(UiHelpers.font(2131296287))
    l4_2.b(
        title, null, md.c_2.o(c, 2131099898), titleSize, null, titleFont, 0L, null, c2.k_2(3), 0L, 0, false, 0, 0,
        null, null, c, 24576, 0, 260970
    )
    val gap = 6f
    val response = oe.b0_2.j(companion, gap, c, streaksState) as StreaksDataResponse?
    var best = "0"
    val streakDays = response?.streakDays?.toString() ?: "0"
    val countSize = he.u_2.e(c, 40)
    val countFont = V1.m_2(com.bumptech.glide.c_2.N(UiHelpers.font(2131296279)))
    l4_2.b(
        streakDays, null, md.c_2.o(c, 2131101620), countSize, null, countFont, 0L, null, c2.k_2(3), 0L, 0, false,
        0, 0, null, null, c, 0, 0, 260970
    )
    val daysLabel = z0_2.i(companion, 2f, c, 2132018044, c).lowercase(Locale.ROOT)
    val labelSize = he.u_2.e(c, 14)
    val labelFont = V1.m_2(com.bumptech.glide.c_2.N(UiHelpers.font(2131296286)))
    l4_2.b(
        daysLabel, null, md.c_2.o(c, 2131101610), labelSize, null, labelFont, 0L, null, c2.k_2(3), 0L, 0, false,
        0, 0, null, null, c, 0, 0, 260970
    )
    p0.d_2.d(c, androidx.compose.foundation.layout.c_2.h(companion, bottom))
    I2_2.c(
        androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.h(companion, 1f), top, 0.0f, 2),
        0.0f, md.c_2.o(c, 2131101611), c, 6, 2
    )
    val rowModifier = oe.b0_2.h(companion, bottom, c, companion, 1.0f)
    val rowPolicy = p0.g0_2.a(p0.i_2.e, h1.c_2.m, c, 6)
    val rowKeyHash = c.T.hashCode()
    val rowLocalMap = c.m()
    val materializedRowModifier = h1.a_2.c(c, rowModifier)
    c.m0()
    if (c.S) {
        c.l(nodeFactory)
    } else {
        c.w0()
    }
    T0.t_2.G(c, setMeasurePolicy, rowPolicy)
    T0.t_2.G(c, setLocalMap, rowLocalMap)
    if (c.S || c.U() != rowKeyHash) {
        z0_2.n(rowKeyHash, c, rowKeyHash, setKeyHash)
    }
    T0.t_2.G(c, setModifier, materializedRowModifier)
    val iconModifier = androidx.compose.foundation.layout.c_2.p(companion, 18f)
    val icon = y1.c_2.i0(2131232797, c, 0)
    val iconTint = md.c_2.o(c, 2131101628)
    com.bumptech.glide.c_2.b(icon, "", iconModifier, null, null, 0.0f, o1.k_2(iconTint, 5), c, 440, 56)
    p0.d_2.d(c, androidx.compose.foundation.layout.c_2.t(companion, gap))
    val value = streaksState.value as StreaksDataResponse?
    if (value != null) {
        best = value.bestStreak.toString()
    }
    val bestText = y7.c_2.M(2132021174, arrayOf<Any>(best), c)
    val bestSize = he.u_2.e(c, 14)
    val bestFont = gb.f_2.d(UiHelpers.font(2131296286))
    l4_2.b(
        bestText, null, md.c_2.o(c, 2131101606), bestSize, null, bestFont, 0L, null, c2.k_2(3), 0L, 0, false, 0, 0,
        null, null, c, 0, 0, 260970
    )
    c.r(true)
    if (!(1.0f > 0.0)) {
        q0.a_2.a("invalid weight; must be greater than zero")
    }
    p0.d_2.d(c, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
    c.r(true)
    val scope = c.w()
    if (scope != null) {
        scope.d = A0_2(modifier, composeParams, changed, 1)
    }
}


/**
 * Shows a back bar, an image, a title formatted with the member count, a line with the display
 * name, a description and two buttons. The back arrow calls onDismiss, the first button onOther
 * and the second onAction. Each lambda is rebuilt when its own callback's flag is set: 4 in 0xe,
 * 256 in 0x380, 32 in 0x70. View models are requested only when oe.b0_2.g finds an activity for
 * the view.
 */
fun PlanOverviewSection(
    onDismiss: ck.a_2,
    onAction: ck.a_2,
    onOther: ck.a_2,
    composer: T0.n_2,
    changed: Int
) {
    val c = composer as s_2
    c.k0(-1403193750)
    val dirty = changed or (if (c.i(onDismiss)) 4 else 2) or (if (c.i(onAction)) 32 else 16) or
            (if (c.i(onOther)) 256 else 128)
    if ((dirty and 0x2db) == 146 && c.J()) {
        c.c0()
    } else {
        val context = c.k(AndroidCompositionLocals_androidKt.b) as Context
        val activity = oe.b0_2.g(c.k(AndroidCompositionLocals_androidKt.f) as View, "getContext(...)")
        // viewModelRef.d receives the PriveRiaViewModel only inside the activity branch; otherwise
        // it stays unset, and the text falls back as described below.
        val viewModelRef = w_2.j(-283985962, c)
        if (activity != null) {
            ViewModelKt.viewModel(
                ActivityViewModel::class.java, activity, null, w_2.f(c, 1890788296, activity, c, 1729797275),
                activity.defaultViewModelCreationExtras, c, 36936, 0
            )
            c.r(false)
            c.r(false)
            c.j0(1890788296)
            val factory = R3.a_2.a(activity, c)
            c.j0(1729797275)
            val familyViewModel = ViewModelKt.viewModel(
                PriveRiaViewModel::class.java, activity, null, factory,
                activity.defaultViewModelCreationExtras, c, 36936, 0
            )
            c.r(false)
            c.r(false)
            viewModelRef.d = familyViewModel
        }
        c.r(false)
        T0.t_2.g(c, n0_2(viewModelRef, null), Unit)
        // With no PriveRiaViewModel, the name shows as "" and the member count as 1.
        val name = (viewModelRef.d as PriveRiaViewModel?)?.displayName() ?: ""
        // The count is floored at 1, so a member count of 0 also shows 1, while 3 shows 3.
        val memberCount = Math.max((viewModelRef.d as PriveRiaViewModel?)?.memberCount() ?: 0, 1)
        val companion = h1.o_2.d
        val fillMaxSize = androidx.compose.foundation.layout.c_2.c
        val horizontalAlignment = h1.c_2.q
        val verticalArrangement = p0.i_2.c
        val columnPolicy = p0.r_2.a(verticalArrangement, horizontalAlignment, c, 48)
        val keyHash = c.T.hashCode()
        val localMap = c.m()
        val columnModifier = h1.a_2.c(c, fillMaxSize)
        val nodeFactory = G1.j_2.b
        c.m0()
        if (c.S) {
            c.l(nodeFactory)
        } else {
            c.w0()
        }
        val setMeasurePolicy = G1.j_2.f
        T0.t_2.G(c, setMeasurePolicy, columnPolicy)
        val setLocalMap = G1.j_2.e
        T0.t_2.G(c, setLocalMap, localMap)
        val setKeyHash = G1.j_2.g
        if (c.S || c.U() != keyHash) {
            z0_2.n(keyHash, c, keyHash, setKeyHash)
        }
        val setModifier = G1.j_2.d
        T0.t_2.G(c, setModifier, columnModifier)
        val icon = TopBarIcon.ARROW
        val style = TopBarStyle.EMPTY
        c.i0(-132209311)
        val backInvalid = (dirty and 0xe) == 4
        var backAction = c.U()
        val empty = Composer.Empty
        if (backInvalid || backAction === empty) {
            backAction = Kh.h0_2(4, onDismiss)
            c.t0(backAction)
        }
        c.r(false)
        C7.m_2.a(icon, style, backAction as ck.a_2, null, "", 0.0f, 0.0f, 0, 0L, c, 196662, 980)
        if (!(1.0f > 0.0)) {
            q0.a_2.a("invalid weight; must be greater than zero")
        }
        // Weighted spacers sit above the image and above the buttons, splitting the free height so
        // the image and texts stay between the back bar and the buttons.
        p0.d_2.d(c, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
        val imageModifier = androidx.compose.foundation.layout.c_2.p(companion, 100f)
        com.bumptech.glide.c_2.b(y1.c_2.i0(2131233133, c, 0), "", imageModifier, null, null, 0.0f, null, c, 440, 120)
        val innerPolicy = p0.r_2.a(verticalArrangement, horizontalAlignment, c, 48)
        val innerKeyHash = c.T.hashCode()
        val innerLocalMap = c.m()
        val innerModifier = h1.a_2.c(c, companion)
        c.m0()
        if (c.S) {
            c.l(nodeFactory)
        } else {
            c.w0()
        }
        T0.t_2.G(c, setMeasurePolicy, innerPolicy)
        T0.t_2.G(c, setLocalMap, innerLocalMap)
        if (c.S || c.U() != innerKeyHash) {
            z0_2.n(innerKeyHash, c, innerKeyHash, setKeyHash)
        }
        T0.t_2.G(c, setModifier, innerModifier)
        val smallGap = 10f
        p0.d_2.d(c, androidx.compose.foundation.layout.c_2.h(companion, smallGap))
        val titleModifier = androidx.compose.foundation.layout.b_2.m(companion, 50f, 0.0f, 2)
        val title = y7.c_2.M(2132019502, arrayOf<Any>(memberCount), c)
        val textStyleLocal = l4_2.a
        y0.Y_2.b(
            title, titleModifier,
            Y_2.a(
                c.k(textStyleLocal) as Y_2, md.c_2.o(c, 2131099815), b4.b_2.T(22), null,
                gb.f_2.d(UiHelpers.font(2131296279)), 0L, null, 3, 0L, null, null, 16744412
            ), null, 0, false, 0, 0, null, null, c, 48, 1016
        )
        p0.d_2.d(c, androidx.compose.foundation.layout.c_2.h(companion, 14f))
        val textPadding = 40f
        val nameModifier = androidx.compose.foundation.layout.b_2.m(companion, textPadding, 0.0f, 2)
        y0.Y_2.b(
            y7.c_2.M(2132019500, arrayOf<Any>(name), c), nameModifier,
            Y_2.a(
                c.k(textStyleLocal) as Y_2, md.c_2.o(c, 2131099815), b4.b_2.T(16), null,
                gb.f_2.d(UiHelpers.font(2131296286)), 0L, null, 3, 0L, null, null, 16744412
            ), null, 0, false, 0, 0, null, null, c, 48, 1016
        )
        p0.d_2.d(c, androidx.compose.foundation.layout.c_2.h(companion, 5f))
        val descriptionModifier = androidx.compose.foundation.layout.b_2.m(companion, textPadding, 0.0f, 2)
        y0.Y_2.b(
            y7.c_2.N(c, 2132019501), descriptionModifier,
            Y_2.a(
                c.k(textStyleLocal) as Y_2, md.c_2.o(c, 2131099815), b4.b_2.T(16), null,
                gb.f_2.d(UiHelpers.font(2131296286)), 0L, null, 3, 0L, null, null, 16744412
            ), null, 0, false, 0, 0, null, null, c, 48, 1016
        )
        c.r(true)
        if (!(1.0f > 0.0)) {
            q0.a_2.a("invalid weight; must be greater than zero")
        }
        p0.d_2.d(c, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
        val buttonPadding = 20f
        val primaryModifier = androidx.compose.foundation.layout.b_2.m(companion, buttonPadding, 0.0f, 2)
        val primaryText = y7.c_2.N(c, 2132019255)
        c.i0(-132138495)
        val primaryInvalid = (dirty and 0x380) == 256
        var primaryAction = c.U()
        if (primaryInvalid || primaryAction === empty) {
            primaryAction = Kh.h0_2(5, onOther)
            c.t0(primaryAction)
        }
        c.r(false)
        Zd.r_2.J(
            primaryModifier, false, primaryText, null, 0L, null, false, 0, 0.0f, primaryAction as ck.a_2, c, 6,
            506
        )
        p0.d_2.d(c, androidx.compose.foundation.layout.c_2.h(companion, smallGap))
        val secondaryModifier = androidx.compose.foundation.layout.b_2.m(companion, buttonPadding, 0.0f, 2)
        val secondaryText = y7.c_2.N(c, 2132017562)
        val secondaryColor = md.c_2.o(c, 2131100956)
        c.i0(-132125033)
        val secondaryInvalid = (dirty and 0x70) == 32
        var secondaryAction = c.U()
        if (secondaryInvalid || secondaryAction === empty) {
            secondaryAction = Kh.h0_2(6, onAction)
            c.t0(secondaryAction)
        }
        c.r(false)
        Zd.r_2.J(
            secondaryModifier, false, secondaryText, null, secondaryColor, null, false, 2131100955, 0.0f,
            secondaryAction as ck.a_2, c, 6, 362
        )
        w_2.p(companion, 15f, c, true)
    }
    val scope = c.w()
    if (scope != null) {
        scope.d = m0_2(onDismiss, onAction, onOther, changed, 0)
    }
}

/**
 * Builds the month starts that the pager pages through and keeps a pager state and title in step
 * with the selected date. It then draws a header row of previous and next arrows around the month
 * title, followed by O_2.e with the months, the pager state and the params. The list begins at the
 * first record's realRegistrationDate; without a date it comes from
 * com.bumptech.glide.c_2.N(lastMonth).
 */
fun MonthCalendar(modifier: h1.r_2, composeParams: ComposeParams, composer: T0.n_2, changed: Int) {
    val c = composer as s_2
    c.k0(2059727900)
    val context = c.k(AndroidCompositionLocals_androidKt.b) as Context
    val planViewModel = composeParams.planViewModel!!
    val selectionState = T0.t_2.p(planViewModel.dateRangeHolder, c, 8)
    val selectedDay = (selectionState.value as CalendarSelection).date
    val planViewModel1 = composeParams.planViewModel!!
    val planData = planViewModel1.planData.value!!
    val firstRecord = Qj.o_2.F0((planData as PlanData).dailyRecordPlanData) as DailyRecordPlanData?
    val realRegistrationDate = firstRecord?.dailyRecord?.realRegistrationDate
    val today = LocalDate.now()
    val lastMonth = md.c_2.L0(md.c_2.h(90, md.c_2.F0(today)))
    val months: List<LocalDate>
    if (realRegistrationDate != null) {
        var month = YearMonth.from(md.c_2.L0(realRegistrationDate))
        val endMonth = YearMonth.from(lastMonth)
        val monthList = ArrayList<LocalDate>()
        months = monthList
        // The loop includes endMonth: a registration in March and an end month of May yield March
        // 1, April 1 and May 1. A start month after endMonth leaves the list empty.
        while (month.compareTo(endMonth) <= 0) {
            val firstDay = month.atDay(1)
            monthList.add(firstDay)
            month = month.plusMonths(1L)
        }
    } else {
        months = com.bumptech.glide.c_2.N(lastMonth)
    }
    // The initial page is four before the last, floored at 0, so 6 months start on page 2 and 3
    // months on page 0.
    val pagerState = H_2.b((months.size - 4).coerceAtLeast(0), Sh.c_2(months, 3), c, 0, 2)
    c.i0(1686789568)
    val rememberedPage = c.U()
    val empty = Composer.Empty
    // The page counter is seeded from the pager's current page only when nothing is stored yet;
    // afterwards the stored counter is used as is.
    val pageState = (if (rememberedPage === empty) {
        com.google.android.gms.internal.mlkit_common.a_2.e(pagerState.k(), c)
    } else {
        rememberedPage
    }) as MutableIntState
    var rememberedSource = oe.b0_2.i(c, false, 1686792083)
    if (rememberedSource === empty) {
        rememberedSource = T0.t_2.B("swipe")
        c.t0(rememberedSource)
    }
    val scrollSource = rememberedSource as T0.b0_2
    c.r(false)
    val currentPage = pagerState.k()
    c.i0(1686795345)
    val pageChanged = c.e(currentPage)
    var rememberedTitle = c.U()
    // The title is recomputed only when the current page changes or nothing is stored, and a page
    // with no month falls back to the current date. Calendar.MONTH is zero-based, so he.u_2.a
    // receives 0 for January; the year follows after a space.
    if (pageChanged || rememberedTitle === empty) {
        val calendar = Calendar.getInstance()
        val pageMonth = Qj.o_2.G0(pagerState.k(), months) as LocalDate?
        calendar.time = if (pageMonth != null) md.c_2.F0(pageMonth) else Date()
        rememberedTitle = T0.t_2.B(he.u_2.a(calendar.get(Calendar.MONTH), context) + " " + calendar.get(Calendar.YEAR))
        c.t0(rememberedTitle)
    }
    val titleState = rememberedTitle as T0.b0_2
    c.r(false)
    // Installs the effect D0_2 with the pager state and the current selection as keys; it receives
    // the months, params, selection, page counter and scroll source.
    T0.t_2.i(
        pagerState, selectionState.value as CalendarSelection,
        D0_2(pagerState, months, composeParams, selectionState, pageState, scrollSource, null), c
    )
    c.i0(1686859499)
    var rememberedTarget = c.U()
    if (rememberedTarget === empty) {
        rememberedTarget = T0.t_2.B(null)
        c.t0(rememberedTarget)
    }
    val targetPageState = rememberedTarget as T0.b0_2
    c.r(false)
    val targetPage = targetPageState.value as Int?
    c.i0(1686861935)
    val pagerChanged = c.g(pagerState)
    var scrollEffect = c.U()
    // E0_2 reads targetPageState, which starts as null; it is keyed on the current targetPage
    // value and rebuilt when the pager state changes.
    if (pagerChanged || scrollEffect === empty) {
        scrollEffect = E0_2(pagerState, targetPageState, null)
        c.t0(scrollEffect)
    }
    c.r(false)
    T0.t_2.g(c, scrollEffect as ck.n_2, targetPage)
    val containerModifier = androidx.compose.foundation.a_2.b(
        androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.f(modifier, 1.0f), 460f),
        md.c_2.o(c, 2131101607), I_2.a
    )
    val columnPolicy = p0.r_2.a(p0.i_2.c, h1.c_2.p, c, 0)
    val keyHash = c.T.hashCode()
    val localMap = c.m()
    val columnModifier = h1.a_2.c(c, containerModifier)
    val nodeFactory = G1.j_2.b
    c.m0()
    if (c.S) {
        c.l(nodeFactory)
    } else {
        c.w0()
    }
    val setMeasurePolicy = G1.j_2.f
    T0.t_2.G(c, setMeasurePolicy, columnPolicy)
    val setLocalMap = G1.j_2.e
    T0.t_2.G(c, setLocalMap, localMap)
    val setKeyHash = G1.j_2.g
    if (c.S || c.U() != keyHash) {
        z0_2.n(keyHash, c, keyHash, setKeyHash)
    }
    val setModifier = G1.j_2.d
    T0.t_2.G(c, setModifier, columnModifier)
    val companion = h1.o_2.d
    val verticalGap = 10f
    p0.d_2.d(c, androidx.compose.foundation.layout.c_2.h(companion, verticalGap))
    val verticalAlignment = h1.c_2.n
    val rowPolicy = p0.g0_2.a(p0.i_2.a, verticalAlignment, c, 48)
    val rowKeyHash = c.T.hashCode()
    val rowLocalMap = c.m()
    val rowModifier = h1.a_2.c(c, companion)
    c.m0()
    if (c.S) {
        c.l(nodeFactory)
    } else {
        c.w0()
    }
    T0.t_2.G(c, setMeasurePolicy, rowPolicy)
    T0.t_2.G(c, setLocalMap, rowLocalMap)
    if (c.S || c.U() != rowKeyHash) {
        z0_2.n(rowKeyHash, c, rowKeyHash, setKeyHash)
    }
    T0.t_2.G(c, setModifier, rowModifier)
    p0.d_2.d(c, j0_2.a(companion, 1.0f))
    // Neighbours are found by matching month and year rather than by index arithmetic, so a
    // missing neighbour yields -1. On the first page of the built list previousIndex is -1, and on
    // the last page nextIndex is -1.
    val pageMonth = months.get(pagerState.k())
    val nextMonth = pageMonth.plusMonths(1L)
    val previousMonth = pageMonth.minusMonths(1L)
    val nextIndex = months.indexOfFirst { it.month == nextMonth.month && it.year == nextMonth.year }
    val previousIndex = months.indexOfFirst { it.month == previousMonth.month && it.year == previousMonth.year }
    // Arrows without a neighbouring month are dimmed
    val previousModifier = app.ui.actions2.I_2.l(
        if (previousIndex == -1) Zd.r_2.c0(companion, 0.5f) else companion,
        B0_2(selectedDay, months, composeParams, targetPageState, scrollSource, 0)
    )
    com.bumptech.glide.c_2.b(y1.c_2.i0(2131232801, c, 0), "", previousModifier, null, null, 0.0f, null, c, 56, 120)
    val arrowGap = 15f
    p0.d_2.d(c, androidx.compose.foundation.layout.c_2.t(companion, arrowGap))
    val boxModifier = androidx.compose.foundation.layout.c_2.u(companion, 153f, 0.0f, 2)
    val boxPolicy = p0.m_2.d(h1.c_2.h, false)
    val boxKeyHash = c.T.hashCode()
    val boxLocalMap = c.m()
    val materializedBoxModifier = h1.a_2.c(c, boxModifier)
    val boxNodeFactory = G1.j_2.b
    c.m0()
    if (c.S) {
        c.l(boxNodeFactory)
    } else {
        c.w0()
    }
    T0.t_2.G(c, G1.j_2.f, boxPolicy)
    T0.t_2.G(c, G1.j_2.e, boxLocalMap)
    val boxSetKeyHash = G1.j_2.g
    if (c.S || c.U() != boxKeyHash) {
        z0_2.n(boxKeyHash, c, boxKeyHash, boxSetKeyHash)
    }
    T0.t_2.G(c, G1.j_2.d, materializedBoxModifier)
    val titleModifier = app.ui.actions2.I_2.m(companion, 1000L, L(22, targetPageState, months, composeParams))
    val titleText = titleState.value as String
    val titleSize = he.u_2.e(c, 16)
    val titleFont = gb.f_2.d(UiHelpers.font(2131296287))
    l4_2.b(
        titleText, titleModifier, md.c_2.o(c, 2131099898), titleSize, null, titleFont, 0L, null, null, 0L, 2, false,
        0, 0, null, null, c, 0, 384, 257896
    )
    c.r(true)
    p0.d_2.d(c, androidx.compose.foundation.layout.c_2.t(companion, arrowGap))
    val nextModifier = app.ui.actions2.I_2.l(
        if (nextIndex == -1) Zd.r_2.c0(companion, 0.5f) else companion,
        B0_2(selectedDay, months, composeParams, targetPageState, scrollSource, 1)
    )
    com.bumptech.glide.c_2.b(y1.c_2.i0(2131232803, c, 0), "", nextModifier, null, null, 0.0f, null, c, 56, 120)
    p0.d_2.d(c, j0_2.a(companion, 1.0f))
    c.r(true)
    p0.d_2.d(c, androidx.compose.foundation.layout.c_2.h(companion, verticalGap))
    O_2.e(months, pagerState, composeParams, c, 520)
    c.r(true)
    val scope = c.w()
    if (scope != null) {
        scope.d = A0_2(modifier, composeParams, changed, 0)
    }
}

/**
 * Draws a row 48 high: a clickable icon that runs onDismiss through c0_2, a weighted text, and a
 * trailing p0.m_2.a element that gets the same 48 modifier as the icon, so both ends match. The
 * body is skipped through c.c0() only when the flags masked by 0xb equal 2, the lower choice for
 * onDismiss, and c.J() is true.
 */
fun DismissableNotice(onDismiss: ck.a_2, composer: T0.n_2, changed: Int) {
    val c = composer as s_2
    c.k0(-1657350689)
    val dirty = changed or (if (c.i(onDismiss)) 4 else 2)
    if ((dirty and 0xb) == 2 && c.J()) {
        c.c0()
    } else {
        val companion = h1.o_2.d
        val barHeight = 48f
        val rowModifier = androidx.compose.foundation.layout.c_2.j(companion, barHeight, 0.0f, 2)
        val verticalAlignment = h1.c_2.n
        val rowPolicy = p0.g0_2.a(p0.i_2.a, verticalAlignment, c, 48)
        val keyHash = c.T.hashCode()
        val localMap = c.m()
        val materializedRowModifier = h1.a_2.c(c, rowModifier)
        val nodeFactory = G1.j_2.b
        c.m0()
        if (c.S) {
            c.l(nodeFactory)
        } else {
            c.w0()
        }
        T0.t_2.G(c, G1.j_2.f, rowPolicy)
        T0.t_2.G(c, G1.j_2.e, localMap)
        val setKeyHash = G1.j_2.g
        if (c.S || c.U() != keyHash) {
            z0_2.n(keyHash, c, keyHash, setKeyHash)
        }
        T0.t_2.G(c, G1.j_2.d, materializedRowModifier)
        val iconModifier = androidx.compose.foundation.layout.c_2.p(companion, barHeight)
        c.i0(192819966)
        // The dismiss lambda is rebuilt when onDismiss's flag within 0xe is 4, or when nothing is
        // stored yet.
        val dismissInvalid = (dirty and 0xe) == 4
        var dismissAction = c.U()
        if (dismissInvalid || dismissAction === Composer.Empty) {
            dismissAction = c0_2(24, onDismiss)
            c.t0(dismissAction)
        }
        c.r(false)
        val clickableIconModifier = app.ui.actions2.I_2.m(iconModifier, 500L, dismissAction as ck.a_2)
        com.bumptech.glide.c_2.b(
            y1.c_2.i0(2131232798, c, 0), "", clickableIconModifier, null, null, 0.0f, null, c, 56, 120
        )
        if (!(1.0f > 0.0)) {
            q0.a_2.a("invalid weight; must be greater than zero")
        }
        // This weight goes on the text itself rather than on a spacer, so the text takes the width
        // left between the two 48 ends.
        val weightModifier = LayoutWeightElement(1.0f, true)
        val text = y7.c_2.N(c, 2132021193)
        val font = V1.m_2(com.bumptech.glide.c_2.N(UiHelpers.font(2131296287)))
        l4_2.b(
            text, weightModifier, md.c_2.o(c, 2131099898), b4.b_2.T(16), null, font, 0L, null, c2.k_2(3), 0L, 0,
            false, 0, 0, null, null, c, 24576, 0, 260968
        )
        p0.m_2.a(androidx.compose.foundation.layout.c_2.p(companion, barHeight), c, 6)
        c.r(true)
    }
    val scope = c.w()
    if (scope != null) {
        scope.d = Sh.d_2(changed, 6, onDismiss)
    }
}

/**
 * Places LoggedDaysStats and StreakDaysStats in one full-width row with 20 horizontal padding.
 * Each receives a modifier built with 1.0f, and each gets 64 as its changed flags.
 */
fun StatsSection(composeParams: ComposeParams, composer: T0.n_2, changed: Int) {
    val c = composer as s_2
    c.k0(1532565688)
    val companion = h1.o_2.d
    val rowModifier = androidx.compose.foundation.layout.b_2.m(
        androidx.compose.foundation.layout.c_2.f(companion, 1.0f), 20f, 0.0f, 2
    )
    val rowPolicy = p0.g0_2.a(p0.i_2.a, h1.c_2.m, c, 0)
    val keyHash = c.T.hashCode()
    val localMap = c.m()
    val materializedRowModifier = h1.a_2.c(c, rowModifier)
    val nodeFactory = G1.j_2.b
    c.m0()
    if (c.S) {
        c.l(nodeFactory)
    } else {
        c.w0()
    }
    T0.t_2.G(c, G1.j_2.f, rowPolicy)
    T0.t_2.G(c, G1.j_2.e, localMap)
    val setKeyHash = G1.j_2.g
    if (c.S || c.U() != keyHash) {
        z0_2.n(keyHash, c, keyHash, setKeyHash)
    }
    T0.t_2.G(c, G1.j_2.d, materializedRowModifier)
    LoggedDaysStats(j0_2.a(companion, 1.0f), composeParams, c, 64)
    StreakDaysStats(F_2.i(companion, 10f, c, companion, 1.0f), composeParams, c, 64)
    c.r(true)
    val scope = c.w()
    if (scope != null) {
        scope.d = Q_2(composeParams, changed, 22)
    }
}

/**
 * Stacks a top spacer, DismissableNotice wired to navigation, an optional divider, and a weighted
 * scrolling column with a background that holds StatsSection and MonthCalendar. The at-top state
 * is read twice per pass: once for the printed line and once to decide the divider.
 */
fun PlanScreenContent(
    composeParams: ComposeParams,
    navigation: NavigationHandler?,
    composer: T0.n_2,
    changed: Int
) {
    val c = composer as s_2
    c.k0(-43686614)
    val scrollState = com.bumptech.glide.d_2.j0(c)
    c.i0(2087013833)
    var rememberedAtTop = c.U()
    val empty = Composer.Empty
    if (rememberedAtTop === empty) {
        // The derived state wraps h0.w0_2(scrollState, 2) and is created only when nothing is
        // stored yet.
        rememberedAtTop = T0.t_2.u(h0.w0_2(scrollState, 2))
        c.t0(rememberedAtTop)
    }
    val isAtTopState = rememberedAtTop as State<Any?>
    c.r(false)
    val companion = h1.o_2.d
    val fillMaxSize = androidx.compose.foundation.layout.c_2.c
    val verticalArrangement = p0.i_2.c
    val horizontalAlignment = h1.c_2.p
    val columnPolicy = p0.r_2.a(verticalArrangement, horizontalAlignment, c, 0)
    val keyHash = c.T.hashCode()
    val localMap = c.m()
    val columnModifier = h1.a_2.c(c, fillMaxSize)
    val nodeFactory = G1.j_2.b
    c.m0()
    if (c.S) {
        c.l(nodeFactory)
    } else {
        c.w0()
    }
    val setMeasurePolicy = G1.j_2.f
    T0.t_2.G(c, setMeasurePolicy, columnPolicy)
    val setLocalMap = G1.j_2.e
    T0.t_2.G(c, setLocalMap, localMap)
    val setKeyHash = G1.j_2.g
    if (c.S || c.U() != keyHash) {
        z0_2.n(keyHash, c, keyHash, setKeyHash)
    }
    val setModifier = G1.j_2.d
    T0.t_2.G(c, setModifier, columnModifier)
    val columnScope = p0.u_2.a
    p0.d_2.d(
        c,
        androidx.compose.foundation.layout.c_2.h(companion, p0.d_2.f(p0.c_2.e(c).f, c).c())
    )
    c.i0(1526856033)
    val navigationChanged = c.g(navigation)
    var dismissAction = c.U()
    // vf.h_2 is rebuilt whenever c.g(navigation) reports a change, so DismissableNotice gets a
    // lambda bound to the current handler.
    if (navigationChanged || dismissAction === empty) {
        dismissAction = vf.h_2(navigation, 7)
        c.t0(dismissAction)
    }
    c.r(false)
    DismissableNotice(dismissAction as ck.a_2, c, 0)
    val message = "ISaTTOP " + (isAtTopState.value as Boolean)
    println(message)
    c.i0(1526858068)
    // The divider shows once the content is scrolled away from the top
    if (!(isAtTopState.value as Boolean)) {
        I2_2.c(null, 0.5f, md.c_2.o(c, 2131101618), c, 48, 1)
    }
    c.r(false)
    // Weight 1.0 with fill true makes the scrolling column take all the height left below the
    // notice and divider, and full width stretches it across.
    val scrollModifier = com.bumptech.glide.d_2.q0(
        androidx.compose.foundation.layout.c_2.f(columnScope.c(companion, 1.0f, true), 1.0f), scrollState
    )
    val backgroundColor = md.c_2.o(c, 2131101616)
    val rectangle = I_2.a
    val contentModifier = androidx.compose.foundation.a_2.b(scrollModifier, backgroundColor, rectangle)
    val contentPolicy = p0.r_2.a(verticalArrangement, horizontalAlignment, c, 0)
    val contentKeyHash = c.T.hashCode()
    val contentLocalMap = c.m()
    val materializedContentModifier = h1.a_2.c(c, contentModifier)
    c.m0()
    if (c.S) {
        c.l(nodeFactory)
    } else {
        c.w0()
    }
    T0.t_2.G(c, setMeasurePolicy, contentPolicy)
    T0.t_2.G(c, setLocalMap, contentLocalMap)
    if (c.S || c.U() != contentKeyHash) {
        z0_2.n(contentKeyHash, c, contentKeyHash, setKeyHash)
    }
    T0.t_2.G(c, setModifier, materializedContentModifier)
    p0.d_2.d(c, columnScope.c(companion, 1.0f, true))
    val innerModifier = androidx.compose.foundation.a_2.b(
        androidx.compose.foundation.layout.c_2.f(companion, 1.0f),
        md.c_2.o(c, 2131101616), rectangle
    )
    val innerPolicy = p0.r_2.a(verticalArrangement, horizontalAlignment, c, 0)
    val innerKeyHash = c.T.hashCode()
    val innerLocalMap = c.m()
    val materializedInnerModifier = h1.a_2.c(c, innerModifier)
    c.m0()
    if (c.S) {
        c.l(nodeFactory)
    } else {
        c.w0()
    }
    T0.t_2.G(c, setMeasurePolicy, innerPolicy)
    T0.t_2.G(c, setLocalMap, innerLocalMap)
    if (c.S || c.U() != innerKeyHash) {
        z0_2.n(innerKeyHash, c, innerKeyHash, setKeyHash)
    }
    T0.t_2.G(c, setModifier, materializedInnerModifier)
    p0.d_2.d(c, androidx.compose.foundation.layout.c_2.h(companion, 20f))
    StatsSection(composeParams, c, 8)
    w_2.p(companion, 14f, c, true)
    p0.d_2.d(c, columnScope.c(companion, 1.0f, true))
    MonthCalendar(androidx.compose.foundation.layout.c_2.f(companion, 1.0f), composeParams, c, 70)
    // Here the scope that receives the le.a_2 lambda comes from F_2.g(c, true, true) rather than
    // from c.w().
    val scope = F_2.g(c, true, true)
    if (scope != null) {
        scope.d = le.a_2(composeParams, navigation, changed, 23)
    }
}

/**
 * Draws one selection handle of manager, at the start or the end. Each flag pair is computed only
 * when changed leaves it at zero, so flags from the caller are kept: isStartHandle adds 4 or 2,
 * direction's ordinal adds 32 or 16, and manager adds 256 or 128. c.Z decides whether the body
 * runs, given bit 1 and whether the flags masked by 0x93 differ from 146, which is 2 + 16 + 128.
 */
fun SelectableTab(
    isStartHandle: Boolean,
    direction: androidx.compose.ui.text.style.ResolvedTextDirection,
    manager: M0.q0_2,
    composer: T0.n_2,
    changed: Int
) {
    val c = composer as s_2
    c.k0(-1344558920)
    var dirty = if ((changed and 6) == 0) {
        (if (c.h(isStartHandle)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (c.e(direction.ordinal)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (c.i(manager)) 256 else 128)
    }
    if (c.Z(dirty and 1, (dirty and 0x93) != 146)) {
        val startHandleFlags = dirty and 0xe
        // The drag observer is rebuilt when isStartHandle's flag is 4 or manager changes. The
        // pointer handler below is in turn rebuilt when the observer instance changes, so both
        // stay tied to the current handle side.
        val observerInvalid = (startHandleFlags == 4) or c.g(manager)
        var rememberedObserver = c.U()
        val empty = Composer.Empty
        if (observerInvalid || rememberedObserver === empty) {
            rememberedObserver = manager.handleDragObserver(isStartHandle)
            c.t0(rememberedObserver)
        }
        val dragObserver = rememberedObserver as androidx.compose.foundation.text.TextDragObserver
        val offsetInvalid = c.i(manager) or (startHandleFlags == 4)
        var rememberedOffset = c.U()
        if (offsetInvalid || rememberedOffset === empty) {
            // The provider calls getHandlePosition each time it is asked, so a moving selection is
            // followed without rebuilding the provider.
            rememberedOffset = androidx.compose.foundation.text.selection.OffsetProvider { manager.getHandlePosition(isStartHandle) }
            c.t0(rememberedOffset)
        }
        val offsetProvider = rememberedOffset as M0.o_2
        val collapsed = manager.value.selection.reversed
        // The start handle sits at the selection start, the end handle at its end
        val offset = if (isStartHandle) manager.value.selection.start else manager.value.selection.end
        val textLayout = manager.state
        val layoutResult = textLayout?.layoutResult
        // Without a layout result, the line height passed on is 0.0f.
        val lineHeight = if (layoutResult != null) {
            layoutResult.value.getLineHeight(offset)
        } else {
            0.0f
        }
        val companion = h1.o_2.d
        val observerChanged = c.i(dragObserver)
        var rememberedHandler = c.U()
        if (observerChanged || rememberedHandler === empty) {
            rememberedHandler = PointerInputEventHandler { detectDownAndDragGesturesWithObserver(dragObserver) }
            c.t0(rememberedHandler)
        }
        // (dirty shl 3) and 0x3f0 moves the isStartHandle and direction flags up three bits, so a
        // flag of 4 becomes 32 and a flag of 32 becomes 256. This matches their positions one slot
        // later in this call's argument list.
        b4.b_2.w(
            offsetProvider, isStartHandle, direction, collapsed, 0L, lineHeight,
            companion.pointerInput(dragObserver, rememberedHandler as PointerInputEventHandler), c,
            (dirty shl 3) and 0x3f0, 16
        )
    } else {
        c.c0()
    }
    val scope = c.w()
    if (scope != null) {
        scope.d = r0_2(changed, 0, direction, manager, isStartHandle)
    }
}

/**
 * Follows lenientFormat for a non-null template, with the same placeholder, surplus and in-place
 * array handling: ("%s-%s", "a") gives "a-%s". A failing toString is logged with logp, which
 * records an explicit source class and method name.
 */
public fun formatWithPlaceholders(template: String, vararg args: Any?): String {
    for (i in args.indices) {
        val arg = args[i]
        @Suppress("UNCHECKED_CAST")
        (args as Array<Any?>)[i] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                        Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                        "Exception during lenientFormat for " + objectToString, e
                    )
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }
    val builder = StringBuilder(template.length + args.size * 16)
    var templateStart = 0
    var i = 0
    while (i < args.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(args[i])
        i++
        templateStart = placeholderStart + 2
    }
    builder.append(template, templateStart, template.length)
    if (i < args.size) {
        builder.append(" [")
        builder.append(args[i])
        // extra walks the surplus arguments after the first one, which was appended without a
        // leading comma.
        var extra = i + 1
        while (extra < args.size) {
            builder.append(", ")
            builder.append(args[extra])
            extra++
        }
        builder.append(']')
    }
    return builder.toString()
}

/**
 * Takes the rounded ratios of the decoded bounds to the requested size, keeps the smaller one (at
 * least 1), then raises it until the sampled pixel count fits within twice the requested area. For
 * 4000 by 3000 against 1024 by 1024, the ratios round to 4 and 3, giving 3, and 12,000,000 / 9 =
 * 1,333,333 is under 2,097,152, so 3 is returned. Bounds within the request return 1.
 */
public fun calculateInSampleSize(
    options: BitmapFactory.Options,
    reqWidth: Int,
    reqHeight: Int
): Int {
    val height: Int = options.outHeight
    val width: Int = options.outWidth
    var inSampleSize = 1

    if (height > reqHeight || width > reqWidth) {

        val halfHeight: Int = Math.round(height.toFloat() / reqHeight.toFloat())
        val halfWidth: Int = Math.round(width.toFloat() / reqWidth.toFloat())

        inSampleSize = if (halfHeight < halfWidth) halfHeight else halfWidth
        if (inSampleSize < 1) {
            inSampleSize = 1
        }

        val totalPixels = width * height
        val totalReqPixelsCap = reqWidth * reqHeight * 2

        // Divides by inSampleSize squared because sampling shrinks both axes; each step adds 1
        // rather than doubling.
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++
        }
    }

    return inSampleSize
}

/**
 * Returns true only when the first chunk id is one of the two accepted values and the next four
 * bytes, peeked into scratch, match the expected form type. A wrong form type is logged before
 * returning false.
 */
public fun isWavHeader(input: androidx.media3.extractor.ExtractorInput): Boolean {
    val scratch = androidx.media3.common.util.ParsableByteArray(8)
    val chunkId = C8.f_2.b(input, scratch).a
    // Only RIFF and RF64 containers are accepted
    if (chunkId != 1380533830 && chunkId != 1380333108) {
        return false
    }
    input.peekFully(scratch.data, 0, 4, false)
    // Rewinds scratch, which C8.f_2.b already used, so readInt takes exactly the four bytes just
    // peeked into its data.
    scratch.setPosition(0)
    val formType = scratch.readInt()
    if (formType != 1463899717) {
        Log.e("WavHeaderReader", "Unsupported form type: " + formType)
        return false
    }
    return true
}

/**
 * Creates the shared component once, under a lock on the Ra.b_2 class, and stores it in
 * Ra.b_2.a_4; later calls return that instance whatever context they pass. The application context
 * is preferred, with the given context used when it is null. The update manager comes from the
 * component's e field through zza().
 */
public fun getSharedComponent(context: Context): com.google.android.play.core.appupdate.AppUpdateManager {
    val component: f6.f_2 = synchronized(Ra.b_2::class.java) {
        if (Ra.b_2.a_4 == null) {
            val applicationContext = context.applicationContext
            val module = Ra.e_2(applicationContext ?: context, false)
            Ra.b_2.a_4 = f6.f_2(module)
        }
        Ra.b_2.a_4
    }
    return (component.e as Sa.c_2).zza() as com.google.android.play.core.appupdate.AppUpdateManager
}

/**
 * For example, [Empty, A, a chained scope over B and C] flattens to A, B, C and is rewrapped as
 * one chained scope, while [Empty] alone gives MemberScope.Empty. Only one level is unpacked,
 * since c is added as it stands.
 */
fun flattenAndCombine(debugName: String, values: Iterable<MemberScope>): MemberScope {
    val flattened = SmartList<MemberScope>()
    for (value in values) {
        // MemberScope.Empty entries are dropped, and a ChainedMemberScope contributes its own c
        // entries rather than itself.
        if (value !== MemberScope.Empty.INSTANCE) {
            if (value is ChainedMemberScope) {
                flattened.addAll(value.c)
            } else {
                flattened.add(value)
            }
        }
    }
    // No survivors gives MemberScope.Empty, one survivor is returned as is, and two or more are
    // wrapped in a new ChainedMemberScope under debugName.
    return when (flattened.size) {
        0 -> MemberScope.Empty.INSTANCE
        1 -> flattened.get(0) as MemberScope
        else -> {
            val chainedScopes: ChainedMemberScope.Companion = ChainedMemberScope.Companion
            chainedScopes.create(debugName, flattened)
        }
    }
}

/**
 * The weight adjustment comes from V1.v_2.a.a(context) on API 31 and later; earlier versions pass
 * 0 to V1.b_2.
 */
public fun createDeviceInfoProvider(context: Context): V1.k_2 {
    val fontLoader = V1.a_2(context)
    val weightAdjustment = if (Build.VERSION.SDK_INT >= 31) V1.v_2.a.a(context) else 0
    val interceptor = V1.b_2(weightAdjustment)
    return V1.k_2(fontLoader, interceptor)
}

/**
 * Blends two ARGB colors. Alpha is combined in its stored form, while red, green and blue are
 * first linearized, combined, then re-encoded to sRGB; each pair goes to F_2.b with fraction.
 * Equal colors or a fraction at or below 0 return from, and a fraction of 1 or more returns to.
 */
public fun blendArgbColors(fraction: Float, from: Int, to: Int): Int {
    if (from == to || fraction <= 0f) {
        return from
    }
    if (fraction >= 1f) {
        return to
    }
    // ushr keeps alpha unsigned: 0xFF000000 gives 255, where shr would give -1.
    val fromA = (from ushr 24) / 255f
    val fromR = linearizeSrgbChannel((from shr 16 and 0xFF) / 255f)
    val fromG = linearizeSrgbChannel((from shr 8 and 0xFF) / 255f)
    val fromB = linearizeSrgbChannel((from and 0xFF) / 255f)
    val toR = linearizeSrgbChannel((to shr 16 and 0xFF) / 255f)
    val toG = linearizeSrgbChannel((to shr 8 and 0xFF) / 255f)
    val toB = linearizeSrgbChannel((to and 0xFF) / 255f)
    val toA = (to ushr 24) / 255f
    val outA = F_2.b(toA, fromA, fraction, fromA)
    val outR = F_2.b(toR, fromR, fraction, fromR)
    val outG = F_2.b(toG, fromG, fraction, fromG)
    val outB = F_2.b(toB, fromB, fraction, fromB)
    val srgbR = encodeSrgbChannel(outR) * 255f
    val srgbG = encodeSrgbChannel(outG) * 255f
    val srgbB = encodeSrgbChannel(outB) * 255f
    // Each channel is rounded to an Int and shifted back to its byte: alpha to 24, red to 16,
    // green to 8, blue to 0.
    return (Math.round(outA * 255f) shl 24) or
            (Math.round(srgbR) shl 16) or
            (Math.round(srgbG) shl 8) or
            Math.round(srgbB)
}

/**
 * Always throws. The message is built with String.format, so templates use Formatter syntax, and a
 * template whose specifiers do not match its arguments throws an IllegalFormatException in place
 * of the AssertionError.
 */
fun failAssertion(errorMessageTemplate: String, vararg errorMessageArgs: Any?): Nothing {
    throw AssertionError(
        "INTERNAL ASSERTION FAILED: " + String.format(
            errorMessageTemplate,
            *errorMessageArgs
        )
    )
}

/**
 * Returns the NavController that UiHelpers.findNavController finds for this fragment.
 */
public fun androidx.fragment.app.Fragment.getFragmentStore(): androidx.navigation.NavController {
    return UiHelpers.findNavController(this)
}

/**
 * Scales the bitmap to exactly 450 by 800, without filtering and regardless of its aspect ratio,
 * encodes it as JPEG at quality 85, and returns Base64 text. Base64.DEFAULT breaks that text into
 * lines. Any exception yields null.
 */
fun bitmapToBase64Jpeg(
    context: Context,
    bitmap: Bitmap
): String? {
    val base64: String
    try {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val resizedBitmap = Bitmap.createScaledBitmap(bitmap, 450, 800, false)
        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 85, byteArrayOutputStream)
        base64 =
            Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
    } catch (e: IOException) {
        e.printStackTrace()
        return null
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    } catch (e: Failure) {
        e.printStackTrace()
        return null
    }
    return base64
}
