/*
 * Shows a small dialog whose body is drawn with Jetpack Compose inside a view-based layout.
 * onCreateView inflates dialog_smart_features and binds it as ComposeHostBinding. onViewCreated
 * then gives the composeView the ComposeContent tree: a title and an optional description.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan

import app.binding.ComposeHostBinding
import com.dalrivo.technologies.Draleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.actions2.StringResources
import app.ui.actions2.applyScaleEffect as applyScale
import app.dialogs2.BaseFragment2 as Fragment2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@AndroidEntryPoint
class SmartFeaturesFragment : Fragment2() {
    private var _binding: ComposeHostBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passes a 0.8 factor and this fragment to applyScale before any view exists.
        applyScale(0.8f,this)
    }

    /**
     * Loaded on first read and cached, including a null result. The catch also covers
     * requireContext throwing when the fragment is not attached. A null value just leaves the
     * description out.
     */
    private val content: String? by lazy {

        try {
            StringResources.getString(R.string.msg_dialog_smart_features_description, requireContext())
        } catch (e: Exception) {
            // Handle the case where the resource ID is not found
            null
        }
    }
    /** Whether the screen is shown as a bottom sheet (ARGS_IS_BOTTOM_SHEET, read once as LazyActionFunction kind 19 reads it). */
    val contentLazy: Lazy<Boolean> = lazy { arguments?.getBoolean("ARGS_IS_BOTTOM_SHEET", false) ?: false }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the root's XML layout params are not applied.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_smart_features, null, false)

        _binding = ComposeHostBinding.bind(view)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.setContent { ComposeContent() }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference once the view is gone; binding throws if read after this.
        _binding = null
    }

    @Composable
    private fun ComposeContent(){

        // Title at 18 sp, an 8 dp gap, then the description at 15 sp, all inset 16 dp
        // horizontally.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {

            Text(
                text = stringResource(id = R.string.lb_title_smart_features),
                color = colorResource(id = R.color.colorTexts80),
                fontSize = 18.sp,
            )

            Spacer(modifier = Modifier.height(8.dp))

            content?.let {
                Text(
                    text = it,
                    color = colorResource(id = R.color.colorTexts88),
                    fontSize = 15.sp,
                )
            }
        }

    }

    override fun setupListeners() {

    }

    override fun setupObservers() {

    }

    override fun setupViews() {

    }
}
