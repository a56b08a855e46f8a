package app.attachment

import java.io.File

/** A file waiting to go with a message: its copy in the app's cache, its name and MIME type, and its upload's id once uploaded. */
data class Attachment(val file: File, val name: String, val mimeType: String, val uploadId: String?)
