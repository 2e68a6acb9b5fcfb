package app.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dalrivo.technologies.Draleto.R
import includes.ViewUtils

/**
 * View binding for layout/number_of_meals_fragment_01a4.xml (NumberOfMealsFragment, which looks the
 * views up itself and builds this binding from them). The two totals the sheet checks are the value
 * texts: valueText for the plan (breakfastValueEditText) and valueFastingText while fasting
 * (snackValueEditText0). The loading indicator and the two panels, one shown for the plan
 * (containerChart) and one while fasting (constraintPremiumDiet), are looked up here.
 */
class NumberOfMealsBinding(
    val rootLayout: FrameLayout,
    val titleText: AppCompatTextView,
    val btnCloseQuantyMeals: AppCompatButton,
    val headerLayout: ConstraintLayout,
    val contentLayout: ConstraintLayout,
    val footerLayout: ConstraintLayout,
    val divider: View,
    val headerInclude: ViewUtils.HeaderBinding,
    val optionsLayout: ConstraintLayout,
    val premiumIcon: ImageView,
    val lyRestoreValues: LinearLayout,
    val lyRestoreValuesFasting: LinearLayout,
    val editingInclude: ViewUtils.HeaderBinding,
    val rvMealTypes: RecyclerView,
    val unitText: AppCompatTextView,
    val messageText: TextView,
    val valueText: TextView,
    val valueFastingText: TextView,
    val labelText: TextView,
    val labelFastingText: TextView,
) : ViewBinding {

    val loadingLayout: ProgressBar = rootLayout.findViewById<ProgressBar>(R.id.multi_handler_0cf3)!!
    val containerChart: View = rootLayout.findViewById<View>(R.id.containerChart)!!
    val constraintPremiumDiet: View = rootLayout.findViewById<View>(R.id.constraintPremiumDiet)!!

    /** The plan's total of the meal percentages. */
    val breakfastValueEditText: TextView get() = valueText

    /** The total of the meal percentages while fasting. */
    val snackValueEditText0: TextView get() = valueFastingText

    /** The label of the plan's total, as the meal rows colour it. */
    val totalPercentageLyText: TextView get() = labelText

    /** The label of the total while fasting, as the meal rows colour it. */
    val totalPercentageLyNum: TextView get() = labelFastingText

    /** The plan's total of the meal percentages ([valueText]), as the meal rows write it. */
    val totalPercentageNum: TextView get() = valueText

    /** The total while fasting ([valueFastingText]), as the meal rows write it. */
    val totalPercentageNumRefresh: TextView get() = valueFastingText

    override fun getRoot(): FrameLayout = rootLayout
}
