// Joins the shrunk request data onto Ktor client's (io.ktor:ktor-client-core).
package request

typealias RequestData = io.ktor.client.request.HttpRequestData
