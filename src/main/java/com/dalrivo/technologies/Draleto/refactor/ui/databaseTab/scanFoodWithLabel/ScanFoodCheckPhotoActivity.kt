/*
 * Shows a photo-check Compose screen in an edge-to-edge activity; ScanFoodCheckPhotoScreen gets
 * the launching intent's extras and data URI, plus a callback that finishes the activity.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.scanFoodWithLabel

import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityScanFoodCheckPhotoBinding

@AndroidEntryPoint
class ScanFoodCheckPhotoActivity : BaseActivity() {


    companion object{
        const val REQUEST_CODE = 0

    }


    private lateinit var binding: ActivityScanFoodCheckPhotoBinding

    /**
     * Read lazily from the launching intent, and null when that intent carried no extras.
     */
    private val extras by lazy { intent.extras }

    /**
     * The image comes from the intent's data URI rather than an extra, so callers must set it with
     * setData.
     */
    private val imageUri by lazy { intent.data }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanFoodCheckPhotoBinding.inflate(layoutInflater)
        val colorStatusBar = ContextCompat.getColor(applicationContext, R.color.appBackground)
        val colorBackground = ContextCompat.getColor(applicationContext, R.color.appBackground)
        val uiMode = resources.configuration.uiMode
        // Only the navigation bar style is set here.
        enableEdgeToEdge(navigationBarStyle = SystemBarStyle.dark(colorBackground))
        setContentView(binding.root)
        val content = binding.composeView
        content.setContent { ScanFoodCheckPhotoScreen(extras, imageUri) { finish() } }
    }


}
