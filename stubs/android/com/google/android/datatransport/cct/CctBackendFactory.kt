// Stands in for the Google datatransport library's CctBackendFactory (not served): the backend
// factory type that the backend registry instantiates by class name.
package com.google.android.datatransport.cct

open class CctBackendFactory
