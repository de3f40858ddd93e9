/*
 * Holds a buffer-to-bytes transcoding method, a pass-through call, and static helpers for running
 * Room work and rounding numbers. Both execute helpers run the Callable inline when the db.m() and
 * db.h().g0().C0() checks both hold; otherwise they take a dispatcher from the coroutine context
 * or fall back to one per database. The transaction dispatcher is created lazily from db.c and
 * cached in db.k under the key TransactionDispatcher, so later calls on the same database reuse
 * it.
 */
package app.database

import android.os.CancellationSignal
import java.nio.Buffer
import java.util.concurrent.Callable

open class RoomTransactionHelper : Pd.c_2<Od.c_2, ByteArray>, pj.c_2<Any?, Any?> {

    // Copies the GIF's backing data into a byte array resource.
    override fun a(resource: Dd.v_2<Od.c_2>, options: Bd.g_2): Dd.v_2<ByteArray> {
        val buffer = resource.get().m.a.a.data.asReadOnlyBuffer()
        val safeArray = if (!buffer.isReadOnly && buffer.hasArray()) {
            Xd.a_2.b_2(buffer.array(), buffer.arrayOffset(), buffer.limit())
        } else {
            null
        }
        val bytes: ByteArray = if (safeArray != null && safeArray.a == 0 && safeArray.b == safeArray.c.size) {
            buffer.array()
        } else {
            // A fresh read-only view is positioned at 0 so that reading does not move the position
            // of the view above; the copy covers everything up to the limit, e.g. a limit of 1024
            // gives a 1024-byte array.
            val readOnlyBuffer = buffer.asReadOnlyBuffer()
            val result = ByteArray(readOnlyBuffer.limit())
            (readOnlyBuffer as Buffer).position(0)
            readOnlyBuffer.get(result)
            result
        }
        return Ld.b_2(bytes)
    }

    // Requires the hook to be present and passes the argument through unchanged.
    override fun call(o: Any?): Any? {
        val value = o as mj.f_2?
        xj.i_2.e.c()!!
        return value
    }

    companion object {
        @JvmStatic
        fun intEquals(i1: Int, i2: Int): Boolean = i1 == i2

        // Looks up the database's transaction dispatcher, creating and caching it on first use.
        private fun transactionDispatcherOf(db: androidx.room.RoomDatabase): vi.B_2 {
            val map = db.k
            var transactionDispatcher = map["TransactionDispatcher"]
            if (transactionDispatcher == null) {
                val executor = db.c
                // throwUninitializedPropertyAccessException throws, naming
                // internalTransactionExecutor in its message.
                if (executor == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("internalTransactionExecutor")
                    throw NullPointerException()
                }
                transactionDispatcher = Ah.b_2.k(executor)
                map["TransactionDispatcher"] = transactionDispatcher
            }
            return transactionDispatcher as vi.B_2
        }

        @JvmStatic
        fun execute(db: androidx.room.RoomDatabase, callable: Callable<*>, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
            // When both checks hold, the callable runs on the caller's thread and its result is
            // returned without suspending.
            if (db.m() && db.h().g0().C0()) {
                return callable.call()
            }
            // A dispatcher found in the coroutine context under tasks.B_2.o wins; otherwise the
            // cached transaction dispatcher for this database is used.
            val dispatcher: ai.e_2 = continuation.context.j(tasks.B_2.o)?.m
                ?: transactionDispatcherOf(db)
            return Ah.b_2.I(continuation, dispatcher, u2.b_2(callable, null))
        }

        // Cancelling the coroutine is forwarded to the launched job and the cancellation signal.
        @JvmStatic
        fun executeCancellable(
            db: androidx.room.RoomDatabase,
            inTransaction: Boolean,
            signal: CancellationSignal,
            callable: Callable<*>,
            continuation: kotlin.coroutines.Continuation<Any?>
        ): Any? {
            if (db.m() && db.h().g0().C0()) {
                return callable.call()
            }
            val dispatcher: ai.e_2 = continuation.context.j(tasks.B_2.o)?.m
                ?: if (inTransaction) transactionDispatcherOf(db) else F2.B_2.h(db)
            val cancellableContinuation = vi.j_2<Any?>(1, F2.B_2.k(continuation))
            cancellableContinuation.t()
            // The job is launched on the chosen dispatcher and u2.c_2 pairs it with the
            // CancellationSignal; the return value comes from the continuation, not from the job.
            val job = Ah.b_2.q(vi.i0_2.m, dispatcher, null, u2.d_2(callable, cancellableContinuation, null), 2)
            cancellableContinuation.s(u2.c_2(signal, job))
            return cancellableContinuation.q()
        }

        @JvmStatic
        fun roundDoubleToInt(value: Double): Int {
            // NaN is rejected because Math.round would quietly turn it into 0.
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // Out-of-range values clamp instead of wrapping: 3.0E9 gives Int.MAX_VALUE and -3.0E9
            // gives Int.MIN_VALUE. Inside the range halves round up, so 2.5 gives 3 and -2.5 gives
            // -2.
            return if (value > 2.147483647E9) {
                Int.MAX_VALUE
            } else if (value < -2.147483648E9) {
                Int.MIN_VALUE
            } else {
                Math.round(value).toInt()
            }
        }

        @JvmStatic
        fun roundFloatToInt(value: Float): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // Math.round on a Float already returns an Int and saturates at the Int limits, so no
            // explicit clamp is needed.
            return Math.round(value)
        }
    }
}
