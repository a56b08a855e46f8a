// Joins the json.* spellings onto kotlinx.serialization.json.
package json

@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
typealias Aliases = kotlinx.serialization.json.JsonNames

typealias NameOptions = kotlinx.serialization.json.Json
