// The string encoding that Java code calls (Kotlin's toByteArray is inline).
@file:JvmName("AppUtilsKt")
package app.chat.reactions

fun encode(text: String, charset: java.nio.charset.Charset): ByteArray = text.toByteArray(charset)
