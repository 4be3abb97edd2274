/*
 * Gathers static helpers in the companion object of an abstract class whose abstract members cover
 * input filters, text transformation and enabled or selected state. The helpers check that the
 * device has the cameras a lens-facing request needs, flip and rotate texture matrices about the
 * unit square's centre, build and read crash reports whose type matches their file-name prefix,
 * parse unsigned decimal strings without throwing, save JPEGs to the shared gallery and assemble
 * share bundles. They also capture type projections inside substitutions. The helpers share no
 * state, but captureIfNeeded feeds wrapWithCapturingSubstitution, createShareBundle builds on
 * buildShareContentBundle, and parseCrashLogFile reads back the prefixes that createErrorReport
 * writes.
 */
package app.share.helpers

import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.opengl.Matrix
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.view.View

import androidx.camera.core.CameraSelector
import androidx.camera.core.impl.CameraRepository
import cameracore.CameraException

import captured.ArgTypeSupplier
import types.CapturedTypeConstructor
import types.CapturedType
import types.DelegatingType

import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareVideoContent

import app.ads.ContextFoldHelper

import crashreports.CrashReport
import crashreports.CrashType

import java.io.File
import java.io.Reader
import java.io.StringWriter
import java.util.UUID

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import logging.LoggingSettings

import matchers.ChainedScope
import matchers.EmptyScope
import matchers.IntersectionScope
import results.MemberScope

import media.ScanCompletedListener

import org.json.JSONArray

import app.unsigned.FailureResult

import scopes.ScopeLists

import sharephotos.SharePhotoUploader

import sharing.ShareBundleHelper

import storage.LockedStorage

import descriptors.ParameterDescriptor

import types.IndexedSubstitution
import types.LazyTypeRef
import types.ProjectedArg
import types.Substitution
import types.TypeProjection
import typesystem.TypeAttributes
import typesystem.KotlinType

import util.LibraryHelpers

abstract class ShareUtils {
    
    companion object {
     @JvmStatic
     fun logCurrentCaller() {
        // Reads the caller's frame; the values are not used further.
        val caller = Throwable().stackTrace[1]
        caller.fileName
        caller.lineNumber
    }
    @JvmStatic
    fun logViewId(view: View) {
        // Looks up the entry name of the view's id. Any failure, such as View.NO_ID or an id with
        // no resource entry, is swallowed.
        try {
            val resId = view.id
            view.context.resources.getResourceEntryName(resId)
        } catch (e: Exception) {}
    }

    /**
     * Throws CameraException when a camera the request needs is not in the repository. A null
     * selector checks both back and front, each only if the device reports that feature. A facing
     * of 1 checks only the back camera and 0 checks only the front. If the selector's lensFacing
     * is null or throws IllegalStateException, the method returns early and raises no error.
     */
    @JvmStatic
    fun validateCameras(context: Context, dao: CameraRepository, lensFacing: CameraSelector?) {
        var expectedFacing: Int? = null
        if (lensFacing != null) {
            try {
                expectedFacing = lensFacing.lensFacing
                if (expectedFacing == null) {
                    LibraryHelpers.log("CameraValidator")
                    return
                }
            } catch (e: IllegalStateException) {
                LibraryHelpers.log("CameraValidator")
                return
            }
        }
        val device = Build.DEVICE
        LibraryHelpers.log("CameraValidator")
        val packageManager = context.packageManager
        try {
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
                && (lensFacing == null || expectedFacing == 1)
            ) {
                // The default back selector is applied to the repository's cameras. An empty
                // result means the device advertises a back camera that the repository does not
                // hold.
                val iterator = CameraSelector.DEFAULT_BACK_CAMERA.filter(dao.cameras).iterator()
                if (!iterator.hasNext()) {
                    throw IllegalArgumentException("No available camera can be found")
                }
                iterator.next()
            }
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)
                && (lensFacing == null || expectedFacing == 0)
            ) {
                val iterator = CameraSelector.DEFAULT_FRONT_CAMERA.filter(dao.cameras).iterator()
                if (!iterator.hasNext()) {
                    throw IllegalArgumentException("No available camera can be found")
                }
                iterator.next()
            }
        } catch (e: IllegalArgumentException) {
            // Only the IllegalArgumentException raised in the try block is wrapped, and it is kept
            // as the cause of the CameraException.
            dao.cameras.toString()
            LibraryHelpers.log("CameraValidator")
            throw CameraException("Expected camera missing from device.", e)
        }
    }

    /**
     * When condition is positive the result is half of size plus offset, so size 10, offset 3 and
     * condition 1 give 8.0. Zero or a negative condition returns value unchanged.
     */
    @JvmStatic
    fun offsetIfPositive(
        value: Float,
        offset: Float,
        size: Float,
        condition: Int
    ): Float = if (condition > 0) size / 2.0f + offset else value

    /**
     * Changes the matrix in place so that y becomes 1 - y: 0 maps to 1 and 0.25 to 0.75, while x
     * is left alone. Each Matrix call post-multiplies, so points are first moved down by 0.5, then
     * mirrored, then moved back.
     */
    @JvmStatic
    fun flipMatrixVertically(matrix: FloatArray) {
        Matrix.translateM(matrix, 0, 0.0f, 0.5f, 0.0f)
        Matrix.scaleM(matrix, 0, 1.0f, -1.0f, 1.0f)
        Matrix.translateM(matrix, 0, -0.0f, -0.5f, 0.0f)
    }

    /**
     * Rotates about the z axis through (0.5, 0.5), so the centre of the unit square stays fixed.
     * For example, 90 degrees maps (1, 0.5) to (0.5, 1).
     */
    @JvmStatic
    fun rotateMatrixAroundCenter(degrees: Float, matrix: FloatArray) {
        Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0.0f)
        Matrix.rotateM(matrix, 0, degrees, 0.0f, 0.0f, 1.0f)
        Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0.0f)
    }

    /**
     * Uses the application context from LoggingSettings. If the package is not found, appVersion
     * is null instead of failing. The timestamp is in whole seconds and names the file, so a
     * timestamp of 5000 gives anr_log_5000.json.
     */
    @JvmStatic
    fun createAnrReport(reason: String?, callstack: String?) = CrashReport().apply {
        type = CrashType.AnrReport
        val context = LoggingSettings.applicationContext()
        val packageName = context.packageName
        appVersion = try {
            context
                .packageManager
                .getPackageInfo(packageName, 0)
                ?.versionName
        } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
            null
        }
        this.reason = reason
        this.callstack = callstack
        timestamp = System.currentTimeMillis() / 1000
        fileName = "anr_log_${timestamp}.json"
    }

    @JvmStatic
    fun createErrorReport(throwable: Throwable?, type: CrashType) = CrashReport().apply {
        this.type = type
        val context = LoggingSettings.applicationContext()
        val packageName = context.packageName
        appVersion = try {
            context
                .packageManager
                .getPackageInfo(packageName, 0)
                ?.versionName
        } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
            null
        }
        reason = throwable?.let { if (it.cause == null) it.toString() else it.cause.toString() }
        callstack = if (throwable != null) {
            val frames = JSONArray()
            var current: Throwable? = throwable
            var previous: Throwable? = null
            // Walks the cause chain, stopping at a throwable that is its own cause.
            while (current != null && current !== previous) {
                for (element in current.stackTrace) {
                    frames.put(element.toString())
                }
                previous = current
                current = current.cause
            }
            frames.toString()
        } else {
            null
        }
        timestamp = System.currentTimeMillis() / 1000
        // The prefix is chosen by enum ordinal, not by constant, so it follows the declaration
        // order of CrashType. Ordinal 0 and any ordinal above 5 fall to "Unknown", giving names
        // such as Unknown5000.json, which parseCrashLogFile then reads back as CrashType.Unknown.
        val prefix = when (type.ordinal) {
            1 -> "analysis_log_"
            2 -> "anr_log_"
            3 -> "crash_log_"
            4 -> "shield_log_"
            5 -> "thread_check_log_"
            else -> "Unknown"
        }
        fileName = "$prefix${timestamp}.json"
    }

    @JvmStatic
    fun parseCrashLogFile(file: File) = CrashReport().apply {
        fileName = file.name
        type = when {
            fileName.startsWith("crash_log_") -> CrashType.CrashReport
            fileName.startsWith("shield_log_") -> CrashType.CrashShield
            fileName.startsWith("thread_check_log_") -> CrashType.ThreadCheck
            fileName.startsWith("analysis_log_") -> CrashType.Analysis
            fileName.startsWith("anr_log_") -> CrashType.AnrReport
            else -> CrashType.Unknown
        }
        LibraryHelpers.readJsonFile(fileName)
            ?.let { json ->
                timestamp = json.optLong("timestamp", 0)
                appVersion = json.optString("app_version", null)
                reason = json.optString("reason", null)
                callstack = json.optString("callstack", null)
                featureNames = json.optJSONArray("feature_names")
            }
    }

    @JvmStatic
    fun captureIfNeeded(type: TypeProjection, parameter: ParameterDescriptor?): TypeProjection {
        if (parameter != null && type.kind() != 1) {
            if (parameter.variance() == type.kind()) {
                return if (type.isStar()) {
                    ProjectedArg(1, LazyTypeRef(LockedStorage.NO_LOCKS, ArgTypeSupplier(type, 0)))
                } else {
                    ProjectedArg(type.type())
                }
            }
            val constructor = CapturedTypeConstructor(type)
            return ProjectedArg(1, CapturedType(type, constructor, false, TypeAttributes.EMPTY))
        }
        return type
    }

    /**
     * The result is leading plus trailing for each item after the first. Total 4, leading 2 and
     * trailing 3 give 2 + 3 * 3 = 11. coerceAtLeast makes a total of 0 or less give leading alone.
     */
    @JvmStatic
    fun computeSpacing(total: Int, leading: Float, trailing: Float) = 
        leading + trailing * (total - 1).coerceAtLeast(0)

    /**
     * With at least one item the result is leading plus half of trailing, so total 1, leading 2
     * and trailing 3 give 3.5. With none the result is just leading.
     */
    @JvmStatic
    fun computeCenteredOffset(total: Int, leading: Float, trailing: Float) = 
        if (total > 0) trailing / 2.0f + leading else leading

    /**
     * Accepts an optional leading '+' followed by digits and returns null instead of throwing. It
     * returns null for an empty string, a lone '+', any other character below '0' such as '-', a
     * non-digit, or a value above UInt.MAX_VALUE. Character.digit also accepts Unicode decimal
     * digits outside ASCII.
     */
    @JvmStatic
    fun parseUIntOrNull(input: String): UInt? {
        val length = input.length
        if (length == 0) {
            return null
        }
        var result = 0
        val first = input[0]
        var index: Int
        if (first < '0') {
            index = 1
            if (length == 1 || first != '+') {
                return null
            }
        } else {
            index = 0
        }
        // Unsigned limit for radix 36; narrowed to the radix-10 limit once exceeded.
        var limit = 119304647
        while (index < length) {
            val digit = Character.digit(input[index].code, 10)
            if (digit < 0) {
                return null
            }
            // XOR with Int.MIN_VALUE flips the sign bit, so a signed comparison orders the values
            // as unsigned. For example, 0xFFFFFFFF then compares above 1.
            val shifted = result xor Int.MIN_VALUE
            if (shifted > (limit xor Int.MIN_VALUE)) {
                if (limit != 119304647) {
                    return null
                }
                // This limit is 4294967295 / 10 = 429496729. Any result above it cannot be
                // multiplied by 10 without passing the 32-bit range.
                limit = ((-1L and 0xffffffffL) / (10L and 0xffffffffL)).toInt()
                if (shifted > (limit xor Int.MIN_VALUE)) {
                    return null
                }
            }
            // For "4294967296", the result 429496729 times 10 gives 4294967290, and adding 6 wraps
            // to 0. That is below previous in unsigned order, so the overflow check below returns
            // null, while "4294967295" parses.
            val previous = result * 10
            result = previous + digit
            // Unsigned overflow check
            if ((result xor Int.MIN_VALUE) < (previous xor Int.MIN_VALUE)) {
                return null
            }
            index++
        }
        return result.toUInt()
    }

    @JvmStatic
    fun parseULongOrNull(input: String): ULong? {
        val length = input.length
        if (length != 0) {
            val first = input[0]
            var roundUp = 1
            var index: Int
            if (first < '0') {
                if (length == 1 || first != '+') {
                    return null
                }
                index = 1
            } else {
                index = 0
            }
            val radix = 10L
            var result = 0L
            // Unsigned limit for radix 36; narrowed to the radix-10 limit once exceeded.
            var limit = 512409557603043100L
            while (true) {
                if (index >= length) {
                    return result.toULong()
                }
                val digit = Character.digit(input[index].code, 10)
                if (digit < 0) {
                    break
                }
                // The sign bit is flipped so that signed comparison gives unsigned order, as in
                // parseUIntOrNull.
                val shifted = result xor Long.MIN_VALUE
                if (shifted > (limit xor Long.MIN_VALUE)) {
                    if (limit != 512409557603043100L) {
                        break
                    }
                    // Unsigned division of the maximum unsigned value by the radix
                    if (radix < 0L) {
                        limit = if (Long.MAX_VALUE < (radix xor Long.MIN_VALUE)) 0L else 1L
                    } else {
                        // The quotient is Long.MAX_VALUE / 10 shifted left, which is
                        // 1844674407370955160. The remainder, 2^64 - 1 minus the quotient times
                        // 10, is 15, which is not below 10. So roundUp stays 1 and the limit
                        // becomes 1844674407370955161, the largest value that can still take
                        // another digit.
                        val quotient = (Long.MAX_VALUE / radix) shl 1
                        if (((-1L - quotient * radix) xor Long.MIN_VALUE) < (radix xor Long.MIN_VALUE)) {
                            roundUp = 0
                        }
                        limit = quotient + roundUp
                    }
                    if (shifted > (limit xor Long.MIN_VALUE)) {
                        break
                    }
                }
                val previous = result * radix
                // The digit is widened with a mask. With radix 10 it is always between 0 and 9.
                result = (digit.toLong() and 0xffffffffL) + previous
                // Unsigned overflow check
                if ((result xor Long.MIN_VALUE) < (previous xor Long.MIN_VALUE)) {
                    break
                }
                index++
                roundUp = 1
            }
        }
        return null
    }

    /**
     * Pairs with throwIfFailure, which rethrows the exception kept in the FailureResult.
     */
    @JvmStatic
    fun wrapThrowableResult(exception: Throwable): FailureResult = FailureResult(exception)

    @JvmStatic
    fun readAllText(input: Reader): String {
        val writer = StringWriter()
        val buffer = CharArray(8192)
        var read = input.read(buffer)
        while (read >= 0) {
            writer.write(buffer, 0, read)
            read = input.read(buffer)
        }
        return writer.toString()
    }

    @JvmStatic
    fun requireBundleKey(bundle: Bundle, key: String) {
        // Fails with IllegalArgumentException naming the key. A key that is present with a null
        // value still passes, because only containsKey is checked.
        require(bundle.containsKey(key)) { "Bundle must contain $key" }
    }

    @JvmStatic
    fun getResourceNameOrDefault(context: Context, resId: Int) = try {
        if (resId != -1) {
            context.resources.getResourceEntryName(resId)
        } else {
            "UNKNOWN"
        }
    } catch (e: Exception) {
        "$resId?"
    }

    @JvmStatic
    fun saveBitmapToDcim(context: Context, bitmap: Bitmap, fileName: String) {
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        val file = File(path, fileName)
        // A failed write (a full disk) throws, so the caller reports no success.
        file.outputStream().buffered().use { check(bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)) }
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), 
            arrayOf("image/jpeg"), ScanCompletedListener())
    }

    @JvmStatic
    fun saveBitmapToGallery(context: Context, bitmap: Bitmap, fileName: String) {
        val collection = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Images.Media.INTERNAL_CONTENT_URI
        }
        val currentTime = System.currentTimeMillis()
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.ImageColumns.DATE_TAKEN, currentTime)
            put(MediaStore.MediaColumns.DATE_MODIFIED, currentTime)
            put(MediaStore.MediaColumns.DATE_ADDED, currentTime)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.MediaColumns.IS_PENDING, 1)
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
        }
        val uri = context.contentResolver.insert(collection, contentValues)
        if (uri == null) {
            contentValues.clear()
            return
        }
        val outputStream = context.contentResolver.openOutputStream(uri) ?: run {
            contentValues.clear()
            return
        }
        // The stream is closed before IS_PENDING is cleared, and also when compress fails; a failed
        // write (a full disk) throws, so the caller reports no success.
        outputStream.use { check(bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)) }
        // The ContentValues object is reused. Clearing it first leaves only IS_PENDING = 0, so the
        // update changes no other column.
        contentValues.clear()
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
        context.contentResolver.update(uri, contentValues, null, null)
    }

    @JvmStatic
    fun throwIfFailure(result: Any?) {
        if (result is FailureResult) {
            throw result.exception
        }
    }

    @JvmStatic
    fun getResourceIdFromAttr(context: Context, attrId: Int): Int {
        val array = context.obtainStyledAttributes(
            android.R.style.Animation_Activity, 
            intArrayOf(attrId)
        )
        val resourceId = array.getResourceId(0, -1)
        array.recycle()
        return resourceId
    }

    @JvmStatic
    fun createIntersectionScope(
        message: String,
        types: Collection<KotlinType>
    ): MemberScope {
        // With no types, or no scopes left after ScopeLists.nonEmptyScopes, the result is
        // EmptyScope and message goes unused.
        val scopes = ScopeLists.nonEmptyScopes(
            types.map { it.memberScope }
        )
        // A single scope is returned as is. Two or more are chained and then wrapped in an
        // intersection scope.
        val chainedScope: MemberScope = when (scopes.itemCount) {
            0 -> EmptyScope
            1 -> scopes[0]
            else -> ChainedScope(message, scopes.toTypedArray())
        }
        return if (scopes.itemCount <= 1) chainedScope else IntersectionScope(chainedScope)
    }

    @JvmStatic
    fun wrapWithCapturingSubstitution(substitution: Substitution): Substitution = when (substitution) {
        is IndexedSubstitution -> {
            val arguments = substitution.args
            val parameters = substitution.params
            IndexedSubstitution(
                parameters,
                arguments
                    .zip(parameters)
                    .map { (type, parameter) -> captureIfNeeded(type, parameter) }
                    .toTypedArray(),
                true
            )
        }
        else -> DelegatingType(substitution, true)
    }

    @JvmStatic
    fun plusContext(context: CoroutineContext, element: CoroutineContext.Element): CoroutineContext = 
        if (context === EmptyCoroutineContext) element else context.fold(element, ContextFoldHelper(2) as (CoroutineContext, CoroutineContext.Element) -> CoroutineContext)


    @JvmStatic
    fun createShareBundle(
        callId: UUID,
        shareContent: ShareContent<*, *>,
        strict: Boolean
    ): Bundle? = when {
        shareContent is ShareLinkContent -> buildShareContentBundle(shareContent, strict)
        shareContent is SharePhotoContent -> {
            val photoUrls = SharePhotoUploader.photoUrls(shareContent, callId) ?: emptyList()
            buildShareContentBundle(shareContent, strict).apply {
                putStringArrayList(
                    "com.facebook.platform.extra.PHOTOS",
                    ArrayList(photoUrls)
                )
            }
        }
        shareContent is ShareVideoContent -> null
        else -> null
    }

    @JvmStatic
    fun getIfKeyMatches(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? = 
        if (element.key != key) null else element

    @JvmStatic
    fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext = 
        if (element.key == key) EmptyCoroutineContext else element

    @JvmStatic
    fun buildShareContentBundle(
        shareContent: ShareContent<*, *>,
        strict: Boolean
    ) = Bundle().apply {
        shareContent.contentUrl?.let { 
            ShareBundleHelper.putNullableString("com.facebook.platform.extra.LINK", it.toString(), this)
        }
        ShareBundleHelper.putNullableString(
            "com.facebook.platform.extra.PLACE",
            shareContent.placeId,
            this
        )
        ShareBundleHelper.putNullableString(
            "com.facebook.platform.extra.REF",
            shareContent.ref,
            this
        )
        putBoolean(
            "com.facebook.platform.extra.DATA_FAILURES_FATAL",
            strict
        )
        shareContent.peopleIds
            ?.takeIf { it.isNotEmpty() }
            ?.let { putStringArrayList("com.facebook.platform.extra.FRIENDS", ArrayList(it)) }
    }



    @JvmStatic
    fun arrayToString(
        array: Array<Any?>,
        offset: Int,
        count: Int,
        collection: Collection<*>
    ) = StringBuilder(count * 3 + 2).apply {
        append('[')
        repeat(count) { index ->
            if (index > 0) append(", ")
            val element = array[offset + index]
            if (element !== collection) {
                append(element)
            } else {
                append("(this Collection)")
            }
        }
        append(']')
    }.toString()

    @JvmStatic
    fun fillNulls(array: Array<Any?>, from: Int, to: Int) {
        for (index in from until to) {
            array[index] = null
        }
    }

    @JvmStatic
    fun arrayMatchesList(
        array: Array<Any?>,
        offset: Int,
        count: Int,
        list: List<*>
    ) = count == list.size && (0 until count).all { index ->
        array[offset + index] == list[index]
    }

    }

    /**
     * Subclasses implement these members. The companion's helpers never call them, so the two
     * sides can change independently.
     */
    abstract fun applyInputFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun applyTransformation(method: TransformationMethod): TransformationMethod

    abstract fun setFilterEnabled(enabled: Boolean)

    abstract fun isEnabled(): Boolean

    abstract fun setSelected(selected: Boolean)
}
