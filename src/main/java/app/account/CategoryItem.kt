/*
 * Pairs a category string with its count as a ListItem entry.
 */
package app.account

data class CategoryItem(
    val category: String,
    val count: Int,
) : ListItem()
