/*
 * Opens the URL from the intent's "url" extra in a JavaScript-enabled web view and lets the user
 * leave with a close button. All setup happens in onCreate: surface colors are resolved,
 * edge-to-edge is applied with a navigation-bar style chosen from the night-mode bits, the content
 * is set, and then the page loads or the activity finishes.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.activities

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import viewbinding.ActivityWebViewOnboardingBinding
import web.AppWebViewClient

@AndroidEntryPoint
class WebViewOnboardingActivity : BaseActivity() {
    private lateinit var binding: ActivityWebViewOnboardingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewOnboardingBinding.inflate(layoutInflater)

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

        // Only the night bits survive the mask, so the when compares against UI_MODE_NIGHT_YES and
        // UI_MODE_NIGHT_NO, and an undefined mode takes the light style.
        val uiModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        // In light mode the primary surface color is the scrim and the high surface color the dark
        // scrim; night mode uses the high surface color alone.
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
            // Set before loadUrl so scripts run on the first page load.
            javaScriptEnabled = true
        }
        binding.webView.webViewClient = AppWebViewClient(2)
        val url = intent.getStringExtra("url")
        if (url != null) {
            binding.webView.loadUrl(url)
        } else {
            // finish does not end onCreate, so the close button and the insets listener are still
            // attached.
            finish()
        }
        binding.closeButton.setOnClickListener {
            finish()
        }
        setActivityWindowInsetsListenerIme(binding.root)
    }
}
