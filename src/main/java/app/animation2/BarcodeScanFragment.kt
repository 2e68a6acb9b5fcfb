/*
 * A full-screen dialog that shows a camera preview for scanning barcodes or taking food photos,
 * and passes the results to the hosting activity or to food dialogs. onStart checks the camera
 * permission and then either shows the camera layout or asks for the permission. startCamera
 * registers a key-event broadcast receiver and a display listener, and onStop unregisters both.
 * The barcode-or-photo mode comes from the shared view model, falls back to shared preferences,
 * and is then narrowed by whether barcode scanning and plan mode are enabled. binding is set in
 * onCreateView and cleared in onDestroyView, so every binding!! call here only works between those
 * two.
 */
package app.animation2

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.view.PreviewView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.transition.TransitionManager
import observers.FunctionObserver
import app.databinding.FragmentBarcodeScanBinding
import barcode.BarcodeFoodListDialog
import barcode.BarcodeViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.planLiveData
import app.food.FoodDescriptionDialog
import app.food.FoodImageViewModel
import app.meal.MealSharedViewModel
import plan.PlanSharedViewModel
import app.scan.ScanSharedViewModel
import app.scanner.GalleryClickListener
import app.state.ScanSessionCache
import app.utils.clickWithDebounce
import app.ui.actions2.dpToPx
import app.ui.actions2.setVisible
import app.ui.actions2.showAlertDialog
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.SearchProductByBarcodeResponse
import java.io.File
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.setContent
import androidx.transition.Fade

/**
 * Each lazy flag below is computed once, on first read, by BarcodeScanProvider with its own index.
 * Activity-scoped view models carry scan, plan and meal state between this dialog and the other
 * screens of the same activity.
 */
class BarcodeScanFragment : BaseDialogFragment2() {

    /**
     * Shared with the activity, so lastBarcode, isBarcodeSelected and productResult outlive this
     * dialog.
     */
    val barcodeViewModel: BarcodeViewModel by activityViewModels()

    val scanViewModel: ScanSharedViewModel by activityViewModels()

    private val planViewModel: PlanSharedViewModel by activityViewModels()
    private val mealViewModel: MealSharedViewModel by activityViewModels()
    val foodViewModel: FoodImageViewModel by activityViewModels()
    /** The food search's state (where the scan was opened from, for the analytics). */
    val searchViewModel: app.database.DatabaseViewModel by activityViewModels()
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    val permissionsManager: app.helpers.PermissionsManager by lazy { app.helpers.PermissionsManager(requireContext()) }
    /**
     * Set once in onViewCreated from isCreateRecipe and isTallariaMode.
     */
    var barcodeMode: String = ""
    var binding: FragmentBarcodeScanBinding? = null
    /**
     * True means barcode mode and false means photo mode. setupViews resolves it, and
     * showCameraLayout reads it.
     */
    var isBarcodeSelected = true

    //VARIABLE CAMERA
    var camera: androidx.camera.core.Camera? = null
    var previewView: PreviewView? = null
    var imageAnalyzer: androidx.camera.core.ImageAnalysis? = null
    var cameraController: androidx.camera.core.ImageCapture? = null
    var isCameraReady: Boolean = false

    /** True while scanning is held after a result (resetFlag clears it a second later). */
    var isPaused: Boolean = false
    /**
     * Created on the first startCamera call and reused afterwards. Each call adds a new readiness
     * listener to it.
     */
    var cameraProviderFuture: com.google.common.util.concurrent.ListenableFuture<androidx.camera.lifecycle.ProcessCameraProvider>? = null
    var cameraInfo: androidx.camera.core.CameraInfo? = null
    /**
     * A single-thread executor, made by startCamera or generalCameraExecutor. onDestroy shuts it
     * down and sets it back to null.
     */
    var executor: ExecutorService? = null
    /**
     * Set in startCamera. outputDirectory falls back to filesDir while it is still null.
     */
    var mediaDir: File? = null
    /**
     * Assigned in startCamera. onStop calls getInstance again, so unregistering does not depend on
     * this having been assigned.
     */
    lateinit var broadcastManager: LocalBroadcastManager
    var scanHelper: com.google.mlkit.vision.barcode.BarcodeScanner? = null

    val pendingItems = mutableListOf<Any>()
    val resultCache = mutableMapOf<String, BarcodeCount>()
    val maxItems = 5
    var currentPage = 2
    var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    var preview: androidx.camera.core.Preview? = null
    var selectedIndex: Int = -1
    var cameraCallback: BarcodeCameraCallback? = null
    val requestCode = 1

    /**
     * Registered in startCamera for the "key_event_action" broadcast and unregistered in onStop.
     */
    val keyEventReceiver = com.facebook.internal.c_2(this, 1)
    /**
     * Registered in startCamera with a null handler and unregistered in onStop.
     */
    val displayListener = BarcodeDisplayListener(this, 0)
    /**
     * Activity-result launchers have to be registered before the fragment is created, so all of
     * them are property initializers. Each answer goes to BarcodeScanCallbacks with its own index;
     * this one is launched from onStart when the camera permission is missing.
     */
    val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), BarcodeScanCallbacks(this, 0))
    val galleryLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), BarcodeScanCallbacks(this, 1))
    /**
     * documentLauncher, flashLauncher and mediaLauncher share the same contract and differ only by
     * callback index. documentLauncher handles the ACTION_OPEN_DOCUMENT picker used below API 33.
     */
    val documentLauncher = registerForActivityResult(androidx.fragment.app.X(false), BarcodeScanCallbacks(this, 2))
    val flashLauncher = registerForActivityResult(androidx.fragment.app.X(false), BarcodeScanCallbacks(this, 3))
    val mediaLauncher = registerForActivityResult(androidx.fragment.app.X(false), BarcodeScanCallbacks(this, 4))
    /**
     * The system photo picker, used on API 33 and later.
     */
    val pickMediaLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), BarcodeScanCallbacks(this, 5))

    /**
     * The cast runs on first access: a null or non-Boolean provider result throws there, not at
     * construction.
     */
    val isAutoFocusEnabled: Boolean by lazy { BarcodeScanProvider(this, 0)() as Boolean }

    val isTorchSupported: Boolean by lazy { BarcodeScanProvider(this, 1)() as Boolean }
    val isCreateRecipe: Boolean by lazy { BarcodeScanProvider(this, 2)() as Boolean }
    val isFromLog: Boolean by lazy { BarcodeScanProvider(this, 3)() as Boolean }
    val isTallariaMode: Boolean by lazy {
        BarcodeScanProvider(this, 4)() as Boolean
    }
    val hasFixedBottomMargin: Boolean by lazy { BarcodeScanProvider(this, 5)() as Boolean }
    val isFromPlan: Boolean by lazy { BarcodeScanProvider(this, 6)() as Boolean }
    val displayManager: DisplayManager by lazy { BarcodeScanProvider(this, 7)() as DisplayManager }

    /**
     * Nullable. Its meal type id goes to image analysis and to the food description dialog, and it
     * is null when no meal is provided.
     */
    val currentMeal: Meal? by lazy {
        BarcodeScanProvider(this, 8)() as Meal?
    }
    /**
     * One 250 ms fade, shared by both option-layout transitions.
     */
    val fadeTransition: Fade = Fade().apply { setDuration(250L) }
    val isFromFavorites: Boolean by lazy {
        BarcodeScanProvider(this, 9)() as Boolean
    }

    /**
     * Sends the scanned products back to the hosting activity. The food extra is an ArrayList copy
     * when the response has foods and null when the list is null or empty. The barcode comes from
     * the view model, not from the response. When isFromLog is true, the intent is built but
     * nothing is set or finished here.
     */
    fun returnBarcodeResult(response: SearchProductByBarcodeResponse) {
        val intent = Intent()
        val list = if (!response.food.isNullOrEmpty()) ArrayList(response.food!!) else null
        intent.putExtra("ARGS_FOOD", list)
        intent.putExtra("ARGS_BARCODE", barcodeViewModel.lastBarcode)
        intent.putExtra("ARGS_OPEN_UPLOAD_PRODUCTS", false)
        intent.putExtra("ARGS_SHOW_POPUP_ALERT", false)
        intent.putExtra("ARGS_FORCE_UPLOAD_FREELANCER", false)
        if (!isFromLog) {
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
    }

    /**
     * True only when the hasGeass preference is on and the scan was opened neither for recipe
     * creation nor from the plan. For example, hasGeass true with isFromPlan true gives false.
     */
    fun isPlanMode(): Boolean {
        return getSharedPreferences().hasGeass() && !isCreateRecipe && !isFromPlan
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenBarcodeDialog)
    }

    /**
     * The back press goes through safeDismissFragment instead of the dialog's default cancel.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                safeDismissFragment()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_barcode_scan, container, false)
        binding = FragmentBarcodeScanBinding.bind(view)
        return view
    }

    /**
     * Setting the executor to null lets generalCameraExecutor create a fresh one if it is read
     * again.
     */
    override fun onDestroy() {
        executor?.shutdown()
        executor = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The scanner state is refreshed when the view goes away as well as when it is created in
        // onViewCreated.
        scanViewModel.refreshScannerState(true)
        binding = null
    }

    /**
     * Runs each time the dialog becomes visible again. This restarts the camera and re-registers
     * the receiver and listener that onStop removed. The mode text and capture container start
     * hidden until showCameraLayout decides what to show.
     */
    override fun onStart() {
        super.onStart()
        binding!!.tvScanMode.setVisible(false)
        binding!!.cameraControls.captureContainer.setVisible(false)
        if (hasCameraPermission()) {
            showCameraLayout()
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA, null)
        }
    }

    /**
     * Pairs with the registrations made in startCamera.
     */
    override fun onStop() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(keyEventReceiver)
        displayManager.unregisterDisplayListener(displayListener)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        println("onviewcreated barcode")
        // For example, recipe creation with Tallaria mode gives "bothTest", recipe creation alone
        // gives "createRecipe", and neither flag gives an empty string.
        barcodeMode = when {
            isCreateRecipe && isTallariaMode -> "bothTest"
            isCreateRecipe -> "createRecipe"
            isTallariaMode -> "senkuception"
            else -> ""
        }

        // Clears both session cache entries, so the entries of an earlier scan do not carry into
        // this one.
        ScanSessionCache.primaryEntry = null
        ScanSessionCache.secondaryEntry = null
        planViewModel.setLoading(false)
        scanViewModel.refreshScannerState(true)
        // With a fixed margin, the capture container sits 55 dp above the bottom. The options row
        // margin comes from support.F_2.c applied to 30 and that 55 dp value.
        if (hasFixedBottomMargin) {
            (binding!!.cameraControls.captureContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = dpToPx(55f)
            }.also { binding!!.cameraControls.captureContainer.layoutParams = it }

            (binding!!.scanOptionsLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = support.F_2.c(30f, dpToPx(55f))
            }.also { binding!!.scanOptionsLayout.layoutParams = it }

        } else {
            // If the bottom navigation height is already known, the action view's bottom margin is
            // that height, plus dpToPx(94f) when opened from the log; for a height of 150, it is
            // 150 plus that amount. The insets listener is installed only when the height is still
            // null, because the let block otherwise returns non-null layout params.
            scanViewModel.bottomNavHeight.value?.let { topNavHeight ->
                (binding!!.actionComposeView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    bottomMargin = topNavHeight + (if (isFromLog) dpToPx(94f) else 0)
                }.also { binding!!.actionComposeView.layoutParams = it }
            } ?: ViewCompat.setOnApplyWindowInsetsListener(binding!!.actionComposeView, BarcodeScanCallbacks<Any?>(this, 6))
        }

        // setupViews runs first because it resolves isBarcodeSelected and the layout that the
        // observers and listeners work on.
        setupViews()
        setupObservers()
        setupListeners()

        (binding!!.badgeComposeView as ComposeView).setContent(
            b1.c_2(-1619659900, BarcodeScanComposeContent(this, 1), true)
        )

        // Opening the scanner marks the badge as touched and resets the badge count to zero.
        val sharedPref = getSharedPreferences().prefs
        sharedPref.edit {
            putBoolean("AGRS_IS_BADGE_GEASS_TOUCHED", true)
            apply()
        }
        scanViewModel.badgeCount.update(0)
    }

    /**
     * The dark overlay and the transparent root are applied only when the dialog was not opened
     * from the log.
     */
    override fun setupViews() {

        if (!isFromLog) {
            binding!!.backgroundOverlay.setVisible(true)
            binding!!.rootContainer.background = null
        }
        scanViewModel.setScannerOpen(true)

        // The view model's selection wins; the stored preference, defaulting to barcode, is used
        // only while the view model has none.
        isBarcodeSelected = barcodeViewModel.isBarcodeSelected.value
            ?: getSharedPreferences().prefs.getBoolean("ARGS_IS_BARCODE_SELECTED", true)

        // With barcode scanning but no plan mode, barcode is forced; with plan mode but no barcode
        // scanning, photo is forced. In both cases the option switcher is hidden. When neither is
        // enabled, the stored selection and the views are left unchanged.
        if (getSharedPreferences().isBarcodeScanEnabled() && isPlanMode()) {
            // Both scan modes are available, keep the stored selection
        } else if (getSharedPreferences().isBarcodeScanEnabled() && !isPlanMode()) {
            isBarcodeSelected = true
            getSharedPreferences().setBarcodeSelected(true)
            binding!!.scanOptionsLayout.setVisible(false)
            binding!!.tvScanMode.setVisible(false)

        } else if (!getSharedPreferences().isBarcodeScanEnabled() && isPlanMode()) {
            isBarcodeSelected = false
            getSharedPreferences().setBarcodeSelected(false)
            binding!!.scanOptionsLayout.setVisible(false)
            binding!!.tvScanMode.setVisible(false)
        }

        // Each helper stores the selection in preferences again and tints the chosen option's
        // icon.
        if (isBarcodeSelected) showEditModeLayout().also { showFlashOn() }
        else showScanModeLayout().also { showFlashOff() }
        barcodeViewModel.updateScanMode(isBarcodeSelected)
        setupNewScanBadge()
    }

    /**
     * The new-scan badge shows only in plan mode, and only while the showBadgeNewInGeass
     * preference is true, which it is by default.
     */
    fun setupNewScanBadge() {
        binding!!.cvNewScan.setVisible(
            isPlanMode() && getSharedPreferences().prefs.getBoolean("showBadgeNewInGeass", true)
        )
    }

    /**
     * The init job runs on the view model's scope and can outlive this view. The LiveData
     * observers follow the view lifecycle, and the collectors follow the fragment's
     * lifecycleScope.
     */
    override fun setupObservers() {
        barcodeViewModel.viewModelScope.launch(block = BarcodeViewModelInitJob(barcodeViewModel, null))

        getMPlanViewmodel().planLiveData.observe(viewLifecycleOwner, FunctionObserver(BarcodeScanActions(this, 0), 1))
        barcodeViewModel.productResult.observe(viewLifecycleOwner, FunctionObserver(BarcodeScanActions(this, 1), 1))

        lifecycleScope.launch(block = PlanDateCollector(this, null))
        lifecycleScope.launch(block = TallariaAvailabilityCollector(this, null))

        // The pushed-meal and recipe-loading collectors start only when the dialog was opened
        // neither from the log nor from favorites.
        if (!isFromLog && !isFromFavorites) {
            lifecycleScope.launch(block = PushedMealCollector(this, null))
        }
        if (!isFromLog && !isFromFavorites) {
            lifecycleScope.launch(block = RecipeLoadingCollector(this, null))
        }

        // The day-selection and fasting-plan collectors start only for favorites that were not
        // opened from the log.
        if (!isFromLog && isFromFavorites) {
            lifecycleScope.launch(block = SelectDayVisibilityCollector(this, null))
        }
        if (!isFromLog && isFromFavorites) {
            lifecycleScope.launch(block = FastingPlanCollector(this, null))
        }

        lifecycleScope.launch(block = MealTypeCollector(this, null))
        lifecycleScope.launch(block = MealTypeRowCollector(this, null))
        lifecycleScope.launch(block = ScanCounterCollector(this, null))

        // The IntRef is given to the badge collector so its animation count persists across
        // emissions.
        val animationCount = Ref.IntRef()
        lifecycleScope.launch(Dispatchers.Main, block = BadgeAnimationCollector(this, animationCount, null))
    }

    override fun setupListeners() {
        // The two option rows are debounced by 500 ms and the clear button by 1000 ms, so repeated
        // taps inside that window do not fire again.
        binding!!.ivClose.setOnClickListener(ConsumingClickListener(1))
        clickWithDebounce(500L, binding!!.photoOptionLayout, this, BarcodeScanActions(this, 3))
        clickWithDebounce(500L, binding!!.barcodeOptionLayout, this, BarcodeScanActions(this, 4))
        clickWithDebounce(1000L, binding!!.ivClearSelection, this, BarcodeScanActions(this, 5))

        // The food-to-add result is listened for only when the dialog was opened from the log.
        if (isFromLog) {
            setFragmentResultListener("LIST_FOOD_TO_ADD", FragmentResultHandler(this@BarcodeScanFragment, 2))
        }
        setFragmentResultListener("CALLBACK_IKEA_TEST_INSERT", FragmentResultHandler(this@BarcodeScanFragment, 0))
        setFragmentResultListener("ARGS_DISMISS_CALLBACK", FragmentResultHandler(this@BarcodeScanFragment, 1))
    }

    /**
     * Moves the option indicator under the barcode option by cloning the row's constraints,
     * re-anchoring the indicator's start and end, and applying them.
     */
    fun showEditModeLayout() {
        var svOptBarcode = ConstraintSet().apply {
            clone(binding!!.scanOptionsLayout)
            connect(binding!!.optionIndicator.id, ConstraintSet.START, binding!!.barcodeOptionLayout.id, ConstraintSet.START)
            connect(binding!!.optionIndicator.id, ConstraintSet.END, binding!!.barcodeOptionLayout.id, ConstraintSet.END)
        }
        svOptBarcode.applyTo(binding!!.scanOptionsLayout)

        // sheetOffset (how far the main screen's log sheet is dragged) is read as a number. The fade only runs when the offset is
        // zero.
        if ((getMMenuSharedViewModels().sheetOffset.value as Number).toDouble() == 0.0) {
            TransitionManager.beginDelayedTransition(binding!!.scanOptionsLayout, fadeTransition)
        }
    }


    /**
     * The photo-option counterpart of showEditModeLayout: the indicator is anchored under the
     * photo option.
     */
    fun showScanModeLayout() {
        var svOptBarcode = ConstraintSet().apply {
            clone(binding!!.scanOptionsLayout)
            connect(binding!!.optionIndicator.id, ConstraintSet.START, binding!!.photoOptionLayout.id, ConstraintSet.START)
            connect(binding!!.optionIndicator.id, ConstraintSet.END, binding!!.photoOptionLayout.id, ConstraintSet.END)
        }
        svOptBarcode.applyTo(binding!!.scanOptionsLayout)

        if ((getMMenuSharedViewModels().sheetOffset.value as Number).toDouble() == 0.0) {
            TransitionManager.beginDelayedTransition(binding!!.scanOptionsLayout, fadeTransition)
        }
    }

    /** The photo capture use case, once the camera is bound. */
    val imageCapture: androidx.camera.core.ImageCapture?
        get() = cameraController

    /** Where photos are saved (the media folder chosen when the camera starts). */
    val outputDirectory: File
        get() = mediaDir ?: requireContext().filesDir

    /** The executor photos are saved on. */
    val generalCameraExecutor: ExecutorService
        get() = executor ?: Executors.newSingleThreadExecutor().also { executor = it }

    /** The gallery permission's launcher (its answer opens the picker). */
    val galleryPermissionLauncher
        get() = galleryLauncher

    fun openGallery() = openImagePicker()

    /**
     * On API 33 and later the system picker is limited to images. On older versions
     * ACTION_OPEN_DOCUMENT is used with an image type, and it is launched only if some activity
     * can handle it; otherwise nothing happens.
     */
    fun openImagePicker() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly), null)
        } else {
            // Alternative method for API <33 - using OpenDocument
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                type = "image/*"
            }
            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                documentLauncher.launch(intent, null)
            }
        }
    }

    /**
     * Takes persistable read access to the picked URI before analysis, which throws a
     * SecurityException if the URI offers no persistable grant. The image is then analyzed with
     * the current meal type id, or null, and the given source type.
     */
    fun handleGalleryPhoto(uri: Uri, sourceType: String) {
        requireActivity().contentResolver.takePersistableUriPermission(
            uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        foodViewModel.analyzeImage(uri, requireContext(), true, currentMeal?.mealTypeModel?.id, sourceType)
        Log.d("BarcodeAndDraletoGeass", "PHOTO FROM GALLERY")
    }


    /**
     * Stores photo mode, sets the mode label and tints only the photo icon. The barcode icon keeps
     * its current tint; resetOptionTints sets both icons back.
     */
    fun showFlashOff() {
        getSharedPreferences().setBarcodeSelected(false)
        binding!!.tvScanMode.text = getString(R.string.barcode_activity_flash_off)
        binding!!.ivPhotoOption.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.green_draleto_original)
    }


    /**
     * Stores barcode mode, sets the mode label and tints only the barcode icon.
     */
    fun showFlashOn() {
        getSharedPreferences().setBarcodeSelected(true)
        binding!!.tvScanMode.text = getString(R.string.barcode_activity_flash_on)
        binding!!.ivBarcodeOption.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.green_draleto_original)
    }

    /**
     * The preview view and the provider future are created only once, but the callback, the
     * receiver and the display listener are set up again on every call. The actual camera binding
     * happens in CameraProviderReadyListener, which runs on the main thread once the provider is
     * ready.
     */
    fun startCamera(isShowingRollBack: Boolean, isShowingScanCloseCircle: Boolean) {
        binding!!.cameraControls.captureContainer.setVisible(true)
        binding!!.cameraControls.ivAutoFocus.setVisible(false)
        binding!!.cameraControls.ivTakePhoto.setVisible(false)
        if (previewView == null) {
            previewView = PreviewView(requireContext(), null)
        }
        cameraCallback = BarcodeCameraCallback(this@BarcodeScanFragment, 4)
        if (executor == null) executor = Executors.newSingleThreadExecutor()

        if (cameraProviderFuture == null) {
            cameraProviderFuture = androidx.camera.lifecycle.ProcessCameraProvider.getInstance(requireContext())
        }

        broadcastManager = LocalBroadcastManager.getInstance(requireContext())
        val filter = IntentFilter().apply { addAction("key_event_action") }
        broadcastManager.registerReceiver(keyEventReceiver, filter)
        displayManager.registerDisplayListener(displayListener, null)

        val context: Context = requireContext()
        val appContext = context.applicationContext
        // Uses an app-named folder inside the first external media directory. If there is no
        // external directory, or the folder could not be created, photos go to internal storage.
        val mediaDir = context.externalMediaDirs.firstOrNull()?.let { File(it, appContext.resources.getString(R.string.app_name)).apply { mkdirs() } }
        this.mediaDir = mediaDir?.takeIf { it.exists() } ?: appContext.filesDir

        // In rollback mode a runnable is posted to the preview view, and the per-mode button setup
        // below is skipped.
        if (isShowingRollBack) {
            previewView?.post(BarcodeScanRunnable(this, 0))
        } else {
            when (isBarcodeSelected) {
                true -> {
                    binding!!.cameraControls.rightActionButton.setVisible(false)
                    binding!!.cameraControls.leftActionButton.setVisible(false)
                    binding!!.ivClearSelection.setVisible(false)
                }
                false -> {
                    binding!!.cameraControls.rightActionButton.setVisible(true)
                    binding!!.cameraControls.leftActionButton.setVisible(true)
                    binding!!.ivClearSelection.setVisible(true)
                    // The flag is cleared before the info job is launched, so the scan info shows
                    // only on the first photo-mode start.
                    if (getSharedPreferences().prefs.getBoolean("ARGS_HAVE_TO_SHOW_GEASS_INFO", true)) {
                        getSharedPreferences().prefs.edit {
                            putBoolean("ARGS_HAVE_TO_SHOW_GEASS_INFO", false)
                        }
                        CoroutineScope(Dispatchers.Main).launch(block = ScanInfoJob(this@BarcodeScanFragment, null))
                    }
                }
            }
        }

        cameraProviderFuture?.addListener(
            CameraProviderReadyListener(this, isShowingRollBack, isShowingScanCloseCircle),
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    /**
     * More than one food opens a list dialog with all of them. Otherwise the first food opens the
     * description dialog, so an empty list throws NoSuchElementException here. The plan's selected
     * date must be set, or the !! throws.
     */
    fun showScannedFoods(barcode: String, foods: List<Food>, isFromFavoritesList: Boolean) {
        if (foods.size > 1) {
            val list = ArrayList(foods)
            val fromLog = isFromLog
            val bundle = Bundle()
            val dialog = BarcodeFoodListDialog()
            bundle.putSerializable("MEALITEM_DATA", list)
            bundle.putBoolean("ARGS_IS_FROM_LOG_ITEM", fromLog)
            bundle.putString("ARGS_BARCODE_SCANNED", barcode)
            bundle.putBoolean("IS_FROM_FAVORITES", isFromFavoritesList)
            dialog.arguments = bundle
            dialog.show(parentFragmentManager, "")
            return
        }
        val food = foods.first()
        val date: Date = getMPlanViewmodel().selectedDate.value!!
        // The negated favorites-list flag and the outer isFromFavorites are passed as separate
        // arguments.
        FoodDescriptionDialog.newInstance(
            food, null, false, false, isAutoFocusEnabled, isFromLog, isTallariaMode, date, isCreateRecipe,
            barcode, currentMeal?.mealTypeModel?.id, null, false, false, null, null, !isFromFavoritesList, null,
            false, null, false, isFromFavorites
        ).show(parentFragmentManager, "TAG_FOOD_DESCRIPTION")
    }

    /**
     * The positive button runs BarcodeScanProvider with index 13.
     */
    fun showConfirmationDialog() {
        val title = getString(2132022042)
        val message = getString(2132021538)
        val positiveText = getString(2132018937)
        val negativeText = getString(2132018417)
        showAlertDialog(
            AlertDialogObject(
                title, message, 0, positiveText, negativeText,
                onClickListenerNegativeButton = { h.d_2(19).invoke() }, onClickListenerPositiveButton = { BarcodeScanProvider(this, 13)() },
            )
        )
    }

    /**
     * Gives both option icons the same color resource, undoing the tint set by showFlashOn or
     * showFlashOff.
     */
    fun resetOptionTints() {
        binding!!.ivPhotoOption.imageTintList = ContextCompat.getColorStateList(requireContext(), 2131101269)
        binding!!.ivBarcodeOption.imageTintList = ContextCompat.getColorStateList(requireContext(), 2131101269)
    }

    /**
     * The capture button is sized to 70 dp, and the gallery and secondary buttons to 40 dp. Their
     * shared bottom margin is 75 dp when creating a recipe with foods already scanned, and 39 dp
     * otherwise.
     */
    fun setupCaptureButtons() {
        binding!!.cameraControls.captureContainer.setVisible(true)
        val container: View = binding!!.cameraControls.captureContainer
        val secondaryButton = container.findViewById<ImageButton>(2131365029)!!
        val hiddenButton = container.findViewById<ImageButton>(2131365623)!!
        val galleryButton = container.findViewById<ImageButton>(2131362578)!!
        val captureButton = container.findViewById<ImageButton>(2131362577)!!

        val captureParams = captureButton.layoutParams
        captureParams.width = dpToPx(70)
        captureParams.height = dpToPx(70)
        captureButton.layoutParams = captureParams
        val galleryParams = galleryButton.layoutParams
        galleryParams.width = dpToPx(40)
        galleryParams.height = dpToPx(40)
        galleryButton.layoutParams = galleryParams
        val secondaryParams = secondaryButton.layoutParams
        secondaryParams.width = dpToPx(40)
        secondaryParams.height = dpToPx(40)
        secondaryButton.layoutParams = secondaryParams

        val bottomMargin = dpToPx(if (!scanViewModel.scannedFoods.isEmpty() && isCreateRecipe) 75 else 39)
        val padding = dpToPx(6)
        // When both modes are available, the capture button is raised to 132 dp, above the option
        // row. With a single mode it uses the shared margin, and when neither is enabled its
        // margin is left unchanged.
        if (getSharedPreferences().isBarcodeScanEnabled() && isPlanMode()) {
            val params = captureButton.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = dpToPx(132)
            captureButton.layoutParams = params
        } else if (getSharedPreferences().isBarcodeScanEnabled() && !isPlanMode()) {
            val params = captureButton.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = bottomMargin
            captureButton.layoutParams = params
        } else if (!getSharedPreferences().isBarcodeScanEnabled() && isPlanMode()) {
            val params = captureButton.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = bottomMargin
            captureButton.layoutParams = params
        }
        val params = secondaryButton.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin = bottomMargin
        params.marginEnd = dpToPx(10)
        secondaryButton.layoutParams = params
        val params1 = galleryButton.layoutParams as ConstraintLayout.LayoutParams
        params1.bottomMargin = bottomMargin
        params1.marginStart = dpToPx(10)
        galleryButton.layoutParams = params1
        secondaryButton.setPadding(padding, padding, padding, padding)
        galleryButton.setPadding(padding, padding, padding, padding)
        galleryButton.setVisible(true)
        hiddenButton.setVisible(false)
        secondaryButton.setVisible(true)
        println("camerea CaptureButton $captureButton")
        captureButton.setOnClickListener(BarcodeClickListener(this, 0))
        // The gallery button is disabled while its listener is replaced and then enabled again.
        galleryButton.isEnabled = false
        galleryButton.setOnClickListener(GalleryClickListener(this, galleryButton, 1))
        galleryButton.isEnabled = true
        secondaryButton.setOnClickListener(BarcodeClickListener(this, 1))
        // The hidden button gets a consuming listener, so taps on it do nothing.
        hiddenButton.setOnClickListener(ConsumingClickListener(0))
    }

    /**
     * Visibility is changed only when it differs, for each mode combination; when neither barcode
     * scanning nor plan mode is on, the views are left as they are. With the default arguments, as
     * called from onStart, startCamera takes the rollback path.
     */
    fun showCameraLayout(isShowingRollBack: Boolean = true, isShowingScanCloseCircle: Boolean = true) {
        if (getSharedPreferences().isBarcodeScanEnabled() && isPlanMode()) {
            if (binding!!.cameraControls.captureContainer.visibility != View.VISIBLE) {
                binding!!.cameraControls.captureContainer.setVisible(true)
            }
            if (binding!!.scanOptionsLayout.visibility != View.VISIBLE) {
                binding!!.scanOptionsLayout.setVisible(true)
            }
            if (binding!!.tvScanMode.visibility != View.VISIBLE) {
                binding!!.tvScanMode.setVisible(true)
            }
            if (binding!!.actionComposeView.visibility != View.VISIBLE) {
                binding!!.actionComposeView.setVisible(true)
            }
        } else if (getSharedPreferences().isBarcodeScanEnabled() && !isPlanMode()) {
            if (binding!!.cameraControls.captureContainer.visibility != View.VISIBLE) {
                binding!!.cameraControls.captureContainer.setVisible(true)
            }
            if (binding!!.scanOptionsLayout.visibility == View.VISIBLE) {
                binding!!.scanOptionsLayout.setVisible(false)
            }
            if (binding!!.tvScanMode.visibility == View.VISIBLE) {
                binding!!.tvScanMode.setVisible(false)
            }
            if (binding!!.actionComposeView.visibility != View.VISIBLE) {
                binding!!.actionComposeView.setVisible(true)
            }
        } else if (!getSharedPreferences().isBarcodeScanEnabled() && isPlanMode()) {
            if (binding!!.cameraControls.captureContainer.visibility != View.VISIBLE) {
                binding!!.cameraControls.captureContainer.setVisible(true)
            }
            if (binding!!.scanOptionsLayout.visibility == View.VISIBLE) {
                binding!!.scanOptionsLayout.setVisible(false)
            }
            if (binding!!.tvScanMode.visibility == View.VISIBLE) {
                binding!!.tvScanMode.setVisible(false)
            }
            if (binding!!.actionComposeView.visibility != View.VISIBLE) {
                binding!!.actionComposeView.setVisible(true)
            }
        }
        when (isBarcodeSelected) {
            true -> startCamera(isShowingRollBack, isShowingScanCloseCircle)
            false -> startCamera(isShowingRollBack, isShowingScanCloseCircle)
        }
    }

    /**
     * True only when the CAMERA permission is currently granted.
     */
    fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }
}
