// The session items NavDispatchFunction's last kind reads: a snapshot's entries, each with a result that has a text.
package app.continuation

class SessionSnapshot(val entries: List<Any?>)

class CaptchaResultListener(val result: CaptchaResult?)

class CaptchaResult(val text: String?)
