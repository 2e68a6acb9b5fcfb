package app.onboarding.weight

/**
 * The outcome of saving a value the onboarding's picker sheets edit (OnBoardingViewModel's
 * heightLiveData and weightLiveData): Success with the value saved, or Error with the failure.
 */
sealed class Resources<out T> {
    data class Success<out T>(val data: T) : Resources<T>()
    data class Error(val exception: Throwable) : Resources<Nothing>()
}
