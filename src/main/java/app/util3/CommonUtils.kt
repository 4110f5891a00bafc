/*
 * Gathers unrelated static helpers in the companion of one open class whose instance members
 * answer several interfaces with fixed, mostly empty results. Several helpers depend on each
 * other. canonicalizeHost relies on parseIpv6Address. encryptAes and decryptAes share
 * createKeySpec and getIvBytes and agree on a hex text holding a 16-byte salt followed by the
 * AES-CBC cipher text. first, firstWhere and createStateFlow use Sentinels.NULL_VALUE to tell "no
 * value yet" apart from a real null, and matrixEqual builds on arraysEqual. Other helpers convert
 * between byte and short arrays, build a packed binary check matrix over a finite field, read a
 * transport-stream clock value, binary-search sorted arrays, and start, share or collect coroutine
 * flows. The only shared mutable state is lastTime and the Tracker and TrackerStore singletons set
 * by getInstance.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.util3

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.datastore.preferences.protobuf.h1_2
import androidx.lifecycle.Lifecycle
import lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleOwner
import applog.AppLogger
import barconfig.NavigationBarConfig
import barconfig.StatusBarConfig
import okio.Buffer as TextBuffer
import kotlinx.coroutines.channels.BufferOverflow as OverflowPolicy
import kotlinx.coroutines.channels.ReceiveChannel as Receiver
import channels.Sentinels
import com.tellabex.emdoctor.model.YtdBehaviorModel
import com.tellabex.tools.log.YTDCrashInterface
import component.AppComponent
import coroutine.Builders
import coroutine.CoroutineStartMode
import coroutine.DefaultDelayExecutor
import coroutine.DelayScheduler
import kotlinx.coroutines.Job as JobHandle
import coroutine.LazyStandaloneJob
import coroutine.ResumableContinuation
import kotlinx.coroutines.CoroutineScope as Scope
import coroutine.StandaloneJob
import kotlinx.coroutines.SupervisorJob as SupervisingJob
import decoder.InputBuffer
import entries.EntryGroup
import event.AppEventListener
import kotlinx.coroutines.flow.internal.ChannelFlow as ChannelFlowBase
import android.text.TextUtils as Checks
import flowinternal.CombineBlock
import flowinternal.DiscardingCollector
import flowinternal.FlowScopeCoroutine
import flowinternal.LatestTransformFlow
import hook.AppLifecycleHook
import httputil.HttpUtil
import initializer.AppInitializer
import intrinsic.CoroutineIntrinsics
import org.slf4j.ILoggerFactory
import org.slf4j.Logger
import mceliece.BinaryMatrix
import mceliece.FieldPolynomial
import mceliece.FiniteField
import media.ParsableBytes
import org.slf4j.helpers.NOPLogger as SilentLogger
import systembar.SystemBars
import tracker.Tracker
import trackerstore.TrackerStore
import views.ChildrenSequence
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.net.IDN
import java.net.InetAddress
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.b_2
import kotlinx.coroutines.flow.c0_2
import kotlinx.coroutines.flow.c_2
import kotlinx.coroutines.flow.h_2
import flowinternal.AbortFlowException
import kotlinx.coroutines.flow.j0_2
import kotlinx.coroutines.flow.SharingStarted as k0_2
import kotlinx.coroutines.flow.k_2
import kotlinx.coroutines.flow.n_2
import kotlinx.coroutines.flow.StateFlow as o0_2
import kotlinx.coroutines.flow.MutableStateFlow as p0_2
import kotlinx.coroutines.flow.p_2
import kotlinx.coroutines.flow.q_2
import kotlinx.coroutines.flow.t
import kotlinx.coroutines.flow.z
import kotlinx.coroutines.internal.p_2 as Symbol

/**
 * Instances carry no fields; every override below returns a constant or a value computed from its
 * argument alone, so any two instances behave the same.
 */
open class CommonUtils : AppComponent, AppLifecycleHook, YTDCrashInterface, ILoggerFactory, AppLogger,
    AppInitializer, AppEventListener {

    companion object {
        /**
         * Public mutable JVM static that starts at -1; it has no synchronization, so callers on
         * several threads must coordinate access themselves.
         */
        @JvmField
        var lastTime: Long = -1L

        /**
         * Shared marker instances for the NONE and PENDING states; callers should hold and compare
         * these exact objects rather than create new ones with the same name.
         */
        @JvmField
        val NONE_SENTINEL = Symbol("NONE")

        @JvmField
        val PENDING_SENTINEL = Symbol("PENDING")

        /**
         * Shared zero-length arrays let callers return an empty result without allocating; having
         * no elements, one instance can serve every caller.
         */
        @JvmField
        val EMPTY_INTS = IntArray(0)

        @JvmField
        val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

        /**
         * Positions 0 to 3 map to these four names; an index outside that range throws
         * ArrayIndexOutOfBoundsException.
         */
        @JvmField
        val easingNames = arrayOf("standard", "accelerate", "decelerate", "linear")

        /**
         * Runs the combine block in a FlowScopeCoroutine bound to the caller's own continuation,
         * so the combined collection becomes part of the caller's suspension rather than a
         * separately launched job.
         */
        @JvmStatic
        suspend fun combineInternal(
            arrayFactory: z,
            transform: Function3<*, *, *, *>,
            collector: FlowCollector<Any?>,
            flows: Array<Flow<Any?>>
        ) {
            // The CombineBlock receives null as its first argument and carries the array factory,
            // transform, downstream collector and source flows into the coroutine.
            val block = CombineBlock(null, arrayFactory, transform, collector, flows)
            return suspendCoroutineUninterceptedOrReturn { uCont ->
                val coroutine = FlowScopeCoroutine(uCont, uCont.context)
                // startUndispatched begins the block on the current thread right away instead of
                // posting it to a dispatcher, so work before the first suspension happens inside
                // this call.
                val result = CoroutineIntrinsics.startUndispatched(coroutine, coroutine, block)
                // When the block suspends, the COROUTINE_SUSPENDED marker is handed back so the
                // caller suspends too; otherwise the block finished synchronously and Unit
                // completes the call at once.
                if (result === COROUTINE_SUSPENDED) result else Unit
            }
        }

        /**
         * Narrows each short to its low 8 bits: 255 becomes byte -1 and 256 becomes 0, so only
         * values 0 to 255 survive a round trip through toShortArray.
         */
        @JvmStatic
        fun toByteArray(valueshort: ShortArray): ByteArray {
            val bytes = ByteArray(valueshort.size)
            for (i in valueshort.indices) {
                bytes[i] = valueshort[i].toByte()
            }

            return bytes
        }

        @JvmStatic
        fun toShortArray(value: ByteArray): ShortArray {
            val array = ShortArray(value.size)
            for (i in value.indices) {
                // Masking with 0xFF reads each byte as unsigned, so byte -1 becomes 255 rather
                // than -1.
                array[i] = (value[i].toInt() and 0xFF).toShort()
            }
            return array
        }

        /**
         * Treats the input as rectangular. Every row is sized from row 0, so a shorter later row
         * throws and a longer one is cut off. An empty outer array gives an empty result because
         * row 0 is never read.
         */
        @JvmStatic
        fun toByteMatrix(value: Array<ShortArray>): Array<ByteArray> {
            val matrix = Array(value.size) { ByteArray(value[0].size) }
            for (i in value.indices) {
                for (j in value[0].indices) {
                    matrix[i][j] = value[i][j].toByte()
                }
            }
            return matrix
        }

        /**
         * Same rectangular rule as toByteMatrix, with each byte widened as an unsigned value from
         * 0 to 255.
         */
        @JvmStatic
        fun toShortMatrix(value: Array<ByteArray>): Array<ShortArray> {
            val matrix = Array(value.size) { ShortArray(value[0].size) }
            for (i in value.indices) {
                for (j in value[0].indices) {
                    matrix[i][j] = (value[i][j].toInt() and 0xFF).toShort()
                }
            }
            return matrix
        }

        /**
         * All planes and rows are sized from value[0] and value[0][0]; values are narrowed to
         * their low 8 bits as in toByteArray.
         */
        @JvmStatic
        fun toByteCube(value: Array<Array<ShortArray>>): Array<Array<ByteArray>> {
            val cube = Array(value.size) { Array(value[0].size) { ByteArray(value[0][0].size) } }
            for (i in value.indices) {
                for (j in value[0].indices) {
                    for (k in value[0][0].indices) {
                        cube[i][j][k] = value[i][j][k].toByte()
                    }
                }
            }
            return cube
        }

        /**
         * Inverse of toByteCube, reading each byte as unsigned; the same fixed sizing from the
         * first plane and first row applies.
         */
        @JvmStatic
        fun toShortCube(value: Array<Array<ByteArray>>): Array<Array<ShortArray>> {
            val cube = Array(value.size) { Array(value[0].size) { ShortArray(value[0][0].size) } }
            for (i in value.indices) {
                for (j in value[0].indices) {
                    for (k in value[0][0].indices) {
                        cube[i][j][k] = (value[i][j][k].toInt() and 0xFF).toShort()
                    }
                }
            }
            return cube
        }

        // Builds the binary check matrix of the code defined by the field and polynomial.
        @JvmStatic
        fun buildParityMatrix(field: FiniteField, polynomial: FieldPolynomial): BinaryMatrix {
            // m is the extension degree, so the field has n = 2^m elements and every column index
            // j in 0 until n is also a field element; with m = 4 there are 16 columns.
            val m = field.degree
            val n = 1 shl m
            // t is the polynomial degree, taken from the last coefficient index; it sets how many
            // field-element rows the matrix has.
            var t = polynomial.coefficients.size - 1
            if (polynomial.coefficients[t] == 0) {
                t = -1
            }
            // powers[i][j] will hold j^i / g(j), and sums[i][j] the combination of those powers
            // with the polynomial's coefficients, one row for each i in 0 until t.
            val sums = Array(t) { IntArray(n) }
            val powers = Array(t) { IntArray(n) }
            for (j in 0 until n) {
                val firstRow = powers[0]
                val coefficients = polynomial.coefficients
                var d = polynomial.degree
                // Horner evaluation of the polynomial g at j, starting from the top coefficient;
                // field addition is xor, so each step multiplies by j and xors in the next lower
                // coefficient.
                var evaluated = coefficients[d]
                while (--d >= 0) {
                    evaluated = polynomial.field.multiply(evaluated, j) xor polynomial.coefficients[d]
                }
                // Each column is scaled by 1/g(j), relying on the field's inverse for every j that
                // is not a root of g.
                firstRow[j] = field.inverse(evaluated)
            }
            // Row i is row i-1 multiplied by j, so powers[i][j] = j^i / g(j) is built without
            // recomputing the inverse.
            for (i in 1 until t) {
                for (j in 0 until n) {
                    powers[i][j] = field.multiply(powers[i - 1][j], j)
                }
            }
            // sums[i][j] accumulates, for k from 0 to i, powers[k][j] times coefficient t+k-i; for
            // i = 1 that is g_(t-1)/g(j) + j*g_t/g(j).
            for (i in 0 until t) {
                for (j in 0 until n) {
                    for (k in 0..i) {
                        val row = sums[i]
                        val previous = row[j]
                        row[j] = field.multiply(powers[k][j], polynomial.coefficient(t + k - i)) xor previous
                    }
                }
            }
            // Each of the t field rows expands into m bit rows, and each bit row packs n columns
            // into 32-bit words: n = 16 needs one Int per row, n = 64 needs two.
            val result = Array(t * m) { IntArray((n + 31) ushr 5) }
            for (j in 0 until n) {
                // Column j sits in word j/32 at bit j mod 32. xor sets the bit because every
                // position starts at zero and is touched at most once.
                val column = j ushr 5
                val bit = 1 shl (j and 0x1f)
                for (i in 0 until t) {
                    val element = sums[i][j]
                    for (u in 0 until m) {
                        if ((element ushr u and 1) != 0) {
                            // Bit u of element i lands in row i*m + (m-1-u), so the highest bit of
                            // each element comes first in its block; with m = 4, bit 0 of element
                            // 0 goes to row 3.
                            val row = (i + 1) * m - u - 1
                            result[row][column] = result[row][column] xor bit
                        }
                    }
                }
            }
            // The BinaryMatrix receives the column count n and the packed rows.
            return BinaryMatrix(n, result)
        }

        // Parses an IPv6 literal (optionally ending in an IPv4 part) into 16 bytes; null if malformed.
        @JvmStatic
        fun parseIpv6Address(start: Int, limit: Int, input: String): InetAddress? {
            // pos walks the text, b counts address bytes written so far, compress records the byte
            // index just after a "::", and groupOffset marks where the current group's text
            // starts.
            var pos = start
            val address = ByteArray(16)
            var b = 0
            var compress = -1
            var groupOffset = -1

            while (pos < limit) {
                // A full 16 bytes with text still left means there are too many groups.
                if (b == 16) {
                    return null
                }
                // A second "::" is rejected because the length of the zero run would be ambiguous.
                if (pos + 2 <= limit && input.startsWith("::", pos)) {
                    if (compress != -1) {
                        return null
                    }
                    // The two reserved bytes stay zero, so "::" always stands for at least one
                    // zero group. In "1::2" they become the second group, and the shift after the
                    // loop widens the gap to its final length.
                    b += 2
                    compress = b
                    // A trailing "::" ends parsing, and the shift below leaves the tail as zeros.
                    if (pos + 2 == limit) {
                        break
                    }
                    groupOffset = pos + 2
                } else {
                    // Every group except the first must follow a ':' or, for a final IPv4 part, a
                    // '.'.
                    if (b != 0) {
                        if (input.startsWith(":", pos)) {
                            pos++
                        } else if (input.startsWith(".", pos)) {
                            // A '.' means the group just read was really the first IPv4 octet.
                            // Parsing restarts at that group's text and overwrites its two bytes,
                            // starting at b - 2.
                            val ipv4Start = b - 2
                            var ipv4Index = ipv4Start
                            var valid: Boolean
                            while (true) {
                                if (groupOffset < limit) {
                                    if (ipv4Index == 16) {
                                        valid = false
                                        break
                                    }
                                    // Every octet after the first must be preceded by a dot.
                                    if (ipv4Index != ipv4Start) {
                                        if (input[groupOffset] != '.') {
                                            valid = false
                                            break
                                        }
                                        groupOffset++
                                    }
                                    var octet = 0
                                    var i = groupOffset
                                    var malformed = false
                                    while (i < limit) {
                                        val c = input[i]
                                        if (c < '0' || c > '9') {
                                            break
                                        }
                                        // Leading zeros are rejected.
                                        if (octet == 0 && groupOffset != i) {
                                            malformed = true
                                            break
                                        }
                                        octet = octet * 10 + (c - '0')
                                        // Checked after each digit, so "256" fails as soon as its
                                        // last digit pushes the value past 255.
                                        if (octet > 255) {
                                            malformed = true
                                            break
                                        }
                                        i++
                                    }
                                    // An octet with no digits, as in "1..2", is rejected.
                                    if (malformed || i - groupOffset == 0) {
                                        valid = false
                                        break
                                    }
                                    address[ipv4Index] = octet.toByte()
                                    ipv4Index++
                                    groupOffset = i
                                } else {
                                    valid = ipv4Index == ipv4Start + 4
                                    break
                                }
                            }
                            if (!valid) {
                                return null
                            }
                            // The four IPv4 bytes replace one two-byte group and add one more, so
                            // b advances by 2, and the loop ends because nothing may follow the
                            // IPv4 part.
                            b += 2
                            break
                        } else {
                            return null
                        }
                    }
                    // For the first group, or after a single ':', the group text starts at the
                    // current position.
                    groupOffset = pos
                }

                // Hex digits are read until a character for which HttpUtil.parseHexDigit gives -1.
                pos = groupOffset
                var value = 0
                while (pos < limit) {
                    val hexDigit = HttpUtil.parseHexDigit(input[pos])
                    if (hexDigit == -1) {
                        break
                    }
                    value = (value shl 4) + hexDigit
                    pos++
                }
                val groupLength = pos - groupOffset
                // A group needs one to four hex digits, so "12345" or an empty group between
                // separators fails.
                if (groupLength == 0 || groupLength > 4) {
                    return null
                }
                // Each group is stored big-endian: "abcd" yields byte 0xab followed by 0xcd.
                address[b++] = (value ushr 8 and 0xff).toByte()
                address[b++] = (value and 0xff).toByte()
            }

            // Fewer than 16 bytes is valid only when a "::" marked where the zeros belong.
            if (b != 16) {
                if (compress == -1) {
                    return null
                }
                // The bytes written after the "::" move to the end of the array and the gap is
                // zero-filled. For "::1", bytes 2 to 3 move to 14 to 15, and bytes 2 to 13 become
                // zero.
                val moved = b - compress
                System.arraycopy(address, compress, address, 16 - moved, moved)
                Arrays.fill(address, compress, 16 - b + compress, 0.toByte())
            }

            return InetAddress.getByAddress(address)
        }

        @JvmStatic
        suspend fun delayCoroutine(timeMillis: Long) {
            // A zero or negative delay returns without suspending or checking cancellation.
            if (timeMillis <= 0L) return
            return suspendCoroutineUninterceptedOrReturn { uCont ->
                val cont = ResumableContinuation<Unit>(1, CoroutineIntrinsics.intercepted(uCont))
                cont.initCancellability()
                // Long.MAX_VALUE is never scheduled, so such a call stays suspended until the
                // continuation is resumed or cancelled some other way.
                if (timeMillis < Long.MAX_VALUE) {
                    // A dispatcher that also implements DelayScheduler runs the timer itself;
                    // otherwise DefaultDelayExecutor.INSTANCE does.
                    val interceptor = cont.context.get(ContinuationInterceptor)
                    val scheduler = interceptor as? DelayScheduler
                    (scheduler ?: DefaultDelayExecutor.INSTANCE).scheduleResumeAfterDelay(timeMillis, cont)
                }
                // getResult gives COROUTINE_SUSPENDED while the wait is pending, which makes the
                // caller suspend.
                val result = cont.getResult()
                if (result === COROUTINE_SUSPENDED) result else Unit
            }
        }

        /**
         * Returns the same flow when wrapping would add nothing: a StateFlow as is, or a c_2
         * already built with the same two h_2 values, so repeated calls do not stack wrappers. Any
         * other flow is wrapped in a new c_2.
         */
        @JvmStatic
        fun wrapFlowSafely(flow: Flow<Any?>): Flow<Any?> {
            if (flow is o0_2<*>) {
                return flow
            }
            val keySelector = h_2.a_5
            val areEquivalent = h_2.b_4
            if (flow is c_2<*> && flow.b === keySelector && flow.c === areEquivalent) {
                return flow
            }
            return c_2(flow)
        }

        /**
         * Checks for presence only, so a key mapped to null still passes; the exception message
         * names the missing key.
         */
        @JvmStatic
        fun requireBundleKey(bundle: Bundle, key: String) {
            if (!bundle.containsKey(key)) {
                throw IllegalArgumentException("Bundle must contain ".plus(key))
            }
        }

        /**
         * Walks from the last index to the first and keeps going after a mismatch, so every
         * element of equal-length arrays is visited; different lengths return false at once.
         */
        @JvmStatic
        fun arraysEqual(a: ShortArray, b: ShortArray): Boolean {
            if (a.size != b.size) return false
            var equal = true
            for (i in a.size - 1 downTo 0) {
                equal = equal and a[i].toShort().equals(b[i].toShort())
            }
            return equal

        }

        /**
         * Rows are compared pairwise with arraysEqual, so rows of different lengths make the
         * result false. Outer arrays of different sizes return false before any row is read.
         */
        @JvmStatic
        fun matrixEqual(a: Array<ShortArray>, b: Array<ShortArray>): Boolean {
            if (a.size != b.size) return false
            var equal = true
            for (i in a.size - 1 downTo 0) {
                equal = equal and arraysEqual(a[i], b[i])
            }
            return equal
        }

        /**
         * The holder starts at Sentinels.NULL_VALUE so that a genuine null element can be
         * returned. The flow counts as empty only if the holder still has the sentinel after
         * collection.
         */
        @JvmStatic
        suspend fun first(flow: Flow<Any?>): Any? {
            val result = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
            result.element = Sentinels.NULL_VALUE
            val collector = p_2(result)
            try {
                flow.collect(collector)
            } catch (e: AbortFlowException) {
                // An AbortFlowException owned by this collector means collection was stopped on
                // purpose; one owned by any other collector belongs to an outer operator and is
                // rethrown.
                if (e.owner !== collector) throw e
            }
            val value = result.element
            if (value === Sentinels.NULL_VALUE) {
                throw NoSuchElementException("Expected at least one element")
            }
            return value
        }

        /**
         * Same pattern as first, but the q_2 collector also receives the predicate, and the error
         * message includes the predicate's toString.
         */
        @JvmStatic
        suspend fun firstWhere(flow: o0_2<Any?>, predicate: t.a): Any? {
            val result = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
            result.element = Sentinels.NULL_VALUE
            val collector = q_2(predicate, result)
            try {
                flow.collect(collector)
            } catch (e: AbortFlowException) {
                if (e.owner !== collector) throw e
            }
            val value = result.element
            if (value === Sentinels.NULL_VALUE) {
                throw NoSuchElementException("Expected at least one element matching the predicate " + predicate)
            }
            return value
        }

        /**
         * Each call returns a new ChildrenSequence over the given group; nothing is cached here.
         */
        @JvmStatic
        fun childrenOf(viewGroup: ViewGroup): ChildrenSequence {
            return ChildrenSequence(viewGroup)
        }

        /**
         * Assumes the KClass implements ClassBasedDeclarationContainer; any other implementation
         * makes the cast throw ClassCastException.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> getJavaClass(kClass: KClass<T>): Class<T> {
            return (kClass as ClassBasedDeclarationContainer).jClass as Class<T>
        }

        /**
         * Primitive Java classes are swapped for their wrapper classes, so int becomes
         * java.lang.Integer and void becomes java.lang.Void. Reference types come back unchanged.
         */
        @JvmStatic
        fun getJavaObjectType(kClass: KClass<*>): Class<*> {
            val jClass = (kClass as ClassBasedDeclarationContainer).jClass
            if (!jClass.isPrimitive) {
                return jClass
            }
            return when (jClass.name) {
                "double" -> Double::class.javaObjectType
                "int" -> Int::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "void" -> Void::class.java
                "boolean" -> Boolean::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "short" -> Short::class.javaObjectType
                else -> jClass
            }
        }

        /**
         * Returns the single scope kept in the lifecycle's internalScopeRef. On first use it is
         * created with a SupervisorJob on Dispatchers.Main.immediate, so one failing child does
         * not cancel its siblings.
         */
        @JvmStatic
        fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScopeImpl {
            val lifecycle: Lifecycle = owner.lifecycle
            // The loop retries the compare-and-set. When two threads race, only the winner
            // installs its scope and the loser reads it on its next pass, so every caller gets the
            // same instance.
            while (true) {
                val existing = lifecycle.internalScopeRef.get() as LifecycleCoroutineScopeImpl?
                if (existing != null) {
                    return existing
                }
                val newScope = LifecycleCoroutineScopeImpl(
                    lifecycle,
                    SupervisingJob(null) + kotlinx.coroutines.Dispatchers.Main.immediate
                )
                if (lifecycle.internalScopeRef.compareAndSet(null, newScope)) {
                    // Only the thread whose compareAndSet succeeded launches this coroutine, so it
                    // is started once per lifecycle.
                    Builders.launch(
                        newScope,
                        kotlinx.coroutines.Dispatchers.Main.immediate,
                        null,
                        androidx.lifecycle.n_2(newScope, null),
                        2
                    )
                    return newScope
                }
            }
        }

        /**
         * Each call builds a new NavigationBarConfig around the bar state that
         * SystemBars.Holder.INSTANCE returns for this activity.
         */
        @JvmStatic
        fun navigationBarConfig(activity: androidx.fragment.app.FragmentActivity): NavigationBarConfig {
            val barState = SystemBars.Holder.INSTANCE.navigationBar(activity)
            val config = NavigationBarConfig(activity, barState)

            return config

        }

        /**
         * A continuation that is not a d_2 always gets a fresh ResumableContinuation created with
         * 1 as its first argument.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> getOrCreateCancellable(delegate: Continuation<T>): ResumableContinuation<T> {
            if (delegate !is kotlinx.coroutines.internal.d_2<*>) {
                return ResumableContinuation(1, delegate)
            }
            // For a d_2 delegate, the continuation from k() is reused only when resetReusable
            // succeeds; otherwise a new one is created with 2 as its first argument.
            var reusable = delegate.k() as ResumableContinuation<T>?
            if (reusable == null || !reusable.resetReusable()) {
                reusable = null
            }
            return reusable ?: ResumableContinuation(2, delegate)
        }

        /**
         * Finds the last value a progression from start toward end actually reaches, using
         * remainders forced non-negative so negative bounds work. For start 1, end 9, step 3, the
         * difference (0 - 1) mod 3 is 2, so the last element is 7.
         */
        @JvmStatic
        fun getProgressionLastElement(start: Int, end: Int, step: Int): Int {
            var last = end
            if (step > 0) {
                // When start >= end, the progression has at most one element and end is returned
                // unchanged.
                if (start < end) {
                    val endMod = end % step
                    val endRem = if (endMod < 0) endMod + step else endMod
                    val startMod = start % step
                    val difference = (endRem - (if (startMod < 0) startMod + step else startMod)) % step
                    last -= if (difference < 0) difference + step else difference
                }
            } else {
                // Reached only for step <= 0, so step >= 0 here means exactly zero.
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                // Mirror case for a negative step: start 10, end 1, step -3 gives difference 0, so
                // the last element is 1 (10, 7, 4, 1).
                if (start > end) {
                    val negatedStep = -step
                    val startMod = start % negatedStep
                    val startRem = if (startMod < 0) startMod + negatedStep else startMod
                    val endMod = end % negatedStep
                    val difference = (startRem - (if (endMod < 0) endMod + negatedStep else endMod)) % negatedStep
                    last += if (difference < 0) difference + negatedStep else difference
                }
            }
            return last
        }

        /**
         * Each call builds a new StatusBarConfig around the bar state that
         * SystemBars.Holder.INSTANCE returns for this activity.
         */
        @JvmStatic
        fun statusBarConfig(activity: androidx.fragment.app.FragmentActivity): StatusBarConfig {
            val barState = SystemBars.Holder.INSTANCE.statusBar(activity)
            val config = StatusBarConfig(activity, barState)

            return config

        }

        // Reads the PCR of a transport stream packet; returns the unset time if absent.
        @JvmStatic
        fun readPcrFromPacket(packet: ParsableBytes, startOfPacket: Int, pcrPid: Int): Long {
            // At least five bytes must remain after startOfPacket, enough for the four-byte header
            // and the adaptation field length.
            packet.setPosition(startOfPacket)
            if (packet.limit - packet.position < 5) {
                return -9223372036854775807L
            }
            // Following the transport stream header layout, mask 0x800000 is the transport error
            // bit, 0x1fff00 the 13-bit PID, and 0x20 the adaptation-field flag.
            val header = packet.readInt()
            if ((0x800000 and header) != 0) {
                return -9223372036854775807L
            }
            if ((0x1fff00 and header) shr 8 != pcrPid) {
                return -9223372036854775807L
            }
            if ((header and 0x20) == 0) {
                return -9223372036854775807L
            }
            // The adaptation field must be at least 7 bytes long, 7 bytes must remain, and the PCR
            // flag 0x10 must be set. Each readUnsignedByte here advances the position as the
            // condition is evaluated.
            if (packet.readUnsignedByte() >= 7 && packet.limit - packet.position >= 7
                && (packet.readUnsignedByte() and 0x10) == 16
            ) {
                val pcrBytes = ByteArray(6)
                packet.readBytes(0, pcrBytes, 6)
                // Rebuilds the 33-bit PCR base from 8+8+8+8 bits plus the top bit of the fifth
                // byte; the sixth byte and the low bits of the fifth are ignored. Bytes 00 00 00
                // 01 80 give (1 shl 1) or 1 = 3.
                return ((pcrBytes[0].toLong() and 0xffL) shl 25) or
                        ((pcrBytes[1].toLong() and 0xffL) shl 17) or
                        ((pcrBytes[2].toLong() and 0xffL) shl 9) or
                        ((pcrBytes[3].toLong() and 0xffL) shl 1) or
                        ((pcrBytes[4].toLong() and 0xffL) shr 7)
            }
            return -9223372036854775807L
        }

        @JvmStatic
        fun wrapChannelFlow(channel: Receiver<Any?>): b_2<Any?> {
            return b_2(channel, false)
        }

        /**
         * With no base group: no keys give null, one key gives that key's map value directly, and
         * several keys give a new EntryGroup holding each lookup. With a base group, each
         * looked-up value is added to that same group, which is changed and returned. A key
         * missing from the map contributes null, and an empty key array returns a unchanged.
         */
        @JvmStatic
        fun mergeEntries(a: EntryGroup?, strs: Array<String?>?, b: Map<String?, EntryGroup?>): EntryGroup? {
            val q2: EntryGroup? = a
            val drmInitDataArr: Array<String?>? = strs
            val map = b
            if (q2 == null) {
                if (drmInitDataArr == null) {
                    return null
                }
                if (drmInitDataArr.size == 1) {
                    return map[drmInitDataArr[0]]
                } else if (drmInitDataArr.size > 1) {
                    val mergedDrmInitData = EntryGroup()
                    var i2 = 0
                    val strsLength = drmInitDataArr.size
                    while (i2 < strsLength) {
                        mergedDrmInitData.add(map[drmInitDataArr[i2]])
                        i2++
                    }
                    return mergedDrmInitData
                }
            } else if (drmInitDataArr != null && drmInitDataArr.size == 1) {
                q2.add(map[drmInitDataArr[0]])
                return q2
            } else if (drmInitDataArr != null && drmInitDataArr.size > 1) {
                var i = 0
                val strsLength = drmInitDataArr.size
                while (i < strsLength) {
                    q2.add(map[drmInitDataArr[i]])
                    i++
                }

            }
            return q2
        }

        /**
         * Shares flow as state in scope. It picks the upstream and its context, creates a
         * MutableStateFlow seeded with initialValue, and starts the sharing coroutine in a context
         * built from scope plus that upstream context. The state and the coroutine are returned
         * together in a c0_2.
         */
        @JvmStatic
        fun flowOnWithDispatcher(flow: Flow<Any?>, scope: Scope, started: k0_2, initialValue: Any?): c0_2<*> {
            var sharing: j0_2<*>? = null

            // A channel-backed flow is shared without its channel operators, in its own context.
            if (flow is ChannelFlowBase<*>) {
                val upstream = flow.dropChannelOperators()
                if (upstream != null) {
                    sharing = j0_2(flow.context, upstream)
                }
            }
            // Any other flow, or a channel flow whose dropChannelOperators gives null, is shared
            // as is with an empty extra context.
            if (sharing == null) {
                sharing = j0_2(EmptyCoroutineContext, flow)
            }

            // A null initialValue is stored as Sentinels.NULL_VALUE by createStateFlow.
            val state = createStateFlow(initialValue)
            val upstream = sharing.a
            // Only SharingStarted.Eagerly maps to DEFAULT; every other strategy starts with
            // UNDISPATCHED.
            val start = if (started == k0_2.Companion.Eagerly) CoroutineStartMode.DEFAULT else CoroutineStartMode.UNDISPATCHED
            val block = t(started, upstream, state, initialValue, null)
            val executionContext = Builders.newContext(scope, sharing.b)
            val coroutine = if (start.isLazy) {
                LazyStandaloneJob(executionContext, block)
            } else {
                StandaloneJob(executionContext, true)
            }

            start.invoke(block, coroutine, coroutine)

            return c0_2(state, coroutine)
        }

        /**
         * Normalizes a host: IP literals become their shortest text form, other names become
         * lower-case ASCII, and anything unparseable or containing a forbidden character yields
         * null.
         */
        @JvmStatic
        fun canonicalizeHost(host: String): String? {
            // Any colon marks an IPv6 literal, with or without surrounding brackets; brackets are
            // kept out of the parsed range.
            if (host.contains(":")) {
                val address = (if (host.startsWith("[") && host.endsWith("]")) {
                    parseIpv6Address(1, host.length - 1, host)
                } else {
                    parseIpv6Address(0, host.length, host)
                }) ?: return null
                val bytes = address.address
                if (bytes.size == 16) {
                    // Find the longest run of zero groups to collapse as "::".
                    var longestRunOffset = -1
                    var longestRunLength = 0
                    var i = 0
                    while (i < bytes.size) {
                        val runStart = i
                        // Counts consecutive all-zero groups starting at i, two bytes per group;
                        // the step after the count skips one non-zero group.
                        while (i < 16 && bytes[i].toInt() == 0 && bytes[i + 1].toInt() == 0) {
                            i += 2
                        }
                        val runLength = i - runStart
                        // Only a run of at least two groups (4 bytes) is collapsed, and the
                        // earliest of equally long runs wins because the comparison is strict. For
                        // 2001:db8:0:0:0:0:0:1 the run starts at byte 4 and is 10 bytes long.
                        if (runLength > longestRunLength && runLength >= 4) {
                            longestRunOffset = runStart
                            longestRunLength = runLength
                        }
                        i += 2
                    }
                    val buffer = TextBuffer()
                    var j = 0
                    while (j < bytes.size) {
                        // At the run, one ':' is written and the next group adds its own leading
                        // ':', producing "::". A run that reaches byte 16 needs the second ':'
                        // written here, so all zeros print as "::". The example above prints
                        // 2001:db8::1.
                        if (j == longestRunOffset) {
                            buffer.writeByte(':'.code)
                            j += longestRunLength
                            if (j == 16) {
                                buffer.writeByte(':'.code)
                            }
                        } else {
                            if (j > 0) {
                                buffer.writeByte(':'.code)
                            }
                            val group = (bytes[j].toInt() and 0xff) shl 8 or (bytes[j + 1].toInt() and 0xff)
                            // Groups are written in hex without leading zeros, so 0x0db8 prints as
                            // db8.
                            buffer.writeHexadecimalUnsignedLong(group.toLong())
                            j += 2
                        }
                    }
                    return buffer.readUtf8()
                }
                if (bytes.size != 4) {
                    throw AssertionError("Invalid IPv6 address: '$host'")
                }
                return address.hostAddress
            }
            try {
                // IDN.toASCII converts Unicode labels to ASCII and throws IllegalArgumentException
                // for names it cannot convert; that exception becomes null below.
                val ascii = IDN.toASCII(host).lowercase(Locale.US)
                if (ascii.isEmpty()) {
                    return null
                }
                var invalid = false
                for (c in ascii) {
                    // Control characters, DEL and everything above it, and the characters space #
                    // % / : ? @ [ \ ] are rejected.
                    if (c <= '\u001f' || c >= '\u007f' || " #%/:?@[\\]".indexOf(c) != -1) {
                        invalid = true
                        break
                    }
                }
                return if (invalid) null else ascii
            } catch (e: IllegalArgumentException) {
                return null
            }
        }

        /**
         * Writes the model with Java serialization to path s, creating missing parent directories
         * first and replacing any existing file. IOExceptions from opening, writing or closing are
         * caught and dropped, so a failed write returns just like a successful one.
         */
        @JvmStatic
        fun saveBehaviorModel(s: String?, s2: YtdBehaviorModel?) {
            var objectOutputStream: ObjectOutputStream? = null
            try {
                val file = File(s)
                val parent = file.parentFile
                if (parent != null && !parent.exists()) {
                    parent.mkdirs()
                }
                objectOutputStream = ObjectOutputStream(FileOutputStream(file))
                objectOutputStream.writeObject(s2)
            } catch (e: IOException) {
            } finally {
                // The stream is closed in finally whether or not writeObject succeeded, and a
                // failure to close is ignored as well.
                if (objectOutputStream != null) {
                    try {
                        objectOutputStream.close()
                    } catch (exception: IOException) {
                    }
                }
            }
        }

        /**
         * Nulls are stored as Sentinels.NULL_VALUE, so readers of the state must map that marker
         * back to null themselves.
         */
        @JvmStatic
        fun createStateFlow(value: Any?): p0_2<Any?> {
            return p0_2(value ?: Sentinels.NULL_VALUE)
        }

        // Takes every fourth character of the literal.
        @JvmStatic
        fun buildKeyString(): String {
            // Indices 0, 4, ..., 56 are read, so the result has 15 characters. Each pass sends the
            // text so far through a_2.f and appends one more character.
            var result = ""
            var i = 0
            while (i < 58) {
                result = android.support.v4.media.a_2.f(result)
                    .append("idnjfhncnsfuobcnt847y929o449u474w7j3h22aoddc98euk#%&&)*&^%#"[i]).toString()
                i += 4
            }
            return result
        }

        /**
         * Null or empty input gives null. Otherwise the UTF-8 bytes are hashed and each of the 20
         * digest bytes is written as two lower-case hex digits, giving 40 characters.
         */
        @JvmStatic
        fun sha1Hex(text: String?): String? {
            try {
                if (Checks.isEmpty(text)) {
                    return null
                }
                val digest = MessageDigest.getInstance("SHA-1")
                digest.update(text!!.toByteArray(charset("UTF-8")))
                val hash = digest.digest()
                val builder = StringBuilder()
                for (i in hash.indices) {
                    builder.append(String.format("%02x", hash[i]))
                }
                return builder.toString()
            } catch (e: Exception) {
                return null
            }
        }

        /**
         * Each call draws a new 16-byte salt through createKeySpec and derives a 128-bit AES key
         * from prefix with PBKDF2-HMAC-SHA1 and 10 iterations. It then encrypts surfix with
         * AES-CBC and PKCS5 padding under the IV from getIvBytes. Because the salt changes on
         * every call, the same inputs give different output each time.
         */
        @JvmStatic
        fun encryptAes(prefix: String, surfix: String): String? {
            try {
                val pbeKeySpec = createKeySpec(prefix)
                // surfix is encoded with the platform default charset, and decryptAes decodes with
                // the default charset too, so both sides must run with the same one.
                val bytes = surfix.toByteArray()
                val ivBytes = getIvBytes()
                val key =
                    SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(pbeKeySpec)
                        .encoded
                val secretKeySpec =
                    SecretKeySpec(key, "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(
                    Cipher.ENCRYPT_MODE,
                    secretKeySpec,
                    IvParameterSpec(ivBytes)
                )
                val salt = pbeKeySpec.salt
                // The buffer holds the salt plus the padded cipher output: a 5-byte surfix gives
                // 16 + 16 = 32 bytes, or 64 hex characters.
                val byteBuffer = ByteBuffer
                    .allocate(salt.size + cipher.getOutputSize(bytes.size))
                byteBuffer.put(salt)
                cipher.doFinal(
                    ByteBuffer.wrap(bytes),
                    byteBuffer
                )
                // Salt followed by the cipher text, as upper-case hex.
                val bArr: ByteArray? = byteBuffer.array()
                val encryptText: String
                if (bArr == null) {
                    encryptText = ""
                } else {
                    // Each byte becomes two upper-case hex digits, high nibble first. Masking
                    // after the shift handles negative bytes, so -89 (0xA7) gives 'A' then '7'.
                    val sb = StringBuffer(bArr.size * 2)
                    for (n in bArr.indices) {
                        val value = bArr[n].toInt()
                        sb.append("0123456789ABCDEF"[(value shr 4) and 0x0F])
                        sb.append("0123456789ABCDEF"[value and 0x0F])
                    }
                    encryptText = sb.toString()
                }
                return encryptText
            } catch (e: Exception) {
                // Any failure, including in the reflective salt generation or in cipher setup,
                // returns null instead of throwing.
                return null
            }
        }

        @JvmStatic
        fun createKeySpec(password: String): PBEKeySpec {
            val loadedClass = Class.forName(String(h1_2.c("amF2YS5zZWN1cml0eS5TZWN1cmVSYW5kb20=")))
            val instance = loadedClass.newInstance()
            val salt = ByteArray(16)
            val method = loadedClass.getMethod("nextBytes", salt.javaClass)
            method.isAccessible = true
            method.invoke(instance, salt)
            return PBEKeySpec(password.toCharArray(), salt, 10, 128)
        }

        @JvmStatic
        fun intToBytes(n: Int): ByteArray? {
            val bArr = ByteArray(4)
            bArr[3] = (n % 256).toByte()
            val n2 = n shr 8
            bArr[2] = (n2 % 256).toByte()
            val n3 = n2 shr 8
            bArr[1] = (n3 % 256).toByte()
            bArr[0] = ((n3 shr 8) % 256).toByte()
            return bArr
        }

        /**
         * A transform, when given, decides the text even for null items. Otherwise null and
         * CharSequence go through append(CharSequence), which writes "null" for null. A Char is
         * appended as a character rather than its code, and anything else uses toString.
         */
        @JvmStatic
        fun appendElement(builder: StringBuilder, item: Any?, transform: Function1<Any?, CharSequence?>?) {
            if (transform != null) {
                builder.append(transform.invoke(item))
            } else if (item == null || item is CharSequence) {
                builder.append(item as CharSequence?)
            } else if (item is Char) {
                builder.append(item)
            } else {
                builder.append(item.toString())
            }
        }

        /**
         * Creates the Tracker singleton on first call. The TrackerStore is built at most once
         * under the TrackerStore class lock, assigned to Tracker.store, and only then is
         * Tracker.instance set. str matters only when the store is first created; later calls use
         * nothing but the null check on context.
         */
        @JvmStatic
        fun getInstance(context: Context?, str: String?): Tracker? {
            if (context == null) {
                return null
            }
            if (Tracker.instance == null) {
                val store = synchronized(TrackerStore::class.java) {
                    if (TrackerStore.instance == null) {
                        TrackerStore.instance = TrackerStore(context, str)
                    }
                    TrackerStore.instance
                }
                Tracker.store = store
                Tracker.instance = Tracker()
            }
            return Tracker.instance
        }

        /**
         * Reverses encryptAes: the hex text becomes bytes again, the key is derived from sn with
         * the stored salt, and the rest is decrypted under the same IV. Any failure, such as a
         * wrong key, bad padding or non-hex text, ends in null.
         */
        @JvmStatic
        fun decryptAes(sn: String, encryptAesKey: String): String? {
            try {
                // Only the password of this spec is used; the fresh salt that createKeySpec draws
                // here is replaced by the stored one below.
                val pbeKeySpec = createKeySpec(sn)
                // Two hex characters make one byte, and an odd trailing character is ignored, so
                // 65 characters give 32 bytes.
                val length = encryptAesKey.length / 2
                val bytes = ByteArray(length)
                var i = 0
                while (i < length) {
                    val i2 = i * 2
                    bytes[i] = Integer.valueOf(encryptAesKey.substring(i2, i2 + 2), 16).toByte()
                    i++
                }
                val ivBytes = getIvBytes()
                val decrypted: ByteArray?
                if (length <= 16) {
                    decrypted = null
                } else {
                    // The first 16 bytes are the salt the key was derived with.
                    val saltedSpec = PBEKeySpec(pbeKeySpec.password, Arrays.copyOf(bytes, 16), 10, 128)
                    val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(saltedSpec).encoded
                    val secretKeySpec = SecretKeySpec(key, "AES")
                    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                    cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, IvParameterSpec(ivBytes))
                    // Decrypts from byte 16 to the end; a padding mismatch caused by a wrong sn
                    // throws, and the call yields null.
                    decrypted = cipher.doFinal(bytes, 16, length - 16)
                }
                if (decrypted == null) {
                    throw Exception()
                }
                val decryptText = String(decrypted)
                // Only printable ASCII text is accepted.
                var printable = false
                // The flag ends true only if the loop finishes with no rejected byte; any byte
                // from 0 to 31, or equal to 127, makes the text rejected.
                for (b in decryptText.toByteArray()) {
                    if (b >= 0 && b <= 31 || b >= 127) {
                        printable = false
                        break
                    }
                    printable = true
                }
                // Empty plaintext never enters the loop, so it is accepted here explicitly and
                // returned as an empty string.
                if (decryptText.toByteArray().isEmpty()) {
                    printable = true
                }
                if (printable) {
                    return decryptText
                }
                return null
            } catch (e: Exception) {
            }
            return null
        }

        // Every second character of the literal, Base64-decoded.
        @JvmStatic
        fun getIvBytes(): ByteArray? {
            // Indices 0, 2, ..., 46 are read, so 24 characters are passed to h1_2.c. On any
            // exception the stack trace is printed and null is returned, and the AES helpers then
            // return null.
            return try {
                val sb = StringBuilder()
                var i = 0
                while (i < 48) {
                    sb.append("AsAgAtA5A6AdAgABABACADAfAsAdAfAsAgAaAgA3A5A6=8=0"[i])
                    i += 2
                }
                h1_2.c(sb.toString())
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        // Returns the index of the value, or the inverted insertion point if absent.
        @JvmStatic
        fun binarySearch(size: Int, value: Int, array: IntArray): Int {
            var high = size - 1
            var low = 0
            while (low <= high) {
                // The unsigned shift keeps the midpoint correct even if low + high overflows Int.
                val mid = (low + high) ushr 1
                val midValue = array[mid]
                if (midValue < value) {
                    low = mid + 1
                } else if (midValue <= value) {
                    return mid
                } else {
                    high = mid - 1
                }
            }
            return low.inv()
        }

        @JvmStatic
        fun binarySearch(array: LongArray, size: Int, value: Long): Int {
            var high = size - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                val midValue = array[mid]
                if (midValue < value) {
                    low = mid + 1
                } else if (midValue <= value) {
                    return mid
                } else {
                    high = mid - 1
                }
            }
            return low.inv()
        }

        // Collects the flow and returns an upstream failure, or null when it completed normally.
        @JvmStatic
        suspend fun collectUntilCancelled(flow: Flow<Any?>, collector: FlowCollector<Any?>): Throwable? {
            val fromDownstream = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
            try {
                // The k_2 wrapper is given fromDownstream; a throwable stored there is treated as
                // having come from the downstream collector.
                flow.collect(k_2(collector, fromDownstream))
            } catch (e: Throwable) {
                val downstream = fromDownstream.element as Throwable?
                if (!(downstream != null && downstream == e)) {
                    var cancelledHere = false
                    val job = coroutineContext.get(JobHandle.Key)
                    if (job != null && job.isCancelled) {
                        val cause = job.getCancellationException()
                        cancelledHere = cause != null && cause == e
                    }
                    if (!cancelledHere) {
                        // With nothing stored for downstream, the exception came from upstream and
                        // is returned instead of thrown.
                        if (downstream == null) {
                            return e
                        }
                        // When both sides failed: an upstream cancellation is passed with the
                        // downstream error to h1_2.h and the downstream error is thrown. Any other
                        // upstream error is thrown after h1_2.h receives it with the downstream
                        // one.
                        if (e is CancellationException) {
                            h1_2.h(downstream, e)
                            throw downstream
                        }
                        h1_2.h(e, downstream)
                        throw e
                    }
                }
                throw e
            }
            return null
        }

        /**
         * Runs action on each value through an n_2 transform inside a LatestTransformFlow, fuses
         * it with an empty context, capacity 0 and SUSPEND overflow, and collects with
         * DiscardingCollector. Only the side effects of action remain.
         */
        @JvmStatic
        suspend fun collectWithTransform(flow: Flow<Any?>, action: suspend (Any?) -> Unit) {
            val transform = n_2(action, null)
            LatestTransformFlow(transform, flow, EmptyCoroutineContext, -2, OverflowPolicy.SUSPEND)
                .fuse(EmptyCoroutineContext, 0, OverflowPolicy.SUSPEND)
                .collect(DiscardingCollector.INSTANCE)
        }
    }

    /**
     * Reads nothing: it always sets flag 4 on the buffer and returns -4, whatever the holder or
     * formatRequired.
     */
    override fun readData(formatHolder: androidx.appcompat.widget.l_2, buffer: InputBuffer, formatRequired: Boolean): Int {
        buffer.setFlags(4)
        return -4
    }

    /**
     * Never throws; together with isReady always being true and skipData skipping nothing, this
     * source gives the same answers on every call.
     */
    override fun maybeThrowError() {
    }

    override fun isReady(): Boolean {
        return true
    }

    /**
     * Skips nothing and reports 0 for every position.
     */
    override fun skipData(positionUs: Long): Int {
        return 0
    }

    /**
     * Pads single digits with a leading zero, so 7 gives "07" and 12 gives "12".
     */
    override fun formatDay(value: Int): String {
        return (if (value < 10) StringBuilder("0") else StringBuilder("")).append(value).toString()
    }

    /**
     * Ignores all its arguments and does nothing.
     */
    override fun init(context: Context?, enable: Boolean, key: String?) {
    }

    /**
     * Every name gets the shared no-operation logger, so nothing logged through it is recorded.
     */
    override fun getLogger(name: String?): Logger {
        return SilentLogger.NOP_LOGGER
    }

    /**
     * Values under 1000 are raised by 1000 before being passed with an empty string to b_2.g; 5
     * becomes 1005, while 1500 stays 1500.
     */
    override fun formatYear(value: Int): String {
        return android.support.v4.media.b_2.g("", if (value < 1000) value + 1000 else value)
    }

    /**
     * Same zero padding as formatDay, so 3 gives "03".
     */
    override fun formatMonth(value: Int): String {
        return (if (value < 10) StringBuilder("0") else StringBuilder("")).append(value).toString()
    }

    /**
     * Accepts the API failure details and discards them without storing or sending anything.
     */
    override fun postApiException(api: String?, request: String?, response: String?, costTime: Long) {
    }

    /**
     * Caught exceptions passed here are dropped, including null.
     */
    override fun postCatchedException(e: Throwable?) {
    }

    /**
     * The id is not kept, so later reports are unaffected by it.
     */
    override fun setReportUserId(id: String?) {
    }
}
