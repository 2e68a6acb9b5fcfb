/*
 * Turns the quick-record answers held in the activity-scoped QuickRecordViewModel into a weighted
 * score, then derives advice phrases and a title from it. Everything runs once in onViewCreated,
 * in order: score, propositions from the two lowest answers, title by score band, then the
 * QuickRecord is built, stored on the daily record, uploaded, and flagged in shared preferences. A
 * main-thread Handler then navigates to the quick record dialog after 3.5 seconds, and
 * onDestroyView cancels that post if the view goes first. Back presses are swallowed meanwhile, so
 * the timer is the only way forward.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay

import app.actions.QuickRecordViewModel
import Ag.ScaleAnimationUpdaterFactory
import app.data.preferences.AppPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.edit
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.QuickRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import app.planner2.PlannerViewModel

class AtomLoadingFragment : ScaleAnimationUpdaterFactory() {
    private val quickRecordViewModel: QuickRecordViewModel by activityViewModels()


    /**
     * Scoped to the grandparent fragment; requireParentFragment throws IllegalStateException
     * unless this fragment is nested at least two levels deep.
     */
    private val plannerViewModel: PlannerViewModel
            by viewModels({ requireParentFragment().requireParentFragment() })

    /**
     * Bound to the main looper so the delayed navigation runs on the UI thread; onDestroyView
     * clears every message it holds.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_atom_loading, container, false)
        // The layout must contain the Lottie view; if it is absent this fails fast with the
        // resource name instead of breaking later.
        if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lottieAtomLoading) == null) {
            val resourceName = view.resources.getResourceName(R.id.lottieAtomLoading)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The root is cast to FrameLayout, so a layout with a different root type throws
        // ClassCastException here.
        return view as FrameLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //user select preferences
        val userPreferences: Preferences? = quickRecordViewModel.user.value!!.preferences
        // Each answer is a triple whose third element is the numeric value that gets weighted; the
        // factors passed to relativeWeight below are 0.1, 0.05, 0.05, 0.10, 0.35 and 0.25, which
        // add up to 0.9.
        val protein = quickRecordViewModel.proteinAnswer.third
        val proteinRelativeWeight = quickRecordViewModel.relativeWeight(0.1)
        Log.d("protein", "proteinas selected-> $protein -- $proteinRelativeWeight")
        val fruits = quickRecordViewModel.fruitsAnswer.third
        val fruitsRelativeWeight = quickRecordViewModel.relativeWeight(0.05)
        Log.d("fruits", "fruits selected-> $fruits -- $fruitsRelativeWeight")

        val vegetables = quickRecordViewModel.vegetablesAnswer.third
        val vegetablesRelativeWeight = quickRecordViewModel.relativeWeight(0.05)
        Log.d("vegetables", "VEGETABLES selected-> $vegetables -- $vegetablesRelativeWeight")

        val beverage = quickRecordViewModel.beverageAnswer.third
        val beverageRelativeWeight = quickRecordViewModel.relativeWeight(0.10)
        Log.d("beverage", "beverage selected-> $beverage -- $beverageRelativeWeight")

        val processed = quickRecordViewModel.processedAnswer.third
        val processedRelativeWeight = quickRecordViewModel.relativeWeight(0.35)
        Log.d("processed", "processed selected-> $processed -- $processedRelativeWeight")

        val mAmountFoodAndScore = quickRecordViewModel.foodAmountAnswer.third
        val mAmountFoodAndScoreRelativeWeight = quickRecordViewModel.relativeWeight(0.25)
        Log.d("mAmountFoodAndScore", "amoun of food selected-> $mAmountFoodAndScore -- $mAmountFoodAndScoreRelativeWeight")

        //score total
        val quickRecordScore =
            (protein * proteinRelativeWeight) +
                    (fruits * fruitsRelativeWeight) +
                    (vegetables * vegetablesRelativeWeight) +
                    (beverage * beverageRelativeWeight) +
                    (processed * processedRelativeWeight) +
                    (mAmountFoodAndScore * mAmountFoodAndScoreRelativeWeight)

        //if physical level is low not account
        val physical: Double =
            if (userPreferences != null && (userPreferences.exercisePreferences?.phyisicalActivityLevel == 1)) {
                // With activity level 1 the physical term adds nothing. Otherwise it uses factor
                // 0.1, so the factors passed in total 1.0.
                0.00
            } else {
                (quickRecordViewModel.physicalActivityAnswer.third * quickRecordViewModel.relativeWeight(0.1))
            }

        // The stored score decides the title band below and is passed to QuickRecord, so it has to
        // be set before either step.
        quickRecordViewModel.score = quickRecordScore + physical

        Log.d("result", "${quickRecordViewModel.score}")

        // Cleared so propositions from an earlier pass do not carry over into this record.
        quickRecordViewModel.propositions.clear()
        val preferences = quickRecordViewModel.user.value!!.preferences!!
        // Only the exact string "kj" selects the alternative high-score phrase set in the Q7
        // branch.
        val mEnergyUnitEnable = preferences.metricPreferences.energyUnit == "kj"

        //score list
        val scoreList = arrayListOf(
            quickRecordViewModel.proteinAnswer,
            quickRecordViewModel.fruitsAnswer,
            quickRecordViewModel.vegetablesAnswer,
            quickRecordViewModel.beverageAnswer,
            quickRecordViewModel.processedAnswer,
            quickRecordViewModel.foodAmountAnswer,
            quickRecordViewModel.physicalActivityAnswer
        )

        if (preferences.exercisePreferences!!.phyisicalActivityLevel == 1) {
            // find returns null when no "Q6" entry exists, and remove(null) then leaves the list
            // unchanged.
            scoreList.remove(scoreList.find { it.first == "Q6" })
        }

        if (scoreList.size > 1) {
            // Sorts ascending by score and is stable, so tied answers keep the order of the list
            // above. For example, with scores 3, 1, 2, 1, ... the two Q-keys with score 1 come
            // first, in their original order.
            scoreList.sortBy { it.third }
        }

        Log.d("scoreList", scoreList.toString())

        //score two lows
        for (answer in scoreList.take(2)) {
            // The first element is the question key ("Q1".."Q7") that picks which low-score phrase
            // array to draw from.
            val nameOfKey = answer.first

            when (nameOfKey) {
                "Q1" -> {
                    quickRecordViewModel.propositions.add(
                        resources.getStringArray(R.array.quick_question_one_low_draleto).random()
                    )
                }

                "Q2" -> {
                    quickRecordViewModel.propositions.add(
                        resources.getStringArray(R.array.quick_question_two_low_draleto).random()
                    )
                }

                "Q3" -> {
                    quickRecordViewModel.propositions.add(
                        resources.getStringArray(R.array.quick_question_three_low_draleto).random()
                    )
                }

                "Q4" -> {
                    quickRecordViewModel.propositions.add(
                        resources.getStringArray(R.array.quick_question_four_low_draleto).random()
                    )
                }

                "Q5" -> {
                    quickRecordViewModel.propositions.add(
                        resources.getStringArray(R.array.quick_question_five_low_draleto).random()
                    )
                }

                "Q6" -> {
                    quickRecordViewModel.propositions.add(
                        resources.getStringArray(R.array.quick_question_six_low_draleto).random()
                    )
                }

                "Q7" -> {
                    val addScoreMore =
                        if (quickRecordViewModel.foodAmountAnswer.second < 2) {
                            resources.getStringArray(R.array.quick_question_seven_low_draleto).random()
                        } else if (mEnergyUnitEnable) {
                            resources.getStringArray(R.array.quick_question_seven_btwo_high_draleto)
                                .random()
                        } else {
                            resources.getStringArray(R.array.quick_question_seven_high_draleto)
                                .random()
                        }

                    quickRecordViewModel.propositions.add(addScoreMore)
                }

                else -> {
                    // Any key outside Q1–Q7 falls back to the Q1 phrases, which may repeat a Q1
                    // pick; distinct() below drops exact duplicates.
                    quickRecordViewModel.propositions.add(
                        resources.getStringArray(R.array.quick_question_one_low_draleto).random()
                    )
                }

            }
        }

        val quickRecordTitle =
            when {
                // Bands: up to 2.00 is low, above 2.00 up to 3.00 is medium, above 3.00 is high.
                // For example, a score of 2.5 gets a medium phrase. Only NaN fails all three tests
                // and reaches else.
                quickRecordViewModel.score <= 2.00 -> {
                    resources.getStringArray(R.array.quick_phrases_quick_record_low_draleto).random()
                }

                quickRecordViewModel.score > 2.00 && quickRecordViewModel.score <= 3.00 -> {
                    resources.getStringArray(R.array.quick_phrases_quick_record_medium_draleto)
                        .random()
                }

                quickRecordViewModel.score > 3.00 -> {
                    resources.getStringArray(R.array.quick_phrases_quick_record_high_draleto).random()
                }

                else -> {
                    resources.getStringArray(R.array.quick_phrases_quick_record_high_draleto).random()
                }
            }

        val quickRecord = QuickRecord(
            quickRecordTitle,
            quickRecordViewModel.propositions.distinct(),
            quickRecordViewModel.score
        )
            .apply {
                // Runs on the new record before it is attached to the daily record and converted
                // for upload.
                setQuickRecordStatus(score)
            }

        // Requires dailyRecord.value to be non-null; it is read twice more below and must stay
        // set.
        quickRecordViewModel.dailyRecord.value!!.quickRecord = quickRecord

        // The map from fetchHasmapQuickRecordRemote on the just-assigned record is what gets
        // uploaded; the `!!` throws if it returns null.
        val userScore =
            quickRecordViewModel.dailyRecord.value!!.quickRecord?.fetchHasmapQuickRecordRemote()!!

        quickRecordViewModel.uploadQuickRecords(
            dailyRecord = quickRecordViewModel.dailyRecord.value!!,
            quickRecord = userScore
        )

        (quickRecordViewModel.repository.localDataSource.preferences as AppPreferences)
            .sharedPreferences
            .edit {
                // Written through the concrete AppPreferences, so the cast throws if the data
                // source holds a different preferences type.
                putBoolean("quickRecordIntent", true)
            }

        handler
            .postDelayed({
                // Navigation fires 3500 ms after the view is created unless onDestroyView removes
                // it first.
                findNavController().navigate(R.id.action_atomLoadingFragment_to_quickRecordDialog)
            }, 3500)


        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and back works normally afterwards.
        activity?.onBackPressedDispatcher
            ?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Consumes back presses while this screen is shown
                }
            })


    }

    override fun onDestroyView() {
        // Drops the pending navigation so findNavController is not called after this view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
