/*
 * Shows a member's check-ins either as a list or as a swipeable full-screen pager, and shows an
 * empty-state group when there are none. onViewCreated reads the view mode and an optional target
 * day from the launching activity's intent. setupViews starts a load whose results reach observers
 * and callbacks that are built from this fragment and an index. updateContentVisibility then picks
 * a layout from checkInList, fullScreenItems and viewMode. The full-screen path opens the pager on
 * the check-in that matches the pending date or initialCheckIn.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import app.actions.UpdateCallbackHandler
import app.binding.OnboardingBinding
import app.draleto.callbacks.CallbackDispatcher
import app.callbacks3.PageChangeDispatcher
import app.checkin.CheckInAdapter
import app.fullscreen.CoachUiState
import checkins.MembersCallbacks
import app.members.ui.MemberListAdapter
import app.progress.CheckInViewModel
import app.progress.loadCheckIns
import checkin.CheckInBaseFragment
import checkin.ShowRecordsCallback
import checkin.ShowRecordsClickListener
import checkin.ShowRecordsObserver
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInData
import app.util.dates.startOfDay
import extensions.observeAfterTimeout
import views.toggleVisibility
import java.util.Date

class ShowRecordsFragment : CheckInBaseFragment(), MembersCallbacks, CoachUiState {

    lateinit var rvRecordAdapter: MemberListAdapter
    lateinit var checkInFullScreenAdapter: CheckInAdapter

    var binding: OnboardingBinding? = null
    /**
     * Only "VIEW_LIST_MODE" and "VIEW_FULLSCREEN_MODE" are handled. With any other value,
     * updateContentVisibility hides the empty state but leaves both layouts as they were.
     */
    lateinit var viewMode: String

    /**
     * The target day taken from the intent. showFullScreenMode uses it once and then clears it.
     */
    var pendingDate: Date? = null
    val viewModel: CheckInViewModel by activityViewModels()
    val checkInList = mutableListOf<CheckInData>()
    val fullScreenItems = mutableListOf<CheckInData>()
    /**
     * The fallback target day, used by showFullScreenMode only when pendingDate is null.
     */
    var initialCheckIn: CheckInData? = null
    /**
     * Lets the slide-up animation play on the first full-screen show only.
     */
    var shouldAnimate = true

    fun loadCheckIns() {
        val context = requireContext()
        // Observes with viewLifecycleOwner, so this must be called while the fragment has a view.
        viewModel.loadCheckIns(context).observeAfterTimeout(viewLifecycleOwner, ShowRecordsObserver(this, 1))
    }

    /** Loads the check-ins again (after one was saved or changed); the lists fill when they arrive. */
    fun refreshCheckIns() {
        loadCheckIns()
    }

    /** Shows the layout of the current [viewMode] (or the empty state). */
    fun updateViewMode() {
        updateContentVisibility()
    }

    /** The check-ins' view model (the check-in save and progress steps). */
    fun getProgressViewModel(): CheckInViewModel = viewModel

    /**
     * Returns an empty string when there is no activity, no intent or no "openView" extra.
     */
    fun getOpenView(): String = activity?.intent?.getStringExtra("openView") ?: ""

    /** The mode the screen was asked to open in ("checkInsImageMode", "checkInsCompareSelect", ...); see [getOpenView]. */
    val openViewExtra: String get() = getOpenView()

    /** Registers [listener] (a CallbackDispatcher, called with the key and the result) for [requestKey]. */
    fun setFragmentResultListener(requestKey: String, listener: CallbackDispatcher) {
        // The fragment is the lifecycle owner, so results arrive only while it is at least
        // STARTED, and the listener is removed when it is destroyed.
        parentFragmentManager.setFragmentResultListener(requestKey, this) { key, bundle -> listener(key, bundle) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = OnboardingBinding.inflate(inflater, container, false)
        // binding stays nullable. The !! uses here and below assume each call happens while the
        // view exists.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A mode already set, for example by showListMode, is kept when the view is recreated.
        if (!::viewMode.isInitialized) {
            viewMode = activity?.intent?.extras?.getString("CHECKINS_VIEWMODE") ?: "VIEW_LIST_MODE"
        }
        val checkInTimestamp = activity?.intent?.extras?.getLong("CHECKINS_DATE")
        // getLong gives 0 for a missing key, so 0 means no date. The value is null only when there
        // is no activity or no extras.
        if (checkInTimestamp != null && checkInTimestamp != 0L) {
            pendingDate = Date().apply {
                time = checkInTimestamp
            }
        }

        mMenuSharedViewModels.checkInSaved.observeAfterTimeout(viewLifecycleOwner, ShowRecordsObserver(this, 0))
    }

    override fun setupObservers() {
        setupFailureObserver(viewModel)
        viewModel.keepAliveData.observe(viewLifecycleOwner, UpdateCallbackHandler(26))
        viewModel.secondaryKeepAliveData.observe(viewLifecycleOwner, UpdateCallbackHandler(26))
        viewModel.checkIns.observe(viewLifecycleOwner, ShowRecordsCallback(this, 0))
        viewModel.checkInUpdates.observe(viewLifecycleOwner, ShowRecordsCallback(this, 1))
    }

    override fun setupListeners() {
        binding!!.backButton.setOnClickListener(ShowRecordsClickListener(this, 0))
        binding!!.expandButton.setOnClickListener(ShowRecordsClickListener(this, 2))

        binding!!.pager.registerOnPageChangeCallback(PageChangeDispatcher(this, 4))

        binding!!.addButton.setOnClickListener(ShowRecordsClickListener(this, 3))

        binding!!.root.setOnClickListener(ShowRecordsClickListener(this, 4))

        binding!!.listModeButton.setOnClickListener(ShowRecordsClickListener(this, 5))
        binding!!.shareButton.setOnClickListener(ShowRecordsClickListener(this, 6))

        binding!!.toolbarBinding.frameButton.setOnClickListener(ShowRecordsClickListener(this, 7))

        binding!!.contentLayout.setOnClickListener(ShowRecordsClickListener(this, 8))
        binding!!.deleteButton.setOnClickListener(ShowRecordsClickListener(this, 9))
        binding!!.headerView.setOnClickListener(ShowRecordsClickListener(this, 1))

        setFragmentResultListener("ARGS_CHECK_IN_DONE", CallbackDispatcher(this, 28))
    }

    override fun setupViews() {
        loadCheckIns()
    }

    fun updateContentVisibility() {
        // An empty list shows the empty state and hides both layouts, whatever the mode.
        if (checkInList.isEmpty()) {
            binding!!.groupNoData.toggleVisibility(true)
            binding!!.layoutCheckInListMode.toggleVisibility(false)
            binding!!.layoutCheckInFullScreenMode.toggleVisibility(false)
        } else {
            binding!!.groupNoData.toggleVisibility(false)
            when (viewMode) {
                "VIEW_LIST_MODE" -> showListMode()
                "VIEW_FULLSCREEN_MODE" -> if (fullScreenItems.isNotEmpty()) showFullScreenMode() else showListMode()
            }
        }
    }

    fun showFullScreenMode() {
        viewMode = "VIEW_FULLSCREEN_MODE"
        binding!!.layoutCheckInListMode.toggleVisibility(false)
        binding!!.layoutCheckInFullScreenMode.toggleVisibility(true)

        // The adapter gets a copy, so later changes to fullScreenItems do not reach it until the
        // next call.
        checkInFullScreenAdapter.updateItems(ArrayList(fullScreenItems))

        // The indicator holds at most five dots. For example, 8 items give 5 dots and 3 items give
        // 3.
        val pagerSize = minOf(fullScreenItems.size, 5)
        binding!!.pageIndicator.b(pagerSize, 0)

        // Check-ins are matched by calendar day
        val date = pendingDate
        // For example, a pendingDate of 18:30 matches an item from 09:00 on the same day and gives
        // that item's index. When no item matches, the index is 0.
        val currentIndex = if (date != null) {
            val match = fullScreenItems.find {
                it.date.startOfDay() == date.startOfDay()
            }
            val index = if (match != null) fullScreenItems.indexOf(match) else 0
            // Cleared so that later calls fall back to initialCheckIn and do not jump to this day
            // again.
            pendingDate = null
            index
        } else {
            initialCheckIn?.let { checkIn ->
                fullScreenItems.find { it.date.startOfDay() == checkIn.date.startOfDay() }?.let {
                    fullScreenItems.indexOf(it)
                } ?: 0
            } ?: 0
        }

        binding!!.pager.setCurrentItem(0, false)
        binding!!.pager.setCurrentItem(currentIndex, false)
        if (shouldAnimate) {
            val animation = AnimationUtils.loadAnimation(
                requireContext(), com.dalrivo.technologies.Draleto.R.anim.slide_up
            )
            binding!!.pager.startAnimation(animation)
            shouldAnimate = false
        }

        // Posts the fragment's own mutable list, not a copy.
        viewModel.fullScreenCheckIns.postValue(fullScreenItems)

        // The indicator is hidden when there is only one page.
        binding!!.pageIndicator.root.toggleVisibility(fullScreenItems.size > 1)
    }

    fun showListMode() {
        viewMode = "VIEW_LIST_MODE"
        binding!!.layoutCheckInFullScreenMode.toggleVisibility(false)
        binding!!.layoutCheckInListMode.toggleVisibility(true)
        // Unlike the full-screen adapter, the list adapter gets checkInList itself, not a copy.
        rvRecordAdapter.updateItems(checkInList)
    }
}
