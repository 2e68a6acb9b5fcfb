package app.exerciselevel

import android.util.Log
import androidx.lifecycle.Observer
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.pelneTec.PelneTecActivity

// Shared observer whose reaction to a changed value is chosen by mode.
class ResultObserver(private val mode: Int) : Observer<Any?> {
    /** The meal photo share screen whose picture upload this observer follows (mode 3). */
    private var pelneTecActivity: PelneTecActivity? = null

    /** The plan screen whose link opens the item answered (OwnerFragmentState case 4, mode 5), and its unlock flag. */
    private var linkFragment: androidx.fragment.app.Fragment? = null
    private var isForcedUnlocked = false

    /**
     * The form the plan's link handling builds (OwnerFragmentState case 4, mode 5): the catalogue
     * item a link names opens in its sheet over [fragment], as the creator's item does.
     */
    constructor(mode: Int, fragment: androidx.fragment.app.Fragment, isForcedUnlocked: Boolean) : this(mode) {
        linkFragment = fragment
        this.isForcedUnlocked = isForcedUnlocked
    }

    constructor(activity: PelneTecActivity, mode: Int) : this(mode) {
        pelneTecActivity = activity
    }

    override fun onChanged(value: Any?) {
        // Modes without a branch, such as 2–4, 15–17, 20 or above 25, ignore the value.
        when (mode) {
            0 -> System.out.print("dailyRecordsRealTime")
            // Throws if the value is null or not a Boolean.
            1 -> if (value as Boolean) println("Se inserto nueva medalla remotamente")
            // The share screen's upload finished: the response goes to the screen's view model,
            // whose upload observer returns the meal (PelneTecResultHandler kind 2).
            3 -> pelneTecActivity?.let { activity ->
                println("photoshare: upload finished")
                activity.viewModel.uploadLiveData.postValue(value)
            }
            5 -> linkFragment?.let { app.blog.MealItemResponseObserver(it, isForcedUnlocked, "", "", false, 1).onChanged(value) } ?: println("UserUpdated")
            6 -> System.out.print("dailyRecordsRealTime")
            7 -> System.out.print("dailyRecordsRealTime")
            8 -> println("fetchplannerfoodslivedata")
            9 -> println("SE CREO DAILY RECORD")
            10 -> System.out.print("webViewActivity dailyRecordsRealTime")
            11 -> Log.d("Validated", "user email ok")
            12 -> println("UserUpdated")
            13 -> System.out.print("dailyRecordsRealTime")
            14 -> println("Link de la imagen de perfil subida $value")
            18 -> println("lastPurchaseDone")
            19 -> println("deactivate planner ")
            21 -> System.out.print("dailyRecordsRealTime")
            22 -> println("UserUpdated")
            // Errors are ignored; any other value, null included, throws
            // NoWhenBranchMatchedException.
            23 -> if (value is Response.Success<*>) println("Hora dentro del rango permitidoo") else if (value is Response.Error) { } else throw NoWhenBranchMatchedException()
            // A null value prints nothing.
            24 -> (value as String?)?.let { println("Link de la imagen de perfil subida $it") }
            25 -> System.out.print("compare food dailyRecordsRealTime")
        }
    }
}
