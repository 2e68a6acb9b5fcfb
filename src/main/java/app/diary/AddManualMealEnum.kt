package app.diary

/** Where the builder's manual meal entry opens (the library of foods and recipes). */
enum class AddManualMealEnum { LIBRARY }
