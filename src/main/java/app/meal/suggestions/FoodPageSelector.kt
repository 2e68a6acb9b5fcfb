/*
 * Moves the food pager back one page from the given position, animated.
 */
package app.meal.suggestions

suspend fun RechangeFragment.selectFoodPage(position: Int) {
        binding!!.viewPager.setCurrentItem(position - 1, true)
    }
