// A shrunk holder under io.sentry (not the crash reporter's): what ConstraintLayout keeps a layout scope's refs in.
package io.sentry

class ReferencesHolder(val scope: Any?, val kind: Int)
