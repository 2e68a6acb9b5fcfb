package app.dailyrecord.template

/**
 * How a template's meals go into a day that already has food: INSERT_ONLY adds them beside what
 * the meal holds (logged as "addAndKeep"), INSERT_REPLACE empties the meal first ("addAndReplace").
 */
enum class InsertMode {
    INSERT_ONLY,
    INSERT_REPLACE,
}
