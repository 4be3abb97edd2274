package app.installation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import android.support.v4.media.session.zazzz_2
import android.view.Surface
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import appcore.AppInstance
import backends.BackendRegistry
import backends.ContextFactory
import androidx.camera.core.impl.utils.futures.FutureCallback
import camera.RequestCancelledException
import camera.SurfaceResult
import captured.CapturedConstructorImpl
import types.CapturedType
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import kotlin.jvm.internal.Intrinsics
import com.facebook.login.aZSz_2
import com.facebook.share.model.ShareContent
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import crash.CrashController
import crash.CrashReportTask
import guard.CrashGuard
import dao.InsertAdapter
import descriptors.ParameterDescriptor
import dialogs.DialogCall
import dialogs.DialogParameterProvider
import enhancement.EnhancementInfo
import enhancement.FunctionBuilder
import enhancement.StubTypeRef
import enums.UnboxedEnums
import errors.ErrorTypeKind
import errors.ErrorTypes
import com.google.android.datatransport.runtime.dagger.internal.Factory
import androidx.work.impl.utils.futures.SettableFuture
import javax.inject.Provider
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import installations.InstallationEntry
import app.share.helpers.ShareUtils
import lookup.StateLookupFunction
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.text.Cue
import androidx.work.Operation
import androidx.lifecycle.LiveData
import com.google.common.util.concurrent.ListenableFuture
import org.json.JSONException
import org.json.JSONObject
import referrer.ReferrerCallback
import reporting.ReportingCoordinator
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomDatabase
import logging.LoggingSettings
import settings.Settings
import share.ShareParameters
import signatures.SignatureEnhancementBuilder
import storage.LockedStorage
import com.google.android.exoplayer2.text.Subtitle
import typecheck.CapturedTypeConstructorRef
import typecheck.ClassicTypeContext
import typecheck.EqualityAxioms
import typecheck.SupertypesPolicy
import typecheck.TypeIntersector
import refinement.KotlinTypeRefiner
import typemodel.ArgumentListRef
import markers.CapturedTypeMarker
import typemodel.SimpleTypeRef
import typemodel.TypeArgumentList
import typemodel.TypeConstructorRef
import typemodel.TypeMarker
import types.ClassicTypeConstructor
import types.DynamicTypeRef
import typesystem.FlexibleType
import types.FlexibleTypes
import types.FragmentHolder
import types.NotNullTypeRef
import typesystem.SimpleType
import types.TypeChecks
import types.TypeProjection
import typesystem.UnwrappedType
import androidx.core.util.Consumer
import androidx.core.util.Preconditions
import variance.VarianceConverter
import workers.WorkerExecutor
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Collections

/**
 * Holder of two untyped slots shared by several unrelated roles; what [first] and [second]
 * contain depends on the constructor that created the instance.
 */
class FidInstallationManager : Factory<Any>, aZSz_2, OnApplyWindowInsetsListener, Subtitle,
    SuccessContinuation<Any?, Void?>, Operation, DialogParameterProvider, ClassicTypeContext,
    InstallReferrerStateListener, FutureCallback<Void?>, Provider<Any> {

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    override fun asCapturedType(type: SimpleTypeRef): CapturedTypeMarker? = zazzz_2.ZAaA(this, type)

    override fun asSimpleType(type: TypeMarker): SimpleType? = zazzz_2.zazzz(type)

    override fun isStubType(type: TypeMarker): Boolean = type is StubTypeRef

    override fun createFlexibleType(lowerBound: SimpleTypeRef, upperBound: SimpleTypeRef): UnwrappedType =
        zazzz_2.aAAa(this, lowerBound, upperBound)

    override fun getVariance(argument: TypeProjection): Int = zazzz_2.ASsSA(argument)

    override fun getPossibleTypes(type: SimpleTypeRef): Set<*> = zazzz_2.aAsASa(this, type)

    /**
     * index must lie in [0, size) of the time list in second.
     */
    override fun getEventTime(index: Int): Long {
        Assertions.checkArgument(index >= 0)
        val times = second as List<*>
        Assertions.checkArgument(index < times.size)
        return times[index] as Long
    }

    override fun checkType(type: SimpleTypeRef) {
        zazzz_2.SzASSAZZ(type)
    }

    override fun resolveFlexibleType(type: TypeMarker) {
        zazzz_2.SaZzasz(type)
    }

    override fun asArgumentList(type: SimpleTypeRef): TypeArgumentList = zazzz_2.SzSzZzZ(type)

    override fun typeConstructor(type: SimpleTypeRef): ClassicTypeConstructor = zazzz_2.sSAzazAsAa(type)

    /** Registers the enhancement info of one method of the class whose internal name is held in [first]. */
    fun function(name: String, block: (FunctionBuilder) -> Unit) {
        val signatures = (second as SignatureEnhancementBuilder).signatures
        val builder = FunctionBuilder(this, name)
        block(builder)
        val parameters = builder.parameters
        val parameterTypes = parameters.map { it.first }
        val returnType = builder.returnType.first
        val functionName = builder.name
        val descriptor = functionName + "(" +
            parameterTypes.joinToString("") { if (it.length > 1) "L$it;" else it } + ")" +
            (if (returnType.length > 1) "L$returnType;" else returnType)
        val internalName = first as String
        val signature = "$internalName.$descriptor"
        val returnQualifiers = builder.returnType.second
        val parameterQualifiers = parameters.map { it.second }
        // A second call with the same name and types replaces the earlier entry.
        signatures[signature] = EnhancementInfo(returnQualifiers, parameterQualifiers)
    }

    override fun getEventTimeCount(): Int = (second as List<*>).size

    override fun isStarProjection(argument: TypeProjection): Boolean = zazzz_2.ZAaaS(argument)

    override fun isMarkedNullable(type: SimpleTypeRef): Boolean = zazzz_2.ZAsaaA(type)

    override fun toSimpleType(type: SimpleTypeRef): SimpleType = zazzz_2.ZSzs(type)

    /**
     * Tries three ways in order: direct equality, then the axioms in second, then the map in first
     * in either direction. A null map ends the search with false.
     */
    override fun areEqualTypeConstructors(c1: TypeConstructorRef, c2: TypeConstructorRef): Boolean {
        require(c1 is ClassicTypeConstructor)
        require(c2 is ClassicTypeConstructor)
        if (!zazzz_2.ZsZAs(c1, c2)) {
            if (!(second as EqualityAxioms).areEqual(c1, c2)) {
                val matchingConstructors = first as Map<*, *>?
                if (matchingConstructors != null) {
                    val c1Match = matchingConstructors[c1] as ClassicTypeConstructor?
                    val c2Match = matchingConstructors[c2] as ClassicTypeConstructor?
                    if (c1Match != null && c1Match == c2 || c2Match != null && c2Match == c1) {
                        return true
                    }
                }
                return false
            }
        }
        return true
    }

    override fun asFlexibleType(type: TypeMarker): FlexibleType? = zazzz_2.SaZzasz(type)

    override fun capturedTypeConstructor(type: CapturedTypeMarker): CapturedTypeConstructorRef =
        zazzz_2.sZsZSzzz(type)

    override fun supertypes(typeConstructor: TypeConstructorRef): Collection<*> = zazzz_2.AaZss(typeConstructor)

    override fun isClassType(type: SimpleTypeRef): Boolean = zazzz_2.AZzZs(zazzz_2.sSAzazAsAa(type))

    override fun constructorOf(type: TypeMarker): ClassicTypeConstructor {
        val simpleType = zazzz_2.zazzz(type)
        return zazzz_2.sSAzazAsAa(simpleType ?: lowerBoundIfFlexible(type))
    }

    override fun isCapturedType(type: SimpleTypeRef): Boolean {
        val simpleType = zazzz_2.zazzz(type)
        return (if (simpleType != null) zazzz_2.ZAaA(this, simpleType) else null) != null
    }

    /**
     * Returns the index of the first time strictly greater than timeUs, or -1 if there is none;
     * the list in second must be sorted ascending. With times [0, 10, 10, 20], timeUs 10 gives 3,
     * timeUs 5 gives 1 and timeUs 25 gives -1.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        @Suppress("UNUSED_VARIABLE")
        val sdkInt = Util.SDK_INT
        @Suppress("UNCHECKED_CAST")
        val times = second as List<Long>
        var index = Collections.binarySearch(times, timeUs)
        if (index < 0) {
            // A negative search result encodes the insertion point as -(point) - 1, so inv()
            // recovers it; that point is already the first larger entry.
            index = index.inv()
        } else {
            // skip every entry equal to the searched time
            val size = times.size
            // binarySearch may land on any of several equal entries, so step forward past all of
            // them rather than assuming the last one was found.
            while (++index < size && times[index].compareTo(timeUs) == 0) {
            }
        }
        return if (index >= times.size) -1 else index
    }

    override fun isClassTypeConstructor(typeConstructor: TypeConstructorRef): Boolean =
        zazzz_2.AZzZs(typeConstructor)

    override fun hasDifferentNullability(type: UnwrappedType): Boolean =
        zazzz_2.ZAsaaA(lowerBoundIfFlexible(type)) != zazzz_2.ZAsaaA(upperBoundIfFlexible(type))

    override fun lowerType(type: CapturedTypeMarker): UnwrappedType = zazzz_2.SSszA(type)

    override fun getActivityContext(): Activity? = second as Activity?

    override fun isDenotable(typeConstructor: TypeConstructorRef): Boolean = zazzz_2.SsZzzA(typeConstructor)

    @Suppress("UNCHECKED_CAST")
    fun markState(state: Operation.State) {
        (first as MutableLiveData<Operation.State>).postValue(state)
        val succeeded = state is Operation.State.SUCCESS
        val result = second as SettableFuture<Operation.State.SUCCESS>
        if (succeeded) {
            result.set(state as Operation.State.SUCCESS)
        } else if (state is Operation.State.FAILURE) {
            result.setException(state.throwable)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getState(): LiveData<Operation.State> = first as LiveData<Operation.State>

    @Suppress("UNCHECKED_CAST")
    override fun getResult(): ListenableFuture<Operation.State.SUCCESS> = second as ListenableFuture<Operation.State.SUCCESS>

    override fun isSingleClassifierType(type: SimpleTypeRef): Boolean = zazzz_2.sZsazAZ(type)

    override fun originalType(type: NotNullTypeRef): SimpleType? = zazzz_2.SzaAAzzsa(type)

    override fun assertType(type: SimpleTypeRef) {
        zazzz_2.AaazSZ(type)
    }

    override fun withNullability(type: SimpleTypeRef, nullable: Boolean): SimpleType =
        zazzz_2.ZAZszSaAsZ(type, nullable)

    override fun substitutionPolicy(type: SimpleTypeRef): SupertypesPolicy = zazzz_2.sZaAz(this, type)

    override fun isNothingConstructor(typeConstructor: TypeConstructorRef): Boolean =
        zazzz_2.ZzZZAA(typeConstructor)

    override fun isIntersectionConstructor(typeConstructor: TypeConstructorRef): Boolean =
        zazzz_2.ZSAaSAsaS(typeConstructor)

    /** Lazily resolves the JSON file that stores the installation entry of the app held in [second]. */
    fun getDataFile(): File {
        // Double-checked so that only one thread builds the File; the inner check repeats the test
        // because another thread may have set first while this one waited for the lock.
        if (first as File? == null) {
            synchronized(this) {
                if (first as File? == null) {
                    val app = second as AppInstance
                    // Checked before the app's context is used, so a deleted app fails here rather
                    // than touching its files directory.
                    app.ensureNotDeleted()
                    val filesDir = app.context.filesDir
                    val name = "PersistedInstallation." + app.persistenceKey() + ".json"
                    first = File(filesDir, name)
                }
            }
        }
        return first as File
    }

    override fun upperBoundOf(type: FlexibleType): SimpleType? = zazzz_2.ZzZZSaAAZ(type)

    /**
     * Unwraps a definitely-not-null type to its original only when that original exists; otherwise
     * the type is returned as given.
     */
    override fun unwrapNotNull(type: SimpleTypeRef): SimpleTypeRef {
        var result = type
        val notNullType = zazzz_2.SszAaS(type)
        if (notNullType != null) {
            val original = zazzz_2.SzaAAzzsa(notNullType)
            if (original != null) {
                result = original
            }
        }
        return result
    }

    override fun getArgument(type: TypeMarker, index: Int): TypeProjection = zazzz_2.sAAaSa(type, index)

    /**
     * Falls back to the type itself when it is not flexible; the !! throws if it is neither
     * flexible nor simple.
     */
    override fun upperBoundIfFlexible(type: TypeMarker): SimpleType {
        val flexibleType = zazzz_2.SaZzasz(type)
        if (flexibleType != null) {
            val upperBound = zazzz_2.ZzZZSaAAZ(flexibleType)
            if (upperBound != null) {
                return upperBound
            }
        }
        return zazzz_2.zazzz(type)!!
    }

    override fun isDefinitelyNotNullType(type: TypeMarker): Boolean {
        val simpleType = zazzz_2.zazzz(type)
        return (if (simpleType != null) zazzz_2.SszAaS(simpleType) else null) != null
    }

    override fun projection(typeConstructor: CapturedConstructorImpl): TypeProjection =
        zazzz_2.zzzas(typeConstructor)

    override fun isIntegerLiteralConstructor(typeConstructor: TypeConstructorRef): Boolean =
        zazzz_2.ZSza(typeConstructor)

    /**
     * Accepts either a simple type, which is its own argument list, or an ArgumentListRef; any
     * other kind is an error.
     */
    override fun getArgumentAt(arguments: TypeArgumentList, index: Int): TypeProjection {
        val projection: TypeProjection
        if (arguments is SimpleTypeRef) {
            projection = zazzz_2.sAAaSa(arguments, index)
        } else {
            if (arguments !is ArgumentListRef) {
                error("unknown type argument list type: $arguments, ${arguments::class}")
            }
            projection = arguments.get(index) as TypeProjection
        }
        return projection
    }

    /** Reads the stored installation entry; a missing or unreadable file yields an empty entry. */
    fun readPersistedInstallationEntry(): InstallationEntry {
        // Reads the whole file in 16 KiB chunks before parsing, since JSONObject needs the
        // complete text.
        val stream = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        val json: JSONObject = try {
            FileInputStream(getDataFile()).use { input ->
                while (true) {
                    val read = input.read(buffer, 0, 16384)
                    if (read < 0) {
                        break
                    }
                    stream.write(buffer, 0, read)
                }
                JSONObject(stream.toString())
            }
        } catch (e: IOException) {
            // Both a missing file and corrupt JSON fall back to an empty object, so every field
            // below takes its default: null strings, 0 for status and times.
            JSONObject()
        } catch (e: JSONException) {
            JSONObject()
        }
        val fid = json.optString("Fid", null)
        val status = json.optInt("Status", 0)
        val authToken = json.optString("AuthToken", null)
        val refreshToken = json.optString("RefreshToken", null)
        val tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L)
        val expiresInSecs = json.optLong("ExpiresInSecs", 0L)
        val fisError = json.optString("FisError", null)
        // Status is an index into UnboxedEnums.values(5); the writer stores the same ordinal, so
        // both sides must keep that order. An index outside the array throws.
        val registrationStatus = UnboxedEnums.values(5)[status]
        if (registrationStatus == 0) {
            throw NullPointerException("Null registrationStatus")
        }
        val tokenCreation: Long? = tokenCreationEpochInSecs
        val expiresIn: Long? = expiresInSecs
        val missing = if (registrationStatus == 0) " registrationStatus" else ""
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return InstallationEntry(fid, registrationStatus, authToken, refreshToken, expiresIn, tokenCreation, fisError)
    }

    /**
     * An empty list is rejected, a single type is returned unchanged, and any error type makes the
     * whole result an error type.
     */
    override fun intersectTypes(types: ArrayList<UnwrappedType>): UnwrappedType {
        val size = types.size
        if (size == 0) {
            error("Expected some types")
        }
        val result: UnwrappedType
        if (size != 1) {
            var hasErrorType = false
            var hasFlexibleTypes = false
            val lowerBounds = types.map {
                hasErrorType = hasErrorType || TypeChecks.isError(it)
                when (it) {
                    is SimpleType -> it
                    is FlexibleType -> {
                        hasFlexibleTypes = true
                        it.lowerBound
                    }
                }
            }
            if (hasErrorType) {
                result = ErrorTypes.createErrorType(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, types.toString())
            } else {
                val intersector = TypeIntersector.INSTANCE
                if (!hasFlexibleTypes) {
                    result = intersector.intersect(lowerBounds)
                } else {
                    // With flexible members, lower and upper bounds are intersected separately:
                    // intersecting A with B..B? gives the flexible type (A & B)..(A & B?).
                    val upperBounds = types.map { TypeChecks.upperIfFlexible(it) }
                    result = FlexibleTypes.create(intersector.intersect(lowerBounds), intersector.intersect(upperBounds))
                }
            }
        } else {
            result = types.single()
        }
        return result
    }

    override fun getLegacyParameters(): Bundle? =
        ShareUtils.createShareBundle((first as DialogCall).callId(), second as ShareContent<*, *>, false)

    /**
     * first holds one cue list per entry of the sorted times in second, in the same order; the
     * floor index picks the list of the latest time not after timeUs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getCues(timeUs: Long): List<Cue> {
        val index = Util.binarySearchFloor(second as List<Long>, timeUs, true, false)
        // -1 means no time qualifies, and an empty list is returned instead of indexing first.
        if (index == -1) {
            return Collections.emptyList()
        }
        return (first as List<*>)[index] as List<Cue>
    }

    /**
     * Mirrors upperBoundIfFlexible, using the lower bound.
     */
    override fun lowerBoundIfFlexible(type: TypeMarker): SimpleType {
        val flexibleType = zazzz_2.SaZzasz(type)
        if (flexibleType != null) {
            val lowerBound = zazzz_2.aASaSaA(flexibleType)
            if (lowerBound != null) {
                return lowerBound
            }
        }
        return zazzz_2.zazzz(type)!!
    }

    /**
     * An index out of range gives null instead of failing in sAAaSa.
     */
    override fun getArgumentOrNull(type: SimpleTypeRef, index: Int): TypeProjection? {
        if (index >= 0 && index < zazzz_2.SzZZSa(type)) {
            return zazzz_2.sAAaSa(type, index)
        }
        return null
    }

    override fun parametersCount(typeConstructor: TypeConstructorRef): Int = zazzz_2.sZASAaZ(typeConstructor)

    override fun isFinalConstructor(typeConstructor: TypeConstructorRef): Boolean =
        zazzz_2.ZSAzasS(typeConstructor)

    override fun asDynamicType(type: TypeMarker): DynamicTypeRef? = zazzz_2.zAssA(type)

    override fun get(): Any {
        val context = (first as Provider<*>).get() as Context
        val contextFactory = (second as Provider<*>).get()
        return BackendRegistry(context, contextFactory as ContextFactory)
    }

    override fun getParameters(): Bundle? =
        ShareParameters.create((first as DialogCall).callId(), second as ShareContent<*, *>, false)

    /**
     * Only a cancelled request is an expected failure; anything else fails the state check. The
     * surface is still reported, with result code 1 against 0 in onSuccess.
     */
    override fun onFailure(t: Throwable) {
        val cancelled = t is RequestCancelledException
        Preconditions.checkState(
            cancelled,
            "Camera surface session should only fail with request cancellation. Instead failed due to:\n$t"
        )
        val result = SurfaceResult(1, second as Surface)
        (first as Consumer<SurfaceResult>).accept(result)
    }

    override fun onInstallReferrerServiceDisconnected() {}

    /**
     * The referrer preference is written only when the referrer mentions "fb" or "facebook";
     * is_referrer_updated is set for codes 0 and 2 only, so other codes leave it untouched.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // An instance already marked as crashing does nothing, and any throwable below is handed
        // back to CrashShield rather than propagated.
        if (CrashGuard.isCrashing(this)) {
            return
        }
        try {
            // 0: connection established, 2: referrer API not supported
            if (responseCode == 0) {
                val referrerDetails: ReferrerDetails = try {
                    (first as InstallReferrerClient).installReferrer
                } catch (e: RemoteException) {
                    // A RemoteException returns before is_referrer_updated is set.
                    return
                }
                val referrer = referrerDetails.installReferrer
                if (referrer != null && (referrer.contains("fb", false) || referrer.contains("facebook", false))) {
                    // the referrer callback has to be present
                    second as ReferrerCallback
                    LoggingSettings.applicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                        .putString("install_referrer", referrer).apply()
                }
                LoggingSettings.applicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                    .putBoolean("is_referrer_updated", true).apply()
            } else if (responseCode == 2) {
                LoggingSettings.applicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                    .putBoolean("is_referrer_updated", true).apply()
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, this)
        }
    }

    override fun onSuccess(result: Void?) {
        val surfaceResult = SurfaceResult(0, second as Surface)
        (first as Consumer<SurfaceResult>).accept(surfaceResult)
    }

    override fun isProjectionNotNull(type: CapturedTypeMarker): Boolean = zazzz_2.AszSa(type)

    override fun toNotNullType(type: TypeMarker): UnwrappedType = zazzz_2.sAssAZ(type)

    override fun asDefinitelyNotNullType(type: SimpleTypeRef): NotNullTypeRef? = zazzz_2.SszAaS(type)

    override fun argumentsCount(type: TypeMarker): Int = zazzz_2.SzZZSa(type)

    /**
     * The query yields 1 when no prerequisite of the given work has a state other than 2, so work
     * with no prerequisites also counts as complete. An empty cursor gives false.
     */
    fun hasCompletedAllPrerequisites(id: String?): Boolean {
        val query = RoomSQLiteQuery.acquire(
            "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)",
            1
        )
        if (id == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, id)
        }
        val database = first as RoomDatabase
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query, null)
        try {
            return cursor.moveToFirst() && cursor.getInt(0) != 0
        } finally {
            // The cursor and the bound query are released even if reading throws.
            cursor.close()
            query.release()
        }
    }

    override fun getParameter(typeConstructor: TypeConstructorRef, index: Int): ParameterDescriptor =
        zazzz_2.AZaZ(typeConstructor, index)

    override fun verifyConstructor(type: SimpleTypeRef, typeConstructor: TypeConstructorRef) {}

    /**
     * Clears both slots; any role that casts them afterwards fails.
     */
    fun reset() {
        first = null
        second = null
    }

    /**
     * Lists the ids of work that names the given id as a prerequisite; the list is sized from the
     * cursor count up front.
     */
    fun getDependentWorkIds(id: String?): ArrayList<String?> {
        val query = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1)
        if (id == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, id)
        }
        val database = first as RoomDatabase
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query, null)
        return try {
            val list = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0))
            }
            list
        } finally {
            cursor.close()
            query.release()
        }
    }

    override fun lowerBoundOf(type: FlexibleType): SimpleType? = zazzz_2.aASaSaA(type)

    override fun argumentListSize(arguments: TypeArgumentList): Int {
        val size: Int
        if (arguments is SimpleTypeRef) {
            size = zazzz_2.SzZZSa(arguments)
        } else {
            if (arguments !is ArgumentListRef) {
                error("unknown type argument list type: $arguments, ${arguments::class}")
            }
            size = arguments.size()
        }
        return size
    }

    /** Writes the entry to a temporary file first and then moves it over the data file. */
    fun insertOrUpdatePersistedInstallationEntry(entry: InstallationEntry) {
        try {
            val json = JSONObject()
            json.put("Fid", entry.fid)
            // Stored as an ordinal to match the index lookup in readPersistedInstallationEntry.
            json.put("Status", UnboxedEnums.ordinal(entry.registrationStatus))
            json.put("AuthToken", entry.authToken)
            json.put("RefreshToken", entry.refreshToken)
            json.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs)
            json.put("ExpiresInSecs", entry.expiresInSecs)
            json.put("FisError", entry.fisError)
            val app = second as AppInstance
            app.ensureNotDeleted()
            val file = File.createTempFile("PersistedInstallation", "tmp", app.context.filesDir)
            FileOutputStream(file).use { it.write(json.toString().toByteArray(charset("UTF-8"))) }
            if (!file.renameTo(getDataFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (e: JSONException) {
        } catch (e: IOException) {
        }
    }

    override fun isNothing(type: TypeMarker): Boolean =
        zazzz_2.ZzZZAA(constructorOf(type)) && !zazzz_2.ZAAZzZ(type)

    /**
     * The four values from second are copied into a fresh object on every call, so the object in
     * second keeps its initial values whatever the callee does with the copy.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val padding = com.google.android.material.internal.aZSz_2()
        val initialPadding = second as com.google.android.material.internal.aZSz_2
        padding.start = initialPadding.start
        padding.top = initialPadding.top
        padding.end = initialPadding.end
        padding.bottom = initialPadding.bottom
        return (first as com.google.android.material.internal.AZaAAssZz_2).onApplyWindowInsets(view, insets, padding)
    }

    /**
     * The lock is released before its channel is closed; I/O errors while doing so are ignored.
     */
    fun releaseLock() {
        try {
            (second as FileLock).release()
            (first as FileChannel).close()
        } catch (e: IOException) {
        }
    }

    override fun hasRecursiveBounds(parameter: ParameterDescriptor, typeConstructor: TypeConstructorRef): Boolean =
        zazzz_2.ssSsSaa(parameter, typeConstructor)

    /**
     * The support fragment takes precedence; if the holder has neither kind of fragment, nothing
     * is started.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        val holder = first as FragmentHolder
        val fragment = holder.supportFragment as Fragment?
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode)
        } else {
            val nativeFragment = holder.nativeFragment as android.app.Fragment?
            nativeFragment?.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Without settings there is nothing to send, so an already completed task is returned.
     */
    override fun then(result: Any?): Task<Void?> {
        val settings = result as Settings?
        val task: Task<Void?>
        if (settings == null) {
            task = Tasks.forResult(null)
        } else {
            val reportTask = second as CrashReportTask
            val analyticsTask = CrashController.logAnalyticsEvents(reportTask.controller)
            val controller = reportTask.controller
            val coordinator: ReportingCoordinator = controller.reportingCoordinator
            val executor: WorkerExecutor = controller.core.worker.executor
            task = Tasks.whenAll(
                analyticsTask,
                coordinator.sendReports(if (reportTask.onDemand) first as String? else null, executor)
            )
        }
        return task
    }

    override fun identicalArguments(a: SimpleTypeRef, b: SimpleTypeRef): Boolean = zazzz_2.aZSz(a, b)

    override fun captureStatus(type: CapturedTypeMarker): Int = zazzz_2.AZSzZaSaZS(type)

    override fun prepareType(type: TypeMarker): TypeMarker = zazzz_2.sssZzZ(this, type)

    override fun getParameterVariance(parameter: ParameterDescriptor): Int {
        val variance = parameter.variance()
        Intrinsics.checkNotNullExpressionValue(variance, "this.variance")
        return VarianceConverter.convert(variance)
    }

    override fun isOldCapturedType(type: CapturedTypeMarker): Boolean = type is CapturedType

    override fun isAnyConstructor(typeConstructor: TypeConstructorRef): Boolean = zazzz_2.ZsaSsszz(typeConstructor)

    override fun isIntegerLiteralType(type: SimpleTypeRef): Boolean = zazzz_2.ZSza(zazzz_2.sSAzazAsAa(type))

    override fun projectionType(argument: TypeProjection): UnwrappedType = zazzz_2.sAzsS(argument)

    /**
     * The refiner is accepted but not stored.
     */
    constructor(map: HashMap<*, *>?, equalityAxioms: EqualityAxioms, kotlinTypeRefiner: KotlinTypeRefiner) {
        first = map
        second = equalityAxioms
    }

    constructor(database: RoomDatabase, kind: Int) {
        when (kind) {
            4 -> {
                first = database
                second = InsertAdapter(database, 3)
            }
            else -> {
                first = database
                second = InsertAdapter(database, 0)
            }
        }
    }

    /**
     * Starts in IN_PROGRESS, which updates first but leaves the result in second pending.
     */
    constructor() {
        first = MutableLiveData<Operation.State>()
        second = SettableFuture.create<Operation.State.SUCCESS>()
        markState(Operation.IN_PROGRESS)
    }

    constructor(map: Map<*, *>?) {
        first = map
        second = LockedStorage("Java nullability annotation states").createMemoizedFunction(StateLookupFunction(this, 21))
    }

    constructor(builder: SignatureEnhancementBuilder, className: String) {
        second = builder
        first = className
    }

    constructor(holder: FragmentHolder) {
        first = holder
        second = holder.resolveActivity()
    }

    /** Creates an instance with both slots empty; the argument is not used. */
    constructor(ignored: Int)

    companion object {
        /** Takes the cross-process lock guarding FID generation, or returns null if it cannot be taken. */
        @JvmStatic
        fun acquireFidLock(context: Context): FidInstallationManager? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                lock = channel.lock()
                return FidInstallationManager(channel, lock)
            } catch (e: IOException) {
            } catch (e: Error) {
            } catch (e: OverlappingFileLockException) {
            }
            // On any failure, whatever was taken is released again so that no lock or open channel
            // leaks, and null is returned.
            if (lock != null) {
                try {
                    lock.release()
                } catch (e: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (e: IOException) {
                }
            }
            return null
        }
    }
}
