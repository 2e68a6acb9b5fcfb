/*
 * A bottom-sheet dialog fragment that walks the user through submitting a product, using three
 * step layouts, a text field, four activity-result launchers for pictures and scans, and a
 * debounced submit button. newInstance packs the barcode, a previous product, the edit flag and a
 * report id into the arguments. Lazy properties read these back once, so every getUploadedProduct
 * call returns the same mutable product that the callbacks fill in. onCreateView builds the
 * binding by hand, onViewCreated wires listeners, initialises the product and applies the
 * edit-mode texts, and onProductUploaded handles the send result. When the view is destroyed, a
 * pending search query starts a barcode search on the activity-scoped DatabaseViewModel.
 */
package app.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.X
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.liveData
import app.analytics.flags.SwitchLambda
import app.animation2.BottomSheetShowListener
import app.animation2.ContentViewModel
import app.binding.ImageGridBinding
import app.core.MultiHandler
import app.database.DatabaseViewModel
import app.locale.PlanTab
import app.login.ui.FieldTextWatcher
import app.observers.LiveDataObserver
import app.ui.actions2.SerializationUtils
import app.ui.actions2.ViewUtils
import checkin.InsetBottomSheetDialog
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.UploadedProduct
import layouts.IncludedLayoutBinding
import java.text.SimpleDateFormat
import java.util.Locale

class UploadProductSheet() : InjectedDialogBottomSheet() {
    /**
     * Defaults to false when there are no arguments or the key is absent; newInstance never writes
     * this key.
     */
    private val isSubmitted: Boolean by lazy { arguments?.getBoolean("ARGS_IS_SUBMITTED") ?: false }
    /**
     * Resolved once: a passed-in previous product is continued as is, otherwise a fresh product is
     * created for the current user, with an empty id when no user view model exists. Because the
     * delegate caches the result, all later edits land on this one object.
     */
    private val uploadedProductLazy: Any? by lazy {
        arguments?.getSerializable("previousDataItem")
            ?: UploadedProduct().apply {
                userID = mUserViewModel?.userID ?: ""
            }
    }

    /**
     * Written by newInstance as ARGS_EDIT_MODE; false when the arguments are missing.
     */
    private val editModeLazy: Boolean by lazy { arguments?.getBoolean("ARGS_EDIT_MODE", false) ?: false }
    /**
     * Empty outside edit mode; in edit mode it falls back to empty when no report id was passed.
     */
    private val reportIDLazy: String? by lazy {
        if (isEditMode()) arguments?.getString("ARGS_ITEMS_ID") ?: "" else ""
    }


    fun getUploadedProduct(): UploadedProduct {
        // Callers rely on previousDataItem holding an UploadedProduct; any other stored value
        // makes this cast throw ClassCastException.
        return uploadedProductLazy as UploadedProduct
    }

    fun isEditMode(): Boolean {
        return editModeLazy
    }

    /** The product being filled in, as the result callbacks read and write it. */
    @get:JvmName("currentUploadedProduct")
    val uploadedProduct: UploadedProduct
        get() = getUploadedProduct()

    fun uploadedProduct(): UploadedProduct = getUploadedProduct()

    /** The food the sheet reports (ARGS_FOOD_TO_REPORT), read from the arguments once. */
    val listObserver: Lazy<Food?> = lazy { ArgumentSupplier(this, 0).invoke() as Food? }

    /** The file name of the index-th picture (1 package, 2 nutrition label). */
    fun createImageFileName(index: Int): String = buildImageFileName(index)

    companion object {
        /**
         * The upload sheet for [barcode] (searched again when the sheet closes and set on the
         * product), continuing [previousDataItem] when given; in edit mode it edits the report
         * [reportId].
         */
        @JvmStatic
        fun newInstance(
            barcode: String? = null,
            previousDataItem: UploadedProduct? = null,
            isEditMode: Boolean = false,
            reportId: String? = null,
        ): UploadProductSheet = UploadProductSheet().apply {
            // A null barcode leaves out both barcode keys, and a null reportId leaves out
            // ARGS_ITEMS_ID, so setupViews falls back to -1 for the report.
            arguments = Bundle().apply {
                barcode?.let {
                    // The same barcode is stored under two keys: ARGS_BARCODE is searched when the
                    // view is destroyed, and ARGS_BARCODE_AFTER_SCAN is copied onto the product in
                    // setupViews.
                    putString("ARGS_BARCODE", it)
                    putString("ARGS_BARCODE_AFTER_SCAN", it)
                }
                previousDataItem?.let { putSerializable("previousDataItem", it) }
                putBoolean("ARGS_EDIT_MODE", isEditMode)
                reportId?.let { putString("ARGS_ITEMS_ID", it) }
            }
        }

        /** The compiled default-argument form: bits 2 and 3 of [defaultsMask] leave edit mode off and no report. */
        @JvmStatic
        fun newInstance(barcode: String?, previousDataItem: UploadedProduct?, defaultsMask: Int): UploadProductSheet =
            newInstance(barcode, previousDataItem)
    }

    /**
     * Built in onCreateView; the view-bound methods below dereference it with !! and therefore
     * need the view to exist.
     */
    var binding: ImageGridBinding? = null

    /** Whether the user takes part in the accepted-products rewards (set by the gamification answer). */
    var canApplyGamification = false
    /**
     * Activity-scoped, so the host screen still sees the search query and flags this sheet sets
     * after it closes.
     */
    private val scannerViewModel: DatabaseViewModel by activityViewModels()

    /** The database screen's view model, under the name the submit (SwitchLambda kind 22) reads it by. */
    val databaseViewModel: DatabaseViewModel get() = scannerViewModel
    private val viewModel: DependencyViewModel by activityViewModels()
    private val contentViewModel: ContentViewModel by activityViewModels()
    /**
     * Attached to the input field only in edit mode, by setupListeners.
     */
    private val textWatcher = FieldTextWatcher(this, 10)

    private var isRedoingDiet = false
    /**
     * The launchers are registered as properties at construction, because the activity-result API
     * requires registration before the fragment starts. Each launcher gets its own
     * ScanResultCallback, and only the integer tells them apart.
     */
    val cameraPermissionLauncher =
        registerForActivityResult(X(false), ScanResultCallback(this, 1))

    val galleryLauncher =
        registerForActivityResult(X(false), ScanResultCallback(this, 2))

    val cameraLauncher =
        registerForActivityResult(X(false), ScanResultCallback(this, 3))

    val scanLauncher = registerForActivityResult(X(false), ScanResultCallback(this, 0))

    /** [scanLauncher], under the name the submit button's action launches the label scan by. */
    val scanFoodLauncher get() = scanLauncher

    /** [isEditMode], as the submit button's action reads it. */
    val isEditing: Boolean
        get() = isEditMode()

    /**
     * Whether the sheet uploads the product for publication (the submit action then skips the two
     * picture checks). No file sets it, so it stays false until a writer does (a reading).
     */
    var forPublication: Boolean = false

    fun isForPublication(): Boolean = forPublication

    /** The view model the sheet sends the product through (SwitchLambda kind 22). */
    val uploadProductViewModel: DependencyViewModel get() = viewModel

    /**
     * The answer to sending the product: the loading is hidden; a stored product tells it was sent
     * (RegisterMealContinuation 3; the sheet stays open behind a reported one's scan screen), a
     * failure tells the generic error.
     */
    fun onProductUploaded(response: com.dalrivo.technologies.Draleto.refactor.core.bases.Response<Boolean>, isReported: Boolean) {
        // Loading is hidden first for both outcomes; if the view is already gone, this step is
        // skipped and the result is still handled.
        binding?.let { ViewUtils.setVisible(it.loadingLayout.groupLoading, false) }
        when (response) {
            is com.dalrivo.technologies.Draleto.refactor.core.bases.Response.Success -> app.callbacks3.RegisterMealContinuation(3, this, isReported).onChanged(response)
            is com.dalrivo.technologies.Draleto.refactor.core.bases.Response.Error -> ViewUtils.showMessage(this, getString(R.string.error_generic))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before onCreateDialog builds the dialog, so that the transparent
        // theme applies.
        setStyle(STYLE_NORMAL, R.style.MyTransparentBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The dialog is kept in mBottomSheetDialog so other code of the sheet can reach it, and a
        // listener is installed that runs when it is shown.
        return InsetBottomSheetDialog(this, requireContext(), theme, 8).apply {
            mBottomSheetDialog = this
            setOnShowListener(BottomSheetShowListener(this@UploadProductSheet, 27))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.upload_product_sheet, container, false)

        // Every view of the layout is required; a missing one fails with its resource name
        fun <T : View> requireChild(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val firstStepIcon = requireChild<ImageView>(2131362312)
        val secondStepIcon = requireChild<ImageView>(2131362313)
        val thirdStepIcon = requireChild<ImageView>(2131362314)
        val submitButton = requireChild<AppCompatButton>(2131362362)
        val firstStepLayout = requireChild<ConstraintLayout>(2131362945)
        val secondStepLayout = requireChild<ConstraintLayout>(2131362946)
        val thirdStepLayout = requireChild<ConstraintLayout>(2131362947)
        val stepsLayout = requireChild<ConstraintLayout>(2131363014)
        // Views that are only checked here and not kept still make inflation fail if the layout
        // lacks them.
        requireChild<ConstraintLayout>(2131363015)
        val subtitleText = requireChild<TextView>(2131363393)
        requireChild<Guideline>(2131363708)
        requireChild<Guideline>(2131363715)
        requireChild<ImageView>(2131363985)
        val firstPhotoImage = requireChild<ImageView>(2131363988)
        val secondPhotoImage = requireChild<ImageView>(2131364018)
        IncludedLayoutBinding.bind(requireChild<View>(2131364023))
        val thirdPhotoImage = requireChild<ImageView>(2131364169)
        val actionIcon = requireChild<ImageView>(2131364175)
        requireChild<TextView>(2131364414)
        val includedBinding = MultiHandler.bind(requireChild<View>(2131364597))
        val progressBar = requireChild<ProgressBar>(2131365017)
        val inputLayout = requireChild<ConstraintLayout>(2131365461)
        val inputField = requireChild<EditText>(2131365760)
        requireChild<TextView>(2131365835)
        val firstStepLabel = requireChild<TextView>(2131365836)
        val secondStepLabel = requireChild<TextView>(2131365837)
        requireChild<TextView>(2131365838)
        val thirdStepLabel = requireChild<TextView>(2131365839)
        requireChild<TextView>(2131365847)
        requireChild<TextView>(2131365969)
        requireChild<TextView>(2131366288)
        val descriptionText = requireChild<TextView>(2131366289)
        val actionText = requireChild<TextView>(2131366623)
        requireChild<TextView>(2131366664)
        val footerText = requireChild<TextView>(2131366665)
        val titleText = requireChild<TextView>(2131366741)
        requireChild<TextView>(2131366791)
        val noteText = requireChild<TextView>(2131366792)
        // The layout root must be a FrameLayout, or this cast throws.
        return (view as FrameLayout).also {
            // The binding is filled by hand from the views found above; only these fields are set
            // on it.
            binding = ImageGridBinding().apply {
                this.root = it
                this.firstStepIcon = firstStepIcon
                this.secondStepIcon = secondStepIcon
                this.thirdStepIcon = thirdStepIcon
                this.submitButton = submitButton
                this.firstStepLayout = firstStepLayout
                this.secondStepLayout = secondStepLayout
                this.thirdStepLayout = thirdStepLayout
                this.stepsLayout = stepsLayout
                this.subtitleText = subtitleText
                this.firstPhotoImage = firstPhotoImage
                this.secondPhotoImage = secondPhotoImage
                this.thirdPhotoImage = thirdPhotoImage
                this.actionIcon = actionIcon
                this.includedBinding = includedBinding
                this.progressBar = progressBar
                this.inputLayout = inputLayout
                this.inputField = inputField
                this.firstStepLabel = firstStepLabel
                this.secondStepLabel = secondStepLabel
                this.thirdStepLabel = thirdStepLabel
                this.descriptionText = descriptionText
                this.actionText = actionText
                this.footerText = footerText
                this.titleText = titleText
                this.noteText = noteText
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only a non-empty pending query starts a search, and clearing it afterwards keeps a later
        // close from searching again.
        if (scannerViewModel.searchQuery.value!!.isNotEmpty()) {
            // Trigger the barcode search
            val barcode = arguments?.getString("ARGS_BARCODE") ?: ""
            scannerViewModel.searchByBarcode(barcode)
            scannerViewModel.setSearchQuery("") // Clear the query after triggering the search
        }

        // Set on every close, whether or not a search started.
        scannerViewModel.setSearchFlag(true)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so it is reapplied whenever the sheet returns to the foreground.
        ViewUtils.configureDialog(this, true)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are wired before setupViews, and the edit-mode block below overwrites whatever
        // texts the layout set.
        setupListeners()
        setupViews()

        // Edit mode swaps the title, subtitle, hint and button texts, and hides all three step
        // labels.
        if (isEditMode()) {
            binding!!.titleText.text = getString(2132020760)
            binding!!.subtitleText.text = getString(2132020762)
            binding!!.inputField.hint = getString(2132020761)
            binding!!.submitButton.text = getString(2132020773)
            ViewUtils.setVisible(binding!!.firstStepLabel, false)
            ViewUtils.setVisible(binding!!.secondStepLabel, false)
            ViewUtils.setVisible(binding!!.thirdStepLabel, false)
        }


        // openView asks the sheet to open one further screen when its view is created.
        val openView = arguments?.getString("openView", "") ?: ""
        if (!openView.equals("")) {
            val requestedView = arguments?.getString("openView", "") ?: ""
            val planTab = PlanTab.PLAN_TAB
            // Only sentProductHistory is acted on; any other non-empty value is simply cleared.
            if (requestedView.equals("sentProductHistory")) {
                val sentProductsPreviewDialog = ComposeSetupLambda()
                sentProductsPreviewDialog.show(parentFragmentManager, "")
            }

            // Clearing the argument keeps the screen from reopening when the view is created
            // again, since arguments outlive the view.
            arguments?.putString("openView", "")
        }
    }

    fun buildImageFileName(index: Int): String {
        // The millisecond timestamp lets two pictures taken in the same second get different
        // names, and Locale.US keeps its digits ASCII on any device locale. For example, user u1
        // and index 2 give u1_2_ followed by the timestamp and .jpg.
        val timestamp = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
            .format(System.currentTimeMillis())
        return mUserViewModel?.userID + "_" + index + "_" + timestamp + ".jpg"
    }

    override fun setupViews() {
        isCoreDataAvailable()
        // The first step is shown in every case.
        binding!!.firstStepLayout.visibility = View.VISIBLE
        // Whenever no report id was passed, including outside edit mode, the product's reportID
        // becomes -1.
        getUploadedProduct().reportID = arguments?.getString("ARGS_ITEMS_ID", "-1") ?: "-1"
        // A barcode argument overrides any barcode already on a continued product.
        arguments?.getString("ARGS_BARCODE_AFTER_SCAN")?.let {
            getUploadedProduct().barcode = it
        }
        // A known barcode switches the first step's icon.
        if (getUploadedProduct().barcode!!.isNotEmpty()) {
            binding!!.firstStepIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), 2131232913
                )
            )
        }

        val dependencyViewModel = viewModel
        // The history fetch runs in the view model's coroutine context and is observed with the
        // view's lifecycle, so results stop arriving after onDestroyView.
        liveData(dependencyViewModel.coroutineContext) {
            emit(dependencyViewModel.historyRepository.fetchHistory())
        }.observe(viewLifecycleOwner, LiveDataObserver(this, 29))
    }
    /**
     * Nothing is observed here; setupViews does its own observing.
     */
    override fun setupObservers() {

    }



    override fun setupListeners() {
        with(binding!!) {
            // Every step and action view uses FoodReportClickListener; the integer selects what a
            // click does.
            secondStepLayout.setOnClickListener(FoodReportClickListener(this@UploadProductSheet, 0))
            thirdStepLayout.setOnClickListener(FoodReportClickListener(this@UploadProductSheet, 1))
            firstStepLayout.setOnClickListener(FoodReportClickListener(this@UploadProductSheet, 2))
            // Clicks within 500 ms of each other are dropped, so one tap cannot submit twice.
            SerializationUtils.setDebouncedClickListener(
                500L, submitButton, this@UploadProductSheet, SwitchLambda(this@UploadProductSheet, 22)
            )
            actionIcon.setOnClickListener(FoodReportClickListener(this@UploadProductSheet, 3))

            actionText.setOnClickListener(FoodReportClickListener(this@UploadProductSheet, 4))
            // Only in edit mode are text changes watched.
            if(isEditMode()){ inputField.addTextChangedListener(textWatcher)}
        }
    }


}
