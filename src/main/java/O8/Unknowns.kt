// The shrunk O8.b_2: only ever cast to and then ignored (app/chat/composer/SwitchLambda.kt's last kind), so it is
// joined as the plainest type that such a cast accepts.
package O8

typealias b_2 = Any
