package macros

/**
 * What a macro's gram slider calls with the value the user slid to (rounded to whole grams, as a
 * Double); the calorie sliders' counterpart is app.calories.MacrosSliderCallback.
 */
typealias MacroValueCallback = (Any?) -> Any?
