/*
 * Handles the results of activity launches for an UploadProductSheet and writes what comes back
 * into that sheet's uploadedProduct and its views. The kind given to the constructor picks the
 * branch. Kind 0 stores a nutrition label photo. Kind 1 forwards scanned package and label data to
 * a new CreateFoodBottomSheet and dismisses the sheet. Kind 2 stores a scanned barcode. Any other
 * value stores a package photo. S also adjusts the padding of the owner's root and of a passed
 * view from window insets.
 */
package app.bottomsheet

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.core.view.v_2
import androidx.core.view.z0_2
import jb.readUriBytes
import com.bumptech.glide.Glide
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ScanFoodNutritionLabelWithImage
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.ScanFoodFrontPackageWithImage
import createfood.CreateFoodBottomSheet
import intents.getFoodList
import intents.getScanFoodPackage
import intents.getScanNutritionalLabel

/**
 * One instance handles one kind of result. owner is read and mutated directly, so its
 * uploadedProduct, binding, mUserViewModel and createImageFileName must be reachable from here,
 * and binding must be non-null when a view is touched.
 */
class ScanResultCallback(
    private val owner: UploadProductSheet,
    private val kind: Int
) : ActivityResultCallback<ActivityResult>, v_2 {

    override fun onActivityResult(result: ActivityResult) {
        // Declared once and assigned at most once in each branch. Branches other than 1 return
        // immediately when the result carries no Intent.
        val data: Intent?
        when (kind) {
            // ---- NUTRITION LABEL PHOTO ----
            0 -> {
                // A result with no Intent returns before the result code is checked. A non-OK code
                // with an Intent also leaves the product unchanged.
                data = result.data ?: return
                if (result.resultCode == Activity.RESULT_OK) {
                    // The picked image arrives as a string URI under ARGS_URI. It is previewed
                    // with Glide and also read into bytes, so the product carries the URI, a file
                    // name and the raw data.
                    val imageUri = Uri.parse(data.getStringExtra("ARGS_URI"))
                    Glide.with(owner.requireContext()).load(imageUri).into(owner.binding!!.image5)

                    var byteImage = readUriBytes(owner.requireContext(), imageUri!!)

                    owner.uploadedProduct.nutritionLabelPictureURL = imageUri.toString()
                    owner.uploadedProduct.nutritionLabelPictureID =
                        owner.createImageFileName(2)
                    owner.uploadedProduct.nutritionLabelPictureData = byteImage

                    // The same drawable resource is set on a status image by branches 0 and 2 and
                    // by the default branch once their data is stored.
                    owner.binding!!.image3.setImageDrawable(
                        ContextCompat.getDrawable(
                            owner.requireContext(),
                            2131232913
                        )
                    )
                }
            }
            // ---- SCAN FOOD ----
            1 -> {
                println("scan create food response")
                if (result.resultCode == Activity.RESULT_OK) {
                    // data may be null here. Both scanned objects then stay null, and the
                    // create-food sheet still opens with only the barcode.
                    data = result.data
                    var imageFrontFood: ScanFoodFrontPackageWithImage? = null
                    if (data != null) {
                        imageFrontFood =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                                // From API 33 the typed extras are read through the intents
                                // helpers. Older versions use getSerializableExtra with as?, so a
                                // missing or mismatched extra yields null instead of an exception.
                                data.getScanFoodPackage()
                            else
                                data.getSerializableExtra("SCAN_FOOD_PACKAGE") as? ScanFoodFrontPackageWithImage
                    }
                    var scanFoodNutritionLabel: ScanFoodNutritionLabelWithImage? = null
                    if (data != null) {
                        scanFoodNutritionLabel =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                                data.getScanNutritionalLabel()
                            else
                                data.getSerializableExtra("SCAN_FOOD_NUTRITIONAL_LABEL")
                                        as? ScanFoodNutritionLabelWithImage
                    }
                    val barcode = owner.uploadedProduct.barcode
                    println("barcode $barcode")
                    // The new sheet is shown on the owner's parentFragmentManager rather than as
                    // the owner's child, so dismissing the owner right after does not take the new
                    // sheet down with it.
                    CreateFoodBottomSheet.newInstance(
                        imageFrontFood,
                        scanFoodNutritionLabel,
                        barcode,
                        1
                    ).show(owner.parentFragmentManager, "CreateFoodBottomSheet")
                    owner.dismiss()
                }
            }
            // ---- BARCODE ----
            2 -> {
                data = result.data ?: return
                // A missing Intent or a non-OK result code leaves the barcode and its icon
                // untouched.
                if (result.resultCode != Activity.RESULT_OK) return
                val barcode: String? = data.getStringExtra("ARGS_BARCODE")

                // Freelancers keep the scanned barcode only when the result sets
                // ARGS_FORCE_UPLOAD_FREELANCER. The flag defaults to false when absent.
                if (owner.mUserViewModel!!.isFreelancer) {
                    val isAuthorizeSavewBarcode =
                        data.getBooleanExtra("ARGS_FORCE_UPLOAD_FREELANCER", false)

                    println("acceptedBarcodeRepeated $isAuthorizeSavewBarcode")

                    if (isAuthorizeSavewBarcode) {
                        owner.uploadedProduct.barcode = barcode
                        // This branch sets forceUploading to true, and the rejecting branch below
                        // leaves it as it was.
                        owner.uploadedProduct.forceUploading = true
                        println("setting image eeeee ")
                        owner.binding!!.image1.setImageDrawable(
                            ContextCompat.getDrawable(
                                owner.requireContext(),
                                2131232913
                            )
                        )
                    } else {
                        // Without the flag, the barcode is cleared to an empty string and image1
                        // gets a different drawable from the accepted case.
                        owner.uploadedProduct.barcode = ""
                        owner.binding!!.image1.setImageDrawable(
                            ContextCompat.getDrawable(
                                owner.requireContext(),
                                2131233381
                            )
                        )
                    }
                } else {
                    println("Obteniendo barcode")
                    val foodsJson: ArrayList<*>? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data.getFoodList()
                        } else {
                            when (val value = data.getSerializableExtra("ARGS_FOOD")) {
                                is ArrayList<*> -> value
                                else -> null
                            }
                        }
                    val openFragment: Boolean =
                        data.getBooleanExtra("ARGS_OPEN_UPLOAD_PRODUCTS", false)
                    Log.d("openUplaodProducts", openFragment.toString())

                    // For other users the barcode is stored as returned, possibly null. image1
                    // changes only when the barcode is non-null and non-empty, so a blank scan
                    // keeps the previous icon.
                    owner.uploadedProduct.barcode = barcode

                    if (!owner.uploadedProduct.barcode.isNullOrEmpty()) {
                        owner.binding!!.image1.setImageDrawable(
                            ContextCompat.getDrawable(
                                owner.requireContext(),
                                2131232913
                            )
                        )
                    }
                    println("${owner.uploadedProduct.barcode}")
                }
            }

            else -> {
                // Any kind other than 0, 1 or 2 lands here. It mirrors branch 0 but fills the
                // package fields, previews into image4 and marks image2.
                data = result.data ?: return
                if (result.resultCode != Activity.RESULT_OK) return
                val imageUri = Uri.parse(data.getStringExtra("ARGS_URI"))
                Glide.with(owner.requireContext()).load(imageUri).into(owner.binding!!.image4)
                owner.uploadedProduct.packagePictureURL = imageUri.toString()
                owner.uploadedProduct.packagePictureID =
                    owner.createImageFileName(1)
                val byteImage = readUriBytes(owner.requireContext(), imageUri)
                owner.uploadedProduct.packagePictureData = byteImage
                owner.binding!!.image2.setImageDrawable(
                    ContextCompat.getDrawable(
                        owner.requireContext(),
                        2131232913
                    )
                )
            }
        }
    }

    // ---- INSETS ----
    override fun S(view: View, insets: z0_2): z0_2 {
        // Reads two inset values from insets.a through g with different arguments. The d field of
        // the second becomes the owner root's bottom padding, and the b field of the first becomes
        // the view's top padding. Left and right padding are kept.
        val wInsets = insets.a
        val statusBars = wInsets.g(519)
        insets.a(2)
        val navInsets = wInsets.g(8)
        val layout = owner.binding!!.root
        layout.setPadding(layout.paddingLeft, layout.paddingTop, layout.paddingRight, navInsets.d)
        // The view's bottom padding is set to 0, while the bottom inset goes to the owner's root
        // instead.
        view.setPadding(view.paddingLeft, statusBars.b, view.paddingRight, 0)
        // The insets are returned as received rather than replaced.
        return insets
    }
}
