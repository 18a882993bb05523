/*
 * Pairs a label string with an integer count in public, directly writable fields.
 */
package app.model;

import com.chi.lp.StringDecoder;

import app.support.text.codec.strings.TextDecoder;

public class LabeledInt {
    public int count;
    public String label;

    public LabeledInt(String label, int count) {
        this.label = label;
        this.count = count;
    }

    @Override
    public String toString() {
        // Only the label is quoted; the count prints as a bare number.
        return StringDecoder.decode(new byte[0], 3) + this.label + '\'' + TextDecoder.decode(new byte[0], 168) + this.count + '}';
    }
}
