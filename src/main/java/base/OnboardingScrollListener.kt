package base

import android.view.ViewTreeObserver
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingDatauserFragment

/**
 * Scroll listener of the personal-data step: while the cards are scrolled away from the top the
 * header floats over them with a small elevation, and it lies flat again at the top. It does
 * nothing once the fragment's view is gone.
 */
class OnboardingScrollListener(
    private val fragment: InitialOnboardingDatauserFragment
) : ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        val binding = fragment.binding ?: return
        val scrollView = binding.scrollView ?: return
        val density = scrollView.resources.displayMetrics.density
        binding.layoutHeader.elevation = if (scrollView.scrollY > 0) HEADER_ELEVATION_DP * density else 0f
    }

    companion object {
        /** Elevation of the header while the content is scrolled, in dp. */
        const val HEADER_ELEVATION_DP = 4f
    }
}
