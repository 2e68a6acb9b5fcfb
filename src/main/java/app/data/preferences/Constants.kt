package app.data.preferences

/** Names of settings kept in the app's shared preferences. */
object Constants {
    /** The keys of the settings, each under its own name ([key]). */
    enum class SharepreferencesKey(val key: String) {
        /** Whether the shopping list shows the raw (uncooked) weight of its products; on by default. */
        raw_weight_shopping_list("raw_weight_shopping_list")
    }

    /** Bundle keys under which the user-data pickers hand back a new value. */
    const val key_WEIGTH_NEW = "key_WEIGTH_NEW"
    const val key_HEIGTH_NEW = "key_HEIGTH_NEW"
    const val key_GENDER_NEW = "key_GENDER_NEW"
    const val key_DATA_AGE = "key_DATA_AGE"

    /** Result sent to the activity when the user data of the plan was edited. */
    const val RESULT_TYPE_PERSONALIZE_PLAN = "RESULT_TYPE_PERSONALIZE_PLAN"
    /** Action of that result: open the dialog that confirms saving the edited user data. */
    const val RESULT_KEY_OPEN_CONFIRM_SAVE_USER_DATA = "RESULT_KEY_OPEN_CONFIRM_SAVE_USER_DATA"

    /** Paywall arguments: where the user came from, the paywall's flow and whether it can be closed. */
    const val USER_SOURCE_KEY = "USER_SOURCE_KEY"
    const val USER_SOURCE_PLAN_CREATION = "USER_SOURCE_PLAN_CREATION"
    const val ARGS_PAYWALL_FLOW = "ARGS_PAYWALL_FLOW"
    const val ARGS_PAYWALL_CAN_DISMISS = "ARGS_PAYWALL_CAN_DISMISS"

    /** What a paywall opens for. */
    enum class PaywallFlowPurpose { HOME_ONLY }
}
