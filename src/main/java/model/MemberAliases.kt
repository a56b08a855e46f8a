package model

/** The server member, under the name the member fetches use. */
typealias Member = v4.Member
