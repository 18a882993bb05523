/*
 * Holds the result of one request: status code, message, raw body bytes, url and duration. These
 * are public fields that the accessors also expose. HttpApi returns it, and builds an empty one
 * when a GET throws.
 */
package app.http;

import com.chi.lp.StringDecoder;

import app.strings.StringCipher;

public class HttpResponse {

    /**
     * Defaults to 500, so a response that was never filled in, such as the one from a failed GET,
     * reads as a server error.
     */
    public int code = 500;
    public String message = "";
    /**
     * Null until set, so callers must check it before reading.
     */
    public byte[] body;
    public String url = "";
    public long duration = 0;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }

    public byte[] getBody() { return body; }
    public void setBody(byte[] body) { this.body = body; }

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }

    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, 44) + url + "'"
                + StringCipher.decode(new byte[]{}, 91) + code
                + StringDecoder.decode(new byte[]{}, 215) + duration
                + StringDecoder.decode(new byte[]{}, 86) + message + "'}";
    }
}
