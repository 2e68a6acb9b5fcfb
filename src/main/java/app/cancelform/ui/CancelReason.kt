package app.cancelform.ui

import androidx.annotation.StringRes
import com.dalrivo.technologies.Draleto.R

/**
 * The reasons the cancellation form offers. [titleRes] is the label shown beside the radio
 * button, [textRes] the text matched against the checked label and sent (in English) as the
 * answer. Id 8 is the trailing "other" subtitle, which the form appends after the shuffled
 * reasons, so lists of reasons leave it out.
 */
enum class CancelReason(val id: Int, @StringRes val titleRes: Int, @StringRes val textRes: Int) {
    DIDNT_FIND_THE_RIGHT_RECIPE(1, R.string.didnt_find_the_right_recipe, R.string.didnt_find_the_right_recipe),
    DIFFICULT_TO_ACHIEVE_DAILY_GOALS(2, R.string.difficult_to_achieve_daily_goals, R.string.difficult_to_achieve_daily_goals),
    LACK_OF_UPDATES(3, R.string.lack_of_updates, R.string.lack_of_updates),
    MISSING_FOODS(4, R.string.missing_foods, R.string.missing_foods),
    APP_ERRORS(5, R.string.app_errors, R.string.app_errors),
    LESS_PORTION(6, R.string.less_portion, R.string.less_portion),
    MORE_PORTION(7, R.string.more_portion, R.string.more_portion),
    OTHER_SUBTITLE(8, R.string.cancel_other_subtitle, R.string.cancel_other_subtitle),
    OTHER(9, R.string.other, R.string.other),
}
