package com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import java.util.Date

/**
 * A recipe: its ingredient foods (with their amounts for the whole recipe), made into
 * servingsPerRecipe portions. The logged amount is a number of portions, or grams of the whole
 * recipe when the base serving is selected. Its own nutritionLabel is the label of one portion as
 * stored; the calculated label always comes from the ingredients.
 */
@Keep
open class Recipe(
    override var uid: Int,
    override var uniqueID: String,
    override var mealUID: String,
    override var name: String,
    override var registrationDate: Date,
    override var isEaten: Boolean,
    override var order: Int,
    override var category: String,
    override var country: String,
    override var firestoreId: String?,
    override val isCreatedByUser: Boolean,
    override var isFavorite: Boolean,
    override var objectId: String,
    override var selectedNumberOfServingsRaw: String,
    override val totalServingSize: Double,
    override var servingsCustom: List<Serving>,
    override var servings: List<Serving>,
    override var nutritionLabel: NutritionLabel,
    override var selectedNumberOfServingType: String,
    override val brand: String,
    override var cookingState: String?,
    override var selectedCokkingState: String,
    override var isVerified: Boolean?,
    override var isGeneratedByAI: Boolean,
    override var pictureUrl: String?,
    override var macroType: String?,
    override var source: String,
    var foods: ArrayList<Food>,
    var servingsPerRecipe: Double,
    var isGeassRecipe: Boolean = false,
    var isPlanSyncShare: Boolean = false,
    recipeTags: List<String> = emptyList(),
    var repetitiveRegularItemUID: String? = null
) : RegularItem(uid, uniqueID, mealUID, name, registrationDate, isEaten, order) {

    /** Whether the user lets others see this favourite recipe (copied from its favourite document). */
    var allowPublic: Boolean = false

    /** The keys of the recipe's tags, with a flag per tag. */
    @field:com.google.gson.annotations.JsonAdapter(RecipeTags.Reader::class)
    var recipeTags: RecipeTags = RecipeTags(recipeTags)

    /**
     * Who wrote the recipe: the user's id for a recipe a user created, null uid for the app's own
     * recipes. The recipes tab lists as "my recipes" those whose author is the signed-in user.
     */
    var author: RecipeAuthor
        // A recipe read by Gson without an author field has none: it reads as the app's own.
        get() = authorValue ?: RecipeAuthor().also { authorValue = it }
        set(value) {
            authorValue = value
        }

    @com.google.gson.annotations.SerializedName("author")
    private var authorValue: RecipeAuthor? = RecipeAuthor()

    /**
     * The collection the recipe service keeps the recipe in, as it gives it ("mealPlanning" for the
     * meal-plan builder's recipes the coach suggests); null when not given.
     */
    var subcollection: String? = null

    /** Minutes the recipe takes to prepare, as the recipe service gives it; 0 when unknown. */
    var preparationTime: Int = 0

    /** How many users liked the recipe; null when the service gave no count. */
    var likes: Long? = null

    /**
     * Whether the planner changed the recipe (an AI recipe edited by a plan): no writer in the
     * tree sets it, so it stays false until one does.
     */
    var isModifiedByPlanner: Boolean = false

    /** The label of the logged amount, from the ingredients (fetchNutritionLabelCalculated). */
    val nutritionLabelCalculated: NutritionLabel
        get() = fetchNutritionLabelCalculated()

    /** The number of portions as text, null when none was typed. */
    val selectedNumberOfServingString: String?
        get() = selectedNumberOfServingsRaw.takeIf { it.isNotBlank() }

    /** Weight of the whole recipe: the sum of its ingredients' amounts. */
    val totalRecipeSize: Double
        get() = foods.sumOf { it.selectedServingSizePerSelectedNumberOfServings }

    /**
     * Weight of one portion of the recipe: its weight over servingsPerRecipe (one portion when none
     * is set), or totalServingSize for a recipe without weighed ingredients. The tree keeps no
     * cooked weight apart from the ingredients' weight, so that weight stands for it.
     */
    val totalSizeForOneServingPerRecipeCooked: Double
        get() {
            val portions = if (servingsPerRecipe > 0.0) servingsPerRecipe else 1.0
            return if (totalRecipeSize > 0.0) totalRecipeSize / portions else totalServingSize
        }

    /**
     * Takes [food], edited as the sheet shows the ingredient at [index] (scaled to the logged share,
     * where it showed [shownServings] servings), back to the amount for the whole recipe that foods
     * holds, before updateFoodData stores it.
     */
    fun updateDefaultFoodSize(shownServings: Double, food: Food, index: Int) {
        val stored = foods.getOrNull(index) ?: return
        if (shownServings <= 0.0) return
        food.selectedNumberOfServingsRaw =
            MealItem.formatServings(food.selectedNumberOfServing * stored.selectedNumberOfServing / shownServings)
    }

    /** Puts [food] in place of the ingredient at [index] of foods. */
    fun updateFoodData(index: Int, food: Food) {
        foods[index] = food
    }

    /**
     * The share of the whole recipe that is logged: portions over servingsPerRecipe, or the grams
     * over the recipe's weight when the base serving is selected.
     */
    fun fetchRecipeFactor(): Double {
        val serving = selectedServing
        return if (serving.validateIfItIsServingsDefault()) {
            val total = totalRecipeSize
            if (total > 0.0) selectedServingSizePerSelectedNumberOfServings / total else 0.0
        } else {
            val portions = if (servingsPerRecipe > 0.0) servingsPerRecipe else 1.0
            selectedNumberOfServing * (serving.fetchLeadingNumber() ?: 1.0) / portions
        }
    }

    /** The ingredients with their amounts scaled to the logged share of the recipe. */
    fun updatingFoodValuesByRecipeServingAndNumberOfServings(): List<Food> {
        val factor = fetchRecipeFactor()
        return foods.map { food ->
            food.copyFood().also {
                it.selectedNumberOfServingsRaw = MealItem.formatServings(food.selectedNumberOfServing * factor)
            }
        }
    }

    /** The sum of the given ingredients' labels. */
    fun fetchNutritionLabelCalculated(foods: List<Food>): NutritionLabel {
        val total = NutritionLabel()
        var satFats = 0.0
        var transFats = 0.0
        var sugars = 0.0
        var fiber = 0.0
        var sodium = 0.0
        var salt = 0.0
        foods.forEach { food ->
            val label = food.fetchNutritionLabelCalculated()
            total.calories += label.calories
            total.proteins += label.proteins
            total.fats += label.fats
            total.carbs += label.carbs
            satFats += label.satFats ?: 0.0
            transFats += label.transFats ?: 0.0
            sugars += label.sugars ?: 0.0
            fiber += label.fiber ?: 0.0
            sodium += label.sodium ?: 0.0
            salt += label.salt ?: 0.0
        }
        total.satFats = satFats
        total.transFats = transFats
        total.sugars = sugars
        total.fiber = fiber
        total.sodium = sodium
        total.salt = salt
        return total
    }

    override fun fetchNutritionLabelCalculated(): NutritionLabel =
        fetchNutritionLabelCalculated(updatingFoodValuesByRecipeServingAndNumberOfServings())

    /** Goes back to one portion of the first serving. */
    fun updatingSelectedNumberOfServingWithDefaultServing() {
        selectedNumberOfServingsRaw = "1"
    }

    /** "geass", "created_by_user", "ai" or the database source, for analytics events. */
    fun fetchRecipeSourceForEvent(): String = when {
        isGeassRecipe -> "geass"
        isCreatedByUser -> "created_by_user"
        isGeneratedByAI -> "ai"
        else -> source
    }

    /**
     * The recipe's servings for a user reading [language]: one portion of the recipe (its weight
     * over servingsPerRecipe, "1 ración" in Spanish, "1 serving" otherwise), the servings of its
     * own that are not portions, and the base 100 g serving. The serving selected now stays
     * selected (by name); when it is not among them, the portion is selected.
     */
    fun servingsCalculated(language: String): List<Serving> {
        val portionSize = totalSizeForOneServingPerRecipeCooked
        val portionName = if (language.lowercase().startsWith("es")) "1 ración" else "1 serving"
        val selectedName = selectedServing.name
        val result = ArrayList<Serving>()
        result.add(Serving(portionName, portionSize, "g", "number", false))
        servingsCustom.filter { !it.validateIfItIsServingsDefault() && it.name != portionName }
            .forEach { result.add(it.copy(selected = false)) }
        result.add(Serving("100 g", 100.0, "g", Serving.DEFAULT_TYPE, false))
        val selected = result.firstOrNull { it.name == selectedName } ?: result.first()
        selected.selected = true
        return result
    }

    /**
     * The label of one gram of the recipe: the ingredients' labels at their own amounts divided
     * by their grams; all zero for a recipe without weighed ingredients.
     */
    fun fetchNutritionLabelPerGram(): NutritionLabel {
        val grams = foods.sumOf { it.selectedServingSizePerSelectedNumberOfServings }
        val total = fetchNutritionLabelCalculated(foods)
        return total.scaled(if (grams > 0.0) 1.0 / grams else 0.0)
    }

    /** A copy with its own ingredients, serving lists and label. */
    /**
     * A copy of the recipe with [serving] as its selected serving (the one whose name it has is
     * marked selected in both serving lists, the others unmarked); the recipe itself is unchanged.
     */
    fun withServing(serving: Serving): Recipe = copyRecipe().also { copy ->
        copy.servingsCustom = servingsCustom.map { it.copy(selected = it.name == serving.name) }
        copy.servings = servings.map { it.copy(selected = it.name == serving.name) }
    }

    fun copyRecipe(): Recipe = Recipe(
        uid, uniqueID, mealUID, name, registrationDate, isEaten, order, category, country, firestoreId,
        isCreatedByUser, isFavorite, objectId, selectedNumberOfServingsRaw, totalServingSize,
        servingsCustom.map { it.copy() }, servings.map { it.copy() }, nutritionLabel.copy(),
        selectedNumberOfServingType, brand, cookingState, selectedCokkingState, isVerified, isGeneratedByAI,
        pictureUrl, macroType, source, ArrayList(foods.map { it.copyFood() }), servingsPerRecipe,
        isGeassRecipe, isPlanSyncShare, ArrayList(recipeTags), repetitiveRegularItemUID
    ).also {
        it.author = author.copy()
        it.preparationTime = preparationTime
        it.likes = likes
        it.allowPublic = allowPublic
        it.subcollection = subcollection
        it.isModifiedByPlanner = isModifiedByPlanner
    }

    /**
     * The recipe as one food of the logged amount: a single base serving of the grams logged,
     * whose label is the recipe's calculated label, so that food lists can count it like any
     * other food.
     */
    /**
     * The name of the drawable that pictures the recipe when it has no photo: its macro type when
     * it has one, else its category, in resource-name form (see generateIconFoodName).
     */
    fun generateIconRecipeName(): String =
        iconResourceName(macroType?.takeIf { it.isNotBlank() } ?: category)

    fun toFood(): Food {
        val label = fetchNutritionLabelCalculated()
        val grams = totalRecipeSize * fetchRecipeFactor()
        val size = if (grams > 0.0) grams else 100.0
        val serving = Serving("${MealItem.formatServings(size)} g", size, "g", Serving.DEFAULT_TYPE, true)
        return Food(
            uid, uniqueID, mealUID, name, registrationDate, isEaten, order, category, country, firestoreId,
            isCreatedByUser, isFavorite, objectId, "1", "g", serving.quantity, size, emptyList(), listOf(serving),
            label, Serving.DEFAULT_TYPE, "", isGeneratedByAI, pictureUrl, macroType, emptyList(), brand, cookingState,
            false, isVerified, selectedCokkingState, "", 1.0, uid, null, size, "kcal", false,
            repetitiveRegularItemUID, source, objectId
        )
    }

}
