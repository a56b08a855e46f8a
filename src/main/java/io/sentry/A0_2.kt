package io.sentry

/** A marker interface of the crash-report client's merged classes; it declares no members. */
interface A0_2
