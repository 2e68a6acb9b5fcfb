package app.ui.adapter

/** An entry of [ItemAdapter]: its [id] and the [text] its row shows (cleared by the row's clear button). */
class ChartLayout(@JvmField val id: Int, @JvmField var text: String)
