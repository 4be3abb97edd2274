// Stand-in for Vungle's asset downloader types (only passed around).
package com.vungle.ads.internal.downloader

interface AssetDownloadListener { class DownloadError }
class DownloadRequest
