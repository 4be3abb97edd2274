/*
 * Tests the static helpers in ShareUtils. They cover saving a bitmap to the gallery, building ANR
 * and error reports and reading a report's type back from its file name, and rethrowing wrapped
 * failures. They also cover parsing unsigned numbers with range limits, a spacing calculation and
 * camera validation. Two type-system helpers are covered too: capturing a projection when
 * variances differ, and building intersection scopes. Robolectric provides MediaStore, the package
 * manager and the content resolver. The application is stored in AppContext.sApplication each time
 * the test instance is built.
 */
package app.share.helpers

import android.app.Application
import android.content.ContentUris
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import androidx.camera.core.CameraSelector
import androidx.camera.core.impl.CameraRepository
import androidx.test.core.app.ApplicationProvider
import cameracore.CameraException
import crashreports.CrashType
import descriptors.ParameterDescriptor
import java.io.File
import matchers.ChainedScope
import matchers.EmptyScope
import matchers.IntersectionScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import refinement.KotlinTypeRefiner
import types.CapturedType
import types.CapturedTypeConstructor
import types.ProjectedArg
import types.TypeProjection
import typesystem.TypeAttributes

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareUtilsTest {
    /**
     * Set while the test instance is built, so it is already in place before any test method calls
     * a helper.
     */
    private val context: Application = ApplicationProvider.getApplicationContext<Application>().also {
        core.AppContext.sApplication = it
    }

    @Test
    fun gallerySavePutsAJpegIntoMediaStoreAndClearsPending() {
        // External storage is marked as mounted before the save.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShareUtils.saveBitmapToGallery(context, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), "card.jpeg")

        val columns = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.IS_PENDING)
        // Finds the saved row by display name. IS_PENDING back at 0 shows the save finished and
        // released the entry, and reading the file through its content URI shows bytes were
        // written.
        context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
            MediaStore.MediaColumns.DISPLAY_NAME + "=?", arrayOf("card.jpeg"), null)!!.use { c ->
            assertTrue(c.moveToFirst())
            assertEquals("image/jpeg", c.getString(1))
            assertEquals(0, c.getInt(2))
            val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0))
            val bytes = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
            assertTrue(bytes.isNotEmpty())
        }
    }

    @Test
    fun anrReportCarriesReasonStackVersionAndTimedName() {
        // Taken before the call, so the report's timestamp must be at least this value.
        val before = System.currentTimeMillis() / 1000
        val report = ShareUtils.createAnrReport("Input dispatching timed out", "[\"main\"]")
        assertEquals(CrashType.AnrReport, report.type)
        assertEquals("Input dispatching timed out", report.reason)
        assertEquals("[\"main\"]", report.callstack)
        assertEquals("1.0", report.appVersion)
        assertTrue(report.timestamp >= before)
        // The file name embeds the same timestamp, which ties each report to its file.
        assertEquals("anr_log_" + report.timestamp + ".json", report.fileName)
    }

    @Test
    fun errorReportUsesTheCauseAndItsPrefixParsesBack() {
        // The reason is taken from the cause, not from the outer exception: the class name, a
        // colon and the message.
        val report = ShareUtils.createErrorReport(RuntimeException("outer", IllegalStateException("inner")), CrashType.CrashReport)
        assertEquals("java.lang.IllegalStateException: inner", report.reason)
        assertEquals("crash_log_" + report.timestamp + ".json", report.fileName)
        // parseCrashLogFile reads the type back from the crash_log_ prefix of the name; a name
        // without a known prefix gives Unknown.
        assertEquals(CrashType.CrashReport, ShareUtils.parseCrashLogFile(File(report.fileName)).type)
        assertEquals(CrashType.Unknown, ShareUtils.parseCrashLogFile(File("Unknown5.json")).type)
    }

    @Test
    fun failureResultIsRethrownAndOtherValuesPass() {
        val error = IllegalStateException("boom")
        // A plain value passes without throwing.
        ShareUtils.throwIfFailure("value")
        // The wrapped throwable is rethrown as the very same instance.
        val thrown = runCatching { ShareUtils.throwIfFailure(ShareUtils.wrapThrowableResult(error)) }.exceptionOrNull()
        assertSame(error, thrown)
    }

    @Test
    fun unsignedParsingStopsAtTheLimits() {
        // 4294967295 is UInt.MAX_VALUE, so one more overflows to null. A leading + is accepted,
        // but a minus sign is rejected.
        assertEquals(4294967295u, ShareUtils.parseUIntOrNull("4294967295"))
        assertNull(ShareUtils.parseUIntOrNull("4294967296"))
        assertEquals(12u, ShareUtils.parseUIntOrNull("+12"))
        assertNull(ShareUtils.parseUIntOrNull("-1"))
        // 18446744073709551615 is ULong.MAX_VALUE; adding one must give null instead of wrapping
        // around.
        assertEquals(ULong.MAX_VALUE, ShareUtils.parseULongOrNull("18446744073709551615"))
        assertNull(ShareUtils.parseULongOrNull("18446744073709551616"))
        assertEquals(14f, ShareUtils.computeSpacing(4, 8f, 2f))
    }

    @Test
    fun missingBackCameraFailsValidationButFrontOnlyCheckPasses() {
        // The device reports a camera, but the CameraRepository is empty. A front-camera selector
        // passes validation, while a null selector throws a CameraException whose cause says no
        // camera was found.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        ShareUtils.validateCameras(context, CameraRepository(), CameraSelector.DEFAULT_FRONT_CAMERA)
        val e = runCatching { ShareUtils.validateCameras(context, CameraRepository(), null) }.exceptionOrNull()
        assertTrue(e is CameraException)
        assertEquals("No available camera can be found", e!!.cause!!.message)
    }

    /**
     * A stub parameter with only a variance, which captureIfNeeded compares with the projection's
     * kind.
     */
    private fun param(variance: Int) = object : ParameterDescriptor {
        override fun variance() = variance
    }

    /**
     * A projection of kind 1 whose type() throws, so any code that asks for its type fails the
     * test. It serves only as the base of the captured type.
     */
    private val base = object : TypeProjection {
        override fun kind() = 1
        override fun isStar() = false
        override fun type() = throw UnsupportedOperationException()
        override fun refine(kotlinTypeRefiner: KotlinTypeRefiner) = this
    }
    /**
     * One captured type, used both as the type of the projections below and as a member type in
     * the scope test.
     */
    private val type = CapturedType(base, CapturedTypeConstructor(base), false, TypeAttributes.EMPTY)

    @Test
    fun projectionIsCapturedOnlyWhenVariancesDiffer() {
        val out = ProjectedArg(3, type)
        // Without a parameter, the projection is returned unchanged.
        assertSame(out, ShareUtils.captureIfNeeded(out, null))
        // Variance 3 matches the projection's kind 3. The result then has kind 1 and keeps the
        // same type.
        val same = ShareUtils.captureIfNeeded(out, param(3))
        assertEquals(1, same.kind())
        assertSame(type, same.type())
        // Variance 2 differs, so the type becomes a CapturedType that wraps the original
        // projection.
        val captured = ShareUtils.captureIfNeeded(out, param(2)).type() as CapturedType
        assertSame(out, captured.typeProjection)
    }

    @Test
    fun scopesOfSeveralTypesAreChainedThenIntersected() {
        // An empty type list gives the shared EmptyScope.
        assertSame(EmptyScope, ShareUtils.createIntersectionScope("m", emptyList()))
        // Two types give an IntersectionScope whose worker scope chains one scope per type, even
        // when the same type appears twice.
        val two = ShareUtils.createIntersectionScope("m", listOf(type, type)) as IntersectionScope
        assertEquals(2, (two.workerScope as ChainedScope).scopes.size)
    }
}
