package v4

/** A user's profile, under the name the user sheet's loader (LoadUserTask) keeps it. */
typealias Channel2 = UserProfile
