/*
 * Checks a day, month and year typed into three Compose state fields as a birth date and writes
 * the outcome to shared states. valid becomes true only when every check passes. Otherwise
 * errorMessage holds a localized reason. Callers read those states after calling validate.
 */
package app.chat2

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.UtcOffset
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import chat.revolt.R

class BirthDateValidationAction(
    private val context: Context,
    private val valid: MutableState<Boolean>,
    private val dayInput: MutableState<String>,
    private val monthInput: MutableState<String>,
    private val yearInput: MutableState<String>,
    private val errorMessage: MutableState<String>
) {

    fun validate() {
        // Resetting first means any early return leaves the form invalid. Blank fields return
        // without touching errorMessage, so a partly typed date shows no error.
        valid.value = false

        if (
            dayInput.value.isBlank() ||
            monthInput.value.isBlank() ||
            yearInput.value.isBlank()
        ) return

        val day = dayInput.value.toIntOrNull()
        val month = monthInput.value.toIntOrNull()
        val year = yearInput.value.toIntOrNull()

        if (day == null || month == null || year == null) {
            errorMessage.value = context.getString(R.string.data_invalida)
            return
        }

        // Turns a throwing call into a Result. LocalDateTime rejects impossible dates such as day
        // 31 of month 2, and that case lands in the failure branch below.
        fun <A> runResult(block: () -> A): Result<A> =
            try {
                Result.success(block())
            } catch (t: Throwable) {
                Result.failure(t)
            }

        val nowInstant =
            Clock.System.now()

        val nowLocal =
            nowInstant.toLocalDateTime(TimeZone.currentSystemDefault())


        val birthLocal = runResult {
            LocalDateTime(
                year,
                month,
                day,
                0,
                0,
                0,
                0
            )
        }.getOrElse {
            errorMessage.value = context.getString(R.string.data_invalida)
            return
        }

        // Both the local now and the midnight birth time are read at offset zero, so their
        // difference is the wall-clock gap in the device's time zone.
        val offset = UtcOffset.ZERO
        val nowUtc = nowLocal.toInstant(offset)
        val birthUtc = birthLocal.toInstant(offset)

        // 18 years of 365.2425 days, in seconds
        if (
            nowUtc.epochSeconds - birthUtc.epochSeconds <
            568025136L
        ) {
            errorMessage.value = context.getString(
                R.string.idade_minima_inv_lida
            )
            return
        }

        if (birthUtc.epochSeconds > nowUtc.epochSeconds) {
            errorMessage.value = context.getString(
                R.string.data_no_futuro
            )
            return
        }

        if (year < 1908) {
            errorMessage.value = context.getString(
                R.string.ano_m_nimo_inv_lido_o_sou_velho,
                1908
            )
            return
        }

        // This is the only path that sets valid to true, and it clears any earlier error text.
        errorMessage.value = ""
        valid.value = true
    }
}
