/*
 * Shows one meal photo full screen over a transparent background. onCreate inflates the layout and
 * styles the navigation bar for night or day mode. It also lets the zoomable image report
 * drag-to-dismiss to this activity and makes a throttled thumbnail tap finish with the reverse
 * transition. Finally it postpones the enter transition until supportStartPostponedEnterTransition
 * is called. Each onStart loads the ARGS_BYTE_ARRAY bitmap, the ARGS_URL string, or both into the
 * zoomable view, each with a PhotoLoadListener built from the transparent color.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab

import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.L
import com.bumptech.glide.i
import com.bumptech.glide.l
import com.bumptech.glide.r
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.databinding.ActivityMealItemFullScreenPhotoBinding
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import databasetab.PhotoLoadListener
import listeners.setThrottledClickListener
import zoom.DragToDismissListener

@AndroidEntryPoint
class MealItemFullScreenPhotoActivity : BaseActivity(), DragToDismissListener {

    /**
     * Lazy because the color cannot be resolved while fields are initialised, before the activity
     * has a context. The first read happens in onCreate.
     */
    private val backgroundDrawable by lazy { ColorDrawable(ContextCompat.getColor(this, R.color.full_transparent)) }


    lateinit var binding: ActivityMealItemFullScreenPhotoBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMealItemFullScreenPhotoBinding.inflate(layoutInflater)

        /* -------------------- Configurar status / navigation bars -------------------- */
        val light = ContextCompat.getColor(applicationContext, 2131101695)
        // Both colors come from the same resource id, so the light and dark styles use one color.
        val navigation = ContextCompat.getColor(applicationContext, 2131101695)
        enableEdgeToEdge(
            navigationBarStyle = if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
            ) {
                SystemBarStyle.dark(navigation)
            } else {
                SystemBarStyle.light(light, navigation)
            }
        )/* -------------------- FIN Configurar status / navigation bars -------------------- */
        setContentView(binding.root)
        val screenHeight = resources.displayMetrics.heightPixels
        binding.root.background = backgroundDrawable
        // Drag-to-dismiss events from the zoomable view are delivered to this activity.
        binding.zoomableImageView.setDragToDismissListener(this)
        // Uses a 1500 ms throttle window. supportFinishAfterTransition runs the exit transition
        // back to the opener before finishing.
        setThrottledClickListener(1500L, binding.thumbnailImageView, this) {
            supportFinishAfterTransition()
        }
        // The enter transition stays on hold until supportStartPostponedEnterTransition is called.
        supportPostponeEnterTransition()
    }

    /**
     * Runs on every start, so returning from the background loads the image again.
     */
    override fun onStart() {
        super.onStart()
        val idLight = ContextCompat.getColor(applicationContext, R.color.full_transparent)
        loadImage(idLight)
    }

    /**
     * The two extras are checked independently. When both are present, both loads target the same
     * view, and Glide replaces the earlier bitmap request with the URL request.
     */
    private fun loadImage(color: Int) {
        val byteArray = intent.getByteArrayExtra("ARGS_BYTE_ARRAY")
        if (byteArray != null) {
            // The bytes are decoded on the main thread before Glide receives the bitmap.
            val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
            Glide.with(applicationContext)
                .load(bitmap)
                .l()
                .L(PhotoLoadListener(this, color))
                .into(binding.zoomableImageView)
        }
        // The URL load also configures the placeholder drawable, passed through the one-letter
        // request methods.
        val argsUri = intent.getStringExtra("ARGS_URL")
        if (argsUri != null) {
            Glide.with(applicationContext)
                .load(argsUri)
                .r(R.drawable.ic_image_placeholder)
                .l()
                .i(R.drawable.ic_image_placeholder)
                .L(PhotoLoadListener(this, color))
                .into(binding.zoomableImageView)
        }
    }

}
