package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab

import androidx.appcompat.app.AlertDialog
import app.database.DatabaseViewModel
import com.dalrivo.technologies.Draleto.R
import createfood.CreateFoodBottomSheet

// The database tab's answers to a scanned barcode (ObserverCallback's barcode branch).

/**
 * No food of the database has the scanned [barcode]: the user is offered to create it, which opens
 * the create-food sheet with the barcode filled in.
 */
fun DatabaseFragment.showFreelancerAlert(barcode: String) {
    val context = context ?: return
    AlertDialog.Builder(context)
        .setMessage(R.string.planner_barcode_create_food_message)
        .setPositiveButton(R.string.planner_barcode_create_food) { _, _ ->
            CreateFoodBottomSheet.newInstance(null, null, barcode, 0).show(parentFragmentManager, "barcode")
        }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}

/**
 * While foods are compared: the food of the scanned [barcode] is looked up (a found barcode), so
 * the comparison gets it as a search result.
 */
fun DatabaseFragment.insertFoodCompareFood(barcode: String) {
    DatabaseViewModel.fetchProductByBarcode(searchViewModel, true, barcode)
}
