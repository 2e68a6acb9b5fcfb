package app.dispatch5

import android.view.View
import android.widget.Spinner

// The compare sheet's size fields (CalculateSizeBottomSheet's binding) under the names the sheet's
// spinner callback (MealPlanBuilderActionLambda kind 11) reads them by.

/** The nutrient picker. */
val CheckYourEmailBinding.sizeSpinner: Spinner
    get() = spinner

/** The label that shows the nutrient picked (and opens the picker). */
val CheckYourEmailBinding.sizeText: View
    get() = spinnerLabel
