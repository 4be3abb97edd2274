// Stand-ins for datatransport's package-private MetadataBackendRegistry and CreationContextFactory.
package backends

import android.content.Context

class ContextFactory

class BackendRegistry(val context: Context, val contextFactory: ContextFactory)
