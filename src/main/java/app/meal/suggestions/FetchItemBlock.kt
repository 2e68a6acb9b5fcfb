/*
 * Asks the view model's food repository API to fetch one item by id and returns its Response
 * unchanged.
 */
package app.meal.suggestions

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

class FetchItemBlock(private val viewModel: RechangeViewModel, private val itemId: String) {
    suspend operator fun invoke(): Response<Any> = viewModel.foodRepository.api.fetchItem(itemId, "")
}
