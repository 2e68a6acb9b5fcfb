/*
 * Routes callbacks from many Android, media, networking and storage interfaces through one object,
 * where the integer kind chooses the branch and target is cast to whatever that branch works on.
 * Some methods branch on kind and others ignore it and cast target directly, so a kind and target
 * that do not match fail with a ClassCastException when the callback fires. The branches cover
 * inset handling for sheets and screens, bottom navigation, codec scoring, player and analytics
 * event delivery, display refresh timing, event-store database transactions, playback state totals
 * and permission or activity results. The object holds no state beyond target, kind and an
 * optional player.
 */
package dispatch2

import accountui.MenuSettingsAction
import accountui.MenuStatusObserver
import analytics.AnalyticsHub
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.Display
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.liveData
import app.rive.runtime.kotlin.core.CDNAssetLoader
import bottomsheets.GeassBottomSheet as ImageBannerSheet
import bottomsheets.CoachBottomSheet as ImageHeaderSheet
import bottomsheets.actionButton
import bottomsheets.image
import clientmetrics.MetricsBuilder
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import codec.CodecLookup
import codec.ScoreFunction
import codec.isCompatible
import codec.isFormatSupported
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.healthConnect.GoogleFitIntegrationFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.notifications.NotificationsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progress.account.AccountFragment
import androidx.media3.common.MediaMetadata
import eventstore.EventStore
import extensions.showActivityAlertDialog
import app.ui.actions2.showAlertDialog
import extensions.showRemindersPermissionDialog
import extensions.showSnackbar
import app.planner2.logEvent
import healthconnect.FitIntegrationAction
import healthconnect.FitIntegrationObserver
import im.crisp.client.ChatActivity
import listeners.EventFlags
import listeners.IterationEndEvent
import listeners.ListenerEvent
import livedata.observeWith
import androidx.media3.common.Format
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.Metadata
import androidx.navigation.NavController
import com.google.android.material.navigation.NavigationBarView
import androidx.navigation.ui.NavigationUI
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import network.ErrorCallback
import network.RequestError
import network.ResponseCallback
import playback.PlaybackEngine
import playback.PlaybackStateBuilder
import playback.QueryFunction
import androidx.media3.common.DeviceInfo
import player.PlayerHolder
import playerevents.PlayerEvent
import profile.AccountObserver
import results.DialogButtonCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import scheduling.MetricsUploader
import scheduling.PendingWorkRestorer
import screens.FooterButtonFragment
import storereaders.DroppedEventsReader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.datatransport.runtime.TransportContext
import support.roundedPlus
import utils.ReminderPermissions
import video.FrameReleaseTimer
import androidx.media3.common.VideoSize

/**
 * One callback object shared by many call sites: [kind] selects the behaviour and [target]
 * holds the object that behaviour works on.
 */
class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : PlayerEvent, SynchronizationGuard.CriticalSection<Any?>, ActivityResultCallback<Any?>, OnApplyWindowInsetsListener, ErrorCallback, NavigationBarView.OnItemSelectedListener,
    ResponseCallback, ScoreFunction, ListenerEvent, IterationEndEvent {

    /**
     * The engine argument is dropped; only target and kind are stored, so this behaves exactly
     * like the primary constructor.
     */
    constructor(engine: PlaybackEngine?, target: Any?, kind: Int) : this(target, kind)

    /** The player that [afterIteration] hands to the listener with the collected events. */
    private var player: Player? = null

    /**
     * The hub becomes the target with kind 28; the player is kept for [afterIteration].
     */
    constructor(hub: AnalyticsHub?, player: Player?) : this(hub, 28) {
        // Only this constructor sets player. An object built any other way leaves it null, so
        // afterIteration's player!! would throw for it.
        this.player = player
    }

    /**
     * Kind 11 delegates to ChatActivity, 17 and 18 adjust two bottom sheet types, and every other
     * kind treats target as a FooterButtonFragment.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            11 -> return ChatActivity.onApplyWindowInsets(target as FrameLayout, view, insets)
            17 -> {
                val sheet = target as ImageHeaderSheet
                // 519 and 2 are WindowInsetsCompat.Type masks.
                val systemInsets = insets.getInsets(519)
                // The top of the system insets pushes the image below the status area, while the
                // bottom of the navigation insets feeds the button margin.
                val navigationInsets = insets.getInsets(2)
                // binding!! requires the sheet's view binding to exist, so insets must only arrive
                // while the sheet's view is alive.
                val image = sheet.binding!!.image
                val imageParams = image.layoutParams as ViewGroup.MarginLayoutParams
                imageParams.topMargin = systemInsets.top
                // The params object is assigned back so the view sees the change and lays itself
                // out again; changing the margin field alone is not enough.
                image.layoutParams = imageParams
                val button = sheet.binding!!.actionButton
                val buttonParams = button.layoutParams as ViewGroup.MarginLayoutParams
                buttonParams.bottomMargin = roundedPlus(20.0f, navigationInsets.bottom)
                button.layoutParams = buttonParams
                // Returning CONSUMED stops these insets from being passed further down the view
                // tree.
                return WindowInsetsCompat.CONSUMED
            }
            // Same steps as kind 17, applied to the other sheet type.
            18 -> {
                val sheet = target as ImageBannerSheet
                val systemInsets = insets.getInsets(519)
                val navigationInsets = insets.getInsets(2)
                val image = sheet.binding!!.image
                val imageParams = image.layoutParams as ViewGroup.MarginLayoutParams
                imageParams.topMargin = systemInsets.top
                image.layoutParams = imageParams
                val button = sheet.binding!!.actionButton
                val buttonParams = button.layoutParams as ViewGroup.MarginLayoutParams
                buttonParams.bottomMargin = roundedPlus(20.0f, navigationInsets.bottom)
                button.layoutParams = buttonParams
                return WindowInsetsCompat.CONSUMED
            }
            else -> {
                val screen = target as FooterButtonFragment
                val systemInsets = insets.getInsets(519)
                val navigationInsets = insets.getInsets(2)
                val button = screen.binding!!.actionButton
                val buttonParams = button.layoutParams as ConstraintLayout.LayoutParams
                // The footer screen starts from 50 rather than the sheets' 20 before adding the
                // navigation bar's bottom inset.
                buttonParams.bottomMargin = roundedPlus(50.0f, navigationInsets.bottom)
                button.layoutParams = buttonParams
                // Only the top padding follows the system inset, the bottom padding is forced to 0
                // and left and right are kept.
                view!!.setPadding(view.paddingLeft, systemInsets.top, view.paddingRight, 0)
                // Unlike the sheet branches, the insets are returned unconsumed, so child views
                // still receive them.
                return insets
            }
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Navigation is delegated to NavigationUI with the NavController in target, and its
        // boolean becomes the answer to whether the item was handled.
        val router = target as NavController
        return NavigationUI.onNavDestinationSelected(item, router)
    }

    /**
     * A binary score: 1 when the codec can take the format in target, 0 otherwise.
     */
    override fun score(candidate: Any?): Int {
        val codec = candidate as MediaCodecInfo
        val format = target as Format
        val formatMimeType = format.sampleMimeType
        val codecMimeType = codec.mimeType
        // The codec matches if its MIME type equals the format's sample type or the lookup's
        // alternative type for that format; both support checks must also pass.
        if ((codecMimeType == formatMimeType || codecMimeType == CodecLookup.alternativeMimeType(format)) &&
            codec.isFormatSupported(format, false) &&
            codec.isCompatible(format)
        ) {
            return 1
        }
        return 0
    }

    override fun onFailure(error: RequestError?) {
        // The error, which may be null, is passed on together with the loader in target; nothing
        // else happens here.
        CDNAssetLoader.d(target as CDNAssetLoader, error)
    }

    /**
     * Kinds 23 to 26 map to metadata, metadata read from a player holder, raw metadata and device
     * info; any other kind delivers target as a VideoSize.
     */
    override fun deliver(listener: Player.Listener) {
        when (kind) {
            23 -> listener.onMediaMetadataChanged(target as MediaMetadata)
            // Unlike kind 23, this reads the player's metadata at delivery time rather than a
            // value captured when the dispatcher was built.
            24 -> listener.onMediaMetadataChanged((target as PlayerHolder).player.mediaMetadata)
            25 -> listener.onMetadata(target as Metadata)
            26 -> listener.onDeviceInfoChanged(target as DeviceInfo)
            else -> listener.onVideoSizeChanged(target as VideoSize)
        }
    }

    /**
     * The loop copies each flagged event's stamp, keyed by its event key, and the listener gets
     * the player with those events and stamps. A missing or wrongly typed entry fails the cast.
     */
    override fun afterIteration(listener: Player.Listener?, flags: EventFlags) {
        val eventTimes = (target as AnalyticsHub).eventTimes
        val flagArray = flags.flags
        // Capacity matches the flag count, since exactly one entry is appended per flag.
        val times = SparseArray<EventTime>(flagArray.size())
        for (i in 0 until flagArray.size()) {
            val eventKey = flags.flagAt(i)
            // Every flagged key must already have an EventTime stored in the hub, or this cast
            // fails.
            val eventTime = eventTimes.get(eventKey) as EventTime
            // Entries go in following the flag order, so the stamps line up with the flags handed
            // to Events.
            times.append(eventKey, eventTime)
        }
        (listener as AnalyticsListener?)?.onEvents(player!!, AnalyticsListener.Events(flagArray, times))
    }

    /**
     * With a display, the refresh period is derived from its refresh rate; with null, both timing
     * fields are set to a sentinel value.
     */
    fun onDisplayChanged(display: Display?) {
        val timer = target as FrameReleaseTimer
        if (display != null) {
            // A 60 Hz display gives 1e9 / 60 = 16,666,666.67, truncated to 16,666,666 ns.
            timer.refreshPeriodNs = (1.0E9 / display.refreshRate).toLong()
            // The offset is 80% of the period: 16,666,666 * 80 / 100 = 13,333,332 ns. The
            // multiplication comes first, so integer division does not round the ratio down to
            // zero.
            timer.vsyncOffsetNs = timer.refreshPeriodNs * 80L / 100L
            return
        }
        Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
        // Both fields get the same value, so callers see the period and the offset as unset
        // together.
        timer.refreshPeriodNs = -9223372036854775807L
        timer.vsyncOffsetNs = -9223372036854775807L
    }

    /**
     * Kind 4 builds a dropped-events report, 5 purges expired events, 6 clears drop counters after
     * an upload and any other kind reschedules pending work. The database kinds commit only when
     * every step succeeds.
     */
    override fun execute(): Any? {
        val captured = target
        when (kind) {
            4 -> {
                val store = captured as EventStore
                // The builder is reset to empty values before the reader fills it from the query
                // rows.
                val builder = MetricsBuilder()
                builder.timeWindow = null
                builder.sourceMetrics = ArrayList()
                builder.globalMetrics = null
                builder.appNamespace = ""
                val dropCounts = HashMap<Any?, Any?>()
                val database = store.openDatabase()
                database.beginTransaction()
                val report = try {
                    // The reader fills dropCounts and the builder from each row, and readCursor's
                    // result is expected to be the finished ClientMetrics.
                    val result = EventStore.readCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>(),
                        ),
                        DroppedEventsReader(store, dropCounts, builder, 12),
                    ) as ClientMetrics
                    // Marking the transaction successful before endTransaction commits it; if the
                    // read throws, the finally block ends it without this mark and it rolls back.
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                return report
            }
            5 -> {
                val store = captured as EventStore
                // Example: now 1,000,000 and retention 600,000 give a cutoff of 400,000, so only
                // rows with timestamp_ms below 400,000 are counted and deleted.
                val cutoff = store.clock.now() - store.config.retentionMs
                val database = store.openDatabase()
                database.beginTransaction()
                val deleted = try {
                    val args = arrayOf(cutoff.toString())
                    // Expired rows are counted per transport before they are deleted, inside the
                    // same transaction, so the recorded drops match what is removed.
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args,
                    )
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            // Each transport's expired count is recorded as dropped with reason
                            // MESSAGE_TOO_OLD.
                            store.recordDroppedEvents(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        // The cursor is closed even if recording a drop throws, before the
                        // transaction is ended.
                        cursor.close()
                    }
                    // The same cutoff argument is reused so the delete hits exactly the rows that
                    // were counted; its row count becomes the return value.
                    val removed = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    removed
                } finally {
                    database.endTransaction()
                }
                return deleted
            }
            6 -> {
                val store = (captured as MetricsUploader).store as EventStore
                val database = store.openDatabase()
                database.beginTransaction()
                try {
                    // Clearing the drop counters and stamping the upload time share one
                    // transaction, so either both take effect or neither does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now(),
                    ).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                val restorer = captured as PendingWorkRestorer
                @Suppress("UNCHECKED_CAST")
                val transportKeys =
                    (restorer.store as EventStore).runInTransaction(QueryFunction(6)) as Iterable<TransportContext>
                for (transportKey in transportKeys) {
                    // Each returned transport context is handed to the scheduler once, always with
                    // the same arguments 1 and false.
                    restorer.scheduler.schedule(transportKey, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Kinds 0 to 2 notify a player listener, kind 9 adds a delta to the running totals and any
     * other kind replaces the builder's settings with target.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            // The commands are read from the session's player when the listener is notified, not
            // when the dispatcher was built.
            0 -> (arg as Player.Listener).onAvailableCommandsChanged((target as PlayerSession).player.availableCommands)
            1 -> (arg as Player.Listener).onTracksChanged(target as Tracks)
            2 -> (arg as Player.Listener).onPlaylistMetadataChanged(target as MediaMetadata)
            9 -> {
                val state = arg as PlaybackStateBuilder
                val offsetSum = state.offsetSum
                val delta = target as PlaybackDelta
                // Example: offsetSum 100 and a delta offset of 20 give 120; lengthSum 500 plus a
                // length of 30 gives 530.
                state.offsetSum = offsetSum + delta.offset
                state.lengthSum += delta.length
            }
            else -> (arg as PlaybackStateBuilder).settings = target as PlaybackParameters
        }
    }

    /**
     * Kinds 8 and 16 handle a set of granted permissions, 20 handles a single permission boolean
     * and any other kind handles an ActivityResult for the account screen.
     */
    override fun onActivityResult(result: Any?) {
        val captured = target
        when (kind) {
            8 -> {
                val granted = result as Set<*>
                val fragment = captured as GoogleFitIntegrationFragment
                // A non-empty set counts as granted, even if only some of the requested
                // permissions were given.
                if (!granted.isEmpty()) {
                    fragment.showConnected(true)
                    val status = fragment.integrationViewModel().loadStatus()
                    val viewLifecycleOwner = fragment.viewLifecycleOwner
                    // The observer is bound to the view's lifecycle, so it stops when the
                    // fragment's view is destroyed.
                    observeWith(status, viewLifecycleOwner, FitIntegrationObserver(fragment, 1))
                } else {
                    // When nothing is granted, the connected state is cleared and a dialog offers
                    // a dismiss button and a retry action bound to the fragment.
                    fragment.showConnected(false)
                    val title = fragment.getString(2132022042)
                    val message = fragment.getString(2132021538)
                    val negativeText = fragment.getString(2132018927)
                    val positiveText = fragment.getString(2132017559)
                    val dismissAction = DialogButtonCallback(19)
                    val retryAction = FitIntegrationAction(fragment, 1)
                    fragment.showAlertDialog(
                        AlertDialogObject(
                            title = title,
                            body = message,
                            negativeButtonText = negativeText,
                            positiveButtonText = positiveText,
                            onClickListenerNegativeButton = dismissAction,
                            onClickListenerPositiveButton = retryAction,
                        ),
                    )
                }
            }
            16 -> {
                val granted = result as Set<*>
                val activity = captured as MenuActivity
                if (!granted.isEmpty()) {
                    // The activity itself is the lifecycle owner here, unlike kind 8 which uses
                    // the fragment's view lifecycle.
                    observeWith(activity.healthSyncViewModel.loadStatus(), activity, MenuStatusObserver(activity, 7))
                } else {
                    val title = activity.applicationContext.getString(2132022042)
                    val message = activity.applicationContext.getString(2132021538)
                    val negativeText = activity.applicationContext.getString(2132018927)
                    // The title, body and negative text are the same as in kind 8, but the
                    // positive text differs and its button is bound to MenuSettingsAction.
                    val positiveText = activity.applicationContext.getString(2132018905)
                    val dismissAction = DialogButtonCallback(8)
                    val settingsAction = MenuSettingsAction(activity, 0)
                    activity.showActivityAlertDialog(
                        AlertDialogObject(
                            title = title,
                            body = message,
                            negativeButtonText = negativeText,
                            positiveButtonText = positiveText,
                            onClickListenerNegativeButton = dismissAction,
                            onClickListenerPositiveButton = settingsAction,
                        ),
                        false,
                    )
                }
            }
            20 -> {
                // The result is a single boolean rather than a set, as for a one-permission
                // request.
                val isGranted = result as Boolean
                val fragment = captured as NotificationsFragment
                if (isGranted) {
                    fragment.sharedPreferences.setNotificationPermissionStatus("GRANTED")
                    Log.d("ANDROID13 - POSTNOTIFICATION", "accepted")
                    fragment.mPlanViewmodel.setNotificationsGranted(true)
                    fragment.draletoUtilsRefactor.checkAndroidVersion()
                    val release = Build.VERSION.RELEASE
                    Log.d("ANDROID_VERSION", release.toString())
                    try {
                        fragment.draletoUtilsRefactor.checkAndroidVersion()
                        // toInt throws for release strings that are not plain integers, such as
                        // "8.1.0"; the catch below then skips both version branches.
                        val version = release.toInt()
                        if (version == 13) {
                            val sharedPreferences = fragment.sharedPreferences
                            // Only a stored value of exactly 2 resets the test and moves both its
                            // step and its variant to 3; the default is 0.
                            if (sharedPreferences.prefs.getInt("testNotiAskShowedTrackCaloriesAfterOnboarding", 0) == 2) {
                                fragment.sharedPreferences.resetTrackCaloriesNotiTest()
                                fragment.sharedPreferences.setTrackCaloriesNotiTestStep(3)
                                fragment.sharedPreferences.setTrackCaloriesNotiTestVariant(3)
                            }
                            fragment.draletoAnalyticManager.logNotificationAccept()
                            fragment.updatePermissionViews()
                        } else if (version >= 14) {
                            fragment.sharedPreferences.setNotificationPermissionStatus("FIRST_PERMISSIONS_ACCEPTED")
                            val draletoAnalyticManager = fragment.draletoAnalyticManager
                            Log.d("LogEvent", "======== logevent setNotificationAcceptNative =======")
                            draletoAnalyticManager.analytics().logEvent(Bundle(), "notificationAcceptNative")
                            fragment.updatePermissionViews()
                        }
                    } catch (e: Exception) {
                        // A failure here is printed and swallowed, so reminder scheduling below
                        // still runs.
                        e.printStackTrace()
                    }
                    fragment.reminderScheduler()
                    val context = fragment.requireContext()
                    val reminderStatus = "permissionsReminders " + ReminderPermissions.areGranted(context)
                    println(reminderStatus)
                    // The flag lives on the fragment, so the reminders prompt is considered at
                    // most once while that fragment instance keeps it set.
                    if (!fragment.remindersPromptShown) {
                        fragment.remindersPromptShown = true
                        fragment.reminderScheduler()
                        val promptContext = fragment.requireContext()
                        // The dialog appears if the reminder permissions are missing or the
                        // scheduler has no active reminders.
                        if (!ReminderPermissions.areGranted(promptContext) ||
                            !fragment.reminderScheduler().hasActiveReminders()
                        ) {
                            fragment.showRemindersPermissionDialog()
                        }
                    }
                } else {
                    // A decline is written only when no status is stored yet, so an earlier status
                    // is never overwritten.
                    if (fragment.sharedPreferences.readNotificationPermissionStatus() == null) {
                        fragment.sharedPreferences.setNotificationPermissionStatus("DECLINE")
                    }
                    // The deny counter grows by one on every refusal, starting from whatever is
                    // stored.
                    fragment.sharedPreferences.setNotificationDenyCount(
                        fragment.sharedPreferences.notificationDenyCount() + 1,
                    )
                    Log.d("ANDROID13 - POSTNOTIFICATION", "deny")
                    fragment.mPlanViewmodel.setNotificationsGranted(false)
                }
            }
            else -> {
                val activityResult = result as ActivityResult
                val fragment = captured as AccountFragment
                // Only a result code of -1 is acted on; any other code leaves the screen
                // unchanged.
                if (activityResult.resultCode == -1) {
                    // Missing data or extras give null and a missing key gives "", and neither
                    // matches the two outcomes below.
                    val outcome = activityResult.data?.extras?.getString("ARGS_CHANGE_PROVIDER_RESULT", "")
                    if (outcome == "CHANGE_PASSWORD_SUCCESS") {
                        val hostFragment = fragment.accountHost().fragment!!
                        val snackbarFragment = fragment.accountHost().fragment!!
                        val view = snackbarFragment.requireView()
                        val message = fragment.requireContext().getString(2132020093)
                        // The snackbar is shown on the host fragment's view, so that fragment must
                        // be attached with its view created.
                        hostFragment.showSnackbar(view, message, 2131232784)
                    } else if (outcome == "CHANGE_EMAIL_SUCCESS") {
                        val accountViewModel = fragment.accountViewModel
                        // The builder runs the fetch in the view model's context once the result
                        // is observed and emits that single value.
                        val emailData = liveData(accountViewModel.coroutineContext) {
                            emit(accountViewModel.fetchUpdatedEmail())
                        }
                        val viewLifecycleOwner = fragment.viewLifecycleOwner
                        observeWith(emailData, viewLifecycleOwner, AccountObserver(fragment, 4))
                    }
                }
            }
        }
    }
}
