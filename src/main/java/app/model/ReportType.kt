package app.model

/** Why content is reported: the reasons the report form offers, sent by name. */
enum class ReportType { Spam, Harassment, Illegal, Other }
