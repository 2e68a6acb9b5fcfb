/*
 * Shows recorded fasts as a swipeable list and a chart whose time span is picked by a row of range
 * buttons. The view model's history state drives both views. Each successful load is copied into
 * historyItems, charted by setupChart and handed to the adapter, while the empty and loading
 * states clear the chart. Dialogs and sheets opened here report back through fragment results,
 * which either reload the history or remove the swiped row. The shared state is the binding,
 * historyItems, the last swiped position and the selected state of the range buttons, which
 * setupChart reads to choose its range.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic

import adapters.FastingHistoryAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import databinding.FragmentFasticHistoryBinding
import extensions.buildItemTouchHelper
import extensions.toggleVisibility
import app.fasting.FasticHistoryFragmentBase
import fasting.FastingViewModel
import fonts.loadFont
import kotlinx.coroutines.launch
import observers.observeLiveData

class FasticHistoryFragment : FasticHistoryFragmentBase() {
    private var _binding: FragmentFasticHistoryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null then. The
     * collectors run in the view lifecycle scope, so they stop with the view.
     */
    val binding get() = _binding!!
    /**
     * Holds the latest successful history, copied into a new ArrayList from the emitted state. It
     * is null until the first Success, and while it is null setupChart shows the not-available
     * text.
     */
    var historyItems: ArrayList<DayFastEntity>? = null
    private val historyViewModel: FastingViewModel by activityViewModels()
    /**
     * Assigned only in onViewCreated, and only when mUserViewModel is non-null. Every listener and
     * collector that uses it is set up after that assignment.
     */
    internal lateinit var fastingHistoryAdapter: FastingHistoryAdapter
    /**
     * Adapter position of the row last swiped, recorded by the touch helper. The delete result
     * removes that row, or passes -1 when no row has been swiped.
     */
    private var selectedId: Int? = null

    /** The swiped row (selectedId), under the name the delete confirmation sets it by. */
    var position: Int?
        get() = selectedId
        set(value) {
            selectedId = value
        }

    /** The fasts shown (historyItems), under the name the delete confirmation reads them by. */
    val fasticHistory: ArrayList<DayFastEntity>?
        get() = historyItems

    /** The fasts shown (historyItems), under the name the history collector sets them by. */
    var fastingHistory: ArrayList<DayFastEntity>?
        get() = historyItems
        set(value) {
            historyItems = value
        }

    /** Rebuilds the chart from the fasts shown. */
    fun refreshSummary() = setupChart()

    /**
     * The delete confirmation's accept: deletes the fast at [index] of [history] and closes
     * [dialog]; the view model's deleted state then refreshes the list and the chart.
     */
    fun onItemClick(history: List<DayFastEntity>, index: Int, dialog: androidx.fragment.app.DialogFragment) {
        // Deletes a one-element list, and index must lie within history's bounds or the list
        // access throws.
        historyViewModel.deleteFasts(listOf(history[index]))
        dialog.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentFasticHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not held while the fragment lives
        // on. Reading binding throws after this.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rangeDates.rangeDate6M.text = "6M"
        // Without a user view model the adapter can't be built, so the host activity is finished
        // and none of the setup below runs.
        mUserViewModel?.let {
            fastingHistoryAdapter =
                FastingHistoryAdapter(
                    requireContext(),
                    this,
                    it
                )
            val manager = LinearLayoutManager(requireContext())
            binding.recyclerView.layoutManager = manager
            binding.recyclerView.adapter = fastingHistoryAdapter
            // The first callback does nothing. The second stores the swiped position so that a
            // later delete result knows which row to remove.
            val itemTouchHelper = buildItemTouchHelper(
                binding.recyclerView,
                requireContext(),
                4,
                true,
                false,
                { },
                { position ->
                    selectedId = position
                }
            )
            itemTouchHelper.attachToRecyclerView(binding.recyclerView)
            // The adapter is in place before any listener or collector can call into it.
            // setupViews also selects the default range before the first history is charted.
            setupViews()
            setupListeners()
            setupObservers()
        } ?: activity?.finish()
    }

    override fun setupViews(){
        // The 1A range is hidden. setupChart has no key for it and would fall back to the 7-day
        // range if it were selected.
        binding.rangeDates.rangeDate1A.toggleVisibility(false)
        // 7D is the initial range, so the first chart uses FASTING_HISTORY_7D.
        updateRangeSelection(binding.rangeDates.rangeDate7D.id)

    }

    override fun setupListeners() {
        binding.header.backLayout.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        // The sheet and dialog are shown on the parent fragment manager, the same one whose
        // fragment results the listeners below receive.
        binding.filterButton.setOnClickListener {
            FastingHistoryFilterPeriodBottomSheet().show(parentFragmentManager, FastingHistoryFilterPeriodBottomSheet::class.java.simpleName)
        }

        binding.addButton.setOnClickListener {
            CreateFastHistoryDialog().show(parentFragmentManager, CreateFastHistoryDialog::class.java.simpleName)
        }
        // Each listener is registered for a single request key, so the when inside it only ever
        // sees that key. This one reloads the history, and the outcome arrives through
        // fastingHistoryState.
        setFragmentResultListener("ARGS_CALLBACK"){ requestKey, bundle ->
            when(requestKey){
                "ARGS_CALLBACK" -> historyViewModel.loadHistory()
            }
        }
        // Each range button selects itself and deselects the others. It then rebuilds the chart
        // from the current historyItems without reloading.
        binding.rangeDates.rangeDateCurrentWeek.setOnClickListener {
            updateRangeSelection(binding.rangeDates.rangeDateCurrentWeek.id)
            setupChart()
        }
        binding.rangeDates.rangeDate7D.setOnClickListener {
            updateRangeSelection(binding.rangeDates.rangeDate7D.id)
            setupChart()
        }
        binding.rangeDates.rangeDate1M.setOnClickListener {
            updateRangeSelection(binding.rangeDates.rangeDate1M.id)
            setupChart()
        }
        binding.rangeDates.rangeDate6M.setOnClickListener {
            updateRangeSelection(binding.rangeDates.rangeDate6M.id)
            setupChart()
        }
        binding.rangeDates.rangeDate1A.setOnClickListener {
            updateRangeSelection(binding.rangeDates.rangeDate1A.id)
            setupChart()
        }
        binding.rangeDates.rangeDateMax.setOnClickListener {
            updateRangeSelection(binding.rangeDates.rangeDateMax.id)
            setupChart()
        }
        // Removes the swiped row from the adapter only. selectedId is not reset here, so a second
        // delete result without a new swipe targets the same position.
        setFragmentResultListener("ARGS_DELETE_CALLBACK"){ requestKey, bundle ->
            when(requestKey){
                "ARGS_DELETE_CALLBACK" -> {fastingHistoryAdapter.removeItem(selectedId?: -1)}
            }
        }
        // Same reload as ARGS_CALLBACK, under a different request key.
        setFragmentResultListener("ARGS_CALLBACK_INSERT"){ requestKey, bundle ->
            when(requestKey){
                 "ARGS_CALLBACK_INSERT" -> {
                     historyViewModel.loadHistory()
                 }
            }
        }

    }

    override fun setupObservers(): Unit {
        // Requests the history before the collectors start, and the outcome is read from
        // fastingHistoryState below.
        historyViewModel.loadHistory()

        // Both collectors run as children of the view lifecycle scope, so they collect side by
        // side and are cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                historyViewModel.uiState.collect{ uiState ->
                    when(uiState){
                        is FastingUiState.SuccessDeletedExecutedFastings ->{
                            // The chart is redrawn from historyItems, which still holds the list
                            // from the last Success until a new one arrives.
                            fastingHistoryAdapter.updateData(true)
                            setupChart()
                        }
                        else -> {}
                    }
                }
            }

            launch { historyViewModel.fastingHistoryState.collect{ historyState ->
                when(historyState){
                    is FastingHistoryState.Empty -> {
                        // Empty shows the not-available text on a cleared chart and switches the
                        // adapter to its empty display.
                        binding.chart.setNoDataText(requireContext().getString(R.string.not_available_text))
                        binding.chart.clear()
                        fastingHistoryAdapter.showEmptyHistory()
                    }
                    is FastingHistoryState.Loading -> {
                        // The no-data text is blank while loading, so the cleared chart shows
                        // nothing instead of the not-available message.
                        binding.chart.setNoDataText("")
                        binding.chart.clear()

                    }
                    is FastingHistoryState.Success -> {
                        // historyItems is set before setupChart because setupChart reads it. In
                        // the reverse order the chart would show the previous list.
                        historyItems =  ArrayList(historyState.fastHistories)

                        setupChart()

                        fastingHistoryAdapter.setItems(historyState.fastHistories)
                    }
                    else -> {}
                }
            } }

        }

    }

    /**
     * Styles the chart and picks a range key from the first selected range button. It then asks
     * the view model to build data for that key from historyItems, and invalidates the chart
     * whenever that data emits. It runs on every range click, each Success and each completed
     * delete.
     */
    fun setupChart(){
        ComposeParams(this, mMenuSharedViewModels, fasticViewModel = historyViewModel)

        binding.chart.description.isEnabled = false
        binding.chart.setBackgroundColor(Color.TRANSPARENT)
        binding.chart.setDrawGridBackground(false)
        binding.chart.setDrawBarShadow(false)
        binding.chart.setDrawValueAboveBar(true)
        binding.chart.setPinchZoom(false)
        // Scaling and pinch zoom are off, but touches still reach the chart.
        binding.chart.setAutoScaleMinMaxEnabled(true)
        binding.chart.setScaleEnabled(false)
        binding.chart.setTouchEnabled(true)
        binding.chart.setExtraBottomOffset(8f)


        // Both y axes start at zero and are hidden, so values appear without a visible scale.
        val leftAxis: YAxis = binding.chart.axisLeft
        leftAxis.axisMinimum = 0f
        leftAxis.isEnabled = false

        val rightAxis: YAxis = binding.chart.axisRight
        rightAxis.axisMinimum = 0f
        rightAxis.isEnabled = false



        binding.chart.legend.isEnabled = false
        val xAxis = binding.chart.xAxis

        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.textColor = ContextCompat.getColor(requireContext(),R.color.dark2)
        // The !! throws NullPointerException if the font fails to load.
        xAxis.typeface = loadFont(R.font.font2,requireContext())!!
        xAxis.setDrawAxisLine(false)

        // Read once, so the null check and the build call below use the same list.
        val items = historyItems
        // The first selected button wins, checked in this order. 1A has no key, and with no button
        // selected the range falls back to 7D. Example: after updateRangeSelection(rangeDate1M.id)
        // only 1M is selected, which gives FASTING_HISTORY_ONE_MONTH.
        val selectedRange =
            when{
                binding.rangeDates.rangeDateCurrentWeek.isSelected -> "FASTING_HISTORY_CURRENT_WEEK"
                binding.rangeDates.rangeDate7D.isSelected -> "FASTING_HISTORY_7D"
                binding.rangeDates.rangeDate1M.isSelected -> "FASTING_HISTORY_ONE_MONTH"
                binding.rangeDates.rangeDate6M.isSelected -> "FASTING_HISTORY_SIX_MONTH"
                binding.rangeDates.rangeDateMax.isSelected -> "FASTING_HISTORY_MAX"
                else -> "FASTING_HISTORY_7D"
            }

        // Every branch leaves the right axis disabled. The current-week, one-month and max
        // branches also set its line, grid and label styling.
        when(selectedRange) {
            "FASTING_HISTORY_CURRENT_WEEK" -> {
                rightAxis.isEnabled = false
                rightAxis.axisLineColor = ContextCompat.getColor(requireContext(),R.color.dark3)
                rightAxis.gridColor = ContextCompat.getColor(requireContext(),R.color.dark3)
                rightAxis.typeface = loadFont(R.font.font2,requireContext())!!
                rightAxis.textColor = ContextCompat.getColor(requireContext(),R.color.dark2)
            }

            "FASTING_HISTORY_7D" -> {
                binding.chart.axisRight.isEnabled = false
            }

            "FASTING_HISTORY_ONE_MONTH" -> {
                rightAxis.isEnabled = false
                rightAxis.axisLineColor = ContextCompat.getColor(requireContext(),R.color.dark3)
                rightAxis.gridColor = ContextCompat.getColor(requireContext(),R.color.dark3)
                rightAxis.typeface = loadFont(R.font.font2,requireContext())!!
                rightAxis.textColor = ContextCompat.getColor(requireContext(),R.color.dark2)
            }

            "FASTING_HISTORY_SIX_MONTH" -> {
                rightAxis.isEnabled = false
            }

            "FASTING_HISTORY_MAX" -> {
                rightAxis.isEnabled = false
                rightAxis.axisLineColor = ContextCompat.getColor(requireContext(),R.color.dark3)
                rightAxis.gridColor = ContextCompat.getColor(requireContext(),R.color.dark3)
                rightAxis.typeface = loadFont(R.font.font2,requireContext())!!
                rightAxis.textColor = ContextCompat.getColor(requireContext(),R.color.dark2)
            }
        }

        if (items != null) {
            val data = historyViewModel.buildFastingHistoryData(selectedRange, items)
            // Observed with the view lifecycle owner, so the observer is removed when the view is
            // destroyed. This method itself only invalidates the chart on each emission.
            data.observeLiveData(viewLifecycleOwner) {
                binding.chart.invalidate()
            }
            return
        }

        // With no history yet, the chart is cleared and shows the not-available text.
        binding.chart.setNoDataText(getString(R.string.not_available_text))
        binding.chart.clear()
    }

    /**
     * Marks only the button whose id matches and clears the rest, so at most one range is
     * selected. An id that matches no button leaves all six unselected, and setupChart then falls
     * back to 7D.
     */
    fun updateRangeSelection(id: Int) {
        binding.rangeDates.rangeDateCurrentWeek.isSelected =
            binding.rangeDates.rangeDateCurrentWeek.id == id
        binding.rangeDates.rangeDate7D.isSelected = binding.rangeDates.rangeDate7D.id == id
        binding.rangeDates.rangeDate1M.isSelected = binding.rangeDates.rangeDate1M.id == id
        binding.rangeDates.rangeDate6M.isSelected = binding.rangeDates.rangeDate6M.id == id
        binding.rangeDates.rangeDate1A.isSelected = binding.rangeDates.rangeDate1A.id == id
        binding.rangeDates.rangeDateMax.isSelected = binding.rangeDates.rangeDateMax.id == id
    }



}
