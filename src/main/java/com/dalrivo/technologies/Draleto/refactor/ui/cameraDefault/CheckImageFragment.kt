package com.dalrivo.technologies.Draleto.refactor.ui.cameraDefault

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.cancelform.ui.ClickActionListener
import app.planner2.ClickDispatcher
import app.ui.callbacks5.ResultCollector
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment
import gallery.CameraViewModel
import kotlinx.coroutines.launch

/**
 * The photo check screen of the camera (CameraDefaultActivity): shows the photo or picked image
 * (argument ARGS_URI) before it is scanned. "Use this photo" hands it to the camera's view model
 * (ClickDispatcher kind 9, which also closes the screen when it came from the camera, argument
 * ARGS_FROM_CAMERA); "Retake" goes back (ClickActionListener action 1). The screen also closes
 * when the view model asks for it ([CameraViewModel.shouldGoBack], ResultCollector kind 4).
 */
class CheckImageFragment : BaseFragment() {

    /** The activity's camera view model, read through .value. */
    val viewModel: Lazy<CameraViewModel> = activityViewModels()

    private var photoView: ImageView? = null
    private var backButton: TextView? = null
    private var confirmButton: Button? = null

    /** The image to check (argument ARGS_URI), or null when none was given. */
    val imageUri: Uri?
        get() = arguments?.getString(ARGS_URI)?.let { Uri.parse(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.check_image_fragment, container, false)
        photoView = view.findViewById(R.id.checkImagePhoto)
        backButton = view.findViewById(R.id.checkImageBack)
        confirmButton = view.findViewById(R.id.checkImageConfirm)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    override fun setupViews() {
        val uri = imageUri
        photoView?.setImageURI(uri)
        confirmButton?.isEnabled = uri != null
    }

    override fun setupListeners() {
        backButton?.setOnClickListener(ClickActionListener(this, 1))
        imageUri?.let { uri -> confirmButton?.setOnClickListener(ClickDispatcher(this, uri, 9)) }
    }

    override fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.value.shouldGoBack.asFlow().collect(ResultCollector(this@CheckImageFragment, 4))
        }
    }

    override fun onDestroyView() {
        photoView = null
        backButton = null
        confirmButton = null
        super.onDestroyView()
    }

    companion object {
        const val ARGS_URI = "ARGS_URI"
        const val ARGS_FROM_CAMERA = "ARGS_FROM_CAMERA"

        /** A check screen for [uri]; [fromCamera] when the photo was just taken by the camera. */
        @JvmStatic
        fun newInstance(uri: Uri, fromCamera: Boolean): CheckImageFragment =
            CheckImageFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGS_URI, uri.toString())
                    putBoolean(ARGS_FROM_CAMERA, fromCamera)
                }
            }
    }
}
