/*
 * Maps the first entry's country code to a RegionDefaults preset and stores it in countryState.
 */
package app.chat2

import a0.c0_2
import app.ui.compose.RegionDefaults
import b1.c_2

internal class CountryLambda(private val countryState: c0_2) {
    suspend operator fun invoke() {
        val country = c_2.a.s().c[0].a.country
        // Matching is exact and case-sensitive, so "kr" or "FR" both fall through to standard.
        countryState.value = when (country) {
            "GB" -> RegionDefaults.uk
            "US" -> RegionDefaults.us
            "JP", "KR", "CN" -> RegionDefaults.eastAsian
            else -> RegionDefaults.standard
        }
    }
}
