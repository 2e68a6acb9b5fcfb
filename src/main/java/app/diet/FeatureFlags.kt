package app.diet

/**
 * The main screen's access to the feature switches of the diet screens. HomeViewModel receives it as a constructor dependency;
 * none of the recovered code calls a member of it, so it declares none.
 */
class FeatureFlags
