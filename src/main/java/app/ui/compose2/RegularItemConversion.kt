package app.ui.compose2

import app.helpers.AppHelpers
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem

/** A food as the regular item the item sheets show (a Food is one). */
fun AppHelpers.toRegularItem(food: Food): RegularItem = food
