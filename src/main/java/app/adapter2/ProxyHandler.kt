/*
 * Adapts one untyped object, `wrapped`, to many unrelated callback, listener, converter and
 * DAO-facing roles. Each method casts `wrapped` to the one type it needs, such as a DAO, a
 * fragment, a Gson tree adapter, a future, an Activity or a window decor delegate, and then works
 * through it. An instance therefore serves only the methods whose cast matches what it was built
 * with, and any other call fails at the cast. The constructors decide what is wrapped: nothing, a
 * DAO, an object picked by a type code, or a computed table of arc segments; `dao` can set it
 * later. Apart from `wrapped` the class keeps no state, so calls need no fixed order except that
 * `wrapped` must be set before first use.
 */
package app.adapter2

import accessibility.ViewAction
import app.meal.suggestions.FlowCollectorAdapter
import android.app.Activity
import android.app.BroadcastOptions
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.database.sqlite.SQLiteFullException
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import async.Continuation
import billing.ProductQueryResult
import com.bumptech.glide.load.Option
import checks.Preconditions
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.facebook.FacebookSdk
import com.google.android.gms.internal.mlkit_vision_barcode.zzra
import com.google.android.gms.internal.mlkit_vision_barcode.zzrb
import com.google.android.gms.internal.mlkit_vision_barcode.zzrd
import com.google.android.gms.internal.mlkit_vision_barcode.zzrs
import com.google.android.gms.internal.mlkit_vision_barcode.zzwe
import com.google.android.gms.internal.mlkit_vision_barcode.zzwo
import com.google.android.gms.internal.mlkit_vision_barcode.zzws
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.behavior.SwipeDismissFields
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.internal.bind.JsonTreeReader
import com.google.gson.internal.bind.JsonTreeWriter
import com.google.gson.internal.bind.TreeTypeAdapter
import com.google.gson.internal.bind.TreeTypeAdapterFields
import com.google.gson.reflect.TypeToken
import com.dalrivo.technologies.Draleto.refactor.data.local.models.disccount.TemporaryDiscountModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.PlannerFoodModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.teams.InterestModel
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallFreeTrialFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallUIState
import compat.BroadcastHelper
import androidx.core.content.ContextCompat as ColorCompat
import continuation.PendingResult
import converters.Converters as DateConverter
import core.RuntimeComponent
import analytics2.CrashLogger
import androidx.room.util.getColumnIndexOrThrow
import curve.ArcSegment
import app.feature.common.InterestDao
import app.feature.common.PlannerFoodDao
import dao.TemporaryDiscountDao
import decor.DecorDelegate
import decor.ToolbarDelegate
import retrofit2.HttpException
import flow.FlowOperators
import geometry.PackedOffset
import retrofit2.Call
import calls.CallFuture
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import listeners.PlanSelectionListener
import com.bumptech.glide.load.model.ModelLoader
import loader.LoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.UriLoader
import com.bumptech.glide.load.model.UriLoader as UriModelLoader
import measurement.MeasurementRuntime
import measurement.NetworkRequestCallback
import measurement.UploadCallback
import measurement.UploadHandler
import androidx.appcompat.view.menu.MenuBuilder.Callback as MenuCallback
import androidx.appcompat.view.menu.MenuBuilder as MenuModel
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import persistence.QueryStatement
import pointer.PointerChange
import pointer.PointerEventData
import queries.QueryHelper
import results.ResultFactory
import source.AsyncSource
import store.PreferenceStore
import subtitle.CueSource
import vision.ModuleSupport
import androidx.appcompat.widget.ViewUtils as InsetsUtils
import java.io.IOException
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Collections
import java.util.Date
import java.util.Optional
import java.util.concurrent.CompletableFuture

/**
 * `wrapped` is the only field and is public to Java callers. Methods read it on every call instead
 * of caching a typed copy, so replacing it through `dao` changes what later calls act on. A null
 * or wrongly typed value makes the first cast in a method throw.
 */
class ProxyHandler(@JvmField var wrapped: Any?) : CueSource, NetworkRequestCallback, UploadCallback, LoaderFactory,
    UriLoader.LocalUriFetcherFactory<Any>, Callback<Any?>, Converter<ResponseBody, Optional<Any>>, com.facebook.login.G_2,
    com.google.gson.t_2, com.google.gson.l, AsyncSource, ProductDetailsResponseListener, ViewAction,
    OnApplyWindowInsetsListener, MenuCallback, zzwo, Option.CacheKeyUpdater<Any>, PlanSelectionListener {

    /**
     * Starts with nothing wrapped, so `wrapped` must be assigned, for example through `dao`,
     * before any method that casts it is called.
     */
    constructor() : this(null as Any?)

    /** The DAO of a handler built empty (AppComponent assigns it after the constructor): the wrapped object. */
    var dao: Any?
        get() = wrapped
        set(value) {
            wrapped = value
        }

    /**
     * Wraps a discount DAO, which serves getLatestDiscount, getDiscountByType and insertDiscount.
     */
    constructor(temporaryDiscountDao: TemporaryDiscountDao) : this(temporaryDiscountDao as Any?)

    /**
     * Chooses the wrapped object from a code. 15 gives an 8-byte buffer, exactly one Long, which
     * is what `update` writes into. 27 gives an empty mutable list. Every other code opens the
     * Facebook SDK's access-token shared preferences file in private mode.
     */
    constructor(handler: Int) : this(when(handler) {
        15 -> ByteBuffer.allocate(8)
        27 -> ArrayList<Any?>()
        else -> {
            FacebookSdk.getApplicationContext().getSharedPreferences(
                "com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE
            )
        }
    })

    /**
     * Builds a table of arc segments, one row per interval between consecutive entries of
     * `values`, and stores it in `wrapped`. Callers must pass at least as many `types` as
     * intervals and one `positions` row per value, with each end row at least as long as its start
     * row. A single value gives an empty table.
     */
    constructor(types: IntArray, values: FloatArray, positions: Array<FloatArray>) : this(null as Any?) {
        // There is one interval between each pair of neighbouring values, so 4 values give 3 rows.
        val stopCount = values.size - 1
        val segments = arrayOfNulls<Array<ArcSegment?>>(stopCount)
        // The mode is carried from one interval to the next. `previousColorSet` remembers the last
        // 1/2 choice so that type 3 can flip it, while types 0, 4 and 5 change only
        // `currentColorSet`. Trace for types [1, 3, 0, 3]: the modes are 1, 2, 3, 1, because the
        // last 3 flips the remembered 2, not the 3.
        var previousColorSet = 1
        var currentColorSet = 1
        for (i in 0 until stopCount) {
            // 3 alternates with the previous mode, unknown types keep the current one
            when (types[i]) {
                0 -> currentColorSet = 3
                1 -> {
                    previousColorSet = 1
                    currentColorSet = previousColorSet
                }
                2 -> {
                    previousColorSet = 2
                    currentColorSet = previousColorSet
                }
                3 -> {
                    previousColorSet = if (previousColorSet != 1) 1 else 2
                    currentColorSet = previousColorSet
                }
                4 -> currentColorSet = 4
                5 -> currentColorSet = 5
            }
            val startPositions = positions[i]
            val endPositions = positions[i + 1]
            val startValue = values[i]
            val endValue = values[i + 1]
            // Each row of positions holds consecutive number pairs, one pair per segment. A start
            // row of length 6 yields 3 segments, each joining pair j of the start row to pair j of
            // the end row, with the interval's mode and its two values.
            val pointCount = startPositions.size / 2
            val segmentStops = arrayOfNulls<ArcSegment>(startPositions.size % 2 + pointCount)
            for (j in segmentStops.indices) {
                segmentStops[j] = ArcSegment(
                    currentColorSet, startValue, endValue, startPositions[j * 2], startPositions[j * 2 + 1],
                    endPositions[j * 2], endPositions[j * 2 + 1]
                )
            }
            segments[i] = segmentStops
        }
        wrapped = segments
    }

    /**
     * Requires `wrapped` to be a PayWallFreeTrialFragment and sets its view model's
     * freeTrialEnabled value to true.
     */
    fun enableFreeTrial() {
        val viewModel = (wrapped as PayWallFreeTrialFragment).viewModel
        viewModel.freeTrialEnabled.setValue(true)
    }

    /**
     * Serializes `src` into a Gson tree using the Gson instance held by the wrapped
     * TreeTypeAdapter. The cast and lookup happen before the null check, so even a null `src`
     * needs a TreeTypeAdapter wrapped. A null `src` then gives JsonNull rather than a null return.
     */
    override fun B(src: Any?): JsonElement {
        val gson = TreeTypeAdapterFields.gson(wrapped as TreeTypeAdapter<*>)
        if (src == null) {
            return JsonNull.INSTANCE
        }
        // The runtime class, not a declared type, picks the adapter, so a subclass instance is
        // written with its own fields.
        val type = src.javaClass
        val writer = JsonTreeWriter()
        gson.toJson(src, type, writer)
        return writer.get()
    }

    /**
     * Updates every given row through the DAO's update adapter inside one transaction, so either
     * the whole batch is committed or, on an exception, none of it is. assertNotMainThread is
     * called before the transaction opens.
     */
    fun updateFoodList(plannerFoodModel: ArrayList<PlannerFoodModel>) {
        try {
            val wrapped = wrapped as PlannerFoodDao
            val database = wrapped.database
            database.assertNotMainThread()
            database.beginTransaction()
            try {
                wrapped.updateAdapter.handleMultiple(plannerFoodModel)
                // The transaction is marked successful only after the update returns.
                // endTransaction in the finally block then commits, or ends without committing
                // when an exception skipped this line.
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            return
        } catch (e: Exception) {
            // Failures are logged with the tag and recorded, then rethrown so callers still see
            // them. A null message is logged as the text "null".
            CrashLogger.getInstance().log("UPDATE_FOOD_DEBUG_TAG", e.message.toString())
            CrashLogger.getInstance().record(e)
            throw e
        }
    }

    /**
     * Single-row form of updateFoodList, with the same transaction, thread check and error
     * handling.
     */
    fun updatePlannerFood(plannerFoodModel: PlannerFoodModel) {
        try {
            val wrapped = wrapped as PlannerFoodDao
            val database = wrapped.database
            database.assertNotMainThread()
            database.beginTransaction()
            try {
                wrapped.updateAdapter.handle(plannerFoodModel)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            return
        } catch (e: Exception) {
            CrashLogger.getInstance().log("UPDATE_FOOD_DEBUG_TAG", e.message.toString())
            CrashLogger.getInstance().record(e)
            throw e
        }
    }

    /**
     * Keeps the action-mode bar clear of the status bar. The bar's margins follow the window
     * insets, and a status guard view is sized to fill the top margin and shown only while the bar
     * is shown. When the guard is used outside overlay mode, the top inset is consumed before the
     * insets reach the view's default handling. Example: a top inset of 63 with the bar shown, a
     * guard present and overlayActionMode false gives a visible guard, and the insets are passed
     * on with top 0.
     */
    override fun onApplyWindowInsets(p02: View, p1: WindowInsetsCompat): WindowInsetsCompat {
        val statusBarInsetTop = p1.systemWindowInsetTop
        val behavior = wrapped as DecorDelegate
        // This starts equal to the incoming top inset and is only ever set to 0 below. The insets
        // are rebuilt at the end only when it differs from statusBarInsetTop.
        var adjustedInsets = p1.systemWindowInsetTop
        val actionModeView = behavior.actionModeView
        val handled: Boolean
        if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
            val marginLayoutParams = behavior.actionModeView.layoutParams as ViewGroup.MarginLayoutParams
            var hasChanges: Boolean
            if (behavior.actionModeView.isShown) {
                // Both scratch rects are created together on first use and reused on later calls,
                // so no rect is allocated per inset pass after the first.
                if (behavior.tempRect == null) {
                    behavior.tempRect = Rect()
                    behavior.localTempRect = Rect()
                }
                val insetRect = behavior.tempRect
                val contentInsetRect = behavior.localTempRect
                insetRect.set(p1.systemWindowInsetLeft, p1.systemWindowInsetTop, p1.systemWindowInsetRight,
                    p1.systemWindowInsetBottom)
                // Lets subDecor adjust insetRect. Its top, left and right afterwards become the
                // bar's margins, rather than the raw system values.
                InsetsUtils.computeFitSystemWindows(behavior.subDecor, insetRect, contentInsetRect)
                val updatedInsetTop = insetRect.top
                val updatedInsetLeft = insetRect.left
                val updatedInsetRight = insetRect.right
                // The guard's side margins come from the root window insets of subDecor, or 0 when
                // it has none, for instance before it is attached.
                val contentWindowInsets = ViewCompat.getRootWindowInsets(behavior.subDecor)
                val leftInset = contentWindowInsets?.systemWindowInsetLeft ?: 0
                val rightInset = contentWindowInsets?.systemWindowInsetRight ?: 0

                // Margins are assigned only when one of them differs, so the layout params are set
                // again, below, only on an actual change.
                hasChanges = if (marginLayoutParams.topMargin == updatedInsetTop
                    && marginLayoutParams.leftMargin == updatedInsetLeft
                    && marginLayoutParams.rightMargin == updatedInsetRight) {
                    false
                } else {
                    marginLayoutParams.topMargin = updatedInsetTop
                    marginLayoutParams.leftMargin = updatedInsetLeft
                    marginLayoutParams.rightMargin = updatedInsetRight
                    true
                }

                val context = behavior.context
                // A guard is created once, and only when there is a positive top inset. It starts
                // GONE and is made visible at the end of this method if `handled` turns out true.
                // Later passes resize the existing guard instead.
                if (updatedInsetTop > 0 && behavior.statusGuard == null) {
                    val statusGuard = View(context)
                    behavior.statusGuard = statusGuard
                    statusGuard.visibility = View.GONE
                    val topInsetScrimHeight = FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51)
                    topInsetScrimHeight.leftMargin = leftInset
                    topInsetScrimHeight.rightMargin = rightInset
                    behavior.subDecor.addView(behavior.statusGuard, -1, topInsetScrimHeight)
                } else {
                    val statusGuard = behavior.statusGuard
                    if (statusGuard != null) {
                        val topInsetScrimHeight = statusGuard.layoutParams as ViewGroup.MarginLayoutParams
                        val topMargin = marginLayoutParams.topMargin
                        // The guard's height and side margins are updated only when one differs,
                        // so an unchanged pass sets no layout params.
                        if (topInsetScrimHeight.height != topMargin || topInsetScrimHeight.leftMargin != leftInset
                            || topInsetScrimHeight.rightMargin != rightInset) {
                            topInsetScrimHeight.height = topMargin
                            topInsetScrimHeight.leftMargin = leftInset
                            topInsetScrimHeight.rightMargin = rightInset
                            behavior.statusGuard.layoutParams = topInsetScrimHeight
                        }
                    }
                }
                val statusGuard = behavior.statusGuard
                val hasStatusGuard = statusGuard != null
                // The color is picked only while the guard is not visible, so a newly created
                // guard always gets one. A guard that is already visible keeps its color until it
                // is hidden and shown again.
                if (hasStatusGuard && statusGuard.visibility != View.VISIBLE) {
                    val guardView = behavior.statusGuard
                    // 0x2000: light status bar requested by the window
                    guardView.setBackgroundColor(
                        if (guardView.windowSystemUiVisibility and 0x2000 != 0) {
                            ColorCompat.getColor(context, 2131099654)
                        } else {
                            ColorCompat.getColor(context, 2131099653)
                        }
                    )
                }

                // The top inset is consumed only when a guard exists and the action mode does not
                // overlay the content.
                if (!behavior.overlayActionMode && hasStatusGuard) {
                    adjustedInsets = 0
                }
                handled = hasStatusGuard
            } else if (marginLayoutParams.topMargin != 0) {
                marginLayoutParams.topMargin = 0
                handled = false
                hasChanges = true
            } else {
                handled = false
                hasChanges = false
            }

            if (hasChanges) {
                behavior.actionModeView.setLayoutParams(marginLayoutParams)
            }
        } else {
            handled = false
        }
        // This runs on every path, so the guard is hidden whenever the bar is missing or hidden.
        val subView = behavior.statusGuard
        if (subView != null) {
            subView.visibility = if (handled) View.VISIBLE else View.GONE
        }
        return ViewCompat.onApplyWindowInsets(
            p02,
            if (statusBarInsetTop != adjustedInsets) {
                p1.replaceSystemWindowInsets(p1.systemWindowInsetLeft, adjustedInsets, p1.systemWindowInsetRight,
                    p1.systemWindowInsetBottom)
            } else {
                p1
            }
        )
    }

    /**
     * Reads the first value of the wrapped store's data through FlowOperators.first, passing the
     * caller's continuation straight through. The return value is whatever that call returns for
     * it.
     */
    override fun load(params: Continuation): Any? {
        val store = wrapped as PreferenceStore
        return FlowOperators.first(FlowCollectorAdapter(store.data, 2), params)
    }

    /**
     * Sums the scroll deltas of all pointer changes and turns the total into a scroll offset, with
     * each axis negated and scaled by the wrapped ViewConfiguration's scroll factor. Offsets are
     * Longs holding x as float bits in the high 32 bits and y in the low 32 bits, and the result
     * uses the same packing. Example: a total of (1f, 2f) with horizontal factor 64 and vertical
     * factor 48 gives (-64f, -96f).
     */
    fun calculateScrollDelta(event: PointerEventData): Long {
        val configuration = wrapped as ViewConfiguration
        val verticalFactor = -configuration.scaledVerticalScrollFactor
        val horizontalFactor = -configuration.scaledHorizontalScrollFactor
        val changes = event.changes
        var sum = PackedOffset(0L)
        val size = (changes as Collection<*>).size
        var index = 0
        var packed: Long
        // Adds up the scroll deltas of all pointer changes
        while (true) {
            // `packed` is read before the bound check, so after the loop it holds the full sum.
            // With no changes it stays 0L, which unpacks to 0 on both axes.
            packed = sum.packedValue
            if (index >= size) {
                break
            }
            val next = PackedOffset.plus(packed, ((changes as List<*>)[index] as PointerChange).scrollDelta)
            sum = PackedOffset(next)
            index++
        }
        // Unpacks the total: the high word gives x and the low word gives y.
        val x = Float.fromBits((packed shr 32).toInt()) * horizontalFactor
        val y = Float.fromBits((packed and 0xffffffffL).toInt()) * verticalFactor
        // The y bits are masked so their sign extension cannot spill into the x half.
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }

    /**
     * Together with getEventTimeCount and getEventTime, this describes a single cue event at time
     * 0. For a time before 0 the next event is index 0; from 0 on there is no next event, and -1
     * is returned.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        if (timeUs < 0L) {
            return 0
        }
        return -1
    }

    override fun getEventTime(arg: Int): Long {
        // Index 0 is the only valid event, and any other index fails the argument check.
        Preconditions.checkArgument(arg == 0)
        return 0L
    }

    /**
     * Dismisses the view at once instead of by swipe. If the behavior allows dismissing it, the
     * view is moved a full width to one side and made transparent, and the listener, if any, is
     * told. It moves left (negative width) when direction is 0 in a right-to-left layout or 1 in a
     * left-to-right layout, and right otherwise. For example, direction 0 in left-to-right with
     * width 300 moves it by +300. When the behavior refuses, the method returns false and leaves
     * the view untouched.
     */
    override fun perform(arg: View): Boolean {
        val handler = wrapped as SwipeDismissBehavior<*>
        return if (handler.canSwipeDismissView(arg)) {
            val isRtl = arg.layoutDirection == 1
            val direction = SwipeDismissFields.swipeDirection(handler)
            arg.offsetLeftAndRight(
                if (direction == 0 && isRtl || direction == 1 && !isRtl) -arg.width else arg.width
            )
            arg.alpha = 0f
            val listener = handler.listener
            listener?.onDismiss(arg)
            true
        } else {
            false
        }
    }

    /**
     * The wrapped list is the whole cue set, active from time 0 on, and earlier times get an empty
     * list. For example, -5 gives no cues and 0 gives the list.
     */
    override fun getCues(timeUs: Long): List<*> {
        if (timeUs >= 0L) {
            return wrapped as List<*>
        }
        return Collections.EMPTY_LIST
    }

    /**
     * Handles the response of the deferred deep link request. Status 200, 204 or 304 without an
     * exception counts as success; anything else is only logged with its code and exception. On
     * success the body is read as JSON, and the deep link is checked against installed activities.
     * A campaign event is then logged, the link and timestamp are saved, and a broadcast announces
     * it.
     */
    override fun onRequestComplete(p0: Int, p1: IOException?, p2: ByteArray?) {
        val runtime = wrapped as MeasurementRuntime
        val logger = runtime.logger
        if ((p0 == 200 || p0 == 204 || p0 == 304) && p1 == null) {
            val preferences = runtime.preferences
            // The retrieved flag is set before the body is checked, so an empty, malformed or
            // unusable response still marks the deep link as retrieved.
            MeasurementRuntime.requireInitialized(preferences)
            preferences.deepLinkRetrieved.set(true)
            if (p2 == null || p2.isEmpty()) {
                MeasurementRuntime.requireLogger(logger)
                logger.verbose.log("Deferred Deep Link response empty.")
                return
            }
            // Kotlin's String(ByteArray) decodes the body as UTF-8.
            val response = String(p2)
            val deepLink: String
            val gclid: String
            val gbraid: String
            val gadSource: String
            val timestamp: Double
            val bundle: Bundle
            val component: RuntimeComponent
            try {
                val jsonObject = JSONObject(response)
                // Missing keys read as empty strings and a missing timestamp reads as 0.0, so only
                // the deep link itself is required.
                deepLink = jsonObject.optString("deeplink", "")
                if (TextUtils.isEmpty(deepLink)) {
                    MeasurementRuntime.requireLogger(logger)
                    logger.verbose.log("Deferred Deep Link is empty.")
                    return
                }
                gclid = jsonObject.optString("gclid", "")
                gbraid = jsonObject.optString("gbraid", "")
                gadSource = jsonObject.optString("gad_source", "")
                timestamp = jsonObject.optDouble("timestamp", 0.0)
                bundle = Bundle()
                component = runtime.deepLinkHelper
                MeasurementRuntime.requireInitialized(component)
            } catch (e: JSONException) {
                MeasurementRuntime.requireLogger(logger)
                logger.error.log("Failed to parse the Deferred Deep Link response. exception", e)
                return
            }
            val owner = component.runtime as MeasurementRuntime
            try {
                if (!TextUtils.isEmpty(deepLink)) {
                    val context = owner.context
                    // The link is used only if at least one activity can handle a VIEW intent for
                    // it. Otherwise the warning below is logged with gclid, gbraid and the link.
                    val activities: List<ResolveInfo>? = context.packageManager
                        .queryIntentActivities(Intent("android.intent.action.VIEW", Uri.parse(deepLink)), 0)
                    if (activities != null && !activities.isEmpty()) {
                        // gbraid and gad_source are added only when non-empty, while gclid is put
                        // whatever its value.
                        if (!TextUtils.isEmpty(gbraid)) {
                            bundle.putString("gbraid", gbraid)
                        }
                        if (!TextUtils.isEmpty(gadSource)) {
                            bundle.putString("gad_source", gadSource)
                        }
                        bundle.putString("gclid", gclid)
                        bundle.putString("_cis", "ddp")
                        runtime.eventLogger.logEvent(bundle, "auto", "_cmp")
                        if (TextUtils.isEmpty(deepLink)) {
                            return
                        }
                        try {
                            val editor = context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0)
                                .edit()
                            editor.putString("deeplink", deepLink)
                            // The double timestamp is stored as its raw bits in a long preference,
                            // so readers must turn it back with the matching bit conversion.
                            editor.putLong("timestamp", timestamp.toRawBits())
                            // No broadcast is sent unless the preferences were committed, so the
                            // action is never broadcast before the link is stored.
                            if (!editor.commit()) {
                                return
                            }
                        } catch (e: RuntimeException) {
                            val ownerLogger = owner.logger
                            MeasurementRuntime.requireLogger(ownerLogger)
                            ownerLogger.error.log("Failed to persist Deferred Deep Link. exception", e)
                            return
                        }
                        val intent = Intent("android.google.analytics.action.DEEPLINK_ACTION")
                        val broadcastContext = owner.context
                        // Below API 34 a plain broadcast is sent. From 34 on it goes through
                        // BroadcastHelper with options built from BroadcastOptions.makeBasic.
                        if (Build.VERSION.SDK_INT < 34) {
                            broadcastContext.sendBroadcast(intent)
                            return
                        }
                        BroadcastHelper.sendBroadcast(
                            broadcastContext, intent,
                            BroadcastHelper.applyOptions(BroadcastOptions.makeBasic()).toBundle()
                        )
                        return
                    }
                }
                MeasurementRuntime.requireLogger(logger)
                logger.warn.log("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid,
                    deepLink)
                return
            } catch (e: JSONException) {
                MeasurementRuntime.requireLogger(logger)
                logger.error.log("Failed to parse the Deferred Deep Link response. exception", e)
                return
            }
        }
        MeasurementRuntime.requireLogger(logger)
        logger.warn.log("Network Request for Deferred Deep Link failed. response, exception", p0, p1)
    }

    /**
     * Delegates to the wrapped converter and turns a null result into an empty Optional instead of
     * a null return.
     */
    override fun convert(arg: ResponseBody): Optional<Any> {
        return Optional.ofNullable((wrapped as Converter<ResponseBody, Any?>).convert(arg))
    }

    override fun getEventTimeCount(): Int {
        return 1
    }

    /**
     * Adds the key bytes to the digest, then the Long value's eight bytes in ByteBuffer's default
     * big-endian order. The shared buffer is locked while its position is reset and the value is
     * written, so concurrent calls cannot mix their bytes. `wrapped` must be a ByteBuffer with
     * room for 8 bytes at position 0, such as the one the Int constructor makes for code 15, and
     * `data` must be a Long.
     */
    override fun update(p0: ByteArray, data: Any, p2: MessageDigest) {
        val longValue = data as Long
        p2.update(p0)
        synchronized(wrapped as ByteBuffer) {
            (wrapped as Buffer).position(0)
            p2.update(
                (wrapped as ByteBuffer).putLong(longValue)
                    .array()
            )
        }
    }

    /**
     * Forwards every upload result unchanged to the wrapped UploadHandler.
     */
    override fun onUploadComplete(
        p0: String?,
        p1: Int,
        p2: IOException?,
        p3: ByteArray?,
        params: Map<*, *>?
    ) {
        (wrapped as UploadHandler).handleUploadResult(p0, p1, p2, p3, params)
    }

    /**
     * Reports every menu item as not handled here.
     */
    override fun onMenuItemSelected(p0: MenuModel, p1: MenuItem): Boolean {
        return false
    }

    /**
     * Deletes each given row through the DAO's delete adapter in one transaction and inserts
     * nothing. Unlike updateFoodList it does not log failures, which propagate as thrown.
     */
    fun replaceFoodList(plannerFoodModel: ArrayList<PlannerFoodModel>) {
        val wrapped = wrapped as PlannerFoodDao
        val database = wrapped.database
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            wrapped.deleteAdapter.handleMultiple(plannerFoodModel)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * When the toolbar's overflow menu is showing, reports the panel as closed. Otherwise it asks
     * the window callback to prepare the panel and reports it opened only if preparing returns
     * true.
     */
    override fun onMenuModeChange(oz: MenuModel) {
        val cVar = wrapped as ToolbarDelegate
        val overflowShowing = cVar.decorToolbar.toolbar.isOverflowMenuShowing()
        val callback = cVar.windowCallback
        if (overflowShowing) {
            callback.onPanelClosed(108, oz)
            return
        }
        if (callback.onPreparePanel(0, null, oz)) {
            callback.onMenuOpened(108, oz)
        }
    }

    /**
     * Reads a Gson tree back into an object of the given type, using the Gson from the wrapped
     * TreeTypeAdapter; a null tree gives null. As in B, the wrapped cast happens before the null
     * check.
     */
    override fun o(json: JsonElement?, typeToken: Type): Any? {
        val gson = TreeTypeAdapterFields.gson(wrapped as TreeTypeAdapter<*>)
        val token = TypeToken.get(typeToken) as TypeToken<Any?>
        if (json == null) {
            return null
        }
        return gson.fromJson(JsonTreeReader(json), token)
    }

    /**
     * Completes the wrapped future with the call's failure, so anyone waiting on it sees the
     * throwable.
     */
    override fun onFailure(p0: Call<Any?>, p1: Throwable) {
        val future = wrapped as CallFuture<Any?>
        future.completeExceptionally(p1)
    }

    /**
     * Response code 0 is the only success and resumes the pending result with the billing result
     * and product list. Any other code resumes it with a failure. Example: code 2 with debug
     * message "x" gives an Exception reading "Failed to query products. Code: 2, Msg: x".
     */
    override fun onProductDetailsResponse(p0: BillingResult, p1: MutableList<ProductDetails>) {
        val responseCode = p0.responseCode
        val cont = wrapped as PendingResult
        if (responseCode == 0) {
            cont.resumeWith(ProductQueryResult(p0, p1))
            return
        }
        val message = "Failed to query products. Code: ${p0.responseCode}, Msg: ${p0.debugMessage}"
        cont.resumeWith(ResultFactory.failure(Exception(message)))
    }

    override fun onResponse(p0: Call<Any?>, p1: Response<Any?>) {
        // Success means the raw HTTP response was 2xx. A successful response with no body
        // completes the future with null, and any other status completes it with an HttpException
        // carrying the response.
        val successful = p1.raw().isSuccessful
        val future: CompletableFuture<Any?> = wrapped as CallFuture<Any?>
        if (successful) {
            future.complete(p1.body())
            return
        }
        future.completeExceptionally(HttpException(p1))
    }

    /**
     * Stores the chosen product id in the view model, then publishes a copy of the current UI
     * state carrying the same id. The current uiState value must be a non-null PaywallUIState, or
     * the cast throws after the first step has already run.
     */
    override fun onPlanSelected(storeId: String) {
        val wrapped = wrapped as PayWallFreeTrialFragment
        wrapped.viewModel.setProductSelected(storeId)
        wrapped.viewModel.updateUiState(
            (wrapped.viewModel.uiState.value as PaywallUIState).copy(productSelected = storeId)
        )
    }

    /**
     * Reads every interest row into a list sized from the cursor count, and an empty table gives
     * an empty list. Column positions are looked up once by name, and the lookup throws if a
     * column is missing.
     */
    fun loadAllInterests(): ArrayList<InterestModel> {
        val wrapped = wrapped as InterestDao
        // The first argument matches the number of ? placeholders bound afterwards: 0 here, and 1
        // and 2 in the later queries.
        val query = QueryStatement.acquire(0, "SELECT * FROM INTERESTMODEL")
        val database = wrapped.database
        database.assertNotMainThread()
        val cursor = QueryHelper.query(database, query, false)
        try {
            val uidIndex = getColumnIndexOrThrow(cursor, "uid")
            val nameIndex = getColumnIndexOrThrow(cursor, "name")
            val orderNumberIndex = getColumnIndexOrThrow(cursor, "orderNumber")
            val statusIndex = getColumnIndexOrThrow(cursor, "status")
            val scoreIndex = getColumnIndexOrThrow(cursor, "score")
            val interests = ArrayList<InterestModel>(cursor.count)
            while (cursor.moveToNext()) {
                val uid = cursor.getString(uidIndex)
                val name = cursor.getString(nameIndex)
                val orderNumber = cursor.getInt(orderNumberIndex)
                val status = cursor.getInt(statusIndex)
                val score = cursor.getInt(scoreIndex)
                interests.add(InterestModel(uid, name, orderNumber, status, score))
            }
            return interests
        } finally {
            // The cursor is closed and the statement released even when a read throws.
            cursor.close()
            query.release()
        }
    }

    /**
     * Maps the type to a uid prefix pattern in which % matches any remainder. Types 0, 1 and 2
     * give the patterns listed, so type 1 selects every uid beginning with FOOD, and any other
     * type binds an empty pattern. SQLite's LIKE ignores ASCII case by default, so lowercase
     * prefixes match too.
     */
    fun loadInterestsByType(type: Int): ArrayList<InterestModel> {
        val category: String = when (type) {
            0 -> {
                "OBJECTIVE%"
            }

            1 -> {
                "FOOD%"
            }

            2 -> {
                "ACTIVITIY%"
            }

            else -> {
                ""
            }
        }

        val wrapped = wrapped as InterestDao
        val query = QueryStatement.acquire(1, "SELECT * FROM INTERESTMODEL WHERE uid LIKE ?")
        query.bindString(1, category)
        val database = wrapped.database
        database.assertNotMainThread()
        val cursor = QueryHelper.query(database, query, false)
        val interests: ArrayList<InterestModel>
        try {
            val uidIndex = getColumnIndexOrThrow(cursor, "uid")
            val nameIndex = getColumnIndexOrThrow(cursor, "name")
            val orderNumberIndex = getColumnIndexOrThrow(cursor, "orderNumber")
            val statusIndex = getColumnIndexOrThrow(cursor, "status")
            val scoreIndex = getColumnIndexOrThrow(cursor, "score")
            interests = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                val uid = cursor.getString(uidIndex)
                val name = cursor.getString(nameIndex)
                val orderNumber = cursor.getInt(orderNumberIndex)
                val status = cursor.getInt(statusIndex)
                val score = cursor.getInt(scoreIndex)
                interests.add(InterestModel(uid, name, orderNumber, status, score))
            }
        } finally {
            cursor.close()
            query.release()
        }
        return interests
    }

    /**
     * Each call makes a new fetcher over the wrapped ContentResolver for the given Uri. The
     * registry-based build below hands this object to the Uri loader, which calls back here.
     */
    override fun build(p0: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.a_2(wrapped as ContentResolver, p0, 0)
    }

    /**
     * Starts the activity from the wrapped Activity, so the result comes back to that Activity.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        val activity = wrapped as Activity
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Returns the wrapped object cast to an Activity.
     */
    override fun t(): Activity {
        return wrapped as Activity
    }

    /**
     * Returns the user's still-active discount that ends last, or null if there is none. "Now" is
     * taken once, in epoch milliseconds, and compared with endDate. Example: with one discount
     * that ended yesterday and one that ends next week, the one ending next week is returned; if
     * all have ended, the result is null.
     */
    fun getLatestDiscount(userID: String): TemporaryDiscountModel? {
        val nowTimestamp = Date().time
        val wrapped = wrapped as TemporaryDiscountDao
        val query = QueryStatement.acquire(
            2,
            "SELECT * FROM TemporaryDiscountModel WHERE userID = ? AND endDate >= ? ORDER BY endDate DESC LIMIT 1"
        )
        query.bindString(1, userID)
        query.bindLong(2, nowTimestamp)
        val database = wrapped.database
        database.assertNotMainThread()
        val cursor = QueryHelper.query(database, query, false)
        var model: TemporaryDiscountModel? = null
        try {
            val uidIndex = getColumnIndexOrThrow(cursor, "uid")
            val startDateIndex = getColumnIndexOrThrow(cursor, "startDate")
            val userIdIndex = getColumnIndexOrThrow(cursor, "userID")
            val endDateIndex = getColumnIndexOrThrow(cursor, "endDate")
            val typeIndex = getColumnIndexOrThrow(cursor, "type")
            if (cursor.moveToFirst()) {
                val uid = cursor.getInt(uidIndex)
                // A NULL column is passed to the converter as null. A null Date for either start
                // or end makes the read throw IllegalStateException rather than build a model with
                // a missing date.
                val startTimestamp = if (cursor.isNull(startDateIndex)) null else cursor.getLong(startDateIndex)
                val startDate = DateConverter.fromTimestamp(startTimestamp)
                    ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                val user = cursor.getString(userIdIndex)
                val endDate = DateConverter.fromTimestamp(
                    if (!cursor.isNull(endDateIndex)) cursor.getLong(endDateIndex) else null
                ) ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                val type = cursor.getInt(typeIndex)
                model = TemporaryDiscountModel(uid, startDate, user, endDate, type)
            }
        } finally {
            cursor.close()
            query.release()
        }
        return model
    }

    /**
     * Works like getLatestDiscount but filters by type instead of by end date, so an expired
     * discount can be returned. Among the matches the latest endDate wins, or null is returned if
     * the user has none of that type.
     */
    fun getDiscountByType(typeDiscount: Int, userID: String): TemporaryDiscountModel? {
        val wrapped = wrapped as TemporaryDiscountDao
        val query = QueryStatement.acquire(
            2,
            "SELECT * FROM TemporaryDiscountModel WHERE userID = ? AND type = ? ORDER BY endDate DESC LIMIT 1"
        )
        query.bindString(1, userID)
        query.bindLong(2, typeDiscount.toLong())
        val database = wrapped.database
        database.assertNotMainThread()
        val cursor = QueryHelper.query(database, query, false)
        var model: TemporaryDiscountModel? = null
        try {
            val uidIndex = getColumnIndexOrThrow(cursor, "uid")
            val startDateIndex = getColumnIndexOrThrow(cursor, "startDate")
            val userIdIndex = getColumnIndexOrThrow(cursor, "userID")
            val endDateIndex = getColumnIndexOrThrow(cursor, "endDate")
            val typeIndex = getColumnIndexOrThrow(cursor, "type")
            if (cursor.moveToFirst()) {
                val uid = cursor.getInt(uidIndex)
                val startTimestamp = if (cursor.isNull(startDateIndex)) null else cursor.getLong(startDateIndex)
                val startDate = DateConverter.fromTimestamp(startTimestamp)
                    ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                val user = cursor.getString(userIdIndex)
                val endDate = DateConverter.fromTimestamp(
                    if (!cursor.isNull(endDateIndex)) cursor.getLong(endDateIndex) else null
                ) ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                val type = cursor.getInt(typeIndex)
                model = TemporaryDiscountModel(uid, startDate, user, endDate, type)
            }
        } finally {
            cursor.close()
            query.release()
        }
        return model
    }

    /**
     * Storage-full errors are logged, recorded and swallowed, so the caller gets no sign that
     * nothing was inserted. Every other exception is logged, recorded and rethrown. The
     * SQLiteFullException catch must stay before the general Exception catch, since it is a
     * subclass and would otherwise be caught there.
     */
    fun insertFoods(plannerFood: ArrayList<PlannerFoodModel>) {
        try{
            val wrapped = wrapped as PlannerFoodDao
            wrapped.insertFood(plannerFood)
        }
        catch (ex: SQLiteFullException){
            ex.printStackTrace()
            val errorMessage = "Falta de espacio en el dispositivo"
            CrashLogger.getInstance()
                .log("INSERT_FOOD_DEBUG_TAG", errorMessage)
            CrashLogger.getInstance().record(ex)
            println("Ocurrió un error por falta de memoria: ${ex.message}")
        }catch (ex: Exception){
            ex.printStackTrace()
            CrashLogger.getInstance()
                .log("INSERT_FOOD_DEBUG_TAG", ex.message.toString())
            CrashLogger.getInstance().record(ex)
            println("ocurrio un error $ex")
            throw ex
        }

    }

    /**
     * Returns the DAO's insertSingle result. When storage is full the error is logged and
     * swallowed, and -1 is returned instead. Other exceptions are logged, recorded and rethrown.
     */
    fun insertPlannerFood(plannerFood: PlannerFoodModel) : Long{
        try{
            val wrapped = wrapped as PlannerFoodDao
           return wrapped.insertSingle(plannerFood)
        }
        catch (ex: SQLiteFullException){
            ex.printStackTrace()
            val errorMessage = "Falta de espacio en el dispositivo"
            CrashLogger.getInstance()
                .log("INSERT_FOOD_DEBUG_TAG", errorMessage)
            CrashLogger.getInstance().record(ex)
            println("Ocurrió un error por falta de memoria: ${ex.message}")
        }catch (ex: Exception){
            ex.printStackTrace()
            CrashLogger.getInstance()
                .log("INSERT_FOOD_DEBUG_TAG", ex.message.toString())
            CrashLogger.getInstance().record(ex)
            throw ex
        }
        return  -1
    }

    /**
     * Inserts one discount through the DAO's insert adapter in its own transaction, after the
     * thread check. An exception leaves the insert uncommitted and propagates.
     */
    fun insertDiscount(discount: TemporaryDiscountModel) {
        val wrapped = wrapped as TemporaryDiscountDao
        val database = wrapped.database
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            wrapped.insertAdapter.insert(discount)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Ignores the registry. The returned loader uses this object as its fetcher factory, so its
     * fetchers come from build(Uri) above.
     */
    override fun build(registry: MultiModelLoaderFactory): ModelLoader<Uri, Any> {
        return UriModelLoader(this)
    }

    /**
     * Glide drops the Uri loader factory. The content resolver belongs to the app and stays open,
     * so the factory holds nothing to free (as Glide's own UriLoader factories).
     */
    override fun release() {
    }

    /**
     * Uses the same single-insert transaction as insertDiscount, for an interest row.
     */
    fun insertInterest(interestModel: InterestModel) {
        val wrapped = wrapped as InterestDao
        val database = wrapped.database
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            wrapped.insertAdapter.insert(interestModel)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Builds a zzrd whose zze value depends on ModuleSupport.isThickClient and gives it the zzc
     * result of a zzrs holding the wrapped zzrb. It then returns zzws.zzf of that zzrd.
     */
    override fun zza(): zzwe {
        val zzrdVar = zzrd()
        zzrdVar.zze(if (ModuleSupport.isThickClient()) zzra.zzc else zzra.zzb)
        val zzrsVar = zzrs()
        zzrsVar.zzb(wrapped as zzrb)
        zzrdVar.zzh(zzrsVar.zzc())
        return zzws.zzf(zzrdVar)
    }
}
