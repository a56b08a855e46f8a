// The model.* names the small actions use, joined onto the models the app keeps.
package model

/** The user's app settings. */
typealias AppSettings = settings.AppSettings

/** An embed's image, opened by its url. */
typealias ImageInfo = v4.Embed

