// Hidden-string helper: stands in for the string obfuscator's runtime. It decodes nothing; each
// call answers a token of its key ("#44"), so that distinct keys stay distinct.
package com.chi.lp

object StringDecoder {
    @JvmStatic
    fun decode(data: ByteArray, magic: Int): String = "#$magic"

    @JvmStatic
    fun decodeBytes(data: ByteArray, magic: Int): String = decode(data, magic)

    @JvmStatic
    fun decodeLazy(data: ByteArray, magic: Int): String = decode(data, magic)

    @JvmStatic
    fun decrypt(data: ByteArray, magic: Int): String = decode(data, magic)
}
