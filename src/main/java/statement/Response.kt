package statement

/** Ktor's response under the name the code calls. */
typealias Response = io.ktor.client.statement.HttpResponse
