/*
 * Starts an external process and collects its text output. runCommand splits a command string into
 * arguments, and execCommand first drains stderr, throwing ShellException if stderr had any text,
 * then drains stdout. Both streams are decoded with decoded charset names, and each non-empty line
 * is followed by a decoded separator.
 */
package app.device.check;

import com.chi.lp.StringCipher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import app.common.text.ObfuscatedHelper.StringDecoder.StringDecoder;

public class ShellExecutor {

    /**
     * 执行命令
     */
    public static String runCommand(String command) throws IOException, ShellException {
        // Splits on runs of whitespace with no quoting, so "ls  -l /x" becomes ["ls", "-l", "/x"],
        // while a leading space adds an empty first argument.
        return execCommand(command.split("\\s+"));
    }

    /**
     * 执行命令
     */
    public static String execCommand(String[] strings) throws IOException, ShellException {
        String str2;
        // exec throws IOException when the program cannot be started.
        Process exec = Runtime.getRuntime().exec(strings);
        BufferedReader errorReader = new BufferedReader(new InputStreamReader(exec.getErrorStream(), Charset.forName(StringDecoder.decodeString(new byte[]{}, 229))));
        StringBuilder errorOutput = new StringBuilder();
        while (true) {
            // Stderr is read to its end before stdout is touched.
            String errorLine = errorReader.readLine();
            if (errorLine == null) {
                break;
            }
            // Every stderr line, even an empty one, is followed by the separator.
            errorOutput.append(errorLine).append(StringCipher.decode(new byte[]{}, 73));
        }
        // Anything written to stderr is reported as a failure
        if (errorOutput.length() > 0) {
            throw new ShellException(errorOutput.toString());
        }
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(exec.getInputStream(), Charset.forName(StringCipher.decode(new byte[]{}, 89))));
        StringBuilder output = new StringBuilder();
        while (true) {
            String line = bufferedReader.readLine();
            if (line == null) {
                break;
            }
            output.append(line);
            // Empty lines add nothing at all, so stdout lines "a", "" and "b" become "a",
            // separator, "b", separator.
            if (!line.isEmpty()) {
                output.append(StringCipher.decode(new byte[]{}, 90));
            }
        }
        str2 = output.toString();
        return str2;
    }
}
