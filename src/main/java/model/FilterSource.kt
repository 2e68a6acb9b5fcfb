package model

/** Where the meal suggestions' filters are read from: the labels of the filters it holds. */
fun interface FilterSource {
    fun filterLabels(): List<String>
}
