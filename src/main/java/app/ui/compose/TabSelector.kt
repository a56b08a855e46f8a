/*
 * Selects the tab at index in a TabLayout. An index below zero, or at or above tabCount, does
 * nothing, and a found tab with no parent throws IllegalArgumentException.
 */
package app.ui.compose

import tabs.Tab
import tabs.TabLayout

class TabSelector(
    val index: Int,
) : Function1<TabLayout, Unit> {
    override fun invoke(tabLayout: TabLayout) {
        val tab: Tab? =
            if (index >= 0) {
                if (index < tabLayout.tabCount) tabLayout.tabs[index] else null
            } else {
                null
            }
        tab?.let { it.parent?.selectTab(it) ?: throw IllegalArgumentException("Tab not attached to a TabLayout") }
    }
}
