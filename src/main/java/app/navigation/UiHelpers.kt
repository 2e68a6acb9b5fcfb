/*
 * Gathers unrelated static helpers in the companion of an abstract class that declares six
 * abstract members for subclasses to implement. The conversion helpers turn reflected Kotlin types
 * and projections into Java Type objects, HTTP headers into cache entries with soft and hard
 * expiry, and text offsets into packed selection-handle coordinates; other helpers look up
 * annotation parameters, NavControllers and resource fonts. The Compose screens and sheets drive
 * the composer directly. They open a restart group, compare arguments through three-bit slots of a
 * dirty mask where they track them, remember callbacks and effects against those slots, emit
 * layout nodes, and close the group before installing a restart block. The override-resolution
 * entry points share throwNullArgumentError, whose integer index picks both the parameter and the
 * method named in the message. The companion also declares four mutable static fields that no
 * function in the file reads.
 */
package app.navigation

import androidx.activity.compose.ManagedActivityResultLauncher
import app.sync.DraletoEventLogger as FitiaAnalyticManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.health.platform.client.proto.L0_2
import androidx.navigation.fragment.NavHostFragment
import attribution.AttributionCompat
import autofit.AutoTextRestart
import autofit.FontSizeRange
import autotext.AutoSizeRange
import autotext.AutoSizeRanges
import autotext.AutoSizeTexts
import bottomspace.BottomSpacing
import buttons.PrimaryButtons
import callbacks.ResultCallback
import classes.DescribedClass
import colors.ColorResources
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRiaMember
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.CustomServing
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.IndexedAction
import app.priveria.ui.PriveRiaMethod as PriveRiaDialog
import composehelpers.RememberHelpers
import composeutil.ComposeShortcuts
import config.SharedConfig
import kotlinx.coroutines.CoroutineScope
import descriptors.FunctionDescriptorBase
import descriptors.NamedDeclaration
import descriptors.ValueParameterRef
import device.DeviceContextCompat
import diagnostics.ErrorReporterRef
import drawing.ReadyDrawLambda
import events.ActivityEvent
import priveria.PriveRiaController
import familysheets.FamilyActionLambda
import familysheets.FamilyScreenRestart
import familysheets.FamilySheetEffect
import familysheets.FamilySheetRestart
import fitting.FitTextLayoutCallback
import androidx.compose.ui.text.font.FontFamily
import fonts.FontVariationSettings
import fonts.FontWeightSpec
import fonts.ResourceFontSpec
import androidx.compose.foundation.layout.Arrangement
import foundation.ColumnPolicies
import foundation.InsetsAccess
import foundation.InsetsRegistry
import foundation.Spacers
import futures.FutureBase
import futures.ListenerNode
import futures.WaiterNode
import graphics.ColorValues
import helpers.CommonHelpers
import httpcache.CacheEntry
import httpcache.HttpLog
import httpcache.HttpResponse
import imagerequest.ImageRequestBuilder
import images.AsyncImages
import intcollections.IndexedCache
import h.d_2 as IntentSpec
import javaclasses.JavaClassDescriptorRef
import javareport.JavaErrorReporter
import lambdas.ComposableLambdas
import layoutcore.MenuRestart
import androidx.compose.foundation.gestures.Orientation
import lazygrid.ItemKeyProvider
import lazygrid.LazyGridItem
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import lazylist.viewportSize
import lazymeasure.ItemMeasureSource
import levels.LevelOrdinals
import livedata.StateAdapters
import macros.MacroDefaults
import material.BottomSheets
import material.DialogSurfaces
import material.MaterialText
import material.PickerDialogContent
import material.ShapeLocals
import androidx.compose.material3.Shapes
import material.ShapeThemes
import androidx.compose.ui.layout.Measurable
import measure.measure
import androidx.compose.ui.layout.ContentScale
import app.pushnotification.sheet.HomeViewModel as MenuSharedViewModel
import menuactions.MenuActions
import menuactions.MenuSecondaryAction
import androidx.compose.ui.Alignment
import modifier.ComposedModifiers
import names.DescriptorName
import androidx.navigation.NavController
import overrides.OverridingHelper
import palette.AppPalette
import palette.DarkPalette
import palette.LightPalette
import androidx.compose.ui.platform.LocalDensity
import promorestart.PromoRestart
import promosheet.ContextAction
import promosheet.PromoContent
import promosheet.PromoDismissAction
import promosheet.PromoHidden
import promosheet.PromoSheetEffect
import promosheet.PromoState
import resources.ResourceAndClassHelpers
import restart.SettingsRestart
import runtime.ComposerApi
import androidx.compose.runtime.Composer
import runtime.ComposerEngine
import androidx.compose.runtime.MutableFloatState
import runtime.RuntimeFunctions
import androidx.compose.runtime.State
import runtime.compoundKeyHash
import runtime.endGroup
import runtime.updateBlock
import textlayout.copyWith
import fonts.DEFAULT_WEIGHT
import foundation.calculateBottom
import unit.toDp
import servingeffects.ServingSheetEffect
import servingsheet.ServingSheetBody
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import shared.SharedHandle
import sheets.DismissAction
import sheets.MemberClickAction
import sheets.MemberRestart
import sheets.MemberSheetEffect
import sheets.MenuPrimaryAction
import sheets.PickerRestart
import sheets.ServingSheetAction
import sheets.ServingSheetDismiss
import sheets.ServingSheetRestart
import sheets.SheetContent
import strategies.OverrideStrategy
import strings.StringResources
import strutil.StringConcat
import suppliers.PlainMemoizer
import suppliers.SerializableMemoizer
import suppliers.ValueSupplier
import text.TextJoin
import androidx.compose.ui.text.style.TextAlign
import textlayout.ParagraphSearch
import textlayout.ParagraphSlot
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import textplatform.LineLayout
import textplatform.layout
import textlayout.paragraphInfos
import textlayout.shr
import textlayout.and
import textlayout.requireIndexInRange
import theme.ThemeHelpers
import timefilters.TimeRangeConverter
import androidx.health.connect.client.time.TimeRangeFilter
import uinode.NodeSetters
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import unit.TextUnits
import units.UnitFactory
import unnamed.TextConcat
import values.ValueGroup
import app.database.DatabaseViewModel
import java.io.Serializable
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.AbstractCollection
import java.util.Locale
import java.util.Objects
import java.util.TimeZone
import java.util.concurrent.Executor

/**
 * Subclasses supply the six abstract primitives below, which work on waiter nodes, listener nodes
 * and path segments. None of the companion's static helpers call them.
 */
abstract class UiHelpers {

    abstract fun appendPath(path: android.graphics.Path?, start: Float, end: Float)

    abstract fun putNext(waiter: WaiterNode?, next: WaiterNode?)

    abstract fun putThread(waiter: WaiterNode?, thread: Thread?)

    abstract fun matchesKeyPair(future: FutureBase?, expect: ListenerNode?, update: ListenerNode?): Boolean

    abstract fun equalsValues(future: FutureBase?, expect: Any?, update: Any?): Boolean

    abstract fun isSameNode(future: FutureBase?, expect: WaiterNode?, update: WaiterNode?): Boolean

    companion object {
        /**
         * Process-wide mutable handle that starts as null. Nothing in this file assigns or reads
         * it, so any reader must handle null until some other code sets it.
         */
        @JvmField
        var primaryHandle: SharedHandle? = null

        /**
         * Second process-wide handle with the same null start and the same absence of use in this
         * file.
         */
        @JvmField
        var secondaryHandle: SharedHandle? = null

        /**
         * Shared configuration slot, null until assigned elsewhere. It is not read by the helpers
         * below.
         */
        @JvmField
        var sharedConfig: SharedConfig? = null

        /**
         * Shared executor slot, null by default. Code that posts work through it has to allow for
         * it never having been set.
         */
        @JvmField
        var executor: Executor? = null

        // Measures the item at the given index, reusing placeables cached for that index.
        @JvmStatic
        fun createLazyLayoutItem(
            source: ItemMeasureSource,
            index: Int,
            constraints: Long,
            keys: ItemKeyProvider,
            offset: Long,
            alignment: Alignment.Horizontal?,
            direction: LayoutDirection?,
            lane: Int,
            cache: IndexedCache,
        ): LazyGridItem {
            val orientation = Orientation.Vertical
            // The key is looked up on every call, cache hit or miss, so it reflects the provider's
            // current mapping even when the placeables come from the cache.
            val key = keys.keyAt(index)
            // Cache entries are keyed by index alone. On a hit the constraints argument is never
            // used, so whoever owns the cache has to clear it when constraints change or items
            // move to other indices.
            var placeables = cache.get(index) as List<*>?
            if (placeables == null) {
                val measurables = source.measurablesAt(index)
                val size = measurables.size
                val measured = ArrayList<Any?>(size)
                // Each measurable for the index is measured with the same packed constraints, in
                // order, so placeable i always corresponds to measurable i.
                for (i in 0 until size) {
                    measured.add((measurables[i] as Measurable).measure(constraints))
                }
                // Stored before returning so the next call for this index skips measurement. An
                // index with no measurables stores an empty list, which still counts as a hit
                // later.
                cache.set(index, measured)
                placeables = measured
            }
            // Lane, offset, alignment and direction pass through untouched. Only the placeables
            // differ between the fresh and the cached path.
            return LazyGridItem(index, lane, placeables, offset, key, alignment, direction)
        }

        // Finds the parameter of the single constructor of an annotation class by its name.
        @JvmStatic
        fun findPropertyByName(name: DescriptorName?, annotationClass: DescribedClass?): ValueParameterRef? {
            // A null name fails with index 19, whose message names parameter "name" of
            // getAnnotationParameterByName. Because throwNullArgumentError returns Nothing, both
            // arguments are treated as non-null after these checks.
            if (name == null) {
                throwNullArgumentError(19)
            }
            if (annotationClass == null) {
                throwNullArgumentError(20)
            }
            val constructors = annotationClass.constructors()
            // Zero or several constructors return null rather than picking one of them to search.
            if (constructors.size != 1) {
                return null
            }
            // Parameters are searched in declaration order, and the first whose name equals the
            // requested one is returned.
            for (parameter in (constructors.iterator().next() as FunctionDescriptorBase).valueParameters() as List<ValueParameterRef>) {
                if ((parameter as NamedDeclaration).name.equals(name)) {
                    return parameter
                }
            }
            return null
        }

        // Application context carrying the caller's device id (API 34+) and attribution tag (API 30+).
        @JvmStatic
        fun wrapWithLatestContext(context: Context): Context {
            // Starts from the application context, so the result never refers to a short-lived
            // context such as an activity. The caller's device and attribution are then reapplied
            // only where they differ.
            var applicationContext = context.applicationContext
            val sdkInt = Build.VERSION.SDK_INT
            // Device contexts exist from API 34. When the caller's device id already matches the
            // application context, that context is kept as it is.
            if (sdkInt >= 34) {
                val deviceId = DeviceContextCompat.deviceIdOf(context)
                if (deviceId != DeviceContextCompat.deviceIdOf(applicationContext)) {
                    applicationContext = DeviceContextCompat.createDeviceContext(deviceId, applicationContext)
                }
            }
            // Attribution tags exist from API 30, and the tag is applied on top of whatever the
            // device step produced, so both settings survive. Objects.equals makes null on both
            // sides count as equal. For example, a null caller tag with a null application tag
            // returns the application or device context unchanged.
            if (sdkInt >= 30) {
                val tag = AttributionCompat.attributionTagOf(context)
                if (!Objects.equals(tag, AttributionCompat.attributionTagOf(applicationContext))) {
                    return AttributionCompat.createAttributionContext(applicationContext, tag)
                }
            }
            return applicationContext
        }

        @JvmStatic
        fun projectionToJavaType(projection: TypeProjection): Type {
            // A projection with no variance becomes WildcardTypeSpec.STAR, and its type is never
            // read.
            val variance = projection.variance ?: return WildcardTypeSpec.STAR
            // Once a variance is present the type must be non-null. A null here throws
            // NullPointerException.
            val type = projection.type!!
            return when (variance.ordinal) {
                // Every branch converts with forceWrapper set to true, so kTypeToJavaType resolves
                // the class through ResourceAndClassHelpers.objectClassOf rather than javaClassOf.
                0 -> kTypeToJavaType(type, true)
                // Ordinal 1 puts the converted type in the second WildcardTypeSpec constructor
                // slot and ordinal 2 in the first. Swapping them changes which bound the wildcard
                // receives.
                1 -> WildcardTypeSpec(null, kTypeToJavaType(type, true))
                2 -> WildcardTypeSpec(kTypeToJavaType(type, true), null)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun getFirebaseMessagingPrefs(context: Context): SharedPreferences {
            // Falls back to the given context when it has no application context. MODE_PRIVATE
            // keeps the preferences file restricted to this app's uid.
            return (context.applicationContext ?: context)
                .getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
        }

        // Packed (x, y) position of a selection handle at the given offset, clamped to the layout size.
        @JvmStatic
        fun selectionHandlePosition(layout: TextLayoutResult, offset: Int, isStart: Boolean, areHandlesCrossed: Boolean): Long {
            val paragraphs = layout.multiParagraph
            val line = paragraphs.getLineForOffset(offset)
            // An offset whose line is not below lineCount returns a fixed packed constant instead
            // of a computed position, so callers can recognise it before unpacking.
            if (line >= paragraphs.lineCount) {
                return 9205357640488583168L
            }
            // The direction is read at the offset itself for an uncrossed start handle or a
            // crossed end handle, and at offset - 1 (never below 0) otherwise. For example, an
            // uncrossed end handle at offset 5 reads index 4, and at offset 0 it reads index 0.
            val sameDirection = layout.getParagraphDirection(
                if (isStart && !areHandlesCrossed || !isStart && areHandlesCrossed) offset else Math.max(offset - 1, 0)
            ) == layout.getBidiRunDirection(offset)
            paragraphs.requireIndexInRange(offset)
            val length = (paragraphs.intrinsics.annotatedString as AnnotatedString).text.length
            val infos = paragraphs.paragraphInfos
            // An offset equal to the text length lies after the last character, so the last
            // paragraph is taken directly. Every other offset is located through
            // ParagraphSearch.findIndex.
            val slot = infos[if (offset == length) infos.lastIndex else ParagraphSearch.findIndex(offset, infos)] as ParagraphSlot
            val paragraph = slot.paragraph
            // Horizontal positions are measured inside one paragraph, so the global offset is
            // first turned into that paragraph's local index.
            val localOffset = slot.toLocalIndex(offset)
            val lineLayout = paragraph.layout as LineLayout
            // When the paragraph direction and the bidi run direction agree, the primary
            // horizontal position is used; otherwise the secondary one is used.
            val x = if (sameDirection) lineLayout.primaryHorizontal(localOffset, false) else lineLayout.secondaryHorizontal(localOffset, false)
            // The bounds below read the width from the high 32 bits of size and the height from
            // the low 32 bits.
            val size = layout.size
            val clampedX = com.facebook.appevents.g_2.B(x, 0.0f, (size shr 32).toInt())
            // The y coordinate is the bottom of the offset's line, not its top or baseline.
            val clampedY = com.facebook.appevents.g_2.B(paragraphs.getLineBottom(line), 0.0f, (size and 0xffffffffL).toInt())
            val xBits = java.lang.Float.floatToRawIntBits(clampedX).toLong()
            // The result is packed the same way as size, with the raw float bits of x in the high
            // half and y in the low half. The y bits are masked to 32 first so that sign extension
            // of a pattern with its top bit set, such as -0.0, cannot overwrite the x half.
            return (java.lang.Float.floatToRawIntBits(clampedY).toLong() and 0xffffffffL) or (xBits shl 32)
        }

        @JvmStatic
        fun mainAxisViewportSize(layoutInfo: LazyListLayoutInfo): Int {
            // Picks the main-axis extent from the packed viewport size: the low 32 bits for a
            // vertical list and the high 32 bits otherwise. For example, a 1080 by 2000 viewport
            // in a vertical list gives 2000.
            return (if (layoutInfo.orientation == Orientation.Vertical) layoutInfo.viewportSize() and 0xffffffffL else layoutInfo.viewportSize() shr 32).toInt()
        }

        @JvmStatic
        fun memoize(supplier: ValueSupplier): ValueSupplier {
            // Wrapping is idempotent. A supplier that already is either memoizer type comes back
            // unchanged, so repeated calls never stack wrappers.
            if (supplier !is PlainMemoizer) {
                if (supplier is SerializableMemoizer) {
                    return supplier
                }
                // Serializable suppliers get the serializable memoizer, so the wrapper can still
                // be serialized together with what it wraps.
                if (supplier is Serializable) {
                    return SerializableMemoizer(supplier)
                }
                return PlainMemoizer(supplier)
            }
            return supplier
        }

        // Builds a cache entry from the response headers; null when caching is forbidden or headers are missing.
        @JvmStatic
        fun parseCacheHeaders(response: HttpResponse): CacheEntry? {
            // The time is captured once, so the soft and hard expiries below share the same base.
            val now = System.currentTimeMillis()
            // A response without a header map produces null, and nothing is cached for it.
            val headers = response.headers as Map<String, String?>? ?: return null
            val dateHeader = headers["Date"]
            // An absent or unparseable Date header becomes 0, which later disables the
            // Expires-based lifetime.
            val serverDate = if (dateHeader != null) parseHttpDate(dateHeader) else 0L
            val cacheControl = headers["Cache-Control"]
            var hasCacheControl = false
            var mustRevalidate = false
            var maxAge = 0L
            var staleWhileRevalidate = 0L
            if (cacheControl != null) {
                // Directives are split on commas and trimmed of every character at or below a
                // space, so " max-age=60" becomes "max-age=60".
                val tokens = cacheControl.split(",")
                for (rawToken in tokens) {
                    val token = rawToken.trim { it <= ' ' }
                    // no-cache or no-store anywhere in the header stops parsing and forbids
                    // caching, even if an earlier directive already set max-age.
                    if (token == "no-cache" || token == "no-store") {
                        return null
                    }
                    if (token.startsWith("max-age=")) {
                        try {
                            // substring(8) skips the eight characters of "max-age=". If the
                            // directive repeats, the last parsable value wins.
                            maxAge = token.substring(8).toLong()
                        } catch (e: Exception) {
                            // malformed value keeps the previous one
                        }
                    } else if (token.startsWith("stale-while-revalidate=")) {
                        try {
                            // substring(23) skips the 23 characters of "stale-while-revalidate=",
                            // and a malformed number leaves the earlier value in place.
                            staleWhileRevalidate = token.substring(23).toLong()
                        } catch (e: Exception) {
                            // malformed value keeps the previous one
                        }
                    } else if (token == "must-revalidate" || token == "proxy-revalidate") {
                        // Either revalidate directive removes the stale-while-revalidate grace
                        // period from the hard expiry computed below.
                        mustRevalidate = true
                    }
                }
                // Set only after the loop completes, so a header made entirely of unknown
                // directives still counts as present and switches off the Expires handling.
                hasCacheControl = true
            }
            val expiresHeader = headers["Expires"]
            // Expires is parsed even when Cache-Control is present, but only the branch without
            // Cache-Control uses it.
            val serverExpires = if (expiresHeader != null) parseHttpDate(expiresHeader) else 0L
            val lastModifiedHeader = headers["Last-Modified"]
            val lastModified = if (lastModifiedHeader != null) parseHttpDate(lastModifiedHeader) else 0L
            val etag = headers["ETag"]
            val finalExpire: Long
            val softExpire: Long
            if (hasCacheControl) {
                // Example with now = 1,000,000 ms and "max-age=60, stale-while-revalidate=30":
                // softExpire is 60,000 + 1,000,000 = 1,060,000 and finalExpire is 30,000 +
                // 1,060,000 = 1,090,000. Adding must-revalidate makes both 1,060,000. A header
                // without max-age leaves maxAge at 0, so the entry is soft-expired at once.
                softExpire = maxAge * 1000L + now
                finalExpire = if (mustRevalidate) softExpire else staleWhileRevalidate * 1000L + softExpire
            } else {
                // Without Cache-Control, the server's Expires minus Date span is moved onto the
                // local clock, so a difference between the device and server clocks does not shift
                // it. For example, Date 10,000 and Expires 70,000 give now + 60,000. A missing
                // Date, or an Expires before Date, gives 0.
                softExpire = if (serverDate > 0L && serverExpires >= serverDate) serverExpires - serverDate + now else 0L
                finalExpire = softExpire
            }
            val entry = CacheEntry()
            entry.data = response.data
            entry.etag = etag
            entry.softTtl = softExpire
            entry.ttl = finalExpire
            entry.serverDate = serverDate
            entry.lastModified = lastModified
            entry.responseHeaders = headers
            entry.allResponseHeaders = response.allHeaders
            return entry
        }

        /** Parses an RFC 1123 date header; 0 when it cannot be parsed. */
        @JvmStatic
        fun parseHttpDate(dateStr: String): Long {
            try {
                // A new formatter is built on every call because SimpleDateFormat instances are
                // not thread-safe. Locale.US keeps day and month names in English whatever the
                // device locale.
                val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
                format.setTimeZone(TimeZone.getTimeZone("GMT"))
                // parse throws ParseException instead of returning null, so the !! does not
                // trigger on bad input. Only ParseException is caught; any other exception
                // propagates to the caller.
                return format.parse(dateStr)!!.time
            } catch (e: ParseException) {
                // Unable to parse dateStr: <date>, falling back to 0
                if (dateStr != "0" && dateStr != "-1") {
                    Log.e("Volley", HttpLog.format("Unable to parse dateStr: %s, falling back to 0", dateStr), e)
                } else {
                    HttpLog.debug("Unable to parse dateStr: %s, falling back to 0", dateStr)
                }
                return 0
            }
        }

        @JvmStatic
        fun resolveOverridesInto(
            name: DescriptorName?,
            membersFromSupertypes: Collection<*>?,
            membersFromCurrent: Collection<*>?,
            classDescriptor: DescribedClass?,
            errorReporter: ErrorReporterRef?,
            overridingUtil: OverridingHelper?,
            isStaticContext: Boolean,
        ): LinkedHashSet<Any?> {
            // The checks run before any work, and each index makes throwNullArgumentError name a
            // parameter of resolveOverrides. For example, index 15 reports classDescriptor.
            // membersFromCurrent is passed on without a check here.
            if (name == null) {
                throwNullArgumentError(12)
            }
            if (membersFromSupertypes == null) {
                throwNullArgumentError(13)
            }
            if (classDescriptor == null) {
                throwNullArgumentError(15)
            }
            if (errorReporter == null) {
                throwNullArgumentError(16)
            }
            if (overridingUtil == null) {
                throwNullArgumentError(17)
            }
            // A LinkedHashSet keeps the order in which the strategy adds descriptors and drops
            // repeated ones.
            val result = LinkedHashSet<Any?>()
            // The result is filled only through the OverrideStrategy, which receives the set
            // together with the error reporter and the static-context flag.
            overridingUtil.generateOverrides(name, membersFromSupertypes, membersFromCurrent, classDescriptor, OverrideStrategy(errorReporter, result, isStaticContext))
            return result
        }

        @JvmStatic
        fun resolveOverrides(
            name: DescriptorName?,
            membersFromSupertypes: AbstractCollection<*>?,
            membersFromCurrent: Collection<*>?,
            classDescriptor: DescribedClass?,
            errorReporter: ErrorReporterRef?,
            overridingUtil: OverridingHelper?,
        ): LinkedHashSet<Any?> {
            // These checks use indices 0, 3, 4 and 5, which throwNullArgumentError attributes to
            // resolveOverridesForNonStaticMembers. For example, a null errorReporter gives index 4
            // and a message naming errorReporter. A null membersFromSupertypes is caught inside
            // resolveOverridesInto instead, under index 13 and the name resolveOverrides.
            if (name == null) {
                throwNullArgumentError(0)
            }
            if (classDescriptor == null) {
                throwNullArgumentError(3)
            }
            if (errorReporter == null) {
                throwNullArgumentError(4)
            }
            if (overridingUtil == null) {
                throwNullArgumentError(5)
            }
            // false marks a non-static context for the strategy.
            return resolveOverridesInto(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, false)
        }

        @JvmStatic
        fun resolveOverridesForStaticMembers(
            name: DescriptorName?,
            membersFromSupertypes: Collection<*>?,
            membersFromCurrent: AbstractCollection<*>?,
            classDescriptor: JavaClassDescriptorRef?,
            errorReporter: JavaErrorReporter?,
            overridingUtil: OverridingHelper?,
        ): LinkedHashSet<Any?> {
            // Indices 6 to 11 make throwNullArgumentError name resolveOverridesForStaticMembers in
            // the message.
            if (name == null) {
                throwNullArgumentError(6)
            }
            if (membersFromSupertypes == null) {
                throwNullArgumentError(7)
            }
            if (classDescriptor == null) {
                throwNullArgumentError(9)
            }
            if (errorReporter == null) {
                throwNullArgumentError(10)
            }
            if (overridingUtil == null) {
                throwNullArgumentError(11)
            }
            // Runs the same resolution with the static-context flag set to true. The Java class
            // descriptor and Java error reporter are passed where the general parameter types are
            // expected.
            return resolveOverridesInto(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, true)
        }

        @JvmStatic
        fun buildReadRecordsRequest(dataTypeKC: ClassReference, timeRangeFilter: TimeRangeFilter): L0_2 {
            // Only two values are written, the data type derived from the class reference and the
            // time range from TimeRangeConverter.toProto. Each write to builder.e is preceded by
            // builder.d(), and builder.a() returns the finished request.
            val builder = L0_2.s()
            val dataType = com.facebook.appevents.i_2.M(dataTypeKC)
            builder.d()
            L0_2.r(builder.e as L0_2, dataType)
            val timeRange = TimeRangeConverter.toProto(timeRangeFilter)
            builder.d()
            L0_2.q(builder.e as L0_2, timeRange)
            return builder.a() as L0_2
        }

        @JvmStatic
        fun pxToDp(composer: ComposerApi, px: Int): Float {
            val engine = composer as ComposerEngine
            // The density read sits in its own replace group, which is closed before returning so
            // the caller's groups stay balanced. Since LocalDensity is consumed, the result
            // follows the current display density.
            engine.startReplaceGroup(1747001372)
            val dp = (engine.consume(LocalDensity) as Density).toDp(px)
            engine.endGroup(false)
            return dp
        }

        /** Whether [date] is today in the device time zone (the check-in calendar's today cell). */
        @JvmStatic
        fun isToday(date: java.time.LocalDate): Boolean = date == java.time.LocalDate.now()

        @JvmStatic
        fun mapIndexToOrdinal(index: Int): Int {
            // Indices 0 to 14 shift up by one, 16 maps to 17, and everything else, including 15
            // and negative values, maps to 0. For example, 3 gives 4, 15 gives 0 and 16 gives 17.
            if (index >= 0 && index <= 14) return index + 1
            if (index == 16) return 17
            return 0
        }

        @JvmStatic
        fun throwNullArgumentError(i: Int): Nothing {
            // Index 18 is the only return-value error: it uses a two-slot message and
            // IllegalStateException. Every other index fills three slots and throws
            // IllegalArgumentException.
            val format = if (i != 18) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else "@NotNull method %s.%s must not return null"
            val args = arrayOfNulls<Any>(if (i != 18) 3 else 2)
            // The first slot names the parameter: 1, 7 and 13 are membersFromSupertypes, and 20 is
            // annotationClass. Unlisted indices such as 0, 6, 12 and 19 fall through to "name".
            // For index 18 the slot holds the class path instead.
            when (i) {
                1, 7, 13 -> args[0] = "membersFromSupertypes"
                2, 8, 14 -> args[0] = "membersFromCurrent"
                3, 9, 15 -> args[0] = "classDescriptor"
                4, 10, 16 -> args[0] = "errorReporter"
                5, 11, 17 -> args[0] = "overridingUtil"
                18 -> args[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
                20 -> args[0] = "annotationClass"
                else -> args[0] = "name"
            }
            // For parameter errors the second slot is the class path. For index 18 it is the
            // method name, because that message has no parameter.
            if (i != 18) {
                args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
            } else {
                args[1] = "resolveOverrides"
            }
            // The third slot names the method: 6–11 the static variant, 12–17 resolveOverrides,
            // 19–20 getAnnotationParameterByName, and the rest the non-static variant. Index 18
            // writes nothing here, which matters because its array has only two slots.
            when (i) {
                6, 7, 8, 9, 10, 11 -> args[2] = "resolveOverridesForStaticMembers"
                12, 13, 14, 15, 16, 17 -> args[2] = "resolveOverrides"
                18 -> {}
                19, 20 -> args[2] = "getAnnotationParameterByName"
                else -> args[2] = "resolveOverridesForNonStaticMembers"
            }
            // Example: index 9 formats a message naming parameter classDescriptor, the class path
            // and resolveOverridesForStaticMembers, then throws it as IllegalArgumentException.
            val message = String.format(format, *args)
            throw if (i != 18) IllegalArgumentException(message) else IllegalStateException(message)
        }

        // Text that starts at the largest size of the range and is drawn once the layout fits.
        @JvmStatic
        fun RenderLabeledText(
            text: String,
            sizeRange: FontSizeRange?,
            modifier: androidx.compose.ui.Modifier?,
            color: Long,
            fontFamily: FontFamily?,
            letterSpacing: Long,
            textAlign: TextAlign?,
            lineHeight: Long,
            overflow: Int,
            softWrap: Boolean,
            maxLines: Int,
            style: TextStyle?,
            autoShrink: Boolean,
            composer: ComposerApi,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            // Parameters with defaults are copied into locals so that the defaults step can
            // replace them and the restart block can capture the resolved values.
            var colorValue = color
            var letterSpacingValue = letterSpacing
            var lineHeightValue = lineHeight
            var overflowValue = overflow
            var softWrapValue = softWrap
            var maxLinesValue = maxLines
            var autoShrinkValue = autoShrink
            val engine = composer as ComposerEngine
            // Everything up to endRestartGroup forms one restart group. It has to be closed on
            // every path, including the skip path, before the restart block is installed.
            engine.startRestartGroup(1659879065)
            var dirty: Int
            // Each parameter owns a three-bit slot in the dirty mask: 0xe for text, 0x70 for
            // sizeRange, 0x380 for modifier, and so on. An empty slot from the caller is filled by
            // asking the composer, with 4 meaning changed and 2 meaning unchanged. A slot the
            // caller already filled is kept.
            if ((changed and 0xe) == 0) {
                dirty = (if (engine.changed(text)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or if (engine.changed(sizeRange)) 32 else 16
            }
            // defaults has one bit per defaultable parameter, and a set bit means the caller
            // omitted that argument. Its slot then gets a fixed value (0x180 for modifier) instead
            // of a composer query.
            val modifierDefault = defaults and 4
            var modifierValue: androidx.compose.ui.Modifier?
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
                modifierValue = modifier
            } else if ((changed and 0x380) == 0) {
                modifierValue = modifier
                dirty = dirty or if (engine.changed(modifier)) 256 else 128
            } else {
                modifierValue = modifier
            }
            val colorDefault = defaults and 8
            if (colorDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or if (engine.changed(color)) 2048 else 1024
            }
            // The two slots between color and fontFamily always receive fixed values and are never
            // queried. fontFamily itself uses the 0x380000 slot.
            var dirtyFont = dirty or 0x36000
            val fontFamilyDefault = defaults and 0x40
            var fontFamilyValue: FontFamily?
            if (fontFamilyDefault != 0) {
                dirtyFont = dirty or 0x1b6000
                fontFamilyValue = fontFamily
            } else if ((changed and 0x380000) == 0) {
                fontFamilyValue = fontFamily
                dirtyFont = dirtyFont or if (engine.changed(fontFamily)) 1048576 else 524288
            } else {
                fontFamilyValue = fontFamily
            }
            var dirtyAlign = dirtyFont or 0x6c00000
            val textAlignDefault = defaults and 0x200
            var textAlignValue: TextAlign?
            if (textAlignDefault != 0) {
                dirtyAlign = dirtyFont or 0x36c00000
                textAlignValue = textAlign
            } else {
                textAlignValue = textAlign
                if ((changed and 0x70000000) == 0) {
                    dirtyAlign = dirtyAlign or if (engine.changed(textAlign)) 536870912 else 268435456
                }
            }
            // changed1 continues the slot layout for later parameters. Its first slot always gets
            // a fixed value, overflow uses 0x70, maxLines 0x1c00 and autoShrink 0x70000.
            var dirtyOverflow = changed1 or 6
            val overflowDefault = defaults and 0x800
            if (overflowDefault != 0) {
                dirtyOverflow = changed1 or 0x36
            } else if ((changed1 and 0x70) == 0) {
                dirtyOverflow = dirtyOverflow or if (engine.changed(overflow)) 32 else 16
            }
            var dirtyMaxLines = dirtyOverflow or 0x180
            val maxLinesDefault = defaults and 0x2000
            if (maxLinesDefault != 0) {
                dirtyMaxLines = dirtyOverflow or 0xd80
            } else if ((changed1 and 0x1c00) == 0) {
                dirtyMaxLines = dirtyMaxLines or if (engine.changed(maxLines)) 2048 else 1024
            }
            var dirtyShrink = dirtyMaxLines or 0x2000
            val autoShrinkDefault = defaults and 0x8000
            if (autoShrinkDefault != 0) {
                dirtyShrink = dirtyMaxLines or 0x32000
            } else if ((changed1 and 0x70000) == 0) {
                dirtyShrink = dirtyShrink or if (engine.changed(autoShrink)) 131072 else 65536
            }
            var styleValue: TextStyle?
            if ((dirtyAlign and 0x5b6db6db) == 306783378 && (dirtyShrink and 0x5b6db) == 74898 && engine.skipping) {
                engine.skipToGroupEnd()
                styleValue = style
            } else {
                engine.startDefaults()
                val dirtyDefaults: Int
                // When bit 0 of changed is set and the composer still holds valid defaults, the
                // incoming values are used as they are and default computation is skipped.
                if ((changed and 1) != 0 && !engine.defaultsInvalid) {
                    engine.skipToGroupEnd()
                    dirtyDefaults = dirtyShrink and 0xe000.inv()
                    styleValue = style
                } else {
                    // Only parameters whose defaults bit is set are replaced. For example,
                    // defaults = 8 resets just the color to ColorValues.UNSPECIFIED.
                    if (modifierDefault != 0) {
                        modifierValue = androidx.compose.ui.Modifier
                    }
                    if (colorDefault != 0) {
                        colorValue = ColorValues.UNSPECIFIED
                    }
                    if (fontFamilyDefault != 0) {
                        fontFamilyValue = null
                    }
                    letterSpacingValue = TextUnits.UNSPECIFIED
                    if (textAlignDefault != 0) {
                        textAlignValue = null
                    }
                    if (overflowDefault != 0) {
                        overflowValue = 1
                    }
                    if (maxLinesDefault != 0) {
                        maxLinesValue = Int.MAX_VALUE
                    }
                    styleValue = engine.consume(MaterialText.LOCAL_TEXT_STYLE) as TextStyle
                    dirtyDefaults = dirtyShrink and 0xe000.inv()
                    if (autoShrinkDefault != 0) {
                        autoShrinkValue = false
                    }
                    softWrapValue = true
                    lineHeightValue = letterSpacingValue
                }
                engine.endDefaults()
                engine.startReplaceGroup(501064541)
                var fontSizeState = engine.rememberedValue()
                val empty = Composer.Empty
                if (fontSizeState === empty) {
                    // The current font size lives in a remembered float state that starts at
                    // sizeRange.maxSize. It is created once per call site, and sizeRange must be
                    // non-null on first composition or the !! throws.
                    fontSizeState = RememberHelpers.rememberFloat(TextUnits.floatValueOf(sizeRange!!.maxSize), engine)
                }
                val fontSizeHolder = fontSizeState as MutableFloatState
                // readyToDraw starts as false and is created once. The same state object goes to
                // both the draw gate and the layout callback, so a write by one is what the other
                // reads.
                var readyState = RememberHelpers.restartReplaceGroup(engine, false, 501067110)
                if (readyState === empty) {
                    readyState = RuntimeFunctions.mutableStateOf(java.lang.Boolean.FALSE)
                    engine.updateRememberedValue(readyState)
                }
                val readyToDraw = readyState as State<Any?>
                engine.endGroup(false)
                // Reading floatValue during composition subscribes to the size state, so every
                // change the layout callback makes recomposes the text at the new size.
                val fontSizeUnit = UnitFactory.packTextUnit(4294967296L, fontSizeHolder.floatValue)
                engine.startReplaceGroup(501112550)
                var drawGate = engine.rememberedValue()
                // The draw gate is remembered with no key because the state object it captures
                // never changes identity.
                if (drawGate === empty) {
                    drawGate = ReadyDrawLambda(readyToDraw, 24)
                    engine.updateRememberedValue(drawGate)
                }
                val drawBlock = drawGate as Function1<Any?, Any?>
                engine.endGroup(false)
                val drawModifier = androidx.compose.ui.draw.a_2.c(modifierValue, drawBlock)
                engine.startReplaceGroup(501083981)
                // The layout callback is rebuilt when autoShrink's slot reads 131072 (changed) or
                // sizeRange's slot reads 32 (changed). Otherwise the remembered callback keeps its
                // captured values.
                val invalid = (if ((dirtyDefaults and 0x70000) == 131072) 1 else 0) or (if ((dirtyAlign and 0x70) != 32) 0 else 1)
                var layoutCallback = engine.rememberedValue()
                if (invalid != 0 || layoutCallback === empty) {
                    layoutCallback = FitTextLayoutCallback(autoShrinkValue, sizeRange, readyToDraw, fontSizeHolder, 5)
                    engine.updateRememberedValue(layoutCallback)
                }
                val onTextLayout = layoutCallback as Function1<Any?, Any?>
                engine.endGroup(false)
                // The callee's changed masks are rebuilt by shifting this function's slots to the
                // positions of the forwarded arguments. Any change to the argument list of the
                // MaterialText.text call means recomputing these shifts and masks.
                val shiftedAlign = dirtyAlign shl 3
                val shiftedDefaults = dirtyDefaults shl 3
                MaterialText.text(
                    text, drawModifier, colorValue, fontSizeUnit, null, fontFamilyValue, letterSpacingValue, null,
                    textAlignValue, lineHeightValue, overflowValue, softWrapValue, maxLinesValue, 0, onTextLayout,
                    styleValue, engine,
                    (dirtyAlign and 0xe) or ((dirtyAlign shr 3) and 0x380) or (shiftedAlign and 0x70000) or
                        (shiftedAlign and 0x380000) or (0x1c00000 and shiftedAlign) or (0xe000000 and shiftedAlign) or
                        (shiftedAlign and 0x70000000),
                    ((dirtyAlign shr 27) and 0xe) or 0x30 or (shiftedDefaults and 0x380) or 0xc00 or (shiftedDefaults and 0xe000),
                    32776,
                )
            }
            // endRestartGroup returns null when nothing read in the group can invalidate it.
            // Otherwise the restart block re-runs this function with the resolved values and the
            // original changed and defaults masks.
            val scope = engine.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = AutoTextRestart(
                    text, sizeRange, modifierValue, colorValue, fontFamilyValue, letterSpacingValue, textAlignValue,
                    lineHeightValue, overflowValue, softWrapValue, maxLinesValue, styleValue, autoShrinkValue,
                    changed, changed1, defaults,
                )
            }
        }

        @JvmStatic
        fun CreateServingBottomSheet(params: ComposeParams, item: RegularItem?, onDismiss: Function0<Any?>?, composer: ComposerApi, changed: Int) {
            val engine = composer as ComposerEngine
            engine.startRestartGroup(492509089)
            // The palette is chosen on every composition from the dark-theme check, so a theme
            // switch swaps the sheet colours without any remembered state.
            val palette: AppPalette = if (ThemeHelpers.isDarkTheme(engine)) DarkPalette.INSTANCE else LightPalette.INSTANCE
            val sheetState = BottomSheets.rememberState(true, engine, 6, 2)
            // A databaseViewModel is required; a null one throws before any state is observed.
            val databaseViewModel: DatabaseViewModel = params.databaseViewModel!!
            // Visibility reads false until the source emits.
            val visibleState = StateAdapters.observeWithInitial(databaseViewModel.servingSheetVisible, java.lang.Boolean.FALSE, engine, 56)
            val servingState = StateAdapters.observe(params.databaseViewModel!!.customServingState, engine)
            val servingsState = StateAdapters.observe(params.databaseViewModel!!.servingsState, engine)
            var scopeValue = engine.rememberedValue()
            val empty = Composer.Empty
            // The coroutine scope is remembered once and reused on every recomposition; it is
            // handed to hideSheet.
            if (scopeValue === empty) {
                scopeValue = RuntimeFunctions.rememberScope(engine)
                engine.updateRememberedValue(scopeValue)
            }
            val coroutineScope = scopeValue as CoroutineScope
            val context = engine.consume(AndroidCompositionLocals_androidKt.b) as Context
            val hideSheet = ServingSheetAction(onDismiss, params, coroutineScope, sheetState, 10)
            // Both the observed flag and the sheet's own visibility are printed to standard output
            // on every composition.
            val visibleLog = TextJoin.join("CreateServingModalBottomSheet ", visibleState.value as Boolean?)
            println(visibleLog)
            val sheetLog = TextJoin.join("CreateServingModalBottomSheet ", sheetState.isVisible)
            println(sheetLog)
            val visible = visibleState.value as Boolean
            val serving = servingState.value as CustomServing?
            engine.startReplaceGroup(-655887072)
            // The effect block is rebuilt when any of the three state objects changes identity.
            // The launched effect is keyed on the visibility flag and the current serving, so it
            // restarts when either value changes.
            val invalid = engine.changed(visibleState) or engine.changed(servingState) or engine.changed(sheetState)
            var effect = engine.rememberedValue()
            if (invalid || effect === empty) {
                effect = ServingSheetEffect(sheetState, visibleState, servingState, null)
                engine.updateRememberedValue(effect)
            }
            val effectBlock = effect as Function2<Any?, Any?, Any?>
            engine.endGroup(false)
            RuntimeFunctions.launchedEffectTwoKeys(visible, serving, effectBlock, engine)
            // The sheet is emitted only while sheetState reports visible. visibleState reaches the
            // sheet only through the effect, which receives sheetState.
            if (sheetState.isVisible) {
                val visibilityLog = TextJoin.join("isVisible ", sheetState.isVisible)
                println(visibilityLog)
                // Dismissal goes through ServingSheetDismiss with params and onDismiss. The body
                // separately receives hideSheet, the palette, the context, the item and both
                // serving states.
                BottomSheets.show(
                    ServingSheetDismiss(params, onDismiss), null, sheetState, 0.0f, false, null, palette.sheetBackground(),
                    0L, 0.0f, 0L, null, null, null,
                    ComposableLambdas.rememberLambda(-2101518968, ServingSheetBody(servingState, palette, hideSheet, params, context, item, servingsState), engine),
                    engine, 0, 3078, 7098,
                )
            }
            val scope = engine.endRestartGroup()
            if (scope != null) {
                // The restart block re-invokes with the same params, item and onDismiss.
                scope.updateBlock = ServingSheetRestart(changed, 11, params, item, onDismiss)
            }
        }

        @JvmStatic
        fun PriveRiaInfoScreen(controller: PriveRiaController?, composer: ComposerApi, changed: Int) {
            val engine = composer as ComposerEngine
            engine.startRestartGroup(-1404749634)
            val base = androidx.compose.ui.Modifier
            val fillWidth = androidx.compose.foundation.layout.c_2.f(base, 1.0f)
            val centered = Alignment.CenterHorizontally
            // The column stacks its children from the top and centres them horizontally.
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangement.Top, centered, engine, 48)
            // The node steps below repeat in every screen here: startNode, then createNode while
            // inserting or useNode when reusing, then the measure-policy, locals, hash and
            // modifier setters. The node is closed with endGroup(true) after its children.
            val hashCode = engine.compoundKeyHash.hashCode()
            val localMap = engine.currentCompositionLocalMap
            val materialized = ComposedModifiers.materialize(engine, fillWidth)
            val constructor = NodeSetters.CONSTRUCTOR
            engine.startNode()
            if (engine.inserting) {
                engine.createNode(constructor)
            } else {
                engine.useNode()
            }
            RuntimeFunctions.setNodeValue(engine, NodeSetters.SET_MEASURE_POLICY, columnPolicy)
            RuntimeFunctions.setNodeValue(engine, NodeSetters.SET_LOCALS, localMap)
            val setHash = NodeSetters.SET_HASH
            // The compound hash is written only for a new node or when the remembered hash
            // differs, so recomposition with an unchanged hash skips the update.
            if (engine.inserting || engine.rememberedValue() != hashCode) {
                ComposeShortcuts.applyCompoundHash(hashCode, engine, hashCode, setHash)
            }
            RuntimeFunctions.setNodeValue(engine, NodeSetters.SET_MODIFIER, materialized)
            UnitFactory.topInsetSpacer(null, engine, 0, 1)
            Spacers.spacer(engine, androidx.compose.foundation.layout.c_2.h(base, 30f))
            com.bumptech.glide.c_2.b(ResourceAndClassHelpers.painterOf(2131232402, engine, 0), "", null, null, null, 0.0f, null, engine, 56, 124)
            val gap = 20f
            Spacers.spacer(engine, androidx.compose.foundation.layout.c_2.h(base, gap))
            val titlePadding = androidx.compose.foundation.layout.b_2.m(base, gap, 0.0f, 2)
            val title = StringResources.stringOf(engine, 2132020325)
            // The title starts from the ambient text style and overrides the colour, a 20 sp size
            // and a resource font.
            val titleStyle = TextStyle.copyWith(
                engine.consume(MaterialText.LOCAL_TEXT_STYLE) as TextStyle, ColorResources.colorOf(engine, 2131099815),
                UnitFactory.sp(20), null, CommonHelpers.fontFamilyOf(resourceFont(2131296287)), 0L, null, 3, 0L, null, null, 16744412,
            )
            val minSize = UnitFactory.sp(11)
            val maxSize = UnitFactory.sp(20)
            val step = UnitFactory.spFraction(0.25)
            // The title auto-sizes between 11 sp and 20 sp in 0.25 sp steps, so longer text is set
            // smaller.
            AutoSizeTexts.autoSizeText(title, titlePadding, titleStyle, null, 0, false, 0, 0, null, AutoSizeRange(minSize, maxSize, step), engine, 1073741872, 504)
            Spacers.spacer(engine, androidx.compose.foundation.layout.c_2.h(base, 40f))
            // This screen's single button sends its click to FamilyActionLambda with index 0; the
            // leave and remove screens pass 3 and 2.
            PrimaryButtons.primaryButton(
                androidx.compose.foundation.layout.b_2.m(base, gap, 0.0f, 2), false, StringResources.stringOf(engine, 2132018224),
                null, 0L, null, false, 2131099814, 0.0f, FamilyActionLambda(controller, 0), engine, 6, 378,
            )
            val insetViews = InsetsRegistry.VIEW_HOLDERS
            // The bottom spacing is derived from the navigation-bar insets.
            BottomSpacing.insetsSpacer(InsetsAccess.current(engine).navigationBars, engine, 15f, base, engine)
            // Closes the column node opened by startNode above. It must run before
            // endRestartGroup.
            engine.endGroup(true)
            val scope = engine.endRestartGroup()
            if (scope != null) {
                // The restart block captures controller and changed with index 0. The leave and
                // remove screens use 2 and 1 with the same class.
                scope.updateBlock = FamilyScreenRestart(controller, changed, 0)
            }
        }

        @JvmStatic
        fun PriveRiaLeaveScreen(controller: PriveRiaController?, composer: ComposerApi, changed: Int) {
            val engine = composer as ComposerEngine
            // Same column as the info screen, but with the spacing around the image swapped (20
            // above, 30 below), its own image and title, and FamilyActionLambda index 3.
            engine.startRestartGroup(-1383239944)
            val base = androidx.compose.ui.Modifier
            val fillWidth = androidx.compose.foundation.layout.c_2.f(base, 1.0f)
            val centered = Alignment.CenterHorizontally
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangement.Top, centered, engine, 48)
            val hashCode = engine.compoundKeyHash.hashCode()
            val localMap = engine.currentCompositionLocalMap
            val materialized = ComposedModifiers.materialize(engine, fillWidth)
            val constructor = NodeSetters.CONSTRUCTOR
            engine.startNode()
            if (engine.inserting) {
                engine.createNode(constructor)
            } else {
                engine.useNode()
            }
            RuntimeFunctions.setNodeValue(engine, NodeSetters.SET_MEASURE_POLICY, columnPolicy)
            RuntimeFunctions.setNodeValue(engine, NodeSetters.SET_LOCALS, localMap)
            val setHash = NodeSetters.SET_HASH
            if (engine.inserting || engine.rememberedValue() != hashCode) {
                ComposeShortcuts.applyCompoundHash(hashCode, engine, hashCode, setHash)
            }
            RuntimeFunctions.setNodeValue(engine, NodeSetters.SET_MODIFIER, materialized)
            UnitFactory.topInsetSpacer(null, engine, 0, 1)
            val gap = 20f
            Spacers.spacer(engine, androidx.compose.foundation.layout.c_2.h(base, gap))
            com.bumptech.glide.c_2.b(ResourceAndClassHelpers.painterOf(2131232400, engine, 0), "", null, null, null, 0.0f, null, engine, 56, 124)
            Spacers.spacer(engine, androidx.compose.foundation.layout.c_2.h(base, 30f))
            val titlePadding = androidx.compose.foundation.layout.b_2.m(base, gap, 0.0f, 2)
            val title = StringResources.stringOf(engine, 2132020326)
            val titleStyle = TextStyle.copyWith(
                engine.consume(MaterialText.LOCAL_TEXT_STYLE) as TextStyle, ColorResources.colorOf(engine, 2131099815),
                UnitFactory.sp(20), null, CommonHelpers.fontFamilyOf(resourceFont(2131296287)), 0L, null, 3, 0L, null, null, 16744412,
            )
            val minSize = UnitFactory.sp(11)
            val maxSize = UnitFactory.sp(20)
            val step = UnitFactory.spFraction(0.25)
            AutoSizeTexts.autoSizeText(title, titlePadding, titleStyle, null, 0, false, 0, 0, null, AutoSizeRange(minSize, maxSize, step), engine, 1073741872, 504)
            Spacers.spacer(engine, androidx.compose.foundation.layout.c_2.h(base, 40f))
            PrimaryButtons.primaryButton(
                androidx.compose.foundation.layout.b_2.m(base, gap, 0.0f, 2), false, StringResources.stringOf(engine, 2132018224),
                null, 0L, null, false, 2131099814, 0.0f, FamilyActionLambda(controller, 3), engine, 6, 378,
            )
            val insetViews = InsetsRegistry.VIEW_HOLDERS
            BottomSpacing.insetsSpacer(InsetsAccess.current(engine).navigationBars, engine, 15f, base, engine)
            engine.endGroup(true)
            val scope = engine.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = FamilyScreenRestart(controller, changed, 2)
            }
        }

        @JvmStatic
        fun PriveRiaRemoveScreen(controller: PriveRiaController?, composer: ComposerApi, changed: Int) {
            val engine = composer as ComposerEngine
            // Matches the info screen, including the image resource and spacing, except for the
            // title string and FamilyActionLambda index 2.
            engine.startRestartGroup(1912474478)
            val base = androidx.compose.ui.Modifier
            val fillWidth = androidx.compose.foundation.layout.c_2.f(base, 1.0f)
            val centered = Alignment.CenterHorizontally
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangement.Top, centered, engine, 48)
            val hashCode = engine.compoundKeyHash.hashCode()
            val localMap = engine.currentCompositionLocalMap
            val materialized = ComposedModifiers.materialize(engine, fillWidth)
            val constructor = NodeSetters.CONSTRUCTOR
            engine.startNode()
            if (engine.inserting) {
                engine.createNode(constructor)
            } else {
                engine.useNode()
            }
            RuntimeFunctions.setNodeValue(engine, NodeSetters.SET_MEASURE_POLICY, columnPolicy)
            RuntimeFunctions.setNodeValue(engine, NodeSetters.SET_LOCALS, localMap)
            val setHash = NodeSetters.SET_HASH
            if (engine.inserting || engine.rememberedValue() != hashCode) {
                ComposeShortcuts.applyCompoundHash(hashCode, engine, hashCode, setHash)
            }
            RuntimeFunctions.setNodeValue(engine, NodeSetters.SET_MODIFIER, materialized)
            UnitFactory.topInsetSpacer(null, engine, 0, 1)
            Spacers.spacer(engine, androidx.compose.foundation.layout.c_2.h(base, 30f))
            com.bumptech.glide.c_2.b(ResourceAndClassHelpers.painterOf(2131232402, engine, 0), "", null, null, null, 0.0f, null, engine, 56, 124)
            val gap = 20f
            Spacers.spacer(engine, androidx.compose.foundation.layout.c_2.h(base, gap))
            val titlePadding = androidx.compose.foundation.layout.b_2.m(base, gap, 0.0f, 2)
            val title = StringResources.stringOf(engine, 2132020324)
            val titleStyle = TextStyle.copyWith(
                engine.consume(MaterialText.LOCAL_TEXT_STYLE) as TextStyle, ColorResources.colorOf(engine, 2131099815),
                UnitFactory.sp(20), null, CommonHelpers.fontFamilyOf(resourceFont(2131296287)), 0L, null, 3, 0L, null, null, 16744412,
            )
            val minSize = UnitFactory.sp(11)
            val maxSize = UnitFactory.sp(20)
            val step = UnitFactory.spFraction(0.25)
            AutoSizeTexts.autoSizeText(title, titlePadding, titleStyle, null, 0, false, 0, 0, null, AutoSizeRange(minSize, maxSize, step), engine, 1073741872, 504)
            Spacers.spacer(engine, androidx.compose.foundation.layout.c_2.h(base, 40f))
            PrimaryButtons.primaryButton(
                androidx.compose.foundation.layout.b_2.m(base, gap, 0.0f, 2), false, StringResources.stringOf(engine, 2132018224),
                null, 0L, null, false, 2131099814, 0.0f, FamilyActionLambda(controller, 2), engine, 6, 378,
            )
            val insetViews = InsetsRegistry.VIEW_HOLDERS
            BottomSpacing.insetsSpacer(InsetsAccess.current(engine).navigationBars, engine, 15f, base, engine)
            engine.endGroup(true)
            val scope = engine.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = FamilyScreenRestart(controller, changed, 1)
            }
        }

        // Shows the family plan sheet unless there is no dialog or it is the join/generic-error one.
        @JvmStatic
        fun PriveRiaErrorBanner(controller: PriveRiaController?, onDismiss: Function0<Any?>?, composer: ComposerApi, changed: Int) {
            val engine = composer as ComposerEngine
            engine.startRestartGroup(-615776581)
            engine.changedInstance(onDismiss)
            val dialogFlow = if (controller != null) controller.dialogFlow else null
            engine.startReplaceGroup(-1609909055)
            // collectAsState runs only when a controller exists. The replace group around it keeps
            // the group structure consistent when the controller switches between null and
            // non-null.
            val dialogState: State<Any?>? = if (dialogFlow == null) null else RuntimeFunctions.collectAsState(dialogFlow, engine, 8)
            engine.endGroup(false)
            val sheetState = BottomSheets.rememberState(false, engine, 6, 2)
            // With no controller the current dialog is null. The effect still launches, keyed on
            // null, and no sheet is shown.
            val currentDialog = if (dialogState != null) dialogState.value as PriveRiaDialog? else null
            engine.startReplaceGroup(-1609903707)
            // The effect block is rebuilt when the dialog state object or the sheet state changes
            // identity, and the launched effect restarts whenever the current dialog value
            // changes.
            val invalid = engine.changed(dialogState) or engine.changed(sheetState)
            var effect = engine.rememberedValue()
            if (invalid || effect === Composer.Empty) {
                effect = FamilySheetEffect(sheetState, dialogState, null)
                engine.updateRememberedValue(effect)
            }
            val effectBlock = effect as Function2<Any?, Any?, Any?>
            engine.endGroup(false)
            RuntimeFunctions.launchedEffect(engine, effectBlock, currentDialog)
            if ((if (dialogState != null) dialogState.value as PriveRiaDialog? else null) != null
                && (if (dialogState != null) dialogState.value as PriveRiaDialog? else null) != PriveRiaDialog.FAMILY_PLAN_JOIN_MEMBER
                && (if (dialogState != null) dialogState.value as PriveRiaDialog? else null) != PriveRiaDialog.FAMILY_PLAN_GENERIC_ERROR
            ) {
                val background = ColorResources.colorOf(engine, 2131099900)
                // Dismissal runs FamilyActionLambda with index 1. The content lambda receives the
                // dialog state, the controller and onDismiss.
                BottomSheets.show(
                    FamilyActionLambda(controller, 1), null, sheetState, 0.0f, false, null, background, 0L, 0.0f, 0L, null, null, null,
                    ComposableLambdas.rememberLambda(-1400597918, SheetContent(dialogState as Any?, controller as Any?, onDismiss as Any?, 15), engine),
                    engine, 0, 3078, 7098,
                )
            }
            val scope = engine.endRestartGroup()
            if (scope != null) {
                // FamilySheetRestart with index 0 re-invokes the banner; the members list uses
                // index 1 with the same class.
                scope.updateBlock = FamilySheetRestart(controller, onDismiss, changed, 0)
            }
        }

        @JvmStatic
        fun PriveRiaMembersList(controller: PriveRiaController?, onJoin: Function0<Any?>?, composer: ComposerApi, changed: Int) {
            val engine = composer as ComposerEngine
            engine.startRestartGroup(-1491072916)
            // Only onJoin is tracked, in slot 0x70 (32 changed, 16 unchanged). There is no skip
            // check, so the whole screen recomposes whenever its scope is invalidated.
            val dirty = changed or if (engine.changedInstance(onJoin)) 32 else 16
            val base = androidx.compose.ui.Modifier
            val fillWidth = androidx.compose.foundation.layout.c_2.f(base, 1.0f)
            val centered = Alignment.CenterHorizontally
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangement.Top, centered, engine, 48)
            val hashCode = engine.compoundKeyHash.hashCode()
            val localMap = engine.currentCompositionLocalMap
            val materialized = ComposedModifiers.materialize(engine, fillWidth)
            val constructor = NodeSetters.CONSTRUCTOR
            engine.startNode()
            if (engine.inserting) {
                engine.createNode(constructor)
            } else {
                engine.useNode()
            }
            RuntimeFunctions.setNodeValue(engine, NodeSetters.SET_MEASURE_POLICY, columnPolicy)
            RuntimeFunctions.setNodeValue(engine, NodeSetters.SET_LOCALS, localMap)
            val setHash = NodeSetters.SET_HASH
            if (engine.inserting || engine.rememberedValue() != hashCode) {
                ComposeShortcuts.applyCompoundHash(hashCode, engine, hashCode, setHash)
            }
            RuntimeFunctions.setNodeValue(engine, NodeSetters.SET_MODIFIER, materialized)
            UnitFactory.topInsetSpacer(null, engine, 0, 1)
            Spacers.spacer(engine, androidx.compose.foundation.layout.c_2.h(base, 30f))
            com.bumptech.glide.c_2.b(ResourceAndClassHelpers.painterOf(2131232659, engine, 0), "", null, null, null, 0.0f, null, engine, 56, 124)
            val gap = 20f
            Spacers.spacer(engine, androidx.compose.foundation.layout.c_2.h(base, gap))
            val titlePadding = androidx.compose.foundation.layout.b_2.m(base, gap, 0.0f, 2)
            // Any missing link between the controller and the master member gives an empty name in
            // the formatted title instead of failing.
            val name = controller?.priveRia?.fetchMaster()?.name ?: ""
            val title = StringResources.formattedStringOf(2132020328, arrayOf<Any?>(name), engine)
            val textStyleLocal = MaterialText.LOCAL_TEXT_STYLE
            // The title auto-sizes between 11 and 22 sp through AutoSizeRanges.of. The subtitle
            // below uses 11 to 15 sp and keeps the ambient font family.
            AutoSizeTexts.autoSizeText(
                title, titlePadding,
                TextStyle.copyWith(
                    engine.consume(textStyleLocal) as TextStyle, ColorResources.colorOf(engine, 2131099815), UnitFactory.sp(22),
                    null, CommonHelpers.fontFamilyOf(resourceFont(2131296287)), 0L, null, 3, 0L, null, null, 16744412,
                ),
                null, 0, false, 0, 0, null, AutoSizeRanges.of(UnitFactory.sp(11), UnitFactory.sp(22)), engine, 1073741872, 504,
            )
            Spacers.spacer(engine, androidx.compose.foundation.layout.c_2.h(base, 8f))
            val subtitlePadding = androidx.compose.foundation.layout.b_2.m(base, gap, 0.0f, 2)
            AutoSizeTexts.autoSizeText(
                StringResources.stringOf(engine, 2132020327), subtitlePadding,
                TextStyle.copyWith(
                    engine.consume(textStyleLocal) as TextStyle, ColorResources.colorOf(engine, 2131101392), UnitFactory.sp(15),
                    null, null, 0L, null, 3, 0L, null, null, 16744444,
                ),
                null, 0, false, 0, 0, null, AutoSizeRanges.of(UnitFactory.sp(11), UnitFactory.sp(15)), engine, 1073741872, 504,
            )
            Spacers.spacer(engine, androidx.compose.foundation.layout.c_2.h(base, 40f))
            val joinPadding = androidx.compose.foundation.layout.b_2.m(base, gap, 0.0f, 2)
            val joinLabel = StringResources.stringOf(engine, 2132018508)
            engine.startReplaceGroup(959707784)
            // The join click wrapper is rebuilt only when onJoin reported changed (32). Otherwise
            // the remembered IndexedAction keeps calling the onJoin it captured earlier.
            val invalid = if ((dirty and 0x70) == 32) 1 else 0
            var joinAction = engine.rememberedValue()
            if (invalid != 0 || joinAction === Composer.Empty) {
                joinAction = IndexedAction(12, onJoin)
                engine.updateRememberedValue(joinAction)
            }
            val onJoinClick = joinAction as Function0<Any?>
            engine.endGroup(false)
            PrimaryButtons.primaryButton(joinPadding, false, joinLabel, null, 0L, null, false, 2131099814, 0.0f, onJoinClick, engine, 6, 378)
            Spacers.spacer(engine, androidx.compose.foundation.layout.c_2.h(base, 10f))
            // The second button has a resource background colour and sends its click to
            // FamilyActionLambda with index 4.
            PrimaryButtons.primaryButton(
                androidx.compose.foundation.layout.b_2.m(base, gap, 0.0f, 2), false, StringResources.stringOf(engine, 2132020142), null,
                ColorResources.colorOf(engine, 2131100310), null, false, 2131099815, 0.0f, FamilyActionLambda(controller, 4), engine, 6, 362,
            )
            val insetViews = InsetsRegistry.VIEW_HOLDERS
            BottomSpacing.insetsSpacer(InsetsAccess.current(engine).navigationBars, engine, 15f, base, engine)
            engine.endGroup(true)
            val scope = engine.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = FamilySheetRestart(controller, onJoin, changed, 1)
            }
        }

        @JvmStatic
        fun FamilyMemberCard(member: PriveRiaMember?, onDelete: Function1<Any?, Any?>?, onLeave: Function0<Any?>?, composer: ComposerApi, changed: Int) {
            val engine = composer as ComposerEngine
            engine.startRestartGroup(217332889)
            // Three tracked slots: member (4 or 2), onDelete (32 or 16) and onLeave (256 or 128).
            val dirty = changed or (if (engine.changed(member)) 4 else 2) or (if (engine.changedInstance(onDelete)) 32 else 16) or
                (if (engine.changedInstance(onLeave)) 256 else 128)
            // Skips when all three read unchanged: masked with 0x2db, the dirty value must equal
            // 146, which is 2 + 16 + 128.
            if ((dirty and 0x2db) == 146 && engine.skipping) {
                engine.skipToGroupEnd()
            } else {
                val context = engine.consume(AndroidCompositionLocals_androidKt.b) as Context
                val centered = Alignment.CenterHorizontally
                val base = androidx.compose.ui.Modifier
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangement.Top, centered, engine, 48)
                val hashCode = engine.compoundKeyHash.hashCode()
                val localMap = engine.currentCompositionLocalMap
                val materialized = ComposedModifiers.materialize(engine, base)
                val constructor = NodeSetters.CONSTRUCTOR
                engine.startNode()
                if (engine.inserting) {
                    engine.createNode(constructor)
                } else {
                    engine.useNode()
                }
                RuntimeFunctions.setNodeValue(engine, NodeSetters.SET_MEASURE_POLICY, columnPolicy)
                RuntimeFunctions.setNodeValue(engine, NodeSetters.SET_LOCALS, localMap)
                val setHash = NodeSetters.SET_HASH
                if (engine.inserting || engine.rememberedValue() != hashCode) {
                    ComposeShortcuts.applyCompoundHash(hashCode, engine, hashCode, setHash)
                }
                RuntimeFunctions.setNodeValue(engine, NodeSetters.SET_MODIFIER, materialized)
                UnitFactory.topInsetSpacer(null, engine, 0, 1)
                Spacers.spacer(engine, androidx.compose.foundation.layout.c_2.h(base, 25f))
                // The avatar request loads the member's photo URL, or null without a member, with
                // the same drawable as placeholder and error, and crossfades in.
                val requestBuilder = ImageRequestBuilder(context)
                requestBuilder.data = member?.photoUrl
                requestBuilder.placeholder(2131232160)
                requestBuilder.error(2131232160)
                requestBuilder.prepare()
                requestBuilder.crossfade(true)
                val request = requestBuilder.build()
                val avatarModifier = ThemeHelpers.clip(androidx.compose.foundation.layout.c_2.p(base, 80f), CircleShape)
                val crop = ContentScale.Crop
                AsyncImages.asyncImage(request, "", avatarModifier, ResourceAndClassHelpers.painterOf(2131232163, engine, 0), null, null, null, crop, engine, 4152, 64496)
                val gap = 20f
                Spacers.spacer(engine, androidx.compose.foundation.layout.c_2.h(base, gap))
                var name = member?.name ?: ""
                // Long names are cut and marked with an ellipsis.
                if (name.length > 16) {
                    // Example: a 20-character name keeps its first 16 characters plus "...", 19
                    // characters in all; a name of exactly 16 characters is kept whole. The
                    // shortened name also goes into the delete button's label.
                    val prefix = name.substring(0, 16)
                    name = prefix + "..."
                }
                val namePadding = androidx.compose.foundation.layout.b_2.m(base, gap, 0.0f, 2)
                AutoSizeTexts.autoSizeText(
                    StringResources.formattedStringOf(2132018514, arrayOf<Any?>(name), engine), namePadding,
                    TextStyle.copyWith(
                        engine.consume(MaterialText.LOCAL_TEXT_STYLE) as TextStyle, ColorResources.colorOf(engine, 2131099815),
                        UnitFactory.sp(20), null, CommonHelpers.fontFamilyOf(resourceFont(2131296287)), 0L, null, 3, 0L, null, null, 16744412,
                    ),
                    null, 0, false, 0, 0, null, null, engine, 48, 1016,
                )
                Spacers.spacer(engine, androidx.compose.foundation.layout.c_2.h(base, 34f))
                val deletePadding = androidx.compose.foundation.layout.b_2.o(base, gap, 0.0f, gap, 0.0f, 10)
                val deleteLabel = TextConcat.join(StringResources.stringOf(engine, 2132020731), " ", name)
                val deleteColor = ColorResources.colorOf(engine, 2131101465)
                engine.startReplaceGroup(-897694106)
                // The delete wrapper is rebuilt when onDelete (32) or member (4) reported changed,
                // so the click always passes the current member.
                val invalid = (if ((dirty and 0x70) == 32) 1 else 0) or (if ((dirty and 0xe) == 4) 1 else 0)
                var deleteAction = engine.rememberedValue()
                val empty = Composer.Empty
                if (invalid != 0 || deleteAction === empty) {
                    deleteAction = MemberClickAction(onDelete, member, 1)
                    engine.updateRememberedValue(deleteAction)
                }
                val onDeleteClick = deleteAction as Function0<Any?>
                engine.endGroup(false)
                PrimaryButtons.primaryButton(deletePadding, false, deleteLabel, null, deleteColor, null, false, 2131101755, 0.0f, onDeleteClick, engine, 6, 362)
                val leaveLabel = ComposeShortcuts.spacerThenString(base, 10f, engine, 2132017559, engine)
                val insetViews = InsetsRegistry.VIEW_HOLDERS
                // The leave button's bottom padding is the navigation-bar inset plus 15, which
                // keeps it above the system bar.
                val bottomPadding = Spacers.asPadding(InsetsAccess.current(engine).navigationBars, engine).calculateBottom() + 15
                val leavePadding = androidx.compose.foundation.layout.b_2.o(base, gap, 0.0f, gap, bottomPadding, 2)
                val leaveColor = ColorResources.colorOf(engine, 2131100302)
                engine.startReplaceGroup(-897679153)
                // Only an onLeave change (256) rebuilds the leave wrapper.
                val invalidLeave = if ((dirty and 0x380) == 256) 1 else 0
                var leaveAction = engine.rememberedValue()
                if (invalidLeave != 0 || leaveAction === empty) {
                    leaveAction = DismissAction(3, onLeave)
                    engine.updateRememberedValue(leaveAction)
                }
                val onLeaveClick = leaveAction as Function0<Any?>
                engine.endGroup(false)
                PrimaryButtons.primaryButton(leavePadding, false, leaveLabel, null, leaveColor, null, false, 2131099815, 0.0f, onLeaveClick, engine, 0, 362)
                engine.endGroup(true)
            }
            val scope = engine.endRestartGroup()
            if (scope != null) {
                // MemberRestart uses index 1 here; FamilyMemberItem uses 0 with the same
                // arguments.
                scope.updateBlock = MemberRestart(member, onDelete, onLeave, changed, 1)
            }
        }

        @JvmStatic
        fun FamilyMemberItem(member: PriveRiaMember?, onDelete: Function1<Any?, Any?>?, onLeave: Function0<Any?>?, composer: ComposerApi, changed: Int) {
            val engine = composer as ComposerEngine
            engine.startRestartGroup(1202898117)
            val dirty = changed or (if (engine.changed(member)) 4 else 2) or (if (engine.changedInstance(onDelete)) 32 else 16) or
                (if (engine.changedInstance(onLeave)) 256 else 128)
            if ((dirty and 0x2db) == 146 && engine.skipping) {
                engine.skipToGroupEnd()
            } else {
                val sheetState = BottomSheets.rememberState(true, engine, 6, 2)
                engine.startReplaceGroup(1779876088)
                // The member's slot and the sheet state's identity decide whether the effect block
                // is rebuilt. The launched effect itself is keyed on member.
                val memberChanged = (dirty and 0xe) == 4
                val invalid = engine.changed(sheetState) or memberChanged
                var effect = engine.rememberedValue()
                if (invalid || effect === Composer.Empty) {
                    effect = MemberSheetEffect(member, sheetState, null)
                    engine.updateRememberedValue(effect)
                }
                val effectBlock = effect as Function2<Any?, Any?, Any?>
                engine.endGroup(false)
                RuntimeFunctions.launchedEffect(engine, effectBlock, member)
                // onLeave doubles as the sheet's dismiss callback. (dirty shr 6) and 0xe moves
                // onLeave's slot into the callee's first slot, so 256 (changed) becomes 4.
                BottomSheets.show(
                    onLeave, null, sheetState, 0.0f, false, null, ColorResources.colorOf(engine, 2131099900), 0L, 0.0f, 0L, null, null, null,
                    ComposableLambdas.rememberLambda(-1504310361, SheetContent(member as Any?, onDelete as Any?, onLeave as Any?, 0), engine),
                    engine, (dirty shr 6) and 0xe, 3078, 7098,
                )
            }
            val scope = engine.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = MemberRestart(member, onDelete, onLeave, changed, 0)
            }
        }

        @JvmStatic
        fun ItemPickerDialog(showDialog: Boolean, onDismiss: Function0<Any?>, items: List<*>?, onItemClick: Function1<Any?, Any?>, composer: ComposerApi, changed: Int) {
            val engine = composer as ComposerEngine
            // There is no dirty tracking or skipping: the dialog surface is emitted on every
            // composition. showDialog is only forwarded to the content, together with the palette,
            // items and both callbacks.
            engine.startRestartGroup(1985944752)
            val palette: AppPalette = if (ThemeHelpers.isDarkTheme(engine)) DarkPalette.INSTANCE else LightPalette.INSTANCE
            // Shapes come from the ambient theme with RoundedCornerShape(16) applied; the Int
            // overload of RoundedCornerShape means a 16 percent corner.
            DialogSurfaces.show(
                null, ShapeThemes.withShape(engine.consume(ShapeLocals.LOCAL_SHAPES) as Shapes, RoundedCornerShape(16)), null,
                ComposableLambdas.rememberLambda(669098844, PickerDialogContent(palette, showDialog, onDismiss, items, onItemClick), engine),
                engine, 3072, 5,
            )
            val scope = engine.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = PickerRestart(showDialog, onDismiss, items, onItemClick, changed, 7)
            }
        }

        @JvmStatic
        fun resourceFont(resId: Int): ResourceFontSpec {
            // Every font built here has the default weight and empty variation settings, so any
            // weight difference has to come from the resource file itself.
            val weight = FontWeightSpec.DEFAULT_WEIGHT
            return ResourceFontSpec(resId, weight, FontVariationSettings())
        }

        /** The font of a font resource (Font(resId)), as the theme and the chart text styles read it. */
        @JvmStatic
        fun createTextStyleFromRes(resId: Int): ResourceFontSpec = resourceFont(resId)

        /** The font of a font resource (Font(resId)), as the meal lists read it. */
        @JvmStatic
        fun fontOf(resId: Int): ResourceFontSpec = resourceFont(resId)

        @JvmStatic
        fun AddNewServingDialog(request: IntentSpec?, composer: ComposerApi, changed: Int) {
            val engine = composer as ComposerEngine
            engine.startRestartGroup(-2010984271)
            val requestValue: IntentSpec?
            if (((changed or 6) and 0xb) == 2 && engine.skipping) {
                engine.skipToGroupEnd()
                requestValue = request
            } else {
                // The button is wired to this freshly built IntentSpec(19), not to the request
                // argument.
                val defaultRequest = IntentSpec(19)
                val context = engine.consume(AndroidCompositionLocals_androidKt.b) as Context
                val base = androidx.compose.ui.Modifier
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangement.Top, Alignment.Start, engine, 0)
                val hashCode = engine.compoundKeyHash.hashCode()
                val localMap = engine.currentCompositionLocalMap
                val materialized = ComposedModifiers.materialize(engine, base)
                val constructor = NodeSetters.CONSTRUCTOR
                engine.startNode()
                if (engine.inserting) {
                    engine.createNode(constructor)
                } else {
                    engine.useNode()
                }
                RuntimeFunctions.setNodeValue(engine, NodeSetters.SET_MEASURE_POLICY, columnPolicy)
                RuntimeFunctions.setNodeValue(engine, NodeSetters.SET_LOCALS, localMap)
                val setHash = NodeSetters.SET_HASH
                if (engine.inserting || engine.rememberedValue() != hashCode) {
                    ComposeShortcuts.applyCompoundHash(hashCode, engine, hashCode, setHash)
                }
                RuntimeFunctions.setNodeValue(engine, NodeSetters.SET_MODIFIER, materialized)
                UnitFactory.topInsetSpacer(null, engine, 0, 1)
                val gap = 30f
                Spacers.spacer(engine, androidx.compose.foundation.layout.c_2.h(base, gap))
                val sidePadding = 40f
                val titlePadding = androidx.compose.foundation.layout.b_2.m(base, sidePadding, 0.0f, 2)
                val title = StringResources.stringOf(engine, 2132021221)
                val textStyleLocal = MaterialText.LOCAL_TEXT_STYLE
                val titleBase = engine.consume(textStyleLocal) as TextStyle
                val titleColor = ColorResources.colorOf(engine, 2131099815)
                // Title and body use different font resources and sizes (22 sp and 16 sp) with the
                // same colour resource.
                val titleFont = CommonHelpers.fontFamilyOf(resourceFont(2131296279))
                AutoSizeTexts.autoSizeText(
                    title, titlePadding,
                    TextStyle.copyWith(titleBase, titleColor, UnitFactory.sp(22), null, titleFont, 0L, null, 3, 0L, null, null, 16744412),
                    null, 0, false, 0, 0, null, null, engine, 48, 1016,
                )
                val bodyPadding = androidx.compose.foundation.layout.b_2.m(RememberHelpers.spacerThenFillWidth(base, 16f, engine, base, 1.0f), sidePadding, 0.0f, 2)
                val body = StringResources.stringOf(engine, 2132021220)
                val bodyBase = engine.consume(textStyleLocal) as TextStyle
                val bodyColor = ColorResources.colorOf(engine, 2131099815)
                val bodyFont = CommonHelpers.fontFamilyOf(resourceFont(2131296286))
                AutoSizeTexts.autoSizeText(
                    body, bodyPadding,
                    TextStyle.copyWith(bodyBase, bodyColor, UnitFactory.sp(16), null, bodyFont, 0L, null, 3, 0L, null, null, 16744412),
                    null, 0, false, 0, 0, null, null, engine, 48, 1016,
                )
                Spacers.spacer(engine, androidx.compose.foundation.layout.c_2.h(base, gap))
                requestValue = defaultRequest
                PrimaryButtons.primaryButton(
                    androidx.compose.foundation.layout.b_2.m(base, 50f, 0.0f, 2), false, StringResources.stringOf(engine, 2132021222),
                    null, 0L, null, false, 0, 0.0f, ContextAction(context, defaultRequest), engine, 6, 506,
                )
                val insetViews = InsetsRegistry.VIEW_HOLDERS
                BottomSpacing.insetsSpacer(InsetsAccess.current(engine).navigationBars, engine, 15f, base, engine)
                engine.endGroup(true)
            }
            val scope = engine.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SettingsRestart(requestValue, changed, 6)
            }
        }

        @JvmStatic
        fun RenderOptionRow(promoState: PromoState?, onDismiss: Function0<Any?>?, composer: ComposerApi, changed: Int) {
            val engine = composer as ComposerEngine
            engine.startRestartGroup(886303106)
            val dirty = (if (engine.changed(promoState)) 4 else 2) or changed or (if (engine.changedInstance(onDismiss)) 32 else 16)
            // Skips when promoState (4 or 2) and onDismiss (32 or 16) both read unchanged: masked
            // with 0x5b, the value must be 2 + 16 = 18.
            if ((dirty and 0x5b) == 18 && engine.skipping) {
                engine.skipToGroupEnd()
            } else {
                val sheetState = BottomSheets.rememberState(false, engine, 0, 3)
                engine.startReplaceGroup(-736687709)
                // The effect block is rebuilt when promoState reported changed or the sheet state
                // changes identity. It is relaunched whenever promoState changes.
                val invalid = ((dirty and 0xe) == 4) or engine.changed(sheetState)
                var effect = engine.rememberedValue()
                val empty = Composer.Empty
                if (invalid || effect === empty) {
                    effect = PromoSheetEffect(promoState, sheetState, null)
                    engine.updateRememberedValue(effect)
                }
                val effectBlock = effect as Function2<Any?, Any?, Any?>
                engine.endGroup(false)
                RuntimeFunctions.launchedEffect(engine, effectBlock, promoState)
                // Any state other than PromoHidden.INSTANCE, compared with equals, shows the
                // sheet. The effect above runs whether or not the sheet is shown.
                if (promoState != PromoHidden.INSTANCE) {
                    val sheetModifier = androidx.compose.foundation.layout.c_2.v(androidx.compose.ui.Modifier, 3)
                    engine.startReplaceGroup(-736670751)
                    // The dismiss wrapper is rebuilt only when onDismiss reported changed (32).
                    val invalidDismiss = if ((dirty and 0x70) != 32) 0 else 1
                    var dismissAction = engine.rememberedValue()
                    if (invalidDismiss != 0 || dismissAction === empty) {
                        dismissAction = PromoDismissAction(7, onDismiss)
                        engine.updateRememberedValue(dismissAction)
                    }
                    val onDismissClick = dismissAction as Function0<Any?>
                    engine.endGroup(false)
                    // The content is the shared PromoContent.CONTENT, so the sheet's content
                    // lambda does not change with promoState.
                    BottomSheets.show(
                        onDismissClick, sheetModifier, sheetState, 0.0f, false, null, 0L, 0L, 0.0f, 0L, null, null, null,
                        PromoContent.CONTENT, engine, 48, 3078, 7160,
                    )
                }
            }
            val scope = engine.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = PromoRestart(promoState, onDismiss, changed, 10)
            }
        }

        @JvmStatic
        fun MenuScreen(menuSharedViewModel: MenuSharedViewModel, draletoAnalyticManager: FitiaAnalyticManager, actions: MenuActions?, composer: ComposerApi, changed: Int) {
            val engine = composer as ComposerEngine
            engine.startRestartGroup(-1308820509)
            val context = engine.consume(AndroidCompositionLocals_androidKt.b) as Context
            // The column is limited to 40 percent of the screen height in dp; for example, 800 dp
            // gives 320.
            val maxHeight = (engine.consume(AndroidCompositionLocals_androidKt.a) as Configuration).screenHeightDp * 0.4
            // The activity-result launcher is remembered across recompositions and handed only to
            // the primary button's action.
            val launcher: ManagedActivityResultLauncher<Any?, Any?> = StateAdapters.rememberLauncher(androidx.fragment.app.X(8), ResultCallback(21), engine, 56)
            val base = androidx.compose.ui.Modifier
            val heightLimited = androidx.compose.foundation.layout.c_2.j(base, maxHeight.toFloat(), 0.0f, 2)
            val gap = 20f
            val padded = androidx.compose.foundation.layout.b_2.m(heightLimited, gap, 0.0f, 2)
            val centered = Alignment.CenterHorizontally
            val top = Arrangement.Top
            val columnPolicy = ColumnPolicies.columnPolicy(top, centered, engine, 48)
            val hashCode = engine.compoundKeyHash.hashCode()
            val localMap = engine.currentCompositionLocalMap
            val materialized = ComposedModifiers.materialize(engine, padded)
            val constructor = NodeSetters.CONSTRUCTOR
            engine.startNode()
            if (engine.inserting) {
                engine.createNode(constructor)
            } else {
                engine.useNode()
            }
            val setPolicy = NodeSetters.SET_MEASURE_POLICY
            RuntimeFunctions.setNodeValue(engine, setPolicy, columnPolicy)
            val setLocals = NodeSetters.SET_LOCALS
            RuntimeFunctions.setNodeValue(engine, setLocals, localMap)
            val setHash = NodeSetters.SET_HASH
            if (engine.inserting || engine.rememberedValue() != hashCode) {
                ComposeShortcuts.applyCompoundHash(hashCode, engine, hashCode, setHash)
            }
            val setModifier = NodeSetters.SET_MODIFIER
            RuntimeFunctions.setNodeValue(engine, setModifier, materialized)
            UnitFactory.topInsetSpacer(null, engine, 0, 1)
            val largeGap = 40f
            Spacers.spacer(engine, androidx.compose.foundation.layout.c_2.h(base, largeGap))
            val iconModifier = androidx.compose.foundation.layout.c_2.p(base, 70f)
            com.bumptech.glide.c_2.b(ResourceAndClassHelpers.painterOf(2131232834, engine, 0), "", iconModifier, null, null, 0.0f, null, engine, 440, 120)
            Spacers.spacer(engine, androidx.compose.foundation.layout.c_2.h(base, gap))
            val textPadding = androidx.compose.foundation.layout.b_2.m(base, largeGap, 0.0f, 2)
            // A second, start-aligned column is nested for the title and subtitle, reusing the
            // same node constructor and setters.
            val innerPolicy = ColumnPolicies.columnPolicy(top, Alignment.Start, engine, 0)
            val innerHash = engine.compoundKeyHash.hashCode()
            val innerLocals = engine.currentCompositionLocalMap
            val innerMaterialized = ComposedModifiers.materialize(engine, textPadding)
            engine.startNode()
            if (engine.inserting) {
                engine.createNode(constructor)
            } else {
                engine.useNode()
            }
            RuntimeFunctions.setNodeValue(engine, setPolicy, innerPolicy)
            RuntimeFunctions.setNodeValue(engine, setLocals, innerLocals)
            if (engine.inserting || engine.rememberedValue() != innerHash) {
                ComposeShortcuts.applyCompoundHash(innerHash, engine, innerHash, setHash)
            }
            RuntimeFunctions.setNodeValue(engine, setModifier, innerMaterialized)
            val title = StringResources.stringOf(engine, 2132021741)
            val titleSize = UnitFactory.sp(22)
            MaterialText.text(
                title, null, ColorResources.colorOf(engine, 2131099898), titleSize, null, CommonHelpers.fontFamilyOf(resourceFont(2131296279)),
                0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, null, engine, 24576, 0, 260970,
            )
            val smallGap = 10f
            val subtitle = ComposeShortcuts.spacerThenString(base, smallGap, engine, 2132021740, engine)
            val subtitleSize = UnitFactory.sp(15)
            MaterialText.text(
                subtitle, null, ColorResources.colorOf(engine, 2131101709), subtitleSize, null, null, 0L, null, TextAlign.Center, 0L, 0,
                false, 0, 0, null, null, engine, 24576, 0, 261098,
            )
            // Closes the inner text column, so the two buttons that follow are children of the
            // outer column.
            engine.endGroup(true)
            // The primary action receives the view model, actions, analytics manager, context and
            // launcher. Both buttons take a 15 to 16 sp FontSizeRange and the same resource font.
            PrimaryButtons.primaryButton(
                null, false, ComposeShortcuts.spacerThenString(base, 50f, engine, 2132021738, engine),
                CommonHelpers.fontFamilyOf(resourceFont(2131296287)), 0L, FontSizeRange(UnitFactory.sp(15), UnitFactory.sp(16)), false, 0, 0.0f,
                MenuPrimaryAction(menuSharedViewModel, actions, draletoAnalyticManager, context, launcher), engine, 0, 467,
            )
            val secondaryLabel = ComposeShortcuts.spacerThenString(base, smallGap, engine, 2132021739, engine)
            val secondaryFont = CommonHelpers.fontFamilyOf(resourceFont(2131296287))
            val secondarySize = FontSizeRange(UnitFactory.sp(15), UnitFactory.sp(16))
            // The secondary button's action gets only the analytics manager and actions, with
            // index 4.
            PrimaryButtons.primaryButton(
                null, false, secondaryLabel, secondaryFont, ColorResources.colorOf(engine, 2131101505), secondarySize, false, 2131099898, 0.0f,
                MenuSecondaryAction(draletoAnalyticManager, actions, 4), engine, 0, 323,
            )
            val insetViews = InsetsRegistry.VIEW_HOLDERS
            BottomSpacing.insetsSpacer(InsetsAccess.current(engine).navigationBars, engine, smallGap, base, engine)
            // Closes the outer column before the restart group ends.
            engine.endGroup(true)
            val scope = engine.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = MenuRestart(changed, 14, menuSharedViewModel, draletoAnalyticManager, actions)
            }
        }

        @JvmStatic
        fun toBundleList(readFixes: ArrayList<*>): ArrayList<Bundle> {
            val writeFixes = ArrayList<Bundle>()
            // Every element must be an ActivityEvent or the cast throws. Each becomes a Bundle
            // with keys event_type and event_timestamp, in input order, and an empty list yields
            // an empty list.
            for (fix in readFixes as ArrayList<ActivityEvent>) {
                val bundle = Bundle()
                bundle.putInt("event_type", fix.eventType)
                bundle.putLong("event_timestamp", fix.timestamp)
                writeFixes.add(bundle)
            }
            return writeFixes
        }

        @JvmStatic
        fun typeToName(type: Type): String {
            if (type is Class<*>) {
                val clazz = type
                val name: String
                if (clazz.isArray) {
                    // Array classes are named from the last element of the chain ArrayUnwrapStep
                    // generates from the type, followed by one "[]" per element of that chain.
                    // Other classes use getName, and non-class types use their toString.
                    val chain = generateSequence(type as Type, ArrayUnwrapStep.INSTANCE)
                    name = (chain.last() as Class<*>).name + "[]".repeat(chain.count())
                } else {
                    name = clazz.getName()
                }
                return name
            }

            return type.toString()
        }

        @JvmStatic
        fun kTypeToJavaType(kType: ReflectedType, forceWrapper: Boolean): Type {
            val classifier = kType.classifier()
            // A type parameter becomes a type variable without its arguments being consulted.
            if (classifier is TypeParameterRef) {
                return TypeVariableSpec(classifier)
            }
            // Only class and type-parameter classifiers are supported; anything else throws
            // UnsupportedOperationException naming the type.
            if (classifier !is ClassReference) {
                throw UnsupportedOperationException("Unsupported type classifier: $kType")
            }
            // forceWrapper chooses between ResourceAndClassHelpers.objectClassOf and javaClassOf.
            // Conversions from projections pass true, while array elements below pass false.
            val jClass: Class<*> = if (forceWrapper) {
                ResourceAndClassHelpers.objectClassOf(classifier)
            } else {
                ResourceAndClassHelpers.javaClassOf(classifier)
            }
            var type: Type = jClass
            val arguments = kType.arguments()
            // A type without arguments is returned as its raw class.
            if (!arguments.isEmpty()) {
                if (!jClass.isArray) {
                    // Generic non-array classes are handed to createParameterizedType, which also
                    // builds owner types.
                    return createParameterizedType(jClass, arguments)
                }
                // Arrays with a primitive component are returned as their raw class even when
                // arguments are present.
                if (!jClass.componentType.isPrimitive) {
                    // Object arrays must carry exactly one argument; zero or several throw
                    // IllegalArgumentException.
                    val projection = arguments.singleOrNull() as TypeProjection?
                        ?: throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $kType")
                    // Arrays projected with "in" (or star) erase to their raw class.
                    when (projection.variance?.ordinal) {
                        null, 1 -> {}
                        0, 2 -> {
                            // For ordinals 0 and 2 the element is converted. A plain class element
                            // keeps the raw array class, so Array<String> stays String[], while a
                            // generic element such as List<String> yields a GenericArraySpec.
                            val elementType = kTypeToJavaType(projection.type!!, false)
                            if (elementType !is Class<*>) {
                                type = GenericArraySpec(elementType)
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            return type
        }

        @JvmStatic
        fun createParameterizedType(klass: Class<*>, list: List<*>): ParameterizedTypeSpec {
            val declaringClass = klass.declaringClass
            // A top-level class has no owner.
            if (declaringClass == null) {
                return ParameterizedTypeSpec(klass, null, list.map { projectionToJavaType(it as TypeProjection) })
            }
            // A static nested class gets its raw declaring class as owner and keeps all arguments
            // as its own.
            if (Modifier.isStatic(klass.modifiers)) {
                return ParameterizedTypeSpec(klass, declaringClass, list.map { projectionToJavaType(it as TypeProjection) })
            }
            // For an inner class the list holds the class's own arguments first and the outer
            // class's after them. For example, Outer<A>.Inner<B> with [B, A] and one type
            // parameter builds the owner recursively from [A] and keeps [B] here.
            val length = klass.typeParameters.size
            val owner = createParameterizedType(declaringClass, list.subList(length, list.size))
            return ParameterizedTypeSpec(klass, owner, list.subList(0, length).map { projectionToJavaType(it as TypeProjection) })
        }

        @JvmStatic
        fun logFirestoreMessage(level: Int, tag: String, messagePattern: String, vararg args: Any?) {
            // Nothing happens unless LevelOrdinals.ordinalOf(level) is at least 1.
            if (LevelOrdinals.ordinalOf(level) >= 1) {
                // The tag is wrapped in a fixed prefix and the pattern is formatted with args
                // before the level is dispatched. An ordinal above 2 therefore formats a message
                // that is then dropped, and a pattern that does not fit args throws from
                // String.format.
                val finalMessage = StringConcat.concat3("(26.0.1) [", tag, "]: ") + String.format(messagePattern, *args)
                val ordinal = LevelOrdinals.ordinalOf(level)
                if (ordinal != 0) {
                    // Ordinal 1 logs a warning under the Firestore tag; ordinal 2 throws
                    // IllegalStateException.
                    if (ordinal == 1) {
                        Log.w("Firestore", finalMessage)
                        return
                    }
                    if (ordinal == 2) {
                        throw IllegalStateException("Trying to log something on level NONE")
                    }
                } else {
                    Log.i("Firestore", finalMessage)
                }
            }
        }

        @JvmStatic
        fun getMacrotypeBadge(context: Context, macrotype: String, value: Int): Pair<Any?, Any?> {
            val fallback = Pair(0, "")
            val defaultEntries = MacroDefaults.DEFAULT_ENTRIES
            // The match on "Keto" is exact and case-sensitive. Keto handles values 0, 2 and 4; any
            // other macrotype also maps 1 to code 3 with its own string. Unhandled values, such as
            // Keto with 1, return (0, "").
            if (macrotype == "Keto") {
                if (value == 0) {
                    return Pair(2, context.getString(2132019779))
                }
                if (value == 2) {
                    return Pair(2, context.getString(2132019781))
                }
                if (value == 4) {
                    return Pair(2, context.getString(2132019782))
                }
            } else {
                if (value == 0) {
                    return Pair(2, context.getString(2132019779))
                }
                if (value == 1) {
                    return Pair(3, context.getString(2132019780))
                }
                if (value == 2) {
                    return Pair(2, context.getString(2132019781))
                }
                if (value == 4) {
                    return Pair(2, context.getString(2132019782))
                }
            }
            return fallback
        }

        @JvmStatic
        fun findNavController(fragment: Fragment): NavController {
            // Walk the hierarchy to find any parent that is a NavHostFragment
            var current: Fragment? = fragment
            while (current != null) {
                // Each fragment on the way up is checked itself, then the primary navigation
                // fragment of the manager it belongs to. parentFragmentManager throws
                // IllegalStateException for a fragment that is not associated with a manager.
                if (current is NavHostFragment) {
                    return current.navController
                        ?: throw NullPointerException("null cannot be cast to non-null type androidx.navigation.NavController")
                }
                val primaryNavFragment = current.parentFragmentManager.primaryNavigationFragment
                if (primaryNavFragment is NavHostFragment) {
                    return primaryNavFragment.navController
                        ?: throw NullPointerException("null cannot be cast to non-null type androidx.navigation.NavController")
                }
                // The climb stops at a fragment with no parent, after which the view-based lookups
                // run.
                current = current.parentFragment
            }

            // A fragment that has a view resolves through that view.
            val view = fragment.view
            if (view != null) {
                return CommonHelpers.navControllerOf(view)
            }
            // A DialogFragment without a view falls back to the decor view of its dialog's window.
            val isDialogFragment = fragment is DialogFragment
            var decorView: View? = null
            val dialogFragment: DialogFragment? = if (isDialogFragment) fragment as DialogFragment else null
            if (dialogFragment != null) {
                val dialog = dialogFragment.dialog
                if (dialog != null) {
                    val window = dialog.window
                    if (window != null) {
                        decorView = window.decorView
                    }
                }
            }
            if (decorView == null) {
                // Any other case, including a dialog or window that is null, throws
                // IllegalStateException naming the fragment.
                throw IllegalStateException(ComposeShortcuts.wrapText(fragment, "Fragment ", " does not have a NavController set"))
            }
            return CommonHelpers.navControllerOf(decorView)
        }

        // Check if all collections are non-null and flatten
        @JvmStatic
        fun flattenOrNull(collectionsList: Iterable<*>): HashSet<Any?>? {
            val result = HashSet<Any?>()
            for (list in collectionsList as Iterable<ValueGroup>) {
                // The first group whose values are null abandons the result and returns null,
                // discarding what was collected. Duplicates across groups collapse into one entry,
                // and an empty input gives an empty set.
                val values = list.values() as Iterable<Any?>? ?: return null
                result.addAll(values)
            }
            return result
        }
    }
}
