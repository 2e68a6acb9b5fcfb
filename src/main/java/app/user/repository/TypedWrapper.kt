/*
 * Bundles many unrelated jobs into one class, and what first and second hold depends on the
 * constructor used and the kind number it stores. For kinds 6, 7 and 8 it reads and writes the
 * user, preferences, notification preferences and medals through Room DAOs, mapping cursor columns
 * into model objects by hand. Other kinds wrap several other jobs: WorkManager preference and tag
 * queries, a transport backend registry, RecyclerView holder records, a connectivity monitor, a
 * reference-counted lock map, an MPEG program stream seeker, HTTP and Retrofit callbacks, a Gson
 * body reader, annotation list loaders and a camera capture callback. Each method casts first or
 * second to the type it expects, so calling it on an instance built by another constructor usually
 * fails with a ClassCastException at that cast. The notification preferences and preferences
 * repositories look up the current user through a second TypedWrapper that holds a UserDao, so
 * that wrapper has to be built first and passed in.
 */
package app.user.repository

import android.app.Activity
import android.app.Application
import android.app.Fragment
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.BaseBundle
import android.os.Bundle
import android.util.Log
import android.util.SparseIntArray
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment as C_2
import androidx.recyclerview.widget.I0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkDatabase_Impl
import c0.U_2
import c0.s_2
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.internal.measurement.zzo
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.TypeAdapter
import com.dalrivo.technologies.Draleto.refactor.data.local.models.CaloriesAndMacrosPreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DietModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.ExercisePreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.FastPreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.MealSuggestionFilterPreferences
import com.dalrivo.technologies.Draleto.refactor.data.local.models.MedalModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.MetricPreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.PreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.StepsPreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.UserModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WaterPreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.BodyMeasuresNotificationPreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.FastNotificationPreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.MealsNotificationPreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.NotificationPreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.WaterNotificationPreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.WeightNotificationPreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.relations.PreferencesWithRelations
import com.dalrivo.technologies.Draleto.refactor.data.local.models.relations.UserWithRelations
import com.dalrivo.technologies.Draleto.refactor.data.local.models.shoppingList.ShoppingListModel
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.scanFoodWithLabel.CreateFoodWithPhotoFragment
import converters.Converters
import d4.q_2
import dao.EntityInsertAdapter
import dao.MedalDao
import dao.NotificationPreferencesDao
import dao.PreferencesDao
import dao.UserDao
import dao.UserQueryCallable
import helpers.FragmentChecks
import java.io.File
import java.io.IOException
import java.io.InterruptedIOException
import java.lang.reflect.InvocationTargetException
import java.util.ArrayDeque
import java.util.Collections
import java.util.Date
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import picker.PickerDialog
import pickerview.PickerItem
import pickerview.PickerView
import W1.h_2
import androidx.cardview.widget.f
import androidx.cardview.widget.g
import com.google.gson.c
import converters.toMealNotificationList
import converters.toMealProportionList
import fc.c
import w5.a
import w5.b
import w5.c
import w5.d
import w5.e
import w5.g
import w5.h
import w5.i
import w5.k
import w5.m
import w5.n
import w5.z
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Each of the eleven interfaces listed here is backed by overrides below. Every override casts
 * first and second to the types one particular constructor stored, so an instance is only usable
 * through the interface that matches the constructor that built it.
 */
class TypedWrapper : Zb.O_2, zzo, v4.g_2, retrofit2.Callback<Any?>, com.facebook.login.G_2, dl.a_2, cm.k_2, D.S_2, jm.b_2,
    f7.p_2, Callback {
    /**
     * Set once by every constructor. Among the methods here only toString reads it again, and only
     * kind 18 changes its output; for the other kinds the number just records which constructor
     * branch filled first and second.
     */
    val kind: Int
    /**
     * Untyped slot whose content depends on the constructor. Examples: a UserDao for kind 8, a
     * PreferencesDao for kind 7, the holder record map for kind 10, a Context for kind 20, the
     * protocol object for kind 22.
     */
    var first: Any? = null
    /**
     * Second untyped slot. createBackendFor is the one method here that assigns it after
     * construction, replacing a null with the backend map it builds.
     */
    var second: Any? = null

    /**
     * Stores both values unchecked under the given kind. No branch on kind runs here, so the
     * caller must pass the types that the intended methods will cast to.
     */
    constructor(first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Same effect as the three-argument constructor with the first two parameters swapped.
     * reversed is never read; it only gives this overload a distinct signature.
     */
    constructor(second: Any?, first: Any?, reversed: Boolean, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Kind 4: the key in first and the store in second are what zza combines, reading store.h at
     * key. requireNonNull runs before the assignment, so a null store throws NullPointerException
     * right here. A null key is accepted and is then used as a lookup key as is.
     */
    constructor(store: aa.j0_2, key: String?) {
        kind = 4
        this.first = key
        Objects.requireNonNull(store)
        this.second = store
    }

    /**
     * Kind 5 stores only the source, in second, and leaves first null. The null check makes a
     * missing source fail at construction rather than at first use.
     */
    constructor(source: aa.x1_2) {
        kind = 5
        Objects.requireNonNull(source)
        this.second = source
    }

    /**
     * Kind 18 builds a string describer. first is the owner whose simple class name opens
     * toString, and second is a fresh list that addKeyValue appends to. A null owner is accepted
     * here but makes toString throw at first!!.
     */
    constructor(owner: Any?) {
        kind = 18
        this.first = owner
        this.second = ArrayList<String>()
    }

    /**
     * Kind 6, the notification preferences repository. userRepository must itself hold a UserDao
     * in first, because loadNotificationPreferences reads the current user id through it before
     * querying the dao in second.
     */
    constructor(userRepository: TypedWrapper, notificationPreferencesDao: NotificationPreferencesDao) {
        kind = 6
        this.first = userRepository
        this.second = notificationPreferencesDao
    }

    /**
     * Kind 7, the preferences repository. The argument order is the reverse of kind 6: the dao
     * goes to first and the wrapper holding the UserDao goes to second, which is where
     * loadPreferences looks for it. Swapping them fails with a ClassCastException.
     */
    constructor(preferencesDao: PreferencesDao, userRepository: TypedWrapper) {
        kind = 7
        this.first = preferencesDao
        this.second = userRepository
    }

    /**
     * Chooses the initial content of both slots from kind alone. Every kind without its own branch
     * gets the map and pool pair that releaseLock expects.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {
                // Kind 9: two separate sparse arrays; clearSparseArray clears only the one in
                // first.
                this.first = SparseIntArray()
                this.second = SparseIntArray()
            }
            10 -> {
                // Kind 10: first holds the per-holder records used by consumeCallbackFlag,
                // putCallbackEntry, clearPendingFlag and removeCallbacks. second holds the indexed
                // holder collection that removeCallbacks scans.
                this.first = U_2(0)
                this.second = s_2(null)
            }
            // Kind 16 leaves both slots null, so any method that casts them to a non-null type
            // throws.
            16 -> {
            }
            19 -> {
                // Kind 19 pairs a sparse array with the shared GoogleApiAvailability instance.
                // clearSparseArray also works here, since first is a SparseIntArray.
                val availability = GoogleApiAvailability.getInstance()
                this.first = SparseIntArray()
                this.second = availability
            }
            else -> {
                // Default branch: first maps safe keys to lock entries, and second is the pool
                // that releaseLock returns unused entries to.
                this.first = HashMap<Any?, Any?>()
                this.second = Xb.u_2()
            }
        }
    }

    /**
     * Kind 8, the user repository. The UserDao in first drives every user query and update below,
     * and the MedalDao in second serves insertMedal only. Kinds 6 and 7 expect an instance of this
     * kind as their userRepository.
     */
    constructor(userDao: UserDao, medalDao: MedalDao) {
        kind = 8
        this.first = userDao
        this.second = medalDao
    }

    /**
     * Both branches put the database in first, which findPreferenceLong, findWorkTags and
     * insertRecord cast to WorkDatabase_Impl. Kind 25 builds the insert adapter with 8 and every
     * other kind builds it with 3; insertRecord uses whichever adapter ended up in second.
     */
    constructor(database: WorkDatabase_Impl, kind: Int) {
        this.kind = kind
        when (kind) {
            25 -> {
                this.first = database
                this.second = EntityInsertAdapter(database, 8)
            }
            else -> {
                this.first = database
                this.second = EntityInsertAdapter(database, 3)
            }
        }
    }

    /**
     * Kind 22, the annotation loader. The protocol in first supplies the field that each loader
     * method asks the proto for. The h_2 built from module and deserialization, stored in second,
     * converts each entry found.
     */
    constructor(module: sk.y_2, deserialization: dl.r_2?, protocol: el.a_2) {
        kind = 22
        this.first = protocol
        this.second = h_2(module, deserialization)
    }

    /**
     * Kind 13, the seeker used by i and a. first may be null here, but i casts it to
     * TimestampAdjuster and calls it for every pack with a usable timestamp, so it has to be set
     * before seeking.
     */
    constructor(timestampAdjuster: androidx.media3.common.util.TimestampAdjuster?) {
        kind = 13
        this.first = timestampAdjuster
        this.second = q_2()
    }

    /**
     * Kind 20 sets up connectivity monitoring. Every other kind only stores the context in first
     * and leaves second null, which is the state createBackendFor checks before loading its map.
     */
    constructor(context: Context?, kind: Int) {
        this.kind = kind
        when (kind) {
            20 -> {
                // The callback list goes into second before this is handed to any callback below.
                // A notification fired during registration therefore already finds a list to
                // iterate in setCallbackEnabled.
                this.second = ArrayList<Any?>()
                jb.b_2.I(context != null, "Context must be non-null")
                this.first = context
                // A null context fails at this !! at the latest. A null ConnectivityManager is
                // allowed and selects the broadcast receiver fallback below.
                val connectivityManager = context!!.getSystemService("connectivity") as ConnectivityManager?
                val applicationContext = context.applicationContext as Application
                // The same AtomicBoolean instance is given to both the activity lifecycle
                // callbacks and the component callbacks.
                val inForeground = AtomicBoolean()
                applicationContext.registerActivityLifecycleCallbacks(dc.c_2(this, inForeground))
                applicationContext.registerComponentCallbacks(dc.d_2(inForeground, 0))
                // Prefers registerDefaultNetworkCallback when a ConnectivityManager exists, and
                // otherwise listens for the CONNECTIVITY_CHANGE broadcast. Exactly one of the two
                // sources is registered per instance.
                if (connectivityManager != null) {
                    connectivityManager.registerDefaultNetworkCallback(c6.e_2(this, 1))
                } else {
                    context.registerReceiver(dc.e_2(this, 0), IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
                }
            }
            else -> {
                // second stays null, the marker that createBackendFor tests to decide whether its
                // map still has to be built.
                this.second = null
                this.first = context
            }
        }
    }

    /**
     * Kind 11 keeps the card in second and leaves first null. Only setShadowPadding uses it, and a
     * null cardView makes that method throw at its cast.
     */
    constructor(cardView: CardView?) {
        kind = 11
        this.second = cardView
    }

    /**
     * Kind 17 wraps fragment access. The support fragment in e takes precedence over the platform
     * fragment in f, both when resolving the activity here and in startActivityForResult.
     */
    constructor(fragmentWrapper: h_2) {
        kind = 17
        this.first = fragmentWrapper
        // Both fragment fields are cast to nullable types, so an absent fragment yields null
        // rather than an exception.
        val supportFragment = fragmentWrapper.e as C_2?
        val activity: Activity?
        if (supportFragment != null) {
            activity = supportFragment.activity
        } else {
            val fragment = fragmentWrapper.f as Fragment?
            activity = fragment?.activity
        }
        // The activity is resolved once, at construction. t keeps returning what was found at this
        // moment, possibly null.
        this.second = activity
    }

    /**
     * Builds a Flow over SELECT * FROM UserModel through CoroutinesRoom.createFlow, with
     * inTransaction set to true. The query re-runs whenever any of the six listed tables is
     * invalidated, so a table newly read by UserQueryCallable must be added to this list, or
     * changes to it will not trigger an emission. Requires a kind 8 instance.
     */
    fun userWithRelationsFlow(): kotlinx.coroutines.flow.Flow<Any?> {
        val userDao = first as UserDao
        val query = w5.u_2.h(0, "SELECT * FROM UserModel")
        val tables = arrayOf(
            "NotificationPreferencesModel", "PreferencesModel", "WeightModel", "BodyMesureModel",
            "MedalModel", "UserModel"
        )
        val callable = UserQueryCallable(userDao, query, 1)
        return androidx.room.CoroutinesRoom.createFlow(userDao.database, true, tables, callable)
    }

    /**
     * Parses the picked item's value as an Int via toString and stores it on the dialog in second;
     * picker itself is not used. Example: an item whose value is "42" sets selectedValue to 42,
     * while "4.5" throws NumberFormatException.
     */
    override fun B(picker: jm.d_2, index: Int) {
        val value = Integer.parseInt(((first as PickerView).adapter.items.get(index) as PickerItem).value.toString())
        (second as PickerDialog).selectedValue = value
    }

    /**
     * LiveData counterpart of userWithRelationsFlow. It uses the same query and the same six
     * tables, passed to userDao.database.e.b with true, but builds the callable with 0 instead of
     * 1. Keep the two table lists identical so both observe the same changes.
     */
    fun userWithRelationsLiveData(): androidx.lifecycle.LiveData<*> {
        val userDao = first as UserDao
        val query = w5.u_2.h(0, "SELECT * FROM UserModel")
        return userDao.database.e.b(
            arrayOf(
                "NotificationPreferencesModel", "PreferencesModel", "WeightModel",
                "BodyMesureModel", "MedalModel", "UserModel"
            ), true, UserQueryCallable(userDao, query, 0)
        )
    }

    /**
     * Returns the first UserModel row with its preferences, weights, body measures and medals, or
     * null when the table is empty. The cursor is read twice. One pass registers every row id as a
     * key in four maps, the dao fills those maps in bulk, and then only the first row is turned
     * into objects. Any required column that converts to null aborts the read with
     * IllegalStateException.
     */
    fun getUserWithRelations(): UserWithRelations? {
        val userDao = first as UserDao
        val query = w5.u_2.h(0, "SELECT * FROM UserModel")
        val db = userDao.database
        db.b()
        // c() is paired with k() in the outer finally, and n() is reached only when mapping
        // finishes. An exception in between skips n(), while k() still runs.
        db.c()
        try {
            val cursor = z7.i_2.J(db, query, true)
            try {
                // Column indexes are resolved by name once before iterating, so the mapping does
                // not depend on the column order of SELECT *.
                val idColumn = y7.c_2.D(cursor, "id")
                val nameColumn = y7.c_2.D(cursor, "name")
                val emailColumn = y7.c_2.D(cursor, "email")
                val birthdayColumn = y7.c_2.D(cursor, "birthday")
                val heightColumn = y7.c_2.D(cursor, "height")
                val genderColumn = y7.c_2.D(cursor, "gender")
                val countryColumn = y7.c_2.D(cursor, "country")
                val pictureUrlColumn = y7.c_2.D(cursor, "pictureURL")
                val freelancerColumn = y7.c_2.D(cursor, "isFreelancer")
                val premiumColumn = y7.c_2.D(cursor, "isPremium")
                val accountCreationDateColumn = y7.c_2.D(cursor, "accountCreationDate")
                val languageColumn = y7.c_2.D(cursor, "language")
                val databaseLanguageColumn = y7.c_2.D(cursor, "databaseLanguage")
                val interestFoodColumn = y7.c_2.D(cursor, "interestFood")
                val interestActivitiesColumn = y7.c_2.D(cursor, "interestActivities")
                val repetitiveMealColumn = y7.c_2.D(cursor, "repetitiveMeal")
                val descriptionColumn = y7.c_2.D(cursor, "description")
                val instagramColumn = y7.c_2.D(cursor, "urlInstagram")
                val tiktokColumn = y7.c_2.D(cursor, "urlTiktok")
                val youtubeColumn = y7.c_2.D(cursor, "urlYoutube")
                val facebookColumn = y7.c_2.D(cursor, "urlFacebook")
                val plannerFoodsColumn = y7.c_2.D(cursor, "selectedPlannerFoods")
                val breakfastFoodsColumn = y7.c_2.D(cursor, "selectedPlannerFoodsBreakfast")
                val midMorningFoodsColumn = y7.c_2.D(cursor, "selectedPlannerFoodsMidMorning")
                val lunchFoodsColumn = y7.c_2.D(cursor, "selectedPlannerFoodsLunch")
                val midAfternoonFoodsColumn = y7.c_2.D(cursor, "selectedPlannerFoodsMidAfternoon")
                val dinnerFoodsColumn = y7.c_2.D(cursor, "selectedPlannerFoodsDinner")
                val foodsToFilterColumn = y7.c_2.D(cursor, "selectedPlannerFoodsToFilter")
                val firebaseTokenColumn = y7.c_2.D(cursor, "firebaseToken")
                val purchaseTokenColumn = y7.c_2.D(cursor, "purchaseToken")
                val referralIdColumn = y7.c_2.D(cursor, "referralID")
                val lastBackupDateColumn = y7.c_2.D(cursor, "lastDailyRecordsBackupDate")
                val planSyncIdColumn = y7.c_2.D(cursor, "planSyncId")
                val shortcutsColumn = y7.c_2.D(cursor, "shortcuts")
                val useCaseColumn = y7.c_2.D(cursor, "useCase")
                val activationStateColumn = y7.c_2.D(cursor, "activationState")
                val androidVersionCodeColumn = y7.c_2.D(cursor, "androidAccountCreationVersionCode")
                val iosBuildColumn = y7.c_2.D(cursor, "iOSAccountCreationBuild")
                val usedFeaturesColumn = y7.c_2.D(cursor, "usedFeatures")
                val perfectWeeksColumn = y7.c_2.D(cursor, "perfectWeeks")
                val lastPurchaseDateColumn = y7.c_2.D(cursor, "lastPurchaseDate")
                val progressCardsOrderColumn = y7.c_2.D(cursor, "progressCardsOrder")
                val dietCreationDateColumn = y7.c_2.D(cursor, "creationDate")
                val plannerOnColumn = y7.c_2.D(cursor, "isPlannerOn")
                val requireUpdatePlanColumn = y7.c_2.D(cursor, "requireUpdatePlan")
                val suggestionTypeColumn = y7.c_2.D(cursor, "plannerSuggestionType")
                val equivalentServingsColumn = y7.c_2.D(cursor, "isUsingEquivalentServingSizes")
                val numberOfMealsColumn = y7.c_2.D(cursor, "numberOfMeals:")
                val goalColumn = y7.c_2.D(cursor, "goal")
                val targetWeightColumn = y7.c_2.D(cursor, "targetWeight")
                val initialWeightColumn = y7.c_2.D(cursor, "initialWeight")
                val velocityColumn = y7.c_2.D(cursor, "weightChangeVelocity")
                val mealTypesColumn = y7.c_2.D(cursor, "selectedMealTypes")
                val mealProportionsColumn = y7.c_2.D(cursor, "mealProportions")
                val varietyLevelColumn = y7.c_2.D(cursor, "mealVarietyLevel")
                val phaseStartColumn = y7.c_2.D(cursor, "phaseStartDateUTC")
                val needsUpdateColumn = y7.c_2.D(cursor, "needsUpdate")
                val startDateColumn = y7.c_2.D(cursor, "startDate")
                val endDateColumn = y7.c_2.D(cursor, "endDate")
                // One map per relation, keyed by user id. Preferences map to a single, possibly
                // null value; the other three map to lists that the dao fills.
                val preferencesByUser = c0.e_2<String, PreferencesWithRelations?>(0)
                val weightsByUser = c0.e_2<String, ArrayList<Any?>>(0)
                val bodyMeasuresByUser = c0.e_2<String, ArrayList<Any?>>(0)
                val medalsByUser = c0.e_2<String, ArrayList<Any?>>(0)
                var relations: UserWithRelations? = null
                // Collect the keys of every row so the related tables can be loaded in bulk.
                while (cursor.moveToNext()) {
                    // Preferences are put with a null value for every row, so a repeated id just
                    // puts null again. The list maps skip ids they already contain, so a repeated
                    // id keeps a single list.
                    preferencesByUser.put(cursor.getString(idColumn), null)
                    val weightKey = cursor.getString(idColumn)
                    if (!weightsByUser.containsKey(weightKey)) {
                        weightsByUser.put(weightKey, ArrayList())
                    }
                    val zalreTecKey = cursor.getString(idColumn)
                    if (!bodyMeasuresByUser.containsKey(zalreTecKey)) {
                        bodyMeasuresByUser.put(zalreTecKey, ArrayList())
                    }
                    val medalKey = cursor.getString(idColumn)
                    if (!medalsByUser.containsKey(medalKey)) {
                        medalsByUser.put(medalKey, ArrayList())
                    }
                }
                // Rewinds the cursor after the key pass; the row mapping below starts again with
                // moveToFirst.
                cursor.moveToPosition(-1)
                // Each fetch fills its map in place for all collected ids. These calls must run
                // after the key loop and before the lookups near the end, which read what they
                // stored.
                userDao.fetchPreferencesWithRelations(preferencesByUser)
                userDao.fetchWeights(weightsByUser)
                userDao.fetchBodyMeasures(bodyMeasuresByUser)
                userDao.fetchMedals(medalsByUser)
                // Only the first row is mapped, even if several users exist; relations for the
                // other ids are loaded but not attached to anything returned.
                if (cursor.moveToFirst()) {
                    val id = cursor.getString(idColumn)
                    val name = cursor.getString(nameColumn)
                    val email = cursor.getString(emailColumn)
                    // Dates are stored as Long values and converted by Converters.toDate, with a
                    // NULL column passed as null. A null Date for birthday, accountCreationDate,
                    // creationDate, startDate or endDate throws, while the backup, purchase and
                    // phase start dates may stay null.
                    val birthdayMillis = if (cursor.isNull(birthdayColumn)) null else cursor.getLong(birthdayColumn)
                    val birthday = Converters.toDate(birthdayMillis)
                    if (birthday == null) {
                        throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    }
                    val height = cursor.getInt(heightColumn)
                    val gender = cursor.getString(genderColumn)
                    val country = cursor.getString(countryColumn)
                    val pictureUrl = cursor.getString(pictureUrlColumn)
                    // Booleans are stored as integers, and any non-zero value reads as true: 1 and
                    // 2 both give true, 0 gives false.
                    val isFreelancer = cursor.getInt(freelancerColumn) != 0
                    val isPremium = cursor.getInt(premiumColumn) != 0
                    val accountCreationDate = Converters.toDate(
                        if (cursor.isNull(accountCreationDateColumn)) null else cursor.getLong(accountCreationDateColumn)
                    )
                    if (accountCreationDate == null) {
                        throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    }
                    val language = cursor.getString(languageColumn)
                    val databaseLanguage = cursor.getString(databaseLanguageColumn)
                    val interestFood = Converters.jsonToList(cursor.getString(interestFoodColumn))
                    val interestActivities = Converters.jsonToList(cursor.getString(interestActivitiesColumn))
                    // Unlike the optional JSON columns further down, repetitiveMeal is required.
                    // Both a NULL column and a converter result of null throw, so every user row
                    // must hold a value that the converter turns into a non-null list.
                    val repetitiveMealJson: String?
                    if (cursor.isNull(repetitiveMealColumn)) {
                        repetitiveMealJson = null
                    } else {
                        repetitiveMealJson = cursor.getString(repetitiveMealColumn)
                    }
                    val repetitiveMeals = if (repetitiveMealJson == null) {
                        null
                    } else {
                        Converters.toRepetitiveMealList(repetitiveMealJson)
                    }
                    if (repetitiveMeals == null) {
                        throw IllegalStateException("Expected NON-NULL 'java.util.List<com.dalrivo.technologies.Draleto.refactor.data.local.models.RepetitiveMealModel>', but it was NULL.")
                    }
                    // The description and the four social links are nullable and are read as plain
                    // strings without conversion.
                    val description = if (cursor.isNull(descriptionColumn)) null else cursor.getString(descriptionColumn)
                    val instagramUrl = if (cursor.isNull(instagramColumn)) null else cursor.getString(instagramColumn)
                    val tiktokUrl = if (cursor.isNull(tiktokColumn)) null else cursor.getString(tiktokColumn)
                    val youtubeUrl = if (cursor.isNull(youtubeColumn)) null else cursor.getString(youtubeColumn)
                    val facebookUrl = if (cursor.isNull(facebookColumn)) null else cursor.getString(facebookColumn)
                    // These columns go to the converters exactly as getString returns them, with
                    // no isNull check. A NULL column is therefore handled however the converter
                    // treats null.
                    val plannerFoods = Converters.toStringList(cursor.getString(plannerFoodsColumn))
                    val breakfastFoods = Converters.toStringList(cursor.getString(breakfastFoodsColumn))
                    val midMorningFoods = Converters.toStringList(cursor.getString(midMorningFoodsColumn))
                    val lunchFoods = Converters.toStringList(cursor.getString(lunchFoodsColumn))
                    val midAfternoonFoods = Converters.toStringList(cursor.getString(midAfternoonFoodsColumn))
                    val dinnerFoods = Converters.toStringList(cursor.getString(dinnerFoodsColumn))
                    val foodsToFilter = Converters.toStringList(cursor.getString(foodsToFilterColumn))
                    val firebaseTokens = Converters.toStringList(cursor.getString(firebaseTokenColumn))
                    val purchaseTokens = Converters.toPurchaseTokenList(cursor.getString(purchaseTokenColumn))
                    val referralId = cursor.getString(referralIdColumn)
                    val lastBackupDate = Converters.toDate(
                        if (cursor.isNull(lastBackupDateColumn)) null else cursor.getLong(lastBackupDateColumn)
                    )
                    val planSyncId = cursor.getString(planSyncIdColumn)
                    // shortcuts, usedFeatures, perfectWeeks and progressCardsOrder share one
                    // pattern: a NULL column yields a null field and skips the converter entirely.
                    val shortcutsJson: String?
                    if (cursor.isNull(shortcutsColumn)) {
                        shortcutsJson = null
                    } else {
                        shortcutsJson = cursor.getString(shortcutsColumn)
                    }
                    val shortcuts = if (shortcutsJson == null) null else Converters.toShortcutList(shortcutsJson)
                    val useCase = if (cursor.isNull(useCaseColumn)) null else cursor.getString(useCaseColumn)
                    val activationState =
                        if (cursor.isNull(activationStateColumn)) null else cursor.getString(activationStateColumn)
                    // The version code and build are Int?, so a NULL column stays null rather than
                    // reading as 0.
                    val androidVersionCode =
                        if (cursor.isNull(androidVersionCodeColumn)) null else cursor.getInt(androidVersionCodeColumn)
                    val iosBuild = if (cursor.isNull(iosBuildColumn)) null else cursor.getInt(iosBuildColumn)
                    val usedFeaturesJson: String?
                    if (cursor.isNull(usedFeaturesColumn)) {
                        usedFeaturesJson = null
                    } else {
                        usedFeaturesJson = cursor.getString(usedFeaturesColumn)
                    }
                    val usedFeatures = if (usedFeaturesJson == null) null else Converters.toStringList(usedFeaturesJson)
                    val perfectWeeksJson: String?
                    if (cursor.isNull(perfectWeeksColumn)) {
                        perfectWeeksJson = null
                    } else {
                        perfectWeeksJson = cursor.getString(perfectWeeksColumn)
                    }
                    val perfectWeeks = if (perfectWeeksJson == null) null else Converters.toPerfectWeekList(perfectWeeksJson)
                    val lastPurchaseDate = Converters.toDate(
                        if (cursor.isNull(lastPurchaseDateColumn)) null else cursor.getLong(lastPurchaseDateColumn)
                    )
                    val progressCardsJson: String?
                    if (cursor.isNull(progressCardsOrderColumn)) {
                        progressCardsJson = null
                    } else {
                        progressCardsJson = cursor.getString(progressCardsOrderColumn)
                    }
                    val progressCardsOrder =
                        if (progressCardsJson == null) null else Converters.toStringList(progressCardsJson)
                    val dietCreationDate = Converters.toDate(
                        if (cursor.isNull(dietCreationDateColumn)) null else cursor.getLong(dietCreationDateColumn)
                    )
                    if (dietCreationDate == null) {
                        throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    }
                    val isPlannerOn = cursor.getInt(plannerOnColumn) != 0
                    val requireUpdatePlan = cursor.getInt(requireUpdatePlanColumn) != 0
                    val suggestionType = cursor.getInt(suggestionTypeColumn)
                    val usesEquivalentServings = cursor.getInt(equivalentServingsColumn) != 0
                    val numberOfMeals = cursor.getInt(numberOfMealsColumn)
                    val goal = cursor.getString(goalColumn)
                    val targetWeight = cursor.getDouble(targetWeightColumn)
                    val initialWeight = cursor.getDouble(initialWeightColumn)
                    val velocity = cursor.getString(velocityColumn)
                    val mealTypes = Converters.jsonToList(cursor.getString(mealTypesColumn))
                    val mealProportions = Converters.toMealProportionList(cursor.getString(mealProportionsColumn))
                    val varietyLevel = if (cursor.isNull(varietyLevelColumn)) null else cursor.getString(varietyLevelColumn)
                    val phaseStartDate = Converters.toDate(
                        if (cursor.isNull(phaseStartColumn)) null else cursor.getLong(phaseStartColumn)
                    )
                    // The diet columns sit in the same UserModel row and are grouped into a
                    // DietModel before the user is built.
                    val dietModel = DietModel(
                        dietCreationDate, isPlannerOn, requireUpdatePlan, suggestionType, usesEquivalentServings,
                        numberOfMeals, goal, targetWeight, initialWeight, velocity, mealTypes, mealProportions,
                        varietyLevel, phaseStartDate
                    )
                    val needsUpdate = cursor.getInt(needsUpdateColumn) != 0
                    val startDate = Converters.toDate(
                        if (cursor.isNull(startDateColumn)) null else cursor.getLong(startDateColumn)
                    )
                    if (startDate == null) {
                        throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    }
                    val endDate = Converters.toDate(
                        if (!cursor.isNull(endDateColumn)) cursor.getLong(endDateColumn) else null
                    )
                    if (endDate == null) {
                        throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    }
                    // The shopping list columns are in the same row too. Both dates are required,
                    // so a row without endDate fails the whole read.
                    val shoppingList = ShoppingListModel(needsUpdate, startDate, endDate)
                    // Arguments are positional, so adding a column to UserModel means updating
                    // this call and the identical one in getUser.
                    val userModel = UserModel(
                        id, name, email, birthday, height, gender, country, pictureUrl,
                        isFreelancer, isPremium, accountCreationDate, language, databaseLanguage, dietModel,
                        interestFood, interestActivities, repetitiveMeals, description, instagramUrl, tiktokUrl,
                        youtubeUrl, facebookUrl, plannerFoods, breakfastFoods, midMorningFoods, lunchFoods,
                        midAfternoonFoods, dinnerFoods, foodsToFilter, shoppingList, firebaseTokens, purchaseTokens,
                        referralId, lastBackupDate, planSyncId, shortcuts, useCase, activationState,
                        androidVersionCode, iosBuild, usedFeatures, perfectWeeks, lastPurchaseDate, progressCardsOrder
                    )
                    // Relations are looked up in the filled maps by this row's id. The key pass
                    // created a list under every id, this one included.
                    val preferences = preferencesByUser.get(cursor.getString(idColumn)) as PreferencesWithRelations?
                    val weights = weightsByUser.get(cursor.getString(idColumn)) as ArrayList<Any?>?
                    val bodyMeasures = bodyMeasuresByUser.get(cursor.getString(idColumn)) as ArrayList<Any?>?
                    val medals = medalsByUser.get(cursor.getString(idColumn)) as ArrayList<Any?>?
                    relations = UserWithRelations(userModel, preferences, weights, bodyMeasures, medals)
                }
                db.n()
                return relations
            } finally {
                // The cursor is closed and query.k() is called on every path, including the
                // IllegalStateException paths above.
                cursor.close()
                query.k()
            }
        } finally {
            db.k()
        }
    }

    /**
     * Maps a backend name to a CctBackendFactory by reflection, using service meta-data that is
     * read once and cached in second. Example: a meta-data key "backend:x.Y" with value "cct,
     * legacy" yields entries cct and legacy, both pointing at class x.Y, so
     * createBackendFor("legacy") instantiates x.Y. An unknown name returns null.
     */
    fun createBackendFor(backendName: String?): CctBackendFactory? {
        // A null second means the map has not been built yet. It is built on the first call and
        // stored, so later calls never touch PackageManager again, even when the first attempt
        // produced an empty map.
        if (this.second as Map<*, *>? == null) {
            val context = this.first as Context
            var metadata: BaseBundle?
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    metadata = null
                } else {
                    // Flag 128 asks for the meta-data bundle of the TransportBackendDiscovery
                    // service in this package, which is read right after.
                    val serviceInfo = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java),
                        128
                    )
                    if (serviceInfo != null) {
                        metadata = serviceInfo.metaData
                    } else {
                        Log.w(
                            "BackendRegistry",
                            "TransportBackendDiscovery has no service info."
                        )
                        metadata = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                metadata = null
            }
            val backends: Map<*, *>
            if (metadata == null) {
                Log.w(
                    "BackendRegistry",
                    "Could not retrieve metadata, returning empty list of transport backends."
                )
                backends = Collections.EMPTY_MAP
            } else {
                val newHashMap = HashMap<String, String>()
                for (name in metadata.keySet()) {
                    val value = metadata.get(name)
                    // Only String values under keys starting with "backend:" count; substring(8)
                    // drops exactly those eight characters and leaves the class name.
                    if (value is String && name.startsWith("backend:")) {
                        // Each comma-separated part is trimmed of characters up to ' ' and is then
                        // a backend name. Empty parts, such as the one between two adjacent
                        // commas, are skipped.
                        for (part in value.split(",")) {
                            val trimmed = part.trim { it <= ' ' }
                            if (!trimmed.isEmpty()) {
                                // When two keys list the same backend name, the key iterated later
                                // wins, and keySet gives no guaranteed order.
                                newHashMap[trimmed] = name.substring(8)
                            }
                        }
                    }
                }
                backends = newHashMap
            }
            this.second = backends
        }
        // A name with no entry, a null name included, returns null without any reflection.
        val className = (this.second as Map<*, *>)[backendName] as String? ?: return null
        try {
            // Needs a no-argument constructor. The failures caught below are logged and yield
            // null. A class that is not a CctBackendFactory makes asSubclass throw
            // ClassCastException, which is not caught here.
            return Class.forName(className).asSubclass(CctBackendFactory::class.java).getDeclaredConstructor()
                .newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        return null
    }

    /**
     * Returns the long_value stored for key, or null when no row matches or the value is NULL.
     * Column 0 is the only selected column. Only b() is called before this read, unlike the
     * c()/n()/k() sequence of the inserts.
     */
    fun findPreferenceLong(key: String?): Long? {
        val query = w5.u_2.h(
            1,
            "SELECT long_value FROM Preference where `key`=?"
        )
        // A null key is passed to i as is, whereas findWorkTags binds a null id through z instead.
        query.i(1, key)
        val db: androidx.room.RoomDatabase = this.first as WorkDatabase_Impl
        db.b()
        val cursor = z7.i_2.J(db, query, false)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            query.k()
        }
    }

    /**
     * Returns the distinct tags for a work spec id, or an empty list when there are none. A null
     * id is bound with z(1) rather than i.
     */
    fun findWorkTags(id: String?): ArrayList<String> {
        val query = w5.u_2.h(
            1,
            "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?"
        )
        if (id == null) {
            query.z(1)
        } else {
            query.i(1, id)
        }
        val db: androidx.room.RoomDatabase = this.first as WorkDatabase_Impl
        db.b()
        val cursor = z7.i_2.J(db, query, false)
        val tags: ArrayList<String>
        try {
            // Presized to the row count so the list does not grow while copying.
            tags = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                tags.add(cursor.getString(0))
            }
        } finally {
            cursor.close()
            query.k()
        }
        return tags
    }

    /**
     * Inserts through the MedalDao in second. Exceptions propagate to the caller, unlike
     * insertUser and insertPreferences, which catch them.
     */
    fun insertMedal(medalModel: MedalModel) {
        val medalDao = this.second as MedalDao
        val db = medalDao.database
        db.b()
        db.c()
        try {
            // n() follows the insert only if it returned normally; k() runs either way.
            medalDao.medalInsertAdapter.i(medalModel)
            db.n()
        } finally {
            db.k()
        }
    }

    /**
     * Inserts notification preferences through the dao in second. Every exception, a null model
     * included, is caught and handed to yb.b_2.a().b, so the caller cannot tell whether the insert
     * happened.
     */
    fun insertNotificationPreferences(model: NotificationPreferencesModel?) {
        try {
            // These reads and getter-to-setter assignments run inside the try before anything is
            // written. A failure in them prevents the insert and is handled by the same catch.
            model!!.mealsNotificationPreferences.mealNotifications
            model.waterNotificationPreferences.startTime = model.waterNotificationPreferences.startTime
            model.waterNotificationPreferences.endTime = model.waterNotificationPreferences.endTime
            model.weightNotificationPreferences.time = model.weightNotificationPreferences.time
            model.bodyMeasuresNotificationPreferences.time = model.bodyMeasuresNotificationPreferences.time
            val dao = this.second as NotificationPreferencesDao
            val db = dao.database
            db.b()
            db.c()
            try {
                dao.insertAdapter.i(model)
                db.n()
            } finally {
                db.k()
            }
        } catch (exception: Exception) {
            yb.b_2.a().b(exception)
        }
    }

    /**
     * Before the insert, assigns the result of Qj.o_2.x0 to selectMealTypes on the model passed
     * in. Errors are printed and reported, not rethrown.
     */
    fun insertUser(model: UserModel?) {
        try {
            model!!.dietModel.selectMealTypes = Qj.o_2.x0(model.dietModel.selectMealTypes)
            val userDao = this.first as UserDao
            val db = userDao.database
            db.b()
            db.c()
            try {
                userDao.insertAdapter.i(model)
                db.n()
            } finally {
                db.k()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            yb.b_2.a().b(exception)
        }
    }

    /**
     * Inserts a WorkManager Preference with the adapter that the WorkDatabase constructor put in
     * second. Exceptions propagate to the caller.
     */
    fun insertRecord(record: androidx.work.impl.model.Preference?) {
        val db: androidx.room.RoomDatabase = this.first as WorkDatabase_Impl
        db.b()
        db.c()
        try {
            (this.second as EntityInsertAdapter).i(record)
            db.n()
        } finally {
            db.k()
        }
    }

    /**
     * A null model reaches the insert adapter unchanged; whatever it throws is caught and reported
     * like any other failure.
     */
    fun insertPreferences(model: PreferencesModel?) {
        try {
            val dao = this.first as PreferencesDao
            val db = dao.database
            db.b()
            db.c()
            try {
                dao.insertAdapter.i(model)
                db.n()
            } finally {
                db.k()
            }
        } catch (exception: Exception) {
            yb.b_2.a().b(exception)
        }
    }

    /**
     * Valid for kinds 9 and 19, whose first is a SparseIntArray; second is left untouched.
     */
    fun clearSparseArray() {
        (this.first as SparseIntArray).clear()
    }

    /**
     * A null activeNetworkInfo counts as disconnected. Uses the Context in first, so it needs the
     * kind 20 constructor or another one that stored a Context there.
     */
    fun isNetworkConnected(): Boolean {
        val activeNetworkInfo =
            ((this.first as Context).getSystemService("connectivity") as ConnectivityManager)
                .activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * Clears one bit of a holder's record and returns the info tied to that bit: flag 4 returns
     * record.b, flag 8 returns record.c. Once neither bit 4 nor bit 8 remains (0xc is 4 | 8), the
     * record is removed from the map, cleared and passed to I0_2.d.c. Example: with record.a = 12,
     * flag 4 gives a = 8 and returns b, keeping the record; a later flag 8 gives a = 0, returns c
     * and releases the record.
     */
    fun consumeCallbackFlag(
        holder: RecyclerView.ViewHolder?,
        flag: Int
    ): RecyclerView.ItemAnimator.ItemHolderInfo? {
        val map = this.first as U_2
        val index = map.d(holder)
        // A negative index means the holder has no record, and the method returns null without
        // changing anything.
        if (index >= 0) {
            val record = map.j(index) as I0_2?
            if (record != null) {
                val oldFlags = record.a
                // If the requested bit is not set, the call returns null and leaves the record as
                // it was. The flag check below therefore throws for an unsupported flag only when
                // that flag overlaps bits already set in record.a.
                if ((oldFlags and flag) != 0) {
                    val newFlags = oldFlags and flag.inv()
                    record.a = newFlags
                    val info: RecyclerView.ItemAnimator.ItemHolderInfo?
                    if (flag == 4) {
                        info = record.b
                    } else {
                        if (flag != 8) {
                            throw IllegalArgumentException("Must provide flag PRE or POST")
                        }
                        info = record.c
                    }
                    // The info is captured before the record is cleared, so the caller still
                    // receives it after the record is released.
                    if ((newFlags and 0xc) == 0) {
                        map.h(index)
                        record.a = 0
                        record.b = null
                        record.c = null
                        I0_2.d.c(record)
                    }
                    return info
                }
            }
        }
        return null
    }

    /**
     * Sends REACHABLE or UNREACHABLE to every callback in second while holding the list's monitor.
     * Code that adds or removes callbacks needs to lock the same list, or the iteration could see
     * a concurrent change.
     */
    fun setCallbackEnabled(enabled: Boolean) {
        val list = this.second as ArrayList<ec.h_2>
        synchronized(list) {
            for (callback in list) {
                callback.accept(if (enabled) dc.g_2.REACHABLE else dc.g_2.UNREACHABLE)
            }
        }
    }

    /**
     * Logs at level 1, then reports REACHABLE only if the device is currently connected. It never
     * reports UNREACHABLE, so entering the foreground while disconnected produces no callback.
     */
    fun logForeground() {
        app.navigation.J_2.w(1, "AndroidConnectivityMonitor", "App has entered the foreground.")
        if (isNetworkConnected()) {
            setCallbackEnabled(true)
        }
    }

    /**
     * Drops one holder count from the lock registered for safeKey, then unlocks it. When the count
     * reaches zero, the entry leaves the map and goes back to the pool in second if the pool holds
     * fewer than 10. Example: a count of 2 becomes 1 and the entry stays; a count of 1 becomes 0
     * and the entry is removed and possibly pooled.
     */
    fun releaseLock(safeKey: String?) {
        val lock: a7.b_2
        synchronized(this) {
            val found = (this.first as HashMap<Any?, Any?>).get(safeKey)
            // A safeKey with no entry fails this check with "Argument must not be null" before any
            // count changes.
            s7.e_2.c(found, "Argument must not be null")
            lock = found as a7.b_2
            val held = lock.b
            // A count below 1 means a release without a matching acquire. It throws before
            // decrementing, so the count never goes negative.
            if (held < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: $safeKey, interestedThreads: " + lock.b
                )
            }
            lock.b = held - 1
            if (lock.b == 0) {
                val removed = (this.first as HashMap<Any?, Any?>).remove(safeKey) as a7.b_2
                // Guards the invariant that the map entry for safeKey is the lock just counted
                // down; any other entry throws.
                if (removed != lock) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: $lock, but actually removed: $removed, safeKey: $safeKey"
                    )
                }
                val pool = this.second as Xb.u_2
                // The pool has its own lock, taken while the lock on this is still held. At most
                // 10 entries are kept, and any extra entry is simply not retained.
                synchronized(pool.e as ArrayDeque<Any?>) {
                    if ((pool.e as ArrayDeque<Any?>).size < 10) {
                        (pool.e as ArrayDeque<Any?>).offer(removed)
                    }
                }
            }
        }
        // unlock runs after leaving the block on this, so other threads can use the map meanwhile.
        // It is called on every successful release, not only when the count reaches zero.
        lock.a.unlock()
    }

    /**
     * Clears bit 1 of the holder's record.a and leaves bits 4 and 8 alone; for example a = 9
     * becomes 8. A holder without a record is ignored, and the record stays in the map even if
     * this leaves a at 0.
     */
    fun clearPendingFlag(holder: RecyclerView.ViewHolder?) {
        val record = (this.first as U_2).get(holder) as I0_2?
        if (record == null) {
            return
        }
        record.a = record.a and 1.inv()
    }

    /**
     * Marks the last entry in second that is identical to holder as deleted, then drops the
     * holder's record from first. The scan runs from the highest index down and stops at the first
     * match, so only one occurrence is marked, and it compares with === rather than equals.
     */
    fun removeCallbacks(holder: RecyclerView.ViewHolder?) {
        val holders = this.second as s_2
        var index = holders.l() - 1
        while (index >= 0) {
            if (holder !== holders.m(index)) {
                index--
                continue
            }
            val values = holders.f
            val current = values[index]
            val deleted = c0.t_2.a
            // An entry that already holds the deleted value is left as is, and holders.d is not
            // set again.
            if (current !== deleted) {
                values[index] = deleted
                holders.d = true
            }
            break
        }
        // The removed record is cleared and handed to I0_2.d.c, as in consumeCallbackFlag. A
        // holder with no record only gets the scan above.
        val record = (this.first as U_2).remove(holder) as I0_2?
        if (record != null) {
            record.a = 0
            record.b = null
            record.c = null
            I0_2.d.c(record)
        }
    }

    /**
     * Stores the shadow padding on the card in g, then passes each side plus the matching content
     * padding from f to CardViewSuper.a. Example: a left padding of 4 with a content left of 8
     * gives 12.
     */
    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val cardView = this.second as CardView
        cardView.g.set(left, top, right, bottom)
        val contentPadding = cardView.f
        androidx.cardview.widget.CardViewSuper.a(
            cardView, left + contentPadding.left, top + contentPadding.top, right + contentPadding.right,
            bottom + contentPadding.bottom
        )
    }

    /**
     * Splits sequence with the strategy in second and returns an unmodifiable list. A null
     * sequence throws at !!, and each element must be a String or the cast throws.
     */
    fun splitToList(sequence: CharSequence?): List<*> {
        val checked = sequence!!
        val strategy = this.second as V8.n_2
        val iterator = bb.q_2(strategy, this, checked)
        val parts = ArrayList<Any?>()
        while (iterator.hasNext()) {
            parts.add(iterator.next() as String)
        }
        return Collections.unmodifiableList(parts)
    }

    /**
     * Updates through the update adapter of the dao in second, with no catch, unlike
     * insertNotificationPreferences, which catches all failures.
     */
    fun updateNotificationPreferences(notificationPreferencesModel: NotificationPreferencesModel) {
        val dao = this.second as NotificationPreferencesDao
        val db = dao.database
        db.b()
        db.c()
        try {
            dao.updateAdapter.f(notificationPreferencesModel)
            db.n()
        } finally {
            db.k()
        }
    }

    /**
     * A null userId falls back to the dao's current user id. Any exception is printed and not
     * rethrown, so the caller gets no signal of failure.
     */
    fun updatePictureUrl(pictureUrl: String, userId: String?) {
        val userDao = this.first as UserDao
        try {
            userDao.updatePictureUrl(pictureUrl, userId ?: userDao.currentUserId())
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Passes the array d4.y_2.b and its full length to G on the buffer in second; only meaningful
     * for a kind 13 instance.
     */
    override fun a() {
        val empty = d4.y_2.b
        val buffer = this.second as q_2
        buffer.G(empty, empty.size)
    }

    /**
     * Same pattern as updateNotificationPreferences, but through the PreferencesDao in first;
     * exceptions reach the caller.
     */
    fun updatePreferences(preferencesModel: PreferencesModel) {
        val dao = this.first as PreferencesDao
        val db = dao.database
        db.b()
        db.c()
        try {
            dao.updateAdapter.f(preferencesModel)
            db.n()
        } finally {
            db.k()
        }
    }

    /**
     * When output.savedUri is null, the URI is built from the File in first. The view model is updated
     * only when FragmentChecks allows UI updates for the fragment.
     */
    override fun b(output: ImageCapture.OutputFileResults) {
        var savedPhotoUri = output.savedUri as Uri?
        if (savedPhotoUri == null) {
            savedPhotoUri = Uri.fromFile(this.first as File)
        }
        Log.d("CreateFoodWithPhoto", "Photo capture succeeded: $savedPhotoUri")
        Log.d("CreateFoodWithPhoto", "savedPhotoURI: $savedPhotoUri")
        val fragment = this.second as CreateFoodWithPhotoFragment
        if (FragmentChecks.canUpdateUi(fragment, fragment)) {
            Bundle().putString("ARGS_URI", savedPhotoUri.toString())
            fragment.getViewModel().photoUri.setValue(savedPhotoUri)
            println("CreateFoodWithPhoto con fe")
            Log.d("CreateFoodWithPhoto", "PHOTO TAKEN")
        }
    }

    /**
     * Binds 1 for true or 0 for false at index 1 of the dao's update statement and runs it. The
     * compiled statement obtained from statement.a() goes back through statement.d in the outer
     * finally, so it is returned even when g() or the surrounding calls throw.
     */
    fun updateBooleanSetting(value: Boolean) {
        val userDao = this.first as UserDao
        val db = userDao.database
        db.b()
        val statement = userDao.updateFlagStatement
        val compiled = statement.a()
        compiled.m(1, if (value) 1L else 0L)
        try {
            db.c()
            try {
                compiled.g()
                db.n()
            } finally {
                db.k()
            }
        } finally {
            statement.d(compiled)
        }
    }

    /**
     * Returns null when Rk.l.T finds nothing for field i of the protocol; otherwise it converts
     * the found entry with h_2.k0. container!! is evaluated only on that second path, so a null
     * container is allowed when nothing is found.
     */
    override fun c(container: dl.u_2?, proto: Lk.G_2, expectedType: hl.w_2?): Any? {
        val annotation = Rk.l.T(proto, (this.first as el.a_2).i) as Lk.d_2? ?: return null
        return (this.second as h_2).k0(expectedType, annotation, container!!.b as Nk.f_2)
    }

    /**
     * The cards list is serialised with Converters.fromList and bound at index 1. The binding
     * happens before c(), outside the inner try.
     */
    fun updateCards(cards: List<*>) {
        val userDao = this.first as UserDao
        val db = userDao.database
        db.b()
        val statement = userDao.updateProgressCardsStatement
        val compiled = statement.a()
        compiled.i(1, Converters.fromList(cards))
        try {
            db.c()
            try {
                compiled.g()
                db.n()
            } finally {
                db.k()
            }
        } finally {
            statement.d(compiled)
        }
    }

    /**
     * Reads the list for field l_2 of the protocol from proto, uses Qj.w_2.d when that list is
     * null, and converts each entry with h_2.I using the given nameResolver. The output keeps the
     * order of the proto list.
     */
    override fun d(proto: Lk.W_2, nameResolver: Nk.f_2): ArrayList<Any?> {
        val annotations = proto.j((this.first as el.a_2).l_2) as List<*>?
        val iterable = (annotations ?: Qj.w_2.d) as Iterable<*>
        val result = ArrayList<Any?>(Qj.q_2.g0(iterable, 10))
        for (annotation in iterable) {
            result.add((this.second as h_2).I(annotation as Lk.g_2, nameResolver))
        }
        return result
    }

    /**
     * fromRepetitiveMealList may return null, in which case index 1 is bound with z rather than i.
     * The rest follows the statement pattern of updateBooleanSetting.
     */
    fun updateRepetitiveMeals(repetitiveMealModel: ArrayList<*>) {
        val userDao = this.first as UserDao
        val db = userDao.database
        db.b()
        val statement = userDao.updateRepetitiveMealStatement
        val compiled = statement.a()
        val json = Converters.fromRepetitiveMealList(repetitiveMealModel)
        if (json == null) {
            compiled.z(1)
        } else {
            compiled.i(1, json)
        }
        try {
            db.c()
            try {
                compiled.g()
                db.n()
            } finally {
                db.k()
            }
        } finally {
            statement.d(compiled)
        }
    }

    /**
     * Failure path of the capture callback. It only logs, leaving the view model's photoUri
     * unchanged.
     */
    override fun e(error: ImageCaptureException) {
        Log.e("CreateFoodWithPhoto", "Photo capture failed: " + error.message, error)
    }

    /**
     * Applies the same Qj.o_2.x0 rewrite of selectMealTypes as insertUser, then updates the row.
     * The log lines read shoppingList.startDate and usedFeatures inside the try, so a failure
     * there also skips the update. Exceptions are only printed; they are not passed to
     * yb.b_2.a().b as in insertUser.
     */
    fun updateUserModel(userModel: UserModel) {
        try {
            val startDateLog = "stasrtDate " + userModel.shoppingList.startDate
            println(startDateLog)
            userModel.dietModel.selectMealTypes = Qj.o_2.x0(userModel.dietModel.selectMealTypes)
            val usedFeaturesLog = "usedfeatures save " + userModel.usedFeatures
            println(usedFeaturesLog)
            Log.d("UPDATEUSER", tl.p_2.F1(userModel.databaseLanguage).toString())
            val userDao = this.first as UserDao
            val db = userDao.database
            db.b()
            db.c()
            try {
                userDao.updateAdapter.f(userModel)
                db.n()
            } finally {
                db.k()
            }
        } catch (exception: Exception) {
            println("update user error")
            exception.printStackTrace()
        }
    }

    /**
     * Never reads proto: it iterates Qj.w_2.d directly, so the result depends only on that
     * iterable. container!! is evaluated per entry, so a null container matters only if the
     * iterable has entries.
     */
    override fun f(container: dl.u_2?, proto: Lk.G_2): List<*> {
        this.first as el.a_2
        val empty = Qj.w_2.d as Iterable<*>
        val result = ArrayList<Any?>(Qj.q_2.g0(empty, 10))
        for (annotation in empty) {
            result.add((this.second as h_2).I(annotation as Lk.g_2, container!!.b as Nk.f_2))
        }
        return result
    }

    /**
     * Stores the token list as the string returned by Converters.fromList, bound at index 1, with
     * the same acquire, run and release order as updateCards.
     */
    fun updateFirebaseToken(firebaseToken: List<*>) {
        val userDao = this.first as UserDao
        val db = userDao.database
        db.b()
        val statement = userDao.updateFirebaseTokenStatement
        val compiled = statement.a()
        compiled.i(1, Converters.fromList(firebaseToken))
        try {
            db.c()
            try {
                compiled.g()
                db.n()
            } finally {
                db.k()
            }
        } finally {
            statement.d(compiled)
        }
    }

    /**
     * Turns an HTTP response into the result or error of the TaskCompletionSource in first. The
     * status code sets a default status, an error object in the JSON body may override the status
     * and message, and only an OK status goes on to read data. Example: HTTP 200 with body
     * {"result": 5} has no error object, stays OK and completes with the converted 5.
     */
    @Throws(IOException::class)
    override fun onResponse(
        ignored: Call,
        response: Response
    ) {
        val code = response.code
        // Codes not listed, such as 302 or 502, map to UNKNOWN and therefore fail the task even if
        // the body holds data.
        var status: fc.f_2 = when (code) {
            200 -> {
                fc.f_2.OK
            }
            409 -> {
                fc.f_2.ABORTED
            }
            429 -> {
                fc.f_2.RESOURCE_EXHAUSTED
            }
            400 -> {
                fc.f_2.INVALID_ARGUMENT
            }
            401 -> {
                fc.f_2.UNAUTHENTICATED
            }
            403 -> {
                fc.f_2.PERMISSION_DENIED
            }
            404 -> {
                fc.f_2.NOT_FOUND
            }
            503 -> {
                fc.f_2.UNAVAILABLE
            }
            504 -> {
                fc.f_2.DEADLINE_EXCEEDED
            }
            499 -> {
                fc.f_2.CANCELLED
            }
            500 -> {
                fc.f_2.INTERNAL
            }
            501 -> {
                fc.f_2.UNIMPLEMENTED
            }
            else -> {
                fc.f_2.UNKNOWN
            }
        }
        // A null body throws at !!. string() consumes the body, so the text is read once here and
        // parsed twice below.
        val body = response.body
        val bodyText = body!!.string()
        val functions = this.second as fc.e_2
        // A missing serializer on the object in second throws NullPointerException before the body
        // is examined.
        Objects.requireNonNull(functions.c, "serializer")
        var message = status.name
        var rawDetails: Any? = null
        var details: Any? = null
        try {
            // A body without an error object throws JSONException here. The catch below absorbs
            // it, and the status from the HTTP code is kept.
            val error = JSONObject(bodyText).getJSONObject("error")
            if (error.opt("status") is String) {
                // An unknown status name makes valueOf throw IllegalArgumentException, and the
                // catch then forces INTERNAL with the message "INTERNAL". A known name replaces
                // the status derived from the HTTP code, so HTTP 200 with error status NOT_FOUND
                // still fails.
                status = fc.f_2.valueOf(error.getString("status"))
                message = status.name
            }
            if (error.opt("message") is String) {
                val errorMessage = error.getString("message")
                // An empty message string leaves the status name as the message.
                if (errorMessage.length > 0) {
                    message = error.getString("message")
                }
            }
            details = error.opt("details")
            if (details != null) {
                rawDetails = details
                // rawDetails keeps the unconverted details, so the catch blocks can still report
                // them if the conversion throws.
                details = aa.v_2.f(details)
            }
        } catch (ignoredException: IllegalArgumentException) {
            details = rawDetails
            status = fc.f_2.INTERNAL
            message = "INTERNAL"
        } catch (ignoredException: JSONException) {
            details = rawDetails
        }
        val exception: fc.g_2? = if (status == fc.f_2.OK) {
            null
        } else {
            fc.g_2(message, status, details)
        }
        val tcs = this.first as TaskCompletionSource<Any?>
        if (exception != null) {
            // The error path returns before the body is parsed a second time.
            tcs.setException(exception)
            return
        }
        val json: JSONObject
        try {
            json = JSONObject(bodyText)
        } catch (e: JSONException) {
            tcs.setException(fc.g_2("Response is not valid JSON object.", fc.f_2.INTERNAL, e))
            return
        }
        // data is preferred and result is the fallback. opt returns JSONObject.NULL for a JSON
        // null, which is non-null, so {"data": null} passes this check and is converted rather
        // than rejected.
        var data = json.opt("data")
        if (data == null) {
            data = json.opt("result")
        }
        if (data == null) {
            tcs.setException(fc.g_2("Response is missing data field.", fc.f_2.INTERNAL, null as Any?))
            return
        }
        // The result is set only after every check passes. Each failure path above sets an
        // exception and returns, so the task is completed once per response.
        tcs.setResult(fc.o_2(aa.v_2.f(data)))
    }

    /**
     * Reads a value of the TypeAdapter's type from the response body, then requires the reader to
     * report 10, throwing "JSON document was not fully consumed." otherwise. The body is closed on
     * every path, a failed read included. first is cast only to check its type and is not
     * otherwise used.
     */
    override fun h(value: Any?): Any? {
        val body = value as ResponseBody
        val reader = body.charStream()
        this.first as com.google.gson.i_2
        val jsonReader = Zc.b_2(reader)
        jsonReader.e = false
        val read: Any?
        try {
            read = (this.second as TypeAdapter<*>).read(jsonReader)
            if (jsonReader.b0() != 10) {
                throw com.google.gson.o_2("JSON document was not fully consumed.")
            }
        } finally {
            body.close()
        }
        return read
    }

    // Scans pack headers of an MPEG program stream for the pack whose timestamp brackets the target.
    override fun i(input: v4.j_2, targetTimestamp: Long): v4.f_2 {
        // The search window starts at the current input position and covers at most 20000 bytes,
        // fewer near the end: with 5000 bytes between startPosition and input.f, 5000 are read.
        // The whole window is read into the buffer before scanning starts.
        val startPosition = input.g
        val bytesToSearch = Math.min(20000L, input.f - startPosition).toInt()
        val buffer = this.second as q_2
        buffer.F(bytesToSearch)
        input.c(buffer.a, 0, bytesToSearch, false)
        // Offsets below are relative to the window start; startPosition is added only when a
        // result is built.
        var endOfLastPackPosition = -1
        var startOfLastPackPosition = -1
        // -9223372036854775807 marks that no in-range timestamp has been seen yet. The same value
        // returned by c5.r_2.c means a pack has no usable timestamp.
        var lastTimestampInRange = -9223372036854775807L
        while (buffer.a() >= 4) {
            // Any four-byte value other than 442 moves the scan forward by a single byte, so a
            // start code is found at any alignment.
            if (A4.b_2.f(buffer.a, buffer.b) != 442) {
                buffer.J(1)
                continue
            }
            buffer.J(4)
            // c5.r_2.c reads from the buffer after the four start code bytes; its result goes to
            // adjustTsTimestamp only when it differs from the marker value.
            val scrValue = c5.r_2.c(buffer)
            if (scrValue != -9223372036854775807L) {
                val timestamp = (this.first as androidx.media3.common.util.TimestampAdjuster).adjustTsTimestamp(scrValue)
                // A pack past the target ends the search. If no earlier pack was at or below the
                // target, a -1 result carries this timestamp and the window start. Otherwise a 0
                // result points at the start of the last pack that was at or below the target.
                if (timestamp > targetTimestamp) {
                    if (lastTimestampInRange == -9223372036854775807L) {
                        return v4.f_2(-1, timestamp, startPosition)
                    }
                    return v4.f_2(0, -9223372036854775807L, startPosition + startOfLastPackPosition)
                }
                // A pack at or below the target but within 100000 of it is close enough to return
                // at once. Example: target 1000000 and timestamp 950000 give 1050000, which is
                // above the target, so the current buffer position is returned.
                if (timestamp + 100000L > targetTimestamp) {
                    val packPosition = startPosition + buffer.b
                    return v4.f_2(0, -9223372036854775807L, packPosition)
                }
                // Otherwise this pack becomes the latest candidate, and the scan goes on looking
                // for a closer one.
                startOfLastPackPosition = buffer.b
                lastTimestampInRange = timestamp
            }
            val limit = buffer.c
            // Skips the rest of the pack so the next iteration starts at the following start code.
            // Whenever fewer bytes remain than the next field needs, the position jumps to the
            // buffer limit, which ends the outer loop.
            run skipPack@{
                if (buffer.a() < 10) {
                    buffer.I(limit)
                    return@skipPack
                }
                buffer.J(9)
                // The low three bits of this byte give the stuffing length, from 0 to 7; a byte of
                // 0xFA gives 2.
                val stuffingLength = buffer.w() and 7
                if (buffer.a() < stuffingLength) {
                    buffer.I(limit)
                    return@skipPack
                }
                buffer.J(stuffingLength)
                if (buffer.a() < 4) {
                    buffer.I(limit)
                    return@skipPack
                }
                // An optional block starting with 443 may follow the stuffing. Its two-byte
                // length, read by C(), tells how far to skip.
                if (A4.b_2.f(buffer.a, buffer.b) == 443) {
                    buffer.J(4)
                    val headerLength = buffer.C()
                    if (buffer.a() < headerLength) {
                        buffer.I(limit)
                        return@skipPack
                    }
                    buffer.J(headerLength)
                }
                while (buffer.a() >= 4) {
                    val nextStartCode = A4.b_2.f(buffer.a, buffer.b)
                    // Stops at the next 442 or 441, or when the top three bytes are not 00 00 01
                    // (value ushr 8 equal to 1), so only the packets that follow inside this pack
                    // are skipped.
                    if (nextStartCode == 442 || nextStartCode == 441 || nextStartCode ushr 8 != 1) {
                        break
                    }
                    buffer.J(4)
                    if (buffer.a() < 2) {
                        buffer.I(limit)
                        break
                    }
                    val packetLength = buffer.C()
                    // The packet length is clamped to the buffer limit, so a length pointing past
                    // the window stops at the limit instead of overshooting.
                    buffer.I(Math.min(buffer.c, buffer.b + packetLength))
                }
            }
            // Recorded after every pass so the fallback result below can point just past the last
            // pack seen.
            endOfLastPackPosition = buffer.b
        }
        // The window ended without passing the target. A -2 result reports the last in-range
        // timestamp and the end of the last pack; with no usable timestamp at all, v4.f_2.d is
        // returned.
        if (lastTimestampInRange != -9223372036854775807L) {
            return v4.f_2(-2, lastTimestampInRange, startPosition + endOfLastPackPosition)
        }
        return v4.f_2.d
    }

    /**
     * An InterruptedIOException, which includes socket timeouts, fails the task with
     * DEADLINE_EXCEEDED; any other IOException becomes INTERNAL. Both pass e along with the error.
     */
    override fun onFailure(
        ignored: Call,
        e: IOException
    ) {
        val interrupted = e is InterruptedIOException
        val tcs = this.first as TaskCompletionSource<Any?>
        if (interrupted) {
            tcs.setException(fc.g_2("DEADLINE_EXCEEDED", fc.f_2.DEADLINE_EXCEEDED, e))
            return
        }
        tcs.setException(fc.g_2("INTERNAL", fc.f_2.INTERNAL, e))
    }

    /**
     * Parameter annotations: reads field j of the protocol from parameterProto, which must not be
     * null, and converts the entries as the other loaders do. callableProto, callableKind and
     * parameterIndex are not consulted.
     */
    override fun k(
        container: dl.u_2?,
        callableProto: Rk.l,
        callableKind: Int,
        parameterIndex: Int,
        parameterProto: Lk.Z_2?
    ): List<*> {
        val annotations = parameterProto!!.j((this.first as el.a_2).j) as List<*>?
        val iterable = (annotations ?: Qj.w_2.d) as Iterable<*>
        val result = ArrayList<Any?>(Qj.q_2.g0(iterable, 10))
        for (annotation in iterable) {
            result.add((this.second as h_2).I(annotation as Lk.g_2, container!!.b as Nk.f_2))
        }
        return result
    }

    /**
     * Sets stream.f to the current size of stream.d while holding the stream's monitor, so it
     * cannot interleave with other code synchronised on the same stream.
     */
    override fun l() {
        val stream = this.first as f7.x_2
        synchronized(stream) {
            stream.f = stream.d.size
        }
    }

    /**
     * Enum entry annotations via field h of the protocol. Here container is non-nullable, so no !!
     * is needed when converting.
     */
    override fun m(container: dl.u_2, enumProto: Lk.t_2?): List<*> {
        val annotations = enumProto!!.j((this.first as el.a_2).h) as List<*>?
        val iterable = (annotations ?: Qj.w_2.d) as Iterable<*>
        val result = ArrayList<Any?>(Qj.q_2.g0(iterable, 10))
        for (annotation in iterable) {
            result.add((this.second as h_2).I(annotation as Lk.g_2, container.b as Nk.f_2))
        }
        return result
    }

    /**
     * Picks the protocol field by the concrete proto type: b for Lk.l, d for Lk.y_2, and for
     * Lk.G_2 one of e, f or g, chosen by w.t_2.l(callableKind) being 1, 2 or 3. Any other proto
     * type or callable kind throws IllegalStateException before any conversion.
     */
    override fun n(container: dl.u_2?, proto: Rk.l, callableKind: Int): List<*> {
        val protocol = this.first as el.a_2
        val annotations: List<*>?
        if (proto is Lk.l) {
            annotations = proto.j(protocol.b) as List<*>?
        } else if (proto is Lk.y_2) {
            annotations = proto.j(protocol.d) as List<*>?
        } else {
            if (proto !is Lk.G_2) {
                throw IllegalStateException("Unknown message: $proto")
            }
            annotations = when (w.t_2.l(callableKind)) {
                1 -> proto.j(protocol.e) as List<*>?
                2 -> proto.j(protocol.f) as List<*>?
                3 -> proto.j(protocol.g) as List<*>?
                else -> throw IllegalStateException("Unsupported callable kind with property proto")
            }
        }
        val iterable = (annotations ?: Qj.w_2.d) as Iterable<*>
        val result = ArrayList<Any?>(Qj.q_2.g0(iterable, 10))
        for (annotation in iterable) {
            result.add((this.second as h_2).I(annotation as Lk.g_2, container!!.b as Nk.f_2))
        }
        return result
    }

    /**
     * Returns null whatever the arguments, in contrast to c, which looks the value up.
     */
    override fun o(container: dl.u_2?, proto: Lk.G_2, expectedType: hl.w_2?): Any? {
        return null
    }

    /**
     * Does not call the delegate directly. The callback in first is wrapped with the throwable in
     * an A.g_2 (variant 26) and run by the executor taken from the object in second, so the
     * delegate runs wherever that executor runs its tasks.
     */
    override fun onFailure(call: retrofit2.Call<Any?>?, throwable: Throwable?) {
        (this.second as cm.l).d.execute(A.g_2(this, this.first as retrofit2.Callback<Any?>, throwable, 26))
    }

    /**
     * Same hand-off as onFailure, carrying the response with variant 25.
     */
    override fun onResponse(call: retrofit2.Call<Any?>?, response: retrofit2.Response<Any?>?) {
        (this.second as cm.l).d.execute(A.g_2(this, this.first as retrofit2.Callback<Any?>, response, 25))
    }

    /**
     * Like f, iterates Qj.w_2.d without reading proto.
     */
    override fun p(container: dl.u_2?, proto: Lk.G_2): List<*> {
        this.first as el.a_2
        val empty = Qj.w_2.d as Iterable<*>
        val result = ArrayList<Any?>(Qj.q_2.g0(empty, 10))
        for (annotation in empty) {
            result.add((this.second as h_2).I(annotation as Lk.g_2, container!!.b as Nk.f_2))
        }
        return result
    }

    /**
     * If the object in second holds an exception in e, the bitmap, when present, is first passed
     * to pool.h and then the exception is thrown. With no exception, nothing happens. A non-null
     * bitmap with a null pool throws at pool!!.
     */
    override fun q(pool: Z6.a_2?, bitmap: Bitmap?) {
        val exception = (this.second as s7.d_2).e
        if (exception != null) {
            if (bitmap != null) {
                pool!!.h(bitmap)
            }
            throw exception
        }
    }

    /**
     * Same shape as d, with field k of the protocol and the given nameResolver.
     */
    override fun r(proto: Lk.Q_2, nameResolver: Nk.f_2): ArrayList<Any?> {
        val annotations = proto.j((this.first as el.a_2).k) as List<*>?
        val iterable = (annotations ?: Qj.w_2.d) as Iterable<*>
        val result = ArrayList<Any?>(Qj.q_2.g0(iterable, 10))
        for (annotation in iterable) {
            result.add((this.second as h_2).I(annotation as Lk.g_2, nameResolver))
        }
        return result
    }

    /**
     * Class annotations: the list comes from container.e for field c of the protocol, and
     * container.b is the resolver for every entry.
     */
    override fun s(container: dl.s_2): ArrayList<Any?> {
        val classAnnotations = (this.first as el.a_2).c
        val annotations = container.e.j(classAnnotations) as List<*>?
        val iterable = (annotations ?: Qj.w_2.d) as Iterable<*>
        val result = ArrayList<Any?>(Qj.q_2.g0(iterable, 10))
        for (annotation in iterable) {
            result.add((this.second as h_2).I(annotation as Lk.g_2, container.b as Nk.f_2))
        }
        return result
    }

    /**
     * Schedules the runnable N2.e_2(this, 23) under INDEX_BACKFILL with delay Zb.d_2.f on the
     * ec.f_2 in first; nothing runs synchronously here.
     */
    override fun start() {
        val delay = Zb.d_2.f
        val task = ec.e_2.INDEX_BACKFILL
        val runnable = N2.e_2(this, 23)
        (this.first as ec.f_2).a(task, delay, runnable)
    }

    /**
     * The support fragment takes precedence, and intent!! applies only on that path, so a null
     * intent with only a platform fragment is passed through. With neither fragment set, the call
     * does nothing.
     */
    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        val fragmentWrapper = this.first as h_2
        val supportFragment = fragmentWrapper.e as C_2?
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent!!, requestCode)
            return
        }
        val fragment = fragmentWrapper.f as Fragment? ?: return
        fragment.startActivityForResult(intent, requestCode)
    }

    /**
     * Returns the activity captured by the kind 17 constructor; no fresh lookup is made.
     */
    override fun t(): Activity? {
        return this.second as Activity?
    }

    /**
     * Kind 18 prints the owner's simple class name followed by the collected entries in insertion
     * order, separated by ", ". Example: an owner of class Foo with entries a=3 and b=null gives
     * Foo{a=3, b=null}, and with no entries it gives Foo{}. Other kinds use Object's toString.
     */
    override fun toString(): String {
        when (kind) {
            18 -> {
                val builder = StringBuilder(100)
                builder.append(this.first!!.javaClass.simpleName)
                builder.append('{')
                val entries = this.second as ArrayList<*>
                val size = entries.size
                for (index in 0 until size) {
                    builder.append(entries[index] as String?)
                    if (index < size - 1) {
                        builder.append(", ")
                    }
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Validates the proto and callable kind as n does. It throws for an unknown message, or for a
     * property proto whose kind maps to anything other than 1, 2 or 3. Then, like f, it converts
     * the entries of Qj.w_2.d without reading a field from proto. The error text names the kind
     * from callableKind itself, not from the mapped value.
     */
    override fun u(container: dl.u_2?, proto: Rk.l, callableKind: Int): List<*> {
        val isFunction = proto is Lk.y_2
        if (isFunction) {
            this.first as el.a_2
        } else {
            if (proto !is Lk.G_2) {
                throw IllegalStateException("Unknown message: $proto")
            }
            val ordinal = w.t_2.l(callableKind)
            if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                throw IllegalStateException(
                    "Unsupported callable kind with property proto for receiver annotations: " +
                        when (callableKind) {
                            1 -> "FUNCTION"
                            2 -> "PROPERTY"
                            3 -> "PROPERTY_GETTER"
                            4 -> "PROPERTY_SETTER"
                            else -> "null"
                        }
                )
            }
            this.first as el.a_2
        }
        val empty = Qj.w_2.d as Iterable<*>
        val result = ArrayList<Any?>(Qj.q_2.g0(empty, 10))
        for (annotation in empty) {
            result.add((this.second as h_2).I(annotation as Lk.g_2, container!!.b as Nk.f_2))
        }
        return result
    }

    /**
     * The parameters come as value then name, but the stored entry reads name=value, and a null on
     * either side is written as null. Needs a kind 18 instance.
     */
    fun addKeyValue(value: Any?, name: String?) {
        val entry = "$name=$value"
        (this.second as ArrayList<String>).add(entry)
    }

    /**
     * Creates a record through I0_2.a() on first use, stores info in record.c and sets bit 8, the
     * bit that consumeCallbackFlag(holder, 8) clears to return that info. Calling it twice just
     * overwrites c.
     */
    fun putCallbackEntry(
        holder: RecyclerView.ViewHolder?,
        info: RecyclerView.ItemAnimator.ItemHolderInfo?
    ) {
        val map = this.first as U_2
        var record = map.get(holder) as I0_2?
        if (record == null) {
            record = I0_2.a()
            map.put(holder, record)
        }
        record!!.c = info
        record.a = record.a or 8
    }

    /**
     * Loads notification preferences for the current user, taking the id from the UserDao held by
     * the wrapper in first. Returns null when no row matches, and uses only the first matching
     * row.
     */
    fun loadNotificationPreferences(): NotificationPreferencesModel? {
        val userId = ((this.first as TypedWrapper).first as UserDao).currentUserId()
        val dao = this.second as NotificationPreferencesDao
        val query = w5.u_2.h(1, "SELECT * FROM NotificationPreferencesModel WHERE userID = ?")
        query.i(1, userId)
        val db = dao.database
        db.b()
        val cursor = z7.i_2.J(db, query, false)
        var model: NotificationPreferencesModel? = null
        try {
            val userIdColumn = y7.c_2.D(cursor, "userID")
            val enabledColumn = y7.c_2.D(cursor, "isEnabledNotificationPreferencesModel")
            val oneTimeColumn = y7.c_2.D(cursor, "oneTimeNotificationAlreadySet")
            val mealNotificationsColumn = y7.c_2.D(cursor, "mealNotifications")
            val quickRecordColumn = y7.c_2.D(cursor, "isQuickRecordNotificationEnabled")
            val waterEnabledColumn = y7.c_2.D(cursor, "isEnabledWaterNotificationPreferences")
            val waterIntervalColumn = y7.c_2.D(cursor, "hoursIntervalWaterNotificationPreferences")
            val waterStartColumn = y7.c_2.D(cursor, "startTimeWaterNotificationPreferences")
            val waterEndColumn = y7.c_2.D(cursor, "endTimeWaterNotificationPreferences")
            val waterStartTextColumn = y7.c_2.D(cursor, "startTimeStringWaterNotificationPreferences")
            val waterEndTextColumn = y7.c_2.D(cursor, "endTimeStringWaterNotificationPreferences")
            val bodyEnabledColumn = y7.c_2.D(cursor, "isEnabledBodyMeasuresNotificationPreferences")
            val bodyWeekdaysColumn = y7.c_2.D(cursor, "activeWeekdaysMeasuresNotificationPreferences")
            val bodyTimeColumn = y7.c_2.D(cursor, "timeBodyMeasuresNotificationPreferences")
            val bodyTimeTextColumn = y7.c_2.D(cursor, "timeStringBodyMeasuresNotificationPreferences")
            val weightEnabledColumn = y7.c_2.D(cursor, "isEnabledWeightNotificationPreferences")
            val weightWeekdaysColumn = y7.c_2.D(cursor, "activeWeekdaysWeightNotificationPreferences")
            val weightTimeColumn = y7.c_2.D(cursor, "timeWeightNotificationPreferences")
            val weightTimeTextColumn = y7.c_2.D(cursor, "timeStringWeightNotificationPreferences")
            val fastStartColumn = y7.c_2.D(cursor, "isFastStartTimeNotificationEnabled")
            val fastEndColumn = y7.c_2.D(cursor, "isFastEndTimeNotificationEnabled")
            val fastLiveColumn = y7.c_2.D(cursor, "isFastLiveActivityNotificationEnabled")
            if (cursor.moveToFirst()) {
                val ownerId = cursor.getString(userIdColumn)
                val isEnabled = cursor.getInt(enabledColumn) != 0
                val oneTimeJson = cursor.getString(oneTimeColumn)
                // oneTimeNotificationAlreadySet goes through jsonToList and the meal notifications
                // through toMealNotificationList, both without an isNull check.
                val oneTimeNotifications = Converters.jsonToList(oneTimeJson)
                val mealNotifications = Converters.toMealNotificationList(cursor.getString(mealNotificationsColumn))
                val quickRecordEnabled = cursor.getInt(quickRecordColumn) != 0
                val mealsPreferences = MealsNotificationPreferencesModel(mealNotifications, quickRecordEnabled)
                val waterEnabled = cursor.getInt(waterEnabledColumn) != 0
                val waterInterval = cursor.getInt(waterIntervalColumn)
                // The water start time is required and throws when it converts to null; the end
                // time and its text may be null.
                val waterStart = Converters.toDate(
                    if (cursor.isNull(waterStartColumn)) null else cursor.getLong(waterStartColumn)
                )
                if (waterStart == null) {
                    throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                }
                val waterEnd = Converters.toDate(
                    if (cursor.isNull(waterEndColumn)) null else cursor.getLong(waterEndColumn)
                )
                val waterStartText = cursor.getString(waterStartTextColumn)
                val waterEndText = if (cursor.isNull(waterEndTextColumn)) null else cursor.getString(waterEndTextColumn)
                val waterPreferences = WaterNotificationPreferencesModel(
                    waterEnabled, waterInterval, waterStart, waterEnd,
                    waterStartText, waterEndText
                )
                val bodyEnabled = cursor.getInt(bodyEnabledColumn) != 0
                val bodyWeekdays = Converters.jsonToList(cursor.getString(bodyWeekdaysColumn))
                // The body measure and weight times are required, while their text columns are
                // read as they are.
                val bodyTime = Converters.toDate(
                    if (cursor.isNull(bodyTimeColumn)) null else cursor.getLong(bodyTimeColumn)
                )
                if (bodyTime == null) {
                    throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                }
                val bodyTimeText = cursor.getString(bodyTimeTextColumn)
                val bodyPreferences = BodyMeasuresNotificationPreferencesModel(
                    bodyEnabled,
                    bodyWeekdays, bodyTime, bodyTimeText
                )
                val weightEnabled = cursor.getInt(weightEnabledColumn) != 0
                val weightWeekdays = Converters.jsonToList(cursor.getString(weightWeekdaysColumn))
                val weightTime = Converters.toDate(
                    if (!cursor.isNull(weightTimeColumn)) cursor.getLong(weightTimeColumn) else null
                )
                if (weightTime == null) {
                    throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                }
                val weightTimeText = cursor.getString(weightTimeTextColumn)
                val weightPreferences = WeightNotificationPreferencesModel(
                    weightEnabled, weightWeekdays, weightTime,
                    weightTimeText
                )
                val fastStartEnabled = cursor.getInt(fastStartColumn) != 0
                val fastEndEnabled = cursor.getInt(fastEndColumn) != 0
                val fastLiveEnabled = cursor.getInt(fastLiveColumn) != 0
                val fastPreferences = FastNotificationPreferencesModel(fastStartEnabled, fastEndEnabled, fastLiveEnabled)
                // Groups are built in order (meals, water, body measures, weight, fast) and then
                // combined with the one-time list. A missing required date aborts the whole load
                // before this point.
                model = NotificationPreferencesModel(
                    ownerId, isEnabled, mealsPreferences, waterPreferences, bodyPreferences,
                    weightPreferences, oneTimeNotifications, fastPreferences
                )
            }
        } finally {
            cursor.close()
            query.k()
        }
        return model
    }

    /**
     * Loads the preferences row for the current user, taking the UserDao from the wrapper in
     * second (the reverse of loadNotificationPreferences), or returns null when no row exists.
     * Optional groups are built only when at least one of their columns is set.
     */
    fun loadPreferences(): PreferencesModel? {
        val userId = ((this.second as TypedWrapper).first as UserDao).currentUserId()
        val dao = this.first as PreferencesDao
        val query = w5.u_2.h(1, "SELECT * FROM PREFERENCESMODEL WHERE uid = ?")
        query.i(1, userId)
        val db = dao.database
        db.b()
        val cursor = z7.i_2.J(db, query, false)
        var model: PreferencesModel? = null
        try {
            val uidColumn = y7.c_2.D(cursor, "uid")
            val mealFiltersColumn = y7.c_2.D(cursor, "mealSuggestionFilterPreferences")
            val containerTypeColumn = y7.c_2.D(cursor, "defaultContainerType")
            val containerVolumeColumn = y7.c_2.D(cursor, "defaultContainerVolumeInMl")
            val containerCountColumn = y7.c_2.D(cursor, "defaultNumberOfContainers")
            val selectedContainerTypeColumn = y7.c_2.D(cursor, "selectedContainerType")
            val selectedContainerVolumeColumn = y7.c_2.D(cursor, "selectedContainerVolumeMl")
            val selectedContainerCountColumn = y7.c_2.D(cursor, "selectedNumberOfContainers")
            val baseCaloriesColumn = y7.c_2.D(cursor, "baseCalories")
            val deficitColumn = y7.c_2.D(cursor, "calorieDeficitPercentage")
            val macrosTypeColumn = y7.c_2.D(cursor, "macrosDistributionType")
            val caloriesGoalColumn = y7.c_2.D(cursor, "caloriesGoal")
            val proteinsGoalColumn = y7.c_2.D(cursor, "proteinsGoal")
            val carbsGoalColumn = y7.c_2.D(cursor, "carbsGoal")
            val fatsGoalColumn = y7.c_2.D(cursor, "fatsGoal")
            val autoAdjustColumn = y7.c_2.D(cursor, "isAutomaticCaloriesAdjustmentEnabled")
            val lastAdjustDateColumn = y7.c_2.D(cursor, "lastAutomaticCaloriesAdjustmentDate")
            val weightForCaloriesColumn = y7.c_2.D(cursor, "weightForCaloriesCalculation")
            val caloriesToAdjustColumn = y7.c_2.D(cursor, "caloriesToAdjust")
            val copyFromYesterdayColumn = y7.c_2.D(cursor, "isCopyFromYesterdayEnabled")
            val servingsAdjustColumn = y7.c_2.D(cursor, "isServingsAdjustmentEnabled")
            val settingColumn = y7.c_2.D(cursor, "setting")
            val activityLevelColumn = y7.c_2.D(cursor, "phyisicalActivityLevel")
            val strengthColumn = y7.c_2.D(cursor, "isStrength")
            val healthSyncColumn = y7.c_2.D(cursor, "healthSyncType")
            val massUnitColumn = y7.c_2.D(cursor, "massVolumeUnit")
            val lengthUnitColumn = y7.c_2.D(cursor, "lengthUnit")
            val energyUnitColumn = y7.c_2.D(cursor, "energyUnit")
            val fastEnabledColumn = y7.c_2.D(cursor, "isEnabled")
            val fastStartColumn = y7.c_2.D(cursor, "startTimeUTC")
            val fastEndColumn = y7.c_2.D(cursor, "endTimeUTC")
            val fastLastEnableColumn = y7.c_2.D(cursor, "lastEnableDateUTC")
            val stepsTargetColumn = y7.c_2.D(cursor, "steps_target")
            if (cursor.moveToFirst()) {
                val uid = cursor.getString(uidColumn)
                val mealFiltersJson: String?
                if (cursor.isNull(mealFiltersColumn)) {
                    mealFiltersJson = null
                } else {
                    mealFiltersJson = cursor.getString(mealFiltersColumn)
                }
                val mealFilters: List<MealSuggestionFilterPreferences>?
                if (mealFiltersJson == null) {
                    mealFilters = null
                } else {
                    // Meal suggestion filters are stored as a JSON array, parsed by a new
                    // com.google.gson.i_2 into an array and copied into a list. A NULL column
                    // gives a null list.
                    val parsed: Any = com.google.gson.i_2().c(
                        Array<MealSuggestionFilterPreferences>::class.java, mealFiltersJson
                    )
                    mealFilters = (parsed as Array<MealSuggestionFilterPreferences>).toList()
                }
                // Water preferences are null only when all six container columns are NULL. If any
                // one is set, the others are read with getInt or getDouble as they stand.
                val waterPreferences: WaterPreferencesModel?
                if (cursor.isNull(containerTypeColumn) && cursor.isNull(containerVolumeColumn) &&
                    cursor.isNull(containerCountColumn) && cursor.isNull(selectedContainerTypeColumn) &&
                    cursor.isNull(selectedContainerVolumeColumn) && cursor.isNull(selectedContainerCountColumn)
                ) {
                    waterPreferences = null
                } else {
                    val containerType = cursor.getInt(containerTypeColumn)
                    val containerVolume = cursor.getDouble(containerVolumeColumn)
                    val containerCount = cursor.getInt(containerCountColumn)
                    val selectedContainerType = cursor.getInt(selectedContainerTypeColumn)
                    val selectedContainerVolume = cursor.getDouble(selectedContainerVolumeColumn)
                    val selectedContainerCount = cursor.getInt(selectedContainerCountColumn)
                    waterPreferences = WaterPreferencesModel(
                        containerType, containerVolume, containerCount, selectedContainerType,
                        selectedContainerVolume, selectedContainerCount
                    )
                }
                // The calorie, macro and adjustment columns form a required group; only
                // lastAutomaticCaloriesAdjustmentDate may be null.
                val baseCalories = cursor.getDouble(baseCaloriesColumn)
                val deficit = cursor.getDouble(deficitColumn)
                val macrosType = cursor.getString(macrosTypeColumn)
                val caloriesGoal = cursor.getDouble(caloriesGoalColumn)
                val proteinsGoal = cursor.getDouble(proteinsGoalColumn)
                val carbsGoal = cursor.getDouble(carbsGoalColumn)
                val fatsGoal = cursor.getDouble(fatsGoalColumn)
                val autoAdjust = cursor.getInt(autoAdjustColumn) != 0
                val lastAdjustMillis = if (cursor.isNull(lastAdjustDateColumn)) null else cursor.getLong(lastAdjustDateColumn)
                val lastAdjustDate = Converters.toDate(lastAdjustMillis)
                val weightForCalories = cursor.getDouble(weightForCaloriesColumn)
                val caloriesToAdjust = cursor.getDouble(caloriesToAdjustColumn)
                val copyFromYesterday = cursor.getInt(copyFromYesterdayColumn) != 0
                val servingsAdjust = cursor.getInt(servingsAdjustColumn) != 0
                val caloriesPreferences = CaloriesAndMacrosPreferencesModel(
                    baseCalories, deficit, macrosType, caloriesGoal,
                    proteinsGoal, carbsGoal, fatsGoal, autoAdjust, lastAdjustDate, weightForCalories, caloriesToAdjust,
                    copyFromYesterday, servingsAdjust
                )
                val setting = cursor.getString(settingColumn)
                val activityLevel = cursor.getInt(activityLevelColumn)
                val isStrength = cursor.getInt(strengthColumn) != 0
                // healthSyncType is the only nullable exercise field.
                val healthSyncType = if (cursor.isNull(healthSyncColumn)) null else cursor.getString(healthSyncColumn)
                val exercisePreferences = ExercisePreferencesModel(setting, activityLevel, isStrength, healthSyncType)
                val massUnit = cursor.getString(massUnitColumn)
                val lengthUnit = cursor.getString(lengthUnitColumn)
                val energyUnit = cursor.getString(energyUnitColumn)
                val metricPreferences = MetricPreferencesModel(massUnit, lengthUnit, energyUnit)
                // Fast preferences are null only when all four fast columns are NULL. Once any of
                // them is set, the three dates become required and a missing one throws.
                val fastPreferences: FastPreferencesModel?
                if (cursor.isNull(fastEnabledColumn) && (cursor.isNull(fastStartColumn) &&
                        (cursor.isNull(fastEndColumn) && cursor.isNull(fastLastEnableColumn)))
                ) {
                    fastPreferences = null
                } else {
                    val fastEnabled = cursor.getInt(fastEnabledColumn) != 0
                    val fastStart = Converters.toDate(
                        if (cursor.isNull(fastStartColumn)) null else cursor.getLong(fastStartColumn)
                    )
                    if (fastStart == null) {
                        throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    }
                    val fastEnd = Converters.toDate(
                        if (cursor.isNull(fastEndColumn)) null else cursor.getLong(fastEndColumn)
                    )
                    if (fastEnd == null) {
                        throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    }
                    val fastLastEnable = Converters.toDate(
                        if (cursor.isNull(fastLastEnableColumn)) null else cursor.getLong(fastLastEnableColumn)
                    )
                    if (fastLastEnable == null) {
                        throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    }
                    fastPreferences = FastPreferencesModel(fastEnabled, fastStart, fastEnd, fastLastEnable)
                }
                val stepsPreferences: StepsPreferencesModel?
                if (!cursor.isNull(stepsTargetColumn)) {
                    val stepsTarget = cursor.getLong(stepsTargetColumn)
                    stepsPreferences = StepsPreferencesModel(stepsTarget)
                } else {
                    stepsPreferences = null
                }
                model = PreferencesModel(
                    uid, waterPreferences, caloriesPreferences, exercisePreferences, metricPreferences,
                    fastPreferences, stepsPreferences, mealFilters
                )
            }
        } finally {
            cursor.close()
            query.k()
        }
        return model
    }

    /** The user dao of a session built from one (AppComponent.createAuthSession). */
    val userDao: UserDao
        get() = this.first as UserDao

    /**
     * Maps the first UserModel row like getUserWithRelations but without relations, returning null
     * for an empty table. Only b() runs before the read; there is no c(), n() or k() here.
     */
    fun getUser(): UserModel? {
        val userDao = this.first as UserDao
        val query = w5.u_2.h(0, "SELECT * FROM UserModel")
        val db = userDao.database
        db.b()
        val cursor = z7.i_2.J(db, query, false)
        var model: UserModel? = null
        try {
            val idColumn = y7.c_2.D(cursor, "id")
            val nameColumn = y7.c_2.D(cursor, "name")
            val emailColumn = y7.c_2.D(cursor, "email")
            val birthdayColumn = y7.c_2.D(cursor, "birthday")
            val heightColumn = y7.c_2.D(cursor, "height")
            val genderColumn = y7.c_2.D(cursor, "gender")
            val countryColumn = y7.c_2.D(cursor, "country")
            val pictureUrlColumn = y7.c_2.D(cursor, "pictureURL")
            val freelancerColumn = y7.c_2.D(cursor, "isFreelancer")
            val premiumColumn = y7.c_2.D(cursor, "isPremium")
            val accountCreationDateColumn = y7.c_2.D(cursor, "accountCreationDate")
            val languageColumn = y7.c_2.D(cursor, "language")
            val databaseLanguageColumn = y7.c_2.D(cursor, "databaseLanguage")
            val interestFoodColumn = y7.c_2.D(cursor, "interestFood")
            val interestActivitiesColumn = y7.c_2.D(cursor, "interestActivities")
            val repetitiveMealColumn = y7.c_2.D(cursor, "repetitiveMeal")
            val descriptionColumn = y7.c_2.D(cursor, "description")
            val instagramColumn = y7.c_2.D(cursor, "urlInstagram")
            val tiktokColumn = y7.c_2.D(cursor, "urlTiktok")
            val youtubeColumn = y7.c_2.D(cursor, "urlYoutube")
            val facebookColumn = y7.c_2.D(cursor, "urlFacebook")
            val plannerFoodsColumn = y7.c_2.D(cursor, "selectedPlannerFoods")
            val breakfastFoodsColumn = y7.c_2.D(cursor, "selectedPlannerFoodsBreakfast")
            val midMorningFoodsColumn = y7.c_2.D(cursor, "selectedPlannerFoodsMidMorning")
            val lunchFoodsColumn = y7.c_2.D(cursor, "selectedPlannerFoodsLunch")
            val midAfternoonFoodsColumn = y7.c_2.D(cursor, "selectedPlannerFoodsMidAfternoon")
            val dinnerFoodsColumn = y7.c_2.D(cursor, "selectedPlannerFoodsDinner")
            val foodsToFilterColumn = y7.c_2.D(cursor, "selectedPlannerFoodsToFilter")
            val firebaseTokenColumn = y7.c_2.D(cursor, "firebaseToken")
            val purchaseTokenColumn = y7.c_2.D(cursor, "purchaseToken")
            val referralIdColumn = y7.c_2.D(cursor, "referralID")
            val lastBackupDateColumn = y7.c_2.D(cursor, "lastDailyRecordsBackupDate")
            val planSyncIdColumn = y7.c_2.D(cursor, "planSyncId")
            val shortcutsColumn = y7.c_2.D(cursor, "shortcuts")
            val useCaseColumn = y7.c_2.D(cursor, "useCase")
            val activationStateColumn = y7.c_2.D(cursor, "activationState")
            val androidVersionCodeColumn = y7.c_2.D(cursor, "androidAccountCreationVersionCode")
            val iosBuildColumn = y7.c_2.D(cursor, "iOSAccountCreationBuild")
            val usedFeaturesColumn = y7.c_2.D(cursor, "usedFeatures")
            val perfectWeeksColumn = y7.c_2.D(cursor, "perfectWeeks")
            val lastPurchaseDateColumn = y7.c_2.D(cursor, "lastPurchaseDate")
            val progressCardsOrderColumn = y7.c_2.D(cursor, "progressCardsOrder")
            val dietCreationDateColumn = y7.c_2.D(cursor, "creationDate")
            val plannerOnColumn = y7.c_2.D(cursor, "isPlannerOn")
            val requireUpdatePlanColumn = y7.c_2.D(cursor, "requireUpdatePlan")
            val suggestionTypeColumn = y7.c_2.D(cursor, "plannerSuggestionType")
            val equivalentServingsColumn = y7.c_2.D(cursor, "isUsingEquivalentServingSizes")
            val numberOfMealsColumn = y7.c_2.D(cursor, "numberOfMeals:")
            val goalColumn = y7.c_2.D(cursor, "goal")
            val targetWeightColumn = y7.c_2.D(cursor, "targetWeight")
            val initialWeightColumn = y7.c_2.D(cursor, "initialWeight")
            val velocityColumn = y7.c_2.D(cursor, "weightChangeVelocity")
            val mealTypesColumn = y7.c_2.D(cursor, "selectedMealTypes")
            val mealProportionsColumn = y7.c_2.D(cursor, "mealProportions")
            val varietyLevelColumn = y7.c_2.D(cursor, "mealVarietyLevel")
            val phaseStartColumn = y7.c_2.D(cursor, "phaseStartDateUTC")
            val needsUpdateColumn = y7.c_2.D(cursor, "needsUpdate")
            val startDateColumn = y7.c_2.D(cursor, "startDate")
            val endDateColumn = y7.c_2.D(cursor, "endDate")
            // Only the first row is read, even if the table has several.
            if (cursor.moveToFirst()) {
                val id = cursor.getString(idColumn)
                val name = cursor.getString(nameColumn)
                val email = cursor.getString(emailColumn)
                val birthdayMillis = if (cursor.isNull(birthdayColumn)) null else cursor.getLong(birthdayColumn)
                val birthday = Converters.toDate(birthdayMillis)
                if (birthday == null) {
                    throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                }
                val height = cursor.getInt(heightColumn)
                val gender = cursor.getString(genderColumn)
                val country = cursor.getString(countryColumn)
                val pictureUrl = cursor.getString(pictureUrlColumn)
                val isFreelancer = cursor.getInt(freelancerColumn) != 0
                val isPremium = cursor.getInt(premiumColumn) != 0
                val accountCreationDate = Converters.toDate(
                    if (cursor.isNull(accountCreationDateColumn)) null else cursor.getLong(accountCreationDateColumn)
                )
                if (accountCreationDate == null) {
                    throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                }
                val language = cursor.getString(languageColumn)
                val databaseLanguage = cursor.getString(databaseLanguageColumn)
                val interestFood = Converters.jsonToList(cursor.getString(interestFoodColumn))
                val interestActivities = Converters.jsonToList(cursor.getString(interestActivitiesColumn))
                val repetitiveMealJson: String?
                if (cursor.isNull(repetitiveMealColumn)) {
                    repetitiveMealJson = null
                } else {
                    repetitiveMealJson = cursor.getString(repetitiveMealColumn)
                }
                val repetitiveMeals = if (repetitiveMealJson == null) {
                    null
                } else {
                    Converters.toRepetitiveMealList(repetitiveMealJson)
                }
                if (repetitiveMeals == null) {
                    throw IllegalStateException("Expected NON-NULL 'java.util.List<com.dalrivo.technologies.Draleto.refactor.data.local.models.RepetitiveMealModel>', but it was NULL.")
                }
                val description = if (cursor.isNull(descriptionColumn)) null else cursor.getString(descriptionColumn)
                val instagramUrl = if (cursor.isNull(instagramColumn)) null else cursor.getString(instagramColumn)
                val tiktokUrl = if (cursor.isNull(tiktokColumn)) null else cursor.getString(tiktokColumn)
                val youtubeUrl = if (cursor.isNull(youtubeColumn)) null else cursor.getString(youtubeColumn)
                val facebookUrl = if (cursor.isNull(facebookColumn)) null else cursor.getString(facebookColumn)
                val plannerFoods = Converters.toStringList(cursor.getString(plannerFoodsColumn))
                val breakfastFoods = Converters.toStringList(cursor.getString(breakfastFoodsColumn))
                val midMorningFoods = Converters.toStringList(cursor.getString(midMorningFoodsColumn))
                val lunchFoods = Converters.toStringList(cursor.getString(lunchFoodsColumn))
                val midAfternoonFoods = Converters.toStringList(cursor.getString(midAfternoonFoodsColumn))
                val dinnerFoods = Converters.toStringList(cursor.getString(dinnerFoodsColumn))
                val foodsToFilter = Converters.toStringList(cursor.getString(foodsToFilterColumn))
                val firebaseTokens = Converters.toStringList(cursor.getString(firebaseTokenColumn))
                val purchaseTokens = Converters.toPurchaseTokenList(cursor.getString(purchaseTokenColumn))
                val referralId = cursor.getString(referralIdColumn)
                val lastBackupDate = Converters.toDate(
                    if (cursor.isNull(lastBackupDateColumn)) null else cursor.getLong(lastBackupDateColumn)
                )
                val planSyncId = cursor.getString(planSyncIdColumn)
                val shortcutsJson: String?
                if (cursor.isNull(shortcutsColumn)) {
                    shortcutsJson = null
                } else {
                    shortcutsJson = cursor.getString(shortcutsColumn)
                }
                val shortcuts = if (shortcutsJson == null) null else Converters.toShortcutList(shortcutsJson)
                val useCase = if (cursor.isNull(useCaseColumn)) null else cursor.getString(useCaseColumn)
                val activationState =
                    if (cursor.isNull(activationStateColumn)) null else cursor.getString(activationStateColumn)
                val androidVersionCode =
                    if (cursor.isNull(androidVersionCodeColumn)) null else cursor.getInt(androidVersionCodeColumn)
                val iosBuild = if (cursor.isNull(iosBuildColumn)) null else cursor.getInt(iosBuildColumn)
                val usedFeaturesJson: String?
                if (cursor.isNull(usedFeaturesColumn)) {
                    usedFeaturesJson = null
                } else {
                    usedFeaturesJson = cursor.getString(usedFeaturesColumn)
                }
                val usedFeatures = if (usedFeaturesJson == null) null else Converters.toStringList(usedFeaturesJson)
                val perfectWeeksJson: String?
                if (cursor.isNull(perfectWeeksColumn)) {
                    perfectWeeksJson = null
                } else {
                    perfectWeeksJson = cursor.getString(perfectWeeksColumn)
                }
                val perfectWeeks = if (perfectWeeksJson == null) null else Converters.toPerfectWeekList(perfectWeeksJson)
                val lastPurchaseDate = Converters.toDate(
                    if (cursor.isNull(lastPurchaseDateColumn)) null else cursor.getLong(lastPurchaseDateColumn)
                )
                val progressCardsJson: String?
                if (cursor.isNull(progressCardsOrderColumn)) {
                    progressCardsJson = null
                } else {
                    progressCardsJson = cursor.getString(progressCardsOrderColumn)
                }
                val progressCardsOrder =
                    if (progressCardsJson == null) null else Converters.toStringList(progressCardsJson)
                val dietCreationDate = Converters.toDate(
                    if (cursor.isNull(dietCreationDateColumn)) null else cursor.getLong(dietCreationDateColumn)
                )
                if (dietCreationDate == null) {
                    throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                }
                val isPlannerOn = cursor.getInt(plannerOnColumn) != 0
                val requireUpdatePlan = cursor.getInt(requireUpdatePlanColumn) != 0
                val suggestionType = cursor.getInt(suggestionTypeColumn)
                val usesEquivalentServings = cursor.getInt(equivalentServingsColumn) != 0
                val numberOfMeals = cursor.getInt(numberOfMealsColumn)
                val goal = cursor.getString(goalColumn)
                val targetWeight = cursor.getDouble(targetWeightColumn)
                val initialWeight = cursor.getDouble(initialWeightColumn)
                val velocity = cursor.getString(velocityColumn)
                val mealTypes = Converters.jsonToList(cursor.getString(mealTypesColumn))
                val mealProportions = Converters.toMealProportionList(cursor.getString(mealProportionsColumn))
                val varietyLevel = if (cursor.isNull(varietyLevelColumn)) null else cursor.getString(varietyLevelColumn)
                val phaseStartDate = Converters.toDate(
                    if (cursor.isNull(phaseStartColumn)) null else cursor.getLong(phaseStartColumn)
                )
                val dietModel = DietModel(
                    dietCreationDate, isPlannerOn, requireUpdatePlan, suggestionType, usesEquivalentServings,
                    numberOfMeals, goal, targetWeight, initialWeight, velocity, mealTypes, mealProportions,
                    varietyLevel, phaseStartDate
                )
                val needsUpdate = cursor.getInt(needsUpdateColumn) != 0
                val startDate = Converters.toDate(
                    if (cursor.isNull(startDateColumn)) null else cursor.getLong(startDateColumn)
                )
                if (startDate == null) {
                    throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                }
                val endDate = Converters.toDate(
                    if (!cursor.isNull(endDateColumn)) cursor.getLong(endDateColumn) else null
                )
                if (endDate == null) {
                    throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                }
                val shoppingList = ShoppingListModel(needsUpdate, startDate, endDate)
                // These positional arguments mirror the UserModel call in getUserWithRelations,
                // and the two must change together.
                model = UserModel(
                    id, name, email, birthday, height, gender, country, pictureUrl, isFreelancer,
                    isPremium, accountCreationDate, language, databaseLanguage, dietModel, interestFood,
                    interestActivities, repetitiveMeals, description, instagramUrl, tiktokUrl, youtubeUrl,
                    facebookUrl, plannerFoods, breakfastFoods, midMorningFoods, lunchFoods, midAfternoonFoods,
                    dinnerFoods, foodsToFilter, shoppingList, firebaseTokens, purchaseTokens, referralId,
                    lastBackupDate, planSyncId, shortcuts, useCase, activationState, androidVersionCode, iosBuild,
                    usedFeatures, perfectWeeks, lastPurchaseDate, progressCardsOrder
                )
            }
        } finally {
            cursor.close()
            query.k()
        }
        return model
    }

    /**
     * Looks up the inner map that store.h holds under the key in first, then the given key in that
     * map. A missing inner map, a missing key and a key mapped to null all return null.
     */
    override fun zza(key: String?): String? {
        val map = (this.second as aa.j0_2).h.get(this.first as String?) as Map<*, *>?
        if (map != null && map.containsKey(key)) {
            return map.get(key) as String?
        }
        return null
    }

    companion object {
        // Counts the rows needed to lay out itemCount items with spanCount items per row.
        @JvmStatic
        fun countRows(itemCount: Int, spanCount: Int): Int {
            // Worked example: 5 items with spanCount 2 reach column 2 twice, giving 2 rows, and
            // end with one item in column 1, so 3 rows are returned. With spanCount 1 every item
            // completes a row. The else branch runs only when spanCount is below 1, because column
            // is reset on reaching spanCount.
            var column = 0
            var rows = 0
            for (index in 0 until itemCount) {
                column++
                if (column == spanCount) {
                    rows++
                    column = 0
                } else if (column > spanCount) {
                    rows++
                    column = 1
                }
            }
            // A partly filled last row counts as a full row.
            return if (column > 0) rows + 1 else rows
        }

        @JvmStatic
        fun splitterOn(separator: Char): TypedWrapper {
            val matcher = bb.c_2(separator)
            // This uses the constructor that takes second first. The strategy ends up in second,
            // where splitToList reads it, and CharMatcher.none() ends up in first.
            return TypedWrapper(V8.n_2(matcher), com.google.common.base.CharMatcher.none(), false, 12)
        }
    }
}
