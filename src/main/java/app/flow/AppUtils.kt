/*
 * General-purpose helpers gathered in one singleton, every function exposed to Java as a static
 * through @JvmStatic: argument checks, a permission and app-op check, colour arithmetic,
 * MediaFormat setup, URI query parsing, text spans and byte comparisons. A recursive pair,
 * appendAsn1 and appSpecificToString, renders a parsed ASN.1 tree as indented text. Result strings
 * of the form key={value};key={value} are built by formatResultString and read back by
 * parseResultMap, parseResult and extractResultField. encrypt3DES and decrypt3DES both derive
 * their IV through generateIv, so the two sides must be given the same ivKey. The listener and
 * cache interface methods do nothing, and get always returns null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.flow

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaFormat
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Environment
import android.os.Process
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.Base64
import android.view.View

import com.tellabex.emdoctor.R

import support.AppEventListener
import support.PermissionUtils

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.NoSuchElementException
import java.util.Random
import java.util.regex.Pattern
import java.util.zip.GZIPOutputStream

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlin.experimental.and

import kotlinx.coroutines.internal.Symbol

import view.ViewListener

import appops.AppOpsApi29
import attrs.AttrResolver
import biz.BizContext
import bytes.ByteConversions
import cache.FileCache
import callback.Callback
import collections.EmptyElementSet
import colors.ColorUtils
import app.util3.CommonUtils
import hex.HexCodec
import keys.CacheKey
import result.Outcome
import settings.SettingsIntents
import stats.EventLogger
import status.ResultStatus
import strings.ByteEncoding
import strings.TextChecks
import asn1.AppSpecificObject
import asn1.BerAppSpecificObject
import asn1.BerOctetStringValue
import asn1.BerSequenceValue
import asn1.BerSetValue
import asn1.BerTaggedValue
import asn1.BmpStringValue
import asn1.BooleanValue
import asn1.DerAppSpecificObject
import asn1.DerBitStringValue
import asn1.DerParser
import asn1.DerSequenceValue
import asn1.DerSetValue
import asn1.EncodableValue
import asn1.EnumeratedValue
import asn1.ExternalValue
import asn1.GeneralizedTimeValue
import asn1.GraphicStringValue
import asn1.Ia5StringValue
import asn1.IntegerValue
import asn1.NullValue
import asn1.ObjectIdentifier
import asn1.OctetStringValue
import asn1.PrintableStringValue
import asn1.SequenceValue
import asn1.SetValue
import asn1.T61StringValue
import asn1.TaggedValue
import asn1.UtcTimeValue
import asn1.Utf8StringValue
import asn1.VideotexStringValue
import asn1.VisibleStringValue

object AppUtils : AppEventListener, ViewListener, FileCache {
    @JvmField
    val RESIZE_MODE_ATTRS = intArrayOf(R.attr.resize_mode)
    @JvmField
    val NO_DECISION = Symbol("NO_DECISION")
    @JvmField
    var cachedString: String? = null
    @JvmField
    var callback: Callback? = null
    @JvmField
    var debugEnabled = false
    @JvmField
    var initialized = false
    @JvmField
    var publicKey =
        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDENksAVqDoz5SMCZq0bsZwE+I3NjrANyTTwUVSf1+ec1PfPB4tiocEpYJFCYju9MIbawR8ivECbUWjpffZq5QllJg+19CB7V5rYGcEnb/M7CS3lFF2sNcRFJUtXUUAqyR3/l7PmpxTwObZ4DLG258dhE2vFlVGXjnuLs+FI2hg4QIDAQAB"

    @JvmStatic
    fun checkArgument(message: String, condition: Boolean) {
        if (!condition) {
            throw IllegalArgumentException(message)
        }
    }

    @JvmStatic
    fun checkNotEmpty(message: String, str: String?) {
        if (str == null) {
            throw NullPointerException(message)
        }
        checkArgument(message, !TextUtils.isEmpty(str))
    }

    @JvmStatic
    fun checkNotNull(obj: Any?, message: String) {
        if (obj == null) {
            throw NullPointerException(message)
        }
    }

    @JvmStatic
    fun checkNullableNotEmpty(message: String, str: String?) {
        if (str != null) {
            checkNotEmpty(message, str)
        }
    }

    @JvmStatic
    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        // ORing offset and byteCount gives a negative number whenever either one is negative,
        // because the sign bit survives the OR, so one comparison covers both. Writing the last
        // test as size - offset avoids overflowing offset + byteCount. Example: size 10, offset 4,
        // byteCount 7 throws, since 10 - 4 = 6 < 7, while offset 10 with byteCount 0 passes as an
        // empty range at the end.
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }

    @JvmStatic
    fun checkPermissionGranted(context: Context, permission: String): Int {
        val myPid = Process.myPid()
        val myUid = Process.myUid()
        var packageName: String? = context.packageName
        if (context.checkPermission(permission, myPid, myUid) == -1) {
            return -1
        }
        val permissionToOp: String? = AppOpsManager.permissionToOp(permission)
        // A permission with no matching app op is decided by the permission check alone.
        if (permissionToOp == null) {
            return 0
        }
        if (packageName == null) {
            // When the context has no package name, the first package registered for this uid is
            // used.
            val packagesForUid = context.packageManager.getPackagesForUid(myUid)
            if (packagesForUid == null || packagesForUid.size <= 0) {
                return -1
            }
            packageName = packagesForUid[0]
        }
        val mode: Int
        if (Process.myUid() == myUid && context.packageName == packageName) {
            // On API 29 and above the op is checked first for the calling uid, and if that passes
            // it is checked again for this process's uid and op package name. Both checks must
            // pass.
            if (Build.VERSION.SDK_INT >= 29) {
                val appOpsManager = AppOpsApi29.getSystemService(context)
                var opResult = AppOpsApi29.checkOpNoThrow(appOpsManager, permissionToOp, Binder.getCallingUid(), packageName)
                if (opResult == 0) {
                    opResult = AppOpsApi29.checkOpNoThrow(appOpsManager, permissionToOp, myUid, AppOpsApi29.getOpPackageName(context))
                }
                mode = opResult
            } else {
                val appOpsManager = context.getSystemService(AppOpsManager::class.java)!!
                mode = appOpsManager.noteProxyOpNoThrow(permissionToOp, packageName)
            }
        } else {
            val appOpsManager = context.getSystemService(AppOpsManager::class.java)!!
            mode = appOpsManager.noteProxyOpNoThrow(permissionToOp, packageName)
        }
        // Only mode 0 counts as allowed; every other mode maps to -2.
        return if (mode != 0) {
            -2
        } else {
            0
        }
    }

    @JvmStatic
    fun clampInt(result: Int, min: Int, max: Int): Int {
        return when {
            result < min -> min
            result > max -> max
            else -> result
        }
    }

    @JvmStatic
    fun scaleAlpha(color: Int, alpha: Int): Int {
        return ColorUtils.setAlphaComponent(
            color,
            Color.alpha(color) * alpha / 255
        )
    }

    @JvmStatic
    fun toFailure(exception: Throwable): Outcome.Failure {
        return Outcome.Failure(exception)
    }

    @JvmStatic
    fun toAsn1String(obj: DerParser): String {
        var primitive: DerParser = obj
        val buf = StringBuffer()
        if (primitive !is DerParser) {
            if (primitive !is EncodableValue) {
                return "unknown object type $primitive"
            }
            primitive = primitive.toPrimitive()
        }
        appendAsn1("", primitive, buf)
        return buf.toString()
    }

    @JvmStatic
    fun sha1Hex(str: String?): String? {
        return try {
            if (isBlank(str)) return null
            val digest = MessageDigest.getInstance("SHA-1")
            digest.update(str!!.toByteArray(charset("UTF-8")))
            val sb = StringBuilder()
            for (b in digest.digest()) {
                sb.append(String.format("%02x", b))
            }
            sb.toString()
        } catch (ex: Exception) {
            null
        }
    }

    @JvmStatic
    fun gzipBase64(str: String): String {
        val value: String
        try {
            val byteBuffer = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(str.length).array()
            val byteArrayOutputStream = ByteArrayOutputStream(str.length)
            val gZIPOutputStream: OutputStream = GZIPOutputStream(byteArrayOutputStream)
            gZIPOutputStream.write(str.toByteArray(charset("UTF-8")))
            // The gzip stream must be closed before toByteArray is read, because closing writes
            // the trailer that completes the compressed data.
            gZIPOutputStream.close()
            byteArrayOutputStream.close()
            // 4 bytes of little-endian input length, followed by the gzip data
            val output = ByteArray(byteBuffer.size + byteArrayOutputStream.toByteArray().size)
            System.arraycopy(byteBuffer, 0, output, 0, byteBuffer.size)
            System.arraycopy(byteArrayOutputStream.toByteArray(), 0, output, byteBuffer.size, byteArrayOutputStream.toByteArray().size)
            value = Base64.encodeToString(output, Base64.URL_SAFE or 8)
        } catch (e: Exception) {
            return ""
        }
        return value
    }

    @JvmStatic
    fun formatStackTrace(elements: Array<StackTraceElement>): String {
        val stringBuilder = StringBuilder()
        for (stackTraceElement in elements) {
            stringBuilder.append("    at ")
            stringBuilder.append(stackTraceElement.toString())
            stringBuilder.append("\n")
        }
        return stringBuilder.toString()
    }

    @JvmStatic
    fun resolveAttrFromView(attr: Int, view: View): Int {
        // Passes the view's context together with its class's canonical name to the resolver.
        return AttrResolver.resolveOrThrow(attr, view.context, view.javaClass.canonicalName)
    }

    @JvmStatic
    fun resolveAttrOrDefault(ctx: Context, attr: Int, default: Int): Int {
        // Returns the data field of the resolved value, or default when nothing resolves.
        val data = AttrResolver.resolve(ctx, attr)
        return data?.data ?: default
    }

    @JvmStatic
    fun notificationSettingsIntent(context: Context): Intent {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        return if (!PermissionUtils.isIntentResolvable(context, intent)) SettingsIntents.buildSettingsIntent(context, null) else intent
    }

    @JvmStatic
    fun getSystemProperty(propName: String): String? {
        var line: String?
        var input: BufferedReader? = null
        try {
            val p: java.lang.Process = Runtime.getRuntime().exec("getprop $propName")
            input = BufferedReader(InputStreamReader(p.inputStream), 1024)
            line = input.readLine()
            input.close()
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        } finally {
            if (input != null) {
                try {
                    input.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return line
    }

    @JvmStatic
    fun isDarkColor(i: Int): Boolean {
        // True only for a non-zero colour whose luminance is above 0.5, so the value 0 always
        // gives false.
        return if (i != 0 && ColorUtils.calculateLuminance(i) > 0.5) {
            true
        } else false
    }

    @JvmStatic
    fun isNullOrEmpty(charSequence: CharSequence?): Boolean {
        // Null and zero-length count as empty, but whitespace does not.
        return charSequence == null || charSequence.isEmpty()
    }

    @JvmStatic
    fun blendWithAlpha(color: Int, alpha: Float, backgroundColor: Int): Int {
        return ColorUtils.compositeColors(
            ColorUtils.setAlphaComponent(
                backgroundColor,
                Math.round(Color.alpha(backgroundColor) * alpha)
            ), color
        )
    }

    @JvmStatic
    fun setIntegerIfValid(mediaFormat: MediaFormat, key: String, value: Int) {
        if (value != -1) {
            mediaFormat.setInteger(key, value)
        }
    }

    @JvmStatic
    fun appSpecificToString(typeName: String, indent: String, obj: DerParser, separator: String): String {
        val appSpecific = AppSpecificObject.fromObject(obj)
        val stringBuffer = StringBuffer()
        val constructed = appSpecific.isConstructed
        val tagNo = appSpecific.tagNo
        if (constructed) {
            return try {
                val sequence = SequenceValue.fromObject(appSpecific.getObject())
                stringBuffer.append(indent + typeName + " ApplicationSpecific[" + tagNo + "]" + separator)
                val objects = sequence.getObjects()
                while (objects.hasMoreElements()) {
                    appendAsn1(indent + "    ", objects.nextElement() as DerParser, stringBuffer)
                }
                stringBuffer.toString()
            } catch (e: IOException) {
                stringBuffer.append(e)
                stringBuffer.toString()
            }
        } else {
            val octets = org.bouncycastle.util.a_2.a(appSpecific.octets)
            val encoder = HexCodec.ENCODER
            return indent + typeName + " ApplicationSpecific[" + tagNo + "] (" +
                org.bouncycastle.util.f.a(HexCodec.encode(0, octets, octets.size)) + ")" + separator
        }
    }

    @JvmStatic
    fun setCodecSpecificData(mediaFormat: MediaFormat, list: List<*>) {
        for (i in 0 until list.size) {
            mediaFormat.setByteBuffer(
                "csd-$i",
                ByteBuffer.wrap(list[i] as ByteArray)
            )
        }
    }

    @JvmStatic
    fun setOf(vararg elements: Any?): Set<Any?> {
        return if (elements.size <= 0) {
            EmptyElementSet.INSTANCE
        } else {
            val length = elements.size
            if (length == 0) {
                EmptyElementSet.INSTANCE
            } else if (length != 1) {
                val collection = LinkedHashSet<Any?>(CommonUtils.mapCapacity(elements.size))
                val size = elements.size
                var i = 0
                while (i < size) {
                    collection.add(elements[i])
                    i++
                }
                collection
            } else {
                Collections.singleton(elements[0])
            }
        }
    }

    @JvmStatic
    fun parseQueryParams(uri: Uri): Map<String, String> {
        val encodedQuery = uri.encodedQuery ?: return Collections.emptyMap<String, String>()
        val params = LinkedHashMap<String, String>()
        var start = 0
        do {
            var ampIndex = encodedQuery.indexOf('&', start)
            if (ampIndex == -1) {
                ampIndex = encodedQuery.length
            }
            var equalsIndex = encodedQuery.indexOf('=', start)
            equalsIndex = if (equalsIndex > ampIndex || equalsIndex == -1) ampIndex else equalsIndex
            val name = encodedQuery.substring(start, equalsIndex)
            if (!TextUtils.isEmpty(name)) {
                val value =
                    if (equalsIndex == ampIndex) "" else encodedQuery.substring(equalsIndex + 1, ampIndex)
                params[Uri.decode(name)] = Uri.decode(value)
            }
            start = ampIndex + 1
        } while (start < encodedQuery.length)
        return Collections.unmodifiableMap(params)
    }

    @JvmStatic
    fun throwIfFailure(value: Any?) {
        if (value is Outcome.Failure) throw value.exception
    }

    @JvmStatic
    fun byteToHex(b: Byte): String {
        val chars = CharArray(2)
        val digits: CharArray = CommonUtils.HEX_DIGITS
        chars[0] = digits[b.toInt() shr 4 and 15]
        chars[1] = digits[b.toInt() and 15]
        return String(chars)
    }

    @JvmStatic
    fun appendAsn1(indent: String, obj: DerParser, buffer: StringBuffer) {
        val separator = org.bouncycastle.util.f.a
        if (obj is SequenceValue) {
            val objects = obj.getObjects()
            val childIndent = "$indent    "
            buffer.append(indent)
            buffer.append(if (obj is BerSequenceValue) "BER Sequence" else if (obj is DerSequenceValue) "DER Sequence" else "Sequence")
            buffer.append(separator)
            while (objects.hasMoreElements()) {
                val nextElement = objects.nextElement()
                // Null entries and the shared NullValue instance both print as NULL rather than
                // being visited.
                if (nextElement == null || nextElement == NullValue.INSTANCE) {
                    buffer.append(childIndent)
                    buffer.append("NULL")
                    buffer.append(separator)
                } else {
                    // Non-primitive entries are converted with toPrimitive before recursing,
                    // because the printer works on DerParser.
                    appendAsn1(childIndent, if (nextElement is DerParser) nextElement else (nextElement as EncodableValue).toPrimitive(), buffer)
                }
            }
        } else if (obj is TaggedValue) {
            val childIndent = "$indent    "
            buffer.append(indent)
            buffer.append(if (obj is BerTaggedValue) "BER Tagged [" else "Tagged [")
            buffer.append(Integer.toString(obj.tagNo))
            buffer.append(']')
            // IMPLICIT is marked only when the tag is not explicit, and the base object is then
            // printed one level deeper.
            if (!obj.explicit) {
                buffer.append(" IMPLICIT ")
            }
            buffer.append(separator)
            appendAsn1(childIndent, obj.getBaseObject(), buffer)
        } else if (obj is SetValue) {
            val childIndent = "$indent    "
            buffer.append(indent)
            buffer.append(if (obj is BerSetValue) "BER Set" else if (obj is DerSetValue) "DER Set" else "Set")
            buffer.append(separator)
            var i = 0
            while (true) {
                val elements = obj.elements
                if (i >= elements.size) {
                    break
                }
                if (i < elements.size) {
                    val element = elements[i].also { i++ }
                    if (element == null) {
                        buffer.append(childIndent)
                        buffer.append("NULL")
                        buffer.append(separator)
                    } else {
                        appendAsn1(childIndent, if (element is DerParser) element else element.toPrimitive(), buffer)
                    }
                } else {
                    throw NoSuchElementException("ASN1Set Enumeration")
                }
            }
        } else if (obj is OctetStringValue) {
            // Octet strings print only their length, never their content.
            if (obj is BerOctetStringValue) {
                buffer.append(indent + "BER Constructed Octet String[" + obj.getOctets().size + "] ")
            } else {
                buffer.append(indent + "DER Octet String[" + obj.getOctets().size + "] ")
            }
            buffer.append(separator)
        } else if (obj is ObjectIdentifier) {
            buffer.append(indent + "ObjectIdentifier(" + obj.id + ")" + separator)
        } else if (obj is BooleanValue) {
            buffer.append(indent + "Boolean(" + obj.isTrue() + ")" + separator)
        } else if (obj is IntegerValue) {
            val value = obj.getValue()
            buffer.append(indent + "Integer(" + value + ")" + separator)
        } else if (obj is DerBitStringValue) {
            // A bit string prints its byte count followed by its pad-bit count.
            buffer.append(indent + "DER Bit String[" + obj.getBytes().size + ", " + obj.padBits + "] ")
            buffer.append(separator)
        } else if (obj is ExternalValue) {
            buffer.append(indent + "External " + separator)
            val childIndent = "$indent    "
            if (obj.directReference != null) {
                buffer.append(childIndent + "Direct Reference: " + obj.directReference!!.id + separator)
            }
            if (obj.indirectReference != null) {
                buffer.append(childIndent + "Indirect Reference: " + obj.indirectReference!!.toString() + separator)
            }
            // The descriptor is optional, while the content is always printed after the encoding
            // line.
            obj.dataValueDescriptor?.let { appendAsn1(childIndent, it, buffer) }
            buffer.append(childIndent + "Encoding: " + obj.encoding + separator)
            appendAsn1(childIndent, obj.externalContent, buffer)
        } else {
            buffer.append(when (obj) {
                is Ia5StringValue -> "${indent}IA5String(${obj.getString()}) $separator"
                is Utf8StringValue -> "${indent}UTF8String(${obj.getString()}) $separator"
                is PrintableStringValue -> "${indent}PrintableString(${obj.getString()}) $separator"
                is VisibleStringValue -> "${indent}VisibleString(${obj.getString()}) $separator"
                is BmpStringValue -> "${indent}BMPString(${obj.getString()}) $separator"
                is T61StringValue -> "${indent}T61String(${obj.getString()}) $separator"
                is GraphicStringValue -> "${indent}GraphicString(${obj.getString()}) $separator"
                is VideotexStringValue -> "${indent}VideotexString(${obj.getString()}) $separator"
                is UtcTimeValue -> "${indent}UTCTime(${obj.getTime()}) $separator"
                is GeneralizedTimeValue -> "${indent}GeneralizedTime(${obj.getTime()}) $separator"
                is BerAppSpecificObject -> appSpecificToString("BER", indent, obj, separator)
                is DerAppSpecificObject -> appSpecificToString("", indent, obj, separator)
                is EnumeratedValue -> {
                    // BigInteger reads the bytes as big-endian two's complement. For example,
                    // {0x01, 0x00} prints as 256 and {0xFF} prints as -1.
                    val integer = BigInteger(obj.bytes)
                    "${indent}DER Enumerated(${integer})$separator"
                }
                else -> indent + obj.toString() + separator
            })
        }
    }

    @JvmStatic
    fun getDeviceUuid(): String? {
        var deviceId: String? = null
        if (TextChecks.isEmpty(null)) {
            deviceId = CommonUtils.getSystemProperty("ro.aliyun.clouduuid")
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = CommonUtils.getSystemProperty("ro.sys.aliyun.clouduuid")
            }
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = ""
                try {
                    deviceId = Class.forName("com.yunos.baseservice.clouduuid.CloudUUID")
                        .getMethod("getCloudUUID")
                        .invoke(null) as String?
                } catch (ignored: Exception) {

                }
            }
        }
        if (TextChecks.isEmpty(deviceId)) {
            // fall back to an id built from the current time and random numbers
            val epochSecond = (System.currentTimeMillis() / 1000).toInt()
            val nanoTime = System.nanoTime().toInt()
            val nextInt = Random().nextInt()
            val nextInt2 = Random().nextInt()
            val epochBytes = ByteConversions.intToBytes(epochSecond)
            val nanoBytes = ByteConversions.intToBytes(nanoTime)
            val randomBytes = ByteConversions.intToBytes(nextInt)
            val randomBytes2 = ByteConversions.intToBytes(nextInt2)
            val idBytes = ByteArray(16)
            System.arraycopy(epochBytes, 0, idBytes, 0, 4)
            System.arraycopy(nanoBytes, 0, idBytes, 4, 4)
            System.arraycopy(randomBytes, 0, idBytes, 8, 4)
            System.arraycopy(randomBytes2, 0, idBytes, 12, 4)
            deviceId = ByteEncoding.encode(idBytes)
        }
        return deviceId
    }

    @JvmStatic
    fun formatResultString(resultStatus: Int, memo: String?, result: String?): String {
        return "resultStatus={" + resultStatus + "}" + ";" + "memo=" + "{" + memo + "}" + ";" + "result=" + "{" +
            result + "}"
    }

    @JvmStatic
    fun clearSystemConfig(sysKey: String?): String? {
        try {
            System.clearProperty(sysKey)
        } catch (throwable: Throwable) {
        }
        var path: String? = ""
        if (isBlank("")) {
            val configPath = ".SystemConfig" + File.separator + sysKey
            try {
                if (CommonUtils.isExternalStorageAvailable()) {
                    val extStore = Environment.getExternalStorageDirectory().absolutePath
                    val file = File(extStore, configPath)
                    if (file.exists()) {
                        file.delete()
                        return path
                    }
                }
            } catch (exception: Exception) {
            }
            path = null
        }
        return path
    }

    @JvmStatic
    fun extractResultField(result: String, field: String): String? {
        var data: String? = null
        try {
            val matcher = Pattern.compile("(^|;)$field=\\{([^}]*?)\\}").matcher(result)
            if (matcher.find()) {
                data = matcher.group(2)
            }
        } catch (ignored: Throwable) {
            CommonUtils.logThrowable(ignored)
        }
        return data ?: "?"
    }

    @JvmStatic
    fun getMapValue(key: String, map: Map<String, String>?): String? {
        return if (map == null) "" else map[key] ?: ""
    }

    @JvmStatic
    fun parseResult(trace: BizContext, result: String?): HashMap<String, String> {
        val status = ResultStatus.fromStatus(ResultStatus.CANCELED.statusCode())
        val mapData = HashMap<String, String>()
        mapData["resultStatus"] = Integer.toString(status.statusCode())
        mapData["memo"] = status.memo()
        mapData["result"] = ""
        try {
            return parseResultMap(result!!)
        } catch (e: Throwable) {
            EventLogger.logException(trace, "biz", "FormatResultEx", e)
        }
        return mapData
    }

    @JvmStatic
    fun parseResultMap(result: String): HashMap<String, String> {
        val results = Pattern.compile(";(?=[^;={}]+=\\{)").split(result)
        val resultMap = HashMap<String, String>()
        for (value in results) {
            val key = value.substring(0, value.indexOf("={"))
            val currentIndex = value.indexOf(key + "={")
            val startIndex = currentIndex + key.length + 2
            val endIndex = value.lastIndexOf("}")
            resultMap[key] = value.substring(startIndex, endIndex)
        }
        return resultMap
    }

    @JvmStatic
    fun isPrimitiveOrWrapper(type: Class<*>): Boolean {
        if (type.isPrimitive) return true
        if (type == String::class.java) return true
        if (type == Int::class.javaObjectType) return true
        if (type == Long::class.javaObjectType) return true
        if (type == Double::class.javaObjectType) return true
        if (type == Float::class.javaObjectType) return true
        if (type == Boolean::class.javaObjectType) return true
        if (type == Short::class.javaObjectType) return true
        if (type == Char::class.javaObjectType) return true
        if (type == Byte::class.javaObjectType) return true
        return type == Void::class.javaObjectType
    }

    @JvmStatic
    fun isBlank(str: String?): Boolean {
        return if (str == null || str.length == 0) true else (0 until str.length).none { !Character.isWhitespace(str[it]) }
    }

    @JvmStatic
    fun equalsNullSafe(a: String?, b: String?): Boolean {
        return if (a == null) b == null else a == b
    }

    /**
     * 3DES数据解密
     *
     * @param secretKey  密钥
     * @param ivKey      iv密钥
     * @param sourceData 密文信息
     */
    @JvmStatic
    fun decrypt3DES(secretKey: String?, ivKey: String?, sourceData: ByteArray?): ByteArray? {
        return try {
            val key = SecretKeySpec(secretKey!!.toByteArray(), "DESede")
            val cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding")
            val iv = IvParameterSpec(generateIv(ivKey, cipher))
            cipher.init(Cipher.DECRYPT_MODE, key, iv)
            cipher.doFinal(sourceData)
        } catch (ignored: Exception) {
            null
        }
    }

    /**
     * 根据iv密钥生成加密iv
     *
     * @param ivKey  iv密钥，为空时使用随机值
     * @param cipher 用于确定块大小
     */
    @JvmStatic
    fun generateIv(ivKey: String?, cipher: javax.crypto.Cipher): ByteArray {
        // blockSize is 8 for DESede, so transIv has 16 bytes. Each entry from index 1 onward takes
        // the low 7 bits of a seed code point, cycling through the seed by i modulo its length.
        val random = SecureRandom()
        val blockSize = cipher.blockSize
        val key = when {
            // An empty or null ivKey is replaced by the text form of a random double.
            TextUtils.isEmpty(ivKey) -> random.nextDouble().toString()
            else -> ivKey
        }
        val transIv = ByteArray(2 * blockSize)
        val iv = ByteArray(blockSize)
        random.nextBytes(iv)
        for (i in 1 until transIv.size) {
            transIv[i] = (key!!.codePointAt(i % key.length) and 0x7F).toByte()
            if (i >= blockSize) {
                // This uses the Byte and from kotlin.experimental. It combines each upper-half
                // entry with transIv[0], which the loop never writes and so keeps its initial
                // value.
                transIv[i] = (transIv[0] and transIv[i]).toByte()
            }
        }
        // the random bytes are fully overwritten by the second half of transIv
        System.arraycopy(transIv, blockSize, iv, 0, iv.size)
        return iv
    }

    /**
     * 3DES数据加密
     *
     * @param secretKey  密钥
     * @param ivKey      iv密钥
     * @param sourceData 数据源
     */
    @JvmStatic
    fun encrypt3DES(secretKey: String?, ivKey: String?, sourceData: ByteArray?): ByteArray? {
        return try {
            val secretKeySpec = SecretKeySpec(secretKey!!.toByteArray(), "DESede")
            val cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding")
            val predefinedIv = IvParameterSpec(generateIv(ivKey, cipher))
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, predefinedIv)
            cipher.doFinal(sourceData)
        } catch (ignored: Exception) {
            null
        }
    }

    @JvmStatic
    fun isNotBlank(str: String?): Boolean {
        return !isBlank(str)
    }

    @JvmStatic
    fun formatCancelledResult(): String {
        val status = ResultStatus.fromStatus(ResultStatus.CANCELED.statusCode())
        return formatResultString(status.statusCode(), status.memo(), "")
    }

    @JvmStatic
    fun setExclusiveSpan(builder: SpannableStringBuilder, what: Any, start: Int, end: Int) {
        val spans = builder.getSpans(start, end, what.javaClass)
        for (span in spans) {
            if (builder.getSpanStart(span) == start && builder.getSpanEnd(span) == end && builder.getSpanFlags(
                    span
                ) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            ) {
                builder.removeSpan(span)
            }
        }
        builder.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    @JvmStatic
    fun regionMatches(array: ByteArray, aStart: Int, bStart: Int, array2: ByteArray, byteCount: Int): Boolean {
        if (byteCount > 0) {
            var index = 0
            while (true) {
                val position = index + 1
                if (array[index + aStart] != array2[index + bStart]) {
                    return false
                }
                if (position >= byteCount) {
                    return true
                }
                index = position
            }
        }
        return true
    }

    override fun onEvent() {

    }

    /**
     * Always a cache miss, and put never stores anything.
     */
    override fun get(key: CacheKey): File? {
        return null
    }

    override fun put(key: CacheKey, writer: com.bumptech.glide.load.engine.f) {}

    override fun onView(view: View) {
    }

    override fun clear() {
    }
}
