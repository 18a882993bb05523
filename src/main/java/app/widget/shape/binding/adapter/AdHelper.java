package app.widget.shape.binding.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import app.graphics.drawable.shape.ShapeType;

/** Shape backgrounds that bindings build: a shape, its corner radius and fill colour. */
public final class AdHelper {
    private AdHelper() {
    }

    public static Builder create(ShapeType type) {
        return new Builder(type);
    }

    public static final class Builder {
        private final ShapeType type;
        private float cornerRadius;
        private int color = Color.TRANSPARENT;

        Builder(ShapeType type) {
            this.type = type;
        }

        public Builder setCornerRadius(float radius) {
            cornerRadius = radius;
            return this;
        }

        /** A colour as "#RRGGBB" or "#AARRGGBB"; a text that names no colour leaves the fill as it was. */
        public Builder setColor(String color) {
            try {
                this.color = Color.parseColor(color);
            } catch (IllegalArgumentException e) {
                // not a colour
            }
            return this;
        }

        public GradientDrawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(type.ordinal());
            drawable.setCornerRadius(cornerRadius);
            drawable.setColor(color);
            return drawable;
        }
    }
}
