package app.ui.settings

/** The scope a settings subcategory's rows are composed in. */
class SubcategoryScope
