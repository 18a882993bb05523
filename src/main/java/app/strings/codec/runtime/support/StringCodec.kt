// Hidden-string helper: stands in for the string obfuscator's runtime. It decodes nothing; each
// call answers a token of its key ("#44"), so that distinct keys stay distinct.
package app.strings.codec.runtime.support

object StringCodec {
    @JvmStatic
    fun decode(data: ByteArray, magic: Int): String = com.chi.lp.StringDecoder.decode(data, magic)
}
