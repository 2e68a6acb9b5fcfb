/*
 * Scans barcodes with CameraX and turns a recognised product into a result for the calling
 * activity or into a food picker dialog. Each onStart checks the camera permission and either
 * binds preview, capture and analysis to the back camera or requests permission, showing a
 * settings dialog on denial. Frames go to a BarcodeAnalyzer on a single-thread executor. Codes
 * arriving on BarcodeViewModel.scannedBarcode are looked up and pushed into SearchViewModel, whose
 * navigation events then decide between returning the response and opening a dialog. Lazily read
 * launch arguments select among these paths, and child dialog results finish the activity or
 * restart the camera.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.cameraBarcode

import analyzer.BarcodeAnalyzer
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import barcode.BarcodeFoodListDialog
import barcode.BarcodeFragmentBase
import barcode.BarcodeViewModel
import app.animation2.ScanCounter
import bindings.FragmentBarcodeBinding
import com.google.common.util.concurrent.ListenableFuture
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.SearchProductByBarcodeResponse
import extensions.setVisibleOrGone
import extensions.showCustomAlertDialog
import fooddescription.FoodDescriptionFactory
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.launch
import overlay.ScannerOverlayView
import plan.PlanSharedViewModel
import search.SearchViewModel

class BarcodeFragment : BarcodeFragmentBase() {
    private var _binding: FragmentBarcodeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    val viewBinding
        get() = _binding!!

    /**
     * Activity-scoped, so this is the same instance BarcodeActivity holds and that other fragments
     * of the activity can read.
     */
    val barcodeViewModel: BarcodeViewModel by activityViewModels()
    val searchViewModel: SearchViewModel by activityViewModels()
    private val planViewModel: PlanSharedViewModel by activityViewModels()

    /**
     * Replaced by a fresh future on every startCameraPreview call; processCameraProvider reads
     * whichever future is current.
     */
    private var cameraProvider: ListenableFuture<ProcessCameraProvider>? = null
    /**
     * Created on the first camera start and reused after that. It lives beyond the view and is
     * shut down only in onDestroy.
     */
    private var cameraExecutor: ExecutorService? = null
    private var previewView: PreviewView? = null
    private var imageAnalyzer: BarcodeAnalyzer? = null
    private var cameraSelector: ProcessCameraProvider? = null

    var searchByCountry = false
    /**
     * Set after the first denial in cameraPermissionLauncher, so any later denial through that
     * launcher shows the settings dialog before asking again.
     */
    var permissionRequested = false

    val resultCache = mutableMapOf<String, ScanCounter>()
    /**
     * Fixed id used to find an overlay that was already added, so repeated binds do not stack
     * several overlays on the root layout.
     */
    private val scannerViewId = 1

    /**
     * Forwarded unchanged as requestCodeLimit to every barcode lookup.
     */
    val requestCodeLimit = 5

    /** True from a code read often enough until its lookup fails or the camera starts again. */
    var isBarcodeSearchPaused = false


    /**
     * Each flag is read from the fragment arguments on first access. A missing bundle or key gives
     * false, except showFavoritesOnly, which defaults to true.
     */
    private val showManualEntry by lazy { arguments?.getBoolean("ARGS_SHOW_MANUAL_ENTRY", false) ?: false }
    private val isFromLogItem by lazy { arguments?.getBoolean("ARGS_IS_FROM_LOG_ITEM", false) ?: false }
    private val isFromPlanner by lazy { arguments?.getBoolean("ARGS_IS_FROM_PLANNER", false) ?: false }
    private val showFavoritesOnly by lazy { arguments?.getBoolean("ARGS_SHOW_FAVORITES_ONLY", true) ?: true }
    private val showServingPicker by lazy { arguments?.getBoolean("ARGS_SHOW_SERVING_PICKER", false) ?: false }
    private val isFavorite by lazy { arguments?.getBoolean("ARGS_IS_FAVORITE", false) ?: false }
    private val showQuantity by lazy { arguments?.getBoolean("ARGS_SHOW_QUANTITY", false) ?: false }


    /**
     * A grant starts the camera with the overlay. A denial always re-asks through
     * permissionRequestLauncher, and from the second denial onward it also shows the settings
     * dialog first.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGiven ->

            if (isGiven) {
                startCameraPreview(true)
            } else {
                if (permissionRequested) {
                    showAlertDialog()
                }
                permissionRequested = true
                permissionRequestLauncher.launch(
                    Manifest.permission.CAMERA,
                )
            }
        }

    /**
     * Launched from onStart and from the settings dialog's OK button. Each denial shows that
     * dialog again, so the user can keep retrying from inside the app.
     */
    private val permissionRequestLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted ->
        if (isGranted) {
            startCameraPreview(true)
        } else {
            showAlertDialog()
        }
    }

    private val retryPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            startCameraPreview(true)
        } else {
            showAlertDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val v = inflater.inflate(R.layout.fragment_barcode, container, false)
        _binding = FragmentBarcodeBinding.bind(v)

        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed; viewBinding
        // throws from here until the next onCreateView.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the analysis thread finish any queued work and then stop. Clearing the field makes
        // a later bind attach no analyzer.
        cameraExecutor?.shutdown()
        cameraExecutor = null
    }


    override fun onStart() {
        super.onStart()
        // Runs on every return to the foreground, so the camera is rebound each time with the
        // overlay requested. The overlay id check keeps that from duplicating it.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startCameraPreview(true)
        } else {
            permissionRequestLauncher.launch(
                Manifest.permission.CAMERA,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        planViewModel.setBottomNavigationVisible(false)
        // Planner mode is set before setupViews and the observers run, so they already see it.
        if (isFromPlannerValue()) {
            searchViewModel.setPlannerMode(true)
        }
        // Read from the host activity's intent, not from the fragment arguments; it defaults to
        // false.
        searchByCountry = activity?.intent?.getBooleanExtra("searchByCountry", false) ?: false

        setupViews()
        setupObservers()
        setupListeners()
        if (showManualEntry) {
            viewBinding.layoutManualEntry.setVisibleOrGone(true)
            viewBinding.tvManualEntry.setVisibleOrGone(true)
            viewBinding.tvManualEntry.setOnClickListener {
            }
        }
        // The close button is hidden when the screen was opened from a log item; the planChanges
        // observer reapplies the same rule.
        viewBinding.ivClose.setVisibleOrGone(!isFromLogItemValue())
    }

    fun bindCameraUseCases(cameraProvider: ProcessCameraProvider, addScannerOverlay: Boolean) {
        // The overlay is added only when the caller asks for it and no view with scannerViewId
        // exists yet; restarts after a dialog dismissal pass false.
        if (addScannerOverlay && viewBinding.root.findViewById<View>(scannerViewId) == null) {
            // Scanner frame centered over the camera preview
            val scannerOverlay = ScannerOverlayView(requireContext())
            scannerOverlay.id = scannerViewId
            scannerOverlay.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
            )
            scannerOverlay.initialize()
            viewBinding.root.addView(scannerOverlay)
            // The set is cloned after addView so it includes the new view. Tying all four edges to
            // the parent centres the wrap-content overlay.
            val constraintSet = ConstraintSet()
            constraintSet.clone(viewBinding.root)
            constraintSet.connect(scannerOverlay.id, ConstraintSet.START, viewBinding.root.id, ConstraintSet.START)
            constraintSet.connect(scannerOverlay.id, ConstraintSet.TOP, viewBinding.root.id, ConstraintSet.TOP)
            constraintSet.connect(scannerOverlay.id, ConstraintSet.END, viewBinding.root.id, ConstraintSet.END)
            constraintSet.connect(scannerOverlay.id, ConstraintSet.BOTTOM, viewBinding.root.id, ConstraintSet.BOTTOM)
            constraintSet.applyTo(viewBinding.root)
        }

        val preview = Preview.Builder().build()
        val selector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()

        preview.setSurfaceProvider(previewView!!.surfaceProvider)

        val imageCapture = ImageCapture.Builder().build()
        // Requests about 1200x720 frames. Keep-only-latest drops frames that arrive while the
        // analyzer is busy, so it always works on the newest image.
        val imageAnalysis = ImageAnalysis.Builder()
            .setTargetResolution(Size(1200, 720))
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        val executor = cameraExecutor
        // The analyzer is attached only while the executor exists; otherwise analysis is bound
        // without one and no frames are read.
        if (executor != null) {
            imageAnalyzer?.let { imageAnalysis.setAnalyzer(executor, it) }
        }

        // Unbinding first makes each call replace the earlier use cases rather than add to them.
        // Binding to the fragment, not its view lifecycle, ties the camera to the fragment's start
        // and stop.
        cameraProvider.unbindAll()
        cameraProvider.bindToLifecycle(this, selector, preview, imageCapture, imageAnalysis)
        // Records the scanner as the last search origin on every successful bind.
        sharedPreferences.setLastSearchOrigin("scanner")
    }

    /**
     * Every call creates a new analyzer and provider future and reuses the executor once created. Binding runs on the main
     * thread once the provider is ready.
     */
    fun startCameraPreview(recreate: Boolean) {
        if (isFromPlannerValue()) {
            viewBinding.ivClose.setVisibleOrGone(false)
        }
        // Cleared so the new analyzer can trigger lookups again after a pause.
        isBarcodeSearchPaused = false
        previewView = viewBinding.previewView
        imageAnalyzer = BarcodeAnalyzer(this)
        cameraExecutor = cameraExecutor ?: Executors.newSingleThreadExecutor()
        cameraProvider = ProcessCameraProvider.getInstance(requireContext())
        // The listener runs on the main executor because bindToLifecycle must be called on the
        // main thread and binding also edits views.
        cameraProvider!!.addListener(
            Runnable {
                bindCameraUseCases(cameraProvider!!.get(), recreate)
            },
            ContextCompat.getMainExecutor(requireContext()),
        )
    }

    /** The camera provider startCameraPreview asked for; reading it before then throws. */
    val processCameraProvider: ProcessCameraProvider
        get() = cameraProvider!!.get()

    /**
     * Builds the result Intent, but sets it and finishes the activity only when the screen was not
     * opened from a log item. In that case the Intent is dropped and the screen stays open.
     */
    fun returnResult(
        response: SearchProductByBarcodeResponse,
        isFromFavorites: Boolean? = null,
        openUploadProduct: Boolean = true,
    ) {
        val returnIntent = Intent().apply {
            // An empty or missing food list becomes a null extra, so the caller sees null rather
            // than an empty list.
            val foodList = response.food?.takeIf { it.isNotEmpty() }?.toCollection(ArrayList())
            putExtra("ARGS_FOOD", foodList)
            putExtra("ARGS_BARCODE", barcodeViewModel.lastBarcode)
            putExtra("ARGS_OPEN_UPLOAD_PRODUCTS", false)
            // The openUploadProduct flag is sent as the popup-alert extra, while the
            // upload-products extra is always false.
            putExtra("ARGS_SHOW_POPUP_ALERT", openUploadProduct)
            putExtra("ARGS_FORCE_UPLOAD_FREELANCER", false)
            // The favourites extra is added only when a value is passed, so a caller can tell "not
            // given" from false.
            isFromFavorites?.let {
                putExtra("ARGS_IS_FROM_FAVORITES", it)
            }
        }

        if (!isFromLogItemValue()) {
            activity?.setResult(Activity.RESULT_OK, returnIntent)
            activity?.finish()
        }
    }

    fun isFromLogItemValue() =
        isFromLogItem

    fun isFromPlannerValue() =
        isFromPlanner

    override fun setupViews() {
        searchViewModel.setScannerMode(true)
    }

    override fun setupListeners() {
        viewBinding.ivClose.setOnClickListener {
            activity?.finish()
        }
        // Each of these dialog results is copied whole into the activity result before the
        // activity finishes.
        setFragmentResultListener("LIST_FOOD_TO_ADD") { _, bundle ->
            activity?.setResult(Activity.RESULT_OK, Intent().putExtras(bundle))
            activity?.finish()
        }
        setFragmentResultListener("CALLBACK_IKEA_TEST_INSERT") { _, bundle ->
            activity?.setResult(Activity.RESULT_OK, Intent().putExtras(bundle))
            activity?.finish()
        }
        // Dismissing the dialog restarts the camera with a new analyzer and an unpaused search,
        // without adding the overlay again.
        setFragmentResultListener("ARGS_DISMISS_CALLBACK") { _, _ ->
            startCameraPreview(false)
        }
    }

    override fun setupObservers() {
        // Called before any observer is registered.
        barcodeViewModel.getProductByBarcode()

        mPlanViewmodel.planChanges.observe(
            viewLifecycleOwner,
        ) {
            viewBinding.ivClose.setVisibleOrGone(!isFromLogItemValue())
        }

        // Each emitted code starts a lookup in the fragment's scope. A non-null result is pushed
        // into SearchViewModel's back stack with the code, which later arrives as a navigation
        // event.
        barcodeViewModel.scannedBarcode.observe(viewLifecycleOwner) { barcode ->
            lifecycleScope.launch {
                barcodeViewModel.searchProductByBarcode(
                    barcode,
                    searchByCountry,
                    requestCodeLimit = requestCodeLimit,
                    mPlanViewmodel.recipesBottomSheet,
                )?.let { searchViewModel.addBackStackBarcode(it, false, barcode) }
            }
        }

        // Runs only for log-item, non-planner launches. It uses the fragment scope, so collection
        // continues across view recreation. Every emitted response is handed to returnResult, and
        // lastBarcode is then cleared.
        lifecycleScope.launch {
            if (isFromLogItemValue() && !isFromPlannerValue()) {
                barcodeViewModel.searchBarcodeFromIntentUseCase.searchProductByBarcode(
                    barcodeViewModel.lufDetailValue,
                    true,
                ).collect {
                    returnResult(it)
                    barcodeViewModel.lastBarcode = null
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Only events keyed to this fragment whose bundle holds a serialized response are
            // handled, and the branch order matters. From a log item with a message, the result
            // carries keepAddingValue with the popup off. From a log item without a message,
            // defaults apply. Otherwise a message opens the picker, and no message does nothing.
            searchViewModel.navigationEvents.collect { values ->
                val args = values.args
                val data = values.data
                val bundle = args.bundle
                val message = args.message
                when {
                    args.key == R.id.barcodeFragment && message != null && bundle?.getSerializable("ARGS_SEARCH_FOOD_RESPONSE") != null && isFromLogItemValue() -> {
                        val result =
                            bundle.getSerializable("ARGS_SEARCH_FOOD_RESPONSE") as SearchProductByBarcodeResponse?

                        returnResult(
                            result!!,
                            data.keepAddingValue,
                            false,
                        )
                    }
                    args.key == R.id.barcodeFragment && message == null && bundle?.getSerializable("ARGS_SEARCH_FOOD_RESPONSE") != null && isFromLogItemValue() -> {
                        val result =
                            bundle.getSerializable("ARGS_SEARCH_FOOD_RESPONSE") as SearchProductByBarcodeResponse?

                        returnResult(
                            result!!,
                        )
                    }

                    // Reached only when not opened from a log item, since log-item events with a
                    // message match the first branch.
                    args.key == R.id.barcodeFragment &&
                            message != null &&
                            bundle?.getSerializable("ARGS_SEARCH_FOOD_RESPONSE") != null
                    -> {
                        val result =
                            bundle.getSerializable("ARGS_SEARCH_FOOD_RESPONSE") as SearchProductByBarcodeResponse?

                        val foodInformation: List<Food> =
                            result?.food?.takeIf { it.isNotEmpty() } ?: return@collect

                        showFoodOrMealPicker(
                            message,
                            foodInformation,
                            data.isFromMixBottomSheet,
                        )
                    }

                    else -> Unit
                }

                // Reset pushes a null entry with an empty barcode into the back stack.
                if (values.shouldReset) {
                    searchViewModel.addBackStackBarcode(null, false, "")
                }
            }
        }
    }

    fun showFoodOrMealPicker(message: String, foodList: List<Food>, isFromMixBottomSheet: Boolean) {
        // More than one food, for example three variants of one code, opens the list dialog;
        // exactly one opens its description directly. first() throws on an empty list, which the
        // navigation-event caller rules out.
        if (foodList.size > 1) {
            val isFromLogItem = isFromLogItemValue()
            val foodListDialog = BarcodeFoodListDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("MEALITEM_DATA", ArrayList(foodList))
                    putBoolean("ARGS_IS_FROM_LOG_ITEM", isFromLogItem)
                    putString("ARGS_BARCODE_SCANNED", message)
                    putBoolean("IS_FROM_FAVORITES", isFromMixBottomSheet)
                }
            }
            foodListDialog.show(
                parentFragmentManager,
                "",
            )
        } else {
            val selectedItem = foodList.first()
            // The planner's selected date must already be set; a null value throws here.
            val animationDate = mPlanViewmodel.selectedDate.value!!
            // The description receives the negation of isFromMixBottomSheet, while the list dialog
            // above gets it unchanged under IS_FROM_FAVORITES.
            val description = FoodDescriptionFactory.newInstance(
                food = selectedItem,
                meal_tiime = null,
                isfromplanner = false,
                showQuantity = false,
                fromtabbeta = true,

                fromMix = true,
                animationDate = animationDate,
                showServingPicker = showServingPicker,
                barcode = message,
                scannedId = searchViewModel.scannedId.value,
                isFromFavorites = isFavorite,
                isFromMixBottomSheet = !isFromMixBottomSheet,
            )
            description.show(
                parentFragmentManager,
                "TAG_FOOD_DESCRIPTION",
            )
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. OK requests the permission again,
     * while Cancel does nothing and leaves the camera unbound.
     */
    fun showAlertDialog() {
        showCustomAlertDialog(
            AlertDialogObject(
                alertMessage = getString(R.string.permission_required),
                generics = getString(R.string.open_the_settings_app_and_enable_the_camera_to_use_this_feature),
                textButtonNegative = getString(R.string.cancel),
                textButtonPositive = getString(R.string.ok),
                negativeAction = {},
                positiveAction = {
                    permissionRequestLauncher.launch(
                        Manifest.permission.CAMERA,
                    )
                },
                isCancelable = false,
            ),
        )
    }
}
