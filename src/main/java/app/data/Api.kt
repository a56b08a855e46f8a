package app.data

/** The HTTP API client under this package's name. */
typealias Api = api.HttpApi
