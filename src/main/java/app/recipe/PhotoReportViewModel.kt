package app.recipe

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.flags.UserSession
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Date

/**
 * A food photo the user names for the database team (the recipe's food-name dialog, SwitchLambda kind
 * 6): the photo's address and the meal it was taken for, set by the screen that opens the dialog
 * (none does yet), and the report itself, a new document of "ReportDatabase" as the app's other
 * database reports are written.
 */
class PhotoReportViewModel : ViewModel() {

    /** The address of the reported photo; null until a screen sets it. */
    val photo = MutableLiveData<String?>(null)

    /** The meal the photo belongs to; null until a screen sets it. */
    val meal = MutableLiveData<Meal?>(null)

    /** Sends the report: the photo, the name the user wrote, the recipe, the meal type and the screen it came from. */
    fun sendReport(photo: String, name: String, recipe: Recipe, mealTypeId: Int, fragmentSource: String) {
        val report = hashMapOf<String, Any>(
            "type" to "photo",
            "photo" to photo,
            "message" to name,
            "recipeID" to recipe.objectId,
            "mealTypeId" to mealTypeId,
            "source" to fragmentSource,
            "date" to Date(),
        )
        UserSession.currentUser?.let { report["userID"] = it.userID }
        FirebaseFirestore.getInstance().collection("ReportDatabase").document().set(report)
    }
}
