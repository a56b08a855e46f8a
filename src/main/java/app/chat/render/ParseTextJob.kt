/*
 * Runs src through the ya.a_2 object's a method and stores the result in state.
 */
package app.chat.render

import androidx.compose.runtime.MutableState

fun ParseTextJob(
    src: String,
    state: MutableState<Any?>,
) {
    val markdownRule = ya.a_2(U6.f_2())
    val document = markdownRule.a(pa.c_2.a, src)
    state.value = document
}
