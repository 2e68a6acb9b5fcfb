package com.dalrivo.technologies.Draleto.refactor.ui.cameraDefault

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.ImageCapture
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.planner2.ClickDispatcher
import app.planner2.UiCallback
import com.dalrivo.technologies.Draleto.R
import gallery.CameraViewModel

/**
 * The camera screen of CameraDefaultActivity, as its callers use it: its controls hold the gallery
 * button (a picked image goes back through the activity, UiCallback kind 10) and the flash button
 * (ClickDispatcher kind 8 cycles the flash mode of [cameraSelector]); a true openGalleryEvent of
 * the camera's view model clicks the gallery button (UiCallback kind 11).
 */
class CameraDefaultFragment : Fragment() {

    /** The views the callers reach: the root and the controls' container. */
    class Binding(val root: FrameLayout, val controls: Controls)

    /** The camera controls (gallery and flash buttons) in their [container]. */
    class Controls(val container: ConstraintLayout)

    var binding: Binding? = null

    /** The camera's view model, shared with the activity (photo, events, gallery requests). */
    val viewModel = activityViewModels<CameraViewModel>()

    /** The still-capture use case whose flash the flash button cycles; null while no camera is bound. */
    var cameraSelector: ImageCapture? = null

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        (activity as? CameraDefaultActivity)?.let { UiCallback(target = it, kind = 10).invoke(uri) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_camera_default, container, false) as FrameLayout
        val controls = root.findViewById<ConstraintLayout>(R.id.camera_default_controls)!!
        binding = Binding(root, Controls(controls))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val controls = binding!!.controls.container
        controls.findViewById<ImageButton>(R.id.gallery_button)!!.setOnClickListener { pickImage.launch("image/*") }
        val flashButton = controls.findViewById<ImageButton>(R.id.camera_default_flash_button)!!
        flashButton.setOnClickListener(ClickDispatcher(this, flashButton, 8))
        viewModel.value.openGalleryEvent.observe(viewLifecycleOwner) { UiCallback(target = this, kind = 11).invoke(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
