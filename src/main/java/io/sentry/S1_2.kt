package io.sentry

/** One item of the crash-report client's scope stack. */
class S1_2
