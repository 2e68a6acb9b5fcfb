package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Calendar
import java.util.Date

/**
 * The period the user's shopping list covers (a week from startDate by default). needsUpdate is
 * set when the plan changed and the list has to be rebuilt.
 */
@Keep
data class ShoppingList(
    var needsUpdate: Boolean = false,
    var startDate: Date = Date(),
    var endDate: Date = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 7) }.time
) : Serializable {
    /** The phase summary's foods read through it (talrotra). */
    companion object
}
