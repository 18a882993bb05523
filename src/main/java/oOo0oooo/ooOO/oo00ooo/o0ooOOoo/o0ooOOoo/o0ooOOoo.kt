// Hidden-string helper: stands in for the string obfuscator's runtime. It decodes nothing; each
// call answers a token of its key ("#44"), so that distinct keys stay distinct.
package oOo0oooo.ooOO.oo00ooo.o0ooOOoo.o0ooOOoo

object o0ooOOoo {
    @JvmStatic
    fun o0ooOOoo(data: ByteArray, magic: Int): String = com.chi.lp.StringDecoder.decode(data, magic)
}
