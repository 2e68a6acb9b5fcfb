/*
 * Loads the profile image string, optionally forcing a refresh, and posts it to the view model's
 * profileImage LiveData.
 */
package priveria.coroutines

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

internal class FetchProfileImageCoroutine(
    private val viewModel: PriveRiaViewModel,
    private val forceRefresh: Boolean
) : DispatchOne<Unit> {

    override suspend operator fun invoke() {
        val response = viewModel.imageRepository.fetchProfileImage(forceRefresh)
        // An error maps to an empty string, so a value is posted either way.
        val image = when (response) {
            is Response.Error -> ""
            is Response.Success -> response.data
        }
        println("profileimage $image")
        viewModel.profileImage.postValue(image)
    }
}
