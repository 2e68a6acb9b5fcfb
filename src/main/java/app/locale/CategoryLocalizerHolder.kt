package app.locale

import androidx.annotation.StringRes
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import java.text.Normalizer
import java.util.Locale

/**
 * The food categories the food database stores ([key], its Spanish name, e.g. "Lácteos y huevos")
 * with the string that names each in the app's language ([nameResId]). The shopping list groups
 * its products by these names and picks the category icon ("clase_<key>") by the key.
 */
enum class CategoryLocalizerHolder(val key: String, @StringRes val nameResId: Int) {
    PROTEINS("Proteínas", R.string.proteins),
    MEATS("Carnes", R.string.meats),
    SEAFOOD("Mariscos", R.string.seafood),
    FISH_SEAFOOD("Pescados y mariscos", R.string.fish_seafood),
    POULTRY("Aves", R.string.poultry),
    PLANT_PROTEIN("Proteína vegetal", R.string.plant_protein),
    DAIRY("Lácteos", R.string.dairy),
    EGGS("Huevos", R.string.eggs),
    DAIRY_EGGS("Lácteos y huevos", R.string.dairy_eggs),
    CHEESES_CREAMS("Quesos y cremas", R.string.cheeses_creams),
    GRAINS_CEREALS("Granos y cereales", R.string.grains_cereals),
    SAUCE_CONDIMENTS("Salsa y condimentos", R.string.sauce_condiments),
    SAUCES_CONDIMENTS("Salsas y condimentos", R.string.sauces_condiments),
    FATS("Grasas", R.string.fats),
    NUTS_SEEDS("Frutos secos y semillas", R.string.nuts_seeds),
    OILS_FATS("Aceites y grasas", R.string.oils_fats),
    SAUCES_SPICES("Salsas y especias", R.string.sauces_spices),
    HERBS_SPICES("Hierbas y especias", R.string.herbs_spices),
    NUTS("Frutos secos", R.string.nuts),
    READY_FOODS("Comidas preparadas", R.string.ready_foods),
    LEGUMES_POWDERS_NUTS("Legumbres, polvos y frutos secos", R.string.legumes_powders_nuts),
    NUT_BUTTERS_JELLIES("Mantequillas de frutos secos y mermeladas", R.string.nut_butters_jellies_caps),
    POWDERED_LEGUMES("Legumbres en polvo", R.string.powdered_legumes),
    EDIBLE_FLOWERS("Flores comestibles", R.string.edible_flowers),
    TEXTURIZERS("Texturizantes", R.string.texturizers),
    CONVENIENCE_FOODS("Alimentos de conveniencia", R.string.convenience_foods),
    FRUITS("Frutas", R.string.fruits),
    OTHERS("Otros", R.string.others),
    NON_FOOD("No alimento", R.string.non_food),
    NON_FOODS("No alimentos", R.string.non_foods);

    /**
     * The category's class as its icon is named: the stored key of the category a food's
     * category names (the key itself when it is none of the known ones).
     */
    object ClassNames {
        fun classOf(category: String): String = find(category)?.key ?: category.trim()
    }

    companion object {

        /** The icon classes of the categories (CategoryLocalizerHolder.countryCodes.classOf(...)). */
        @JvmField
        val countryCodes = ClassNames

        /**
         * The known category [category] names, compared without case, accents or surrounding
         * blanks against the stored keys; null for any other text.
         */
        @JvmStatic
        fun find(category: String): CategoryLocalizerHolder? {
            val wanted = plain(category)
            return entries.firstOrNull { plain(it.key) == wanted }
        }

        /**
         * The category's name in the app's language (the string the shopping list compares against
         * its section names); a category that is none of the known ones is returned trimmed.
         */
        @JvmStatic
        fun normalizeCategory(category: String): String {
            val known = find(category) ?: return category.trim()
            return DraletoApplication.context.getString(known.nameResId)
        }

        /** The shopping section's name for [category], as [normalizeCategory] gives it. */
        @JvmStatic
        fun codeForCategory(category: String): String = normalizeCategory(category)

        private fun plain(text: String): String =
            Normalizer.normalize(text.trim().lowercase(Locale.ROOT), Normalizer.Form.NFD)
                .replace("\\p{M}+".toRegex(), "")
    }
}
