// Joins textfield.TextFieldLabelScope onto material3's (org.jetbrains.compose.material3).
package textfield

typealias TextFieldLabelScope = androidx.compose.material3.TextFieldLabelScope
