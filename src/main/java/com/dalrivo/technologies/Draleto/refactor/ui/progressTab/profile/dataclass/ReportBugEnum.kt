/*
 * Two report kinds, each tied to a fixed Int type.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass

enum class ReportBugEnum(val type : Int) {
    REPORT_BUG(0),
    REPORT_DATABASE(1)
}
