package common

/** The JSON format the realtime frames are written in. */
object JsonFormat {
    val json get() = api.HttpApi.json
}
