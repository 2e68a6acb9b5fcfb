package app.tallaria

// What the meal processing step (ResponseEmitFlow.emitResponse) is handed beside the day, written from its call:
// it hands each list on to foodRepo.processMeals and reads none of their members.

/** The notes the processing step is handed (its logs parameter); no member is read. */
interface Note

/** The second notes the processing step is handed (its label parameter); no member is read. */
interface Note2

/** The chat's extracted intents the processing step is handed (its meal parameter); no member is read. */
interface ChatIntentExtractionResult

/** The meal entries the processing step is handed (its meals parameter); no member is read. */
interface MealEntry

/** The dates the processing step is handed (its appPreferences parameter); no member is read. */
interface Date
