// Stand-in for Vungle's ad loaders and their R8-named lambdas; the calls do nothing (no ad).
package com.vungle.ads.internal.load

import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.model.AdPayload
import java.io.File

class BaseAdLoader
class `BaseAdLoader$assetDownloadListener$1` {
    companion object { fun ZsZAs(file: File, listener: `BaseAdLoader$assetDownloadListener$1`, request: DownloadRequest, loader: BaseAdLoader) {} }
}
class `MraidJsLoader$downloadJs$1$2` {
    companion object {
        fun SzZZSa(jsPath: File, file: File, payload: AdPayload, destinationFile: File) {}
        fun ZsZAs(error: AssetDownloadListener.DownloadError, request: DownloadRequest, payload: AdPayload, destinationFile: File) {}
    }
}
class DefaultAdLoader
class `DefaultAdLoader$fetchAdMetadata$1` { companion object { fun ZsZAs(loader: DefaultAdLoader, error: Throwable) {} } }
