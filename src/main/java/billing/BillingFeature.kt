/*
 * Holds a fixed table of thirteen premium features, each pairing the key stored in a user's
 * feature list with a display line in Spanish and in English. Every entry here is enabled, and
 * every key is its constant's name in lower case, so a stored key and its constant can be matched
 * by changing case. values() yields the entries in the order written here, so moving one changes
 * its ordinal and where it falls in any list built from values().
 */
package billing

/**
 * The premium features the subscription screens list (UsedFeaturesSection): [key] is the name the
 * user's `usedFeatures` list stores for a feature, [enabled] whether the feature is offered in this
 * build, [textEs] and [textEn] the line shown for it (HTML: the feature's name in bold, then what it
 * does).
 */
enum class BillingFeature(
    val key: String,
    val enabled: Boolean,
    val textEs: String,
    val textEn: String
) {
    /**
     * The key is the value already kept in users' stored lists, so renaming it would stop those
     * stored entries from matching this feature.
     */
    MEAL_PLAN_ACCESS(
        "meal_plan_access", true,
        "<b>Plan de comidas</b> hecho para ti cada día",
        "<b>Meal plan</b> made for you every day"
    ),
    /**
     * The texts carry HTML bold tags, so a screen has to render them as HTML; shown as plain text,
     * the tags would appear literally.
     */
    DRALETO_COACH(
        "draleto_coach", true,
        "<b>Coach</b> que responde tus dudas de nutrición",
        "<b>Coach</b> that answers your nutrition questions"
    ),
    CALORIES_COUNTING(
        "calories_counting", true,
        "<b>Conteo de calorías</b> y macros de lo que comes",
        "<b>Calorie counting</b> and macros of what you eat"
    ),
    MEAL_PLAN_BUILDER(
        "meal_plan_builder", true,
        "<b>Creador de planes</b> para varios días",
        "<b>Plan builder</b> for several days"
    ),
    RECIPES(
        "recipes", true,
        "<b>Recetas</b> ajustadas a tus calorías",
        "<b>Recipes</b> fitted to your calories"
    ),
    DEFAULT_CALORIES(
        "default_calories", true,
        "<b>Calorías personalizadas</b> según tu objetivo",
        "<b>Personal calories</b> for your goal"
    ),
    MEALS_PER_DAY(
        "meals_per_day", true,
        "<b>Comidas por día</b> a tu medida",
        "<b>Meals per day</b> as you like"
    ),
    COPY_PASTE_REPEAT(
        "copy_paste_repeat", true,
        "<b>Copiar, pegar y repetir</b> comidas y días",
        "<b>Copy, paste and repeat</b> meals and days"
    ),
    AUTOMATIC_ADJUSTMENT(
        "automatic_adjustment", true,
        "<b>Ajuste automático</b> de cantidades",
        "<b>Automatic adjustment</b> of amounts"
    ),
    FASTING(
        "fasting", true,
        "<b>Ayuno intermitente</b> con recordatorios",
        "<b>Intermittent fasting</b> with reminders"
    ),
    BODY_FAT(
        "body_fat", true,
        "<b>Grasa corporal</b> y medidas en tu progreso",
        "<b>Body fat</b> and measurements in your progress"
    ),
    /**
     * The key and the shown texts name different things; only the texts can change freely, because
     * the key is what the stored lists hold.
     */
    APPLE_GOOGLE_SYNC(
        "apple_google_sync", true,
        "<b>Sincronización</b> con Health Connect",
        "<b>Sync</b> with Health Connect"
    ),
    MEAL_PLAN_SHARING(
        "meal_plan_sharing", true,
        "<b>Compartir el plan</b> con tu familia",
        "<b>Share the plan</b> with your family"
    );
}
