/*
 * Reads a byte array front to back as a queue and builds big-endian Short and Int values from it.
 * It also has helpers that pull bit fields out of a Byte or Short. Each read removes the bytes it
 * returns, so the calls must follow the byte layout in order.
 */
package com.talvalia.jiadian.help

import java.util.concurrent.LinkedBlockingQueue

class ByteHelp(byteArray: ByteArray) {
    /**
     * The queue is built on first use from a copy of the array's elements, so byteCount reports
     * how many bytes are still unread.
     */
    private val byteQueue: LinkedBlockingQueue<Byte> by lazy { LinkedBlockingQueue(byteArray.toList()) }

    /**
     * poll removes the head, so every call advances the read position; on an empty queue poll
     * returns null and !! throws.
     */
    fun peekByte(): Byte = byteQueue.poll()!!

    fun peekShort(): Short = stitchingByte(byteQueue.poll()!!, byteQueue.poll()!!)

    /**
     * The first polled byte becomes the top 8 bits; for example, bytes 0x00 0x00 0x01 0x02 give
     * 258.
     */
    fun peekInt(): Int =
        stitchingByte(byteQueue.poll()!!, byteQueue.poll()!!, byteQueue.poll()!!, byteQueue.poll()!!)

    fun byteCount(): Int = byteQueue.size

    /**
     * 从byte中取位
     */
    fun getBit(b: Byte, startIndex: Int, length: Int): Byte {
        // Example: b = 0b10110100, startIndex 2, length 3 shifts to 0b101101, then masks with
        // 0b111, giving 5.
        return ((b.toInt() shr startIndex) and ((1 shl length) - 1)).toByte()
    }

    /**
     * 从short中取位
     */
    fun getBit(s: Short, startIndex: Int, length: Int): Byte {
        return ((s.toInt() shr startIndex) and ((1 shl length) - 1)).toByte()
    }

    /**
     * 3个byte合并成int
     */
    fun stitchingByte(byte1: Byte, byte2: Byte, byte3: Byte): Int = ((byte1.toInt() shl 16) or ((byte2.toInt() and 0xFF) shl 8) or (byte3.toInt() and 0xFF)) and 0x00FFFFFF


    /**
     * 4个byte合并成int
     */
    fun stitchingByte(byte1: Byte, byte2: Byte, byte3: Byte, byte4: Byte): Int =
        ((byte1.toInt() shl 24) or ((byte2.toInt() and 0xFF) shl 16) or ((byte3.toInt() and 0xFF) shl 8) or (byte4.toInt() and 0xFF))


    /**
     * 两个byte合并成一个short
     * @param byte1 第一个字节
     * @param byte2 第二个字节
     * @return 合并后的short值
     */
    fun stitchingByte(byte1: Byte, byte2: Byte): Short {
        // Masking byte2 with 0xFF stops sign extension: bytes 0x12 and 0x80 give 0x1280 rather
        // than 0xFF80.
        return (((byte1.toInt() shl 8) or (byte2.toInt() and 0xFF)) and 0xFFFF).toShort()
    }

}
