package storage

/** The app's key-value storage, handed to the settings view model; no caller in the build reads it yet. */
class KvStorage
