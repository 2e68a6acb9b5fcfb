/*
 * Suspends for 500 ms without blocking the thread, then calls filterCategories(false) on the
 * fragment.
 */
package app.categories

import kotlinx.coroutines.delay

suspend fun CategoriesFragment.hideAfterDelay() {
    delay(500)
    filterCategories(false)
}
