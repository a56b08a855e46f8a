/*
 * Bundles many unrelated single-method callbacks into one class that holds a target object and an
 * integer kind, and every method casts target to the type it needs before acting on it. Most
 * methods ignore kind, while i and a branch on it to choose between behaviours that share one
 * signature. The work covers error-tracking scope updates, a gzip JSON upload over HTTP that maps
 * failures to status codes, SQLite maintenance inside transactions, content insertion from an
 * input method, and handling of an FCM registration token. The two constructor fields are the only
 * state, so each kind must be paired with a target of the matching type, or the cast throws.
 */
package app.dispatch2

import N1.W_2
import N7.a0_2
import a0.c0_2
import android.content.ClipData
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import chat.revolt.activities.MainActivity
import app.home.HomeViewModel
import app.home.RegisterFcmToken
import io.sentry.K0_2
import io.sentry.L0_2
import io.sentry.M0_2
import io.sentry.M1_2
import io.sentry.O1_2
import io.sentry.Q1_2
import io.sentry.S0_2
import io.sentry.T
import io.sentry.android.navigation.SentryNavigationListener
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Date
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlin.collections.CollectionsKt
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KProperty
import kotlin.text.StringsKt
import r2.Q_2

/**
 * Shared implementation of many single-method callbacks; [kind] picks the behaviour
 * for the methods that several callbacks share.
 */
class ActionDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) :
    F2.y_2, L2.n_2, N6.b_2, S1.e_2, Q2.f_2, K1.d_2, z3.z_2, g.b_2, I1.e_2, k7.c_2, M0_2,
    io.sentry.util.c_2, K0_2, u2.c_2 {

    /**
     * Fixes kind at 27 for a function target, so the kind-specific branches in i and a fall
     * through to their else cases.
     */
    constructor(function: Function2<*, *, *>) : this(function, 27)

    /**
     * Casts the job and passes it unchanged to the target's a.
     */
    override fun b(job: Any?) {
        val value = job as n3.b_2
        (target as N7.E_2).a(value)
    }

    /**
     * The target's value field must hold a one-argument function, which is invoked with the given
     * value.
     */
    override fun c(value: Any?) {
        ((target as c0_2).value as (Any?) -> Any?).invoke(value)
    }

    /**
     * Returns true until the view model's ready value becomes true; the cast throws if that value
     * is null.
     */
    override fun d(): Boolean {
        val activity: MainActivity = target as MainActivity
        return !(activity.viewModel.ready.value as Boolean)
    }

    /**
     * Multiplies before dividing, so the result is truncated only once: 2,500,000 micros with e =
     * 4 gives 10. That value is passed to u2.u_2.j with bounds 0 and j - 1.
     */
    override fun e(ivMicros: Long): Long {
        val stitcher: Q2.t_2 = target as Q2.t_2
        return u2.u_2.j(ivMicros * stitcher.e / 1000000L, 0L, stitcher.j - 1L)
    }

    /**
     * Returns 1 only when the handler's name equals the format's mime type or the name from
     * F2.z_2.b, and handler.c accepts the format. Because of short-circuiting, c is never called
     * for a name mismatch.
     */
    override fun f(o1: Any?): Int {
        val handler = o1 as F2.q_2
        val format: r2.n_2 = target as r2.n_2
        val mimeType = format.n
        val name = handler.b
        if ((name == mimeType || name == F2.z_2.b(format)) && handler.c(format, false)) {
            return 1
        }
        return 0
    }

    /**
     * Adds one entry per track index from 0 to group.a - 1, pairing each with its support value.
     * formatSupport therefore needs at least group.a elements, or indexing throws.
     */
    override fun g(groupIndex: Int, group: Q_2, formatSupport: IntArray): a0_2 {
        val builder: N7.E_2 = N7.H_2.q()
        for (trackIndex: Int in 0 until group.a) {
            val support: Int = formatSupport[trackIndex]
            val ordering: L2.j_2 = target as L2.j_2
            builder.a(L2.g_2(groupIndex, group, trackIndex, ordering, support))
        }
        return builder.g()
    }

    /**
     * Ignores the callback argument and installs a new a1.p_2(8) on the scope. It then builds an
     * O1_2 from that object's s and t and announces it to every scope observer.
     */
    override fun h(callback: a1.p_2) {
        val rb: a1.p_2 = a1.p_2(8)
        val scope: L0_2 = target as L0_2
        scope.q = rb
        val rs: O1_2 = O1_2(
            (rb.s as io.sentry.protocol.t_2),
            (rb.t as Q1_2),
            "default",
            null,
            null
        )
        // Set before the loop so that every observer receives the same value.
        rs.z = "auto"
        for (observer: io.sentry.O_2 in scope.j.getScopeObservers()) {
            observer.c(rs, scope)
        }
    }

    override fun i(scope: L0_2) {
        when (kind) {
            18 -> {
                val listener: io.sentry.android.core.M_2 = target as io.sentry.android.core.M_2
                // Records the start time only while c is still 0, so later calls never overwrite
                // the first value.
                if (listener.c.get() == 0L) {
                    val session: M1_2? = scope.k
                    if (session != null) {
                        val started: Date? = session.c
                        if (started?.clone() != null) {
                            val startTime: AtomicLong = listener.c
                            val current: Date? = session.c
                            // Stores the session start as epoch milliseconds and raises s to mark
                            // that a value was taken.
                            startTime.set((current?.clone() as Date?)!!.time)
                            listener.s.set(true)
                        }
                    }
                }
            }

            // Raises the flag only when the scope holds a session with a start date; otherwise the
            // flag is left untouched.
            19 -> {
                val flag: AtomicBoolean = target as AtomicBoolean
                val session: M1_2? = scope.k
                if (session != null) {
                    val started: Date? = session.c
                    if (started?.clone() != null) {
                        flag.set(true)
                    }
                }
            }

            20 -> {
                val current: io.sentry.android.core.internal.gestures.f_2 =
                    target as io.sentry.android.core.internal.gestures.f_2
                // Holding scope.m makes the compare and the clear one step with respect to other
                // holders of that lock. The transaction is cleared only if it is the very object
                // in current.v, compared by identity.
                synchronized(scope.m) {
                    if (scope.a === current.v) {
                        scope.a()
                    }
                }
            }

            21 -> {
                val span: T = target as T
                // Sets the span only when no transaction is present, so an existing one is never
                // replaced.
                synchronized(scope.m) {
                    val transaction: T? = scope.a
                    if (transaction == null) {
                        scope.d(span)
                    }
                }
            }

            22 -> {
                val listener: SentryNavigationListener = target as SentryNavigationListener
                synchronized(scope.m) {
                    val transaction: T? = scope.a
                    // Unlike kind 20, this comparison uses equality rather than identity before
                    // clearing.
                    if (transaction == listener.g) {
                        scope.a()
                    }
                }
            }

            23 -> {
                val capture: io.sentry.android.replay.capture.d_2 =
                    target as io.sentry.android.replay.capture.h_2
                // Hands the capture's i() value to the scope's b.
                scope.b(capture.i())
            }

            else -> {
                val capture: io.sentry.android.replay.capture.d_2 =
                    target as io.sentry.android.replay.capture.p_2
                // Beyond kind 23's work, it also takes the scope's c string through StringsKt.e0
                // with '.' and stores the result in the capture's delegated property. A null c
                // stores null.
                scope.b(capture.i())
                val screen: String? = scope.c
                val screenName: String? = if (screen != null) StringsKt.e0('.', screen) else null
                val property: KProperty<*> = io.sentry.android.replay.capture.d_2.r[2]
                capture.l_2.setValue(capture, property, screenName)
            }
        }
    }

    override fun j(): Any? {
        // Returns the serializer held by the target's c.
        return (target as io.sentry.cache.c_2).c.getSerializer()
    }

    @Throws(IOException::class)
    fun upload(input: Any?): D6.c_2 {
        // Sends the request body as gzip-compressed JSON over POST and returns the status code, a
        // redirect URL and the next-request delay in milliseconds.
        val request = input as D6.b_2
        val datatransport: D6.d_2 = target as D6.d_2
        val requestURL: URL = request.a
        if (Log.isLoggable(A6.i_2.H("CctTransportBackend"), 4)) {
            String.format("Making request to: %s", requestURL)
        }
        val httpConn: HttpURLConnection = request.a.openConnection() as HttpURLConnection
        // Connecting may take up to 30 seconds, and the read timeout comes from the transport's g.
        httpConn.connectTimeout = 30000
        httpConn.readTimeout = datatransport.g
        httpConn.doOutput = true
        // Redirects are not followed automatically, so 301, 302 and 307 reach the Location branch
        // below.
        httpConn.instanceFollowRedirects = false
        httpConn.requestMethod = "POST"
        httpConn.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
        httpConn.setRequestProperty("Content-Encoding", "gzip")
        httpConn.setRequestProperty("Content-Type", "application/json")
        httpConn.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey: String? = request.c
        // The API key header is sent only when the request carries a key.
        if (apiKey != null) {
            httpConn.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // Nested use blocks close the gzip stream before the connection stream, so the gzip
            // trailer is written first. The JSON writer's buffer is flushed inside, before either
            // stream closes.
            httpConn.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoder: U0.N_2 = datatransport.a
                    val body: E6.i_2 = request.b
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val config: b8.d_2 = encoder.c as b8.d_2
                    val jsonWriter = b8.e_2(writer, config.a, config.b, config.c, config.d)
                    jsonWriter.f(body)
                    jsonWriter.h()
                    jsonWriter.b.flush()
                }
            }
        } catch (err: ConnectException) {
            // ConnectException and UnknownHostException are subclasses of IOException, so they
            // must be caught first to yield 500 rather than 400. Every error result carries no URL
            // and a 0 delay.
            A6.i_2.B("CctTransportBackend", "Couldn't open connection, returning with 500", err)
            return D6.c_2(500, null, 0L)
        } catch (err: UnknownHostException) {
            A6.i_2.B("CctTransportBackend", "Couldn't open connection, returning with 500", err)
            return D6.c_2(500, null, 0L)
        } catch (err: Z7.b_2) {
            A6.i_2.B("CctTransportBackend", "Couldn't encode request, returning with 400", err)
            return D6.c_2(400, null, 0L)
        } catch (err: IOException) {
            A6.i_2.B("CctTransportBackend", "Couldn't encode request, returning with 400", err)
            return D6.c_2(400, null, 0L)
        }
        // The status is read only after the whole body has been written.
        val responseCode: Int = httpConn.responseCode
        if (Log.isLoggable(A6.i_2.H("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", responseCode)
        }
        A6.i_2.z(httpConn.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
        A6.i_2.z(httpConn.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s")
        // Codes 301, 302 and 307 go to the Location branch, and any other code except 200 is
        // returned with no URL and no delay.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return D6.c_2(responseCode, null, 0L)
            }
            httpConn.inputStream.use { inputStream ->
                val stream: InputStream = if ("gzip" == httpConn.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream.use {
                    // The JSON response is parsed, and its a field becomes the next-request delay
                    // in the result.
                    val nextRequestMillis: Long = E6.m_2.a(BufferedReader(InputStreamReader(it))).a
                    return D6.c_2(responseCode, null, nextRequestMillis)
                }
            }
        }
        // The redirect target is read from the Location header.
        val location: String? = httpConn.getHeaderField("Location")
        return D6.c_2(responseCode, URL(location), 0L)
    }

    fun registerListener() {
        // Under the lock k0.m_2.c, h is replaced by the result of CollectionsKt.w, so concurrent
        // registrations do not interleave.
        val observer: Lambda<*> = target as Lambda<*>
        synchronized(k0.m_2.c) {
            k0.m_2.h = CollectionsKt.w(k0.m_2.h, observer)
        }
    }

    override fun m(inputContentInfo: L5.e_2, flags: Int, opts: Bundle?): Boolean {
        var opts: Bundle? = opts
        val sdkInt: Int = Build.VERSION.SDK_INT
        // Permission is requested only on API 25 or later when flag bit 1 is set. If that request
        // fails, the failure is logged and false is returned without inserting anything.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (inputContentInfo.s_3 as S1.g_2).c()
            } catch (ex: Exception) {
                io.sentry.android.core.t_2.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    ex
                )
                return false
            }
            val p: Parcelable = (inputContentInfo.s_3 as S1.g_2).a() as Parcelable
            // Copies the caller's bundle, or creates a new one, before adding the extra, so the
            // caller's bundle is never changed.
            opts = if (opts == null) Bundle() else Bundle(opts)
            opts.putParcelable(
                "androidx.core.view.extra.INPUT_CONTENT_INFO",
                p
            )
        }
        val inputContentInfo2: S1.g_2 = inputContentInfo.s_3 as S1.g_2
        // The clip holds a single item built from the content info's b() and carries its
        // description.
        val clipData: ClipData =
            ClipData(inputContentInfo2.getDescription(), ClipData.Item(inputContentInfo2.b()))
        val mBuilder: N1.c_2
        // On API 31 and later, L5.e_2 builds the payload; older versions set the clip and source
        // value 2 on the compat builder's fields.
        if (sdkInt >= 31) {
            mBuilder = L5.e_2(clipData, 2)
        } else {
            val compatBuilder = N1.d_2()
            mBuilder = compatBuilder
            compatBuilder.s = clipData
            compatBuilder.t = 2
        }
        mBuilder.o(inputContentInfo2.d())
        mBuilder.setExtras(opts)
        val compat: N1.f_2 = mBuilder.build()
        // Returns true only when W_2.i returns null for the target and the built payload.
        return W_2.i(target as o.u_2, compat) == null
    }

    fun dpToPx(dp: Float): Float {
        val k: m1.q_2 = target as m1.q_2
        // Example: a density of 2.75 and 16 dp give 44 px.
        return k.k.density * dp
    }

    override fun onCancel() {
        (target as i2.Q_2).a()
    }

    override fun s(task: k7.m_2) {
        val viewModel: HomeViewModel = target as HomeViewModel
        // A failed task is logged and, when it carries an exception, reported through the hub. A
        // successful task launches RegisterFcmToken in the view model's scope, and the token
        // passed may be null.
        if (!task.i()) {
            io.sentry.android.core.t_2.w("FCM", "Fetching FCM registration token failed", task.f())
            val exception: Exception? = task.f()
            if (exception != null) {
                val hub: io.sentry.H_2 = S0_2.b()
                hub.m(exception, io.sentry.v_2())
            }
        } else {
            val token: String? = task.g() as String?
            u9.O_2.n(androidx.lifecycle.K_2.j(viewModel), null, null, RegisterFcmToken(viewModel, token, null), 3)
        }
    }

    override fun a(): Any? =
        when (kind) {
            6 -> {
                // Reads every dropped-event row inside a transaction; the I2.H_2 callback with
                // kind 4 receives the store, map and builder to collect the rows, and x returns
                // the result.
                val store: M6.h_2 = target as M6.h_2
                val builder = n8.y_2()
                builder.s = null
                builder.t = ArrayList()
                builder.u_3 = null
                builder.c = ""
                val map = HashMap<Any?, Any?>()
                val db: SQLiteDatabase = store.a()
                db.beginTransaction()
                try {
                    val metrics = M6.h_2.x(
                        db.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        I2.H_2(store, map, builder, 4)
                    ) as I6.a_2
                    // Success is marked before the finally block ends the transaction, so an
                    // exception from the query rolls it back.
                    db.setTransactionSuccessful()
                    metrics
                } finally {
                    db.endTransaction()
                }
            }

            7 -> {
                val store: M6.h_2 = target as M6.h_2
                // Example: s.l() = 1,000,000 and u.d = 600,000 give a cutoff of 400,000, so events
                // stamped earlier count as too old.
                val cutoff: Long = store.s.l() - store.u.d
                val db: SQLiteDatabase = store.a()
                db.beginTransaction()
                try {
                    val args = arrayOf(cutoff.toString())
                    val cursor: Cursor = db.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        while (cursor.moveToNext()) {
                            val count: Int = cursor.getInt(0)
                            val transportName: String? = cursor.getString(1)
                            // Each transport's count is recorded as MESSAGE_TOO_OLD before the
                            // delete. The same argument and the same transaction keep these counts
                            // matched to the deleted rows.
                            store.n(count, I6.c_2.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    val deleted: Int = db.delete("events", "timestamp_ms < ?", args)
                    db.setTransactionSuccessful()
                    // Returns the number of deleted rows as the result.
                    deleted
                } finally {
                    db.endTransaction()
                }
            }

            8 -> {
                val store: M6.h_2 = (target as L6.k).i as M6.h_2
                val db: SQLiteDatabase = store.a()
                db.beginTransaction()
                try {
                    // Clears every dropped-event count and stamps the current s.l() value as the
                    // last metrics upload time, in a single transaction.
                    db.compileStatement("DELETE FROM log_event_dropped").execute()
                    db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.s.l())
                        .execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                null
            }

            else -> {
                val uploader: L6.m_2 = target as L6.m_2
                // Each item returned by store.i(C2.k(18)) is passed to uploader.c.a with 1 and
                // false, and the method returns null.
                for (context: F6.i_2 in (uploader.b as M6.h_2).i(C2.k(18)) as Iterable<F6.i_2>) {
                    uploader.c.a(context, 1, false)
                }
                null
            }
        }
}
