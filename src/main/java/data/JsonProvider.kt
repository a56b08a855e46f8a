package data

/** The app's JSON format. */
object JsonProvider {
    val json get() = api.HttpApi.json
}
