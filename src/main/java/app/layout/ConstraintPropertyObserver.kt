/*
 * Acts as a property delegate that copies each assigned value into the owner's parsed container
 * under the property's name. The arity field picks the encoding. Arity 0 takes dimension
 * descriptions, written either as the bare value or as an object with its bounds. Arity 1 takes
 * visibility, written as a string of the enum name. Only assignments are written, because
 * afterChange does not run for the initial value given to the constructor.
 */
package app.layout

import app.parser.ParsedContainer
import app.parser.ParsedElement
import app.parser.ParsedObject
import app.parser.ParsedString
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ConstraintPropertyObserver : ObservableProperty<Any?> {
  val arity: Int
  val owner: ItemSuggestion

  constructor(
    owner: ItemSuggestion,
    value: DimensionDescription,
  ) : super(value) {
    arity = 0
    this.owner = owner
  }

  constructor(owner: ItemSuggestion) : super(Visibility.Visible) {
    arity = 1
    this.owner = owner
  }

  override fun afterChange(
    property: KProperty<*>,
    oldValue: Any?,
    newValue: Any?,
  ) {
    when (arity) {
      0 -> {
        val container = owner.container
        val name = property.name
        val description = newValue as DimensionDescription
        // Without bounds the value is written directly, otherwise as an object holding min, max and value
        val element: ParsedElement =
          if (description.min.symbol == null && description.max.symbol == null) {
            description.value.toElement()
          } else {
            // For example, with only min set the object holds min and value, and max is left out.
            val bounded: ParsedContainer = ParsedObject(CharArray(0))
            if (description.min.symbol != null) {
              bounded.put("min", description.min.toElement())
            }
            if (description.max.symbol != null) {
              bounded.put("max", description.max.toElement())
            }
            bounded.put("value", description.value.toElement())
            bounded
          }
        container.put(name, element)
      }
      else -> {
        val container = owner.container
        val name = property.name
        val visibility = newValue as Visibility
        val element: ParsedElement = ParsedString(visibility.name.toCharArray())
        element.start = 0L
        // The end is the last index, so "visible" (7 characters) ends at 6.
        element.setEnd(visibility.name.length - 1L)
        container.put(name, element)
      }
    }
  }
}
