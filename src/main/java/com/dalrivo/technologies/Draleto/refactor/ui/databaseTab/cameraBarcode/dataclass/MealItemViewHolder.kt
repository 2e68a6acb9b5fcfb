package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.cameraBarcode.dataclass

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import listitems.ViewHolderItem

/** A meal item (food or recipe) shown as one row of the barcode picker's list. */
data class MealItemViewHolder(val mealItem: MealItem) : ViewHolderItem
