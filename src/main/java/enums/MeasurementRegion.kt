package enums

/** The countries whose food labels give energy in kilojoules (a reading: Australia and New Zealand). */
object MeasurementRegion {
    private val KILOJOULE_COUNTRIES = setOf("AU", "NZ")

    /** Whether [countryCode] is one of them. */
    fun matches(countryCode: String?): Boolean = countryCode?.uppercase() in KILOJOULE_COUNTRIES
}
