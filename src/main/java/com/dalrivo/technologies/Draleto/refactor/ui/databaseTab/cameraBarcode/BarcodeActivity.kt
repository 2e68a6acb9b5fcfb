/*
 * Hosts the barcode scanning screen. It injects preferences and analytics into the base activity
 * once and draws edge-to-edge system bars, choosing the scrim colours by night mode. It then sets
 * a layout that holds the navigation host and applies keyboard insets to the root view. Its
 * BarcodeViewModel lives in the activity's ViewModel store, so fragments that ask for it through
 * activityViewModels get this same instance.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.cameraBarcode

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import barcode.BarcodeActivityInjector
import barcode.BarcodeViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseActivity
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseActivity_MembersInjector
import app.di.ActivityComponent as ActivityComponentImpl
import layouts.ActivityBarcodeBinding
import app.data.preferences.BackupPreferences as SharedPreferencesBackup
import app.data.preferences.AppPreferences as SharedPreferencesManager

class BarcodeActivity : BaseActivity() {
    private lateinit var binding: ActivityBarcodeBinding
    /**
     * Set by the first inject call so that any later context-available callback skips the body
     * instead of injecting the same members again.
     */
    private var injected = false

    init {
        // Context-available listeners are dispatched at the start of ComponentActivity.onCreate,
        // so the injected members are already set when this class's onCreate body runs.
        addOnContextAvailableListener { inject() }
    }

    /**
     * Created lazily on first access and scoped to this activity, so it survives configuration
     * changes and is shared with fragments that use activityViewModels.
     */
    private val barcodeViewModel: BarcodeViewModel by viewModels()

    // Member injection runs only once, the first time a context becomes available.
    override fun inject() {
        if (!injected) {
            injected = true
            val singletonComponent =
                ((generatedComponent() as BarcodeActivityInjector) as ActivityComponentImpl).singletonComponent
            BaseActivity_MembersInjector.injectSharedPreferences(
                this,
                singletonComponent.sharedPreferencesProvider.get() as SharedPreferencesManager
            )
            BaseActivity_MembersInjector.injectAnalyiticManager(this, singletonComponent.analyticsManager())
            BaseActivity_MembersInjector.injectSharedPreferencesBackup(
                this,
                singletonComponent.sharedPreferencesBackupProvider.get() as SharedPreferencesBackup
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBarcodeBinding.inflate(layoutInflater)

        val color = ContextCompat.getColor(
            applicationContext,
            R.color.black
        )

        val color2 = ContextCompat.getColor(
            applicationContext,
            R.color.B_500
        )

        // In night mode the status bar uses the dark style with the B_500 scrim. Otherwise the
        // light style uses black as its scrim, with B_500 as the dark scrim the platform switches
        // to when the system bars are in dark mode.
        enableEdgeToEdge(
            statusBarStyle = when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {

                Configuration.UI_MODE_NIGHT_YES -> {
                    SystemBarStyle.dark(
                        scrim = color2,
                    )
                }

                else -> {
                    SystemBarStyle.light(
                        scrim = color,
                        darkScrim = color2
                    )
                }
            },
        )
        // Must come before findNavController, which looks up the nav host inside the content view
        // and throws if it is not set yet.
        setContentView(binding.root)

        val navController = findNavController(R.id.nav_host_fragment_activity_main)
        val appBarConfiguration = AppBarConfiguration(navController.graph)

        setActivityWindowInsetsListenerIme(
            rootView = binding.root,
        )
    }

}
