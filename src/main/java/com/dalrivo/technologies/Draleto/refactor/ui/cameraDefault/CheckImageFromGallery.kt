package com.dalrivo.technologies.Draleto.refactor.ui.cameraDefault

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.dalrivo.technologies.Draleto.R
import gallery.galleryActionListener

/**
 * The gallery variant of the photo check (gallery.galleryActionListener's host): shows the image
 * picked from the gallery in the photo check layout; the back action opens the picker again
 * (listener kind 0), the confirm action returns the image as the result (ARGS_URI, kind 1).
 * Nothing in the tree starts it yet.
 */
class CheckImageFromGallery : AppCompatActivity() {

    /** The image picked last, or null before one is picked. */
    var imageUri: Uri? = null
        private set

    private var photoView: ImageView? = null

    private val picker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            imageUri = uri
            photoView?.setImageURI(uri)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.check_image_fragment)
        photoView = findViewById(R.id.checkImagePhoto)
        imageUri = savedInstanceState?.getParcelable(STATE_IMAGE_URI)
        imageUri?.let { photoView?.setImageURI(it) }
        requireViewById<TextView>(R.id.checkImageBack).setOnClickListener(galleryActionListener(0))
        requireViewById<TextView>(R.id.checkImageConfirm).setOnClickListener(galleryActionListener(1))
        if (savedInstanceState == null) openImagePicker()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(STATE_IMAGE_URI, imageUri)
    }

    /** Opens the system picker for an image. */
    fun openImagePicker() {
        picker.launch("image/*")
    }

    private companion object {
        const val STATE_IMAGE_URI = "state_image_uri"
    }
}
