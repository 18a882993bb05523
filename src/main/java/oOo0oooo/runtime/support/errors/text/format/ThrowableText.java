package oOo0oooo.runtime.support.errors.text.format;

import java.io.PrintWriter;
import java.io.StringWriter;

/** Text of a throwable for logs and error reports: its stack trace with causes. */
public final class ThrowableText {
    private ThrowableText() {
    }

    public static String describe(Throwable t) {
        if (t == null) {
            return "";
        }
        StringWriter out = new StringWriter();
        PrintWriter writer = new PrintWriter(out);
        t.printStackTrace(writer);
        writer.flush();
        return out.toString();
    }
}
