package com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan

import app.data.preferences.Constants
import app.locale.Genders
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/*
 * Edits the user-data sheet of the plan configuration makes to the user it holds: the pickers
 * hand back weight, height, gender and age, and each lands in the matching field.
 */

/**
 * The user's current weight in whole kg (the last weigh-in with a value). Setting it records a
 * weigh-in for today with that value, replacing one already made today.
 */
var User.weigth: Int
    get() = lastWeight.value?.toInt() ?: 0
    set(value) {
        val now = Date()
        val day = SimpleDateFormat("d_M_yyyy", Locale.US).format(now)
        val weightId = id.take(4) + day
        weights.removeAll { it.uid == weightId }
        weights.add(Weight(weightId, value.toDouble(), now, arrayListOf(), "draleto"))
    }

/** Sets the birthday from epoch milliseconds. */
fun User.setBirthDate(millis: Long) {
    birthday = Date(millis)
}

/** Sets the height in cm; 0 (a reset from a gender pick) leaves it as it is. */
fun User.updateHeight(height: Int) {
    if (height > 0) this.height = height
}

/**
 * Sets the gender from the picker's selection: 1 is the first [Genders] entry, 2 the second;
 * 0 (a reset from a height pick) or an unknown selection leaves it as it is.
 */
fun User.updateGenderSelection(selection: Int) {
    Genders.entries.getOrNull(selection - 1)?.let { gender = it.value }
}

/**
 * Puts a value handed back by a picker into the field its key names ([Constants.key_WEIGTH_NEW],
 * [Constants.key_HEIGTH_NEW], [Constants.key_GENDER_NEW], [Constants.key_DATA_AGE]). An age moves
 * the birthday that many years back from today, keeping its day and month; unknown keys are
 * ignored.
 */
fun User.insertUserField(key: String, value: Any?) {
    when (key) {
        Constants.key_WEIGTH_NEW -> (value as? Number)?.let { weigth = it.toInt() }
        Constants.key_HEIGTH_NEW -> (value as? Number)?.let { updateHeight(it.toInt()) }
        Constants.key_GENDER_NEW -> when (value) {
            is Number -> updateGenderSelection(value.toInt())
            is String -> Genders.entries.firstOrNull { it.value == value || it.label == value }
                ?.let { gender = it.value }
        }
        Constants.key_DATA_AGE -> (value as? Number)?.let { years ->
            if (years.toInt() != age) {
                val birth = Calendar.getInstance().apply { time = birthday }
                val target = Calendar.getInstance()
                target.add(Calendar.YEAR, -years.toInt())
                target.set(Calendar.MONTH, birth.get(Calendar.MONTH))
                target.set(Calendar.DAY_OF_MONTH, minOf(birth.get(Calendar.DAY_OF_MONTH), target.getActualMaximum(Calendar.DAY_OF_MONTH)))
                if (target.after(Calendar.getInstance())) target.add(Calendar.YEAR, -1)
                birthday = target.time
            }
        }
    }
}
