package availability

/** Tells whether the platform's play services are available; one instance per process. */
class ApiAvailability private constructor() {
    companion object {
        @JvmStatic
        val instance: ApiAvailability = ApiAvailability()
    }
}
