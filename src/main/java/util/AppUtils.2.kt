package util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.os.Build
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.view.animation.BounceInterpolator
import android.window.BackEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.X
import androidx.hilt.navigation.compose.hiltViewModel
import buttons.AppButton
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import components.AppToolbar
import priveria.coroutines.PriveRiaViewModel
import kotlinx.coroutines.flow.asStateFlow
import menu.MenuSharedViewModel
import app.paywall2.PaywallViewModel
import app.paywall.PayWallDismissEvent
import paywallui.PayWallViewAction
import app.ui.compose2.IconType
import app.ui.compose2.TrailingContentType
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.math.RoundingMode
import java.util.ArrayDeque
import java.util.Arrays

object AppUtils {
    @JvmStatic
    fun getStatusCodeString(statusCode: Int): String {
        return when (statusCode) {
            -1 -> "SUCCESS_CACHE"
            0 -> "SUCCESS"
            2 -> "SERVICE_VERSION_UPDATE_REQUIRED"
            3 -> "SERVICE_DISABLED"
            4 -> "SIGN_IN_REQUIRED"
            5 -> "INVALID_ACCOUNT"
            6 -> "RESOLUTION_REQUIRED"
            7 -> "NETWORK_ERROR"
            8 -> "INTERNAL_ERROR"
            10 -> "DEVELOPER_ERROR"
            13 -> "ERROR"
            14 -> "INTERRUPTED"
            15 -> "TIMEOUT"
            16 -> "CANCELED"
            17 -> "API_NOT_CONNECTED"
            18 -> "DEAD_CLIENT"
            19 -> "REMOTE_EXCEPTION"
            20 -> "CONNECTION_SUSPENDED_DURING_CALL"
            21 -> "RECONNECTION_TIMED_OUT_DURING_UPDATE"
            22 -> "RECONNECTION_TIMED_OUT"
            else -> "unknown status code: $statusCode"
        }
    }

    @JvmStatic
    fun sk.K_2.isTopLevel(): Boolean {
        return c() == null
    }

    @JvmStatic
    fun isAsciiUpperCaseAt(index: Int, text: String): Boolean {
        val c = text[index]
        // '[' directly follows 'Z', so only ASCII A-Z match; index must lie within text.
        return 'A' <= c && c < '['
    }

    @JvmStatic
    fun logVerbose(message: String) {
        // Messages appear only when the tag's level is enabled. Android's default is INFO, so
        // verbose output stays off unless raised.
        if (Log.isLoggable("InstallReferrerClient", Log.VERBOSE)) {
            Log.v("InstallReferrerClient", message)
        }
    }

    @JvmStatic
    fun logWarning(message: String) {
        if (Log.isLoggable("InstallReferrerClient", Log.WARN)) {
            Log.w("InstallReferrerClient", message)
        }
    }

    @JvmStatic
    fun <T : Comparable<T>> minOfComparable(a: T, b: T): T {
        // On a tie, a is returned.
        if (a.compareTo(b) <= 0) {
            return a
        }
        return b
    }

    // Removes a scope stored under the key; the value is either a single scope or a set of scopes.
    @JvmStatic
    fun removeScope(map: c0.J_2<Any, Any>, key: Any, scope: Any?): Boolean {
        val value = map.g(key) ?: return false
        if (value is c0.K_2<*>) {
            @Suppress("UNCHECKED_CAST")
            val set = value as c0.K_2<Any?>
            val removed = set.l(scope)
            // An entry whose set becomes empty is removed, so no key maps to an empty set.
            if (removed && set.g()) {
                map.k(key)
            }
            return removed
        }
        if (value == scope) {
            map.k(key)
            return true
        }
        return false
    }

    // Walks the scatter map metadata and drops the scope from every entry, removing entries left empty.
    @JvmStatic
    fun removeScopeFromAll(map: c0.J_2<Any, Any>, scope: Any) {
        val metadata = map.a
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // Skips a group of 8 metadata bytes when every byte has its high bit set and its
                // low bit clear. Such a word holds no occupied slot, so none of its entries need
                // checking.
                if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                    // count is 8 for every word except the last. There (i - lastIndex).inv() is
                    // negative and count drops to 7. For example, with lastIndex = 2, words 0 and
                    // 1 scan 8 slots and word 2 scans 7.
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        // A byte below 128 (high bit clear) marks an occupied slot. The shift at
                        // the end of the loop brings the next byte down.
                        if ((slot and 0xffL) < 128L) {
                            // The slot index is word * 8 + byte; word 2, byte 3 is slot 19.
                            val index = (i shl 3) + j
                            val value = map.c[index]
                            val isEmpty: Boolean
                            if (value is c0.K_2<*>) {
                                @Suppress("UNCHECKED_CAST")
                                val set = value as c0.K_2<Any>
                                set.l(scope)
                                isEmpty = set.g()
                            } else {
                                // A single stored scope counts as empty only when it is this exact
                                // instance.
                                isEmpty = value === scope
                            }
                            if (isEmpty) {
                                map.l(index)
                            }
                        }
                        slot = slot shr 8
                    }
                    // A short count happens only on the last word, so scanning is finished.
                    if (count != 8) {
                        return
                    }
                }
                if (i == lastIndex) {
                    return
                }
                i++
            }
        }
    }

    /**
     * Returns null when style is null and styleIds is null or empty. With no style and one id, the
     * instance stored in globalStyles is returned as is. With several ids, a new style chains them
     * in array order. A given style is returned as the same object after the ids are chained into
     * it.
     */
    @JvmStatic
    fun combineStyles(style: Y4.f_2?, styleIds: Array<String>?, globalStyles: Map<String, Y4.f_2>): Y4.f_2? {
        if (style == null) {
            if (styleIds == null) {
                return null
            }
            if (styleIds.size == 1) {
                return globalStyles[styleIds[0]]
            }
            if (styleIds.size > 1) {
                val chained = Y4.f_2()
                for (id in styleIds) {
                    chained.a(globalStyles[id])
                }
                return chained
            }
        } else {
            if (styleIds != null && styleIds.size == 1) {
                style.a(globalStyles[styleIds[0]])
                return style
            }
            if (styleIds != null && styleIds.size > 1) {
                for (id in styleIds) {
                    style.a(globalStyles[id])
                }
            }
        }
        return style
    }

    @JvmStatic
    fun roundDoubleToInt(value: Double): Int {
        // Math.round would turn NaN into 0 silently, so it is rejected.
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        // Math.round(Double) returns a Long, and toInt keeps only its low 32 bits, so out-of-range
        // values are clamped first. 3.0E9 gives Int.MAX_VALUE, not a wrapped negative.
        if (value > 2.147483647E09) {
            return Int.MAX_VALUE
        }
        if (value < -2.147483648E09) {
            return Int.MIN_VALUE
        }
        return Math.round(value).toInt()
    }

    @JvmStatic
    fun roundFloatToInt(value: Float): Int {
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        // Math.round(Float) already returns an Int clamped to its range.
        return Math.round(value)
    }

    @JvmStatic
    fun roundDoubleToLong(value: Double): Long {
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        return Math.round(value)
    }

    @JvmStatic
    fun multiplySaturated(a: Long, b: Long): Long {
        // Sums the leading zeros of each operand and its complement to bound the product's bit
        // length. Above 65 the product always fits in a Long: a = 3, b = 5 gives 62 + 0 + 61 + 0 =
        // 123.
        val leadingZeros = java.lang.Long.numberOfLeadingZeros(a) + java.lang.Long.numberOfLeadingZeros(a.inv()) +
                java.lang.Long.numberOfLeadingZeros(b) + java.lang.Long.numberOfLeadingZeros(b.inv())
        if (leadingZeros > 65) {
            return a * b
        }
        // This is the saturation result: MAX_VALUE when the signs match. When they differ, the
        // added 1 wraps MAX_VALUE to MIN_VALUE.
        val limit = ((a xor b) ushr 63) + Long.MAX_VALUE
        // Below 64 the product always overflows, and MIN_VALUE times a negative overflows too.
        // Otherwise multiply and confirm by dividing back. For a = b = 2^31 the sum is 64, and
        // 2^62 / 2^31 == 2^31 passes.
        if (!((leadingZeros < 64) or ((b == Long.MIN_VALUE) and (a < 0L)))) {
            val result = a * b
            // a == 0 can reach here with b == MIN_VALUE (the sum is exactly 65). Testing it first
            // avoids dividing by zero.
            if (a == 0L || result / a == b) {
                return result
            }
        }
        return limit
    }

    @JvmStatic
    fun playBounceAnimation(view: View) {
        val growIn = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0.5f, 2.5f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5f, 2.5f)
        )
        growIn.duration = 150L
        val shrinkBack = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 2.5f, 0.5f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 2.5f, 0.5f)
        )
        shrinkBack.duration = 150L
        shrinkBack.interpolator = BounceInterpolator()
        val firstSet = AnimatorSet()
        firstSet.playSequentially(growIn, shrinkBack)
        val growOut = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0.5f, 3.0f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5f, 3.0f)
        )
        growOut.duration = 150L
        val settle = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 3.0f, 1.0f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 3.0f, 1.0f)
        )
        settle.duration = 250L
        settle.interpolator = BounceInterpolator()
        val secondSet = AnimatorSet()
        secondSet.playSequentially(growOut, settle)
        // The second phase starts from the first set's end callback, which also fires on cancel.
        // The view goes 0.5→2.5→0.5 over 300 ms, then 0.5→3.0→1.0 over 400 ms, and ends at normal
        // scale.
        firstSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                secondSet.start()
            }
        })
        firstSet.start()
    }

    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean {
        return value == null || value.isEmpty()
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readAllBytes(input: T6.c_2): ByteArray {
        val buffers = ArrayDeque<ByteArray>(20)
        // highestOneBit(0) is 0, so the first buffer is always 128 bytes.
        var bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
        var totalLength = 0
        // 2147483639 (Int.MAX_VALUE - 8) is the largest total this method puts in one array;
        // reading stops there.
        while (totalLength < 2147483639) {
            val chunkSize = Math.min(bufferSize, 2147483639 - totalLength)
            val buffer = ByteArray(chunkSize)
            buffers.add(buffer)
            var offset = 0
            while (offset < chunkSize) {
                val read = input.read(buffer, offset, chunkSize - offset)
                if (read == -1) {
                    // EOF can land mid-buffer. combineBuffers copies only totalLength bytes, so
                    // the unused tail of the last buffer is dropped.
                    return combineBuffers(buffers, totalLength)
                }
                offset += read
                totalLength += read
            }
            // Buffers grow 4x below 4096 and 2x after: 128, 512, 2048, 8192, 16384 and so on. The
            // Long math and clamp keep growth from wrapping negative.
            val nextSize = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
            bufferSize = if (nextSize > 2147483647L) {
                Int.MAX_VALUE
            } else if (nextSize < -2147483648L) {
                Int.MIN_VALUE
            } else {
                nextSize.toInt()
            }
        }
        // At the cap, one more readable byte means the input cannot fit in a single array.
        if (input.read() != -1) {
            throw OutOfMemoryError("input is too large to fit in a byte array")
        }
        return combineBuffers(buffers, 2147483639)
    }

    @JvmStatic
    fun copyChars(source: CharSequence, destination: CharArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
        // This wrapper is unwrapped, and its f is copied with the same indices.
        if (source is H0.b_2) {
            copyChars(source.f, destination, destinationOffset, startIndex, endIndex)
            return
        }
        var destIndex = destinationOffset
        var index = startIndex
        // endIndex is exclusive; destination needs room for endIndex - startIndex chars from
        // destinationOffset.
        while (index < endIndex) {
            destination[destIndex] = source[index]
            index++
            destIndex++
        }
    }

    @JvmStatic
    fun String.toLowerCaseAscii(): String {
        val builder = StringBuilder(length)
        for (i in 0 until length) {
            var c = this[i]
            // Only ASCII A-Z change; other characters, non-ASCII letters included, are copied as
            // is.
            if ('A' <= c && c < '[') {
                c = Character.toLowerCase(c)
            }
            builder.append(c)
        }
        return builder.toString()
    }

    @JvmStatic
    fun tryLoadClass(loader: ClassLoader?, fqName: String): Class<*>? {
        return try {
            // initialize = false loads the class without running static initializers. Only a
            // missing class gives null.
            Class.forName(fqName, false, loader)
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    @JvmStatic
    fun windowBounds(coordinates: E1.y_2): n1.c_2 {
        val bounds = E1.t0_2.g(coordinates)
        // The second corner packs bounds.c into the high 32 bits and bounds.d into the low 32 bits
        // of a Long; containsOffset unpacks the same layout.
        return com.bumptech.glide.c_2.o(
            coordinates.A(bounds.f()),
            coordinates.A(
                (java.lang.Float.floatToRawIntBits(bounds.c).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(bounds.d).toLong() and 0xffffffffL)
            )
        )
    }

    @JvmStatic
    @Composable
    fun ProgressBox(modifier: Modifier) {
        Surface {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
    }

    @JvmStatic
    @Composable
    fun InfoRow(
        title: String,
        iconId: Int,
        textColor: Color
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = p0.i_2.e,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(iconId),
                contentDescription = "",
                modifier = Modifier.size(30.dp)
            )

            Spacer(modifier = Modifier.width(8.dp))

            BasicText(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                style = LocalTextStyle.current.copy(
                    color = textColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(2131296286)),
                    textAlign = TextAlign.Start
                )
            )
        }
    }

    @JvmStatic
    @Composable
    fun SpacedBlock(
        isSubscribed: Boolean,
        onReferClick: () -> Unit,
        onRestoreClick: () -> Unit,
        onSubscribeClick: () -> Unit
    ) {
        val context = LocalContext.current
        // View models resolve only when the hosting context is a ComponentActivity; otherwise
        // every call made through them below is skipped.
        val activity = LocalView.current.context as? ComponentActivity
        var paywallViewModel: PaywallViewModel? = null

        val priveRiaViewModel = activity?.let {
            hiltViewModel<MenuSharedViewModel>(viewModelStoreOwner = it)
            // paywallViewModel is set as a side effect because let returns only the family plan
            // view model.
            paywallViewModel = hiltViewModel<PaywallViewModel>(viewModelStoreOwner = it)
            hiltViewModel<PriveRiaViewModel>(viewModelStoreOwner = it)
        }
        val priveRiaState = priveRiaViewModel?.uiStateFlow?.collectAsState()
        val successState = paywallViewModel?.successFlow?.collectAsState()
        val dismissEventState = paywallViewModel?.errorFlow?.asStateFlow()?.collectAsState(
            initial = PayWallDismissEvent.FallBack
        )
        val launcher = rememberLauncherForActivityResult(X(false)) { result ->
            paywallViewModel?.onPurchaseResult(context, activity, result)
        }
        val email = paywallViewModel?.email
        // Keyed on Unit, so offers load once on entering composition, not on each recomposition.
        LaunchedEffect(Unit) {
            paywallViewModel?.loadOffers()
        }

        Column(modifier = Modifier.fillMaxSize()) {
            AppToolbar(IconType.ARROW, TrailingContentType.EMPTY, { onReferClick() }, null, "")

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                val avatarSpacing: Dp
                // Avatars show only for subscribers with at least one family member. The title
                // then sits 20 dp below them, instead of 40 dp below the toolbar.
                if (isSubscribed && priveRiaState?.value?.priveRia?.members?.isNotEmpty() == true) {
                    val photos = priveRiaState.value?.priveRia?.members?.map {
                        // Members without a photo get an empty URL.
                        it.photoUrl ?: ""
                    } ?: emptyList()
                    Spacer(modifier = Modifier.height(40.dp))
                    GrayscaleAvatarRow(photos)
                    avatarSpacing = 20.dp
                } else {
                    avatarSpacing = 40.dp
                }
                Spacer(modifier = Modifier.height(avatarSpacing))

                BasicText(
                    text = stringResource(2132019484),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 40.dp),
                    style = LocalTextStyle.current.copy(
                        color = colorResource(2131099815),
                        fontSize = 22.sp,
                        fontFamily = FontFamily(Font(2131296279)),
                        textAlign = TextAlign.Center
                    )
                )

                Spacer(modifier = Modifier.height(10.dp))
                BasicText(
                    text = if (isSubscribed) stringResource(2132019483, email ?: "") else stringResource(2132019482, email ?: ""),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 40.dp),
                    style = LocalTextStyle.current.copy(
                        color = colorResource(2131099815),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                )

                Spacer(modifier = Modifier.height(40.dp))

                Column(
                    modifier = Modifier
                        .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 0.dp)
                        .border(1.dp, colorResource(2131100965), RoundedCornerShape(10.dp))
                        .padding(start = 14.dp, top = 20.dp, end = 14.dp, bottom = 20.dp)
                ) {
                    InfoRow(stringResource(2132019491), 2131232549, colorResource(2131100966))
                    Spacer(modifier = Modifier.height(10.dp))
                    InfoRow(stringResource(2132019492), 2131232545, colorResource(2131100966))
                    Spacer(modifier = Modifier.height(10.dp))
                    InfoRow(stringResource(2132019493), 2131232543, colorResource(2131100966))
                    Spacer(modifier = Modifier.height(10.dp))
                    InfoRow(stringResource(2132019494), 2131232547, colorResource(2131100966))
                    Spacer(modifier = Modifier.height(10.dp))
                    InfoRow(stringResource(2132019495), 2131232537, colorResource(2131100966))
                    Spacer(modifier = Modifier.height(10.dp))
                    InfoRow(stringResource(2132019496), 2131232540, colorResource(2131100966))
                }
            }

            AppButton(
                modifier = Modifier.padding(horizontal = 20.dp),
                text = stringResource(2132019255),
                onClick = { onRestoreClick() }
            )
            Spacer(modifier = Modifier.height(10.dp))
            AppButton(
                modifier = Modifier.padding(horizontal = 20.dp),
                text = stringResource(2132017562),
                backgroundColor = colorResource(2131100956),
                textColorRes = 2131100955,
                onClick = { paywallViewModel?.purchase(successState?.value, launcher) }
            )
            // Reserves the navigation bar height so the buttons stay above it.
            Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
        PayWallViewAction(dismissEventState?.value) {
            paywallViewModel?.onDismissEventHandled()
        }
    }

    @JvmStatic
    fun toCompatBackEvent(event: BackEvent): n5.b_2 {
        val touchX = event.touchX
        val touchY = event.touchY
        val progress = event.progress
        // Only edges 0, 1 and 2 are accepted; anything else throws.
        val swipeEdge = when (event.swipeEdge) {
            0 -> 0
            1 -> 1
            2 -> 2
            else -> throw IllegalStateException("Unexpected 'swipeEdge' value: ${event.swipeEdge}")
        }
        // frameTimeMillis is read only on SDK 36 and later; older platforms report 0.
        val frameTimeMillis = if (Build.VERSION.SDK_INT >= 36) event.frameTimeMillis else 0L
        return n5.b_2(progress, touchX, touchY, swipeEdge, frameTimeMillis)
    }

    @JvmStatic
    @Composable
    fun GrayscaleAvatarRow(photos: List<String>) {
        val context = LocalContext.current
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = h1.c_2.h
        ) {
            // Avatars overlap each other
            Row(
                horizontalArrangement = Arrangement.spacedBy((-24).dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val grayscaleMatrix = ColorMatrix().apply {
                    setToSaturation(0f) // 0f = full grayscale, 1f = full color
                }

                for (photo in photos) {
                    Box(
                        modifier = Modifier
                            .border(3.dp, colorResource(2131101756), CircleShape)
                            .clip(CircleShape),
                        contentAlignment = h1.c_2.d
                    ) {
                        val requestBuilder = w6.h_2(context)
                        requestBuilder.c = photo
                        requestBuilder.h(2131232160)
                        requestBuilder.e(2131232160)
                        requestBuilder.f()
                        requestBuilder.c(true)
                        val request = requestBuilder.b()
                        m6.n_2.c(
                            request,
                            "",
                            Modifier
                                .size(60.dp)
                                .border(3.dp, colorResource(2131101756), CircleShape)
                                .clip(CircleShape),
                            ContentScale.Crop,
                            ColorFilter.colorMatrix(grayscaleMatrix)
                        )
                    }
                }
            }
        }
    }

    @JvmStatic
    @Composable
    fun SettingsAction(composeParams: ComposeParams, user: User?) {
        Row(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .clickable { composeParams.onPlanAndBillingClick() }
        ) {
            Text(
                text = stringResource(2132020465),
                fontSize = 20.sp,
                fontFamily = FontFamily(Font(2131296279)),
                overflow = TextOverflow.Ellipsis
            )
            Spacer(modifier = Modifier.weight(1f))
            // Requires menuSharedViewModel and a loaded user; if either is null,
            // NullPointerException is thrown.
            val menuSharedViewModel = composeParams.menuSharedViewModel!!
            val isPremium = menuSharedViewModel.user.value!!.isPremium
            Image(
                painter = painterResource(if (isPremium) 2131233354 else 2131233357),
                contentDescription = "settings",
                modifier = app.ui.actions2.I_2.l(Modifier) { }
            )
        }
    }

    // Adds a scope under the key, turning a single stored scope into a set when a second one arrives.
    @JvmStatic
    fun addScope(map: c0.J_2<Any, Any>, key: Any, scope: Any) {
        val index = map.f(key)
        // A negative index means the key is absent; its bitwise inverse is the slot to fill.
        val isNew = index < 0
        val existing = if (isNew) null else map.c[index]
        var value: Any = scope
        if (existing != null) {
            if (existing is c0.K_2<*>) {
                @Suppress("UNCHECKED_CAST")
                (existing as c0.K_2<Any>).a(scope)
                value = existing
            } else if (existing !== scope) {
                val set = c0.K_2<Any>()
                set.a(existing)
                set.a(scope)
                value = set
            } else {
                value = existing
            }
        }
        if (isNew) {
            val slot = index.inv()
            map.b[slot] = key
            map.c[slot] = value
            return
        }
        map.c[index] = value
    }

    @JvmStatic
    fun String.capitalizeAscii(): String {
        if (length == 0) {
            return this
        }
        val first = this[0]
        // '{' follows 'z', so only ASCII a-z are capitalized.
        if ('a' <= first && first < '{') {
            return Character.toUpperCase(first) + substring(1)
        }
        return this
    }

    @JvmStatic
    fun checkedAdd(a: Long, b: Long): Long {
        val result = a + b
        // Overflow is possible only when a and b share a sign and the result's sign differs.
        // Long.MAX_VALUE + 1 wraps to MIN_VALUE and throws.
        if (!(((a xor b) < 0L) or ((a xor result) >= 0L))) {
            throw ArithmeticException("overflow: checkedAdd($a, $b)")
        }
        return result
    }

    @JvmStatic
    fun combineBuffers(buffers: ArrayDeque<ByteArray>, totalLength: Int): ByteArray {
        // An empty deque yields an empty array; readAllBytes always adds a buffer first.
        if (buffers.isEmpty()) {
            return ByteArray(0)
        }
        val first = buffers.remove()
        // A single, exactly filled first buffer is returned without copying.
        if (first.size == totalLength) {
            return first
        }
        var remaining = totalLength - first.size
        // copyOf truncates when the input ended inside the first buffer; remaining is then
        // negative and the loop is skipped. Otherwise it pads, and later buffers fill the rest in
        // order.
        val result = Arrays.copyOf(first, totalLength)
        while (remaining > 0) {
            val buffer = buffers.remove()
            val count = Math.min(remaining, buffer.size)
            System.arraycopy(buffer, 0, result, totalLength - remaining, count)
            remaining -= count
        }
        return result
    }

    @JvmStatic
    fun <T> compareBySelectors(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {
        // At least one selector is required, else IllegalArgumentException.
        require(selectors.size > 0)
        return Comparator { a, b ->
            for (selector in selectors) {
                // Selectors are tried in order, and the first non-zero result decides.
                val diff = compareNullable(selector(a), selector(b))
                if (diff != 0) {
                    return@Comparator diff
                }
            }
            0
        }
    }

    @JvmStatic
    fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
        // Identical references, including two nulls, are equal without calling compareTo;
        // otherwise null sorts first.
        if (a === b) {
            return 0
        }
        if (a == null) {
            return -1
        }
        if (b == null) {
            return 1
        }
        @Suppress("UNCHECKED_CAST")
        return (a as Comparable<Any>).compareTo(b)
    }

    @JvmStatic
    fun newScopeMap(): c0.J_2<Any, Any> {
        return c0.J_2()
    }

    @JvmStatic
    fun containsOffset(offset: Long, rect: n1.c_2): Boolean {
        val x = java.lang.Float.intBitsToFloat((offset shr 32).toInt())
        // Both edges are inclusive; a NaN coordinate fails the comparison.
        if (rect.a <= x && x <= rect.c) {
            val y = java.lang.Float.intBitsToFloat((offset and 0xffffffffL).toInt())
            if (rect.b <= y && y <= rect.d) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun copyOfFloats(source: FloatArray, newLength: Int): FloatArray {
        if (newLength < 0) {
            throw IllegalArgumentException()
        }
        val length = source.size
        if (length < 0) {
            throw ArrayIndexOutOfBoundsException()
        }
        // Shorter lengths truncate and longer ones pad with 0f, so [1, 2] to length 3 gives [1, 2,
        // 0].
        val count = Math.min(newLength, length)
        val result = FloatArray(newLength)
        System.arraycopy(source, 0, result, 0, count)
        return result
    }

    @JvmStatic
    fun newImageLoader(context: Context): l6.m_2 {
        val builder = l6.f_2(context)
        // The caches and call factory are lazy, so none is built until first used.
        val memoryCache = lazy(l6.d_2(builder, 0))
        val diskCache = lazy(l6.d_2(builder, 1))
        val callFactory = lazy(l6.e_2.d)
        val components = l6.b_2(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
        return l6.m_2(builder.a, builder.b, memoryCache, diskCache, callFactory, components, builder.c)
    }

    @JvmStatic
    fun parsePathNodes(pathData: String): Array<C2.d_2> {
        val nodes = ArrayList<C2.d_2>()
        var start = 0
        var end = 1
        // Splits at command letters, so each segment runs from one letter up to the next.
        // "M10,20L5-3z" gives "M10,20" and "L5-3" here, and the trailing "z" below.
        while (end < pathData.length) {
            // Advance to the next command letter; 'e'/'E' belong to exponents
            while (end < pathData.length) {
                val c = pathData[end]
                // (c - 'Z') * (c - 'A') <= 0 holds exactly for 'A'..'Z', and likewise for lower
                // case.
                if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                    break
                }
                end++
            }
            val segment = pathData.substring(start, end).trim()
            if (segment.isNotEmpty()) {
                val values: FloatArray
                if (segment[0] != 'z' && segment[0] != 'Z') {
                    try {
                        // A segment cannot hold more numbers than characters, so its length bounds
                        // the array.
                        val parsed = FloatArray(segment.length)
                        val segmentLength = segment.length
                        var count = 0
                        // Starting at 1 skips the command letter.
                        var position = 1
                        while (position < segmentLength) {
                            var inExponent = false
                            var seenDot = false
                            var endFound = false
                            var keepSeparator = false
                            var index = position
                            while (index < segment.length) {
                                val c = segment[index]
                                if (c != ' ') {
                                    if (c != 'E' && c != 'e') {
                                        when (c) {
                                            ',' -> {
                                                inExponent = false
                                                endFound = true
                                            }
                                            '-' -> {
                                                // A '-' ends the current number unless it opens it
                                                // or follows an exponent marker. So "5-3" gives 5
                                                // and -3, while "1e-5" stays whole. keepSeparator
                                                // lets the '-' start the next number.
                                                if (index != position && !inExponent) {
                                                    inExponent = false
                                                    endFound = true
                                                    keepSeparator = true
                                                } else {
                                                    inExponent = false
                                                }
                                            }
                                            '.' -> {
                                                if (!seenDot) {
                                                    inExponent = false
                                                    seenDot = true
                                                } else {
                                                    // A second '.' starts a new number, so "0.5.5" gives
                                                    // 0.5 and .5.
                                                    inExponent = false
                                                    endFound = true
                                                    keepSeparator = true
                                                }
                                            }
                                            else -> inExponent = false
                                        }
                                    } else {
                                        inExponent = true
                                    }
                                } else {
                                    // Spaces and commas end a number and are consumed.
                                    inExponent = false
                                    endFound = true
                                }
                                if (endFound) {
                                    break
                                }
                                index++
                            }
                            // Consecutive separators yield empty spans, which are skipped.
                            if (position < index) {
                                parsed[count] = java.lang.Float.parseFloat(segment.substring(position, index))
                                count++
                            }
                            position = if (keepSeparator) index else index + 1
                        }
                        values = copyOfFloats(parsed, count)
                    } catch (e: NumberFormatException) {
                        // One malformed number fails the whole parse, naming the segment.
                        throw RuntimeException("error in parsing \"$segment\"", e)
                    }
                } else {
                    // Close-path commands carry no values.
                    values = FloatArray(0)
                }
                nodes.add(C2.d_2(segment[0], values))
            }
            start = end
            end++
        }
        // A command letter in the last position is never reached by the loop, so it is added here
        // without values; this also covers one-letter input. Empty input returns no nodes.
        if (end - start == 1 && start < pathData.length) {
            nodes.add(C2.d_2(pathData[start], FloatArray(0)))
        }
        return nodes.toTypedArray()
    }

    @JvmStatic
    fun copyPathNodes(nodes: Array<C2.d_2>): Array<C2.d_2> {
        return Array(nodes.size) { C2.d_2(nodes[it]) }
    }

    @JvmStatic
    fun divide(p: Long, q: Long, mode: RoundingMode): Long {
        // q == 0 throws ArithmeticException here. Division truncates toward zero: -7 / 2 is -3
        // with remainder -1, so FLOOR gives -4.
        val quotient = p / q
        val remainder = p - q * quotient
        if (remainder == 0L) {
            return quotient
        }
        // signum is -1 when p and q differ in sign, else 1; rounding away from zero moves the
        // quotient by it.
        val signum = ((p xor q) shr 63).toInt() or 1
        val increment = when (mode) {
            RoundingMode.UNNECESSARY -> {
                gb.f_2.E(remainder == 0L)
                false
            }
            RoundingMode.DOWN -> false
            RoundingMode.FLOOR -> signum < 0
            RoundingMode.UP -> true
            RoundingMode.CEILING -> signum > 0
            RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                val absRemainder = Math.abs(remainder)
                // Compares |remainder| with |q| / 2 without computing 2 * remainder, which could
                // overflow. Zero means an exact tie: 7 / 2 gives 3 for HALF_DOWN, 4 for HALF_UP,
                // and 4 for HALF_EVEN because 3 is odd.
                val cmpRemToHalfDivisor = absRemainder - (Math.abs(q) - absRemainder)
                if (cmpRemToHalfDivisor == 0L) {
                    mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (1L and quotient) != 0L)
                } else {
                    cmpRemToHalfDivisor > 0L
                }
            }
            else -> throw AssertionError()
        }
        return if (increment) quotient + signum.toLong() else quotient
    }

    @JvmStatic
    @Composable
    fun rememberSnappingFling(state: u0.D_2): m0.h_2 {
        val snapPosition = u0.w_2()
        val decaySpec = rememberSplineBasedDecay<Float>()
        val springSpec = spring(stiffness = 400.0f, visibilityThreshold = 1f)
        val density = LocalDensity.current
        val layoutDirection = LocalLayoutDirection.current
        // The fling behaviour is rebuilt whenever any key changes, including density and layout
        // direction.
        return remember(state, decaySpec, springSpec, snapPosition, density, layoutDirection) {
            val positionProvider = Gl.b_2(state, layoutDirection, 3)
            m0.h_2(e6.e_2(state, positionProvider, snapPosition), decaySpec, springSpec)
        }
    }

    @JvmStatic
    fun navTypeFromArgType(type: String?, packageName: String?): g5.T_2<*> {
        // Null, empty and "string" types all map to the string type.
        if ("integer" == type) {
            return g5.T_2.b
        }
        if ("integer[]" == type) {
            return g5.T_2.d
        }
        if ("long" == type) {
            return g5.T_2.e
        }
        if ("long[]" == type) {
            return g5.T_2.f
        }
        if ("boolean" == type) {
            return g5.T_2.i
        }
        if ("boolean[]" == type) {
            return g5.T_2.j
        }
        val isString = "string" == type
        val stringType = g5.T_2.k
        if (!isString) {
            if ("string[]" == type) {
                return g5.T_2.l
            }
            if ("float" == type) {
                return g5.T_2.g
            }
            if ("float[]" == type) {
                return g5.T_2.h
            }
            if ("reference" == type) {
                return g5.T_2.c
            }
            if (type != null && type.length != 0) {
                try {
                    // A leading '.' is resolved against packageName; otherwise the type is used as
                    // given.
                    var className = if (type.startsWith(".") && packageName != null) {
                        packageName + type
                    } else {
                        type
                    }
                    // For "[]" types the suffix is removed before loading. Arrays accept
                    // Parcelable or Serializable, and enum is checked only for single values.
                    // Parcelable wins when a class is both.
                    if (type.endsWith("[]")) {
                        className = className.substring(0, className.length - 2)
                        val clazz = Class.forName(className)
                        if (Parcelable::class.java.isAssignableFrom(clazz)) {
                            return g5.O_2(clazz)
                        }
                        if (Serializable::class.java.isAssignableFrom(clazz)) {
                            return g5.Q_2(clazz)
                        }
                    } else {
                        val clazz = Class.forName(className)
                        if (Parcelable::class.java.isAssignableFrom(clazz)) {
                            return g5.P_2(clazz)
                        }
                        if (Enum::class.java.isAssignableFrom(clazz)) {
                            return g5.N_2(clazz)
                        }
                        if (Serializable::class.java.isAssignableFrom(clazz)) {
                            return g5.S_2(clazz)
                        }
                    }
                    // Classes matching none of the checks fail, and a missing class surfaces as
                    // RuntimeException.
                    throw IllegalArgumentException("$className is not Serializable or Parcelable.")
                } catch (e: ClassNotFoundException) {
                    throw RuntimeException(e)
                }
            }
        }
        return stringType
    }

    // Binary GCD
    @JvmStatic
    fun gcd(a: Long, b: Long): Long {
        gb.f_2.A(a, "a")
        gb.f_2.A(b, "b")
        // gcd(0, b) is b, and gcd(a, 0) is a.
        if (a == 0L) {
            return b
        }
        if (b == 0L) {
            return a
        }
        // Common factors of two are stripped here and restored by the final shift. For gcd(12,
        // 18): x = 3 and y = 9. delta -6 gives y = 3 and x = 6 >> 1 = 3; the result is 3 shl 1 =
        // 6.
        val aTwos = java.lang.Long.numberOfTrailingZeros(a)
        var x = a shr aTwos
        val bTwos = java.lang.Long.numberOfTrailingZeros(b)
        var y = b shr bTwos
        while (x != y) {
            val delta = x - y
            // minDeltaOrZero is delta when negative, else 0. So y becomes min(x, y) and absDelta
            // is |x - y|, without branches.
            val minDeltaOrZero = (delta shr 63) and delta
            val absDelta = delta - minDeltaOrZero - minDeltaOrZero
            y += minDeltaOrZero
            // The difference of two odd numbers is even; shifting out its zeros keeps x odd.
            x = absDelta shr java.lang.Long.numberOfTrailingZeros(absDelta)
        }
        return x shl Math.min(aTwos, bTwos)
    }

    @JvmStatic
    fun toFuture(resolver: j2.i_2): j2.k_2 {
        val completer = j2.h_2()
        completer.c = j2.l()
        val future = j2.k_2(completer)
        // The completer is fully wired before being handed to the resolver.
        completer.b = future
        completer.a = resolver.javaClass
        try {
            val tag = resolver.r(completer)
            // A non-null tag replaces the default, which is the resolver's class.
            if (tag != null) {
                completer.a = tag
                return future
            }
        } catch (e: Exception) {
            // An exception from the resolver is passed to future.e instead of propagating.
            future.e.k(e)
        }
        return future
    }

    @JvmStatic
    fun jk.x_2.javaFieldOrNull(): Field? {
        val property = mk.z0_2.c(this)
        if (property != null) {
            return (property.n as Pj.i_2).value as Field?
        }
        return null
    }

    @JvmStatic
    fun jk.g_2.javaMethodOrNull(): Method? {
        val member = mk.z0_2.a(this)?.l()?.b()
        if (member is Method) {
            return member
        }
        return null
    }

    @JvmStatic
    fun findParent(view: View): ViewParent? {
        val parent = view.parent
        if (parent != null) {
            return parent
        }
        // A detached view has no parent; a ViewParent stored as a tag then stands in for it.
        val tag = view.getTag(2131367018)
        if (tag is ViewParent) {
            return tag
        }
        return null
    }
}
