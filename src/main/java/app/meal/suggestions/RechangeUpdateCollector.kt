/*
 * Turns each value emitted by a flow into a change on a RechangeFragment's views, adapter and view
 * model, with the constructor index picking which kind of value is expected and how it is applied.
 * Indices 0 to 11 each have their own branch, and any other index toggles the bookmark shimmer.
 * Several branches consume one-shot events by writing null (or false) back into the view model
 * field after handling it. Those writes let the same event not be applied twice. The carousel
 * branches (3 and 4) share the fragment's pendingSelection adapter and recipeList, so branch 4
 * only appends once branch 3 has installed an adapter.
 */
package app.meal.suggestions

import android.graphics.Bitmap
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.locale.RecipeSortFilter
import app.locale.SearchSource
import app.ui.actions2.ViewUtils
import app.ui.callbacks2.RechangePagerAdapter
import com.bumptech.glide.Glide
import com.google.android.gms.internal.mlkit_common.a_2
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.CubeOutsideTransformer
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.MealSuggestionResponse
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RecipeRechange
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RecipeRechangeNoData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds no state of its own: every read and write goes through the fragment, so one instance per
 * flow and index can be created freely, as ScreenCollectorLambda does with index 0 for
 * bottomOffset.
 */
class RechangeUpdateCollector(

    private  val fragment: RechangeFragment,
    private  val  index:Int


): FlowCollector<Any?> {

     /**
      * The value is cast to the type the chosen branch expects (Number, Boolean, Bitmap,
      * RecipeSortFilter or MealSuggestionResponse), so a collector built with a mismatched index
      * throws ClassCastException on the first emission.
      */
     override suspend fun emit(value: Any?) {

         // Empty list handed to updateRecipes by branches 5, 9 and 10 to clear the shown recipes.
         val truee = emptyList<RecipeRechange>()
    when(index){
        0 ->         {
            (value as Number).toDouble()
            // Runs only while mealTypeId is 0; each block below stores the current bottom offset
            // into mealTypeId, so later emissions skip this branch unless that offset was 0.
            if (fragment.mealTypeId == 0) {

                // In build-meal mode the margins are 40 dp smaller.
                val offset = if(fragment.isBuildMealMode) 40f else 0f
                val offsetPx = ViewUtils.dpToPx(offset)



                run {
                    val lp = fragment.binding!!.viewPager.layoutParams as ConstraintLayout.LayoutParams
                    fragment.mealTypeId = fragment.recipesViewModel.bottomOffset.value.toInt() // vuelve a leerlo seguro
                    val displayHeight = fragment.mealTypeId
                    val buttonHeightPx = ViewUtils.dpToPx(60f)      // altura del botón en dp → px
                    val spacingPx = ViewUtils.dpToPx(20f)            // separación en dp → px
                    val extraMarginDp = 26f  // tu margen extra en dp
                    val extraMarginPx = ViewUtils.dpToPx(extraMarginDp)
                    // Example: with a display height of 100 px, dpToPx results of 120, 40 and 52
                    // px and an offsetPx of 80, the margin is 100 + 120 + 40 + 52 − 80 = 232 px.
                    lp.bottomMargin = displayHeight + buttonHeightPx + spacingPx + extraMarginPx - offsetPx
                    // Reassigning layoutParams is what makes the view apply the new margin.
                    fragment.binding!!.viewPager.layoutParams = lp
                }

                run {
                    // Same calculation as above, applied to the carousel pager so both pagers sit
                    // at the same height.
                    val lp = fragment.binding!!.carouselPager.layoutParams as ConstraintLayout.LayoutParams
                    fragment.mealTypeId = fragment.recipesViewModel.bottomOffset.value.toInt() // vuelve a leerlo seguro
                    val displayHeight = fragment.mealTypeId
                    val buttonHeightPx = ViewUtils.dpToPx(60f)      // altura del botón en dp → px
                    val spacingPx = ViewUtils.dpToPx(20f)            // separación en dp → px
                    val extraMarginDp = 26f  // tu margen extra en dp
                    val extraMarginPx = ViewUtils.dpToPx(extraMarginDp)
                    lp.bottomMargin = displayHeight + buttonHeightPx + spacingPx + extraMarginPx - offsetPx
                    fragment.binding!!.carouselPager.layoutParams = lp
                }





                run {
                    // Same margin again for the third button.
                    val lp = fragment.binding!!.thirdButton.layoutParams as ConstraintLayout.LayoutParams
                    fragment.mealTypeId = fragment.recipesViewModel.bottomOffset.value.toInt() // vuelve a leerlo seguro
                    val displayHeight = fragment.mealTypeId
                    val buttonHeightPx = ViewUtils.dpToPx(60f)      // altura del botón en dp → px
                    val spacingPx = ViewUtils.dpToPx(20f)            // separación en dp → px
                    val extraMarginDp = 26f  // tu margen extra en dp
                    val extraMarginPx = ViewUtils.dpToPx(extraMarginDp)
                    lp.bottomMargin = displayHeight + buttonHeightPx + spacingPx + extraMarginPx - offsetPx
                    fragment.binding!!.thirdButton.layoutParams = lp
                }


            }

        }


       1->      {

                // Filter count badge: example 0 hides both badges, 7 shows the one-digit badge
                // with "7", and 12 shows the two-digit badge with "12".
                val count = (value as Number).toInt()
                when {
                    count <= 0 -> {
                        ViewUtils.setVisible(fragment.binding!!.lyNumberOfFiltersOneDigit, false)
                        ViewUtils.setVisible(fragment.binding!!.lyNumberOfFiltersTwoDigit, false)

                    }

                    count < 10 -> {
                        ViewUtils.setVisible(fragment.binding!!.lyNumberOfFiltersOneDigit, true)
                        ViewUtils.setVisible(fragment.binding!!.lyNumberOfFiltersTwoDigit, false)
                        fragment.binding!!.oneDigitText.text = count.toString()
                    }

                    else -> {
                        ViewUtils.setVisible(fragment.binding!!.lyNumberOfFiltersOneDigit, false)
                        ViewUtils.setVisible(fragment.binding!!.lyNumberOfFiltersTwoDigit, true)
                        fragment.binding!!.twoDigitText.text = count.toString()
                    }
                }

            }

        2-> {
           // Sort change; a null sort still refreshes the list but logs nothing.
           val ev = value as RecipeSortFilter?
           when (fragment.recipesViewModel.isRecipeMode.value == true) {
               true -> {
                   val recipes = fragment.recipesViewModel.filteredRecipes()
                   // The list is refreshed only when there are filtered recipes and the filters
                   // panel is open.
                   if (
                       recipes.isNotEmpty() &&
                       fragment.binding!!.filtersContainer.visibility == View.VISIBLE
                   ) {
                       // Recipe mode logs the sort under the "recipes" label.
                       ev?.let { fragment.draletoAnalyticManager.logApplyForYouSort(it,"recipes") }
                       fragment.updateRecipes(
                           recipes
                       )
                   }
               }
               else -> {
                   val recipes = fragment.recipesViewModel.filteredRecipes()
                   if (
                       recipes.isNotEmpty() &&
                       fragment.binding!!.filtersContainer.visibility == View.VISIBLE
                   ) {
                       // Otherwise the same refresh runs, but analytics get the "only ingredients"
                       // label.
                       ev?.let { fragment.draletoAnalyticManager.logApplyForYouSort(it,"only ingredients") }
                       fragment.updateRecipes(
                           recipes
                       )
                   }
               }
           }
         }
        3->
             {
         // A null response or ignoreResponses being set leaves the carousel untouched.
         val response = value as MealSuggestionResponse? ?: return@emit
         if (fragment.recipesViewModel.ignoreResponses.value) return@emit  // early exit si es true
                 val recipes = response.recipes
                 val showNoMoreData = response.canLoadMoreRecipes
                 val combinedList = ArrayList<Any>()
                 combinedList.addAll(recipes.map { RecipeRechange(it, isDummy = false) })
                 // When no more recipes can be loaded, the no-data marker ends the list; example:
                 // 3 recipes with canLoadMoreRecipes false give 4 pages.
                 if (!showNoMoreData) combinedList.add(RecipeRechangeNoData)
                 // If there are no recipes but more can be loaded, the marker is still added, so
                 // the adapter never receives an empty list.
                 if (combinedList.isEmpty()) combinedList.add(RecipeRechangeNoData)
                 fragment.recipeList = combinedList
                 fragment.savedScrollPosition = response.positionPage ?: 0

                 fragment.binding!!.carouselPager
                     .unregisterOnPageChangeCallback(fragment.onMealChangedListener) // evita callbacks del adapter previo

                 // The new adapter is stored in pendingSelection so branch 4 can append to it
                 // later.
                 fragment.pendingSelection = RechangePagerAdapter(
                     fragment.childFragmentManager,
                     fragment.recipeList,
                     fragment.lifecycle,
                     fragment.pagerAdapterMode(),
                     1
                 )
                 // Pasar el nuevo adapter al ViewPager
                 fragment.binding!!.carouselPager.setAdapter(fragment.pendingSelection)

                 fragment.binding!!.carouselPager.setPageTransformer(
                     CubeOutsideTransformer(isBuildMealMode = false)
                 )
                 fragment.binding!!.carouselPager.setOffscreenPageLimit(2)
                 // Posting defers the transform until after the pager has laid out its pages.
                 fragment.binding!!.carouselPager.post {                  // asegura layout listo
                     fragment.binding!!.carouselPager.requestTransform()
                 }
                 fragment.binding!!.carouselPager.registerOnPageChangeCallback(fragment.onMealChangedListener)
                 // The saved position is restored without smooth scrolling, and only when no fake
                 // drag is in progress.
                 if (!(fragment.binding!!.carouselPager.isFakeDragging)) {

                     fragment.binding!!.carouselPager.setCurrentItem(
                         fragment.savedScrollPosition,
                         false
                     )
                 }
                 fragment.binding!!.loadingIndicator.visibility = View.INVISIBLE
                 // isFirstLoad starts false and is set true here, so the spacing decoration is
                 // added only once and does not stack on later responses.
                 if (!fragment.isFirstLoad) {
                     val itemDecoration = SpacingItemDecoration(
                         orientation = 1
                     )

                     // El primer hijo de ViewPager2 es su RecyclerView interno
                     (fragment.binding!!.carouselPager.getChildAt(0) as RecyclerView).addItemDecoration(itemDecoration)
                     fragment.isFirstLoad = true
                 }

                 fragment.recipesViewModel.setLoadingState(false)
                 // Clearing the event keeps the same response from rebuilding the carousel again.
                 fragment.recipesViewModel.mealSuggestion.value = null


       }

           4-> {
        val currentMoreResponse = value as MealSuggestionResponse?

        if (currentMoreResponse == null)
        {
            return@emit
        }
        // Appending is skipped entirely when responses are ignored or no adapter has been
        // installed yet.
        if (fragment.recipesViewModel.ignoreResponses.value) return@emit  // early exit si es true

        fragment.pendingSelection?.let { adapter ->

            val recipes = currentMoreResponse.recipes
            val showNoMoreData = currentMoreResponse.canLoadMoreRecipes

            // Buscar la posición del último RecipeRechange
            val removeIndex = adapter.items.indexOfLast { it is RecipeRechange }
            // New recipes are appended only when the adapter already holds at least one
            // RecipeRechange.
            if (removeIndex != -1) {
                // Remover el elemento "RecipeRechangeNoData" si existe en la lista
                val oldSize = adapter.items.size
                // Markers are matched by identity with the RecipeRechangeNoData object.
                adapter.items.removeIf {
                    it === RecipeRechangeNoData
                }
                val keptSize = adapter.items.size
                // Example: 5 recipes plus the marker give 6 items, so keptSize is 5 and one item
                // is reported removed at position 5.
                if (oldSize > keptSize) adapter.notifyItemRangeRemoved(keptSize, oldSize - keptSize)

                // Agregar nuevos recipes al final de la lista
                val combinedList = ArrayList<Any>()
                combinedList.addAll(adapter.items)
                combinedList.addAll(recipes.map { RecipeRechange(it, isDummy = false) })
                if (!showNoMoreData) {
                    combinedList.add(RecipeRechangeNoData)
                }

                // Actualizar la lista del adapter y notificar
                adapter.items = combinedList

                // Continuing the example: 3 new recipes plus a fresh marker give 9 items, reported
                // as 4 inserted starting at position 5.
                adapter.notifyItemRangeInserted(keptSize, combinedList.size - keptSize)//notify where the position start
            }



            }
        // Consumes the event even when no adapter existed.
        fragment.recipesViewModel.searchResults.value = null
           }

        5-> {
        val triggerClear = value as Boolean?

        if (triggerClear != null) {
            // Any non-null value, true or false, clears the recipes and resets the trigger.
            fragment.updateRecipes(truee)
            fragment.recipesViewModel.clearRecipesTrigger.value = null // limpiar el trigger
        }
    }

        6-> {

        val blurredBitmap = value as Bitmap?

        if (blurredBitmap != null) {

            val toImageScaleType = ImageView.ScaleType.CENTER_CROP
            // The container is made visible before the entry animation below starts from zero
            // alpha.
            fragment.binding!!.backgroundContainer.visibility = View.VISIBLE
            // Cargar la imagen difuminada en el ImageView
            Glide.with(fragment.requireContext())
                .load(blurredBitmap)
                .centerCrop()
                .into(fragment.binding!!.photoView)
            // The bitmap is also set directly, so it shows without waiting for Glide's
            // asynchronous load.
            fragment.binding!!.photoView.setImageBitmap(blurredBitmap)
            fragment.binding!!.photoView.scaleType = toImageScaleType
            val box = fragment.binding!!.backgroundContainer

/* estado inicial: invisible y ligeramente más pequeño */
            box.alpha  = 0f
            // The container grows from 70 % to full size while fading in over 100 ms.
            box.scaleX = 0.7f   // 70 %
            box.scaleY = 0.7f

            /* animación de entrada */
            box.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(100)
                .setInterpolator(DecelerateInterpolator())
                .withEndAction {
                    // onBackgroundShown runs only once the animation has finished.
                    fragment.onBackgroundShown(box)
                }
                .start()

            // The event is cleared as soon as the animation starts, not when it ends.
            fragment.recipesViewModel.blurredBackground.value = null
        }
    }

                7-> {
        val shouldClose = value as Boolean?

        if (shouldClose != null) {
            // The only effect of this branch is to reset the close event to null.
            fragment.recipesViewModel.dialogCloseEvent.value = null//delete the value
        }
    }

                8-> {

        // A null value ends the branch; true and false both reopen the sheet.
        val state = value as Boolean? ?: return@emit
        a_2.w(
            "relaunchRechangeBottomSheet ",
            "RechangeBottomsheet",
            state
        )
        // Sets the tab's refresh flag and progress value, the latter from the meal's type id,
        // before the sheet opens.
        fragment.tabViewModel.setRefreshFlag(true)
        fragment.tabViewModel.setProgressValue(fragment.meal.mealTypeModel.id)

        // Opens the log sheet with the FOR_YOU source under the "LOGITEMBOTTOMSHEET" tag.
        logitem.newLogItemSheet(
            fragment.meal,
            SearchSource.FOR_YOU,
            false,
            false,
            null
        ).show(fragment.parentFragmentManager, "LOGITEMBOTTOMSHEET")


        // Reports the bottom sheet as no longer shown.
        fragment.recipesViewModel.isBottomSheetShown(false)

    }
                9-> {
        // Unlike the other Boolean branches, this cast is non-nullable, so a null value throws.
        if (value as Boolean) {
            // Resets the first-recipe flag and the loaded recipes before deciding what to show.
            fragment.recipesViewModel.firstRecipeLoaded.value = false
            fragment.recipesViewModel.resetRecipes()
            // While responses are ignored, the list is emptied instead of showing the food list.
            if (fragment.recipesViewModel.ignoreResponses.value) {
                fragment.updateRecipes(truee)
            } else {
                fragment.showFoodList(true)
            }
        }

    }

                10-> {

        val aiData = value as Boolean?

        if (aiData !=null) {
            // The event is consumed for both true and false, but only true reloads.
            fragment.recipesViewModel.recipesReadyEvent.value = null

            if (aiData) {
                fragment.recipesViewModel.resetRecipes()
                if (fragment.recipesViewModel.ignoreResponses.value) {
                    fragment.updateRecipes(truee)
                } else {
                    // Shows the recipes view unless responses are ignored, in which case the list
                    // is cleared.
                    fragment.showRecipes()
                }
            }
        }



    }

                11 ->  {
        val visible = value as Boolean
        // Empty-state toggle: while responses are ignored, only the third button follows the
        // value.
        when(fragment.recipesViewModel.ignoreResponses.value){

            false  -> {
                // While responses are not ignored, the empty state follows the value of visible.
                ViewUtils.setVisible(fragment.binding!!.emptyState.root, visible)


                // When the empty state is shown, the recipe layout and carousel are hidden in
                // recipe mode; otherwise the pager and overlay are hidden.
                if(fragment.recipesViewModel.isRecipeMode.value ==true)
                {

                    ViewUtils.setVisible(fragment.binding!!.recipesLayout, !visible)
                    ViewUtils.setVisible(fragment.binding!!.carouselPager, !visible)
                } else {
                    ViewUtils.setVisible(fragment.binding!!.viewPager, !visible)
                    ViewUtils.setVisible(fragment.binding!!.overlayView, !visible)

                }
                // The third button appears together with the empty state and hides with it.
                ViewUtils.setVisible(fragment.binding!!.thirdButton, visible)
            }

            true  -> {

                ViewUtils.setVisible(fragment.binding!!.thirdButton, visible)
            }
        }

    }

        else -> {
        // Fallback for any other index: the value controls whether the bookmark shimmer is shown.
        val visible = value as Boolean


        ViewUtils.setVisible(
            fragment.binding!!.composeShimmerBookmark,
            visible
        )

    }
}

     }


}
