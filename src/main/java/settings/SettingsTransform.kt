package settings

import countries.CountryCodes
import org.json.JSONObject

/** Builds the settings from their JSON form. */
interface SettingsTransform {
    fun buildSettings(
        country: CountryCodes,
        json: JSONObject,
    ): SettingsData
}
