// Stands in for the Firebase platform-info LibraryVersion (not served): a library's name and version.
package p8

data class a_2(val libraryName: String, val version: String)
