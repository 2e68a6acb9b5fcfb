/*
 * Moves the recipe pager back one page from the given position, animated.
 */
package app.meal.suggestions

suspend fun RechangeFragment.selectRecipePage(position: Int) {
        binding!!.recipesPager.setCurrentItem(position - 1, true)
    }
