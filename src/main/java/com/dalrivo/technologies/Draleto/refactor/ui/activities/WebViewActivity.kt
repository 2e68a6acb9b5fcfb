/*
 * Shows the URL from the intent's "url" extra in a JavaScript-enabled web view with back,
 * previous-page and reload buttons, styling the navigation bar by night mode. onCreate requests
 * data and observes two LiveData sources. The page loads at once if both already hold values,
 * otherwise only when the combined source built from them emits true. Back, from the system or the
 * back button, finishes the activity rather than walking web history.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.activities

import app.pushnotification.sheet.HomeViewModel as ActivityViewModel
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import livedata.LiveDataUtils
import app.planner2.PlannerViewModel as SharedDataViewModel
import time.TimeUtils
import analytics.AnalyticsTracker
import web.AppWebViewClient
import webbinding.ActivityWebViewBinding
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
class WebViewActivity : InjectableActivity(2) {
    private lateinit var binding: ActivityWebViewBinding
    @Inject
    lateinit var analytics: AnalyticsTracker

    private val myViewModel: ActivityViewModel by viewModels()
    private val viewModel: SharedDataViewModel by viewModels()

    /**
     * Runs either from onCreate directly or on each true emission of the combined data, so a
     * repeat emission reloads the URL and reattaches the listeners. A missing "url" extra calls
     * finish, but the listeners are still set.
     */
    internal fun setupWebView() {
        binding.webView.webViewClient = AppWebViewClient(1)
        val url = intent.getStringExtra("url")
        if (url != null) {
            binding.webView.loadUrl(url)
        } else {
            finish()
        }
        binding.backButton.setOnClickListener {
            // onBackPressed goes through onBackPressedDispatcher, where the callback registered in
            // onCreate calls finish.
            onBackPressed()
        }
        binding.previousPageButton.setOnClickListener {
            // Steps back in web history only; with no history the tap does nothing.
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            }
        }
        binding.reloadButton.setOnClickListener {
            binding.webView.reload()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)

        val backgroundPrimaryColor =
                ContextCompat.getColor(
                        applicationContext,
                        com.dalrivo.technologies.Draleto.R.color.md_theme_surface_mediumOrLow
                )
        val backgroundSecondaryColor =
                ContextCompat.getColor(
                        applicationContext,
                        com.dalrivo.technologies.Draleto.R.color.md_theme_surface_high
                )

        // Masking keeps only the night bits: a uiMode of UI_MODE_NIGHT_YES combined with
        // UI_MODE_TYPE_NORMAL yields UI_MODE_NIGHT_YES and picks the dark style, while an
        // undefined night mode falls to the light one.
        val uiModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        enableEdgeToEdge(
                navigationBarStyle =
                when (uiModeFlags) {
                    Configuration.UI_MODE_NIGHT_YES
                    -> // Modo oscuro
                        SystemBarStyle.dark(backgroundSecondaryColor)
                    Configuration.UI_MODE_NIGHT_NO
                    -> // Modo claro
                        SystemBarStyle.light(
                                backgroundPrimaryColor,
                                backgroundSecondaryColor
                        )
                    else ->
                        SystemBarStyle.light(
                                backgroundPrimaryColor,
                                backgroundSecondaryColor
                        )
                }
        )
        setContentView(binding.root)

        binding.webView.settings.apply {
            // Enabled before setupWebView can run, so the page loads with JavaScript on whichever
            // path triggers it.
            javaScriptEnabled = true
        }

        // With extras present but no CURRENT_DATE key, getLong returns now; only a null intent or
        // null extras reach TimeUtils.currentTimeMillis().
        val currentDate = intent?.extras?.getLong("CURRENT_DATE", Date().time)
                ?: TimeUtils.currentTimeMillis()

        val currentDateDate = Date(currentDate)

        myViewModel.loadData()
        LiveDataUtils.observeLiveData(viewModel.primaryData, this) { }
        myViewModel.number_of_swipes.observe(this) { }
        // The screen view is tracked off the main thread, and the job is cancelled with the
        // activity's lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            analytics.trackScreenView()
        }

        // Set up the web view right away when both sources already hold data
        if (myViewModel.number_of_swipes.value != null &&
                        viewModel.primaryData.value != null
        ) {
            println("setup webview data 2")
            setupWebView()
        } else {
            println("setup webview data")
            // combineData gets the swipe LiveData and the requested date; if combinedData is still
            // null afterwards, nothing is observed and the page never loads.
            viewModel.combineData(myViewModel.number_of_swipes, currentDateDate)

            viewModel.combinedData?.let {
                LiveDataUtils.observeMediatorLiveData(it, this) { sub ->
                    if (sub) {
                        setupWebView()
                    }
                }
            }
        }

        // Bound to this lifecycle, so it is removed on destroy; while enabled it takes every back
        // press.
        onBackPressedDispatcher.addCallback(
                this /* lifecycle owner */,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        finish()
                    }
                }
        )

        setActivityWindowInsetsListenerIme(binding.root)
    }
}
