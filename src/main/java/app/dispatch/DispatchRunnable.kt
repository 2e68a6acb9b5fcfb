/*
 * Runs one of many small deferred jobs from a single Runnable type: the constructor stores a
 * target object and an integer kind, and run() casts the target to the type that kind expects and
 * performs that job. The jobs range from UI work (detaching a view, toggling field icons, setting
 * up fragment listeners, fading a pull-to-refresh header, collapsing queued focus and keyboard
 * commands) to persistence tasks (index backfill, garbage collection, an overlay-building data
 * migration) and an emoji font load. The backfill and garbage-collection kinds reschedule
 * themselves with a new DispatchRunnable of the same kind, so they repeat after each delay. Each
 * kind must be paired with a target of the matching type or the cast throws ClassCastException,
 * and any kind above 28 falls through to the final branch.
 */
package app.dispatch

import android.os.HandlerThread
import android.os.Trace
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import applog.AppLogger
import auth.UserId
import backfill.BackfillTransaction
import app.binding.TeamsResultBinding
import com.facebook.appevents.h_2
import com.facebook.appevents.n_2
import com.facebook.f_2
import com.facebook.a
import com.google.android.material.textfield.TextInputLayout
import com.dalrivo.technologies.Draleto.refactor.core.customviews.CustomSwipeRefreshLayout
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.NumberOfMealsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.PortionSystemFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.RecomendationsTypesFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.UserDataFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaLogItemsBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.EditTextToLogFood
import common.Dismissible
import safety.CrashGuard
import deferred.DeferredAction
import diet.DietRedoTask
import emoji.FontRequestLoader
import endicon.ClearableFieldView
import endicon.DropdownFieldView
import app.exercises.ExerciseEditSheet
import garbage.GarbageCollectionTask
import gc.GcTransaction
import input.InputConnectionHelper
import app.delegate.DelegateHolder
import localstore.CollectionStore
import localstore.GarbageCollector
import localstore.IndexBackfillStore
import localstore.MigrationFlagCallback
import localstore.SqlDatabase
import logging.Logger
import login.LoginHandler
import metadata.ChatInputHolder
import mutation.MutationBatch
import pending.PendingAction
import app.planner2.PlanFragment2
import app.recipe.RecipeDescriptionBottomSheet
import registry.SubscriberRegistry
import emoji.LoadedMetadata as ActivityBinding
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.ResultDayFragment
import room.RoomWrapper
import scheduling.TaskScheduler
import scheduling.TaskType
import session.SessionTask
import subscription.Subscriber
import sync.SyncWorker
import textinput.FocusAction
import textinput.TextInputCommandQueue as FocusRequester
import typeface.TypefaceBuilder
import app.util3.AppUtilsKt
import app.ui.actions2.ViewUtils
import work.PendingWork
import kotlin.Pair as TypedWrapper

/**
 * The kind selects the branch in run(), and the target must be the type that branch casts to.
 */
class DispatchRunnable(
  @JvmField val target: Any,
  @JvmField val kind: Int,
) : Runnable {
  /**
   * Each branch is one complete job; the early returns in kinds 18 and 26 end run() for that job
   * only.
   */
  override fun run() {
    when (kind) {
      0 -> {
        // Detaches the held view only if it still has a ViewGroup parent, so a view that is
        // already detached is left alone.
        val view = (target as DetachableHolder).view
        (view.parent as? ViewGroup)?.removeView(view)
      }
      1 -> {
        (target as ClearableFieldView).setClearVisible(true)
      }
      2 -> {
        (target as DropdownFieldView).apply {
          // Popup state is read once so the clear-icon visibility and the remembered flag always
          // agree.
          val isShowing = dropdown.isPopupShowing
          setClearVisible(isShowing)
          lastPopupShowing = isShowing
        }
      }
      3 -> {
        (target as TextInputLayout).editText!!.requestLayout()
      }
      4 -> {
        (target as NumberOfMealsFragment).apply {
          mBottomSheetBehavior.isDraggable = true
          mBottomSheetBehavior.isHideable = true
        }
      }
      5 -> {
        (target as PortionSystemFragment).apply {
          // Listeners are set up before observers.
          setupListeners()
          setupObservers()
        }
      }
      6 -> {
        (target as RecomendationsTypesFragment).setupListeners()
      }
      7 -> {
        (target as UserDataFragment).setupListeners()
      }
      8 -> {
        (target as PendingAction).apply {
          isReady = true
          finish()
        }
      }
      9 -> {
        // A null registry means nothing to dispose; otherwise every subscriber it holds is
        // disposed.
        val registry = (target as TeamsResultBinding).subscribers as SubscriberRegistry?
        if (registry != null) {
          for (subscriber in registry.values) {
            (subscriber as Subscriber).dispose()
          }
        }
      }
      10 -> {
        DietRedoTask.perform(target as DietRedoTask)
      }
      11 -> {
        val layout = target as CustomSwipeRefreshLayout
        val view = layout.headerView
        if (view != null) {
          view.top
          val listener = layout.pullListener
          if (listener != null) {
            // Only a non-negative header bottom moves the list: the recycler view is shifted by
            // 1.5 times the pull distance, so bottom 40 gives translationY 60.
            val bottom = view.bottom
            val fragment = listener as PlanFragment2
            if (bottom >= 0) {
              fragment.onPullStarted()
              fragment.popup?.dismiss()
              (fragment.binding!!.recyclerView as RecyclerView).translationY = bottom * 1.5f
            }
          }
          // Fade the header in as it is pulled down, fully opaque once the fade distance is reached.
          val bottom = view.bottom
          val fadeDistance = layout.fadeDistance
          // Alpha is the pull distance over fadeDistance, clamped to 0..1; with fadeDistance 200,
          // bottom 50 gives 0.25, bottom 250 gives 1.0 and bottom -10 gives 0.
          val alpha = if (bottom.toFloat() >= fadeDistance) {
            1.0f
          } else if (bottom <= 0) {
            0.0f
          } else {
            bottom.toFloat() / fadeDistance
          }
          view.alpha = alpha
          layout.indicatorDrawable?.let { drawable ->
            drawable.progress = alpha
            drawable.invalidateSelf()
          }
          // isFullyVisible latches, so the active colour and the refresh trigger fire once per
          // crossing into full opacity; falling below 1 resets the latch and restores the idle
          // colour.
          if (alpha >= 1.0f) {
            if (!layout.isFullyVisible) {
              layout.isFullyVisible = true
              layout.indicatorDrawable?.let { drawable ->
                drawable.color = layout.activeColor
                drawable.invalidateSelf()
              }
              layout.pullListener?.let { pullListener ->
                ViewUtils.onRefreshTriggered(pullListener as PlanFragment2)
              }
            }
          } else if (layout.isFullyVisible) {
            layout.isFullyVisible = false
            layout.indicatorDrawable?.let { drawable ->
              drawable.color = layout.idleColor
              drawable.invalidateSelf()
            }
          }
        }
      }
      12 -> {
        val handler = target as LoginHandler
        // The login is skipped while CrashGuard reports the class as blocked, and any throwable
        // goes to CrashGuard instead of escaping run().
        if (!CrashGuard.isBlocked(LoginHandler::class.java)) {
          try {
            handler.performLogin()
          } catch (t: Throwable) {
            CrashGuard.handleThrowable(LoginHandler::class.java, t)
          }
        }
      }
      13 -> {
        (target as SyncWorker).processQueue()
      }
      14 -> {
        (target as ExerciseEditSheet).apply {
          setupListeners()
        }
      }
      15 -> {
        (target as HandlerThread).quit()
      }
      16 -> {
        (target as Dismissible).dismiss()
      }
      17 -> {
        (target as DeferredAction).execute()
      }
      18 -> {
        (target as FocusRequester).apply {
          pending = null
          // If this view is not focused and some other text editor holds focus, the queued
          // commands are dropped without touching the input method, so this view does not take
          // input away from it.
          if (!view.isFocused) {
            val focusedView = view.rootView.findFocus()
            if (focusedView != null && focusedView.onCheckIsTextEditor()) {
              queue.clear()
              return
            }
          }

          // Collapse the queued commands into at most one restart and one keyboard change.
          var shouldRestartAfter: Boolean? = null
          // Later commands override earlier ones: Attach means restart and show, Detach means hide
          // and restart, and Show or Hide only count while no Detach has been seen; [Attach,
          // HideKeyboard] gives restart then hide, while [Detach, ShowKeyboard] gives hide then
          // restart.
          var shouldShowKeyboard: Boolean? = null
          val actions = queue.content
          val count = queue.size
          for (i in 0 until count) {
            val action = actions[i] as FocusAction
            when (action) {
              FocusAction.Attach -> {
                shouldRestartAfter = true
                shouldShowKeyboard = true
              }
              FocusAction.Detach -> {
                shouldRestartAfter = false
                shouldShowKeyboard = false
              }
              FocusAction.ShowKeyboard, FocusAction.HideKeyboard -> if (shouldRestartAfter != false) {
                shouldShowKeyboard = action == FocusAction.ShowKeyboard
              }
            }
          }
          // The queue is cleared after being read, so each queued command is applied at most once.
          queue.clear()

          // On attach, input is restarted before the keyboard changes; on detach, the keyboard
          // changes first and the restart comes after.
          if (shouldRestartAfter == true) {
            ((helper.inputMethodManager as Lazy<*>).value as InputMethodManager).restartInput(helper.view as View)
          }
          // Every command sets this value, so it stays null only when the queue was empty.
          shouldShowKeyboard?.let { shouldShow ->
            if (shouldShow) {
              ((helper.controller as RoomWrapper).delegate as DelegateHolder).showKeyboard()
            } else {
              ((helper.controller as RoomWrapper).delegate as DelegateHolder).hideKeyboard()
            }
          }
          if (shouldRestartAfter == false) {
            ((helper.inputMethodManager as Lazy<*>).value as InputMethodManager).restartInput(helper.view as View)
          }
        }
      }
      19 -> {
        (target as PendingWork).flushPending()
      }
      20 -> {
        (target as RecipeDescriptionBottomSheet).apply {
          // The recipe is saved only when canSaveRecipe allows it.
          if (ViewUtils.canSaveRecipe(this)) saveRecipe(false)
        }
      }
      21 -> {
        (target as TallariaLogItemsBottomSheet).apply {
          val provider = keyboardHeightProvider
          // The sheet registers as the keyboard-height listener before the provider is attached;
          // the shown state is written only when it is exactly false, so a null value stays null.
          provider.listener = this
          provider.attach()
          needsKeyboardSetup = true
          if (tallariaLogViewModel.keyboardShownState.value == false) {
            tallariaLogViewModel.keyboardShownState.value = true
          }
        }
      }
      22 -> {
        (target as EditTextToLogFood).setAvailable(true)
      }
      23 -> {
        (target as TypedWrapper<*, *>).let { pair ->
          val backfiller = pair.second as IndexBackfillStore
          // Logs how many documents one backfill transaction wrote, then reschedules the same pair
          // as kind 23 after BACKFILL_DELAY; if the transaction throws, no reschedule happens and
          // the loop stops.
          Logger.log(
            1,
            "IndexBackfiller",
            "Documents written: %s",
            backfiller.persistence.runTransaction("Backfill Indexes", BackfillTransaction(backfiller, 6)) as Int
          )
          (pair.first as TaskScheduler)
            .scheduleTask(TaskType.INDEX_BACKFILL, IndexBackfillStore.BACKFILL_DELAY, DispatchRunnable(pair, 23))
        }
      }
      24 -> {
        (target as GarbageCollectionTask).let { task ->
          val store = task.store as CollectionStore
          val collector = task.collector as GarbageCollector
          // isCollected is set and the next run scheduled only after the transaction returns, so a
          // throwing transaction ends the cycle.
          store.persistence.runTransaction("Collect garbage", GcTransaction(store, collector, 29))
          task.isCollected = true
          (task.scheduler as TaskScheduler)
            .scheduleTask(TaskType.GARBAGE_COLLECTION, GarbageCollector.COLLECT_DELAY, DispatchRunnable(task, 24))
        }
      }
      25 -> {
        // A one-element array lets the row callback report back by setting the flag.
        val needsStateMigration = arrayOf(false)
        val database = (target as AppLogger).database as SqlDatabase
        database.query("SELECT migration_name FROM data_migrations")
          .forEachRow(MigrationFlagCallback(needsStateMigration, 1))
        // The user ids are collected into a set before any rebuilding, and the BUILD_OVERLAYS row
        // is deleted only after every user is processed, so a failure midway leaves the migration
        // to run again.
        if (needsStateMigration[0]) {
          val distinctUids = HashSet<String>()
          database.query("SELECT DISTINCT uid FROM mutation_queues")
            .executeQuery().use { cursor ->
              while (cursor.moveToNext()) distinctUids.add(cursor.getString(0))
            }

          // Rebuild the overlays for every user that still has queued mutations.
          for (uidStr in distinctUids) {
            val user = UserId(uidStr)
            val mutationQueue = database.mutationQueue(user, database.outbound(user))
            // The union of keys touched by every batch in this user's queue; an empty queue gives
            // an empty set and no overlays to build.
            val affectedKeys = HashSet<Any?>()
            @Suppress("UNCHECKED_CAST")
            for (batch in (mutationQueue as SessionTask).allBatches() as ArrayList<MutationBatch>) {
              affectedKeys.addAll(batch.keys())
            }

            val inbound = database.inbound(user)
            val outbound = database.outbound(user)
            val cache = database.cache
            // Overlays are built from the cached documents for exactly the affected keys.
            InputConnectionHelper(cache, mutationQueue, inbound, outbound).buildOverlays(cache.getAll(affectedKeys))
          }

          val where = "migration_name = ?"
          database.execute("DELETE FROM data_migrations WHERE $where", "BUILD_OVERLAYS")
        }
      }
      26 -> {
        (target as FontRequestLoader).let { emojiManager ->
          synchronized(emojiManager.lock) {
            // With no callback registered, nobody is waiting for the result, so the font is not
            // loaded.
            if (emojiManager.callback == null) {
              return
            }
          }
          try {
            val result = emojiManager.loadFontInfo()

            val statusCode = result.statusCode
            if (statusCode == 2) {
              synchronized(emojiManager.lock) {}
            }

            // Any non-zero status aborts through the exception, which the outer catch reports
            // through onError.
            if (statusCode != 0) {
              throw RuntimeException("fetchFonts result is not OK. ($statusCode)")
            }

            val loadedData: ActivityBinding
            try {
              // The two trace sections nest, and the inner and outer finally blocks close them in
              // reverse order even when an exception is thrown.
              Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
              val typeface = TypefaceBuilder.create(emojiManager.context, arrayOf(result), 0)
              val buffer = AppUtilsKt.mapFileToBuffer(emojiManager.context, result.uri)
              // A missing buffer or typeface is treated as a failure and goes to onError.
              if (buffer == null || typeface == null) {
                throw RuntimeException("Unable to open file.")
              }

              try {
                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                val createdRepo = ChatInputHolder.encode(buffer)
                loadedData = ActivityBinding(typeface, createdRepo)
              } finally {
                Trace.endSection()
              }
            } finally {
              Trace.endSection()
            }

            // The callback is read again under the lock and null-checked, so if it has become null
            // the result is dropped while finish() still runs.
            synchronized(emojiManager.lock) {
              emojiManager.callback?.onSuccess(loadedData)
            }
            emojiManager.finish()
          } catch (t: Throwable) {
            synchronized(emojiManager.lock) {
              emojiManager.callback?.onError(t)
            }
            emojiManager.finish()
          }
        }
      }
      27 -> {
        (target as ResultDayFragment).apply {
          (binding!!.scrollView as NestedScrollView).fullScroll(View.FOCUS_DOWN)
        }
      }
      28 -> (target as f_2).a()
      else -> {
        val reason = target as n_2
        // Uses the same CrashGuard pattern as kind 12, keyed on h_2's class, for every kind
        // without its own branch.
        if (!CrashGuard.isBlocked(h_2::class.java)) {
          try {
            h_2.d(reason)
          } catch (t: Throwable) {
            CrashGuard.handleThrowable(h_2::class.java, t)
          }
        }
      }
    }
  }
}
