package foodimage

import android.widget.ImageView
import com.bumptech.glide.RequestManager
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood

/** Loads a food's own picture (its imgURL), with the generic food icon while loading or when it fails. */
object FoodImageUtils {
    @JvmStatic
    fun loadFoodImage(food: PlannerFood, glide: RequestManager, view: ImageView) {
        glide.load(food.imgURL)
            .placeholder(R.drawable.icono_comida_generica)
            .error(R.drawable.icono_comida_generica)
            .centerCrop()
            .into(view)
    }
}
