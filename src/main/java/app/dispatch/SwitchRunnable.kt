/*
 * Runs one of many small deferred jobs through a single Runnable, picking the job by the integer
 * taskKind and casting the two stored arguments to the types that job needs. Each branch of run()
 * is independent: some do inline work (media period setup, install ping, token refresh,
 * date-format error text, thread setup), while others just forward both arguments to a static
 * helper. The caller must pair each kind with arguments of the matching types, since a mismatch
 * fails with ClassCastException at run time. No state is shared between runs beyond what the
 * arguments themselves hold.
 */
package app.dispatch

import android.app.job.JobParameters
import android.content.Context
import android.os.Bundle
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.util.Pair

import androidx.appcompat.app.AzzS_2
import androidx.window.layout.SzzZZ_2
import androidx.window.layout.zZZZZz_2

import appevents.EventRequestBuilder
import appevents.EventType

import com.chartboost.heliumsdk.controllers.banners.BannerController
import com.chartboost.heliumsdk.controllers.banners.`BannerController$swapAd$1$1`
import com.facebook.AccessToken
import com.facebook.login.ZAazZzS_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.datepicker.zazzz_2
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.sdk.controller.v
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.vungle.ads.BidTokenCallback
import com.vungle.ads.VungleError
import com.vungle.ads.internal.BannerAdImpl
import com.vungle.ads.internal.`BannerAdImpl$adPlayCallback$1`
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.VungleInternal
import com.vungle.ads.internal.load.DefaultAdLoader
import com.vungle.ads.internal.load.`DefaultAdLoader$fetchAdMetadata$1`
import com.vungle.ads.internal.network.TpatSender
import com.vungle.ads.internal.persistence.FilePreferences
import com.vungle.ads.internal.platform.AndroidPlatform
import com.vungle.ads.internal.session.UnclosedAdDetector

import common.TaskHolder

import core.ApiRequestFactory
import core.ApiResponse
import core.RequestBatch
import core.RequestCallback
import core.ApiException
import core.TokenManager
import core.TokenRefreshCallback

import guard.CrashGuard

import device.DeviceIdentity

import com.google.android.gms.tasks.TaskCompletionSource
import executors.ThreadSettings

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.extractor.SeekMap.Unseekable

import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

import kotlin.Lazy

import logging.LogTags
import logging.LoggingSettings

import media.SourceMediaPeriod

import org.json.JSONException
import org.json.JSONObject

import platform.PlatformInfo

import com.google.android.datatransport.Priority

import res.MaterialStrings

import scheduling.ForcedSender

import sink.ValueSink

import source.ValueSource

import transport.TransportImpl
import com.google.android.datatransport.runtime.TransportRuntime

import util.AttributionIdProvider
import util.LogUtil

// Runs one of several deferred tasks, chosen by taskKind, on its two captured arguments.
class SwitchRunnable(
    @JvmField val taskKind: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
) : Runnable {
    /**
     * Fixes the kind at 15 and stores the latch first and the runnable second, which is the order
     * the case 15 branch casts them back in.
     */
    constructor(runnable: Runnable, latch: CountDownLatch) : this(15, latch, runnable)

    /**
     * The generic casts in cases 1, 4 and 11 can't be checked at run time, so the warnings are
     * silenced for the whole method.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val first = firstArg
        val second = secondArg
        // Any value not matched below, including negative numbers, falls through to the else
        // branch.
        when (taskKind) {
            0 -> {
                // When CrashGuard already reports BillingHelper as crashing, the query is skipped
                // entirely, and any Throwable from the query is handed to CrashGuard instead of
                // propagating.
                val helper = first as BillingHelper
                val runnable = second as Runnable
                if (!CrashGuard.isCrashing(BillingHelper::class.java)) {
                    try {
                        // Copying purchaseIds into a new ArrayList gives queryDetails a separate
                        // list, so later changes to the helper's list don't reach it.
                        helper.queryDetails(ArrayList(helper.purchaseIds), runnable)
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(e, BillingHelper::class.java)
                    }
                }
            }
            1 -> {
                val map = second as HashMap<String, Any>
                FilePreferences.ZsZAs(first as FilePreferences, map)
            }
            2 -> {
                val value = (first as ValueSource).currentValue()
                val sink = second as ValueSink
                sink.deliver(value)
            }
            3 -> {
                val settings = first as ThreadSettings
                // The priority and the optional StrictMode policy apply to whatever thread runs
                // this, and they stay in force on that thread after the wrapped runnable returns.
                Process.setThreadPriority(settings.threadPriority)
                val policy: StrictMode.ThreadPolicy? = settings.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (second as Runnable).run()
            }
            4 -> {
                val callable = first as Callable<*>
                val holder = second as TaskHolder
                try {
                    // Only Exception is routed to setException, so an Error thrown by the callable
                    // propagates and leaves the completion source unset.
                    val result = callable.call()
                    (holder.completion as TaskCompletionSource<Any?>).setResult(result)
                } catch (e: Exception) {
                    (holder.completion as TaskCompletionSource<Any?>).setException(e)
                }
            }
            5 -> {
                val runnable = second as Runnable
                val executor = first as AzzS_2
                try {
                    // scheduleNext sits in finally so the next queued item still starts when this
                    // runnable throws.
                    runnable.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            6 -> {
                val tracker = first as SzzZZ_2
                val layoutInfo = second as zZZZZz_2
                tracker.SzSzZzZ.accept(layoutInfo)
            }
            7 -> {
                val period = first as SourceMediaPeriod
                val icyHeaders = period.icyHeaders
                val seekMap = second as SeekMap
                // When ICY headers are present, the extractor's seek map is replaced with an
                // unseekable one of unknown duration, but durationUs below is still read from the
                // original map.
                period.seekMap = if (icyHeaders == null) seekMap else Unseekable(C.TIME_UNSET)
                period.durationUs = seekMap.durationUs
                // A stream counts as live only when its length is unknown and the seek map reports
                // C.TIME_UNSET, and that flag also selects the progressive-live data type.
                period.isLive = !period.isLengthKnown && seekMap.durationUs == C.TIME_UNSET
                period.dataType = if (period.isLive) C.DATA_TYPE_MEDIA_PROGRESSIVE_LIVE else C.DATA_TYPE_MEDIA
                period.listener.onSourceInfoRefreshed(period.durationUs, seekMap.isSeekable(), period.isLive)
                // maybeFinishPrepare runs only while the period is not yet prepared, so a later
                // seek map refreshes duration and listener state without preparing again.
                if (!period.prepared) {
                    period.maybeFinishPrepare()
                }
            }
            8 -> {
                val service = first as JobInfoSchedulerService
                val parameters = second as JobParameters
                // Passing false tells JobScheduler the job needs no reschedule.
                service.jobFinished(parameters, false)
            }
            9 -> {
                val sender = first as ForcedSender
                try {
                    val transport = sender.transport
                    val priority = Priority.HIGHEST
                    // Only a TransportImpl carries the transport context needed for a forced
                    // upload, and any other transport just logs a warning when WARN is enabled for
                    // the tag.
                    if (transport !is TransportImpl) {
                        if (Log.isLoggable(LogTags.getTag("ForcedSender"), Log.WARN)) {
                            Log.w(LogTags.getTag("ForcedSender"), "Expected instance of `TransportImpl`, got `$transport`.")
                        }
                    } else {
                        val transportContext = transport.transportContext.withPriority(priority)
                        // The context is upgraded to HIGHEST priority and uploaded with attempt
                        // number 1 and a callback that does nothing.
                        TransportRuntime.getInstance().uploader.upload(transportContext, 1) {}
                    }
                } catch (e: Exception) {
                }
                // released whether or not the upload succeeded
                (second as CountDownLatch).countDown()
            }
            10 -> {
                val applicationId = second as String
                val tag = LoggingSettings
                val context = first as Context
                // As in case 0, CrashGuard can switch the whole ping off, and Throwables escaping
                // the inner handler are reported to it.
                if (!CrashGuard.isCrashing(tag)) {
                    try {
                        try {
                            val identifiers = AttributionIdProvider.getIdentifiers(context)
                            val preferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0)
                            val pingKey = "ping$applicationId"
                            val lastPing = preferences.getLong(pingKey, 0L)
                            val jsonObject: JSONObject
                            try {
                                jsonObject = EventRequestBuilder.build(
                                    EventType.MOBILE_INSTALL_EVENT, identifiers,
                                    DeviceIdentity.getAnonymousId(context), LoggingSettings.limitEventUsage(context), context
                                )
                            } catch (e: JSONException) {
                                // Wrapping the JSON error in ApiException lets the surrounding
                                // catch log it like any other publish failure.
                                throw ApiException("An error occurred while publishing install.", e)
                            }
                            val path = String.format("%s/activities", applicationId)
                            val request = ApiRequestFactory.createPost(null, path, jsonObject, null)
                            // Because of short-circuit evaluation the POST is sent only while no
                            // timestamp is stored under "ping" plus the application id; once a
                            // successful response stores the current time, later runs make no
                            // request.
                            if (lastPing == 0L && request.executeAndWait().error == null) {
                                val editor = preferences.edit()
                                editor.putLong(pingKey, System.currentTimeMillis())
                                editor.apply()
                            }
                        } catch (e: Exception) {
                            LogUtil.logException("Facebook-publish", e)
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(e, tag)
                    }
                }
            }
            11 -> {
                val callbacks = first as ArrayList<Pair<*, *>>
                val batch = second as RequestBatch
                // All per-request callbacks run, each with its paired response, before any token
                // refresh callback is handled.
                for (pair in callbacks) {
                    val callback = pair.first as RequestCallback
                    callback.onCompleted(pair.second as ApiResponse)
                }
                for (refresh in batch.callbacks as ArrayList<TokenRefreshCallback>) {
                    val token = refresh.accessToken
                    val refreshResult = refresh.refreshResult
                    val permissionsCallSucceeded = refresh.permissionsCallSucceeded
                    val permissions = refresh.permissions
                    val declinedPermissions = refresh.declinedPermissions
                    val expiredPermissions = refresh.expiredPermissions
                    val refreshInProgress = refresh.manager.refreshInProgress
                    val newToken = refreshResult.accessToken
                    val expiresAt = refreshResult.expiresAt
                    val dataAccessExpiration = refreshResult.dataAccessExpirationTime
                    val graphDomain = refreshResult.graphDomain
                    // The finally clears refreshInProgress on every path, including the two
                    // continue statements, so a skipped refresh still releases the flag.
                    try {
                        val provider = TokenManager.provider
                        if (provider.getInstance().currentToken == null) {
                            continue
                        }
                        val current = provider.getInstance().currentToken
                        // The refresh is applied only when the current token's userId is identical
                        // to the userId of the token that was refreshed.
                        if (current?.userId !== token.userId) {
                            continue
                        }
                        // A new token is built only if the permissions call succeeded, a new token
                        // string came back, or an absolute expiry was given; otherwise the current
                        // token stays as it is.
                        if (permissionsCallSucceeded.get() || newToken != null || expiresAt != 0) {
                            var date = token.expires
                            // expiresAt is in seconds since the epoch and wins over expiresIn,
                            // which is relative; for example expiresIn 3600 gives now plus
                            // 3,600,000 ms, and if both are 0 the old expiry is kept.
                            if (refreshResult.expiresAt != 0) {
                                date = Date(refreshResult.expiresAt * 1000L)
                            } else if (refreshResult.expiresIn != 0) {
                                val time = Date().time
                                date = Date(refreshResult.expiresIn * 1000L + time)
                            }
                            // Permission sets are replaced only when the permissions call
                            // succeeded, while token string, data access expiry and graph domain
                            // fall back to the old token's values when the refresh omitted them.
                            val refreshedToken = AccessToken(
                                newToken ?: token.token, token.applicationId, token.userId,
                                if (permissionsCallSucceeded.get()) permissions else token.permissions,
                                if (permissionsCallSucceeded.get()) declinedPermissions else token.declinedPermissions,
                                if (permissionsCallSucceeded.get()) expiredPermissions else token.expiredPermissions,
                                token.source, date, Date(),
                                if (dataAccessExpiration != null) Date(dataAccessExpiration * 1000L) else token.dataAccessExpirationTime,
                                graphDomain ?: token.graphDomain
                            )
                            // The second argument is true, the same flag this code always passes
                            // when it stores the refreshed token.
                            provider.getInstance().updateAccessToken(refreshedToken, true)
                        }
                    } finally {
                        refreshInProgress.set(false)
                    }
                }
            }
            12 -> `BannerController$swapAd$1$1`.ZsZAs(first as BannerController, second as String)
            13 -> {
                val logger = first as ZAazZzS_2
                val bundle = second as Bundle
                if (!CrashGuard.isCrashing(ZAazZzS_2::class.java)) {
                    try {
                        // The heartbeat event is logged with the given bundle under CrashGuard, in
                        // the same way case 0 guards its query.
                        logger.SzZZSa.ZSASZZSsas(bundle, "fb_mobile_login_heartbeat")
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(e, ZAazZzS_2::class.java)
                    }
                }
            }
            14 -> {
                val watcher = first as zazzz_2
                val textField = watcher.textInputLayout
                val context = textField.context
                val invalidFormat = context.getString(MaterialStrings.mtrl_picker_invalid_format)
                // Spaces in the expected pattern become non-breaking spaces so the pattern doesn't
                // wrap across lines in the error text.
                val format = String.format(context.getString(MaterialStrings.mtrl_picker_invalid_format_use), (second as String).replace(' ', '\u00A0'))
                val exampleFormat = context.getString(MaterialStrings.mtrl_picker_invalid_format_example)
                // The example shows today's date in the watcher's own format, again with
                // non-breaking spaces.
                val example = watcher.dateFormat.format(Date(com.google.android.material.datepicker.zZZZZz_2.getTodayCalendar().timeInMillis)).replace(' ', '\u00A0')
                val sb = StringBuilder()
                sb.append(invalidFormat)
                sb.append("\n")
                sb.append(format)
                sb.append("\n")
                sb.append(String.format(exampleFormat, example))
                // The error text is three lines: the invalid-format message, the expected pattern,
                // then the example.
                textField.setError(sb.toString())
                // onInvalidDate runs after the error is shown on the field.
                watcher.onInvalidDate()
            }
            // The latch and runnable are stored in reverse order by the secondary constructor, so
            // they are swapped back here.
            15 -> IronSourceThreadManager.ZsZAs(second as Runnable, first as CountDownLatch)
            16 -> v.ZsZAs(first as v, second as String)
            17 -> v.r.ZsZAs(first as v.r, second as String)
            // Cases 16 to 28 and the else branch only cast both arguments and pass them to a
            // static helper, with the first argument usually the object the helper acts on.
            18 -> UnityAdsImplementation.ZsZAs(first as IUnityAdsLoadListener, second as String)
            19 -> BiddingBaseManager.ZsZAs(first as BiddingBaseManager, second as BiddingSignals)
            20 -> BiddingBaseManager.SzZZSa(first as BiddingBaseManager, second as String)
            21 -> ShowOperationState.SzZZSa(first as ShowOperationState, second as String)
            22 -> ShowOperationState.ZAaA(first as ShowOperationState, second as UnityAds.UnityAdsShowCompletionState)
            23 -> `BannerAdImpl$adPlayCallback$1`.SszAaS(first as BannerAdImpl, second as VungleError)
            24 -> VungleInitializer.SzSzZzZ(first as VungleInitializer, second as VungleError)
            25 -> VungleInternal.ZsZAs(first as BidTokenCallback, second as Lazy<*>)
            26 -> `DefaultAdLoader$fetchAdMetadata$1`.ZsZAs(first as DefaultAdLoader, second as Throwable)
            27 -> TpatSender.ZsZAs(first as TpatSender, second as String)
            28 -> AndroidPlatform.ZsZAs(first as AndroidPlatform, second as PlatformInfo)
            else -> UnclosedAdDetector.SzSzZzZ(first as UnclosedAdDetector, second as String)
        }
    }
}
