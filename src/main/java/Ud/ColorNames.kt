package Ud

import app.analytics.flags.ExerciseViewModel

/**
 * The app's colour set under the name the minifier left (Ud.a_2): the colours the plan and share
 * composables paint with (app.analytics.flags.ExerciseViewModel, as the week day's share buttons
 * hand it on), whose packed colours the compiled callers read under their minified names.
 */
typealias a_2 = ExerciseViewModel
