package app.support

import android.text.TextUtils
import android.util.Base64
import android.util.Log

import androidx.datastore.preferences.protobuf.h1_2

import cache.Cache

import com.paypal.android.platform.authsdk.authcommon.analytics.TrackingEvent
import com.paypal.openid.ClientAuthentication
import com.tellabex.emdoctor.R

import coroutines.EmptyState
import kotlinx.coroutines.CoroutineExceptionHandler as ExceptionHandler
import coroutines.ExceptionHandling
import coroutines.JobStateBox

import crypto.ByteCodec
import crypto.ByteDigest

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext as ExecutionContext

import logging.AppLogger

import style.ColorStyle

import okhttp3.Dns as HostResolver

import android.text.TextUtils as StringChecks

import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.io.StringWriter
import java.io.Writer
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Collections

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlinx.coroutines.internal.g_2
import kotlinx.coroutines.internal.p_2

/**
 * Singleton that serves as the app's host resolver and client-authentication provider, and also
 * holds shared log settings, helpers and constant arrays and symbols used across the app.
 */
object AppSupport : HostResolver, ClientAuthentication, AppLogger {

    /**
     * AES加密  返回一个十六进制的加密结果
     * @param strIn  需加密的字符串
     * @return
     * 返回值： String 型密文，失败时为 null
     */
    fun encryptToHex(strIn: String): String? {
        // Both stay null until the cipher work succeeds; any exception inside the try is
        // swallowed, leaving result null so the method returns null.
        var rawKey: ByteArray? = null
        var result: ByteArray? = null
        try{
            // The key bytes come from ByteCodec.convert, and decryptFromHex derives its key the
            // same way, so any change here must be made in both places or decryption will fail.
            rawKey = ByteCodec.convert(byteArrayOf())

            // Kotlin's toByteArray uses UTF-8, which matches the String(bytes) decoding in
            // decryptFromHex.
            val contentByta = strIn.toByteArray()
            val skeySpec = SecretKeySpec(rawKey, "AES")
            // 创建密码器
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            // CBC needs a 16-byte IV; if the digest or conversion throws, 16 zero bytes are used.
            // decryptFromHex derives its IV the same way, so the two sides stay paired.
            val iv= try {
                ByteCodec.convert(ByteDigest.digest("".toByteArray(Charsets.UTF_8)))
            }catch (e:Exception){
                ByteArray(16)
            }
            // 初始化
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, IvParameterSpec(iv))
            // PKCS5 padding rounds the output up to the next multiple of 16, so a 5-byte input
            // gives 16 bytes (32 hex chars) and a 16-byte input gives 32 bytes.
            result = cipher.doFinal(contentByta)
        }catch (e:Exception){
        }
        if (result != null) {
            // 加密后，通过byte[]再转换为String类型的密文
            val sb = StringBuffer(result.size * 2)
            // Each byte becomes two uppercase hex digits, high nibble first. For byte -1, (b shr
            // 4) and 0xf is 15 and b and 0xf is 15, giving "FF"; the mask removes sign extension.
            for (i in result.indices) {
                val b = result[i].toInt()
                sb.append("0123456789ABCDEF"[(b shr 4) and 0xf])
                sb.append("0123456789ABCDEF"[b and 0xf])
            }
            return sb.toString()
        }
        return null
    }

    /**
     * Reverses encryptToHex by parsing hex pairs, then decrypting with the same key and IV
     * derivation. Any parse, key or cipher failure returns null.
     */
    fun decryptFromHex(strKey: String): String? {
        try{
            val result: ByteArray = ByteCodec.convert(byteArrayOf())
            val iv= try {
                ByteCodec.convert(ByteDigest.digest("".toByteArray(Charsets.UTF_8)))
            }catch (e:Exception){
                ByteArray(16)
            }
            // Integer division means an odd-length input drops its last character. A non-hex pair
            // throws NumberFormatException, which becomes null.
            val content = ByteArray(strKey.length / 2)
            var j = 0
            var i = 0
            while (i < content.size) {
                // j walks two characters per output byte; "0AFF" gives 10 and 255, and
                // 255.toByte() is stored as -1.
                val a: Int = Integer.parseInt(strKey.substring(j, j + 2), 16)
                content[i] = a.toByte()
                j += 2
                i++
            }

            val skeySpec = SecretKeySpec(result, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, IvParameterSpec(iv))
            // Throws BadPaddingException when the key, IV or data do not match, or
            // IllegalBlockSizeException when the length is not a multiple of 16; both end as null.
            val resultDecrypt = cipher.doFinal(content)
            return String(resultDecrypt)

        } catch (e: Exception) {
            return null
        }

    }

    var defaultCache: Cache? = Cache()

    fun getCache(): Cache {
        // If defaultCache was set to null, a new Cache is created and stored, so later calls share
        // that instance.
        val cache = defaultCache ?: Cache().also { defaultCache = it }
        return cache
    }

    /**
     * 日志文件夹路径
     */
    var logDir: String = ""

    /**
     * 日志文件名称
     */
    var logFileName: String = ""

    /**
     * 日志头前缀
     */
    var logPrefix: String = ""

    var formId = 0

    @JvmField
    var mode = 0

    @JvmField
    var colorStyle: ColorStyle? = null



    /**
     * Attribute id arrays: a TypedArray read with one of them is indexed by position in the array,
     * so inserting or reordering ids shifts the index of every entry after it.
     */
    val intentFilterAttrs = intArrayOf(android.R.attr.name, R.attr.action, R.attr.data, R.attr.dataPattern, R.attr.targetPackage)
    val navGraphAttrs = intArrayOf(R.attr.navGraph)
    val graphAttrs = intArrayOf(R.attr.graph)
    /**
     * Shared empty instances that callers can reuse instead of allocating new ones.
     */
    val emptyContinuations = arrayOf<Continuation<*>>()
    val emptyIntArray = intArrayOf()
    val dateWheelAttrs = intArrayOf(R.attr.wheel_dateMode, R.attr.wheel_dayLabel, R.attr.wheel_monthLabel,
        R.attr.wheel_yearLabel)
    val dateTimeWheelAttrs = intArrayOf(R.attr.wheel_dateMode, R.attr.wheel_dayLabel, R.attr.wheel_hourLabel,
        R.attr.wheel_minuteLabel, R.attr.wheel_monthLabel, R.attr.wheel_secondLabel, R.attr.wheel_timeMode,
        R.attr.wheel_yearLabel)
    val linkageWheelAttrs = intArrayOf(R.attr.wheel_firstLabel, R.attr.wheel_firstVisible, R.attr.wheel_secondLabel,
        R.attr.wheel_thirdLabel, R.attr.wheel_thirdVisible)
    val numberWheelAttrs = intArrayOf(R.attr.wheel_isDecimal, R.attr.wheel_maxNumber, R.attr.wheel_minNumber,
        R.attr.wheel_stepNumber)
    val labelWheelAttrs = intArrayOf(R.attr.wheel_label)
    val timeWheelAttrs = intArrayOf(R.attr.wheel_hourLabel, R.attr.wheel_minuteLabel, R.attr.wheel_secondLabel,
        R.attr.wheel_timeMode)
    val roundImageAttrs = intArrayOf(R.attr.riv_borderColor, R.attr.riv_borderWidth, R.attr.riv_bottomLeft_radius,
        R.attr.riv_bottomRight_radius, R.attr.riv_radius, R.attr.riv_roundAsCircle, R.attr.riv_topLeft_radius,
        R.attr.riv_topRight_radius)
    val itemTypeAttrs = intArrayOf(R.attr.layout_itemType)
    @JvmField
    val formItemAttrs = intArrayOf(R.attr.layout_checkable, R.attr.layout_checked, R.attr.layout_hint,
        R.attr.layout_innerPaddingEnd, R.attr.layout_innerPaddingStart, R.attr.layout_inputType,
        R.attr.layout_mandatory, R.attr.layout_name, R.attr.layout_type, R.attr.layout_value)
    val CONDITION_FALSE = p_2("CONDITION_FALSE")
    val emptyStyleable = intArrayOf()
    val coordinatorLayoutAttrs = intArrayOf(com.tellabex.tools.R.attr.keylines, com.tellabex.tools.R.attr.statusBarBackground)
    val coordinatorLayoutParamsAttrs = intArrayOf(android.R.attr.layout_gravity, com.tellabex.tools.R.attr.layout_anchor,
        com.tellabex.tools.R.attr.layout_anchorGravity, com.tellabex.tools.R.attr.layout_behavior,
        com.tellabex.tools.R.attr.layout_dodgeInsetEdges, com.tellabex.tools.R.attr.layout_insetEdge,
        com.tellabex.tools.R.attr.layout_keyline)
    val COMPLETING_ALREADY = p_2("COMPLETING_ALREADY")
    val COMPLETING_WAITING_CHILDREN = p_2("COMPLETING_WAITING_CHILDREN")
    val COMPLETING_RETRY = p_2("COMPLETING_RETRY")
    val TOO_LATE_TO_CANCEL = p_2("TOO_LATE_TO_CANCEL")
    val SEALED = p_2("SEALED")
    val EMPTY_INACTIVE = EmptyState(false)
    val EMPTY_ACTIVE = EmptyState(true)


    /**
     * 将异常堆栈写入日志文件
     */
    @Synchronized
    fun writeException(throwable: Throwable?) {
        // A null throwable still writes an entry, namely the prefix followed by ", " and an empty
        // string.
        val lines = ArrayList<String>()
        val text = if (throwable != null) {
            val writer = StringWriter()
            // The full multi-line trace, including causes, becomes one list element and so follows
            // a single comma in the log entry.
            throwable.printStackTrace(PrintWriter(writer))
            writer.toString()
        } else {
            ""
        }
        lines.add(text)
        writeLog(lines)
    }

    /**
     * 以日志头前缀开头写入一行日志
     */
    @Synchronized
    fun writeLog(lines: ArrayList<String>) {
        // Nothing is written unless both the file name and the prefix are non-empty.
        if (!StringChecks.isEmpty(logFileName) && !StringChecks.isEmpty(logPrefix)) {
            val buffer = StringBuffer()
            buffer.append(logPrefix)
            // With prefix "P" and lines ["a", "b"], the entry is "P, a, b" plus a newline.
            for (line in lines) {
                buffer.append(", " + line)
            }
            buffer.append("\n")
            try {
                val dir = File(logDir)
                // If mkdirs fails, createNewFile throws and the catch drops the entry.
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val file = File(logDir, logFileName)
                if (!file.exists()) {
                    file.createNewFile()
                }
                val length = file.length()
                // 不超过 50 KB 时追加，否则覆盖重写
                val writer: Writer = if (buffer.length + length <= 51200L) {
                    FileWriter(file, true)
                } else {
                    FileWriter(file)
                }
                writer.write(buffer.toString())
                writer.flush()
                writer.close()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 最高置位的位置，0 时为 -1
     */
    fun polynomialDegree(value: Int): Int {
        // Returns -1 for 0, and 3 for 11 (binary 1011). ushr ensures negative inputs terminate, so
        // -1 gives 31.
        var degree = -1
        var rest = value
        while (rest != 0) {
            degree++
            rest = rest ushr 1
        }
        return degree
    }

    /**
     * GF(2) 多项式相乘后对 modulus 取模
     */
    fun multiplyModulo(a: Int, b: Int, modulus: Int): Int {
        // Both operands are reduced first, so right starts below limit and stays reduced after
        // each shift.
        var left = polynomialMod(a, modulus)
        var right = polynomialMod(b, modulus)
        var product = 0
        if (right != 0) {
            // limit is 2 to the power deg(modulus); for modulus 11 (x^3+x+1) it is 8.
            val limit = 1 shl polynomialDegree(modulus)
            // Shift-and-add: each set bit of left xors in right, which holds b·x^k reduced. For
            // a=3, b=6 and modulus 11, product becomes 6, right becomes 12^11=7, then product is
            // 6^7=1, so (x+1)(x^2+x) mod (x^3+x+1) equals 1.
            while (left != 0) {
                if ((left and 1) == 1) {
                    product = product xor right
                }
                left = left ushr 1
                right = right shl 1
                if (right >= limit) {
                    right = right xor modulus
                }
            }
        }
        return product
    }

    /**
     * GF(2) 多项式取模
     */
    fun polynomialMod(value: Int, modulus: Int): Int {
        // A zero modulus prints an error and returns 0 instead of throwing, so multiplyModulo also
        // yields 0.
        if (modulus == 0) {
            System.err.println("Error: to be divided by 0")
            return 0
        }
        var remainder = value
        // Each step cancels the leading term with a shifted modulus, so the degree strictly drops.
        // For example, 13 (1101) mod 11 (1011) gives 13^11=6, whose degree 2 is below 3, so the
        // loop stops.
        while (polynomialDegree(remainder) >= polynomialDegree(modulus)) {
            remainder = remainder xor (modulus shl (polynomialDegree(remainder) - polynomialDegree(modulus)))
        }
        return remainder
    }

    /**
     * A handler found in the context receives the exception and nothing else runs. With no
     * handler, or when the handler throws, ExceptionHandling.handleFallback receives the error
     * instead.
     */
    fun handleCoroutineException(context: ExecutionContext, exception: Throwable) {
        var error = exception
        try {
            val handler = context.get(ExceptionHandler.Key)
            if (handler != null) {
                handler.handleException(context, exception)
                return
            }
        } catch (t: Throwable) {
            // A different throwable from the handler is wrapped in a RuntimeException, passed with
            // the original to h1_2.h, and the wrapper is sent to the fallback. If the handler
            // rethrows the same exception, it is sent unchanged.
            if (exception !== t) {
                val wrapped = RuntimeException("Exception while trying to handle coroutine exception", t)
                h1_2.h(wrapped, exception)
                error = wrapped
            }
            ExceptionHandling.handleFallback(context, error)
            return
        }
        ExceptionHandling.handleFallback(context, error)
    }

    /**
     * 单个元素直接保存，多个元素保存在 ArrayList 中
     */
    @Suppress("UNCHECKED_CAST")
    fun appendToInlineList(list: Any?, element: g_2): Any {
        // null means empty, one element is stored bare, and two or more are kept in an ArrayList.
        // Callers must keep the returned value: null plus e1 returns e1, then e1 plus e2 returns a
        // new list, and adding e3 mutates that list in place.
        return when (list) {
            null -> element
            is ArrayList<*> -> {
                (list as ArrayList<Any?>).add(element)
                list
            }
            else -> {
                val result = ArrayList<Any?>(4)
                result.add(list)
                result.add(element)
                result
            }
        }
    }

    /**
     * A missing or unreadable property returns the default without a range check. A present value
     * must parse as a Long and lie in minValue..maxValue, otherwise error() throws
     * IllegalStateException; for example, "abc", or "0" when min is 1.
     */
    fun systemProp(propertyName: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
        val value = try {
            System.getProperty(propertyName)
        } catch (e: SecurityException) {
            null
        } ?: return defaultValue
        val parsed = value.toLongOrNull()
            ?: error("System property '$propertyName' has unrecognized value '$value'")
        if (parsed !in minValue..maxValue) {
            error("System property '$propertyName' should be in range $minValue..$maxValue, but is '$parsed'")
        }
        return parsed
    }

    /**
     * Bounds are widened from Int, so the final toInt cannot overflow. The default itself is not
     * range-checked, so a default of 0 with a min of 1 returns 0.
     */
    fun systemProp(propertyName: String, defaultValue: Int, minValue: Int = 1, maxValue: Int = Int.MAX_VALUE): Int {
        return systemProp(propertyName, defaultValue.toLong(), minValue.toLong(), maxValue.toLong()).toInt()
    }

    fun unboxState(state: Any?): Any? {
        // A JobStateBox is unwrapped to its inner state, while other values and null pass through.
        // If the inner state is null, the box itself is returned.
        return (state as? JobStateBox)?.state ?: state
    }


    /**
     * An UnknownHostException from getAllByName propagates as is, and a NullPointerException is
     * converted to one with the NPE as its cause, so callers handle a single exception type.
     */
    override fun lookup(hostname: String): List<InetAddress> {
        try {
            val addresses = InetAddress.getAllByName(hostname)
            return when (addresses.size) {
                0 -> emptyList()
                1 -> listOf(addresses[0])
                else -> addresses.toList()
            }
        } catch (e: NullPointerException) {
            throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").apply {
                initCause(e)
            }
        }
    }

    /**
     * 返回只含 client_id 的参数
     * @param clientId 客户ID
     */
    override fun b(clientId: String): MutableMap<String, String> {
        // singletonMap is immutable despite the MutableMap type, so put on the result throws
        // UnsupportedOperationException.
        return Collections.singletonMap("client_id", clientId)
    }

    /**
     * 返回带 Basic 认证的请求头
     * @param clientId 客户ID
     */
    override fun c(clientId: String): Map<String, String> {
        // NO_WRAP keeps the header on one line; for example, "abc" encodes to "YWJj", giving
        // "Basic YWJj".
        val base64ClientIdAndSecret = Base64.encodeToString(clientId.toByteArray(), Base64.NO_WRAP)
        val headers: MutableMap<String, String> = HashMap()
        headers["Authorization"] = "Basic $base64ClientIdAndSecret"
        headers["client_id"] = clientId
        return headers
    }

    /**
     * The event name is fixed, and stage and reference default to empty strings.
     */
    fun createImpression(
        interactionType:String,
        stage: String = "",
        reference: String = "",
    ): TrackingEvent.Impression {
        return TrackingEvent.Impression(
            "native_auth_token_to_code_call",
            interactionType,
            stage,
            reference,
        )
    }

}


fun logWarning(info: String, format: String, tr: Exception?) {
    // formatMessage returns null only for a null format, and format is non-null here, so the !!
    // holds.
    Log.w(info, formatMessage(format, tr)!!);
}

fun logError(info: String, format: String, tr: Throwable?) {
    Log.e(info, formatMessage(format, tr)!!)
}

/**
 * Walks the cause chain. If any cause is an UnknownHostException, a short fixed text replaces the
 * trace; otherwise the trace is trimmed and tabs become four spaces. With format "Load failed" and
 * trace "E\n\tat A", the result is "Load failed\n  E\n      at A\n". A null tr returns format
 * unchanged.
 */
fun formatMessage(format: String?, tr: Throwable?): String? {
    if (tr != null) {
        var cause: Throwable? = tr
        var reallyHappened = false
        while (cause != null) {
            if (cause is UnknownHostException) {
                reallyHappened = true
                break
            }
            cause = cause.cause
        }
        val trString = if (reallyHappened)
            "UnknownHostException (no network)"
        else
            Log.getStackTraceString(tr).trim().replace("\t", "    ");
        // An empty trace text skips the indented block and returns format alone.
        if (!TextUtils.isEmpty(trString)) {
            // The capacity is only a size hint. A null format is appended as "null".
            return buildString(format.toString().length + trString.length) {
                append(format)
                append("\n  ")
                append(trString.replace("\n", "\n  "))
                append('\n')
            }
        }
    }
    return format;
}
