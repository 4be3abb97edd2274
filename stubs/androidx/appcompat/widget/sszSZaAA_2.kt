// Stand-in for Crashlytics' UserMetadata (R8-renamed): the user id reference and the metadata store.
package androidx.appcompat.widget

import java.util.concurrent.atomic.AtomicMarkableReference
import metadata.MetadataStore

class sszSZaAA_2(val userIdRef: AtomicMarkableReference<String?>, val metadataStore: MetadataStore)
