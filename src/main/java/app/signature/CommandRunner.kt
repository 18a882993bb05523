/*
 * Starts an external process from a command string and returns its standard output as one string,
 * or an empty string on failure.
 */
package app.signature

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object CommandRunner {
    fun runCommand(command: String): String {
        val output = StringBuffer()
        var p: Process? = null
        var std: BufferedReader
        try {
            p = Runtime.getRuntime().exec(command)
            std = BufferedReader(InputStreamReader(p.inputStream))
            var line:String?
            do {
                line = std.readLine()
                if (line == null) break
                // readLine strips line endings, so lines are joined with no separator.
                output.append(line)
            } while (true)
            return output.toString()
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        }
    }
}
