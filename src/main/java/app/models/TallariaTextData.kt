/*
 * Holds an input, an output and a meal-item description tagged with a type, built as either a
 * "Text" or a "Voice" record.
 */
package app.models

data class TallariaTextData(
    val type: String?,
    val input: String?,
    val output: String?,
    val outputMealItemDescrip: String?
) {
    /**
     * Returns a "Text" copy whatever this record's type is, and any argument left out keeps this
     * record's value.
     */
    fun createText(
        input: String? = this.input, output: String? = this.output,
        outputMealItemDescrip: String? = this.outputMealItemDescrip
    ): TallariaTextData {
        return TallariaTextData("Text", input, output, outputMealItemDescrip)
    }

    companion object {
        fun createVoice(
            input: String?,
            output: String?,
            outputMealItemDescrip: String?
        ): TallariaTextData {
            return TallariaTextData("Voice", input, output, outputMealItemDescrip)
        }
    }
}
