/*
 * Holds one image's position, path, thumbnail path, source and loaded flag, built through the
 * nested Builder. The Builder collects values with chained setters, and build() hands itself to
 * the constructor, which copies each field through the Builder's static read methods. After
 * construction the instance is mutable through its own setters and no longer tied to the Builder.
 */
package app.model;

import com.chi.lp.StringDecoder;

import app.support.text.codec.strings.TextDecoder;

public class ImageInfo {
    private boolean loaded;
    private String path;
    /**
     * Stays -1 when the builder was never given a position.
     */
    private int position;
    private String source;
    private String thumbPath;

    /**
     * The defaults set first are overwritten by the builder's values, and the Builder's own
     * defaults are also -1 and false, so a bare new Builder().build() gives position -1 and loaded
     * false.
     */
    public ImageInfo(Builder builder) {
        this.position = -1;
        this.loaded = false;
        this.position = Builder.readPosition(builder);
        this.path = Builder.readPath(builder);
        this.loaded = Builder.readLoaded(builder);
        this.thumbPath = Builder.readThumbPath(builder);
        this.source = Builder.readSource(builder);
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return this.position;
    }

    public String getThumbPath() {
        return this.thumbPath;
    }

    public String getSource() {
        return this.source;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    @Override
    public String toString() {
        // Path, thumbPath and source are wrapped in single quotes while position and loaded are
        // not; a null string field prints as 'null'.
        return TextDecoder.decode(new byte[0], '(') + this.position + StringDecoder.decode(new byte[0], 94) + this.path + '\'' + TextDecoder.decode(new byte[0], 183) + this.loaded + TextDecoder.decode(new byte[0], 'F') + this.thumbPath + '\'' + StringDecoder.decode(new byte[0], 164) + this.source + '\'' + '}';
    }

    /**
     * Each with-method returns the same builder, so calls can chain, and the builder can be reused
     * since build() copies its current values.
     */
    public static class Builder {
        private boolean loaded;
        private String path;
        private int position;
        private String source;
        private String thumbPath;

        /**
         * Static so the outer constructor can read the private fields through a single named
         * accessor per field.
         */
        public static int readPosition(Builder builder) {
            return builder.position;
        }

        public static boolean readLoaded(Builder builder) {
            return builder.loaded;
        }

        public static String readPath(Builder builder) {
            return builder.path;
        }

        public static String readSource(Builder builder) {
            return builder.source;
        }

        public static String readThumbPath(Builder builder) {
            return builder.thumbPath;
        }

        public Builder() {
            this.position = -1;
            this.loaded = false;
        }

        public String getSource() {
            return this.source;
        }

        public Builder withLoaded(boolean loaded) {
            this.loaded = loaded;
            return this;
        }

        public String getPath() {
            return this.path;
        }

        public boolean isLoaded() {
            return this.loaded;
        }

        public Builder withSource(String source) {
            this.source = source;
            return this;
        }

        public Builder withPosition(int position) {
            this.position = position;
            return this;
        }

        public int getPosition() {
            return this.position;
        }

        /**
         * Each call returns a new, independent ImageInfo.
         */
        public ImageInfo build() {
            return new ImageInfo(this);
        }

        public String getThumbPath() {
            return this.thumbPath;
        }

        public Builder withPath(String path) {
            this.path = path;
            return this;
        }

        public Builder withThumbPath(String thumbPath) {
            this.thumbPath = thumbPath;
            return this;
        }
    }
}
