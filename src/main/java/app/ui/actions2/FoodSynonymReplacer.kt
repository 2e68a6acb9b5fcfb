/*
 * Swaps food names in text for the synonyms a country uses, driven by a keyword list loaded from a
 * JSON asset. The init block picks the English or the default asset by country and language, reads
 * it into wordsJson and parses it into words with Gson. replaceKeywords finds which keyword
 * entries occur in the text, then runs replaceFoodNames over each entry's food list.
 * replaceForCountry and format do this only for the country code GR. The companion functions keep
 * no state and take the parsed Words as arguments.
 */
package app.ui.actions2

import android.content.Context
import android.util.Log
import app.analytics.flags.UserSession
import app.chat.ui.capitalize
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException as v_2
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Foods
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Keywords
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Words
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.regex.Pattern

class FoodSynonymReplacer(context: Context, country: String, databaseLanguage: String) {
    /**
     * Raw asset text; it stays empty if the asset could not be opened.
     */
    var wordsJson: String = ""
    val words: Words?
    var language: String? = databaseLanguage
    val country: String? = country

    /**
     * A replacer for the device's country and the app's language (AppPreferences), for the lists
     * that have no user at hand.
     */
    constructor(context: Context) : this(
        context,
        java.util.Locale.getDefault().country,
        app.data.preferences.AppPreferences(context).language.uppercase(),
    )

    /**
     * AU, GB and NZ always get the English asset; other countries get it only when the language is
     * EN.
     */
    init {
        // Cargar el archivo de palabras desde assets al iniciar
        if (country == "AU" || country == "GB" || country == "NZ") {
            loadAssetJson(context, "Words_Eng.json")
        } else {
            if (language != "EN"){
                loadAssetJson(context, "Words.json")
            }else{
                loadAssetJson(context, "Words_Eng.json")
            }
        }
        // Gson returns null for empty input, so a failed load leaves words null and
        // replaceKeywords then returns the text unchanged.
        words = Gson().fromJson(wordsJson, Words::class.java)
    }

    /**
     * Reads the whole asset as UTF-8 into wordsJson; an IOException is printed and leaves
     * wordsJson as it was.
     */
    fun loadAssetJson(context: Context, nameAsset: String){
        try {
            val inputStream: InputStream = context.assets.open(nameAsset)
            wordsJson = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8)).use { reader ->
                reader.readText()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Matching runs on the lowercased text, but replacements are applied to the original text, one
     * keyword entry after another, each on the previous entry's result.
     */
    fun replaceKeywords(text: String, mealPlanItem: Boolean): String {
        words?.let {
            try {

                val inputTextOnLowerCase = text.lowercase()
                // Buscar coincidencias de keyword en el texto de entrada
                val matchingKeywords = findMatchingKeywords(inputTextOnLowerCase, it)

                if (matchingKeywords.isEmpty()) {
                    //replacement not needed
                    return text
                } else {
                    // Si se encontraron coincidencias, reemplazar los nombres de los alimentos correspondientes
                    var inputTextTemp = text
                    matchingKeywords.forEach { i ->
                        val listOfFoods = it.results[i].word
                        // The constructor's country is used; UserSession.country applies only when
                        // it is null.
                        val country1 = this.country ?: UserSession.country
                        inputTextTemp =
                            replaceFoodNames(inputTextTemp, country1, listOfFoods, mealPlanItem)
                    }

                    return inputTextTemp
                }
            } catch (e: v_2) {
                Log.i("JSON EXCEPTION: ", e.message!!)
            }
        }
        return text
    }


    /** [replaceForCountry] under the name the recipe cards call it by. */
    fun format(text: String, countryMealItem: String?, mealPlanItem: Boolean): String =
        replaceForCountry(text, countryMealItem, mealPlanItem)

    /**
     * Only GR triggers replacement; any other code, or null, returns the text untouched.
     */
    fun replaceForCountry(text: String, countryMealItem: String?, mealPlanItem: Boolean): String {
        val countryString = "pais $countryMealItem"
        println(countryString)
        return  if (countryMealItem == "GR") replaceKeywords(text, mealPlanItem) else text
    }



    companion object {


        /**
         * For each food in list order, handles matches of its name in two passes, replacing with
         * the synonyms whose country equals the given country, all on the accumulating text.
         */
        fun replaceFoodNames(
            inputText: String,
            country: String,
            foods: List<Foods>,
            mealPlanItem: Boolean
        ): String {
            var inputTextTemp: String = inputText
            for (food in foods) {
                // The lookarounds reject a letter on either side, so a name inside a longer word
                // does not match; both patterns carry (?i), so regexFood2 matches the same
                // spellings as regexFood1.
                val regexFood1 = "(?i)(?<!\\p{L})${food.name}(?!\\p{L})".toRegex()
                val regexFood2 = "(?i)(?<!\\p{L})${capitalize(food.name)}(?!\\p{L})".toRegex()

                val foodFound1 =
                    regexFood1.findAll(inputTextTemp).map { it.range }.toList().isNotEmpty()


                if (foodFound1) {
                    food.synonyms.forEach { (country2, name) ->
                        if (country2 == country) {
                            var newName = name
                            // In meal-plan mode, a multi-word synonym has each word passed through
                            // capitalize.
                            if (mealPlanItem && newName.contains(" ")) {
                                newName =
                                    newName.split(" ").joinToString(" ") { capitalize(it) }
                            }

                            // This replacement is case-sensitive and uses \b boundaries, so only
                            // the exact-case spelling of the name is replaced, even though the
                            // check above ignored case.
                            val pattern = "\\b" + food.name + "\\b"

                            val pattern2 = Pattern.compile(pattern)
                            val matcher2 = pattern2.matcher(inputTextTemp)
                            inputTextTemp = matcher2.replaceAll(newName)
                            Log.i("AUXTEX3: ", "reemplaza")
                        }
                    }
                }

                // Se evalúa sobre el texto ya modificado por el bloque anterior
                val foodFound2 =
                    regexFood2.findAll(inputTextTemp).map { it.range }.toList().isNotEmpty()


                if (foodFound2) {
                    food.synonyms.forEach { (country2, name) ->
                        if (country2 == country) {
                            var newName = name
                            // Meal-plan mode replaces only the capitalized old name,
                            // case-sensitively; otherwise regexFood2, which ignores case, replaces
                            // every spelling with the capitalized synonym.
                            if (mealPlanItem) {
                                if (newName.contains(" ")) {
                                    newName =
                                        newName.split(" ").joinToString(" ") { capitalize(it) }
                                }


                                val oldName = if (food.name.contains("")) {
                                    food.name.split(" ").joinToString(" ") { capitalize(it) }
                                } else {
                                    ""
                                }

                                // Case-sensitive and whole words only, so only the title-cased
                                // form of the name is swapped ("Papa", not "Papaya").
                                inputTextTemp =
                                    Regex("(?<!\\p{L})$oldName(?!\\p{L})").replace(
                                        inputTextTemp,
                                        capitalize(newName)
                                    )
                            } else {
                                // These two values are only printed; the replacement below uses
                                // regexFood2.
                                val plannerFoodName = capitalize(food.name)
                                val plannerNewName = capitalize(name)
                                println("plannerFoodName $plannerFoodName plannerNewName $plannerNewName")

                                inputTextTemp =
                                    regexFood2.replace(inputTextTemp, plannerNewName)

                                println("InitialText $inputTextTemp")
                            }
                        }
                    }

                }


            }

            return inputTextTemp
        }

        /**
         * Returns the indexes into words.results, in list order, of each keyword found as a plain
         * substring of the already-lowercased sentence, so a keyword inside a longer word also
         * counts.
         */
        fun findMatchingKeywords(sentence: String, words: Words): ArrayList<Int> {
            var listOfIndex: ArrayList<Int> = arrayListOf()


            val keywordsFound: ArrayList<String> = arrayListOf()
            for ((indexOfResults, result: Keywords) in words.results.withIndex()) {
                if (sentence.contains(result.keyword)) {
                    listOfIndex.add(indexOfResults)
                    keywordsFound.add(result.keyword)
                }
            }

            return listOfIndex
        }

    }
}
