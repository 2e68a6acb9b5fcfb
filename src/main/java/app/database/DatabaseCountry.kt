package app.database

import com.dalrivo.technologies.Draleto.R

/**
 * The countries whose food database the database tab can search (its country menu,
 * DatabaseFragmentLambda case 22): the Spanish catalogue's countries (AppConfig.spanishSpeakingCountries)
 * and the United States. [code] is the ISO code User.country stores, [nameRes] the country's name;
 * [flagRes] is -1, so the menu shows the unknown flag (the app has no flag drawables).
 */
enum class DatabaseCountry(val code: String, val nameRes: Int, val flagRes: Int = -1) {
    ES("ES", R.string.planner_country_es),
    MX("MX", R.string.planner_country_mx),
    AR("AR", R.string.planner_country_ar),
    CO("CO", R.string.planner_country_co),
    PE("PE", R.string.planner_country_pe),
    VE("VE", R.string.planner_country_ve),
    CL("CL", R.string.planner_country_cl),
    EC("EC", R.string.planner_country_ec),
    GT("GT", R.string.planner_country_gt),
    CU("CU", R.string.planner_country_cu),
    BO("BO", R.string.planner_country_bo),
    DO("DO", R.string.planner_country_do),
    HN("HN", R.string.planner_country_hn),
    PY("PY", R.string.planner_country_py),
    SV("SV", R.string.planner_country_sv),
    NI("NI", R.string.planner_country_ni),
    CR("CR", R.string.planner_country_cr),
    PA("PA", R.string.planner_country_pa),
    UY("UY", R.string.planner_country_uy),
    PR("PR", R.string.planner_country_pr),
    GQ("GQ", R.string.planner_country_gq),
    US("US", R.string.planner_country_us);
}
