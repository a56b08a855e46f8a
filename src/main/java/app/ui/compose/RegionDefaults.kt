package app.ui.compose

/**
 * Date entry defaults per region: the fields in the order the region writes them, as the (field, hint)
 * options DateFields.DateInput takes, paired with the region's written date pattern.
 */
object RegionDefaults {
    private val day = "day" to "DD"
    private val month = "month" to "MM"
    private val year = "year" to "YYYY"

    val uk = listOf(day, month, year) to "DD/MM/YYYY"
    val us = listOf(month, day, year) to "MM/DD/YYYY"
    val eastAsian = listOf(year, month, day) to "YYYY/MM/DD"
    val standard = listOf(day, month, year) to "DD.MM.YYYY"
}
