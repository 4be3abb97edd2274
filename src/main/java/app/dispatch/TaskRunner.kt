/*
 * Runs one deferred call chosen by an integer code, using four untyped argument slots that are
 * filled when the task is built and cast back to concrete types only when run() executes.
 * Secondary constructors fix the slot order for codes 0, 2, 3, 5, 6 and 7, and every other code
 * relies on the caller using the primary constructor with the layout its branch expects. A slot
 * whose runtime type does not match its branch throws ClassCastException inside run(), not at
 * construction. The branches cover app-event prediction for a clicked view, camera preview and
 * session teardown, transport event scheduling, message handling, per-session metadata files,
 * capture-callback forwarding and static helpers of several SDKs.
 */
package app.dispatch

import cameraview.DeferredTask
import cameraview.TexturePreview

import camera2.CallbackRelay
import camera2.SessionHandle
import camera2.SessionRegistry

import surface.ManagedSurface

import executor.CameraExecutors

import futures.CombinedFuture
import futures.FutureUtils

import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.view.Surface

import androidx.appcompat.widget.sszSZaAA_2

import com.google.android.datatransport.runtime.backends.TransportBackend
import com.google.android.datatransport.TransportScheduleCallback
import cameracore.CameraLog
import camerasession.PreviewRequest
import camerasession.SessionData
import concurrent.PendingFuture
import guard.CrashGuard
import ioutil.IoUtils
import messaging.MessageHandler
import messaging.MessageInfo
import metadata.MetadataStore
import model.ModelManager
import model.ModelTask
import safeexec.SafeExecutor
import scheduling.EventScheduler
import logging.LoggingSettings
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.EventInternal
import utility.AppUtility

import com.chartboost.sdk.ads.Ad
import com.chartboost.sdk.callbacks.StartCallback
import com.chartboost.sdk.impl.c
import com.chartboost.sdk.impl.u2
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.A7
import com.inmobi.media.L4
import com.inmobi.media.Oc
import com.inmobi.media.Pc
import com.inmobi.media.f6
import com.inmobi.media.h
import com.inmobi.media.m6
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.qr
import com.ironsource.rr
import com.ironsource.xr
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import com.vungle.ads.internal.load.`MraidJsLoader$downloadJs$1$2`
import com.vungle.ads.internal.model.AdPayload

import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.Locale
import java.util.logging.Logger

import kotlin.Lazy

import org.json.JSONObject

/**
 * Runs one of several deferred tasks, selected by [opCode], on the four stored arguments.
 */
class TaskRunner : Runnable {

    /**
     * Selects the branch in run(); codes 0 through 20 each have their own branch, and any other
     * value, including negatives, falls through to the else branch. Nothing checks the value when
     * the task is built.
     */
    val opCode: Int
    /**
     * The four argument slots have no fixed meaning; each branch of run() decides which slot holds
     * which type, so the same object may sit in different slots for different codes.
     */
    val argZero: Any?
    val argOne: Any?
    val argTwo: Any?
    val argThree: Any?

    constructor(argZero: Any?, argOne: Any?, argTwo: Any?, argThree: Any?, opCode: Int) {
        // Stores every argument in its same-named slot unchanged; only the secondary constructors
        // reorder arguments before delegating here.
        this.opCode = opCode
        this.argZero = argZero
        this.argOne = argOne
        this.argTwo = argTwo
        this.argThree = argThree
    }

    /**
     * Code 0 layout: viewData in argZero, buttonText in argOne, pathID in argTwo, listener in
     * argThree, so pathID and listener swap places relative to the parameter list.
     */
    constructor(viewData: JSONObject, buttonText: String, listener: ViewOnClickListener, pathID: String) : this(viewData, buttonText, pathID, listener, 0)

    /**
     * Code 2 layout: config in argZero, s in argOne, adapter in argTwo, listener in argThree,
     * matching the argument order branch 2 uses for IronSourceNativeAdAdapter.ZsZAs.
     */
    constructor(adapter: IronSourceNativeAdAdapter, config: JSONObject, listener: NativeAdSmashListener, s: String) : this(config, s, adapter, listener, 2)

    /**
     * The config goes to argZero, adapterClassPath to argOne, propertySet to argTwo and the instance to
     * argThree.
     */
    constructor(adapterClassPath: String, instance: A7, config: JSONObject, propertySet: String) : this(config, adapterClassPath, propertySet, instance, 3)

    /**
     * The context is stored in argTwo and the user agent in argOne.
     */
    constructor(m: m6, context: Context, userAgent: String, reasons: f6) : this(m, userAgent, context, reasons, 5)

    /**
     * The consent goes to argZero, so branch 6 passes argZero as its last call argument.
     */
    constructor(context: Context, listener: SdkInitializationListener, accountId: String, consent: JSONObject) : this(consent, accountId, context, listener, 6)

    /**
     * Code 7 layout: ad in argZero, location in argOne, alias in argTwo, impl in argThree.
     */
    constructor(ad: Ad, impl: c, location: String, alias: String) : this(ad, location, alias, impl, 7)

    override fun run() {
        // Each branch casts only the slots it uses and returns, so a task runs exactly one call
        // per run() invocation.
        when (opCode) {

            0 -> {
                val viewData = argZero as JSONObject
                val buttonText = argOne as String
                val listener = argThree as ViewOnClickListener
                val pathID = argTwo as String
                // The whole prediction is skipped while CrashGuard reports ViewOnClickListener as
                // crashing.
                if (!CrashGuard.isCrashing(ViewOnClickListener::class.java)) {
                    try {
                        // The lowercased app name is fed to both the dense and the text feature
                        // extraction.
                        val appName = AppUtility.getAppName(LoggingSettings.applicationContext()).lowercase(Locale.getDefault())
                        val denseFeatures = FeatureExtractor.getDenseFeatures(appName, viewData)
                        val textFeature = FeatureExtractor.getTextFeature(buttonText, listener.screenName, appName)
                        // When no dense features are produced, nothing is predicted and nothing is
                        // recorded for this path.
                        if (denseFeatures != null) {
                            // Dense and text features are each wrapped in a one-element array,
                            // making a batch of one, so predictions[0] is the label for this view.
                            val predictions = ModelManager.predict(ModelTask.MTML_APP_EVENT_PREDICTION, arrayOf(denseFeatures), arrayOf(textFeature))
                            if (predictions != null) {
                                val predictedEvent = predictions[0]
                                // The label is recorded for pathID before filtering, so an "other"
                                // prediction is stored in the history too.
                                PredictionHistory.addPrediction(pathID, predictedEvent)
                                // Only labels other than "other" are passed on to
                                // processPredictedResult together with the button text and dense
                                // features.
                                if (predictedEvent != "other") {
                                    FeatureExtractor.processPredictedResult(predictedEvent, buttonText, denseFeatures)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // prediction failures are ignored
                    } catch (e: Throwable) {
                        // Exception is caught first and dropped, so only Throwables that are not
                        // Exceptions, such as Errors, reach handleThrowable.
                        CrashGuard.handleThrowable(e, ViewOnClickListener::class.java)
                    }
                }
            }

            1 -> {
                // Teardown order: complete and clear any pending frame task, release the captured
                // Surface, then clear the two preview fields only if they still refer to the
                // objects captured in argTwo and argThree.
                val preview = argZero as TexturePreview
                CameraLog.debug("TextureViewImpl")
                val frameTask = preview.frameTask
                if (frameTask != null) {
                    frameTask.complete()
                    preview.frameTask = null
                }
                (argOne as Surface).release()
                // The identity check (===) leaves releaseFuture untouched if it now holds a
                // different future than the one captured when the task was built.
                if (preview.releaseFuture === argTwo as PendingFuture?) {
                    preview.releaseFuture = null
                }
                // Same identity rule for previewRequest: a request set after this task was built
                // survives.
                if (preview.previewRequest === argThree as PreviewRequest?) {
                    preview.previewRequest = null
                }
            }

            2 -> {
                val listener = argThree as NativeAdSmashListener
                val s = argOne as String
                IronSourceNativeAdAdapter.ZsZAs(argTwo as IronSourceNativeAdAdapter, argZero as JSONObject, listener, s)
            }

            3 -> {
                val config = argZero as JSONObject
                val adapterClassPath = argOne as String
                val instance = argThree as A7
                val propertySet = argTwo as String
                A7.a(adapterClassPath, instance, config, propertySet)
            }

            4 -> {
                val pc = argTwo as Pc
                val l4 = argThree as L4
                // No secondary constructor exists for code 4; slots are h in argZero, AdConfig in
                // argOne, Pc in argTwo and L4 in argThree.
                Oc.b(argZero as h, argOne as AdConfig, pc, l4)
            }

            5 -> {
                val userAgent = argOne as String
                val reasons = argThree as f6
                // argTwo holds the Context and argOne the user agent, as the code 5 constructor
                // places them.
                m6.a(argZero as m6, argTwo as Context, userAgent, reasons)
            }

            6 -> {
                val accountId = argOne as String
                val consent = argZero as JSONObject
                // argZero holds the consent JSON and argOne the account id, per the code 6
                // constructor.
                InMobiSdk.a(argTwo as Context, argThree as SdkInitializationListener, accountId, consent)
            }

            7 -> {
                val location = argOne as String
                val alias = argTwo as String
                c.a(argZero as Ad, argThree as c, location, alias)
            }

            // Code 8 is built with the primary constructor: u2 in argZero, two strings in argOne
            // and argTwo, StartCallback in argThree.
            8 -> u2.a(argZero as u2, argOne as String, argTwo as String, argThree as StartCallback)

            9 -> {
                val context = argOne as TransportContext
                val callback = argTwo as TransportScheduleCallback
                val event = argThree as EventInternal
                // Code 9 slots: scheduler in argZero, TransportContext in argOne, callback in
                // argTwo, event in argThree.
                val scheduler = argZero as EventScheduler
                EventScheduler.LOGGER.let { logger: Logger ->
                    try {
                        // The backend is looked up by the context's backend name; an unregistered
                        // name is reported to the callback as an IllegalArgumentException instead
                        // of being thrown.
                        val backend = scheduler.backendRegistry.get(context.backendName)
                        if (backend == null) {
                            val message = "Transport backend '${context.backendName}' is not registered"
                            logger.warning(message)
                            callback.onSchedule(IllegalArgumentException(message))
                        } else {
                            // The event is decorated by its backend before being wrapped in a
                            // DeferredTask with code 3 and handed to the scheduler's executor.
                            val decorated = (backend as TransportBackend).decorate(event)
                            (scheduler.executor as SafeExecutor).execute(DeferredTask(scheduler, context, decorated, 3))
                            // onSchedule(null) is called once execute returns, so success here
                            // means the task was handed off, not that it has run.
                            callback.onSchedule(null)
                        }
                    } catch (e: Exception) {
                        // Exceptions from the lookup, the decoration or execute are logged and
                        // passed to the callback rather than propagated out of run().
                        logger.warning("Error scheduling event ${e.message}")
                        callback.onSchedule(e)
                    }
                }
            }

            10 -> {
                val adData = argOne as AdapterNativeAdData
                val binder = argTwo as AdapterNativeAdViewBinder
                val info = argThree as AdInfo
                // Code 10 slots: LevelPlayNativeAd in argZero, ad data in argOne, binder in
                // argTwo, AdInfo in argThree.
                LevelPlayNativeAd.ZsZAs(argZero as LevelPlayNativeAd, adData, binder, info)
            }

            11 -> {
                // The session is removed from the pending set before it is released, and the
                // surface is closed after the release call returns its future.
                val registry = argZero as SessionRegistry
                val pendingSessions = registry.pendingSessions
                val session = argOne as SessionHandle
                pendingSessions.remove(session)
                val closeFuture = registry.release(session)
                val surface = argTwo as ManagedSurface
                surface.close()
                // The callback waits on both the registry's close future and the surface's
                // termination future.
                val futures = listOf(closeFuture, FutureUtils.shielded(surface.terminationFuture))
                val combined = CombinedFuture(ArrayList(futures), false, CameraExecutors.directExecutor())
                // The Runnable in argThree is registered as a listener on the combined future of
                // those two.
                combined.addListener(argThree as Runnable, CameraExecutors.directExecutor())
            }

            12 -> {
                val sessionData = argOne as SessionData
                val message = argTwo as MessageInfo
                // On success the completion source gets a null result; a RuntimeException becomes
                // its exception, while any other Throwable escapes run() and leaves the source
                // uncompleted.
                @Suppress("UNCHECKED_CAST") val result = argThree as TaskCompletionSource<Any?>
                val handler = argZero as MessageHandler
                try {
                    handler.delegate.handle(sessionData, message)
                    result.setResult(null)
                } catch (e: RuntimeException) {
                    result.setException(e)
                }
            }

            // Persists the user id, the custom keys and the rollouts state of a session.
            13 -> {
                val userMetadata = argZero as sszSZaAA_2
                // The user-data file is written only when the id reference is non-null; its
                // content is a one-key JSON object such as {"userId":"u1"}.
                val userId = userMetadata.userIdRef.reference
                val sessionId = argOne as String
                val store = userMetadata.metadataStore
                if (userId != null) {
                    val currentUserId = userMetadata.userIdRef.reference
                    val userDataFile = store.fileStore.getSessionFile(sessionId, "user-data")
                    var writer: BufferedWriter? = null
                    try {
                        val json = JSONObject()
                        json.put("userId", currentUserId)
                        val content = json.toString()
                        // FileOutputStream replaces any existing user-data file; write errors are
                        // swallowed and the finally block closes the writer either way.
                        writer = BufferedWriter(OutputStreamWriter(FileOutputStream(userDataFile), MetadataStore.CHARSET))
                        writer.write(content)
                        writer.flush()
                    } catch (e: Exception) {
                    } finally {
                        IoUtils.closeQuietly(writer)
                    }
                }
                @Suppress("UNCHECKED_CAST")
                val keys = argTwo as Map<String, String>
                // An empty key map writes nothing; otherwise the keys go to writeKeyData with
                // false as its third argument.
                if (keys.isNotEmpty()) {
                    store.writeKeyData(sessionId, keys, false)
                }
                val rollouts = argThree as List<*>
                // An empty rollouts list writes nothing for this session.
                if (rollouts.isNotEmpty()) {
                    val rolloutsFile = store.fileStore.getSessionFile(sessionId, "rollouts-state")
                    if (rollouts.isEmpty()) {
                        MetadataStore.deleteFile(rolloutsFile)
                    } else {
                        var rolloutsWriter: BufferedWriter? = null
                        try {
                            // When serializing or writing fails, the rollouts file is passed to
                            // MetadataStore.deleteFile, and the writer is closed in the finally
                            // block either way.
                            val content = MetadataStore.rolloutsToJson(rollouts)
                            rolloutsWriter = BufferedWriter(OutputStreamWriter(FileOutputStream(rolloutsFile), MetadataStore.CHARSET))
                            rolloutsWriter.write(content)
                            rolloutsWriter.flush()
                        } catch (e: Exception) {
                            MetadataStore.deleteFile(rolloutsFile)
                        } finally {
                            IoUtils.closeQuietly(rolloutsWriter)
                        }
                    }
                }
            }

            // Codes 14 to 16 forward to the CaptureCallback held by the relay in argZero; they
            // differ in the callback method and in argThree's type: TotalCaptureResult,
            // CaptureResult or CaptureFailure.
            14 -> ((argZero as CallbackRelay).callback as CameraCaptureSession.CaptureCallback)
                .onCaptureCompleted(
                    argOne as CameraCaptureSession,
                    argTwo as CaptureRequest,
                    argThree as TotalCaptureResult,
                )

            15 -> ((argZero as CallbackRelay).callback as CameraCaptureSession.CaptureCallback)
                .onCaptureProgressed(
                    argOne as CameraCaptureSession,
                    argTwo as CaptureRequest,
                    argThree as CaptureResult,
                )

            16 -> ((argZero as CallbackRelay).callback as CameraCaptureSession.CaptureCallback)
                .onCaptureFailed(
                    argOne as CameraCaptureSession,
                    argTwo as CaptureRequest,
                    argThree as CaptureFailure,
                )

            // Both argZero and argThree are cast to Context, so the caller may pass the same or
            // different contexts.
            17 -> xr.SaZzasz(argZero as Context, argOne as qr, argTwo as rr, argThree as Context)

            18 -> {
                val context = argZero as Context
                val s = argOne as String
                val vungleInitializer = argTwo as VungleInitializer
                // Code 18 slots: Context in argZero, string in argOne, initializer in argTwo and
                // the Lazy in argThree, passed through in that order.
                val lazyValue = argThree as Lazy<*>
                VungleInitializer.ZsZAs(context, s, vungleInitializer, lazyValue)
            }

            19 -> {
                val request = argTwo as DownloadRequest
                val loader = argThree as BaseAdLoader
                // Code 19 slots: File in argZero, listener in argOne, DownloadRequest in argTwo,
                // BaseAdLoader in argThree.
                `BaseAdLoader$assetDownloadListener$1`.ZsZAs(
                    argZero as File,
                    argOne as `BaseAdLoader$assetDownloadListener$1`,
                    request,
                    loader,
                )
            }

            20 -> {
                val payload = argTwo as AdPayload
                val destinationFile = argThree as File
                // argZero and argOne are both Files, passed with the payload and the destination
                // file.
                `MraidJsLoader$downloadJs$1$2`.SzZZSa(argZero as File, argOne as File, payload, destinationFile)
            }

            else -> {
                // Any opCode outside 0 to 20, such as 21 or -1, lands here: DownloadError in
                // argZero, DownloadRequest in argOne, payload in argTwo and destination file in
                // argThree.
                val payload = argTwo as AdPayload
                val destinationFile = argThree as File
                `MraidJsLoader$downloadJs$1$2`.ZsZAs(
                    argZero as AssetDownloadListener.DownloadError,
                    argOne as DownloadRequest,
                    payload,
                    destinationFile,
                )
            }
        }
    }
}
