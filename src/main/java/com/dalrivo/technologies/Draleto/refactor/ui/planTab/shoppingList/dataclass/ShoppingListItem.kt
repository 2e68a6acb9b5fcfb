/*
 * Represents one food entry on the shopping list and turns its stored amounts into display text, a
 * persistence model and an export record. The class extends Food, passing its own constructor
 * values up alongside fixed literals, and adds unitsDescrip, totalSizeDescrip, imageUrl and a
 * times counter. fetchShoppingListDescrip converts a portion between metric and imperial units
 * and, for egg or single-count servings, prefixes a unit count. toShoppingListExportData feeds it
 * totalSizeDescrip, the selected serving's unit and the user's imperial preference. classifyFood
 * maps the category into a localized shopping section, and equals and hashCode are written out
 * over the same 36 constructor properties.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass

import app.locale.CategoryLocalizerHolder
import app.locale.NutritionNames
import parsing.parseNumberOrFraction
import localization.getStringResource
import localization.withLanguage
import preferences.getSharedPreferences
import formatting.convertMlToFluidOunces
import formatting.formattedWithDecimals
import formatting.isWholeNumber
import formatting.roundToDecimals
import formatting.roundedToDecimals
import numbers.roundedToInt
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass.FoodConsumeData

import android.content.Context
import android.util.Log

import androidx.annotation.Keep

import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.shoppingList.ShoppingListItemModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.ShoppingListItemExportData

import java.util.Date
import java.util.Locale

import kotlin.math.ceil
import units.UnitConverter

/**
 * Keep stops R8/ProGuard shrinking from removing or renaming the class. Every Food constructor
 * argument that is not taken from this constructor is a fixed literal, so those Food values are
 * the same for every item.
 */
@Keep
data class ShoppingListItem(
    override var uid: Int = 0,
    override var uniqueID: String,
    override var mealUID: String,
    override var name: String,
    override var registrationDate: Date,
    override var isEaten: Boolean = false,
    override var order: Int = -1,
    override var category: String,
    override var country: String,
    override var firestoreId: String?,
    override val isCreatedByUser: Boolean,
    override var isFavorite: Boolean,
    override var objectId: String,
    override var selectedNumberOfServingsRaw: String = "",
    override var selectedNumberOfServingType: String,
    override var servingUnit: String,
    override val totalServingName: String,
    override val totalServingSize: Double,
    override var servingsCustom: List<Serving>,
    override var servings: List<Serving>,
    override var nutritionLabel: NutritionLabel,
    override val barCodes: List<String>,
    override val brand: String,
    override var cookingState: String?,
    override var isPurchased: Boolean = false,
    override var isVerified: Boolean? = false,
    override var selectedCokkingState: String = "",
    override val shoppingCategory: String,
    override var sizeConversionFactor: Double,
    override var recipeUID: Int? = null,
    override var tropicalizedName: String?,
    override var language: String,
    override var energyUnit:String,
    var unitsDescrip :Double,
    var totalSizeDescrip :Double,
    var imageUrl:String
): Food(
    uid,
    uniqueID,
    mealUID,
    name,
    registrationDate,
    isEaten,
    order,
    category,
    country,
    firestoreId,
    isCreatedByUser,
    isFavorite,
    objectId,
    selectedNumberOfServingsRaw,
    servingUnit,
    totalServingName,
    totalServingSize,
    servingsCustom,
    servings,
    nutritionLabel,
    selectedNumberOfServingType,
    language,
    false,
    null,
    null,
    barCodes,
    brand,
    cookingState,
    isPurchased,
    isVerified,
    selectedCokkingState,
    shoppingCategory,
    sizeConversionFactor,
    recipeUID,
    tropicalizedName,0.0,
    energyUnit,
    false,
    null,
    "default",
    null
    ){
    // Declared outside the primary constructor, so it is left out of copy(), equals, hashCode and
    // toModel; each instance starts at 0, and only toFoodConsumeData reads it.
    var times = 0
    // Reads APP_LANGUAGE from shared preferences, where a missing key gives the empty default and
    // a null is turned into "" as well. It then resolves every comparison string through a context
    // set to that language, so the grouping follows the app language rather than the device
    // locale.
    fun classifyFood(context: Context): String {
        val sharedPreferences = getSharedPreferences(context)
        val language = sharedPreferences.getString("APP_LANGUAGE", "")

        val contextLengua = context.withLanguage(language ?: "")

        // Groups the category code into its shopping section, compared in the app language
        val categoryType = CategoryLocalizerHolder.codeForCategory(category)
        // Branches are checked top to bottom and the first match wins, so if two resources resolve
        // to the same text, the earlier group takes it. Any code that matches none of the listed
        // strings falls through to the else section, and every string is looked up again on each
        // call.
        return when (categoryType) {
            getStringResource(2132017683, contextLengua),
            getStringResource(2132018637, contextLengua),
            getStringResource(2132021595, contextLengua),
            getStringResource(2132017414, contextLengua),
            getStringResource(2132020405, contextLengua),
            getStringResource(2132018255, contextLengua) -> getStringResource(2132019584, contextLengua)
            getStringResource(2132019658, contextLengua),
            getStringResource(2132022030, contextLengua),
            getStringResource(2132017680, contextLengua),
            getStringResource(2132020855, contextLengua) -> getStringResource(2132019657, contextLengua)
            getStringResource(2132018828, contextLengua) -> getStringResource(2132018827, contextLengua)
            getStringResource(2132021790, contextLengua),
            getStringResource(2132021590, contextLengua) -> getStringResource(2132021789, contextLengua)
            getStringResource(2132021170, contextLengua),
            getStringResource(2132018961, contextLengua),
            getStringResource(2132019946, contextLengua),
            getStringResource(2132020899, contextLengua),
            getStringResource(2132020095, contextLengua),
            getStringResource(2132020854, contextLengua),
            getStringResource(2132021131, contextLengua),
            getStringResource(2132017582, contextLengua),
            getStringResource(2132017477, contextLengua),
            getStringResource(2132019962, contextLengua),
            getStringResource(2132021143, contextLengua),
            getStringResource(2132019188, contextLengua),
            getStringResource(2132020479, contextLengua) -> getStringResource(2132018975, contextLengua)
            getStringResource(2132017687, contextLengua),
            getStringResource(2132019088, contextLengua),
            getStringResource(2132017858, contextLengua) -> getStringResource(2132017819, contextLengua)
            else -> getStringResource(2132020073, contextLengua)
        }
    }
    // Hashes the same 36 properties that equals compares, folded with the usual 31 multiplier, so
    // equal items hash alike. Most fields are vars, so changing one after the item is put in a
    // HashSet or used as a HashMap key leaves it in the wrong bucket. times is not included.
    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + uniqueID.hashCode()
        result = 31 * result + mealUID.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + registrationDate.hashCode()
        result = 31 * result + isEaten.hashCode()
        result = 31 * result + order.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + country.hashCode()
        // firestoreId is nullable, and Kotlin's hashCode on a null reference returns 0, so the
        // call does not throw.
        result = 31 * result + firestoreId.hashCode()
        result = 31 * result + isCreatedByUser.hashCode()
        result = 31 * result + isFavorite.hashCode()
        result = 31 * result + objectId.hashCode()
        result = 31 * result + selectedNumberOfServingsRaw.hashCode()
        result = 31 * result + selectedNumberOfServingType.hashCode()
        result = 31 * result + servingUnit.hashCode()
        result = 31 * result + totalServingName.hashCode()
        result = 31 * result + totalServingSize.hashCode()
        result = 31 * result + servingsCustom.hashCode()
        result = 31 * result + servings.hashCode()
        result = 31 * result + nutritionLabel.hashCode()
        result = 31 * result + barCodes.hashCode()
        result = 31 * result + brand.hashCode()
        result = 31 * result + cookingState.hashCode()
        result = 31 * result + isPurchased.hashCode()
        result = 31 * result + isVerified.hashCode()
        result = 31 * result + selectedCokkingState.hashCode()
        result = 31 * result + shoppingCategory.hashCode()
        result = 31 * result + sizeConversionFactor.hashCode()
        result = 31 * result + recipeUID.hashCode()
        result = 31 * result + tropicalizedName.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + energyUnit.hashCode()
        result = 31 * result + unitsDescrip.hashCode()
        result = 31 * result + totalSizeDescrip.hashCode()
        result = 31 * result + imageUrl.hashCode()
        return result
    }

    // Picks a branch by unit, converts portion to the target system and pairs the number with a
    // unit label. For an egg or single-count serving, it prefixes the result with unitsDescrip and
    // the localized unit word. An unknown unit produces an empty amount.
    fun fetchShoppingListDescrip(portion: Double, unitType: String, isImperialMassVolume: Boolean,context: Context): String {
        // When firestoreId equals "5", the portion is treated as grams whatever unitType says.
        var unitTypeFinal = if(this.firestoreId == "5") "g"  else unitType
        Log.d("division",portion.toString())
        Log.d("unitTypeFinal",unitTypeFinal.toString())
        Log.d("imperialMassVolume",isImperialMassVolume.toString())


        val (amount, unit) = when (unitTypeFinal) {
            "g" -> {
                // Imperial multiplies grams by 0.035274, so 100 g gives 3.5274 before formatting.
                // Metric switches to kg at 1000, so 1500 g becomes 1500/1000 = 1.5 formatted with
                // one decimal, and 999 g stays in g.
                if (isImperialMassVolume) {
                    (portion * 0.035274).formattedWithDecimals(1) to "oz"
                } else {
                    if (portion >= 1000) {
                        (portion / 1000).formattedWithDecimals(1) to "kg"
                    } else {
                        portion.formattedWithDecimals(1) to unitTypeFinal
                    }
                }
            }

            "Kg", "kg" -> {
                // A kg portion is first scaled to grams for imperial display, so 2 kg gives 2000 ×
                // 0.035274 = 70.548 oz before formatting. Metric keeps the unit exactly as it was
                // passed, either "Kg" or "kg".
                if (isImperialMassVolume) {
                    (portion * 1000 * 0.035274).formattedWithDecimals(1) to "oz"
                } else {
                    portion.formattedWithDecimals(1) to unitTypeFinal
                }
            }

            "oz" -> {
                // Imperial rounds ounces up, so 2.1 oz shows "3". Metric divides by 0.035274, so
                // 10 oz gives about 283.49 g, shown as "284", while 40 oz gives about 1133.98 g,
                // which crosses 1000 and is shown as about 1.1 kg.
                if (isImperialMassVolume) {
                    val rounded = ceil(portion).toInt()
                    rounded.toString() to "oz"
                } else {
                    val gm = (portion / 0.035274)
                    if (gm >= 1000) {
                        (gm / 1000).formattedWithDecimals(1) to "kg"
                    } else {
                        ceil(gm).toInt().toString() to "g"
                    }
                }
            }

            "ml" -> {
                // Imperial divides by UnitConverter.ML_PER_FLUID_OUNCE, rounds with
                // roundToDecimals and then rounds up to a whole fl oz.
                if (isImperialMassVolume) {
                    ceil((portion / UnitConverter.ML_PER_FLUID_OUNCE).roundToDecimals()).toInt().toString() to "fl oz"
                } else {
                    // Metric switches to litres at 1000, so 1500 ml gives 1.5 with label "L", the
                    // uppercased "l". Below that the value is rounded up, so 250.2 ml shows "251
                    // ml".
                    if (portion >= 1000) {
                        (portion / 1000).formattedWithDecimals(1) to "l".uppercase(Locale.ROOT)
                    } else {
                        ceil(portion).toInt().toString() to "ml".lowercase(Locale.ROOT)
                    }
                }
            }

            "l" -> {
                // Imperial scales litres to ml before dividing by ML_PER_FLUID_OUNCE. Metric keeps
                // the value in "l" with one decimal.
                if (isImperialMassVolume) {
                    (portion * 1000 / UnitConverter.ML_PER_FLUID_OUNCE).roundToDecimals().formattedWithDecimals(1) to "fl oz"
                } else {
                    portion.formattedWithDecimals(1)  to unitTypeFinal
                }
            }

            "fl oz", NutritionNames.FLUID_OUNCE_SINGULAR.displayName() -> {
                // Imperial shows the portion unchanged, under the unit string as it was passed.
                // Metric takes the result of convertMlToFluidOunces(portion) and buckets it like
                // the ml branch: at or above 1000 it is divided into "l", otherwise it is rounded
                // up and labeled "ml".
                if (isImperialMassVolume) {
                    portion.formattedWithDecimals(1) to unitTypeFinal
                } else {
                    val ml = convertMlToFluidOunces(portion)
                    if (ml >= 1000) {
                        (ml / 1000).formattedWithDecimals(1) to "l"
                    } else {
                        ceil(ml).toInt().toString() to "ml"
                    }

                }
            }

            else -> "" to unitTypeFinal
        }

        // Joins amount and unit with one space; for the else branch the amount is empty, so a unit
        // such as "cup" yields " cup" with a leading space.
        val formattedAmount = "$amount ${if (unit != "fl oz") unit else "fl oz"}"

        Log.d("selected servings", this.selectedServing.name)

        // Names are lowercased with Locale.ROOT before matching "huevo" or "egg", while serving
        // names must match "1 unidad" or "1 count" exactly, including case.
        val textToUse =
            if (this.name.lowercase(Locale.ROOT) == "huevo" || this.name.lowercase(Locale.ROOT) == "egg" || this.selectedServing.name == "1 unidad" || this.selectedServing.name == "1 count") {
                // A whole unitsDescrip prints without decimals, so 3.0 gives "3 <UnitSingular> - "
                // followed by formattedAmount. A fractional value such as 2.456 goes through
                // roundedToDecimals(2) instead.
                val unitResult = if (this.unitsDescrip.isWholeNumber()) {
                    this.unitsDescrip.roundedToInt()
                } else this.unitsDescrip.roundedToDecimals(2)
                val unitsText = context.getString(R.string.UnitSingular)
                "$unitResult $unitsText - $formattedAmount"
            } else {
                formattedAmount
            }
        return textToUse
    }

    val unitsDouble: Double
        get() = when (this.selectedNumberOfServingType) {
            "number" -> this.selectedNumberOfServingsRaw.toDouble().roundedToDecimals(2)
            "fraction" -> this.selectedNumberOfServingsRaw.parseNumberOrFraction() ?: 0.0
            else -> throw IllegalStateException()
        }


    // Builds a debug string with the name, unitsDescrip and totalSizeDescrip in that order, and
    // returns it without logging it.
    fun printUnitsAndPortion() :String{
        return buildString {
            append( " name = ")
            append(this@ShoppingListItem.name)
            append(" \n")
            append("units = ")
            append(this@ShoppingListItem.unitsDescrip)
            append("total portion = ")
            append(this@ShoppingListItem.totalSizeDescrip)
        }
    }

    // Copies name, the times counter and totalSizeDescrip as the portion, plus the icon generated
    // by Food's generateIconFoodName.
    fun toFoodConsumeData(): FoodConsumeData {
        val iconImage = this.generateIconFoodName()
        return FoodConsumeData(
            nameFood = this.name,
            times = times,
            portion = this.totalSizeDescrip,
            emoji =  iconImage
        )
    }

    // Maps to the stored model tagged with userID, converting servings, custom servings and the
    // nutrition label through their own toModel calls. The stored name is tropicalizedName when it
    // is non-null, even if it is empty, otherwise name. tropicalizedName itself and times are not
    // carried over.
    fun toModel(userID:String): ShoppingListItemModel {
        return ShoppingListItemModel(
            uid = uid,
            uniqueID = uniqueID,
            mealUID = mealUID,
            name = tropicalizedName ?: this.name,
            registrationDate = registrationDate,
            isEaten = isEaten,
            order = order,
            category = category,
            country = country,
            firestoreId = this.firestoreId,
            isCreatedByUser = isCreatedByUser,
            isFavorite = isFavorite,
            objectId = objectId,
            selectedNumberOfServingsRaw = selectedNumberOfServingsRaw,
            selectedNumberOfServingType = selectedNumberOfServingType,
            servingUnit = servingUnit,
            totalServingName = totalServingName,
            totalServingSize = totalServingSize,
            servingsCustom = servingsCustom.map { it.toModel() },
            servings = servings.map { it.toModel() },
            nutritionLabel = nutritionLabel.toModel(),
            barCodes = barCodes,
            brand = brand,
            cookingState = cookingState,
            isPurchased = isPurchased,
            isVerified = isVerified,
            selectedCokkingState = selectedCokkingState,
            shoppingCategory = shoppingCategory,
            sizeConversionFactor = sizeConversionFactor,
            recipeUID = recipeUID,
            unitsDescrip = unitsDescrip,
            totalSizeDescrip = totalSizeDescrip,
            userID = userID,
            energyUnit = energyUnit,
            language = language,
            imageUrl = imageUrl
        )
    }


    // Produces the export record: the spoken text comes from fetchShoppingListDescrip over
    // totalSizeDescrip and the selected serving's unit, and the category is stringified from
    // codeForCategory.
    fun toShoppingListExportData(user:com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User,context: Context):ShoppingListItemExportData{
        // user.preferences is asserted non-null with !!, so a user without preferences throws
        // NullPointerException here.
        val hablarStringOriginal = this.fetchShoppingListDescrip(this.totalSizeDescrip,this.selectedServing.unit,user.preferences!!.metricPreferences.isImperialMassVolume(), context)
        val categorShopping = CategoryLocalizerHolder.codeForCategory(this.category)

        Log.d("ShoppingListExportData","name : " + this.name + "tropicalized name : " + this.tropicalizedName + "RecipeUID : " + this.recipeUID)
        // Unlike toModel, an empty tropicalizedName also falls back to name, as does a null one.
        return ShoppingListItemExportData(tropicalizedName = this.tropicalizedName.takeIf { !it.isNullOrEmpty() } ?: this.name, brand =  this.brand, textToSpeak = hablarStringOriginal, categoryShopping = categorShopping.toString())
    }

    // Requires the other object to be a ShoppingListItem and compares each of the 36 constructor
    // properties in turn, returning false at the first difference. times is ignored, so two items
    // that differ only in their counter are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShoppingListItem) return false

        if (uid != other.uid) return false
        if (uniqueID != other.uniqueID) return false
        if (mealUID != other.mealUID) return false
        if (name != other.name) return false
        if (registrationDate != other.registrationDate) return false
        if (isEaten != other.isEaten) return false
        if (order != other.order) return false
        if (category != other.category) return false
        if (country != other.country) return false
        if (firestoreId != other.firestoreId) return false
        if (isCreatedByUser != other.isCreatedByUser) return false
        if (isFavorite != other.isFavorite) return false
        if (objectId != other.objectId) return false
        if (selectedNumberOfServingsRaw != other.selectedNumberOfServingsRaw) return false
        if (selectedNumberOfServingType != other.selectedNumberOfServingType) return false
        if (servingUnit != other.servingUnit) return false
        if (totalServingName != other.totalServingName) return false
        // Doubles are compared with compareTo, under which NaN equals NaN and 0.0 differs from
        // -0.0. This matches Double.hashCode, so equal values still produce equal hashes.
        if (totalServingSize.compareTo(other.totalServingSize) != 0) return false
        if (servingsCustom != other.servingsCustom) return false
        if (servings != other.servings) return false
        if (nutritionLabel != other.nutritionLabel) return false
        if (barCodes != other.barCodes) return false
        if (brand != other.brand) return false
        if (cookingState != other.cookingState) return false
        if (isPurchased != other.isPurchased) return false
        if (isVerified != other.isVerified) return false
        if (selectedCokkingState != other.selectedCokkingState) return false
        if (shoppingCategory != other.shoppingCategory) return false
        if (sizeConversionFactor.compareTo(other.sizeConversionFactor) != 0) return false
        if (recipeUID != other.recipeUID) return false
        if (tropicalizedName != other.tropicalizedName) return false
        if (language != other.language) return false
        if (energyUnit != other.energyUnit) return false
        if (unitsDescrip.compareTo(other.unitsDescrip) != 0) return false
        if (totalSizeDescrip.compareTo(other.totalSizeDescrip) != 0) return false
        if (imageUrl != other.imageUrl) return false

        return true
    }
}
