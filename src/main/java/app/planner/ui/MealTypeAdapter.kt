package app.planner.ui

import priveria.coroutines.ObserverWrapper
import app.ui.callbacks2.CallbackDispatcher
import watchers.SwitchingTextWatcher
import app.plan.actions.ConfigurationPlanViewModel
import app.ui.fragments.FeedbackFocusListener
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import launcher.ActivityLauncher
import plansync.PlanSyncViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.databinding.ItemListPlanMealTypeBinding
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.MealType
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.NumberOfMealsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.water.customViews.EditTextCursorCustom

/**
 * One row per meal type. A row is editable only when the user's diet has a proportion for that
 * meal id.
 */
class MealTypeAdapter(
    private val mUserCopy : User,
    private val mPlanSync: PlanSyncViewModel,
    private val mCaloriesAndMacrosViewModel: ConfigurationPlanViewModel,
    val dailyRecord: DailyRecord,
    private val mealsIds:ArrayList<Int>,
    var flag:Boolean,
    private val numberOfMealsFragment: NumberOfMealsFragment?,
    private val dailyRecordList: List<DailyRecord>,
    val fragment: NumberOfMealsFragment?,
    private val responsePaywall: ActivityLauncher,
    val context: Context
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The constructor's values under the names the rows (MealTypeViewHolder) and their listeners
    // read them by.

    /** The user whose meals are edited (a working copy; saved by the screen). */
    val user: User get() = mUserCopy

    /** The screen the rows belong to (it shows the dialogs and owns the rows' observers). */
    val mealsFragment: NumberOfMealsFragment get() = numberOfMealsFragment!!

    /** The screen whose totals the rows update (the same number-of-meals screen). */
    val mealsFragmentAlt: NumberOfMealsFragment get() = fragment!!

    val planSync: PlanSyncViewModel get() = mPlanSync

    val caloriesAndMacrosViewModel: ConfigurationPlanViewModel get() = mCaloriesAndMacrosViewModel

    /** The planned days whose meals a disabled meal type would drop. */
    val dailyRecords: List<DailyRecord> get() = dailyRecordList

    /** Opens the paywall for a result (the premium prompts of the rows). */
    val paywallResponse: ActivityLauncher get() = responsePaywall

    /**
     * A user who is not premium answered the number-of-meals prompt: the rows are bound again,
     * which undoes what the user tried to change.
     */
    fun onPremiumRequired() {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var rowView=ItemListPlanMealTypeBinding.inflate(LayoutInflater.from(context))
        return MealTypeViewHolder(this, rowView)
    }

    override fun getItemCount(): Int {
        // Always five rows, so mealsIds must hold at least five ids or the bind at position 4
        // throws IndexOutOfBoundsException.
        return 5
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var mealTypeViewholder =holder as MealTypeViewHolder
        mealTypeViewholder.mealId=mealsIds[position]
        mealTypeViewholder.binding.mealName.text= MealType.fetchMealNameWithSelectedLanguage(context,mUserCopy,mealsIds[position])
        // A meal counts as active only if mealProportions contains an entry with its meal type.
        // Inactive rows get a disabled percentage field with no background.
        var active = mUserCopy.diet.mealProportions.any{ it.mealType == mealTypeViewholder.mealId!! }
        mealTypeViewholder.bindMealSnack(active)
        var percentage = mealTypeViewholder.binding.editText as EditTextCursorCustom
        percentage.isEnabled = active
        if(!active){
           percentage.background=null
        }else{
            // context must be non-null here. The inactive branch never touches it.
            percentage.background=ContextCompat.getDrawable(context!!, R.drawable.round_white_60)
        }
        percentage.setVariableToSkip("%")
        percentage.imeOptions= EditorInfo.IME_ACTION_DONE
        percentage.addTextChangedListener(SwitchingTextWatcher(this, mealTypeViewholder, 2))
        percentage.onFocusChangeListener = FeedbackFocusListener(this, 3)

        // The long-click listener is attached only for non-premium users.
        if (!mUserCopy.isPremium)
            mealTypeViewholder.binding.root.setOnLongClickListener(PremiumLongClickListener(this))

        mealTypeViewholder.binding.composeView.setContent { MealContentComposable(mealTypeViewholder.mealId) }

        // numberOfMealsFragment must be non-null with its view created. Tying the observer to
        // viewLifecycleOwner removes it when the fragment's view is destroyed.
        mPlanSync.mealsState.observe(numberOfMealsFragment!!.viewLifecycleOwner, ObserverWrapper(CallbackDispatcher(mealTypeViewholder, this, 10), 14))

    }

}
