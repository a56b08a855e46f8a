package app.di

/** A factory that gives a value each time it is called. */
typealias ValueFactory = () -> Any?
