package com.dalrivo.technologies.Draleto.refactor.ui.universalSearch

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.lifecycleScope
import app.actions.FragmentActionHandler
import app.blog.BlogBundleHandler
import app.blog.BlogViewModel
import app.blog.FragmentArgsReader
import app.blog.MealItemViewModel
import app.di.AppComponent
import app.di.BaseApplication
import app.onboarding.PhoneService
import app.util2.HelperFunctions
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import countries.CountryCodes
import datastore.UniversalSearchDataStore
import search.SearchDataSource
import app.blog.HiltBlogFragment
import app.blog.loadBlogContent
import app.ui.actions2.ViewUtils
import app.ui.compose.ComposeContentLambda2
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.UniversalSearchLearn
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.DataPushCustom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import widget.CategoriesBinding

/**
 * The blog page of BlogActivity: a web view with the blog post of the activity's intent (the push
 * data's blogURL, extra ARGS_DATA_CUSTOM), and over it, while the page loads, a shimmer shaped
 * like the kind of entry (the universal-search entry's collection, extra ARGS_UNIVERSAL_SEARCH).
 * Back goes back in the web view's history, and finishes the activity at its start.
 */
class BlogFragment : HiltBlogFragment() {

    /** The screen's views while its view exists (webView, composeView, container). */
    @JvmField
    var binding: CategoriesBinding? = null

    /** The universal-search entry the blog was opened from, null when opened otherwise. */
    val universalSearchLearn: UniversalSearchLearn? by lazy {
        FragmentArgsReader(this, 0).invoke() as UniversalSearchLearn?
    }

    /** The push notification's data the blog was opened from, null when opened otherwise. */
    val dataPushCustom: DataPushCustom? by lazy {
        FragmentArgsReader(this, 1).invoke() as DataPushCustom?
    }

    /** The lookups of the items the page's links name, and the page's message (BlogBundleHandler). */
    val mealItemViewModel: Lazy<MealItemViewModel> = viewModels { viewModelFactory { initializer { MealItemViewModel() } } }

    /** The universal search of the page (BlogViewModel); its loadingState carries a link's bundle. */
    val searchViewModel: Lazy<BlogViewModel> = viewModels {
        viewModelFactory {
            initializer {
                val component = (DraletoApplication.appContext as BaseApplication).generatedComponent() as AppComponent
                BlogViewModel(SearchDataSource(component.createMealsServices()), UniversalSearchDataStore(), HelperFunctions(), CountryCodes, PhoneService())
            }
        }
    }

    /** Client of the blog content proxy's HEAD check (loadBlogContent). */
    val httpClient: OkHttpClient by lazy { OkHttpClient() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val newBinding = CategoriesBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentBinding = binding ?: return
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, FragmentActionHandler(this, 21))
        val shimmer = composableLambdaInstance(-241506680, true, ComposeContentLambda2(this, 10))
        currentBinding.composeView.setContent { shimmer.invoke(currentComposer, 0) }
        setupWebView(currentBinding.webView)
        val linkHandler = BlogBundleHandler(this, 0)
        viewLifecycleOwner.lifecycleScope.launch {
            searchViewModel.value.loadingState.collect { if (it is Bundle) linkHandler(it) }
        }
        mealItemViewModel.value.forceMessage.observe(viewLifecycleOwner, BlogBundleHandler(this, 1))
        val url = dataPushCustom?.blogURL
        if (!url.isNullOrEmpty()) {
            val webView = currentBinding.webView
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                loadBlogContent(webView, this@BlogFragment, url)
            }
        }
    }

    /** Shows the loading shimmer and hides the web view (a new page is loading). */
    fun toggleViewVisibility() {
        val currentBinding = binding ?: return
        ViewUtils.setVisible(currentBinding.composeView, true)
        ViewUtils.setVisible(currentBinding.webView, false)
    }

    /** Hides the shimmer and shows the web view once its page has loaded. */
    fun showPage() {
        val currentBinding = binding ?: return
        ViewUtils.setVisible(currentBinding.composeView, false)
        ViewUtils.setVisible(currentBinding.webView, true)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                toggleViewVisibility()
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                showPage()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
