package ui.progresstab.phase

import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass.FoodConsumeData
import dates.DateUtils
import java.util.Date

// The phase summary's food rows read a consumed food by the names of the rows they draw.

/** The food's name. */
val FoodConsumeData.title: String get() = nameFood

/** The name of the food's icon among the app's drawables. */
val FoodConsumeData.drawable: String get() = emoji

/** The key of [date]'s day ("yyyy-MM-dd"): two dates of one day share it. */
fun AppUtils.formatDateKey(date: Date): String = DateUtils.toLocalDate(date)
