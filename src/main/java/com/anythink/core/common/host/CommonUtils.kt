package com.anythink.core.common.host

import android.text.TextUtils
import android.util.Base64
import android.widget.LinearLayout
import android.widget.Space
import com.anythink.core.common.c.t
import com.anythink.expressad.atsignalcommon.windvane.h
import com.anythink.expressad.foundation.h.v
import com.bytedance.sdk.component.adexpress.dynamic.Cb.TH
import com.bytedance.sdk.openadsdk.Zp.rHy.aT
import com.google.protobuf.CodedOutputStream
import com.ironsource.mediationsdk.logger.IronLog
import com.ironsource.o9
import com.ironsource.sdk.utils.Logger
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Intrinsics

object CommonUtils {
    /**
     * 返回以 [prefix] 开头、后接 [builder] 内容的字符串。
     *
     * @param builder 提供待追加内容的StringBuilder对象。
     * @param prefix 拼接结果的起始部分。
     * @return 拼接后的字符串。
     */
    @JvmStatic
    fun concatBuilderBefore(builder: StringBuilder, prefix: String): String =
        StringBuilder(prefix).append(builder).toString()

    /**
     * 将 first、second、third 三个字符串拼接后，以 tag 为标签通过 Logger.i 打印日志。
     *
     * @param first 待拼接的第一个字符串。
     * @param second 待拼接的第二个字符串。
     * @param third 待拼接的第三个字符串。
     * @param tag 日志标签。
     */
    @JvmStatic
    fun logInfo(first: String, second: String, third: String, tag: String) {
        // The message is first, second and third joined in that order.
        Logger.i(tag, StringBuilder(first).append(second).append(third).toString())
    }

    /**
     * 按给定的 Base64 标志对文本的字节进行编码，调用 h.a() 后返回编码结果。
     *
     * @param flags Base64 编码标志。
     * @param text 将进行Base64编码的文本。
     * @return 编码后的字符串。
     */
    @JvmStatic
    fun base64Encode(flags: Int, text: String): String {
        // Kotlin's toByteArray uses UTF-8, and encoding finishes before h.a() runs.
        val encoded = Base64.encodeToString(text.toByteArray(), flags)
        h.a()
        return encoded
    }

    /**
     * 当 [index] 为 0 时抛出 NullPointerException，消息为“[message] must not be null”。
     *
     * @param index 需要检查的整数。
     * @param message 异常消息的开头部分。
     */
    @JvmStatic
    fun checkNotNull(index: Int, message: String) {
        // Only zero throws; any other value, negative included, passes.
        if (index == 0) throw NullPointerException("$message must not be null")
    }

    /**
     * 将传入的五个字符串按顺序拼接并返回结果。
     *
     * @param part1  第一部分字符串
     * @param part2  第二部分字符串
     * @param part3  第三部分字符串
     * @param part4  第四部分字符串
     * @param part5  第五部分字符串
     * @return 拼接后的结果字符串。
     */
    @JvmStatic
    fun concatFive(part1: String, part2: String, part3: String, part4: String, part5: String): String =
        StringBuilder(part1).append(part2).append(part3).append(part4).append(part5).toString()

    /**
     * 依次拼接 [prefix]、[first]、[separator]、[second]、[suffix]，返回对应的 StringBuilder。
     *
     * @param first 第一个整数。
     * @param second 第二个整数。
     * @param prefix 开头的字符串。
     * @param separator 两个整数之间的字符串。
     * @param suffix 结尾的字符串。
     *
     * @return 包含拼接内容的StringBuilder对象。
     */
    @JvmStatic
    fun buildIntPairString(first: Int, second: Int, prefix: String, separator: String, suffix: String): StringBuilder =
        StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)

    /**
     * 合并三个字符串 a、b、c，并返回合并后的结果。
     *
     * @param a 第一个输入字符串。
     * @param b 第二个输入字符串。
     * @param c 第三个输入字符串。
     * @return 拼接好的字符串。
     */
    @JvmStatic
    fun concatThree(a: String, b: String, c: String): String = a + b + c

    /**
     * 返回当前时间自1970年1月1日起的毫秒数。
     *
     * @return 当前时间自1970年1月1日起的毫秒数。
     */
    @JvmStatic
    fun currentTimeMillis(): Long = Date().time

    /**
     * 返回 ([value] 的哈希码 + [addend]) * [multiplier]。
     *
     * @param value 被哈希的长整型值。
     * @param addend 加到哈希码上的整型值。
     * @param multiplier 乘数。
     */
    @JvmStatic
    fun hashCombine(value: Long, addend: Int, multiplier: Int): Int {
        // Long.hashCode folds the high and low 32 bits together with xor. Int arithmetic wraps on
        // overflow without an error. Example: value = 5, addend = 3, multiplier = 2 gives
        // (5 + 3) * 2 = 16.
        return (value.hashCode() + addend) * multiplier
    }

    /**
     * 以 t.b().g() 的结果和 [size] 调用 v.b，并返回其结果。
     * @param size 需要换算的数值。
     * @return 换算后的整数值。
     */
    @JvmStatic
    fun dpToPx(size: Float): Int {
        return v.b(t.b().g(), size)
    }

    /**
     * 将 1 到 4 原样返回，其他值抛出 `NullPointerException`。
     *
     * @param index 需要转换的数字。
     * @return 1 到 4 之间的值。
     */
    @JvmStatic
    fun toKindIndex(index: Int): Int = when (index) {
        // Zero and every value outside 1 to 4 throw NullPointerException, not
        // IllegalArgumentException.
        1 -> 0x1
        2 -> 0x2
        3 -> 0x3
        4 -> 0x4
        else -> throw NullPointerException()
    }

    /**
     * 将 1 到 4 映射为对应的名称，其他值返回 "null"。
     *
     * @param index 名称对应的索引。
     * @return 与参数对应的名称。
     */
    @JvmStatic
    fun memberKindName(index: Int): String = when (index) {
        // Other values return the four-letter text "null", not a null reference, so callers cannot
        // test for it with == null.
        0x1 -> "DECLARATION"
        0x2 -> "FAKE_OVERRIDE"
        0x3 -> "DELEGATION"
        0x4 -> "SYNTHESIZED"
        else -> "null"
    }

    /**
     * 在 StringBuilder 中追加文本，再以给定的两个数字、类名和构建器内容记录日志。
     *
     * @param builder 添加文本的 StringBuilder 对象。
     * @param text 要追加到 StringBuilder 的文本。
     * @param level1 传给日志方法的第一个数字。
     * @param level2 传给日志方法的第二个数字。
     * @param className 传给日志方法的名称。
     */
    @JvmStatic
    fun appendAndLog(builder: StringBuilder, text: String, level1: Int, level2: Int, className: String) {
        // The caller's builder is changed in place and keeps the appended text after this returns.
        builder.append(text)
        sg.bigo.ads.common.t.a.a(level1, level2, className, builder.toString())
    }

    /**
     * 返回 [value] 作为无标签 UInt32 编码所需的字节数与其余三个大小之和。
     *
     * @param value 需要计算编码大小的数字值。
     * @param size1 加到结果中的第一个大小。
     * @param size2 加到结果中的第二个大小。
     * @param size3 加到结果中的第三个大小。
     * @return 计算出的总大小。
     */
    @JvmStatic
    fun computeFieldSize(value: Int, size1: Int, size2: Int, size3: Int): Int {
        // Needs 1 to 5 bytes, and a negative value always needs 5. Example: 300 takes 2 bytes, so
        // with sizes 1, 2 and 3 the total is 8.
        return size1 + size2 + size3 + CodedOutputStream.computeUInt32SizeNoTag(value)
    }

    /**
     * 依次把两个数字和两个字符串交替追加到 StringBuilder 中。
     *
     * @param builder StringBuilder 实例，用于构建字符串。
     * @param number1 第一个整数。
     * @param text1 第一个字符串。
     * @param number2 第二个整数。
     * @param text2 第二个字符串。
     */
    @JvmStatic
    fun appendFields(builder: StringBuilder, number1: Int, text1: String, number2: Int, text2: String) {
        // The order is number, text, number, text, with no separators added.
        builder.append(number1)
        builder.append(text1)
        builder.append(number2)
        builder.append(text2)
    }

    /**
     * 当 [index] 为 0 时，以 [message] 作为参数名抛出参数为空的 NullPointerException。
     *
     * @param index 需要检查的整数。
     * @param message 异常消息中使用的参数名。
     */
    @JvmStatic
    fun checkNotNullWithMessage(index: Int, message: String) {
        // With a null argument this call always throws, so zero always fails.
        if (index == 0) Intrinsics.checkNotNullParameter(null, message)
    }

    /**
     * 获取列表中倒数第 [index] 个元素。
     *
     * @param index 从末尾开始计数的位置。
     * @param list 一个列表。
     * @return 对应位置的元素。
     */
    @JvmStatic
    fun getFromEnd(index: Int, list: List<Any?>): Any? {
        // Index 1 is the last element. For size 5, index 2 reads list[3]. Zero or more than the
        // size throws IndexOutOfBoundsException.
        return list[list.size - index]
    }

    /**
     * 判断给定数字是否为 6 或 4。
     *
     * @param type  需要判断的数字。
     * @return 等于 6 或 4 时返回 true，否则返回 false。
     */
    @JvmStatic
    fun isSpecialType(type: Int): Boolean = (type == 0x6 || type == 0x4)

    /**
     * 将异常信息追加到构建器中，并返回构建器的内容。
     *
     * @param exception 提供错误信息的异常对象。
     * @param builder 用于追加错误信息的构建器。
     * @return 拼接后的字符串，包含错误信息。
     */
    @JvmStatic
    fun appendExceptionMessage(exception: Exception, builder: StringBuilder): String {
        // A null message is appended as the text "null".
        builder.append(exception.message)
        return builder.toString()
    }

    /**
     * 将两个字符串追加到构建器后，以 verbose 级别输出构建器的内容。
     *
     * @param builder 日志内容的构建器
     * @param text1 第一个追加的字符串
     * @param text2 第二个追加的字符串
     * @param logger 日志记录器
     */
    @JvmStatic
    fun logVerbose(builder: StringBuilder, text1: String, text2: String, logger: IronLog) {
        builder.append(text1)
        builder.append(text2)
        logger.verbose(builder.toString())
    }

    /**
     * 比较 [obj1].SL().rHy() 的结果与 [obj2] 是否相等。
     *
     * @param obj1 提供待比较文本的对象。
     * @param obj2 待比较的字符串。
     *
     * @return 两者相等时返回 true，否则返回 false。
     */
    @JvmStatic
    fun equalsToken(obj1: TH, obj2: String): Boolean =
        TextUtils.equals(obj1.SL().rHy(), obj2)

    /**
     * 按 [textLocale] 将字符串 [text] 转换为小写并返回。
     *
     * @param locale 未参与转换的区域设置。
     * @param a 未参与转换的字符串。
     * @param text 需要转换为小写的字符串。
     * @param textLocale 转换时使用的区域设置。
     * @param message 未参与转换的字符串。
     * @return 转换后的小写字符串。
     */
    @JvmStatic
    fun toLowerCaseLocale(
        locale: Locale,
        a: String,
        text: String,
        textLocale: Locale,
        message: String
    ): String {
        // Lowercasing depends on the locale; in Turkish, for example, "I" becomes a dotless i.
        return text.lowercase(textLocale)
    }

    /**
     * 将 [prefix] 与 [suffix] 拼接为消息后，连同两个数字和 [className] 记录日志。
     *
     * @param level1 传给日志方法的第一个数字。
     * @param level2 传给日志方法的第二个数字。
     * @param suffix 拼接在消息末尾的字符串。
     * @param prefix 消息的开头部分。
     * @param className 传给日志方法的名称。
     */
    @JvmStatic
    fun logConcat(level1: Int, level2: Int, suffix: String?, prefix: String, className: String) {
        // A null suffix shows up in the log message as the text "null".
        sg.bigo.ads.common.t.a.a(level1, level2, className, prefix + suffix)
    }

    /**
     * 将 [error] 传给 o9.d().a()，并返回以 [prefix] 开头的 StringBuilder。
     *
     * @param prefix    StringBuilder 的初始内容。
     * @param error     需要传递的异常。
     * @return          新建的StringBuilder对象。
     */
    @JvmStatic
    fun reportErrorAndWrap(prefix: String, error: Throwable): StringBuilder {
        // The error is reported before the builder is created, so the report happens even if the
        // caller drops the return value.
        o9.d().a(error)
        return StringBuilder(prefix)
    }

    /**
     * 以给定的宽度、高度和权重将子视图添加到父视图中。
     *
     * @param width 视图的宽度大小。
     * @param height 视图的高度大小。
     * @param weight 权重。
     * @param parent 要添加视图的父视图。
     * @param child 将要添加到父视图的子视图。
     */
    @JvmStatic
    fun addViewWithParams(
        width: Int,
        height: Int,
        weight: Float,
        parent: sg.bigo.ads.ad.interstitial.e.b.a,
        child: Space
    ) {
        val params = LinearLayout.LayoutParams(width, height, weight)
        parent.addView(child, params)
    }

    /**
     * 创建一个 aT 实例，并以 [value] 调用其 rHy 方法。
     *
     * @param value 传给 rHy 的字符串。
     * @return 新建的 aT 实例。
     */
    @JvmStatic
    fun createWithName(value: String): aT {
        val instance = aT()
        instance.rHy(value)
        return instance
    }

    /**
     * 以 t.b().g() 的结果调用 b.a，并返回得到的实例。
     *
     * @return b.a 返回的实例。
     */
    @JvmStatic
    fun loadConfig(): com.anythink.expressad.foundation.g.d.b =
        com.anythink.expressad.foundation.g.d.b.a(t.b().g())
}
