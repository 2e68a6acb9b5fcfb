/*
 * Runs a camera screen whose capture work lives in CameraViewModel. Volume key releases post true
 * to photoTrigger, ImageReady events from cameraEvents store the photo pair in imPhoto, and any
 * non-null photoResult closes the screen with RESULT_OK. The status bar style follows night mode,
 * and each opening is logged to Firebase Analytics.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.cameraDefault

import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityCameraDefaultBinding
import gallery.CameraViewModel
import app.pushnotification.sheet.HomeViewModel
import kotlinx.coroutines.launch
import observers.observeLiveData
import unnamed.logFormattedEvent

@AndroidEntryPoint
class CameraDefaultActivity : BaseActivity() {

    private lateinit var binding: ActivityCameraDefaultBinding
    val cameraViewModel by viewModels<CameraViewModel>()

    private val scanViewModel by viewModels<HomeViewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCameraDefaultBinding.inflate(layoutInflater)
        val colorBlack = ContextCompat.getColor(applicationContext, R.color.black)
        val colorWhite = ContextCompat.getColor(applicationContext, R.color.white)
        // Masking with UI_MODE_NIGHT_MASK leaves only the night bits: night mode gets a dark bar
        // on black, otherwise a light bar with a white scrim and a black dark scrim.
        val flags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val statusBarStyle = if (flags == Configuration.UI_MODE_NIGHT_YES) {
            SystemBarStyle.dark(colorBlack)
        } else {
            SystemBarStyle.light(colorWhite, colorBlack)
        }
        enableEdgeToEdge(statusBarStyle = statusBarStyle)
        setContentView(binding.root)
        FirebaseAnalytics
            .getInstance(this.applicationContext)
            .logFormattedEvent("openCamera")

        cameraViewModel.photoResult.observe(this) { result ->
            if (result != null) {
                onSuccessCameraViewModel()
            }
        }

        // The empty observer only keeps userLiveData active while this activity is started.
        scanViewModel.userLiveData.observeLiveData(this) {}

        // collect suspends until the flow ends; lifecycleScope cancels it when the activity is
        // destroyed.
        lifecycleScope.launch {
            collectCameraEvents()
        }

        setActivityWindowInsetsListenerIme(binding.root)

    }

    private suspend fun collectCameraEvents() {
        cameraViewModel.cameraEvents.collect { event ->
            when (event) {
                is SitemapCameraEvent.ImageReady -> onResultBitmap(event.data)

                else -> Unit
            }
        }
    }

    private fun onSuccessCameraViewModel() {
        // The result is set before finish so the caller receives RESULT_OK with this activity's
        // own intent as data.
        setResult(RESULT_OK, intent)
        cameraViewModel.clearInputBitmap()
        finish()
    }

    private fun onResultBitmap(photo: Pair<Bitmap, String>?) {
        // A null pair is stored as is, replacing any earlier photo.
        cameraViewModel.imPhoto = photo
    }

    companion object {
        /**
         * Boolean result extra: true when the camera ended because of an error rather than a
         * plain cancel; the scan screens then record the step as failed.
         */
        const val EXTRA_ERROR_OCCURRED = "EXTRA_ERROR_OCCURRED"
    }

    // The volume keys work as the shutter button
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {

        val action: Int = event.action
        val keyCode: Int = event.keyCode

        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP,
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                // Both down and up events are consumed, so the volume never changes; only
                // ACTION_UP posts, giving one trigger per press.
                return when (action) {
                    KeyEvent.ACTION_UP -> {
                        // postValue delivers on the main thread later, so presses faster than
                        // delivery can merge into one.
                        cameraViewModel.photoTrigger.postValue(true)
                        println("take photo")
                        true
                    }

                    else -> true
                }
            }

            else -> {}
        }
        // Every other key takes the normal dispatch path.
        return super.dispatchKeyEvent(event)
    }

}
