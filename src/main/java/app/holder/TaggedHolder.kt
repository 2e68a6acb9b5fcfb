/*
 * Gathers many unrelated roles into one class, where the kind number fixed at construction decides
 * what the single value field holds and which members make sense. Constructors choose the kind and
 * seed value, for example a Room DAO, a platform ContentInfo builder, an array of spring specs, a
 * four-byte buffer or a request vector. Members that use value cast it to the type their role
 * expects, and only createLoader switches on kind, so calling a member meant for another kind
 * fails at its cast. The Room loaders acquire a statement, run the query, map every row into
 * models, and close the cursor and release the statement in finally. The layout members read a
 * SuggestionList directly or hand this holder to DailyRecordHelper for derived offsets and item
 * lists.
 */
package app.holder

import android.content.ClipData
import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import androidx.core.view.ContentInfoCompat
import androidx.media3.common.util.Assertions
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.Option
import retrofit2.Call
import retrofit2.CallAdapter
import calls.CallFuture
import checks.Preconditions
import classdata.ClassData
import classdata.ClassDataFinder
import com.android.billingclient.api.ProductDetails
import contentinfo.ContentInfoBuilderCompat
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.LocalizedPlannerFood
import com.dalrivo.technologies.Draleto.refactor.data.local.models.products.ProductsBillingClientModel
import compat.AppLogger
import contentinfo.ContentInfoBuilders
import converters.ConvertsDatabase
import analytics2.CrashLogger
import androidx.media3.decoder.CryptoConfig as CryptoSettings
import androidx.room.util.getColumnIndexOrThrow
import dao.LocalizedPlannerFoodDao
import dao.QonversionProductDao
import app.coach2.CoachUiHelpers
import descriptors.PackageFragmentProvider
import descriptors.PackageFragmentProviders
import deserialization.DeserializedPackageFragment
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaSourceEventListener
import app.flow2.OrientationHolder
import foundation.PendingRequest
import androidx.compose.foundation.gestures.ScrollScope as SliderListener
import app.helpers.AppHelpers
import highlightSuggestion.SuggestionItem
import highlightSuggestion.SuggestionList
import java.io.InputStream
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.resume
import layoutinfo.DailyRecordHelper
import app.lazylist.AbsolutePixelPadding
import app.lazylist.CollectionScrollPadding
import app.lazylist.LazyListMeasureScope as LayoutInfoSource
import app.lazylist.LazyListItemWrapper
import app.lazylist.ScrollAreaOffsets
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.common.C
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import modelloader.CallbackDecoder
import com.bumptech.glide.load.model.ModelLoader
import modelloader.LoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader
import modelloader.UriFetcherFactory
import names.ClassId
import picker.Animations
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.FloatAnimationSpec
import picker.PickerSpecs
import androidx.compose.animation.core.FloatSpringSpec as SpringSpec
import androidx.compose.animation.core.AnimationState
import playback.PlaybackComponent
import playback.PlaybackSession
import room.RoomSqlQuery
import snapping.ApproachResult
import snapping.DecayApproach
import snapping.StepCallback
import snapping.animateDecay
import sqlutil.SqlStrings
import storage.SimpleLock
import subtitle.Subtitle
import androidx.collection.MutableIntList
import app.adapter2.ProxyHandler
import tasks.TaskOwner
import toggles.ToggleCallback
import toggles.ToggleHost
import vectors.ItemVector

/**
 * One instance fills one role at a time. The interfaces it implements only work when kind and
 * value match that role, and apart from createLoader no member checks kind before casting, so a
 * wrong pairing shows up as a ClassCastException at the call.
 */
class TaggedHolder : ContentInfoBuilderCompat, LoaderFactory, UriFetcherFactory, CallAdapter<Any?, Any?>, ClassDataFinder,
    Animations, Option.CacheKeyUpdater<Any>, SimpleLock, LayoutInfoSource, Subtitle, PlaybackSession,
    SuccessContinuation<Any?, Any?>, DecayApproach, PlaybackComponent, ToggleCallback {
    // Selects which of the merged roles this instance plays.
    val kind: Int
    /**
     * Holds the payload for the current kind. It is mutable and exposed to Java as a plain field,
     * so replacing it changes what every later call casts and uses.
     */
    @JvmField var value: Any?

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * Creates a holder with no payload, so any member that casts value to a non-null type fails on
     * it.
     */
    constructor(kind: Int, flag: Boolean) : this(null, kind)

    /**
     * The value is chosen from the kind: kinds 12, 22 and 24 need their own storage, and all other
     * kinds get a ModelCache.
     */
    constructor(kind: Int) : this(when (kind) {
        // Four bytes hold exactly one Int. update rewinds this buffer and refills it on every
        // call.
        12 -> ByteBuffer.allocate(4)
        // Starts with room for 16 requests and a size of 0, so cancelRequests and
        // resumeAllRequests see an empty vector until requests are added.
        22 -> ItemVector(arrayOfNulls<PendingRequest>(16), 0)
        // Starts with capacity 1 and grows as track adds ids.
        24 -> MutableIntList(1)
        else -> ModelCache<GlideUrl, GlideUrl>(11)
    }, kind)

    /**
     * Kind 20 wraps the owner that then casts to. A null owner makes that cast throw.
     */
    constructor(value: TaskOwner?, first: Int, second: Int) : this(value, 20)
    /**
     * Kind 0 holds the collector read by isLoggable.
     */
    constructor(value: RecordFlowCollector?, config: CollectorConfig?) : this(value, 0)
    /**
     * Kind 1 backs both LocalizedPlannerFood loaders.
     */
    constructor(localizedPlannerFoodDao: LocalizedPlannerFoodDao) : this(localizedPlannerFoodDao, 1)
    /**
     * Kind 2 backs loadProductsBillingClients.
     */
    constructor(qonversionProductDao: QonversionProductDao) : this(qonversionProductDao, 2)
    /**
     * Kind 3 wraps a platform ContentInfo builder made from the clip and source. q, setExtras and
     * setLinkUri change that builder, and build produces the result, so the setters must run
     * before build to be included.
     */
    constructor(data: ClipData, source: Int) : this(ContentInfoBuilders.create(data, source), 3)
    /**
     * Kind 10 builds one spring per index of value. All springs share the damping ratio and
     * stiffness and differ only in the third argument, value.get(index). For example, a size of 3
     * gives springs at indices 0 to 2, which get(index) returns later.
     */
    constructor(value: PickerSpecs, dampingRatio: Float, stiffness: Float) : this(
        Array(value.size) { SpringSpec(dampingRatio, stiffness, value.get(it)) },
        10
    )
    /**
     * Kind 15 stores a read-only view, not a copy, so later changes to the passed list still show
     * through value.
     */
    constructor(value: ArrayList<*>?) : this(Collections.unmodifiableList(value), 15)

    /**
     * Both branches return C.UUID_NIL, so every kind reports the nil UUID.
     */
    val uuid: UUID
        get() = when (kind) {
            19 -> C.UUID_NIL
            else -> C.UUID_NIL
        }

    /**
     * Both branches give 1, so the version never depends on kind.
     */
    val version: Int
        get() = when (kind) {
            0x13 -> 1
            else -> 1
        }

    /**
     * Both branches give false, so this is false for every kind.
     */
    val isSupported: Boolean
        get() = when (kind) {
            0x13 -> false
            else -> false
        }

    /**
     * Returns false whatever name is given.
     */
    fun supportsName(name: String?): Boolean = when (kind) {
        0x13 -> false
        else -> false
    }

    /**
     * Forwards the new state to the host's handler, together with the host's own target, so value
     * must be a ToggleHost.
     */
    fun setEnabled(enabled: Boolean) {
        val holder = value as ToggleHost
        holder.handler.setToggled(holder.target, enabled)
    }

    /**
     * Loads the rows whose firestoreDocId is one of listIDs and maps each into a
     * LocalizedPlannerFood in cursor order. The IN clause gets one bound argument per id, so
     * duplicate ids bind duplicate arguments, but an IN test still matches each row once.
     */
    fun loadLocalizedPlannerFoodsByIds(listIDs: List<String>): ArrayList<LocalizedPlannerFood> {
        val __db = this.value as LocalizedPlannerFoodDao
        val __converters = __db.converters
        val stringBuilder = AppHelpers.newBuilder("SELECT * FROM LocalizedPlannerFood WHERE firestoreDocId in (")
        val inputSize = listIDs.size
        SqlStrings.appendPlaceholders(inputSize, stringBuilder)
        stringBuilder.append(")")
        // The statement is sized for inputSize arguments and must be released after use, which the
        // finally below does even when reading fails.
        val _statement = RoomSqlQuery.acquire(inputSize, stringBuilder.toString())
        // SQLite bind positions start at 1, so three ids bind positions 1, 2 and 3 in list order.
        var _argIndex = 1
        for (_item in listIDs) {
            _statement.bindString(_argIndex, _item)
            _argIndex++
        }
        // The check runs before the query, so a disallowed calling context fails before any cursor
        // is opened.
        __db.db.assertNotSuspendingTransaction()
        val _cursor = CoachUiHelpers.query(__db.db, _statement, false)
        try {
            // Each column index is looked up by name once, before the loop. A missing column
            // throws here, inside try, so the cursor is still closed.
            val _cursorIndexOfUniqueID = getColumnIndexOrThrow(_cursor, "uniqueID")
            val _cursorIndexOfCaloriesPerGram = getColumnIndexOrThrow(_cursor, "caloriesPerGram")
            val _cursorIndexOfCarbsPerGram = getColumnIndexOrThrow(_cursor, "carbsPerGram")
            val _cursorIndexOfCategory = getColumnIndexOrThrow(_cursor, "category")
            val _cursorIndexOfCookingState = getColumnIndexOrThrow(_cursor, "cookingState")
            val _cursorIndexOfFatPerGram = getColumnIndexOrThrow(_cursor, "fatPerGram")
            val _cursorIndexOfFatSatPerGram = getColumnIndexOrThrow(_cursor, "fatSatPerGram")
            val _cursorIndexOfFatTransPerGram = getColumnIndexOrThrow(_cursor, "fatTransPerGram")
            val _cursorIndexOfFiberPerGram = getColumnIndexOrThrow(_cursor, "fiberPerGram")
            val _cursorIndexOfFirestoreDocId = getColumnIndexOrThrow(_cursor, "firestoreDocId")
            val _cursorIndexOfIconURL = getColumnIndexOrThrow(_cursor, "iconURL")
            val _cursorIndexOfIncludeInBreakfast = getColumnIndexOrThrow(_cursor, "includeInBreakfast")
            val _cursorIndexOfIncludeInDinner = getColumnIndexOrThrow(_cursor, "includeInDinner")
            val _cursorIndexOfIncludeInLunch = getColumnIndexOrThrow(_cursor, "includeInLunch")
            val _cursorIndexOfIncludeInMidAftertoon = getColumnIndexOrThrow(_cursor, "includeInMidAftertoon")
            val _cursorIndexOfIncludeInMidMorning = getColumnIndexOrThrow(_cursor, "includeInMidMorning")
            val _cursorIndexOfIsVisible = getColumnIndexOrThrow(_cursor, "isVisible")
            val _cursorIndexOfMacroType = getColumnIndexOrThrow(_cursor, "macroType")
            val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfNeverWith = getColumnIndexOrThrow(_cursor, "neverWith")
            val _cursorIndexOfOnlyWith = getColumnIndexOrThrow(_cursor, "onlyWith")
            val _cursorIndexOfPlannerCategory = getColumnIndexOrThrow(_cursor, "plannerCategory")
            val _cursorIndexOfProteinPerGram = getColumnIndexOrThrow(_cursor, "proteinPerGram")
            val _cursorIndexOfRecommendations = getColumnIndexOrThrow(_cursor, "recommendations")
            val _cursorIndexOfServingSettings = getColumnIndexOrThrow(_cursor, "servingSettings")
            val _cursorIndexOfSizeConvertionFactor = getColumnIndexOrThrow(_cursor, "sizeConvertionFactor")
            val _cursorIndexOfSodiumPerGram = getColumnIndexOrThrow(_cursor, "sodiumPerGram")
            val _cursorIndexOfSugarsPerGram = getColumnIndexOrThrow(_cursor, "sugarsPerGram")
            val _cursorIndexOfEnergyUnit = getColumnIndexOrThrow(_cursor, "energyUnit")
            val _cursorIndexOfOrderSelected = getColumnIndexOrThrow(_cursor, "orderSelected")
            val _cursorIndexOfSelectedSize = getColumnIndexOrThrow(_cursor, "selectedSize")
            val _cursorIndexOfIsRecomended = getColumnIndexOrThrow(_cursor, "isRecomended")
            // Capacity is the row count, so the list never has to grow while it fills.
            val _result = ArrayList<LocalizedPlannerFood>(_cursor.count)
            while (_cursor.moveToNext()) {
                // Integer columns become booleans by comparing with 0, so any non-zero value is
                // true. selectedSize is checked with isNull first because it is the only nullable
                // value read here, and getDouble returns a primitive that cannot express null.
                val _item_1 = LocalizedPlannerFood(
                    _cursor.getString(_cursorIndexOfUniqueID),
                    _cursor.getDouble(_cursorIndexOfCaloriesPerGram),
                    _cursor.getDouble(_cursorIndexOfCarbsPerGram),
                    _cursor.getString(_cursorIndexOfCategory),
                    _cursor.getString(_cursorIndexOfCookingState),
                    _cursor.getDouble(_cursorIndexOfFatPerGram),
                    _cursor.getDouble(_cursorIndexOfFatSatPerGram),
                    _cursor.getDouble(_cursorIndexOfFatTransPerGram),
                    _cursor.getDouble(_cursorIndexOfFiberPerGram),
                    _cursor.getString(_cursorIndexOfFirestoreDocId),
                    _cursor.getString(_cursorIndexOfIconURL),
                    _cursor.getInt(_cursorIndexOfIncludeInBreakfast) != 0,
                    _cursor.getInt(_cursorIndexOfIncludeInDinner) != 0,
                    _cursor.getInt(_cursorIndexOfIncludeInLunch) != 0,
                    _cursor.getInt(_cursorIndexOfIncludeInMidAftertoon) != 0,
                    _cursor.getInt(_cursorIndexOfIncludeInMidMorning) != 0,
                    _cursor.getInt(_cursorIndexOfIsVisible) != 0,
                    _cursor.getString(_cursorIndexOfMacroType),
                    __converters.toNameFromString(_cursor.getString(_cursorIndexOfName)),
                    ConvertsDatabase.toListFromString(_cursor.getString(_cursorIndexOfNeverWith)),
                    ConvertsDatabase.toListFromString(_cursor.getString(_cursorIndexOfOnlyWith)),
                    _cursor.getString(_cursorIndexOfPlannerCategory),
                    _cursor.getDouble(_cursorIndexOfProteinPerGram),
                    __converters.toRecommendationFromString(_cursor.getString(_cursorIndexOfRecommendations)),
                    __converters.toServingSettingFromString(_cursor.getString(_cursorIndexOfServingSettings)),
                    _cursor.getDouble(_cursorIndexOfSizeConvertionFactor),
                    _cursor.getDouble(_cursorIndexOfSodiumPerGram),
                    _cursor.getDouble(_cursorIndexOfSugarsPerGram),
                    _cursor.getString(_cursorIndexOfEnergyUnit),
                    _cursor.getInt(_cursorIndexOfOrderSelected),
                    if (_cursor.isNull(_cursorIndexOfSelectedSize)) null else _cursor.getDouble(_cursorIndexOfSelectedSize),
                )
                // isRecomended is not a constructor argument, so it is set on the built object
                // before the object is added.
                _item_1.isRecomended = _cursor.getInt(_cursorIndexOfIsRecomended) != 0
                _result.add(_item_1)
            }
            return _result
        } finally {
            // Runs on success and on any exception; the cursor is closed before the statement is
            // released.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Wraps each suggestion item in iteration order. The unchecked cast assumes items holds only
     * SuggestionItem, so a foreign element fails only when the loop reaches it.
     */
    override fun getPositionedItems(): ArrayList<LazyListItemWrapper>
        {
            @Suppress("UNCHECKED_CAST")
            val items = (value as SuggestionList).items as Iterable<SuggestionItem>
            val result = ArrayList<LazyListItemWrapper>()
            for (item in items) {
                result.add(LazyListItemWrapper(item))
            }
            return result
        }

    /**
     * Reads every ProductsBillingClientModel row, then converts each one to the billing-client
     * form after the cursor is closed, so the conversion only sees fully read models.
     */
    fun loadProductsBillingClients(): ArrayList<*> {
        val __db = this.value as QonversionProductDao
        val __statement = RoomSqlQuery.acquire(0, "SELECT * FROM ProductsBillingClientModel")
        __db.db.assertNotSuspendingTransaction()
        val _cursor = CoachUiHelpers.query(__db.db, __statement, false)
        // The try is an expression whose value is the filled list. finally still closes the cursor
        // and releases the statement before the mapping at the end runs.
        val _result = try {
            val _cursorIndexOfStoreID = getColumnIndexOrThrow(_cursor, "storeID")
            val _cursorIndexOfPrice = getColumnIndexOrThrow(_cursor, "price")
            val _cursorIndexOfPriceByMonth = getColumnIndexOrThrow(_cursor, "priceByMonth")
            val _cursorIndexOfCurrencySymbol = getColumnIndexOrThrow(_cursor, "currencySymbol")
            val _cursorIndexOfDisccount = getColumnIndexOrThrow(_cursor, "disccount")
            val _cursorIndexOfPrecioTachado = getColumnIndexOrThrow(_cursor, "precioTachado")
            val _cursorIndexOfProductDetails = getColumnIndexOrThrow(_cursor, "productDetails")
            val _cursorIndexOfPriceDouble = getColumnIndexOrThrow(_cursor, "priceDouble")
            val _cursorIndexOfToken = getColumnIndexOrThrow(_cursor, "token")
            val _cursorIndexOfPriceWithDiscount = getColumnIndexOrThrow(_cursor, "priceWithDiscount")
            val _list = ArrayList<ProductsBillingClientModel>(_cursor.count)
            while (_cursor.moveToNext()) {
                // productDetails holds JSON. A null column stays null, and a parse failure is
                // printed, recorded with CrashLogger and also becomes null, so one bad row does
                // not abort the whole load.
                val _item = ProductsBillingClientModel(
                    _cursor.getString(_cursorIndexOfStoreID),
                    _cursor.getString(_cursorIndexOfPrice),
                    _cursor.getString(_cursorIndexOfPriceByMonth),
                    _cursor.getString(_cursorIndexOfCurrencySymbol),
                    _cursor.getString(_cursorIndexOfDisccount),
                    _cursor.getString(_cursorIndexOfPrecioTachado),
                    (if (_cursor.isNull(_cursorIndexOfProductDetails)) null else _cursor.getString(_cursorIndexOfProductDetails))?.let { json ->
                        try { Gson().fromJson<ProductDetails>(json, object : TypeToken<ProductDetails>() {}.type) } catch (e: Exception) { e.printStackTrace(); CrashLogger.getInstance().recordException(e); null }
                    },
                    _cursor.getDouble(_cursorIndexOfPriceDouble),
                    _cursor.getString(_cursorIndexOfToken),
                    if (_cursor.isNull(_cursorIndexOfPriceWithDiscount)) null else _cursor.getString(_cursorIndexOfPriceWithDiscount),
                )
                _list.add(_item)
            }
            _list
        } finally {
            _cursor.close()
            __statement.release()
        }
        // The output keeps row order and has exactly one entry per model.
        return _result.mapTo(ArrayList(_result.size)) { it.toProductBillingClient() }
    }

    /**
     * Always null, whatever the kind.
     */
    val priveRiaHolder: CryptoSettings?
        get() = null

    /**
     * Cancels the continuation of every pending request with cause, then requires the vector to be
     * empty.
     */
    fun cancelRequests(cause: CancellationException?) {
        val holder = value as ItemVector
        val count = holder.size
        // The continuations are copied out first, so the loop works on a fixed snapshot of count
        // entries even if the vector changes while they are being cancelled.
        val continuations = Array(count) { (holder.content[it] as PendingRequest).continuation }
        for (continuation in continuations) {
            continuation.cancel(cause)
        }
        // After cancelling, an empty vector returns normally, and any remaining entry raises an
        // illegal-state error.
        if (holder.size == 0) return
        Preconditions.throwIllegalState("uncancelled requests present")
    }

    /**
     * Maps rows the same way as loadLocalizedPlannerFoodsByIds, but with no WHERE clause and zero
     * bound arguments, so every row in the table is returned.
     */
    fun loadLocalizedPlannerFoods(): ArrayList<LocalizedPlannerFood> {
        val __db = this.value as LocalizedPlannerFoodDao
        val __converters = __db.converters
        val _statement = RoomSqlQuery.acquire(0, "SELECT * FROM LocalizedPlannerFood")
        __db.db.assertNotSuspendingTransaction()
        val _cursor = CoachUiHelpers.query(__db.db, _statement, false)
        try {
            val _cursorIndexOfUniqueID = getColumnIndexOrThrow(_cursor, "uniqueID")
            val _cursorIndexOfCaloriesPerGram = getColumnIndexOrThrow(_cursor, "caloriesPerGram")
            val _cursorIndexOfCarbsPerGram = getColumnIndexOrThrow(_cursor, "carbsPerGram")
            val _cursorIndexOfCategory = getColumnIndexOrThrow(_cursor, "category")
            val _cursorIndexOfCookingState = getColumnIndexOrThrow(_cursor, "cookingState")
            val _cursorIndexOfFatPerGram = getColumnIndexOrThrow(_cursor, "fatPerGram")
            val _cursorIndexOfFatSatPerGram = getColumnIndexOrThrow(_cursor, "fatSatPerGram")
            val _cursorIndexOfFatTransPerGram = getColumnIndexOrThrow(_cursor, "fatTransPerGram")
            val _cursorIndexOfFiberPerGram = getColumnIndexOrThrow(_cursor, "fiberPerGram")
            val _cursorIndexOfFirestoreDocId = getColumnIndexOrThrow(_cursor, "firestoreDocId")
            val _cursorIndexOfIconURL = getColumnIndexOrThrow(_cursor, "iconURL")
            val _cursorIndexOfIncludeInBreakfast = getColumnIndexOrThrow(_cursor, "includeInBreakfast")
            val _cursorIndexOfIncludeInDinner = getColumnIndexOrThrow(_cursor, "includeInDinner")
            val _cursorIndexOfIncludeInLunch = getColumnIndexOrThrow(_cursor, "includeInLunch")
            val _cursorIndexOfIncludeInMidAftertoon = getColumnIndexOrThrow(_cursor, "includeInMidAftertoon")
            val _cursorIndexOfIncludeInMidMorning = getColumnIndexOrThrow(_cursor, "includeInMidMorning")
            val _cursorIndexOfIsVisible = getColumnIndexOrThrow(_cursor, "isVisible")
            val _cursorIndexOfMacroType = getColumnIndexOrThrow(_cursor, "macroType")
            val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfNeverWith = getColumnIndexOrThrow(_cursor, "neverWith")
            val _cursorIndexOfOnlyWith = getColumnIndexOrThrow(_cursor, "onlyWith")
            val _cursorIndexOfPlannerCategory = getColumnIndexOrThrow(_cursor, "plannerCategory")
            val _cursorIndexOfProteinPerGram = getColumnIndexOrThrow(_cursor, "proteinPerGram")
            val _cursorIndexOfRecommendations = getColumnIndexOrThrow(_cursor, "recommendations")
            val _cursorIndexOfServingSettings = getColumnIndexOrThrow(_cursor, "servingSettings")
            val _cursorIndexOfSizeConvertionFactor = getColumnIndexOrThrow(_cursor, "sizeConvertionFactor")
            val _cursorIndexOfSodiumPerGram = getColumnIndexOrThrow(_cursor, "sodiumPerGram")
            val _cursorIndexOfSugarsPerGram = getColumnIndexOrThrow(_cursor, "sugarsPerGram")
            val _cursorIndexOfEnergyUnit = getColumnIndexOrThrow(_cursor, "energyUnit")
            val _cursorIndexOfOrderSelected = getColumnIndexOrThrow(_cursor, "orderSelected")
            val _cursorIndexOfSelectedSize = getColumnIndexOrThrow(_cursor, "selectedSize")
            val _cursorIndexOfIsRecomended = getColumnIndexOrThrow(_cursor, "isRecomended")
            val _result = ArrayList<LocalizedPlannerFood>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item = LocalizedPlannerFood(
                    _cursor.getString(_cursorIndexOfUniqueID),
                    _cursor.getDouble(_cursorIndexOfCaloriesPerGram),
                    _cursor.getDouble(_cursorIndexOfCarbsPerGram),
                    _cursor.getString(_cursorIndexOfCategory),
                    _cursor.getString(_cursorIndexOfCookingState),
                    _cursor.getDouble(_cursorIndexOfFatPerGram),
                    _cursor.getDouble(_cursorIndexOfFatSatPerGram),
                    _cursor.getDouble(_cursorIndexOfFatTransPerGram),
                    _cursor.getDouble(_cursorIndexOfFiberPerGram),
                    _cursor.getString(_cursorIndexOfFirestoreDocId),
                    _cursor.getString(_cursorIndexOfIconURL),
                    _cursor.getInt(_cursorIndexOfIncludeInBreakfast) != 0,
                    _cursor.getInt(_cursorIndexOfIncludeInDinner) != 0,
                    _cursor.getInt(_cursorIndexOfIncludeInLunch) != 0,
                    _cursor.getInt(_cursorIndexOfIncludeInMidAftertoon) != 0,
                    _cursor.getInt(_cursorIndexOfIncludeInMidMorning) != 0,
                    _cursor.getInt(_cursorIndexOfIsVisible) != 0,
                    _cursor.getString(_cursorIndexOfMacroType),
                    __converters.toNameFromString(_cursor.getString(_cursorIndexOfName)),
                    ConvertsDatabase.toListFromString(_cursor.getString(_cursorIndexOfNeverWith)),
                    ConvertsDatabase.toListFromString(_cursor.getString(_cursorIndexOfOnlyWith)),
                    _cursor.getString(_cursorIndexOfPlannerCategory),
                    _cursor.getDouble(_cursorIndexOfProteinPerGram),
                    __converters.toRecommendationFromString(_cursor.getString(_cursorIndexOfRecommendations)),
                    __converters.toServingSettingFromString(_cursor.getString(_cursorIndexOfServingSettings)),
                    _cursor.getDouble(_cursorIndexOfSizeConvertionFactor),
                    _cursor.getDouble(_cursorIndexOfSodiumPerGram),
                    _cursor.getDouble(_cursorIndexOfSugarsPerGram),
                    _cursor.getString(_cursorIndexOfEnergyUnit),
                    _cursor.getInt(_cursorIndexOfOrderSelected),
                    if (_cursor.isNull(_cursorIndexOfSelectedSize)) null else _cursor.getDouble(_cursorIndexOfSelectedSize),
                )
                _item.isRecomended = _cursor.getInt(_cursorIndexOfIsRecomended) != 0
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * The acquire and release overloads that take a dispatcher have empty bodies, so calling them
     * has no effect on this holder.
     */
    fun acquire(events: MediaSourceEventListener.EventDispatcher?) {}

    fun acquire(events: DrmSessionEventListener.EventDispatcher?) {}

    fun release(events: DrmSessionEventListener.EventDispatcher?) {}

    /**
     * Adds request to the kind-24 int list only when provisional is true. Non-provisional calls
     * leave the list unchanged, and a repeated id is added again.
     */
    fun track(request: Int, provisional: Boolean) {
        val listeners = value as MutableIntList
        if (provisional) {
            listeners.add(request)
        }
    }

    /** The pending bring-into-view requests of a kind-22 holder: its request vector. */
    val items: ItemVector
        get() = value as ItemVector

    /**
     * Resumes each pending request with Unit in index order, then empties the vector so that no
     * request is resumed twice.
     */
    fun resumeAllRequests() {
        val holder = value as ItemVector
        val indices = 0 until holder.size
        // For an empty vector the range is 0..-1, which has no elements, so only clear runs.
        for (i in indices.first..indices.last) {
            (holder.content[i] as PendingRequest).continuation.resume(Unit)
        }
        holder.clear()
    }

    /**
     * Asks each package fragment of the class's package in turn, consulting only deserialized
     * fragments. The first non-null ClassData wins, and null means no fragment had the class.
     */
    override fun findClassData(classId: ClassId): ClassData? {
        val packageFqName = classId.packageFqName
        for (provider in PackageFragmentProviders.packageFragments(value as PackageFragmentProvider, packageFqName)) {
            if (provider is DeserializedPackageFragment) {
                val result = provider.classDataFinder.findClassData(classId)
                if (result != null) return result
            }
        }
        return null
    }

    /**
     * A nullable cast of value: a null value gives null, and a value of any other type throws.
     */
    val requestHandle: DrmSession.DrmSessionException?
        get() = value as DrmSession.DrmSessionException?

    val resultHandle: ExoMediaDrm.KeyRequest?
        get() = value as ExoMediaDrm.KeyRequest?

    fun release(events: MediaSourceEventListener.EventDispatcher?) {}

    /**
     * value must already be a Type; nothing converts it.
     */
    override fun responseType(): Type {
        return value as Type
    }

    /**
     * Returns the whole cue list for any time of 0 or later and an empty list before that. With
     * one event at time 0, this makes the cues switch on once at zero.
     */
    override fun getCues(timeUs: Long): List<*> {
        if (timeUs >= 0L) {
            return value as List<*>
        }
        return Collections.EMPTY_LIST
    }

    override fun q(cap: Int) {
        ContentInfoBuilders.setFlags(value as ContentInfo.Builder, cap)
    }

    /**
     * Gives the index of the next event after timeUs. For a time of 0 or later no event remains,
     * so it returns -1; for a negative time the only event, index 0, is still ahead. For example,
     * -5 gives 0 and 0 gives -1.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        if (timeUs >= 0L) {
            return -1
        }
        return 0
    }

    override fun getEventTime(index: Int): Long {
        // Only index 0 exists, so any other index fails the argument check.
        Assertions.checkArgument(index == 0)
        return 0L
    }

    /**
     * Finalizes the wrapped ContentInfo builder and converts the result through AppLogger into the
     * compat type.
     */
    override fun build(): ContentInfoCompat {
        return AppLogger((value as ContentInfo.Builder).build()).toContentInfoCompat()
    }

    override fun getLayoutInfo(): OrientationHolder {
        return (value as SuggestionList).orientation
    }

    /**
     * The cast only checks that this is a suggestion-list holder; the answer is always false.
     */
    override fun hasMoreItems(): Boolean {
        value as SuggestionList
        return false
    }

    override fun setExtras(extras: Bundle?) {
        ContentInfoBuilders.setExtras(value as ContentInfo.Builder, extras)
    }

    /**
     * Negates startOffset, so a startOffset of 24 gives -24.
     */
    override fun getFirstVisibleIndex(): Int {
        return -(value as SuggestionList).startOffset
    }

    /**
     * Returns the spring that the kind-10 constructor built for index; an index outside 0 until
     * size throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): FloatAnimationSpec {
        return (value as Array<SpringSpec>)[index]
    }

    /**
     * Hands this holder to DailyRecordHelper as the layout source. getItemCount, collectItems,
     * getVisibleItems and calculatePadding do the same.
     */
    override fun calculateOffsets(result: AbsolutePixelPadding): ScrollAreaOffsets {
        return DailyRecordHelper.calculateOffsets(this, result)
    }

    /**
     * Requires the collector's logger to be initialized before its tag is read, then asks Android
     * whether that tag is loggable at the fixed priority.
     */
    fun isLoggable(): Boolean {
        val collector = value as RecordFlowCollector
        val owner = collector.logger
        RecordFlowCollector.checkInitialized(owner)
        return android.util.Log.isLoggable(owner.logTag(), 3)
    }

    override fun getItemCount(): Int {
        return DailyRecordHelper.getItemCount(this)
    }

    /**
     * Reports the list's viewportSize as the maximum offset.
     */
    override fun getMaxOffset(): Long {
        return (value as SuggestionList).viewportSize
    }

    override fun collectItems(callback: CollectionScrollPadding): ArrayList<*> {
        return DailyRecordHelper.collectItems(this, callback)
    }

    /**
     * value must be a ContentResolver, and the fetcher reads uri through it.
     */
    override fun createFetcher(uri: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.a_2(value as ContentResolver, uri, 1)
    }

    override fun getVisibleItems(result: AbsolutePixelPadding): List<*> {
        return DailyRecordHelper.getVisibleItems(this, result)
    }

    /**
     * Passes the incoming list through as an already completed Task; any input that is not a List
     * throws at the cast.
     */
    override fun then(it: Any?): Task<Any?> {
        val list = it as List<*>
        // The owner is required even though the result is passed through unchanged.
        value as TaskOwner
        return Tasks.forResult<Any?>(list)
    }

    override fun calculatePadding(callback: CollectionScrollPadding): ScrollAreaOffsets {
        return DailyRecordHelper.calculatePadding(this, callback)
    }

    /**
     * Enqueues the call at once and returns the future without waiting for a response.
     * ProxyHandler is given the future as its target, and the future also holds the call it was
     * built from.
     */
    override fun adapt(cancellableContinuation: Call<Any?>): Any? {
        val loggingInterceptor = CallFuture<Any?>(cancellableContinuation)
        val client = cancellableContinuation
        client.enqueue(ProxyHandler(loggingInterceptor))
        return loggingInterceptor
    }

    /**
     * Like q and setExtras, this changes the kind-3 builder in place and only affects results
     * built afterwards.
     */
    override fun setLinkUri(uri: Uri?) {
        ContentInfoBuilders.setLinkUri(value as ContentInfo.Builder, uri)
    }

    /**
     * Feeds the key bytes and then the option value, as four bytes, into the digest. A null value
     * returns before anything is hashed, so the key bytes are skipped too.
     */
    override fun update(k: ByteArray, messageDigest: Any, builder: MessageDigest) {
        val cap = messageDigest as Int? ?: return
        builder.update(k)
        val buf = value as ByteBuffer
        // Every call on this holder shares one buffer, so the rewind, write and read run under the
        // buffer's lock; this keeps concurrent updates from mixing their values.
        synchronized(buf) {
            // putInt moves the position forward by four, so without the rewind a second call would
            // overflow the four-byte buffer. For example, a value of 7 is written as 00 00 00 07
            // in the buffer's default big-endian order.
            val buffer = value as ByteBuffer
            (buffer as Buffer).position(0)
            val byteBuffer = value as ByteBuffer
            builder.update(
                byteBuffer.putInt(cap)
                    .array()
            )
        }
    }

    /**
     * A single event, which matches getEventTime only accepting index 0.
     */
    override fun getEventTimeCount(): Int {
        return 1
    }

    /**
     * Runs a decay that starts from 0 at the given velocity, using the held decay spec, and passes
     * offset and the step callback on to animateDecay.
     */
    override suspend fun approach(
        scope: SliderListener,
        offset: Float,
        velocity: Float,
        onAnimationStep: StepCallback
    ): ApproachResult {
        return animateDecay(scope, offset, AnimationState(0.0f, velocity), value as DecayAnimationSpec<Float>, onAnimationStep)
    }

    /**
     * Blocks until the held ReentrantLock is acquired, so value must be a ReentrantLock. Each lock
     * must be matched by an unlock on the same thread.
     */
    override fun lock() {
        (value as ReentrantLock).lock()
    }

    /**
     * ReentrantLock throws IllegalMonitorStateException if the calling thread does not hold the
     * lock.
     */
    override fun unlock() {
        (value as ReentrantLock).unlock()
    }

    /**
     * Kind 4 serves resources by delegating to the registry's Uri to InputStream loader. Kind 5
     * decodes through this holder, and every other kind uses the ModelCache made by the kind-only
     * constructor.
     */
    override fun createLoader(nf: MultiModelLoaderFactory): ModelLoader<*, *> {
        return when (kind) {
            4 -> {
                val uriLoader = nf.build(Uri::class.java, InputStream::class.java)
                ResourceLoader(value as Resources, uriLoader)
            }
            5 -> CallbackDecoder(this)
            else -> HttpGlideUrlLoader(value as ModelCache<GlideUrl, GlideUrl>)
        }
    }
}
