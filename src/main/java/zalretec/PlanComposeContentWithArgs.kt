package zalretec

/**
 * The body measures whose entered value is checked against a range (ZalreTecErrorData names the
 * one out of range). The check-in screen imports it as ZalreTecType and maps its measure ids
 * "Chest", "Neck", "Waist" and "Hip" to these entries.
 */
enum class PlanComposeContentWithArgs {
    CHEST,
    NECK,
    WAIST,
    HIP
}
