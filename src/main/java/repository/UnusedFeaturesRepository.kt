package repository

import prefs.SharedPreferencesItem

/**
 * Where the UNUSED_FEATURE_* flags live (teams, recipe tab, register weight, create recipe,
 * shopping list): the plan view model reads and writes them in [preferences].
 */
class UnusedFeaturesRepository(val preferences: SharedPreferencesItem)
