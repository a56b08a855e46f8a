/*
 * Base for layout descriptions that are compared and hashed by parsed content alone, ignoring
 * children, so editing content changes the hash.
 */
package app.layout

import app.parser.ParsedObject

abstract class LayoutDescriptor {
  var children = mutableListOf<Any>()
  val content = ParsedObject(CharArray(0))

  override fun equals(other: Any?): Boolean =
    when {
      this === other -> true
      other is LayoutDescriptor -> content == other.content
      else -> false
    }

  override fun hashCode(): Int = content.hashCode()
}
