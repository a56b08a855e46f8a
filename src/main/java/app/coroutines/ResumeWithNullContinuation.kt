package app.coroutines
