package app.scan

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import app.database.DatabaseViewModel
import app.di.FragmentComponent
import app.observers.LiveDataObserver
import com.dalrivo.technologies.Draleto.refactor.core.bases.Hilt_BaseBottomSheet
import foodphoto.FoodPhotoScanner
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A spinner while the nutrition-label photo "ARGS_IMAGE_URI" is read (FoodPhotoScanner.scanLabel).
 * The answer goes to LiveDataObserver kind 27, which settles the energy unit, the serving unit and
 * salt or sodium (for the user's country) and hands the label to [scanLabelViewModel] (or flags the
 * error and closes the sheet); the sheet closes once the label was handed on. Without a photo it
 * closes at once.
 */
class ScanLabelLoadingDialog : Hilt_BaseBottomSheet() {

    val databaseViewModel: DatabaseViewModel by activityViewModels()
    val scanLabelViewModel: ScanLabelViewModel by activityViewModels()

    /** Whether the label's salt (rather than its sodium) is kept; settled by the scan's answer. */
    var showSalt = false

    fun isSaltShown(): Boolean = showSalt

    /** The energy unit a label without one is read in: the user's ("kcal" or "kJ"). */
    val defaultEnergyUnit: String
        get() = kcalToShow

    private val imageUri: Uri? by lazy { arguments?.getString("ARGS_IMAGE_URI")?.let(Uri::parse) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val pad = (24 * resources.displayMetrics.density).toInt()
        return LinearLayout(requireContext()).apply {
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
            addView(ProgressBar(context).apply { isIndeterminate = true })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        setupViews()
        setupListeners()
        setupObservers()
    }

    override fun setupViews() = Unit

    override fun setupListeners() = Unit

    override fun setupObservers() {
        val uri = imageUri ?: run {
            dismiss()
            return
        }
        val services = (generatedComponent() as FragmentComponent).appComponent.createMealsServices()
        val scanner = FoodPhotoScanner(services)
        val context = requireContext().applicationContext
        liveData(Dispatchers.IO) { emit(scanner.scanLabel(context, uri, Locale.getDefault().language)) }
            .observe(viewLifecycleOwner, LiveDataObserver(this, 27))
        viewLifecycleOwner.lifecycleScope.launch {
            scanLabelViewModel.scanResult.collect { dismiss() }
        }
    }
}
