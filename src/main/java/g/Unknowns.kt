// The shrunk g.a_2: only ever cast to and then ignored (app/chat/composer/SwitchLambda.kt kinds 0 and 18), so it
// is joined as the plainest type that such a cast accepts.
package g

typealias a_2 = Any
