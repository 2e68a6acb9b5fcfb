package app.helpers

/** The day keys' locale lookups under the name PagerContentRenderer uses ([app.locale.CountryCodes]). */
typealias CountryCodes = app.locale.CountryCodes
