package onboarding

import Vb.RemoteDocument
import app.di.AppComponent
import app.di.BaseApplication
import appcontext.AppContextProvider
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

/**
 * The onboarding repository handed to PaywallViewModel's constructor (and kept by
 * UpdateDescriptionViewModel, whose update pages it reads).
 */
class OnboardingRepository {

    /**
     * The pages of the new feature [query] (its NewFeatures document's Features, in their
     * position order), as the update screen's observer reads them (title, body, imageURL).
     */
    suspend fun fetchData(query: String): Response<Any?> {
        val component = (AppContextProvider.getAppContext() as BaseApplication).generatedComponent() as AppComponent
        return when (val response = component.createParameterServices().fetchNewFeaturesFromCollection(query)) {
            is Response.Success -> Response.Success(response.data.map { RemoteDocument(it) })
            is Response.Error -> response
        }
    }
}
