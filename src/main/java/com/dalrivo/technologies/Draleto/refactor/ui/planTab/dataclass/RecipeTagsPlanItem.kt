/*
 * Holds one recipe's tag flags as Booleans and turns them into a RecipeTagsModel. Gson reads and
 * writes each flag under its snake_case SerializedName key, and the companion factory builds the
 * same object from a HashMap keyed by the camelCase property names. toRecipeTagsModel then copies
 * the flags onto the model's English field names. Some flags fill two model fields, one model
 * field comes from two flags combined, and model fields with no matching flag get false. The class
 * implements java.io.Serializable, so instances can go through Java serialization.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass

import androidx.annotation.Keep
import androidx.fragment.app.e0_2
import com.google.gson.annotations.SerializedName
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RecipeTagsModel
import java.io.Serializable
import java.util.HashMap

/**
 * Keep stops code shrinking from removing or renaming the class and its fields, which Gson reaches
 * by reflection. The JSON names are fixed by the SerializedName keys, so renaming a Kotlin
 * property does not change them. It does break the string keys in the map factory below. None of
 * the 39 parameters has a default value, so every construction must supply all of them.
 */
@Keep
data class RecipeTagsPlanItem(
    @SerializedName("tag_desayuno") val tagDesayuno: Boolean,
    @SerializedName("tag_almuerzo") val tagAlmuerzo: Boolean,
    @SerializedName("tag_cena") val tagCena: Boolean,
    @SerializedName("tag_media_manana") val tagMediaManana: Boolean,
    @SerializedName("tag_media_tarde") val tagMediaTarde: Boolean,
    @SerializedName("tag_pre_entreno") val tagPreEntreno: Boolean,
    @SerializedName("tag_post_entreno") val tagPostEntreno: Boolean,
    @SerializedName("tag_sandwich") val tagSandwich: Boolean,
    @SerializedName("tag_tortilla") val tagTortilla: Boolean,
    @SerializedName("tag_batidos") val tagBatidos: Boolean,
    @SerializedName("tag_postre") val tagPostre: Boolean,
    @SerializedName("tag_ensalada") val tagEnsalada: Boolean,
    @SerializedName("tag_acompanamiento") val tagAcompanamiento: Boolean,
    @SerializedName("tag_salad_dressing_tag") val tagSaladDressingTag: Boolean,
    @SerializedName("tag_salsas_aderezos") val tagSalsasAderezos: Boolean,
    @SerializedName("tag_sopas_cremas") val tagSopasCremas: Boolean,
    @SerializedName("tag_vegano") val tagVegano: Boolean,
    @SerializedName("tag_vegetariano") val tagVegetariano: Boolean,
    @SerializedName("tag_gluten_free") val tagGlutenFree: Boolean,
    @SerializedName("tag_libre_lactosa") val tagLibreLactosa: Boolean,
    @SerializedName("tag_sea_food_free") val tagSeaFoodFree: Boolean,
    @SerializedName("tag_sweet") val tagSweet: Boolean,
    @SerializedName("tag_salty") val tagSalty: Boolean,
    @SerializedName("tag_spicy") val tagSpicy: Boolean,
    @SerializedName("tag_stove") val tagStove: Boolean,
    @SerializedName("tag_micro_wave") val tagMicroWave: Boolean,
    @SerializedName("tag_oven") val tagOven: Boolean,
    @SerializedName("tag_air_fryer") val tagAirFryer: Boolean,
    @SerializedName("tag_no_cooking") val tagNoCooking: Boolean,
    @SerializedName("tag_15_min") val tag15Min: Boolean,
    @SerializedName("tag_alto_fibra") val tagAltoFibra: Boolean,
    @SerializedName("tag_alto_proteina") val tagAltoProteina: Boolean,
    @SerializedName("tag_bajo_azucar") val tagBajoAzucar: Boolean,
    @SerializedName("tag_bajo_calorias") val tagBajoCalorias: Boolean,
    @SerializedName("tag_bajo_grasas") val tagBajoGrasas: Boolean,
    @SerializedName("tag_bajo_sodio") val tagBajoSodio: Boolean,
    @SerializedName("tag_facil_preparacion") val tagFacilPreparacion: Boolean,
    @SerializedName("tag_keto") val tagKeto: Boolean,
    @SerializedName("tag_bajo_carbohidratos") val tagBajoCarbohidratos: Boolean
) : Serializable {

    // Holds the factory that builds an instance from an untyped map instead of through Gson.
    companion object {
        /**
         * Each flag is looked up with the camelCase property name, such as "tagDesayuno", not the
         * JSON key "tag_desayuno". A map keyed by the serialized names would not match these
         * strings. Each result comes from e0_2.B given that key and the same map, so adding a
         * property means adding a matching line here with the exact property name as the key.
         */
        fun fetchRecipeTagsPlanItemHashMap(hashMap: HashMap<String, Any>): RecipeTagsPlanItem {
            // Named arguments mean the order here does not have to follow the constructor. The
            // blank lines only group the flags: meal and dish type, diet and taste, cooking method
            // and time, then nutrition.
            return RecipeTagsPlanItem(
                tagDesayuno = e0_2.B("tagDesayuno", hashMap),
                tagAlmuerzo = e0_2.B("tagAlmuerzo", hashMap),
                tagCena = e0_2.B("tagCena", hashMap),
                tagMediaManana = e0_2.B("tagMediaManana", hashMap),
                tagMediaTarde = e0_2.B("tagMediaTarde", hashMap),
                tagPreEntreno = e0_2.B("tagPreEntreno", hashMap),
                tagPostEntreno = e0_2.B("tagPostEntreno", hashMap),
                tagSandwich = e0_2.B("tagSandwich", hashMap),
                tagTortilla = e0_2.B("tagTortilla", hashMap),
                tagBatidos = e0_2.B("tagBatidos", hashMap),
                tagPostre = e0_2.B("tagPostre", hashMap),
                tagEnsalada = e0_2.B("tagEnsalada", hashMap),
                tagAcompanamiento = e0_2.B("tagAcompanamiento", hashMap),
                tagSaladDressingTag = e0_2.B("tagSaladDressingTag", hashMap),
                tagSalsasAderezos = e0_2.B("tagSalsasAderezos", hashMap),
                tagSopasCremas = e0_2.B("tagSopasCremas", hashMap),

                tagVegano = e0_2.B("tagVegano", hashMap),
                tagVegetariano = e0_2.B("tagVegetariano", hashMap),
                tagGlutenFree = e0_2.B("tagGlutenFree", hashMap),
                tagLibreLactosa = e0_2.B("tagLibreLactosa", hashMap),
                tagSeaFoodFree = e0_2.B("tagSeaFoodFree", hashMap),
                tagSweet = e0_2.B("tagSweet", hashMap),
                tagSalty = e0_2.B("tagSalty", hashMap),
                tagSpicy = e0_2.B("tagSpicy", hashMap),

                tagStove = e0_2.B("tagStove", hashMap),
                tagMicroWave = e0_2.B("tagMicroWave", hashMap),
                tagOven = e0_2.B("tagOven", hashMap),
                tagAirFryer = e0_2.B("tagAirFryer", hashMap),
                tagNoCooking = e0_2.B("tagNoCooking", hashMap),
                tag15Min = e0_2.B("tag15Min", hashMap),

                tagAltoFibra = e0_2.B("tagAltoFibra", hashMap),
                tagAltoProteina = e0_2.B("tagAltoProteina", hashMap),
                tagBajoAzucar = e0_2.B("tagBajoAzucar", hashMap),
                tagBajoCalorias = e0_2.B("tagBajoCalorias", hashMap),
                tagBajoGrasas = e0_2.B("tagBajoGrasas", hashMap),
                tagBajoSodio = e0_2.B("tagBajoSodio", hashMap),
                tagFacilPreparacion = e0_2.B("tagFacilPreparacion", hashMap),
                tagKeto = e0_2.B("tagKeto", hashMap),
                tagBajoCarbohidratos = e0_2.B("tagBajoCarbohidratos", hashMap)
            )
        }
    }

    // Builds the model field by field from the flags. tagBatidos fills both shakes and beverages,
    // tagSalsasAderezos fills sauces_dressings and sauces, and tagSopasCremas fills soups_creams
    // and soups. tagEnsalada fills salad and also feeds starters_or_others. snack_morning comes
    // from tagMediaManana and snack_midday from tagMediaTarde. tag15Min becomes fastest.
    fun toRecipeTagsModel(): RecipeTagsModel {
        // starters_or_others is true only when both tagEnsalada and tagAcompanamiento are true.
        // For example, a salad flagged true with accompaniment false gives false. Eight model
        // fields have no source flag and are always false: alkaline, soy_free, peanut_free,
        // nut_free, egg_free, dairy_free, favorites and starters.
        return RecipeTagsModel(
            low_cal = tagBajoCalorias,
            high_protein = tagAltoProteina,
            low_carb = tagBajoCarbohidratos,
            keto = tagKeto,
            lowfat = tagBajoGrasas,
            low_sodium = tagBajoSodio,
            low_sugar = tagBajoAzucar,
            high_fiber = tagAltoFibra,
            vegan = tagVegano,
            vegetarian = tagVegetariano,
            breakfast = tagDesayuno,
            lunch = tagAlmuerzo,
            dinner = tagCena,
            snack_midday = tagMediaTarde,
            snack_morning = tagMediaManana,
            pre_workout = tagPreEntreno,
            post_workout = tagPostEntreno,
            gluten_free = tagGlutenFree,
            sweet = tagSweet,
            salty = tagSalty,
            dessert = tagPostre,
            lactose_free = tagLibreLactosa,
            alkaline = false,
            soy_free = false,
            peanut_free = false,
            nut_free = false,
            egg_free = false,
            dairy_free = false,
            favorites = false,
            easy_prep = tagFacilPreparacion,
            soups_creams = tagSopasCremas,
            fastest = tag15Min,
            salad = tagEnsalada,
            shakes = tagBatidos,
            sauces_dressings = tagSalsasAderezos,
            spicy = tagSpicy,
            starters = false,
            accompaniment = tagAcompanamiento,
            starters_or_others = tagEnsalada && tagAcompanamiento,
            oven = tagOven,
            salad_dressing = tagSaladDressingTag,
            beverages = tagBatidos,
            sandwich = tagSandwich,
            sauces = tagSalsasAderezos,
            tortillas = tagTortilla,
            soups = tagSopasCremas,
            sea_food_free = tagSeaFoodFree,
            microwave = tagMicroWave,
            no_cook = tagNoCooking,
            stove = tagStove,
            airfryer = tagAirFryer,
        )
    }
}
