/*
 * Runs a two-photo food scan: on first view it opens the camera for the package front, hands the
 * returned image to DatabaseViewModel, then opens the camera for the nutrition label and hands
 * that image over too. The view model's packageResult and labelResult each carry data plus a done
 * flag, and every emission calls finishScanProduct. That method acts only once both flags are set,
 * and then either asks to retake a missing photo or returns both results to the calling activity.
 * A barcode, when one arrives, is kept in the host activity's intent and copied into the result.
 * The latest camera report is saved in the fragment arguments, so a recreated fragment reprocesses
 * its image instead of reopening the camera.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.scanFoodWithLabel

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.isDigitsOnly
import androidx.fragment.app.activityViewModels
import com.dalrivo.technologies.Draleto.BuildConfig
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ScanFoodNutritionLabelWithImage
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.ScanFoodFrontPackageWithImage
import com.dalrivo.technologies.Draleto.refactor.ui.cameraDefault.CameraDefaultActivity
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.scanFoodWithLabel.dataclass.ScanFoodReportedData
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.scanFoodWithLabel.dataclass.ScanStepResult as Pair2
import databinding.ScanFoodWithPhotoBinding
import extensions.isFragmentActive
import app.ui.actions2.setVisible
import app.ui.actions2.showAlertDialog
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment as DarkThemeInitializer
import app.database.DatabaseViewModel

/**
 * DarkThemeInitializer is the import alias for BaseFragment, whose setupViews, setupListeners and
 * setupObservers hooks this class overrides.
 */
class ScanFoodWithPhotoFragment : DarkThemeInitializer() {

    private var _binding: ScanFoodWithPhotoBinding? = null
    /**
     * Non-null access to _binding; reading it before onCreateView assigns _binding throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    // Processing completion tracking
    private var hasPackageResult = false
    private var hasLabelResult = false
    private var hasBarcodeResult = false
    /**
     * Stays null unless a pinched barcode scan sets it to false, and is written as it stands into
     * the IS_NEW_BARCODE result extra.
     */
    private var isNewBarcode: Boolean? = null

    /**
     * Scoped to the host activity, so step results outlive this fragment's view and are shared
     * with the activity's other fragments.
     */
    private val viewModel: DatabaseViewModel by activityViewModels()

    // Barcode feature flag
    private val isBarcodeEnabled by lazy { BuildConfig.USE_LENS }

    /** A barcode scan was started and its answer has not come back yet (ActionLambda kind 26 clears it). */
    var isBarcodeScanPending = false


    /**
     * Lazy, so it keeps whatever the arguments held at the first read in setupViews, and a null
     * first read stays null; a report stored later by a launcher is seen only by a fragment
     * created again from those arguments.
     */
    private val reportedData by lazy {
        arguments?.getSerializable(ARGS_REPORT_DATA) as? ScanFoodReportedData
    }


    /**
     * Registered in a property initializer because launchers must be registered before the
     * fragment reaches CREATED; the callback runs when the package camera returns.
     */
    private val packageCameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        println("packageCameraLauncher ************* ")
        when (result.resultCode) {

            Activity.RESULT_OK -> {
                // Procesar la imagen capturada
                val extras = result.data?.extras

                // Without an image URI string the OK result is ignored, and no step is marked
                // done.
                val imageUriString = extras?.getString(CameraScanImageActivity.RESULT_IMAGE_URI)
                if (imageUriString != null) {
                    val imageUri = Uri.parse(imageUriString)
                    // Capturar todos los extras relevantes
                    val reportData = ScanFoodReportedData(
                        packageLabelUriString = imageUriString,
                        nutritionalLabelUriString = null,
                        frontPackageText = extras.getString(CameraScanImageActivity.RESULT_FRONT_PACKAGE_TEXT),
                        nutritionalLabelText = extras.getString(CameraScanImageActivity.RESULT_NUTRITIONAL_LABEL_TEXT),
                        scanMode = extras.getString(CameraScanImageActivity.RESULT_SCAN_MODE),
                        wasFrontPackageDetected = extras.getBoolean(CameraScanImageActivity.RESULT_WAS_FRONT_PACKAGE_DETECTED, false),
                        wasNutritionalLabelDetected = extras.getBoolean(CameraScanImageActivity.RESULT_WAS_NUTRITIONAL_LABEL_DETECTED, false),
                        wasStillImageFlowUsed = extras.getBoolean(CameraScanImageActivity.RESULT_WAS_STILL_IMAGE_FLOW_USED, false),
                        photoType = extras.getString(CameraScanImageActivity.RESULT_PHOTO_TYPE)
                    )


                    // Saving the report lets a recreated fragment reprocess this image in
                    // setupViews and skip the package camera; nothing is saved when the fragment
                    // has no arguments.
                    arguments?.putSerializable(ARGS_REPORT_DATA, reportData)
                    // Llamar al ViewModel para procesar la imagen
                    viewModel.scanFoodWithPackagePhoto(imageUri)
                    // The nutrition label's photo follows the package's.
                    launchLabelCamera()

                }
            }
            Activity.RESULT_CANCELED -> {
                val extras = result.data?.extras
                // A cancel finishes the step either way, but an error message is recorded only
                // when the camera reported one.
                if (extras?.getBoolean(CameraDefaultActivity.EXTRA_ERROR_OCCURRED) == true) {
                    viewModel.setPackageError("No package detected")
                }
                // Data from an earlier result is kept and only its flag is raised; with no earlier
                // result, the step is done with null data.
                val packageResult = viewModel.packageResult.value
                if (packageResult != null) {
                    viewModel.setPackageResult(packageResult.copy(flag = true))
                } else {
                    viewModel.setPackageResult(
                        Pair2(null, true)
                    )
                }
                // On a package retake the label step is already flagged, so cancelling does not
                // reopen the label camera.
                if (viewModel.labelResult.value?.flag != true) {
                    launchLabelCamera()
                }
            }
        }
    }

    private val labelCameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        println("labelCameraLauncher ************* ")
        when (result.resultCode) {

            Activity.RESULT_OK -> {
                // Procesar la imagen capturada
                val extras = result.data?.extras

                val imageUriString = extras?.getString(CameraScanImageActivity.RESULT_IMAGE_URI)
                if (imageUriString != null) {
                    val imageUri = Uri.parse(imageUriString)
                    // Capturar todos los extras relevantes
                    val reportedData2 = ScanFoodReportedData(
                        packageLabelUriString = null,
                        nutritionalLabelUriString= imageUriString,
                        frontPackageText = extras.getString(CameraScanImageActivity.RESULT_FRONT_PACKAGE_TEXT) ,
                        nutritionalLabelText =  extras.getString(CameraScanImageActivity.RESULT_NUTRITIONAL_LABEL_TEXT),
                        scanMode =  extras.getString(CameraScanImageActivity.RESULT_SCAN_MODE),
                        wasFrontPackageDetected =  extras.getBoolean(CameraScanImageActivity.RESULT_WAS_FRONT_PACKAGE_DETECTED, false),
                        wasNutritionalLabelDetected =  extras.getBoolean(CameraScanImageActivity.RESULT_WAS_NUTRITIONAL_LABEL_DETECTED, false),
                        wasStillImageFlowUsed =  extras.getBoolean(CameraScanImageActivity.RESULT_WAS_STILL_IMAGE_FLOW_USED, false),
                        photoType =  extras.getString(CameraScanImageActivity.RESULT_PHOTO_TYPE)
                    )

                    // Replaces the report saved by the package step, so afterwards only the label
                    // URI is stored.
                    arguments?.let {
                        it.putSerializable(ARGS_REPORT_DATA, reportedData2)
                    }

                    // Llamar al ViewModel para procesar la imagen
                    viewModel.scanFoodWithLabelPhoto(imageUri)

                }
            }
            // Mirrors the package cancel path: an optional error, then labelResult flagged with
            // any earlier data kept; no further camera is opened.
            Activity.RESULT_CANCELED -> {
                val extras = result.data?.extras
                if (extras?.getBoolean(CameraDefaultActivity.EXTRA_ERROR_OCCURRED) == true) {
                    viewModel.setLabelError("No nutritional label detected")
                }
                val labelResult = viewModel.labelResult.value
                if (labelResult != null) {
                    viewModel.setLabelResult(labelResult.copy(flag = true))
                } else {
                    viewModel.setLabelResult(
                        Pair2(null, true)
                    )
                }
            }
        }
    }

    private val barcodeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        println("barcodeLauncher ************* ")
        val data = result.data
        // A pinch ends the barcode step without a code and marks the barcode as not new.
        if (data?.getBooleanExtra("IS_PINCHED", false) == true) {
            // Mark barcode completion when pinched
            viewModel.setBarcodeResult(Pair2(null, true))
            isNewBarcode = false
        } else {
            // A returned code goes to filterBarcode; with no code, an unknown-error message is
            // recorded and the step is still marked done.
            val barcode = data?.getStringExtra("SCANNED_BARCODE")
            if (barcode != null) {
                filterBarcode(barcode)
            } else {
                viewModel.setBarcodeError(getString(R.string.error_unknown))
                viewModel.setBarcodeResult(Pair2(null, true))
            }
        }
    }

    companion object {
        const val ARGS_REPORT_DATA = "ARGS_REPORT_DATA"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflar el layout para este fragmento
        val scanFoodBinding = ScanFoodWithPhotoBinding.inflate(inflater, container, false)
        _binding = scanFoodBinding
        return scanFoodBinding.root

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupObservers()
        // Runs after the observers are attached, and returns at once when a saved report was
        // found.
        launchPackageCamera()

    }

    override fun setupViews() {
        // The content stays hidden during a fresh scan and is shown only while a saved report is
        // reprocessed.
        binding.root.setVisible(false)

        // Each saved URI is reprocessed, but a report saved by the label launcher carries only the
        // label URI.
        reportedData?.let { it ->


            it.packageLabelUriString?.let { imageUriPackageString ->
                viewModel.processPackageImage(Uri.parse(imageUriPackageString))
            }

            it.nutritionalLabelUriString?.let { nutritionalLabelString ->
                viewModel.processLabelImage(Uri.parse(nutritionalLabelString))
            }
            binding.root.setVisible(true)
        }
    }

    override fun setupListeners() {

    }



    override fun setupObservers() {
        // Both observers call finishScanProduct, so it runs on every package or label emission,
        // including the current value delivered when observation starts.
        viewModel.packageResult.observe(viewLifecycleOwner) { (dataSanFoodFrontPackage, _) ->
            hasPackageResult = dataSanFoodFrontPackage != null
            finishScanProduct()
        }

        viewModel.labelResult.observe(viewLifecycleOwner) { (dataScanFoodNutritionLabel, _) ->
            hasLabelResult = dataScanFoodNutritionLabel != null
            finishScanProduct()
        }
        
        // Barcode observer - only set up if barcode feature is enabled
        if (isBarcodeEnabled) {
            // This observer only updates hasBarcodeResult and never calls finishScanProduct, so
            // finishing never waits for a barcode.
            viewModel.barcodeResult.observe(viewLifecycleOwner) { (dataBarcode, _) ->
                // Barcode processing completed (success or error)
                hasBarcodeResult = dataBarcode != null
            }
        }

    }


    private fun launchPackageCamera() {
        // This guard also applies to the retake dialog's call, using the same lazily read value.
        if (reportedData != null) return

        val intent = Intent(requireContext(), CameraDefaultActivity::class.java).apply {
           putExtra("ARGS_MESSAGE_TYPE", "MESSAGE_PACKAGE")
        }

        packageCameraLauncher.launch(intent)
    }


    private fun launchLabelCamera() {
        val intent = Intent(requireContext(), CameraDefaultActivity::class.java).apply {
            putExtra("ARGS_IS_KJ", isKJ())
            putExtra("ARGS_MESSAGE_TYPE", "MESSAGE_NUTRITIONAL_LABE")
        }

        labelCameraLauncher.launch(intent)
    }


    private fun filterBarcode(barcode: String) {
        // isDigitsOnly accepts digit characters only, so 8412345678901 is stored in the host
        // activity's intent while 84-123 records an error; either way the step ends with null
        // data.
        if (barcode.isDigitsOnly()) {
            // Guardar el SCANNED_BARCODE en el intent de la actividad
            activity?.intent?.putExtra("SCANNED_BARCODE", barcode)
            viewModel.setBarcodeResult(Pair2(null, true))
        } else {
            viewModel.setBarcodeError(getString(R.string.error_unknown))
                viewModel.setBarcodeResult( Pair2(null,true))

        }
    }



    /**
     * Decides the outcome from the two step results, and returns without effect while either step
     * is outstanding.
     */
    fun finishScanProduct(){
        if (isFragmentActive(this)) {

            if (viewModel.packageResult.value?.flag == true &&
                viewModel.labelResult.value?.flag == true) {

                val packageData: ScanFoodFrontPackageWithImage? = viewModel.packageResult.value?.data
                val labelData: ScanFoodNutritionLabelWithImage? = viewModel.labelResult.value?.data

                // Verificar si el barcode existe y establecer SCANNED_BARCODE
                val barcodeResult: String? = viewModel.barcodeResult.value?.data
                // A barcode in barcodeResult overwrites any code that filterBarcode put in the
                // activity intent, because setResultFinishScan reads the code from that intent.
                if (barcodeResult != null) {
                    activity?.intent?.putExtra("SCANNED_BARCODE", barcodeResult)
                }


                println("finishScanProduct")
                println("valuePackage is null -> ${packageData == null}")
                println("valueLabel is null -> ${labelData == null}")
                println("barcode is null -> ${barcodeResult == null}")


                // Example: a cancelled package camera and a recognised label give packageData null
                // with labelData set, so the second branch offers a package retake; with both
                // present, no dialog is shown and the result is returned.
                if(packageData == null && labelData == null){
                    // When neither photo produced data, the first button removes both observers
                    // and then ends both steps with error messages and null data.
                    showAlertDialog(
                        AlertDialogObject(
                            title = getString(R.string.HMW_ErrorText1),
                            message = "",
                            titleButton1 = getString(R.string.DM_Button1_AlerDialog),
                            titleButton2 = getString(R.string.text_cancel_alert_error),
                            onClickButton1 = {
                                // The scan ends here: the steps marked done below do not ask again.
                                viewModel.packageResult.removeObservers(viewLifecycleOwner)
                                viewModel.labelResult.removeObservers(viewLifecycleOwner)
                                viewModel.setPackageError("No package detected")
                                viewModel.setPackageResult(Pair2(null, true))
                                viewModel.setLabelError("No nutritional label detected")
                                viewModel.setLabelResult(Pair2(null, true))
                            },
                            onClickButton2 = {
                            },
                            isCancelable = false
                        )
                    )
                }
                else if(packageData == null && labelData!=null){
                    // A retake runs the package launcher again; on success that path also reopens
                    // the label camera, because only its cancel path checks the label flag.
                    showAlertDialog(
                        AlertDialogObject(
                            title = getString(R.string.HMW_ErrorText4),
                            message = "",
                            titleButton1 = getString(R.string.DM_Button1_AlerDialog),
                            titleButton2 = getString(R.string.text_cancel_alert_error),
                            onClickButton1 = {
                                launchPackageCamera()

                            },
                            onClickButton2 = {
                            },
                            isCancelable = false
                        )
                    )
                }
                else if(packageData != null && labelData==null){
                    // A label retake reuses labelCameraLauncher, whose paths open no other camera.
                    showAlertDialog(
                        AlertDialogObject(
                            title = getString(R.string.HMW_ErrorText3),
                            message = "",
                            titleButton1 = getString(R.string.DM_Button1_AlerDialog),
                            titleButton2 = getString(R.string.text_cancel_alert_error),
                            onClickButton1 = {
                                launchLabelCamera()

                            },
                            onClickButton2 = {
                            },
                            isCancelable = false
                        )
                    )
                }
                else{
                    // setResult must come before finish, or the caller does not receive the
                    // intent.
                    setResultFinishScan()
                    activity?.finish()
                }


            }

        } else {
            // When isFragmentActive reports false, the host activity is finished at once with no
            // result set.
            activity?.finish()
        }
    }



    /**
     * Builds the OK result: package and label data under their own keys when present, the barcode
     * read back from the host activity's intent, and IS_NEW_BARCODE.
     */
    private fun setResultFinishScan(){
        println("setResultFinishScan")

        activity?.let {
                val intentFinish = Intent()

                // Agregar los datos del paquete y etiqueta nutricional si están disponibles
                viewModel.packageResult.value?.data?.let{
                    intentFinish.putExtra("SCAN_FOOD_PACKAGE",it)
                }
                viewModel.labelResult.value?.data?.let{
                    intentFinish.putExtra("SCAN_FOOD_NUTRITIONAL_LABEL",it)
                }


                // Agregar el barcode si existe
                activity?.intent?.getStringExtra("SCANNED_BARCODE")?.let { scannedBarcode ->
                    intentFinish.putExtra("SCANNED_BARCODE", scannedBarcode)
                }

                // Agregar indicador de nuevo barcode
                intentFinish.putExtra("IS_NEW_BARCODE", isNewBarcode)

                // Establecer el resultado OK con el Intent
                it.setResult(Activity.RESULT_OK, intentFinish)

        }
    }



}
