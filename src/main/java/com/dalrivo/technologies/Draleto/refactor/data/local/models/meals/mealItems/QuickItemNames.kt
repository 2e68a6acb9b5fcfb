package com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems

import android.content.Context
import com.dalrivo.technologies.Draleto.R

/**
 * The quick item's name as lists and warnings show it: its own name, or the generic "custom quick
 * item" label when it was logged without one.
 */
fun QuickItem.nameWithValidations(context: Context): String =
    name.trim().ifEmpty { context.getString(R.string.custom_quick_item) }
