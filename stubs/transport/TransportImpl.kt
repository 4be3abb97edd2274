// Stand-in for datatransport's TransportImpl (package-private there).
package transport

import com.google.android.datatransport.runtime.TransportContext

class TransportImpl(val transportContext: TransportContext)
