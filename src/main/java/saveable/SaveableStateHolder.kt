/*
 * Lets code written against saveable.SaveableStateHolder use Compose's own saveable state holder
 * type.
 */
package saveable

typealias SaveableStateHolder = androidx.compose.runtime.saveable.SaveableStateHolder
