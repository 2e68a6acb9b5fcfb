/*
 * Injects an analytics logger and two preference stores, reapplies the saved APP_LANGUAGE
 * preference when a context is attached, and offers two helpers that react to window insets.
 * attachBaseContext runs before onCreate. It either attaches a context whose configuration uses
 * the saved locale, or passes the language tag to AppLocaleManager and attaches the incoming
 * context. The view helper pairs an insets listener, which sets a bottom margin, with an IME
 * animation callback that slides the view from its old bottom position to its new one. The root
 * helper sets margins from system bar, navigation bar and IME insets, chosen by orientation.
 */
package com.dalrivo.technologies.Draleto.refactor.core.bases

import app.sync.DraletoEventLogger as AnalyticsManager
import androidx.core.os.LocaleListCompat as LanguageTag
import app.data.preferences.AppPreferences
import app.data.preferences.BackupPreferences
import app.ui.actions2.ViewUtils
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import com.dalrivo.technologies.Draleto.R
import support.AppLocaleManager
import extensions.getPreferences
import java.util.Locale
import javax.inject.Inject

open class BaseActivity: Hilt_BaseActivity() {

    /**
     * These three properties are filled by injection, and reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analyiticManager: AnalyticsManager

    @Inject
    lateinit var sharedPreferences: AppPreferences

    @Inject
    lateinit var sharedPreferencesBackup: BackupPreferences



    /**
     * Locale work happens only when a language is saved and the API level is below TIRAMISU; in
     * every other case newBase is attached unchanged at the end.
     */
    override fun attachBaseContext(newBase: Context) {
        val prefs = newBase.getPreferences()
        if (!prefs.getString("APP_LANGUAGE", "")
                .orEmpty().isNullOrEmpty() && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
        ) {
            var context = newBase
            val savedLanguage = newBase.getPreferences().getString("APP_LANGUAGE", "").orEmpty()
            if (savedLanguage.isNotEmpty()) {
                val locale = Locale.forLanguageTag(savedLanguage)
                Locale.setDefault(locale)
                // setLocale changes the configuration taken from newBase, and
                // createConfigurationContext builds a context whose resources resolve strings for
                // that locale.
                val configuration = newBase.resources.configuration
                configuration.setLocale(locale)
                context = newBase.createConfigurationContext(configuration)
            }
            // The resources are wrong only when they do not match the saved language
            if (!(context.getString(R.string.PROTEINS) != "Protein" && prefs.getString(
                    "APP_LANGUAGE", ""
                ) == "EN" || context.getString(R.string.PROTEINS) != "Proteínas" && prefs.getString(
                    "APP_LANGUAGE", ""
                ) == "ES")
            ) {
                println("ta bien")
                // Returning here keeps the final super call from attaching a second time.
                super.attachBaseContext(context)
                return
            } else {
                println("ta mal")
                // This branch is taken when PROTEINS does not match the saved language, for
                // example when "EN" is saved but another text comes back. The tag is lowercased
                // ("EN" becomes "en") and handed to AppLocaleManager, and newBase rather than the
                // localized context is attached.
                val currentLang = prefs.getString("APP_LANGUAGE", "").orEmpty()
                    .lowercase(Locale.ROOT)
                val langTags = LanguageTag.forLanguageTags(currentLang)
                AppLocaleManager.applyLocale(langTags)
            }
        }
        super.attachBaseContext(newBase)

    }

    /**
     * Both margins are in dp and go through ViewUtils.dpToPx. The two local counters are shared by
     * the animation callbacks below.
     */
    fun setViewWindowInsetsListenerIme(
        view: View,
        bottomMarginKeyboardOpen: Float,
        bottomMarginKeyboardClosed: Float
    ) {
        var startBottom = 0
        var endBottom = 0


        // The listener sets the bottom margin to the navigation-bar-or-IME bottom inset plus the
        // open or closed margin. For example, an inset of 800 with dpToPx returning 32 gives 832.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val systemBarsInsets =
                insets.getInsets(WindowInsetsCompat.Type.systemBars())
            insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
            val imeInsets =
                insets.getInsets(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.ime())
            println("insetsBtttomNavigation activity view $imeInsets")
            println("insetsSystemBars view $systemBarsInsets")
            val defaultBottomMargin =
                ViewUtils.dpToPx(if (insets.isVisible(WindowInsetsCompat.Type.ime())) bottomMarginKeyboardOpen else bottomMarginKeyboardClosed)
            val marginBottom = imeInsets.bottom + defaultBottomMargin
            // This cast throws ClassCastException if the view's parent does not use margin layout
            // params.
            val layoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = marginBottom
            v.layoutParams = layoutParams

            // Consume the insets so they are not dispatched further
            WindowInsetsCompat.CONSUMED
        }

        // DISPATCH_MODE_STOP keeps the view's children from receiving these animation callbacks.
        val callback =
            object : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
                override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                    // onPrepare runs before layout changes, so this records where the view's
                    // bottom was before the keyboard moved.
                    startBottom = view.bottom
                    println("startBottom $startBottom")

                }

                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: MutableList<WindowInsetsAnimationCompat>
                ): WindowInsetsCompat {

                    // Only IME animations move the view, and other inset animations return the
                    // insets untouched.
                    val animation =
                        runningAnimations.firstOrNull { it.typeMask and WindowInsetsCompat.Type.ime() != 0 }
                            ?: return insets

                    // The offset shrinks to zero as fraction goes from 0 to 1. With startBottom
                    // 1800 and endBottom 1000 at fraction 0.25, translationY is 800 × 0.75 = 600.
                    println("diff ${startBottom - endBottom}")
                    // Move the view along with the IME animation.
                    view.translationY =
                        (startBottom - endBottom) * (1 - animation.fraction)

                    println("endBottom ${view.translationY}")


                    return insets
                }

                // onStart runs after the layout for the new insets, so view.bottom here is the end
                // position. The bounds are returned unchanged.
                override fun onStart(
                    animation: WindowInsetsAnimationCompat,
                    bounds: WindowInsetsAnimationCompat.BoundsCompat
                ): WindowInsetsAnimationCompat.BoundsCompat {
                    // Store the view's bottom position once the animation starts.

                    endBottom = view.bottom

                    println("endBottom $endBottom")
                    return bounds;
                }
            };

        ViewCompat.setWindowInsetsAnimationCallback(view, callback)


    }

    /**
     * A null orientation takes the portrait branch.
     */
    fun setActivityWindowInsetsListenerIme(rootView: View, orientation: Int? = null) {
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, insets ->
            println("setOnApplyWindowInsetsListener activity")

            val systemBarsInsets =
                insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val navigationImeInsets =
                insets.getInsets(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.ime())
            insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
            insets.isVisible(WindowInsetsCompat.Type.ime())


            val layoutParamsRoot = rootView.layoutParams as ViewGroup.MarginLayoutParams
            // In landscape the bottom margin is dropped, the start margin follows the system bars
            // and the end margin follows the navigation bar or IME. Otherwise the bottom margin
            // follows them and the side margins are cleared.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutParamsRoot.topMargin = systemBarsInsets.top
                layoutParamsRoot.bottomMargin = 0
                layoutParamsRoot.marginStart = systemBarsInsets.left
                layoutParamsRoot.marginEnd = navigationImeInsets.right
            } else {
                layoutParamsRoot.topMargin = systemBarsInsets.top
                layoutParamsRoot.bottomMargin = navigationImeInsets.bottom
                layoutParamsRoot.marginStart = 0
                layoutParamsRoot.marginEnd = 0
            }
            rootView.layoutParams = layoutParamsRoot


            // Unlike the view helper, this listener returns the insets unconsumed, so child views
            // still receive them.
            insets
        }
    }
}
