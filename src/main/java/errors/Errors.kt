// Joins the shrunk engine error onto Ktor client's (io.ktor:ktor-client-core).
package errors

typealias EngineClosedException = io.ktor.client.engine.ClientEngineClosedException
