// Joins the serializers.* spellings onto kotlinx.serialization's enum serializer and generated descriptors.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** An enum's serializer (kotlinx's EnumSerializer, which its own module keeps internal). */
typealias EnumSpec = KSerializer<*>

/** A descriptor being built element by element (kotlinx's PluginGeneratedSerialDescriptor, internal too). */
typealias Writer = SerialDescriptor

/** EnumDescriptor(serialName, elementsCount) */
fun EnumWriter(serialName: String, elementsCount: Int): Writer = EnumDescriptor(serialName, elementsCount)

/** PluginGeneratedSerialDescriptor.addElement(name, isOptional), for a [writer] made by [EnumWriter]. */
fun addElement(writer: Writer, name: String, isOptional: Boolean) = (writer as PluginGeneratedSerialDescriptor).addElement(name, isOptional)
