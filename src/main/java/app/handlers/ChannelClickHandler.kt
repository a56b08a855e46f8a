package app.handlers

import app.home.Destination

/** Told which destination a drawer row opens when the row is clicked. */
fun interface ChannelClickHandler {
    fun onChannelClick(destination: Destination)
}
