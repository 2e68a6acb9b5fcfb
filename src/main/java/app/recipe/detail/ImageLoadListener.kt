/*
 * Lets one listener class serve several screens, with type choosing how owner is cast and updated
 * on both load outcomes. Type 0 drives RecipeViewModel, 1 advances
 * ShippedProductsAdapter.itemPosition and reports it, 2 and 3 swap the placeholder and loaded
 * images in the week and meal view holders, and any other value logs against PlanFragment's
 * picture URL. The owner passed in must match its type, or the cast throws ClassCastException on
 * the first callback.
 */
package app.recipe.detail

import android.graphics.drawable.Drawable
import android.util.Log
import androidx.appcompat.widget.AppCompatImageView
import app.recipe.RecipeViewModel
import app.ui.actions2.ViewUtils as AppUtilsView
import app.uploads.ui.ShippedProductsAdapter
import recipes.adapter.MealViewHolder
import recipes.adapter.WeekViewHolder
import app.util.CommonCalls
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import o7.f_2
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.engine.GlideException

class ImageLoadListener(@JvmField val owner: Any, @JvmField val type: Int) : f_2 {
    override fun a(exception: GlideException?, target: Target<*>): Boolean {
        // Only type 0 returns true from this method; every other branch falls through to the final
        // return false.
        when (type) {
            0 -> {
                val viewModel = (owner as RecipeViewModel)
                viewModel.onImageLoadFailed()
                viewModel.finishImageLoading()
                return true
            }
            1 -> {
                val adapter = (owner as ShippedProductsAdapter)
                // Failure and success both advance itemPosition, so the adapter moves on either
                // way; for example itemPosition 3 becomes 4 and imagesListener receives 4.
                adapter.itemPosition++
                adapter.imagesListener(adapter.itemPosition)
            }

            2 -> {
                val adapter = (owner as WeekViewHolder)
                // On failure the placeholder is shown and the loaded image hidden; f does the
                // reverse on success.
                AppUtilsView.setVisible(adapter.binding.placeholderImage as AppCompatImageView, true)
                AppUtilsView.setVisible(adapter.binding.loadedImage as AppCompatImageView, false)
            }

            3 -> {
                val adapter = (owner as MealViewHolder)
                AppUtilsView.setVisible(adapter.binding.placeholderImage as AppCompatImageView, true)
                AppUtilsView.setVisible(adapter.binding.loadedImage as AppCompatImageView, false)
            }

            else -> {
                // The !! throws NullPointerException when mUserViewModel is null, before anything
                // is logged.
                val binding = (owner as PlanFragment).mUserViewModel!!
                Log.e("Glide", "Image load failed for URL: ${binding.pictureURL}", exception)
            }
        }

        return false
    }
    override fun f(dataSource: Int, loaded: Any?, model: Any): Boolean {
        val resource = (loaded as Drawable?)
        // Every branch of this method ends in false, including the early return for type 0.
        when (type) {
            0 -> {
                val viewModel = (owner as RecipeViewModel)
                viewModel.onImageLoaded()
                return false
            }
            1 -> {
                val adapter = (owner as ShippedProductsAdapter)
                adapter.itemPosition++
                adapter.imagesListener(adapter.itemPosition)
            }

            2 -> {
                System.out.println("entre en onresource ready")
                val viewMoree = (owner as WeekViewHolder)
                AppUtilsView.setVisible((viewMoree).binding.placeholderImage as AppCompatImageView, false)
                AppUtilsView.setVisible((viewMoree).binding.loadedImage as AppCompatImageView, true)
            }

            3 -> {
                val viewMoree = (owner as MealViewHolder)
                AppUtilsView.setVisible((viewMoree).binding.placeholderImage as AppCompatImageView, false)
                AppUtilsView.setVisible((viewMoree).binding.loadedImage as AppCompatImageView, true)
            }

            else -> {
                val binding = (owner as PlanFragment).mUserViewModel!!
                CommonCalls.logConcat("Image successfully loaded for URL: ", binding.pictureURL, "Glide")
            }
        }

        return false
    }
}
