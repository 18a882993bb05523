/*
 * Mutable name and value pair of strings, created through a nested Builder whose build() copies
 * both fields into a new Label.
 */
package app.model;

import app.support.text.codec.strings.TextDecoder;

public class Label {
    private String name;
    private String value;

    /**
     * Both fields are copied through the Builder's static readers and stay null if never set
     * there.
     */
    public Label(Builder builder) {
        this.name = Builder.readName(builder);
        this.value = Builder.readValue(builder);
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Name and value are printed in single quotes and closed with a brace.
        return TextDecoder.decode(new byte[0], 69) + this.name + '\'' + TextDecoder.decode(new byte[0], 'B') + this.value + '\'' + '}';
    }

    /**
     * The with-methods return the builder itself for chaining; build() can be called repeatedly,
     * giving a separate Label each time.
     */
    public static class Builder {
        private String name;
        private String value;

        public static String readName(Builder builder) {
            return builder.name;
        }

        public static String readValue(Builder builder) {
            return builder.value;
        }

        public String getName() {
            return this.name;
        }

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        public String getValue() {
            return this.value;
        }

        public Builder withValue(String value) {
            this.value = value;
            return this;
        }

        public Label build() {
            return new Label(this);
        }
    }
}
