// Joins the shrunk engine name onto Ktor client's (io.ktor:ktor-client-core).
package engine

typealias RequestEngine = io.ktor.client.engine.HttpClientEngine
