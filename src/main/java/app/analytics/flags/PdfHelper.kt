package app.analytics.flags

import android.content.Context

/**
 * The file exporter the meal, item and subscription services share (createFileExporter): it
 * writes the exports they build under the application's files.
 */
class PdfHelper(@JvmField val context: Context)
