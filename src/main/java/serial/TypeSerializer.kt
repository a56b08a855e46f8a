/*
 * Names kotlinx.serialization's star-projected KSerializer, so a serializer of any type fits
 * TypeSerializer.
 */
package serial

typealias TypeSerializer = kotlinx.serialization.KSerializer<*>
