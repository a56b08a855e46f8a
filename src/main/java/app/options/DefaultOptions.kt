package app.options

/** The default options that the app shell's initialiser builds (kind 13). */
class DefaultOptions
