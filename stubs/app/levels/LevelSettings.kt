// kotlin-reflect's JSR-305 report-level settings (Jsr305Settings, ReportLevel) in the shape the
// minifier left them (package app.levels): the global level, the level of annotations under
// migration, and levels set per annotation.
package app.levels

enum class ReportLevel(val label: String) {
    IGNORE("ignore"),
    WARN("warn"),
    STRICT("strict"),
}

class LevelSettings(
    val defaultLevel: ReportLevel,
    val migrationLevel: ReportLevel?,
    val annotationLevels: Map<String, ReportLevel>,
)
