/*
 * Sends an updateFood analytics event describing a food, adding its ID and brand only when it
 * counts as official. Exceptions inside the try are logged rather than rethrown.
 */
package app.database

import android.os.Bundle
import android.util.Log
import unnamed.logEvent
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food

class LogUpdateFoodCoroutine(
    val viewModel: DatabaseViewModel,
    val id: String,
    val food: Food
) {
    suspend operator fun invoke(){
            val analyticsTracker = viewModel.analyticsTracker
            // This is computed outside the try, so an exception here propagates to the caller.
            val source: String = food.fetchFoodSourceForEvent()
            val logger = analyticsTracker.logger
            try {
                // A food is official only if verified is exactly true (null counts as no), it is
                // not AI-generated and it is not user-created.
                val isOfficial = food.isVerified == true && !food.isGeneratedByAI
                        && !food.isCreatedByUser

                val name: String = food.name
                var brand: String? = null

                if (isOfficial) {
                    // An official food with an empty brand is reported as "genérico".
                    brand = food.brand.ifEmpty {
                        "genérico"
                    }
                }
                val params = Bundle()
                if (isOfficial) {
                    params.putString("ID", id)
                }
                params.putString("name", name)
                if (brand != null) {
                    params.putString("brand", brand)
                }
                params.putString("source", source)
                logger.firebaseAnalytics.logEvent(params, "updateFood")
                Log.d("LogEvent", " ======= logging setUpdateFood $params ==========")

            } catch (e: Exception) {
                Log.e("LogEvent", "fail", e)
            }
        }
}
