package com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList

import android.content.Context

/**
 * Whether this category name (as CategoryLocalizerHolder.normalizeCategory gives it) is the
 * category the string [resId] names in [context]'s language.
 */
internal fun String.matchesStoredValue(context: Context, resId: Int): Boolean = this == context.getString(resId)
