/*
 * Shows a two-page onboarding summary in a RecyclerView. Each string in the page list picks a view
 * type: "weight" gets a Rive goal graph and "daily_nutrition" gets a calorie-range chart with
 * macro rows. Both pages read their numbers from onBoardingData.onboardingLastData. Binding the
 * nutrition page stores its three progress bars in adapter fields. Binding the weight page stores
 * the Rive view and a digit-width value in public fields. animateProgressBars animates the stored
 * bars once, so it only has an effect after a nutrition row has been bound.
 */
package onboarding.dashboard

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.rive.runtime.kotlin.RiveAnimationView
import app.binding.LayoutBinding
import app.dispatch5.CheckYourEmailBinding
import app.onboarding2.OnBoardingViewModel
import app.util.dates.AppUtils
import sessions.LoginViewModel
import units.UnitConverter
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingCompleteData
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnBoardingResumeDataFragment
import com.dalrivo.technologies.Draleto.refactor.util.SerializationUtils
import app.ui.actions2.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar

/**
 * Adapter whose rows come from the pages list. Each row is laid out and filled according to the
 * string stored at its position.
 */
class OnBoardingResumeAdapter(
    val context: Context,
    val loginViewModel: LoginViewModel,
    val onBoardingData : OnBoardingCompleteData,
    val showSummary: Boolean,
    energyMetricToShow : String,
    val isDarkTheme : Boolean,
    val datePattern : String,
    val fragment: InitialOnBoardingResumeDataFragment,
    val onBoardingViewModel : OnBoardingViewModel
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Acts as a one-shot flag: 0 means the bars have not been animated yet, and 100 means they
     * have.
     */
    private var progressPercent = 0f

    /**
     * Set on each bind of a nutrition row, so the row bound most recently is the one that gets
     * animated.
     */
    private var proteinProgressBar: ProgressBar? = null
    private var carbsProgressBar: ProgressBar? = null
    private var fatProgressBar: ProgressBar? = null

    /**
     * Public so code outside the adapter can reach the last bound goal graph. digitsValue is 2f
     * when both weights have at most two characters, otherwise 3f.
     */
    var riveView : RiveAnimationView? = null
    var digitsValue : Float? = null

    /**
     * Animates each stored bar to 100 over 500 ms on the first call only. The flag is set even
     * when the bars are still null, so a call made before any nutrition row is bound uses up the
     * animation and later calls do nothing.
     */
    fun animateProgressBars() {
        if (progressPercent == 0f) {
            progressPercent = 100f
            proteinProgressBar?.let { SerializationUtils.animateTo(it, 100, 500L) }
            carbsProgressBar?.let { SerializationUtils.animateTo(it, progressPercent.toInt(), 500L) }
            fatProgressBar?.let { SerializationUtils.animateTo(it, progressPercent.toInt(), 500L) }
        }
    }

    private val items = arrayListOf<String>()
    /**
     * The same name is passed to setRiveResource and to every setBooleanState call, so they all
     * address one state machine.
     */
    val stateMachineName = "State Machine"

    /** The pages shown, one row each (the screen fills it in the order it wants them). */
    val pages: ArrayList<String> get() = items

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Any string other than the two known page names falls back to type 0, the weight layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            "weight" -> 0
            "daily_nutrition" -> 1
            else -> 0
        }
    }

    /**
     * The view types here must match the casts in onBindViewHolder: type 0 builds a
     * WeightViewHolder and type 1 a DailyNutritionViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            0 -> {
                val binding = LayoutBinding.inflate(inflater, parent)
                WeightViewHolder(this, binding)
            }
            1 -> {
                // The view is inflated with attachToRoot false so the RecyclerView can attach it
                // itself.
                val view = inflater.inflate(R.layout.check_your_email, parent, false)
                val binding = CheckYourEmailBinding.bind(view)
                DailyNutritionViewHolder(this, binding)
            }
            else -> {
                val binding = LayoutBinding.inflate(inflater, parent)
                WeightViewHolder(this, binding)
            }
        }
    }

    /**
     * Reads all data through the holder's adapter reference rather than through this directly.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                val weightHolder = holder as WeightViewHolder
                val binding =weightHolder.binding
                val adapter =weightHolder.adapter

                // Every failure in the weight page is caught below and only logged, including a
                // null lastData or a failed cast. The row then keeps whatever it showed before.
                try {
                    //region CALCULATE WEIGHT AND GOAL

                    val onBoardingData = adapter.onBoardingData
                    val stateMachineName = adapter.stateMachineName
                    val lastData =
                        onBoardingData.onboardingLastData

                    val objectivePurpose =
                        lastData?.scaleData?.foodData?.activityData?.personalData?.objectiveData?.objective

                    val objective = objectivePurpose

                    // Maps the stored objective to an artboard name for the goal graph. Null or
                    // unknown objectives fall back to "Fat Loss".
                    val initialBackground = when (objective) {
                        "Perder Peso" -> "Fat Loss"
                        "Ganar Peso" -> "Muscle Gain"
                        "Mantener Peso" -> "Weight Maintenance"
                        else -> "Fat Loss"
                    }

                    val weightVolume =
                         lastData?.scaleData?.foodData?.activityData?.personalData?.massVolumeSelected

                    // The unit label is empty when the unit system is neither "metric" nor
                    // "imperial".
                    val weightUnit = when {
                        weightVolume == "metric" -> {
                            adapter.context.getString(R.string.kg)          }

                        weightVolume == "imperial" -> {
                            adapter.context.getString(R.string.lbs)
                        }
                        else -> ""
                    }

                    // kg value (metric)
                    val actualWeightKg =
                        lastData?.scaleData?.foodData?.activityData?.personalData?.actualWeightInKG

                    // currentWeight = actualWeightKg value adjusted by selected unit
                    val currentWeight = when {
                        // Weights are stored in kilograms. Only "imperial" converts them through
                        // UnitConverter, and both branches round the result for display.
                        weightVolume == "imperial" -> actualWeightKg?.let {
                            app.ui.util.AppUtils.roundToInt(UnitConverter.convert(it,false))
                        }
                        else -> actualWeightKg?.let {
                            app.ui.util.AppUtils.roundToInt(it)
                        }
                    }

                    val currentWeightText = "$currentWeight $weightUnit"

                    // goalWeight shown alongside currentWeight (also converted)
                    val goalWeightKg = lastData!!.goalWeight
                    val goalWeight =   app.ui.util.AppUtils.roundToInt(when {
                        weightVolume == "imperial" -> {
                            UnitConverter.convert(goalWeightKg,false)

                        }
                        else -> {
                            goalWeightKg
                        }
                    })

                    val goalWeightText="$goalWeight $weightUnit"
                    // Counts the characters of each rounded weight to pick the digit width. For
                    // example, 85 and 70 give 2f, while 185 and 70 give 3f.
                    val currentWeightSize = currentWeight.toString().length
                    val goalWeightSize = goalWeight.toString().length
                    val weightSize = if (currentWeightSize <= 2 && goalWeightSize <=2)  2f else 3f

                    //endregion

                    val estimateDaysRemaining = lastData.calculateEstimateDaysV2()
                    // Debug output to standard out.
                    println ("daysRemaining $estimateDaysRemaining")

                    // currentDate is captured before the add, so the shared calendar then holds
                    // the goal date.
                    val calendar = Calendar.getInstance()
                    val currentDate = calendar.time
                    calendar.add(Calendar.DAY_OF_YEAR, estimateDaysRemaining)

                    val addDaysToCurrentDate = calendar.time

                    // Integer division by four. For example, 120 days gives 30.
                    val secondWeekStartDate = estimateDaysRemaining / 2 / 2
                    println ("medianDays $secondWeekStartDate")

                    val pattern = adapter.datePattern

                    // dates are only shown for plans longer than 30 days
                    val formattedFirstWeekEndDate = if (estimateDaysRemaining > 30) {
                        val calendar1 = Calendar.getInstance()
                        calendar1.time = currentDate
                        calendar1.add(Calendar.DAY_OF_YEAR, secondWeekStartDate)
                        AppUtils.formatMonthDay(pattern, calendar1.time)
                    } else ""

                    val formattedSecondWeekEndDate = if (estimateDaysRemaining > 30) {
                        val calendar2 = Calendar.getInstance()
                        calendar2.time = addDaysToCurrentDate
                        calendar2.add(Calendar.DAY_OF_YEAR, -secondWeekStartDate)
                        AppUtils.formatMonthDay(pattern, calendar2.time)
                    } else ""

                    val formattedDate = if (estimateDaysRemaining > 30)  adapter.context.getString(R.string.today) else ""

                    val formattedEndDate = if (estimateDaysRemaining > 30) AppUtils.formatMonthDay(pattern, addDaysToCurrentDate) else ""

                    // The cast throws if secondary is not a RiveAnimationView. The exception is
                    // caught by the surrounding try.
                    val riv = binding.secondary as RiveAnimationView
                    riv.setRiveResource(R.raw.goal_graph, initialBackground, null, stateMachineName)


                    // Fills the named text runs in the goal graph.
                    riv.setTextRunValue("currentWeight", currentWeightText)
                    riv.setTextRunValue("goalWeight", goalWeightText)
                    riv.setTextRunValue("txtNextGoal", adapter.context.getString(R.string.goal_weight_next_goal))
                    riv.setTextRunValue("txtCurrentGoal", adapter.context.getString(R.string.goal_weight_current_goal))

                    // Manejo condicional basado en el objetivo
                    when (objective) {
                        "Mantener Peso" -> {

                        }

                        else -> {
                            riv.setTextRunValue("txtToday", formattedDate)
                            riv.setTextRunValue("goalDate", formattedEndDate)
                            riv.setTextRunValue("dateWeek1", formattedFirstWeekEndDate)
                            riv.setTextRunValue("dateWeek2", formattedSecondWeekEndDate)
                        }
                    }

                    // The state machine receives the theme flag and a fixed Android flag.
                    riv.setBooleanState(stateMachineName, "isDark", adapter.isDarkTheme)
                    riv.setBooleanState(stateMachineName, "isAndroid", true)
                    adapter.riveView = riv
                    adapter.digitsValue = weightSize


                    // Only the "trackCalories" use case, when not coming from Facebook, shows the
                    // graph. All other cases pass false to ViewUtils.setVisible.
                    when (lastData.
                        scaleData?.
                        foodData?.activityData?.
                        personalData?.
                        objectiveData?.
                        useCase ==   "trackCalories" &&
                                !adapter.onBoardingViewModel.isFromFacebook){
                       true -> {
                           riv.visibility = View.INVISIBLE
                           println("riv -> digits value = $weightSize")

                           // Hides the graph during bind, then makes it visible again from a
                           // coroutine that switches to the main thread.
                           CoroutineScope(Dispatchers.IO).launch {
                               withContext(Dispatchers.Main) {
                                   (weightHolder.binding.secondary as View).visibility = View.VISIBLE
                               }
                           }
                        }
                        false -> {  ViewUtils.setVisible(riv, false) }
                    }

                } catch (e: Exception) {
                    Log.e("Error", "fail", e)
                }
            }

            1 -> {
                // Debug output to standard out.
                System.out.println("setup dashboaord 2 allset")


                val dailyHolder = holder as  DailyNutritionViewHolder
                val adapter= dailyHolder.adapter
                val data= adapter.onBoardingData
                val binding = dailyHolder.binding
                // Unlike the weight page, nothing catches errors here, so a null
                // onboardingLastData throws out of onBindViewHolder.
                val summarizedData = data.onboardingLastData!!
                val kcalGoal = summarizedData.macrosAndCaloriesData.calories.toFloat()
                // The chart range is ±10% around the calorie goal. For example, 2000 kcal gives
                // 1800 to 2200.
                val threshold = 0.1
                val energyMin = (kcalGoal * (1 - threshold)).toFloat()
                val energyMax = (kcalGoal * (1 + threshold)).toFloat()



                     // Gram amounts are formatted by UnitConverter.formatGrams and suffixed with "
                     // g".
                     val proteinValue = text.withUnit(
                            UnitConverter.formatGrams(summarizedData.macrosAndCaloriesData.grProteinActualWeight) ,
                            " g"
                        )
                        val carbsValue = text.withUnit(
                            UnitConverter.formatGrams(summarizedData.macrosAndCaloriesData.grCarbs), " g"
                        )
                                val fatValue= text.withUnit(
                            UnitConverter.formatGrams(summarizedData.macrosAndCaloriesData.grFat), " g")


                println("energy -> $kcalGoal")
                println("energy max -> $energyMax")
                println("energy min -> $energyMin")
                println("protein-> $proteinValue")
                println("carbs -> $carbsValue")
                println("fat -> $fatValue")

                    // 1. Setup Chart
                    val chartView = binding.chart
                    // The chart is a Compose view that receives the range, the goal and the
                    // adapter.
                    chartView.setContent {
                        EnergyRangeChart(energyMin, energyMax, kcalGoal, adapter)
                    }

                    // 2. Setup Macros


                        val proteinRow = binding.protein
                        proteinRow.title.text = adapter.context.getString(R.string.next_goal_protein_gr)
                        val carbsRow = binding.carbs
                        // The carbs title uses a separate string when typeOfDiet is "Keto".
                        carbsRow.title.text =   if (data.typeOfDiet == "Keto")  adapter.context.getString(R.string.next_goal_keto_carbo_gr) else  adapter.context.getString(R.string.next_goal_carbo_gr)

                        val fatRow = binding.fat
                        fatRow.title.text = adapter.context.getString(R.string.next_goal_fat_gr)
                        proteinRow.value.text = proteinValue
                        carbsRow.value.text = carbsValue
                        fatRow.value.text = fatValue



                // Hands the bars to the adapter so animateProgressBars can reach them after
                // binding.
                adapter.let { a ->
                    a.proteinProgressBar = proteinRow.progressBar
                    a.carbsProgressBar = carbsRow.progressBar
                    a.fatProgressBar = fatRow.progressBar
                }




                val useCase = summarizedData.
                    scaleData?.
                    foodData ?.
                    activityData ?.
                    personalData?.
                    objectiveData?.
                    useCase
                // This condition is the reverse of the weight page's: the layout is only hidden
                // and then revealed with animated bars when the use case is not "trackCalories",
                // or when coming from Facebook.
                when  (useCase ==   "trackCalories" &&
                        !adapter.onBoardingViewModel.isFromFacebook) {
                    true -> { }

                    else ->  {
                        binding.layout.visibility = View.INVISIBLE
                        // Runs after the current bind on the main thread, so the bars stored just
                        // above are already set when animateProgressBars runs.
                        CoroutineScope(Dispatchers.Main).launch {
                            dailyHolder.binding.layout.visibility = View.VISIBLE
                            adapter.animateProgressBars()
                        }
                    }
                    }
            }

        }
    }
}
