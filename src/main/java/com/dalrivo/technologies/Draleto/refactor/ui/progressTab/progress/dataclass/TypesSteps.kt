/*
 * Three step goals, each pairing display text with a thousands separator and its integer count.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass

enum class TypesSteps(val stringValue: String, val intValue: Int) {
    THREE_THOUSAND_STEPS(stringValue = "3,000", intValue = 3000),
    SIX_THOUSAND_STEPS(stringValue = "6,000", intValue = 6000),
    TEN_THOUSAND_STEPS(stringValue = "10,000", intValue = 10000);
}
