/*
 * Shows the summary bottom sheet for a finished fast. It reads the fast from its arguments and
 * picks a Lottie animation by status. It computes a day streak from all fasts in the
 * activity-scoped FastingViewModel, fills in the duration and start/end times, and wires each
 * control to an indexed click listener. onViewCreated runs setupViews before setupListeners, and
 * both read the binding created in onCreateView.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic

import androidx.core.content.ContextCompat
import fasting.FastingViewModel
import app.fasting.SuccessFastingBottomSheetBase
import fasting.SheetClickListener
import app.fasting.SuccessSheetAction
import app.fasting.setupLottie
import app.draleto.callbacks.CallbackDispatcher
import app.draleto.callbacks.setFragmentResultListener
import dates.addDaysToDate
import dates.formatRelativeTime
import app.util.dates.fromUtcFields
import dates.isWithinOneDay
import app.util.dates.startOfDay
import extensions.applyThemePreference
import extensions.isDarkModeActive
import app.ui.actions2.setVisible
import databinding.SuccessFastingBinding
import com.google.android.gms.internal.mlkit_common.a_2
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.X
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import util.maxFastObjectiveHours
import util.totalFastDuration
import units.durationSeconds

class SuccessFastingBottomSheet : SuccessFastingBottomSheetBase() {

    /**
     * Set in onCreateView; every view access goes through binding below.
     */
    private var _binding: SuccessFastingBinding? = null
    /**
     * Throws if used before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!

    /** The sheet's views while it has them (null before onCreateView), for its animations and actions. */
    val fastingBinding: SuccessFastingBinding?
        get() = _binding

    /**
     * Filled from the "ARGS_FASTING" argument in setupViews; the status check and
     * populateFastDetails dereference it with !!, so the sheet must be opened with that argument.
     */
    var fast : Fast? = null


    /**
     * Scoped to the host activity, so it holds the same fast list the other screens see.
     */
    val fastingViewModel : FastingViewModel by activityViewModels()


    private val callbackArg by lazy(SuccessSheetAction(this, 3))

    /**
     * Result launchers must be registered before the fragment is created, which is why this sits
     * in init rather than in a view callback.
     */
    init {
        registerForActivityResult(X(6)) { }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so the layout's root params are not taken from a parent
        // here.
        _binding = SuccessFastingBinding.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
    }





    override fun setupViews(): Unit = with(binding) {

        clContainer.background = createBackgroundGradient()

        val args = arguments
        // From API 33 the typed getSerializable is used; older versions cast instead, and a
        // missing key or another type gives null.
        fast = if (args != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable("ARGS_FASTING", Fast::class.java)
            } else {
                args.getSerializable("ARGS_FASTING") as? Fast
            }
        } else {
            null
        }


        val isDarkMode  = sharedPreferences.isDarkTheme
        this@SuccessFastingBottomSheet.applyThemePreference(isDarkMode)


        // Any status other than "completed" falls back to the fast_finished animation.
        when (fast!!.status){
            "completed" -> lottieAnimation.setAnimation(R.raw.congrats)
            else -> lottieAnimation.setAnimation(R.raw.fast_finished)
        }



        // An unset list is treated as empty, which leaves the streak at 0.
        val fastts = fastingViewModel.allFast.value ?: emptyList()

        var streakFasts = 0

        if (fastts.isNotEmpty()) {

            // Fasts are bucketed by the start of their day, with the newest day first after
            // sorting.
            val previousFasts = fastts
                .filter {
                val startUtc = it.startDateUTC
                val startOfDay = startUtc.fromUtcFields().startOfDay()
                a_2.b(startOfDay) <= 0
                }
                .groupBy { fast ->
                    fast.startDateUTC.fromUtcFields().startOfDay()
                }.toSortedMap(compareByDescending { it })


            println("fastGrouped $previousFasts")

            // The pivot begins at the newest day and steps back one day per group.
            var startDate = previousFasts.firstKey()

            println("startt pivot DATE $startDate")

            // Counts consecutive days whose fasts reached the fasting objective
            for ((key,value) in previousFasts){

                val startOfWeek = startDate.startOfDay()

                if (a_2.b(startOfWeek) > 0) {
                    println("FINSIH ${key.startOfDay()}")
                    break
                }

                val endKey = key.startOfDay()

                println("HASPASSES LESSS THAN ONE DAY ${startOfWeek.isWithinOneDay(endKey)}")


                // When the pivot and this day's key are not within one day of each other, the
                // pivot jumps to the key and the count restarts from 0.
                if(!startOfWeek.isWithinOneDay(endKey)){
                    println("COUNT1 $streakFasts key ${key} pivotDate ${startOfWeek}")
                    startDate = key.startOfDay()
                    streakFasts = 0
                }



                println("IS FAST COMPLETED ${startDate} ${(value.totalFastDuration() >= value.maxFastObjectiveHours() * 60.0 * 60.0)}")

                // The objective in hours is scaled by 3600 to compare in seconds, e.g. a 16 h
                // objective needs 57600. Three consecutive days that each reach it give a streak
                // of 3.
                if (value.totalFastDuration() >= value.maxFastObjectiveHours() * 60.0 * 60.0){
                    println("FAST COMPLETED  ${key.startOfDay()}")

                    streakFasts ++
                }else {
                    println("COUNT2 $streakFasts")
                    streakFasts = 0
                }


                startDate = addDaysToDate(-1, startDate)
            }
        }

        // A result of -1 means there is no drawable for this count, and the current image is kept.
        val resId = DailyRecord.fetchDrawableStreak(streakFasts)
        if (resId != -1) {ivStreak.setImageDrawable(ContextCompat.getDrawable(requireContext(),resId))}

        tvStreakNumberFinish.text  = streakFasts.toString()
        // This counts every fast in the list, not only those that pass the streak filter.
        tvFastsNumberFinish.text = (fastingViewModel.allFast.value?.size ?: 0).toString()


        // The background is stretched to the full display height so it fills the screen behind the
        // sheet.
        val screenHeight = requireContext().resources.displayMetrics.heightPixels
        val layoutParams : ViewGroup.LayoutParams = binding.fullScreenBackground.layoutParams


        layoutParams.height = screenHeight
        binding.fullScreenBackground.layoutParams = layoutParams

        populateFastDetails()



        // setupLottie runs in lifecycleScope, so it is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            setupLottie()
        }


    }




    /**
     * durationSeconds splits the fast's duration into hours and minutes. At 16 h 0 m the minutes
     * field and its colon are hidden, so only "16" shows. This needs both fast and its duration to
     * be non-null.
     */
    fun populateFastDetails() = with(binding){

        val (durationH, durationM) = fast!!.duration!!.durationSeconds()
        tvHoursAmount.text = durationH.toString()
        tvMinutesAmount.text = durationM.toString()

        if (durationM == 0) {
            tvMinutesAmount.setVisible(false)
            tvColonMinutes.setVisible(false)
        }else {
            tvMinutesAmount.setVisible(true)
            tvColonMinutes.setVisible(true)
        }


        println("fastingStartDate ${fast!!.startDateUTC}")

        // Start and finish times are converted from their UTC fields and shown as relative times
        // in the user's language. finishDateUTC must be set.
        tvStarted.text = formatRelativeTime(requireContext(), mUserViewModel!!.language, fast!!.startDateUTC.fromUtcFields())
        tvEnded.text = formatRelativeTime(requireContext(), mUserViewModel!!.language, fast!!.finishDateUTC!!.fromUtcFields())


    }

    override fun setupObservers() {


    }



    /**
     * Each control gets a SheetClickListener with its own index (0 to 4), which selects the action
     * for that control.
     */
    override fun setupListeners() = with(binding){
        btnActionSuccess.setOnClickListener(
            SheetClickListener(this@SuccessFastingBottomSheet, 0)
        )



        cvStartedDate.setOnClickListener (
            SheetClickListener(this@SuccessFastingBottomSheet, 1)
        )


        closeBt.setOnClickListener (
            SheetClickListener(this@SuccessFastingBottomSheet, 2)
        )


        infoEligibilityBt.setOnClickListener (
            SheetClickListener(this@SuccessFastingBottomSheet, 3)
        )

        listAllowedItems.setOnClickListener(
            SheetClickListener(this@SuccessFastingBottomSheet, 4)
        )

        // Results posted under "ARGS_CALLBACK" are handed to the CallbackDispatcher.
        setFragmentResultListener("ARGS_CALLBACK", CallbackDispatcher(this@SuccessFastingBottomSheet, 25))

    }



    /**
     * The top colour depends on the dark-mode check, and both themes share the same bottom colour.
     */
    fun createBackgroundGradient(): GradientDrawable {

        return if (!isDarkModeActive()) {
            GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    ContextCompat.getColor(requireContext(), R.color.colorOnBackground_to),
                    ContextCompat.getColor(requireContext(),R.color.colorOnboardingPrimaryStart )
                )
            )

        }else
        {
            GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    ContextCompat.getColor(requireContext(), R.color.colorPrimaryVariantDark),
                    ContextCompat.getColor(requireContext(),R.color.colorOnboardingPrimaryStart )
                )
            )
        }
    }

}
