package exercise

/** The header row of the exercise search list: it names the database language the search uses. */
class ExerciseSearchHeader
