/*
 * Supplies the text labels of the report dialogs' buttons as RowScope extension content, which
 * matches the content slot of Material3 buttons. The companion holds fourteen shared instances,
 * Label0 to Label13. Each instance's lambda switches on its index at composition time to pick a
 * string resource. Several indices repeat a label, so different instances can show identical text.
 */
package app.report

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import resources.resolveString

// Label content for the report dialogs' text buttons, picked by index.
internal class TextButtonLambda(
    private val index: Int,
) {
    /**
     * Mapping: 0, 5 and 9 give got_it; 1 and 10 give cancel; 2, 6 and 11 give done; 3, 7 and 12
     * give report; 4 gives next; 8 gives reported.
     */
    val content: @Composable RowScope.() -> Unit = {
        when (index) {
            0 -> {
                Text(text = resolveString(currentComposer, R.string.got_it))
            }

            1 -> {
                Text(text = resolveString(currentComposer, R.string.cancel))
            }

            2 -> {
                Text(text = resolveString(currentComposer, R.string.done))
            }

            3 -> {
                Text(text = resolveString(currentComposer, R.string.report))
            }

            4 -> {
                Text(text = resolveString(currentComposer, R.string.next))
            }

            5 -> {
                Text(text = resolveString(currentComposer, R.string.got_it))
            }

            6 -> {
                Text(text = resolveString(currentComposer, R.string.done))
            }

            7 -> {
                Text(text = resolveString(currentComposer, R.string.report))
            }

            8 -> {
                // Index 8 is the only label that uses the reported string.
                Text(text = resolveString(currentComposer, R.string.reported))
            }

            9 -> {
                Text(text = resolveString(currentComposer, R.string.got_it))
            }

            10 -> {
                Text(text = resolveString(currentComposer, R.string.cancel))
            }

            11 -> {
                Text(text = resolveString(currentComposer, R.string.done))
            }

            12 -> {
                Text(text = resolveString(currentComposer, R.string.report))
            }

            else -> {
                // Reached by Label13 and by any index outside 0 to 12, which all show the next
                // label, the same as index 4.
                Text(text = resolveString(currentComposer, R.string.next))
            }
        }
    }

    companion object {
        val Label0: TextButtonLambda = TextButtonLambda(index = 0)
        val Label1: TextButtonLambda = TextButtonLambda(index = 1)
        val Label2: TextButtonLambda = TextButtonLambda(index = 2)
        val Label3: TextButtonLambda = TextButtonLambda(index = 3)
        val Label4: TextButtonLambda = TextButtonLambda(index = 4)
        val Label5: TextButtonLambda = TextButtonLambda(index = 5)
        val Label6: TextButtonLambda = TextButtonLambda(index = 6)
        val Label7: TextButtonLambda = TextButtonLambda(index = 7)
        val Label8: TextButtonLambda = TextButtonLambda(index = 8)
        val Label9: TextButtonLambda = TextButtonLambda(index = 9)
        val Label10: TextButtonLambda = TextButtonLambda(index = 10)
        val Label11: TextButtonLambda = TextButtonLambda(index = 11)
        val Label12: TextButtonLambda = TextButtonLambda(index = 12)
        val Label13: TextButtonLambda = TextButtonLambda(index = 13)
    }
}
