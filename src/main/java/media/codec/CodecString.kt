/*
 * Holds one mutable string whose role depends on kind and on the caller: a text source, an
 * emoji-processing callback, a codec string parsed from two bytes, or a separator for joining a
 * collection. The constructors set value, but the field is public, so getText, currentValue and
 * toString return whatever it holds at the time of the call. toString formats only kinds 1 and 6.
 */
package media.codec

import android.os.Bundle
import android.text.TextUtils

import androidx.emoji2.text.AaSAAAsAs_2
import androidx.emoji2.text.ZSASZZSsas_2

import com.google.android.exoplayer2.util.ParsableByteArray

import helpers.ObjectHelpers

import java.io.IOException
import java.util.AbstractCollection
import java.util.Objects

import result.TextJoiner

/**
 * 多用途字符串持有类：kind 决定构造方式和 toString 的输出形式
 */
class CodecString(@JvmField val kind: Int) : StringSource, AaSAAAsAs_2 {
    @JvmField
    var value: String? = null // 保存当前字符串

    constructor(value: String, kind: Int, flag: Boolean) : this(kind) {
        this.value = value
    }

    /**
     * 根据类型决定保存的字符串
     */
    constructor(query: String, kind: Int) : this(kind) {
        when (kind) {
            3 -> value = query
            // Kind 8 stores TextJoiner.combine of a fixed prefix and the query; kind 3 and every
            // other kind store the query unchanged.
            8 -> value = TextJoiner.combine("UnityScar", query)
            else -> value = query
        }
    }

    /**
     * 片段与当前字符串相同时设置标记位并返回 false
     */
    override fun handleEmoji(charSequence: CharSequence, start: Int, end: Int, rasterizer: ZSASZZSsas_2): Boolean {
        val sequence = charSequence.subSequence(start, end)
        if (TextUtils.equals(sequence, value)) {
            // Keeps the low two bits of mCache, clears the rest and sets bit 2, so 0b1011 becomes
            // 0b0111.
            rasterizer.mCache = rasterizer.mCache and 3 or 4
            return false
        }
        return true
    }

    companion object {
        /**
         * 生成请求Bundle
         */
        @JvmStatic
        fun createRequestBundle(): Bundle {
            val bundle = Bundle() // 创建Bundle对象
            bundle.putString("query_info_type", "requester_type_5") // 写入请求类型
            return bundle
        }

        /**
         * 从两个字节解析出前缀、profile 和 level，拼成编解码字符串；不支持的 profile 返回 null
         */
        @JvmStatic
        fun parseCodec(reader: ParsableByteArray): CodecString? {
            reader.skipBytes(2)
            val firstByte = reader.readUnsignedByte()
            val profile = firstByte shr 1
            // Profile is the top seven bits of the first byte. Level takes five bits from the top
            // of the second byte and bit 5 from the lowest bit of the first byte. For bytes 0x0B
            // and 0x30 this gives profile 5 and level 6 plus 32, which is 38.
            val level = (reader.readUnsignedByte() shr 3 and 0x1f) or ((firstByte and 1) shl 5)
            val prefix: String
            when (profile) {
                4, 5, 7 -> prefix = "dvhe"
                8 -> prefix = "hev1"
                9 -> prefix = "avc3"
                else -> return null
            }
            // Profile is always a single digit, so ".0" pads it to two digits; level is padded
            // only when it is below 10. Profile 5 with level 38 gives dvhe.05.38.
            val codecString = StringBuilder().append(prefix).append(".0").append(profile).append(if (level >= 10) "." else ".0").append(level).toString()

            return CodecString(codecString, 9, false)
        }
    }

    /**
     * 返回内部字符串值
     */
    fun currentValue(): String? {
        return value
    }

    override fun getText(): String? {
        return value
    }

    /**
     * 类型 1 输出 <value>，类型 6 输出原值，其余使用默认实现
     */
    override fun toString(): String {
        when (kind) {
            1 -> return ObjectHelpers.appendWithSuffix(StringBuilder("<"), value, '>')
            // A null value throws NullPointerException here.
            6 -> return value!!
        }
        return super.toString()
    }

    override fun setListener(converter: SourceListener) {}

    /**
     * 以当前字符串为分隔符，把集合元素依次追加到 builder
     */
    fun appendJoined(builder: StringBuilder, list: AbstractCollection<*>) {
        // Separators go only between elements, so one element adds none and an empty collection
        // leaves builder unchanged. A null element throws NullPointerException, and a null value
        // appends the text null.
        val it = list.iterator()
        try {
            if (it.hasNext()) {
                val nextObj = it.next()
                Objects.requireNonNull(nextObj)
                builder.append(if (nextObj is CharSequence) nextObj else nextObj.toString())
                while (it.hasNext()) {
                    builder.append(value as CharSequence?)
                    val nextObj2 = it.next()
                    Objects.requireNonNull(nextObj2)
                    builder.append(if (nextObj2 is CharSequence) nextObj2 else nextObj2.toString())
                }
            }
        } catch (e: IOException) {
            throw AssertionError(e)
        }
    }

    override fun getResult(): Any {
        return this
    }
}
