package app.planner2

import app.helpers.AppHelpers
import app.ui.actions2.SerializationUtils
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet

/** Turns the diet's planner on or off ([Diet.isPlannerOn]), under the setter name the plan's dialogs call. */
fun Diet.setPlannerOn(on: Boolean) {
    isPlannerOn = on
}

/** An independent copy of [value] (SerializationUtils.deepCopy), as the plan's dialog copies the user. */
fun AppHelpers.deepCopy(value: Any): Any = SerializationUtils.deepCopy(value)

/** Same as [deepCopy], under the plan dialog's other name for it. */
fun AppHelpers.copyObject(value: Any): Any = SerializationUtils.deepCopy(value)
