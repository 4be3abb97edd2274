/*
 * Holds one delegate object plus a numeric kind that selects which of many roles the instance
 * plays: content-info wrapper or builder, keyboard controller, WebView support-library factory and
 * message listener, camera future callback, crash-report continuation, bottom-sheet insets
 * listener, JSON writer and class lookup. The secondary constructors pick a kind and build a
 * matching delegate, except the (delegate, kind) one, which takes both from the caller. Most
 * interface methods then cast the delegate to the type their role expects, so calling a method
 * that does not match the stored delegate fails with a cast exception. Only equals, hashCode,
 * toString, onFailure and onSuccess branch on kind, and the DescriptorBuilder setters return the
 * holder itself without storing anything.
 */
package app.webview.compat

import android.content.ClipData
import android.content.ClipDescription
import android.graphics.Rect
import android.media.Image
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Size
import android.view.ContentInfo
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.FrameLayout

import android.view.inputmethod.InputContentInfo
import androidx.core.view.inputmethod.InputContentInfoCompat

import annotations.Annotations

import app.installation.FidInstallationManager

import boundary.BoundaryInterfaceReflectionUtil

import callbacks.MultiCallback

import camera.CaptureSession
import camera.FrameSpec
import camera.StreamHandle

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.viewbinding.ViewBinding

import common.ControllerRef
import typesystem.KotlinType

import logging.LoggingSettings

import contentapi.ContentBuilders

import crash.CrashController
import crash.CrashReportTask
import crash.TaskUtils

import descriptors.ClassDescriptor
import descriptors.DeclarationOwner
import descriptors.Descriptor
import descriptors.DescriptorBuilder

import dialogs.DialogAction
import dialogs.UriUtils

import entries.Entry
import entries.EntrySource

import androidx.core.os.HandlerCompat

import impl.DescriptorImpl


import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.InvocationHandler
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Objects

import javapackages.JavaPackageFragment

import json.JsonConfig
import json.ValueWriter

import lifecycle.Releasable

import lookup.LookupLocation

import messaging.MessageCompat
import messaging.MessageListener

import names.Name

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

import packages.PackageProvider

import proxies.PeerFactory

import reflection.JavaClassRef

import results.MemberScope

import settings.Settings
import settings.SettingsProvider

import sheets.EdgeToEdgeCallback
import sheets.SheetDialog

import support.DisplayProvider
import support.ReplyProxy
import support.WebFeature

import types.Substitution

import viewcompat.SoftwareKeyboardController
import viewcompat.ContentBuilder
import viewcompat.ContentCompat
import viewcompat.ContentInfoWrapper
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import visibility.Visibility

/**
 * The kind is fixed for the object's lifetime, while delegate is a public var, so other code can
 * replace the wrapped object after construction.
 */
class CompatHolder(val kind: Int) : SuccessContinuation<Any?, Any?>, ContentBuilder, ContentCompat, WebMessageListenerBoundaryInterface, DisplayProvider, OnApplyWindowInsetsListener, Releasable, MemberScope, EntrySource, DescriptorBuilder, ProviderFactory, FutureCallback<Any?>, ViewBinding {
    // The wrapped object; which type it holds depends on [kind].
    var delegate: Any? = null

    /**
     * The caller must pair kind with a delegate of the type the later calls cast to, as the view
     * constructor does with CompatHolder(view, 7), whose View delegate is what hideKeyboard and
     * requestViewFocus expect.
     */
    constructor(delegate: Any?, kind: Int) : this(kind) {
        this.delegate = delegate
    }

    /**
     * Kind 18 turns a dialog id and an optional parameter bundle into a dialog Uri that becomes
     * the delegate.
     */
    constructor(dialogId: String?, dialogConfiguration: Bundle?) : this(18) {
        var dialogParameters = dialogConfiguration
        // A null bundle is replaced by an empty one, so buildUri always receives a Bundle.
        if (dialogConfiguration == null) {
            dialogParameters = Bundle()
        }
        // Collects the actionName of every DialogAction so the id can be checked against the known
        // names.
        val dialogActions: Array<out DialogAction> = DialogAction.values()
        val dialogNames = ArrayList<Any?>(dialogActions.size)
        for (action in dialogActions) {
            dialogNames.add(action.actionName)
        }

        // A known name builds the Uri on a fixed authority with the path "<id>/dialog/". Any other
        // id uses the configured dialog authority and the path "<apiVersion>/dialog/<id>". For
        // example, an unknown id "share" with API version "v1" gives the path "v1/dialog/share".
        this.delegate = if (dialogNames.contains(dialogId)) {
            UriUtils.buildUri("fb.gg", dialogId + "/dialog/", dialogParameters)
        } else {
            UriUtils.buildUri(UriUtils.getDialogAuthority(), LoggingSettings.getApiVersion() + "/dialog/" + dialogId, dialogParameters)
        }
    }

    /**
     * From API 30 the delegate is a SoftwareKeyboardController bound to the view. Below that it is a nested
     * holder of kind 7 wrapping the view.
     */
    constructor(view: View) : this(8) {
        // Both branches build the inner object with kind 7. On the pre-30 path, that nested
        // holder's delegate is the view itself.
        this.delegate = if (Build.VERSION.SDK_INT >= 30) {
            val controller = SoftwareKeyboardController(view, 7)
            controller.view = view
            controller
        } else {
            CompatHolder(view, 7)
        }
    }

    /**
     * No view is available on this path, so the controller gets the insets controller directly and a
     * null view.
     */
    constructor(insetsController: WindowInsetsController) : this(8) {
        // Uses the same outer kind 8 as the view constructor, so callers see one kind however the
        // controller was obtained.
        val controller = SoftwareKeyboardController(null, 7)
        controller.insetsController = insetsController
        this.delegate = controller
    }

    /**
     * Kind 28 makes equals, hashCode and toString follow the FrameSpec built from size, crop rect
     * and format.
     */
    constructor(size: Size, cropRect: Rect, format: Int) : this(28) {
        this.delegate = FrameSpec(size, cropRect, format)
    }

    /**
     * From API 25 the framework-backed content info is used; older levels get InputContentInfoCompat.
     */
    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri) : this(10) {
        this.delegate = if (Build.VERSION.SDK_INT >= 25) {
            InputContentInfo(contentUri, description, linkUri)
        } else {
            InputContentInfoCompat(contentUri, description, linkUri)
        }
    }

    /**
     * Kind 5 stores the builder from ContentBuilders. setFlagsOnBuilder, setLinkUri, setExtras and
     * build all cast it to ContentInfo.Builder, so the returned object has to be one.
     */
    constructor(clipData: ClipData, source: Int) : this(5) {
        this.delegate = ContentBuilders.newBuilder(clipData, source)
    }
    /**
     * Kind 4 stores an asynchronous Handler on the main looper, whose messages are not held back
     * by synchronization barriers.
     */
    constructor() : this(4) {
        this.delegate = HandlerCompat.createAsync(Looper.getMainLooper())
    }


    /**
     * Kind 6 wraps a finished ContentInfo. build() produces these, and they answer getClip,
     * getSource and getFlags.
     */
    constructor(info: ContentInfo) : this(6) {
        this.delegate = info
    }

    private fun ignoreError(e: Throwable) {
    }

     /**
      * Passes the WindowManager's default display to the callback synchronously, on the calling
      * thread.
      */
     override fun reportDefaultDisplay(display: MultiCallback) {
        display.onDisplay((delegate as WindowManager).defaultDisplay)
    }

    /**
     * Like every DescriptorBuilder setter here, this returns the same holder and records nothing,
     * so a chain of builder calls leaves the delegate unchanged.
     */
    override fun keepSourceElement(): DescriptorBuilder {
        return this
    }

    /**
     * Pixel stride, row stride and buffer are all read from an Image.Plane delegate. Pixel stride
     * is the byte distance between adjacent pixels in a row.
     */
    fun getPixelStride(): Int {
        return (delegate as Image.Plane).pixelStride
    }

    fun hideKeyboard() {
        // A null delegate makes this a no-op. A view that is not attached to a window passes a
        // null token to the input method manager.
        val view = delegate as View?
        view?.let {
            (it.context.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(it.getWindowToken(), 0)
        }
    }

    override fun getDelegateAsEntry(): Entry {
        return delegate as Entry
    }

    /**
     * The argument is ignored, and the holder's own kind cannot change because it is a val.
     */
    override fun setKind(kind: Int): DescriptorBuilder {
        return this
    }

    override fun setParameters(parameters: List<*>): DescriptorBuilder {
        return this
    }

    override fun setSubstitution(substitution: Substitution): DescriptorBuilder {
        return this
    }

     /**
      * Source, flags and clip come from a ContentInfo delegate, as held by kind 6.
      */
     override fun getSource(): Int{
        return (delegate as ContentInfo).source
    }

     override fun setName(name: Name): DescriptorBuilder {
        return this
    }

    override fun setType(type: KotlinType): DescriptorBuilder {
        return this
    }

    /**
     * Returns at once when the delegate is null. An editable view, or one in edit mode, takes
     * focus itself. Otherwise the view currently focused in the hierarchy is used, falling back to
     * the root's android.R.id.content.
     */
    fun requestViewFocus() {
        val view = delegate as View? ?: return
        val focus = if (view.isInEditMode || view.onCheckIsTextEditor()) {
            view.requestFocus()
            view
        } else {
            view.rootView.findFocus()
        } ?: view.rootView.findViewById<View>(android.R.id.content)
        // Nothing is shown if the chosen view lacks window focus. Otherwise showSoftInput is
        // queued on that view's message queue instead of being called immediately.
        if (focus != null && focus.hasWindowFocus()) {
            focus.post {
                (focus.context.getSystemService("input_method") as InputMethodManager).showSoftInput(focus, 0)
            }
        }
    }

    override fun dropOriginalInContainer(): DescriptorBuilder {
        return this
    }

    /**
     * Builds a CrashReportTask stamped with the current time and blocks the calling thread until
     * the worker has run it. The controller's monitor is held throughout, so two threads reporting
     * at once are handled one after the other.
     */
    fun reportUncaughtException(settingsProvider: SettingsProvider, thread: Thread, e: Throwable) {
        val controller = delegate as CrashController
        synchronized(controller) {
            Objects.toString(e)
            thread.name
            val currentTimeMillis = System.currentTimeMillis()
            val worker = controller.core.worker
            val reportTask = CrashReportTask(controller, currentTimeMillis, e, thread, settingsProvider)
            // Chain the report onto the worker's queue and wait for it to finish.
            val task = synchronized(worker.lock) {
                // Appending to worker.tail under worker.lock keeps reports in submission order,
                // because each new task starts only after the previous tail has completed on the
                // worker's executor.
                worker.tail = worker.tail.continueWithTask(worker.executor, MultiCallback(reportTask, 9))
                worker.tail
            }
            // Exceptions thrown while awaiting are discarded, so this method does not rethrow
            // them.
            try {
                TaskUtils.await(task)
            } catch (ignored: Exception) {
            }
        }
    }

    override fun hideFromResolution(): DescriptorBuilder {
        return this
    }

    override fun release() {}

    override fun hideOverridden(): DescriptorBuilder {
        return this
    }

    override fun getFlags(): Int {
        return (delegate as ContentInfo).flags
    }

    /**
     * The builder mutators forward to ContentBuilders with the delegate cast to
     * ContentInfo.Builder.
     */
    override fun setFlagsOnBuilder(flags: Int) {
        ContentBuilders.setFlags(delegate as ContentInfo.Builder, flags)
    }

    override fun setAdditionalAnnotations(additionalAnnotations: Annotations): DescriptorBuilder {
        return this
    }

    /**
     * Resolves a Java class to a ClassDescriptor. A nested class first recurses to its declaring
     * class and then looks up its simple name in that descriptor's scope. A top-level class goes
     * through its parent package instead. For Outer.Inner, Outer is resolved through the package
     * path, then Inner is found in Outer's scope.
     */
    fun findNestedClassEntry(javaClass: JavaClassRef): ClassDescriptor? {
        val fqName = javaClass.getFqName()
        val klass: Class<*> = javaClass.klass
        val declaringClass = klass.declaringClass
        val outer = declaringClass?.let { JavaClassRef(it) }
        if (outer != null) {
            val outerDescriptor = findNestedClassEntry(outer)
            val classifier = outerDescriptor?.getScope()
                ?.getClassifier(Name.identifier(klass.simpleName), LookupLocation.FROM_JAVA_LOADER)
            // A missing outer descriptor, or a classifier that is not a ClassDescriptor, yields
            // null without trying the package lookup.
            return classifier as? ClassDescriptor
        }

        // Only the first fragment returned for the parent package is consulted, and an empty list
        // gives null.
        val parent = fqName.parent()
        val fragment = (
            (delegate as PackageProvider).getPackages(parent)
        ).firstOrNull() as JavaPackageFragment?
        return fragment
            ?.packageScope
                ?.classResolver
            ?.resolveClass(
                Name.identifier(klass.simpleName),
                javaClass,
            )

    }

    override fun getContentInfo(): ContentInfo {
        return this.delegate as ContentInfo
    }

    override fun setModality(modality: Int): DescriptorBuilder {
        return this
    }

    override fun setVisibility(visibility: Visibility): DescriptorBuilder {
        return this
    }

    fun getRowStride(): Int {
        return (delegate as Image.Plane).rowStride
    }

    override fun getWebViewFeatures(): Array<out String>? {
        return (delegate as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()
    }

    /**
     * Serialises value with the delegate's JsonConfig settings. If an IOException occurs, it is
     * swallowed and whatever was already written is returned.
     */
    fun toJson(value: Any?): String? {
        val writer = StringWriter()
        try {
            val config = delegate as JsonConfig
            val valueWriter = ValueWriter(writer,
                config.adapters,
                config.htmlSafe,
                config.indent,
                config.serializeNulls)
            valueWriter.writeValue(value)
            valueWriter.finish()
            // Flushing pushes any buffered output into the StringWriter before toString reads it.
            valueWriter.out.flush()
        }
        catch(unused: IOException) {
        }

        return writer.toString()
    }

    /**
     * Returns the delegate itself, which the setter calls have not modified.
     */
    override fun buildDescriptor(): Descriptor {
        return delegate as DescriptorImpl
    }

    /**
     * Builds the ContentInfo and wraps it in a kind-6 holder inside a ContentInfoWrapper.
     */
    override fun build(): ContentInfoWrapper {
        return ContentInfoWrapper(CompatHolder((delegate as ContentInfo.Builder).build()))
    }

    /**
     * The raw object from the factory is turned into the support-library interface through the
     * boundary reflection helper. The same pattern is used for the drop-data provider and the
     * converter below.
     */
    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        val factory = delegate as WebViewProviderFactoryBoundaryInterface
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderBoundaryInterface::class.java, factory.createWebView(view)) as WebViewProviderBoundaryInterface
    }

    /**
     * Matches hashCode: kind 28 compares the FrameSpec values of two kind-28 holders, and every
     * other kind keeps identity semantics.
     */
    override fun equals(other: Any?): Boolean {
        return when(kind) {
            28 -> other is CompatHolder && other.kind == 28 && delegate == other.delegate
            else -> super.equals(other)
        }
    }

    override fun getDropDataProvider(): DropDataContentProviderBoundaryInterface? {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            DropDataContentProviderBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).dropDataProvider
        )
                as DropDataContentProviderBoundaryInterface
    }

    /**
     * The ViewBinding root is the FrameLayout delegate.
     */
    override fun getRoot(): View {
        return this.delegate as FrameLayout
    }

    /**
     * Reports only the web message listener feature, whatever the delegate is.
     */
    override fun getSupportedFeatures(): Array<String>? {
        return arrayOf("WEB_MESSAGE_LISTENER")
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebkitToCompatConverterBoundaryInterface::class.java,
                                     (delegate as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter)
                         as WebkitToCompatConverterBoundaryInterface
    }

    /**
     * Kind 28 hashes by FrameSpec so that holders which compare equal land in the same bucket.
     * Other kinds use the identity hash.
     */
    override fun hashCode(): Int {
        return when(kind) {
            28 -> (delegate as FrameSpec).hashCode()
            else -> super.hashCode()
        }
    }

    /**
     * When the future fails, kinds 26 and 27 close their camera session or stream. Other kinds
     * ignore the failure.
     */
    override fun onFailure(e: Throwable) {
        when (kind) {
            26 -> (delegate as CaptureSession).close()
            27 -> (delegate as StreamHandle).close()
            else -> {}
        }
    }


    /**
     * Adapts a support-library postMessage callback to the app's MessageListener. Ports become
     * wrappers, the payload becomes a MessageCompat, and the reply handler becomes a ReplyProxy
     * peer.
     */
    override fun onPostMessage(
        view: WebView, message: InvocationHandler, targetOrigin: Uri, isMainFrame: Boolean,
        replyHandler: InvocationHandler
    ) {
        val webMessage = BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            WebMessageBoundaryInterface::class.java,
            message
        )
                as WebMessageBoundaryInterface
        // Each port gets a new FidInstallationManager that holds the cast port in its second
        // field. A message with no ports gives an empty array.
        val handlers = webMessage.ports.map {
            FidInstallationManager(0).apply {
                this.second = (BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePortBoundaryInterface::class.java, it) as WebMessagePortBoundaryInterface)
            }
        }.toTypedArray()
        var compatMessage: MessageCompat?
        if (WebFeature.MESSAGE_PAYLOAD.isSupported()) {
            val webMessagePayload = BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                WebMessagePayloadBoundaryInterface::class.java, webMessage.messagePayload
            ) as WebMessagePayloadBoundaryInterface
            @Suppress("WrongConstant")
            when (webMessagePayload.type) {
                0 -> {
                    compatMessage = MessageCompat(webMessagePayload.asString, handlers)
                }
                1 -> {
                    compatMessage =
                        MessageCompat(webMessagePayload.asArrayBuffer, handlers)
                }
                else -> {
                    // Unknown payload types are not delivered.
                    compatMessage = null
                }
            }
        } else {
            compatMessage = MessageCompat(webMessage.getData(), handlers)
        }

        // A reply proxy is built only for messages that will actually be delivered.
        if (compatMessage != null) {
            val replyProxy: IsomorphicObjectBoundaryInterface = BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                    JsReplyProxyBoundaryInterface::class.java, replyHandler
            ) as JsReplyProxyBoundaryInterface
            // The peer comes from the proxy through a kind-2 PeerFactory and is handed to the
            // listener as the reply channel.
            val jsPeer = replyProxy.getOrCreatePeer(PeerFactory(replyProxy, 2)) as ReplyProxy
            (delegate as MessageListener).onPostMessage(view, compatMessage, targetOrigin, isMainFrame, jsPeer)
        }
    }

    /**
     * On success, kinds 26 and 27 do nothing, so the session or stream stays open. Any other kind
     * runs its Runnable delegate.
     */
    override fun onSuccess(value: Any?) {
        when (kind) {
            26 -> {
            }
            27 -> {
            }
            else -> {
                (delegate as Runnable).run()
            }
        }
    }

    override fun markSignatureChanged(): DescriptorBuilder {
        return this
    }

    override fun getClip(): android.content.ClipData {
        return (delegate as ContentInfo).clip
    }

    override fun setLinkUri(source: Uri) {
        ContentBuilders.setLinkUri(delegate as ContentInfo.Builder, source)
    }

    fun getPlaneBuffer(): ByteBuffer {
        return (delegate as Image.Plane).buffer
    }

    override fun setExtras(source: Bundle) {
        ContentBuilders.setExtras(delegate as ContentInfo.Builder, source)
    }


    /**
     * Rebuilds the edge-to-edge callback on every insets dispatch. The previous callback is
     * removed from the sheet behavior, and a new one is built from the container and the new
     * insets, bound to the dialog window and registered. The insets are returned exactly as
     * received.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val dialog = delegate as SheetDialog

        dialog.edgeToEdgeCallback?.let {
            dialog.behavior.callbacks.remove(it)
        }

        val callback = EdgeToEdgeCallback(dialog.container, insets)
        dialog.edgeToEdgeCallback = callback
        callback.setWindow(dialog.window)
        val behavior: BottomSheetBehavior<*> = dialog.behavior
        val edgeToEdgeCallback = dialog.edgeToEdgeCallback
        val callbacks = behavior.callbacks
        // The contains check keeps the callback from being registered twice.
        if (!callbacks.contains(edgeToEdgeCallback)) {
            callbacks.add(edgeToEdgeCallback)
        }
        return insets
    }

    override fun markSynthetic(): DescriptorBuilder {
        return this
    }

    /**
     * Null settings yield an already completed task and leave the controller untouched. Otherwise
     * the app-exception analytics events are logged, reports are sent on the worker's executor,
     * and reportsHandled is completed, in that order.
     */
    override fun then(callback: Any?): Task<Any?> {
        val previousResult = callback as Settings?
        return if (previousResult == null)
            Tasks.forResult(null)
        else {
            val controllerRef = delegate as ControllerRef
            CrashController.logAnalyticsEvents(controllerRef.controller as CrashController)
            val controller = controllerRef.controller as CrashController
            controller.reportingCoordinator.sendReports(null, controller.core.worker.executor)
            controller.reportsHandled.trySetResult(null)
            Tasks.forResult(null)
        }
    }

    /**
     * Kind 6 prints the wrapped ContentInfo inside "ContentInfoCompat{...}", kind 28 uses
     * FrameSpec's text, and all other kinds fall back to the default Object string.
     */
    override fun toString(): String {
        return when(kind) {
            6 -> "ContentInfoCompat{" + (delegate as ContentInfo) + "}"
            28 -> (delegate as FrameSpec).toString()
            else -> super.toString()
        }
    }

    override fun copyOverrides(): DescriptorBuilder {
        return this
    }

    override fun setOwner(owner: DeclarationOwner): DescriptorBuilder {
        return this
    }
}
