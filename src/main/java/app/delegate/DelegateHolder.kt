/*
 * Wraps one untyped delegate object so that a single class can serve many callback, factory and
 * data-access interfaces. Each method casts delegate to the type it expects, such as a Room DAO, a
 * LazyListState, a coroutine continuation, an install referrer client, a measurement session
 * component, an AppBarLayout, a View or an activity delegate, and then forwards or adapts the
 * call. The constructor chosen decides what delegate holds, so a holder only supports the methods
 * that match that object, and any other method fails at its cast. The database methods assert they
 * are off the main thread, wrap writes in transactions, and close cursors and release statements
 * in finally blocks.
 */
package app.delegate

import adapter.IndexedAdapter
import android.app.ActivityManager
import android.content.res.AssetManager
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.compose.animation.core.AnimationSpec
import animation.FailureCodeMapper
import androidx.compose.animation.core.AnimationVector as MotionVector
import audio.AudioRenderer
import audio.DispatchTask
import banner.BannerType
import app.binding.RateDayBinding
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.bumptech.glide.load.data.e_2
import com.facebook.FacebookSdk
import com.google.android.gms.common.internal.J_2
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.storage.f_2
import com.google.firebase.storage.g_2
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.FamilyModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRia
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRiaMember
import com.dalrivo.technologies.Draleto.refactor.data.local.models.teams.MemberProgressRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.teams.chat.TeamChatMessageModel
import compat.ActivityDelegate
import compat.PanelState
import coroutines.CoroutineLauncher
import crash.CrashReportManager
import androidx.room.util.getColumnIndexOrThrow
import app.feature.common.PriveRiaDao
import app.feature.common.MemberProgressRecordDao
import app.feature.common.TeamChatDao
import display.DisplayWatcher
import emoji.EmojiLoader
import factory.ComponentFactory
import fontstate.FixedBoolState
import fontstate.FontLoadedCallback
import app.flow2.ScrollAnimate
import retrofit2.HttpException
import java.util.Collections
import java.util.Date
import java.util.Objects
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import lazy.LayoutSnapshot
import androidx.compose.foundation.lazy.LazyListState as LazyScrollState
import lazy.ScrollResetTask
import com.bumptech.glide.load.model.AssetUriLoader
import loader.AssetLoader
import loader.Backoff
import com.bumptech.glide.load.model.ModelLoader
import loader.LoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import logging.Logger
import measurement.MeasurementHost
import measurement.SessionComponent
import androidx.appcompat.view.menu.MenuPresenter.Callback as MenuCallback
import androidx.appcompat.view.menu.MenuBuilder
import org.json.JSONException
import org.json.JSONObject
import paywall.StoreSelectionListener
import provider.ValueProvider
import com.android.installreferrer.api.InstallReferrerClient as ReferrerClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Invocation
import retrofit2.Response
import room.RoomSqlQuery
import safety.CrashGuard
import scroll.AnimateScrollScope
import scroll.ScrollTarget
import androidx.compose.material3.Shapes
import source.ValueSource
import androidx.compose.animation.core.VectorizedAnimationSpec
import app.state.ComposeUtils
import androidx.compose.runtime.State
import storage.QueryRunner
import video.DisplayChangeListener
import app.paywall2.PaywallViewModel

class DelegateHolder : ValueProvider, LoaderFactory, AssetUriLoader.AssetFetcherFactory<Any>, Callback<Any?>, InstallReferrerStateListener,
   FailureCodeMapper, OnApplyWindowInsetsListener, AnimateScrollScope, MenuCallback, DisplayWatcher,
   StoreSelectionListener, ComponentFactory {
   /**
    * The holder's only state: every method reads and casts it, and only the constructors and the
    * dao setter write it; JvmField exposes it to Java as a plain field.
    */
   @JvmField
   var delegate: Any? = null

   /** The DAO of a holder built empty (AppComponent assigns it after the constructor): the delegate. */
   var dao: Any?
      get() = delegate
      set(value) {
         // Writing dao replaces delegate, so every later call casts the new object instead.
         delegate = value
      }

   /**
    * Leaves delegate null, so a cast to a non-null type in any method throws until it is assigned;
    * only hideKeyboard and requestInitialFocus accept null, through their View? casts.
    */
   constructor()

   /**
    * Any object is accepted without checks; its type only matters when a method later casts it.
    */
   constructor(delegate: Any?){
      this.delegate = delegate
   }

   constructor(kind:Int){
      // Kinds 14, 27 and 29 each build one specific object, and every other value falls back to
      // Backoff(500L), so an unknown kind gets a Backoff rather than an error.
      when (kind){
         // Opens the Facebook SDK's authentication token SharedPreferences in private mode (0)
         // through the SDK's application context.
         14 -> this.delegate = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.AuthenticationTokenManager.SharedPreferences", 0)
         27 -> this.delegate = Shapes()
         29 -> this.delegate = BannerType(19)
         else -> this.delegate = Backoff(500L)
      }
   }

   constructor(memberProgressRecordDao: MemberProgressRecordDao){
      this.delegate = memberProgressRecordDao
   }

   /**
    * Fills a RateDayBinding(3) delegate from a JSON object, copying the metadata entries and up to
    * five content fields; getJSONObject throws JSONException when metadata is present but is not
    * an object.
    */
   @Throws(JSONException::class)
   constructor(json: JSONObject, builder: g_2){
      this.delegate=RateDayBinding(3).apply {
         json.optString("generation")
         json.optString("name")
         json.optString("bucket")
         json.optString("metageneration")
         json.optString("timeCreated")
         json.optString("updated")
         json.optLong("size")
         json.optString("md5Hash")


         if (json.has("metadata") && !json.isNull("metadata")) {
            val meta = json.getJSONObject("metadata")
            val keys = meta.keys()

            while (keys.hasNext()) {
               val key = keys.next()
               val value = meta.getString(key)
               // Whenever customMetadata's c is false, customMetadata is replaced with f_2.b of a
               // new HashMap before the key goes into its b map; an empty or absent metadata
               // object skips the loop and leaves customMetadata as it was.
               if (!(customMetadata as f_2).c) {
                  customMetadata = f_2.b(HashMap<String, String>())
               }
               ((customMetadata as f_2).b as MutableMap<String, String>)[key] = value
            }
         }

         // stringOrNull gives null for an absent or JSON-null key, so let skips it and only
         // present fields overwrite the builder's value.
         stringOrNull("contentType",json)?.let {
            contentType = f_2.b(it)
         }
         stringOrNull("cacheControl",json)?.let {
            cacheControl = f_2.b(it)
         }
         stringOrNull("contentDisposition",json)?.let {
            contentDisposition = f_2.b(it)
         }
         stringOrNull("contentEncoding",json)?.let {
            contentEncoding = f_2.b(it)
         }
         stringOrNull("contentLanguage",json)?.let {
            contentLanguage = f_2.b(it)
         }
      }
   }

   /**
    * Reads at most one FamilyModel row: an empty table makes moveToFirst false and returns null,
    * otherwise the row is built and converted with toPriveRia; a missing column makes
    * getColumnIndexOrThrow throw before any row is read.
    */
   fun getPriveRia(): PriveRia? {
      val dao = this.delegate as PriveRiaDao
      val sql = "SELECT * FROM FamilyModel LIMIT 1"
      val _statement = RoomSqlQuery.acquire(0, sql)
      val _db = dao.database
      // Throws when called on the main thread unless the database allows main-thread queries, so
      // callers must run this on a background thread.
      _db.assertNotMainThread()
      val _cursor = QueryRunner.query(_db, _statement, false)
      try {
         val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
         val _cursorIndexOfPlanType = getColumnIndexOrThrow(_cursor, "planType")
         val _cursorIndexOfMaxCapacity = getColumnIndexOrThrow(_cursor, "maxCapacity")
         val _cursorIndexOfInviteCode = getColumnIndexOrThrow(_cursor, "inviteCode")
         val _cursorIndexOfMembers = getColumnIndexOrThrow(_cursor, "members")
         val _result: FamilyModel?
         if (_cursor.moveToFirst()) {
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpPlanType: String
            _tmpPlanType = _cursor.getString(_cursorIndexOfPlanType)
            val _tmpMaxCapacity: Int
            _tmpMaxCapacity = _cursor.getInt(_cursorIndexOfMaxCapacity)
            val _tmpInviteCode: String
            _tmpInviteCode = _cursor.getString(_cursorIndexOfInviteCode)
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfMembers)) {
               _tmp = null
            } else {
               _tmp = _cursor.getString(_cursorIndexOfMembers)
            }
            val _tmpMembers: List<PriveRiaMember> = dao.converters.toFamilyMemberList(_tmp)
               ?: throw IllegalStateException("Expected NON-NULL 'java.util.List<com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRiaMember>', but it was NULL.")

            _result = FamilyModel(_tmpId, _tmpPlanType, _tmpMaxCapacity, _tmpInviteCode, _tmpMembers)
         } else {
            _result = null
         }
         return _result?.toPriveRia()
      } finally {
         _cursor.close()
         _statement.release()
      }
   }

   /**
    * Converts the plan to a FamilyModel and inserts it in a transaction; what happens to an
    * existing row with the same id depends on insertionAdapter's conflict handling.
    */
   fun savePriveRia(
      fPlan: PriveRia
   ){
      val toFM = fPlan.toFamilyModel()
      val dao= delegate as PriveRiaDao
      val _db = dao.database
      _db.assertNotMainThread()
      _db.beginTransaction()
      try {
          dao.insertionAdapter.insert(toFM)
         // Marks the write for commit; if insert throws, this line is skipped and endTransaction
         // rolls the insert back.
         _db.setTransactionSuccessful()
      } finally {
         _db.endTransaction()
      }
   }

   /**
    * Runs the DAO's pooled delete-all statement inside a transaction; acquire and release bracket
    * the whole transaction so the statement is released even if the delete or the commit throws.
    */
   fun clearPriveRia(){
      val dao = delegate as PriveRiaDao
      val _db = dao.database
      _db.assertNotMainThread()
      val _stmt = dao.deleteAllStatement.acquire()
      try {
         _db.beginTransaction()
         try {
            _stmt.executeUpdateDelete()
            _db.setTransactionSuccessful()
         } finally {
            _db.endTransaction()
         }
      } finally {
         dao.deleteAllStatement.release(_stmt)
      }
   }

   /**
    * Returns a Compose State: when EmojiLoader's loadState is 1 it is a fixed true, otherwise a
    * mutable state that starts false and is handed to a FontLoadedCallback built with this holder.
    */
   fun checkAvailability(): State<Boolean> {
      val billingClient = EmojiLoader.get()



      return if(billingClient.loadState() == 1){
         FixedBoolState(true)
      } else {
         val state = ComposeUtils.mutableStateOf(false)

         val  billingClientStateListener = FontLoadedCallback(
            state,
            this
         )

         // The callback is registered with the same state object that is returned, so anything
         // reading it sees the change the callback makes.
         billingClient.registerInitCallback(billingClientStateListener)

         state
      }
   }

   /**
    * Writes the whole list in one transaction, so either every record is kept or, if any insert
    * throws, none are; an empty list commits an empty transaction.
    */
   fun insertProgressRecords(gr: ArrayList<MemberProgressRecordModel>){
      val dao = delegate as MemberProgressRecordDao
      val _db = dao.database
      _db.assertNotMainThread()
      _db.beginTransaction()
      try {
         dao.insertionAdapter.insertAll(gr)
         _db.setTransactionSuccessful()
      } finally {
         _db.endTransaction()
      }
   }

   fun getProgressRecords(memberID: String): ArrayList<MemberProgressRecordModel> {
      val delegate = this.delegate as MemberProgressRecordDao
      // The member ID becomes a LIKE prefix. For memberID "m12" the bound pattern is "m12%", which
      // matches uids m12, m12a and m123, and a % or _ inside memberID also acts as a wildcard.
      val _uID = "$memberID%"

      val sql = "SELECT * FROM MEMBERPROGRESSRECORDMODEL WHERE uid LIKE ?"
      val _statement = RoomSqlQuery.acquire(1, sql)
      var _argIndex = 1
      _statement.bindString(_argIndex, _uID)
      val _db = delegate.database
      _db.assertNotMainThread()

      val _cursor = QueryRunner.query(_db, _statement, false)
      try {
         val _cursorIndexOfUid = getColumnIndexOrThrow(_cursor, "uid")
         val _cursorIndexOfRegistrationDateUTC = getColumnIndexOrThrow(_cursor, "registrationDateUTC")
         val _cursorIndexOfStatusCode = getColumnIndexOrThrow(_cursor, "statusCode")

         // Sized to the row count so the list does not grow while it fills; no match returns an
         // empty list, not null.
         val _result = ArrayList<MemberProgressRecordModel>(_cursor.count)

         while (_cursor.moveToNext()) {
            val _item: MemberProgressRecordModel
            val _tmpUid: String?
            _tmpUid = _cursor.getString(_cursorIndexOfUid)
            val _tmp: Long?
            if (_cursor.isNull(_cursorIndexOfRegistrationDateUTC)) {
               _tmp = null
            } else {
               _tmp = _cursor.getLong(_cursorIndexOfRegistrationDateUTC)
            }

            val _tmpRegistrationDateUTC: Date
            val converted = delegate.converters.fromTimestamp(_tmp)

            _tmpRegistrationDateUTC = converted
               ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")

            val _tmpStatusCode: Int
            _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode)
            _item = MemberProgressRecordModel(
               _tmpUid,
               _tmpRegistrationDateUTC,
               _tmpStatusCode
            )
            _result.add(_item)
         }

         return _result
      } finally {
         _cursor.close()
         _statement.release()
      }
   }

   /**
    * Uses the same delete-all pattern as clearPriveRia, with the progress record DAO's statement,
    * which is released in the outer finally.
    */
   fun clearProgressRecords() {
      val _db = (this.delegate as MemberProgressRecordDao).database
      _db.assertNotMainThread()
      val _stmt = (this.delegate as MemberProgressRecordDao).deleteAllStatement.acquire()
      try {
         _db.beginTransaction()
         try {
            _stmt.executeUpdateDelete()
            _db.setTransactionSuccessful()
         } finally {
            _db.endTransaction()
         }
      } finally {
         (this.delegate as MemberProgressRecordDao).deleteAllStatement.release(_stmt)
      }
   }

   /**
    * Inserts one chat message in its own transaction; an exception from insert skips
    * setTransactionSuccessful, so the write is rolled back.
    */
   fun insertChatMessage(message: TeamChatMessageModel) {
      val dao = delegate as TeamChatDao
      val _db = dao.database
      _db.assertNotMainThread()
      _db.beginTransaction()
      try {
         dao.insertionAdapter.insert(message)
         _db.setTransactionSuccessful()
      } finally {
         _db.endTransaction()
      }
   }

   /**
    * Deletes all chat messages with the DAO's pooled statement, releasing it even when the
    * transaction throws.
    */
   fun clearChatMessages() {
      val dao = this.delegate as TeamChatDao
      val _db = dao.database
      _db.assertNotMainThread()
      val _stmt = dao.deleteAllStatement.acquire()
      try {
         _db.beginTransaction()
         try {
            _stmt.executeUpdateDelete()
            _db.setTransactionSuccessful()
         } finally {
            _db.endTransaction()
         }
      } finally {
         dao.deleteAllStatement.release(_stmt)
      }
   }

   /**
    * Frees nothing; delegate stays referenced.
    */
   override fun release() {}

   /**
    * Wraps the LazyListState's current layoutInfo in a new IndexedAdapter with 14 on every call.
    */
   override fun scrollTarget() : ScrollTarget {
      return IndexedAdapter((this.delegate as LazyScrollState).layoutInfo,14)
   }

   override suspend fun animateScrollBy(velocity: Float, twoWayConverter: AnimationSpec<Float>): Any? {
      return ScrollAnimate.animateScrollBy(this.delegate as LazyScrollState,velocity,twoWayConverter)
   }



   /**
    * If a scroll is in progress, launches a ScrollResetTask in the layout snapshot's coroutine
    * scope, then always snaps to the item directly, passing both arguments in order with false.
    */
   override fun requestScrollToItem(scrollOffset: Int, lastVisibleItemIndex: Int) {
      if ((this.delegate as LazyScrollState).scrollableState.isScrollInProgress()) {
         ((this.delegate as LazyScrollState).layoutInfoState.value as LayoutSnapshot).coroutineScope
            .launch(block = ScrollResetTask(this.delegate as LazyScrollState))
      }
      (this.delegate as LazyScrollState).snapToItemInternal(scrollOffset,lastVisibleItemIndex,false)
   }

   /**
    * Delivers the WindowManager's current default display to the listener once, at registration.
    */
   override fun register(screenProvider: DisplayChangeListener) {
      screenProvider.onDefaultDisplayChanged((this.delegate as WindowManager).getDefaultDisplay())
   }

    /**
     * Resumes the suspended caller with the failure, so the awaiting coroutine throws it.
     */
    override fun onFailure(call: Call<Any?>, throwable: Throwable) {
      (this.delegate as CancellableContinuation<Any?>).resumeWith(Result.failure(throwable))
   }

   /**
    * A 2xx status with a body resumes with the body; a 2xx status with a null body fails with
    * KotlinNullPointerException naming the service method; any other status fails with
    * HttpException.
    */
   override fun onResponse(
      call: Call<Any?>,
      response: Response<Any?>
   ) {
      if (response.raw().isSuccessful) {
         val body = response.body()
         if (body == null) {
            val request = call.request()
            // The Invocation is looked up under its class and cast; if it is absent, the non-null
            // assertion throws here, before the continuation is resumed.
            val invocation = Invocation::class.java.cast(request.e[Invocation::class.java])!!
            val method = invocation.method()
            val cause = KotlinNullPointerException("Response from " + method.declaringClass.name + '.' + method.name + " was null but response body type was declared as non-null")
             (this.delegate as CancellableContinuation<Any?>).resumeWith(Result.failure(cause))
         } else {
             (this.delegate as CancellableContinuation<Any?>).resumeWith(Result.success(body))
         }
      } else {
         // For example, a 404 response becomes HttpException(response), from which the caller can
         // read the status code and the error body.
         val exception = HttpException(response)
         (this.delegate as CancellableContinuation<Any?>).resumeWith(Result.failure(exception))
      }
   }

   override fun onInstallReferrerServiceDisconnected() {}

   /**
    * Returns early when CrashGuard flags this object, and passes any throwable from the body to
    * CrashGuard.handleThrowable instead of letting it leave the callback.
    */
   override fun onInstallReferrerSetupFinished(responseCode: Int) {
      if (CrashGuard.isObjectCrashing(this)) {
         return
      }
      try {
         // 0: referrer available, 2: feature not supported
         if (responseCode == 0) {
            val details: ReferrerDetails
            try {
               // A RemoteException while reading the referrer returns without writing anything, so
               // is_referrer_updated stays unset.
               details = (this.delegate as ReferrerClient).getInstallReferrer()
            } catch (e: RemoteException) {
               return
            }
            val referrer = details.a.getString("install_referrer")
            // The referrer is stored only when it contains fb or facebook, matched
            // case-sensitively because ignoreCase is false; "utm_source=facebook" is saved, while
            // "utm_source=google" only leads to the flag below.
            if (referrer != null && (referrer.contains("fb", false) || referrer.contains("facebook", false))) {
               FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                  .putString("install_referrer", referrer).apply()
            }
            // Set whether or not the referrer was saved; response codes other than 0 and 2 write
            // nothing at all.
            FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
               .putBoolean("is_referrer_updated", true).apply()
         } else if (responseCode == 2) {
            FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
               .putBoolean("is_referrer_updated", true).apply()
         }
      } catch (e: Throwable) {
         CrashGuard.handleThrowable(this, e)
      }
   }

   /**
    * Seeds the six fields of a new RateDayBinding with f_2.a of empty values, then overwrites each
    * of them with the source builder's field, so the result shares those field objects with the
    * source.
    */
   fun copyBuilder(): RateDayBinding {
      var newBuilder = RateDayBinding()
      newBuilder.contentType= f_2.a("")
      newBuilder.cacheControl= f_2.a("")
      newBuilder.contentDisposition= f_2.a("")
      newBuilder.contentEncoding= f_2.a("")
      newBuilder.contentLanguage= f_2.a("")
      newBuilder.customMetadata= f_2.a(Collections.emptyMap<String, String?>())

      val source= this.delegate as RateDayBinding
      J_2.g(source)
      newBuilder.contentType= source.contentType
      newBuilder.cacheControl= source.cacheControl
      newBuilder.contentDisposition= source.contentDisposition
      newBuilder.contentEncoding= source.contentEncoding
      newBuilder.contentLanguage= source.contentLanguage
      newBuilder.customMetadata= source.customMetadata

      return newBuilder
   }

   /**
    * Acts only when the stored session has expired at the current time: it marks a session start
    * as pending and starts one now if the process importance is 100, which the log reports as
    * foreground; otherwise the pending flag stays set for updateSessionActivity.
    */
   fun checkForegroundSession() {
      val context = delegate as SessionComponent

      context.checkOnWorkerThread()
      val current = context.host as MeasurementHost

      val appMeasurementManager = current.preferences
      MeasurementHost.verifyPreferences(appMeasurementManager)
      if (appMeasurementManager.isSessionExpired(System.currentTimeMillis())) {
         val preferences = current.preferences
         MeasurementHost.verifyPreferences(preferences)
         preferences.pendingSessionStart.set(true)
         val appProcessInfo =
            ActivityManager.RunningAppProcessInfo()
         ActivityManager.getMyMemoryState(appProcessInfo)
         if (appProcessInfo.importance == 100) {
            val logger = current.logger
            MeasurementHost.verifyLogger(logger)
            logger.verboseLog.log("Detected application was in foreground")

            startSession(System.currentTimeMillis())
         }
      }
   }

   /**
    * Expiry is checked against the previous activity time before lastActiveTime moves to
    * timestamp; an expired session sets the pending flag and resets sessionStore.
    */
   fun updateSessionActivity(timestamp: Long) {
      val context = this.delegate as SessionComponent
      context.checkOnWorkerThread()
      context.checkInitialized()
      val localFirebaseAnalytics = context.host as MeasurementHost
      val preferences = localFirebaseAnalytics.preferences
      MeasurementHost.verifyPreferences(preferences)
      val expired = preferences.isSessionExpired(timestamp)
      val appMeasurementManager = localFirebaseAnalytics.preferences
      if (expired) {
         MeasurementHost.verifyPreferences(appMeasurementManager)
         appMeasurementManager.pendingSessionStart.set(true)
         localFirebaseAnalytics.sessionStore().reset()
      }
      MeasurementHost.verifyPreferences(appMeasurementManager)
      appMeasurementManager.lastActiveTime.update(timestamp)
      // A pending start, whether set just above or earlier by checkForegroundSession, makes
      // startSession run here.
      if (appMeasurementManager.pendingSessionStart.get()) {
         startSession(timestamp)
      }
   }

   /**
    * Does nothing when the host is disabled. Otherwise the session id is the timestamp in whole
    * seconds (90500 ms gives 90), which becomes the _sid user property, is saved, and is sent with
    * an _s event.
    */
   fun startSession(timestamp: Long) {
      val context = this.delegate as SessionComponent
      context.checkOnWorkerThread()
      val current = context.host as MeasurementHost
      if (!current.isEnabled()) {
         return
      }
      val appMeasurementManager = current.preferences
      MeasurementHost.verifyPreferences(appMeasurementManager)
      appMeasurementManager.lastActiveTime.update(timestamp)
      // elapsedRealtime is only logged; the stored and sent values all come from timestamp.
      val realtime = SystemClock.elapsedRealtime()
      val logger = current.logger
      MeasurementHost.verifyLogger(logger)
      logger.verboseLog.logValue("Session started, time", realtime)
      val sessionId = timestamp / 1000
      val eventLogger = current.eventLogger
      MeasurementHost.verifyEventLogger(eventLogger)

      eventLogger.setUserProperty(timestamp, sessionId, "auto", "_sid")
      MeasurementHost.verifyPreferences(appMeasurementManager)
      appMeasurementManager.sessionIdPref.update(sessionId)
      // Clearing the pending flag after the id is saved stops updateSessionActivity from starting
      // the same session again.
      appMeasurementManager.pendingSessionStart.set(false)
      val bundle = Bundle()
      bundle.putLong("_sid", sessionId)
      MeasurementHost.verifyEventLogger(eventLogger)
      eventLogger.logEvent("auto", "_s", bundle, timestamp)
      val stringIfPresent = appMeasurementManager.referrerPref.read()
      // A non-empty stored referrer adds an _ssr event carrying it under _ffr; an empty or null
      // one sends nothing more.
      if (!TextUtils.isEmpty(stringIfPresent)) {
         val bundle2 = Bundle()
         bundle2.putString("_ffr", stringIfPresent)
         MeasurementHost.verifyEventLogger(eventLogger)
         eventLogger.logEvent("auto", "_ssr", bundle2, timestamp)
      }
   }


   /**
    * Keeps the insets only when the app bar fits system windows, otherwise uses null, and returns
    * the incoming insets unchanged in both cases.
    */
   override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
      val appBar = this.delegate as AppBarLayout
      val newInsets = if (appBar.fitsSystemWindows) insets else null
      // Only when the chosen value differs from appBar.j under Objects.equals is it assigned,
      // setWillNotDraw recomputed from y and the top inset, and a layout requested.
      if (!Objects.equals(appBar.j, newInsets)) {
         appBar.j = newInsets
         appBar.setWillNotDraw(!(appBar.y != null && appBar.getTopInset() > 0))
         appBar.requestLayout()
      }
      return insets
   }


   /**
    * Always logs the error, then posts a DispatchTask with 8 to the event dispatcher's handler;
    * with no handler, the error is only logged.
    */
   fun reportAudioSinkError(audioSinkError: Exception) {
      Logger.error(
         "MediaCodecAudioRenderer",
         "Audio sink error",
         audioSinkError
      )
      val eventDispatcher =
         (this.delegate as AudioRenderer).eventDispatcher
      val handler = eventDispatcher.handler
      if (handler != null) {
         handler.post(DispatchTask(eventDispatcher, audioSinkError, 8))
      }
   }

   /**
    * A null delegate is skipped; otherwise the soft keyboard is hidden for the view's window token
    * with no flags.
    */
   fun hideKeyboard(){
      val target = delegate as View?
      if (target != null) {
         val inputmethodmanager =
            target.context.getSystemService("input_method") as InputMethodManager

         inputmethodmanager.hideSoftInputFromWindow(
            target.windowToken, 0
         )
      }
   }

   /** Shows the soft keyboard for the view this holder keeps (requestInitialFocus). */
   fun showKeyboard() {
      requestInitialFocus()
   }

   /**
    * A view that is neither in edit mode nor a text editor defers to whatever already has focus in
    * its root, while any other view requests focus itself. With no focused view the root content
    * view is used, and B_2 is posted only if that view has window focus.
    */
   fun requestInitialFocus(){

      val target = delegate as View? ?: return
      val focused = if (!target.isInEditMode && !target.onCheckIsTextEditor()) {
         target.rootView.findFocus()
      } else {
         target.requestFocus(); target
      }
      val view = focused ?: target.rootView.findViewById<View>(android.R.id.content)

      if (view != null && view.hasWindowFocus()) {
         view.post(androidx.core.view.B_2(view, 0))
      }
   }

   /**
    * Reports the spec as finite.
    */
   override fun isInfinite(): Boolean {
      return false
   }

   /**
    * Finds the panel whose menu is the closed menu's root. A submenu's panel gets onPanelClosed
    * with the root menu and is then closed with true, a top-level menu's panel closes with
    * allMenusAreClosing, and no match does nothing.
    */
   override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
      var targetMenu = menu.rootMenu
      val isSubMenu = targetMenu !== menu
      var parentMenu = if (isSubMenu) targetMenu else menu

      var panel : PanelState? = null
      // Breaks on the first match and clears panel on every miss, so afterwards panel is the match
      // or null; a null panels list runs zero times.
      for (i in 0 until ((this.delegate as ActivityDelegate).panels?.size ?: 0)) {
         panel = (this.delegate as ActivityDelegate).panels!!.get(i)
         if (panel != null && panel.menu === parentMenu) {
            break
         } else
         panel = null
      }

      if (panel != null) {
         if (isSubMenu) {
            (this.delegate as ActivityDelegate).callOnPanelClosed(panel.featureId, panel, targetMenu)
            (this.delegate as ActivityDelegate).closePanel(panel, true)
         } else {
            (this.delegate as ActivityDelegate).closePanel(panel, allMenusAreClosing)
         }
      }
   }

   /**
    * Only a root menu, on a delegate with an action bar, a window callback and no destruction, is
    * reported through onMenuOpened with 108; every path returns true.
    */
   override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
      if (subMenu !== subMenu.rootMenu || !(this.delegate as ActivityDelegate).hasActionBar) {
         return true
      }
      val callback = (this.delegate as ActivityDelegate).window.getCallback()
      if (callback != null && !(this.delegate as ActivityDelegate).destroyed) {
         callback.onMenuOpened(108, subMenu)
      }
      return true
   }

   /**
    * Builds a new k_2 for the asset path with 1 on each call.
    */
   override fun buildFetcher(assetManager: AssetManager, assetPath: String): e_2 {
      return com.bumptech.glide.load.data.k_2(assetManager,assetPath,1)
   }


   /**
    * Ignores the registry and returns an AssetLoader over the delegate AssetManager, passing this
    * holder, which also implements the asset fetcher factory.
    */
   override fun build(registry: MultiModelLoaderFactory): ModelLoader<Uri, Any> {
      return AssetLoader(delegate as AssetManager, this, 0)
   }


   /**
    * Each of the four spec methods forwards its arguments unchanged, in the same order, to the
    * delegate VectorizedAnimationSpec.
    */
   override fun getVelocityFromNanos(fileSymbolId: Long, logicOp: MotionVector, hash: MotionVector, hashType: MotionVector): MotionVector {
      return (this.delegate as  VectorizedAnimationSpec<MotionVector>).getVelocityFromNanos(fileSymbolId, logicOp, hash, hashType)
   }

   override fun getDurationNanos(fileSymbolId: MotionVector, logicOp: MotionVector, hash: MotionVector): Long {
      return (this.delegate as  VectorizedAnimationSpec<MotionVector>).getDurationNanos(fileSymbolId, logicOp, hash)
   }

   override fun getEndVelocity(fileSymbolId: MotionVector, logicOp: MotionVector, hash: MotionVector): MotionVector {
      return (this.delegate as VectorizedAnimationSpec<MotionVector>).getEndVelocity(fileSymbolId, logicOp, hash)
   }

   override fun getValueFromNanos(fileSymbolId: Long, logicOp: MotionVector, hash: MotionVector, hashType: MotionVector): MotionVector {
      return (this.delegate as VectorizedAnimationSpec<MotionVector>).getValueFromNanos(fileSymbolId, logicOp, hash, hashType)
   }

   /**
    * Reads the offset directly from the LazyListState's scroll position state, not from layout
    * info.
    */
   override fun firstVisibleItemScrollOffset(): Int {
      return (this.delegate as LazyScrollState).scrollPosition.scrollOffsetState.intValue()
   }

   /**
    * Reads the index from the same scroll position state as the offset above.
    */
   override fun firstVisibleItemIndex(): Int {
      return (this.delegate as LazyScrollState).scrollPosition.indexState.intValue()
   }


   /**
    * Reads the view model from the ObjectRef twice and calls updateState only if it is non-null,
    * with the current UI state copied and storeId replaced; a present view model whose uiState
    * value is null makes the non-null assertion throw.
    */
   override fun onStoreSelected(storeId: String) {
      val viewModel = (this.delegate as
              Ref.ObjectRef<PaywallViewModel?>).element

      val currentState = viewModel?.uiState?.value

      val viewModel2 = (this.delegate as
              Ref.ObjectRef<PaywallViewModel?>).element

      viewModel2?.updateState(currentState!!.copy(storeId = storeId))
   }

   /**
    * Casts seven fields of the CrashReportManager delegate and packs them into a new
    * ComponentBundle on each call, with the sources first, then the two components, then the
    * launcher; a field of another type throws ClassCastException.
    */
   override fun create(): Any {
      val objectRef = this.delegate as CrashReportManager

      val mainSource = objectRef.mainSource as ValueSource
      val mainComponent = objectRef.mainComponent as Component
      val extraComponent = objectRef.extraComponent as Component
      val cacheSource = objectRef.cacheSource as ValueSource
      val localSource = objectRef.localSource as ValueSource
      val remoteSource = objectRef.remoteSource as ValueSource
      val launcher = objectRef.launcher as CoroutineLauncher

      val ref=ComponentBundle(mainSource,cacheSource,localSource,remoteSource,mainComponent,extraComponent,launcher)

      return ref
   }

   companion object {
      @JvmStatic
      @Throws(JSONException::class)
      fun stringOrNull(k: String, json: JSONObject): String? {
         // For {"a":"x"} the key a gives "x", while {"a":null} and {} both give null.
         return if (json.has(k) && !json.isNull(k)) json.getString(k) else null
      }
   }
}
