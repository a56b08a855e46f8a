// Joins the lambda.* spelling of the Compose runtime's composable lambda (the compiled holders' content).
package lambda

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda
