/*
 * Shows one image full screen with Glide, taken from either a byte array or a URL passed in the
 * launching intent. onCreate inflates the layout and picks system bar styles by night mode;
 * onStart loads the image and wires the back button. If both extras are present, both loads target
 * the same view and the URL request is issued last.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.teams.teamChat

import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.l
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseActivity
import app.util3.PayWallBinding

class TeamViewImage : BaseActivity() {
    private lateinit var binding: PayWallBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            PayWallBinding.inflate(layoutInflater)

        val statusBarColor = ContextCompat.getColor(applicationContext, R.color.primary_2)
        val edgeToEdgeColor = ContextCompat.getColor(applicationContext, R.color.neutro_N900)

        // In night mode the navigation bar uses the dark style with the neutral color; otherwise
        // it uses the light style with both colors.
        enableEdgeToEdge(
            navigationBarStyle = if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
                SystemBarStyle.dark(edgeToEdgeColor) else
                SystemBarStyle.light(statusBarColor, edgeToEdgeColor)
        )


        setContentView(binding.root)
        setActivityWindowInsetsListenerIme(binding.root)

    }
    companion object{
        /**
         * Used as the offset for decodeByteArray, so decoding starts at the first byte.
         */
        const val DEFAULT_FLAG = 0
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the activity, so the image is reloaded each time.
        intent.getByteArrayExtra("byteArray")
            ?.let {
                val bitmap = BitmapFactory.decodeByteArray(it, DEFAULT_FLAG, it.size)

                val request =
                    Glide.with(applicationContext)
                        .load(bitmap)
                        .l()

                request.into(binding.photoView)
            }

        // TeamChatFragment sets urlPhoto when an image message with a non-empty mediaUrl is
        // tapped.
        val myUrl = intent.getStringExtra("urlPhoto")
        println("PHOTO $myUrl")
        myUrl?.let {
            val request =
                Glide.with(applicationContext)
                    .load(it)
                    .l()

            request.into(binding.photoView)
        }

        binding.header.backLayout.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }
}
