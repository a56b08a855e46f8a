// Stands in for the Google datatransport library's TransportBackendDiscovery service (not served):
// only its class, which names the service whose meta-data lists the transport backends.
package com.google.android.datatransport.runtime.backends

class TransportBackendDiscovery
