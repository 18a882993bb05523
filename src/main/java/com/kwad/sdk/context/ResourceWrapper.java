/*
 * Routes Android resource lookups between two Resources objects: this instance, built on the
 * client resources' assets, display metrics and configuration, and a separate base instance taken
 * from the second constructor argument. Each id-based getter first writes a debug log line
 * containing the id in hex, then asks isNotOwnId whether the id belongs here; rejected ids go to
 * the base resources and the rest to the superclass. getIdentifier routes by name through
 * isNotOwnName instead, and getValue by name combines both checks. A few members (display metrics,
 * attribute obtaining, bundle parsing, configuration updates) skip routing and logging and only
 * use the superclass.
 */
package com.kwad.sdk.context;

import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Movie;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.log.Logger2;

import java.io.IOException;
import java.io.InputStream;

import app.log.LogFacade;
import shield.strings.text.codec.runtime.StringDecoder;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Resources that answer from the wrapping resources for own ids and names,
 * and delegate everything else to the given base resources.
 */
public final class ResourceWrapper extends Resources {

    /**
     * Receives every lookup that the own-id or own-name checks reject. It is never reassigned, and
     * updateConfiguration on this wrapper does not touch it.
     */
    private final Resources baseResources;

    /**
     * The two arguments play different roles: clientResources only supplies the AssetManager,
     * DisplayMetrics and Configuration for the superclass and is not kept, while appResources is
     * stored as the fallback.
     */
    public ResourceWrapper(Resources clientResources, Resources appResources) {
        // The superclass constructor must run first, so clientResources is dereferenced here; a
        // null argument fails with a NullPointerException before the field is set.
        super(clientResources.getAssets(), clientResources.getDisplayMetrics(), clientResources.getConfiguration());
        baseResources = appResources;
    }

    /**
     * Returns true, sending a name lookup to the base resources, unless the name is non-empty and
     * starts with a fixed decoded prefix, and the second argument is non-empty and exactly equal
     * to a fixed decoded type string.
     */
    private static boolean isNotOwnName(String name, String defType) {
        // The emptiness tests come first, so a null name or type short-circuits to true before
        // startsWith can see it; calling equals on the decoded string also keeps a null argument
        // from being dereferenced.
        return TextUtils.isEmpty(name)
                || TextUtils.isEmpty(defType)
                || !name.startsWith(ByteStrings.decode(new byte[]{}, 74))
                || !StringDecoder.decode(new byte[]{}, 191).equals(defType);
    }

    /**
     * Decides ownership of a numeric id purely from text: a fixed decoded prefix is joined with
     * the id's unsigned hex form, and the id counts as own only when that text starts with a fixed
     * decoded marker.
     */
    private static boolean isNotOwnId(int id) {
        // Integer.toHexString drops leading zeros and treats negatives as unsigned, so 0x7f010001
        // gives "7f010001", 0x01020003 gives "1020003", and -1 gives "ffffffff"; the marker is
        // matched against these unpadded digit strings, not a fixed eight-digit form.
        return !new StringBuilder(ByteStrings.decode(new byte[]{}, 15))
                .append(Integer.toHexString(id))
                .toString()
                .startsWith(ByteStrings.decode(new byte[]{}, 107));
    }

    @NonNull
    @Override
    public final XmlResourceParser getAnimation(int id) {
        // Logging runs before routing, so a lookup that later throws Resources.NotFoundException
        // still leaves a trace of the requested id in hex.
        Logger2.d(ByteStrings.decode(new byte[]{}, 133),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 92))
                        .append(Integer.toHexString(id))
                        .toString());
        // Ids rejected by isNotOwnId are answered by the base resources; own ids are read from the
        // client assets through the superclass. The getters below repeat this ternary with their
        // own arguments.
        return isNotOwnId(id) ? baseResources.getAnimation(id) : super.getAnimation(id);
    }

    @Override
    public final boolean getBoolean(int id) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 183),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 1))
                        .append(Integer.toHexString(id))
                        .toString());
        return isNotOwnId(id) ? baseResources.getBoolean(id) : super.getBoolean(id);
    }

    @Deprecated
    @Override
    public final int getColor(int id) {
        Logger2.d(ByteStrings.decode(new byte[]{}, 210),
                new StringBuilder(ByteStrings.decode(new byte[]{}, 25))
                        .append(Integer.toHexString(id))
                        .toString());
        // Routed by the same id check as the themed getColor overload further down, so an id
        // resolves from the same side whichever overload a caller uses.
        return isNotOwnId(id) ? baseResources.getColor(id) : super.getColor(id);
    }

    @NonNull
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final ColorStateList getColorStateList(int id, @Nullable Theme theme) {
        // Unlike most getters, logging here sits in a try block: an exception raised while
        // building or writing the message is caught and reported through Logger2.e with its stack
        // trace, and the lookup below still runs.
        try {
            Logger2.d(StringDecoder.decode(new byte[]{}, 1),
                    new StringBuilder(ByteStrings.decode(new byte[]{117, 16, 102, 40, 79, 29, 96, -71, -54, -46, -127, 108, 65, 71, 76, -88, 92, -2, 124, 41, -103, -84}, 153))
                            .append(Integer.toHexString(id))
                            .toString());
        } catch (Exception e) {
            Logger2.e(StringDecoder.decode(new byte[]{}, 238), LogFacade.stackTraceToString(e));
        }
        // The theme is passed through on both paths; only the id decides which resources answer.
        return isNotOwnId(id) ? baseResources.getColorStateList(id, theme) : super.getColorStateList(id, theme);
    }

    @Override
    public final float getDimension(int id) {
        Logger2.d(ByteStrings.decode(new byte[]{}, 163),
                new StringBuilder(ByteStrings.decode(new byte[]{}, 57))
                        .append(Integer.toHexString(id))
                        .toString());
        return isNotOwnId(id) ? baseResources.getDimension(id) : super.getDimension(id);
    }

    @Override
    public final int getDimensionPixelOffset(int id) {
        Logger2.d(ByteStrings.decode(new byte[]{}, 50),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 151))
                        .append(Integer.toHexString(id))
                        .toString());
        return isNotOwnId(id) ? baseResources.getDimensionPixelOffset(id) : super.getDimensionPixelOffset(id);
    }

    @Override
    public final int getDimensionPixelSize(int id) {
        Logger2.d(ByteStrings.decode(new byte[]{}, 186),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 222))
                        .append(Integer.toHexString(id))
                        .toString());
        // Pixel conversion happens inside whichever side answers, using that side's own display
        // metrics, so own and other ids can scale differently when the two metrics differ.
        return isNotOwnId(id) ? baseResources.getDimensionPixelSize(id) : super.getDimensionPixelSize(id);
    }

    /**
     * Not routed: metrics come from the superclass, which was seeded with the client resources'
     * metrics in the constructor, never from the base resources.
     */
    @Override
    public final DisplayMetrics getDisplayMetrics() {
        return super.getDisplayMetrics();
    }

    @Deprecated
    @Override
    public final Drawable getDrawable(int id) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 155),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 37))
                        .append(Integer.toHexString(id))
                        .toString());
        return isNotOwnId(id) ? baseResources.getDrawable(id) : super.getDrawable(id);
    }

    @Nullable
    @Deprecated
    @Override
    public final Drawable getDrawableForDensity(int id, int density) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 53),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 23))
                        .append(Integer.toHexString(id))
                        .toString());
        // Density is forwarded unchanged on both paths; only the id decides which resources pick
        // the density variant.
        return isNotOwnId(id) ? baseResources.getDrawableForDensity(id, density) : super.getDrawableForDensity(id, density);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public final float getFloat(int id) {
        Logger2.d(ByteStrings.decode(new byte[]{}, 60),
                new StringBuilder(ByteStrings.decode(new byte[]{}, 159))
                        .append(Integer.toHexString(id))
                        .toString());
        // The RequiresApi levels on this and other overrides are lint markers only; the routing
        // itself performs no version checks.
        return isNotOwnId(id) ? baseResources.getFloat(id) : super.getFloat(id);
    }

    @NonNull
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public final Typeface getFont(int id) {
        Logger2.d(ByteStrings.decode(new byte[]{}, 210),
                new StringBuilder(ByteStrings.decode(new byte[]{}, 87))
                        .append(Integer.toHexString(id))
                        .toString());
        return isNotOwnId(id) ? baseResources.getFont(id) : super.getFont(id);
    }

    @Override
    public final float getFraction(int id, int base, int pbase) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 212),
                new StringBuilder(ByteStrings.decode(new byte[]{}, 22))
                        .append(Integer.toHexString(id))
                        .toString());
        // base and pbase are forwarded unchanged; only id takes part in the routing decision.
        return isNotOwnId(id) ? baseResources.getFraction(id, base, pbase) : super.getFraction(id, base, pbase);
    }

    /**
     * Routes by name rather than by id, so the returned id comes from whichever table isNotOwnName
     * selects; the log message records the name and package but not the type.
     */
    @Override
    public final int getIdentifier(String name, String defType, String defPackage) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 88),
                new StringBuilder(ByteStrings.decode(new byte[]{}, 131))
                        .append(name)
                        .append(ByteStrings.decode(new byte[]{}, 13))
                        .append(defPackage)
                        .toString());
        // A null or empty defPackage makes isNotOwnName return true, so such lookups always use
        // the base resources; getValue by name depends on this path.
        return isNotOwnName(name, defPackage)
                ? baseResources.getIdentifier(name, defType, defPackage)
                : super.getIdentifier(name, defType, defPackage);
    }

    @NonNull
    @Override
    public final int[] getIntArray(int id) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 131),
                new StringBuilder(ByteStrings.decode(new byte[]{}, 162))
                        .append(Integer.toHexString(id))
                        .toString());
        return isNotOwnId(id) ? baseResources.getIntArray(id) : super.getIntArray(id);
    }

    @Override
    public final int getInteger(int id) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 40),
                new StringBuilder(ByteStrings.decode(new byte[]{}, 236))
                        .append(Integer.toHexString(id))
                        .toString());
        return isNotOwnId(id) ? baseResources.getInteger(id) : super.getInteger(id);
    }

    @NonNull
    @Override
    public final XmlResourceParser getLayout(int id) {
        Logger2.d(ByteStrings.decode(new byte[]{}, 112),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 75))
                        .append(Integer.toHexString(id))
                        .toString());

        return isNotOwnId(id) ? baseResources.getLayout(id) : super.getLayout(id);
    }

    /**
     * @noinspection deprecation
     */
    @Deprecated
    @Override
    public final Movie getMovie(int id) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 174),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 180))
                        .append(Integer.toHexString(id))
                        .toString());
        return isNotOwnId(id) ? baseResources.getMovie(id) : super.getMovie(id);
    }

    @NonNull
    @Override
    public final String getQuantityString(int id, int quantity) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 86),
                new StringBuilder(ByteStrings.decode(new byte[]{}, 109))
                        .append(Integer.toHexString(id))
                        .toString());
        // quantity only selects the plural form once a side is chosen; the id alone picks the
        // resources.
        return isNotOwnId(id) ? baseResources.getQuantityString(id, quantity) : super.getQuantityString(id, quantity);
    }

    @NonNull
    @Override
    public final CharSequence getQuantityText(int id, int quantity) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 69),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 76))
                        .append(Integer.toHexString(id))
                        .toString());
        return isNotOwnId(id) ? baseResources.getQuantityText(id, quantity) : super.getQuantityText(id, quantity);
    }

    @Override
    public final String getResourceEntryName(int resid) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 102),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 30))
                        .append(Integer.toHexString(resid))
                        .toString());
        // Reverse lookups for entry, full, package and type names follow the same id check, so an
        // own id reports its names from the client asset tables.
        return isNotOwnId(resid) ? baseResources.getResourceEntryName(resid) : super.getResourceEntryName(resid);
    }

    @Override
    public final String getResourceName(int resid) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 189),
                new StringBuilder(ByteStrings.decode(new byte[]{}, 115))
                        .append(Integer.toHexString(resid))
                        .toString());
        return isNotOwnId(resid) ? baseResources.getResourceName(resid) : super.getResourceName(resid);
    }

    @Override
    public final String getResourcePackageName(int resid) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 167),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 170))
                        .append(Integer.toHexString(resid))
                        .toString());
        return isNotOwnId(resid) ? baseResources.getResourcePackageName(resid) : super.getResourcePackageName(resid);
    }

    @Override
    public final String getResourceTypeName(int resid) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 225),
                new StringBuilder(ByteStrings.decode(new byte[]{}, 253))
                        .append(Integer.toHexString(resid))
                        .toString());
        return isNotOwnId(resid) ? baseResources.getResourceTypeName(resid) : super.getResourceTypeName(resid);
    }

    @NonNull
    @Override
    public final String getString(int id) {
        Logger2.d(ByteStrings.decode(new byte[]{}, 66),
                new StringBuilder(ByteStrings.decode(new byte[]{}, 230))
                        .append(Integer.toHexString(id))
                        .toString());
        return isNotOwnId(id) ? baseResources.getString(id) : super.getString(id);
    }

    @NonNull
    @Override
    public final String[] getStringArray(int id) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 98),
                new StringBuilder(ByteStrings.decode(new byte[]{}, 163))
                        .append(Integer.toHexString(id))
                        .toString());
        return isNotOwnId(id) ? baseResources.getStringArray(id) : super.getStringArray(id);
    }

    @NonNull
    @Override
    public final CharSequence getText(int id) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 29),
                new StringBuilder(ByteStrings.decode(new byte[]{}, 199))
                        .append(Integer.toHexString(id))
                        .toString());
        return isNotOwnId(id) ? baseResources.getText(id) : super.getText(id);
    }

    @NonNull
    @Override
    public final CharSequence[] getTextArray(int id) {
        Logger2.d(ByteStrings.decode(new byte[]{}, 121),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 65))
                        .append(Integer.toHexString(id))
                        .toString());
        return isNotOwnId(id) ? baseResources.getTextArray(id) : super.getTextArray(id);
    }

    @Override
    public final void getValue(int id, TypedValue outValue, boolean resolveRefs) {
        Logger2.d(ByteStrings.decode(new byte[]{}, 222),
                new StringBuilder(ByteStrings.decode(new byte[]{}, 242))
                        .append(Integer.toHexString(id))
                        .toString());
        // getValue fills outValue in place instead of returning, so routing needs an if/else;
        // exactly one of the two calls writes into outValue.
        if (isNotOwnId(id)) {
            baseResources.getValue(id, outValue, resolveRefs);
        } else {
            super.getValue(id, outValue, resolveRefs);
        }
    }

    @Override
    public final void getValueForDensity(int id, int density, TypedValue outValue, boolean resolveRefs) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 34),
                new StringBuilder(ByteStrings.decode(new byte[]{}, 190))
                        .append(Integer.toHexString(id))
                        .toString());
        if (isNotOwnId(id)) {
            baseResources.getValueForDensity(id, density, outValue, resolveRefs);
        } else {
            super.getValueForDensity(id, density, outValue, resolveRefs);
        }

    }

    @NonNull
    @Override
    public final XmlResourceParser getXml(int id) {
        Logger2.d(ByteStrings.decode(new byte[]{}, 242),
                new StringBuilder(ByteStrings.decode(new byte[]{}, 100))
                        .append(Integer.toHexString(id))
                        .toString());
        return isNotOwnId(id) ? baseResources.getXml(id) : super.getXml(id);
    }

    /**
     * Not routed: attributes are resolved only through the superclass and its client assets, and
     * no log line is written.
     */
    @Override
    public final TypedArray obtainAttributes(AttributeSet set, int[] attrs) {
        return super.obtainAttributes(set, attrs);
    }

    @NonNull
    @Override
    public final TypedArray obtainTypedArray(int id) {
        Logger2.d(ByteStrings.decode(new byte[]{}, 142),
                new StringBuilder(ByteStrings.decode(new byte[]{}, 167))
                        .append(Integer.toHexString(id))
                        .toString());
        return isNotOwnId(id) ? baseResources.obtainTypedArray(id) : super.obtainTypedArray(id);
    }

    @NonNull
    @Override
    public final InputStream openRawResource(int id) {
        Logger2.d(ByteStrings.decode(new byte[]{}, 22),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 176))
                        .append(Integer.toHexString(id))
                        .toString());
        return isNotOwnId(id) ? baseResources.openRawResource(id) : super.openRawResource(id);
    }

    @Override
    public final AssetFileDescriptor openRawResourceFd(int id) {
        Logger2.d(ByteStrings.decode(new byte[]{}, 0),
                new StringBuilder(ByteStrings.decode(new byte[]{}, 183))
                        .append(Integer.toHexString(id))
                        .toString());
        return isNotOwnId(id) ? baseResources.openRawResourceFd(id) : super.openRawResourceFd(id);
    }

    /**
     * Bundle parsing goes straight to the superclass without logging or routing; the same holds
     * for parseBundleExtras below.
     */
    @Override
    public final void parseBundleExtra(String tagName, AttributeSet attrs, Bundle outBundle) throws XmlPullParserException {
        super.parseBundleExtra(tagName, attrs, outBundle);
    }

    @Override
    public final void parseBundleExtras(XmlResourceParser parser, Bundle outBundle) throws IOException, XmlPullParserException {
        super.parseBundleExtras(parser, outBundle);
    }

    @Override
    public final void updateConfiguration(Configuration config, DisplayMetrics metrics) {
        // Updates only this wrapper's configuration and metrics; baseResources keeps its own, so
        // after a change the two sides can answer under different configurations.
        super.updateConfiguration(config, metrics);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public final int getColor(int id, @Nullable Theme theme) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 31),
                new StringBuilder(ByteStrings.decode(new byte[]{}, 100))
                        .append(Integer.toHexString(id))
                        .toString());
        // Themed overload of getColor; the theme reaches both paths, and routing matches the
        // deprecated one-argument form.
        return isNotOwnId(id) ? baseResources.getColor(id, theme) : super.getColor(id, theme);
    }

    /**
     * @noinspection deprecation
     */
    @Override
    public final Drawable getDrawable(int id, @Nullable Theme theme) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 11),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 60))
                        .append(Integer.toHexString(id))
                        .toString());
        return isNotOwnId(id) ? baseResources.getDrawable(id) : super.getDrawable(id, theme);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Nullable
    @Override
    public final Drawable getDrawableForDensity(int id, int density, @Nullable Theme theme) {
        Logger2.d(ByteStrings.decode(new byte[]{}, 254),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 190))
                        .append(Integer.toHexString(id))
                        .toString());
        return isNotOwnId(id)
                ? baseResources.getDrawableForDensity(id, density, theme)
                : super.getDrawableForDensity(id, density, theme);
    }

    @NonNull
    @Override
    public final String getQuantityString(int id, int quantity, Object... formatArgs) {
        Logger2.d(ByteStrings.decode(new byte[]{}, 108),
                new StringBuilder(ByteStrings.decode(new byte[]{}, 210))
                        .append(Integer.toHexString(id))
                        .toString());
        // Format arguments are forwarded as the same varargs array to whichever side answers.
        return isNotOwnId(id)
                ? baseResources.getQuantityString(id, quantity, formatArgs)
                : super.getQuantityString(id, quantity, formatArgs);
    }

    @NonNull
    @Override
    public final String getString(int id, Object... formatArgs) {
        Logger2.d(ByteStrings.decode(new byte[]{}, 123),
                new StringBuilder(ByteStrings.decode(new byte[]{}, 204))
                        .append(Integer.toHexString(id))
                        .toString());
        return isNotOwnId(id) ? baseResources.getString(id, formatArgs) : super.getString(id, formatArgs);
    }

    @Override
    public final CharSequence getText(int id, CharSequence def) {
        Logger2.d(ByteStrings.decode(new byte[]{}, 76),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 89))
                        .append(Integer.toHexString(id))
                        .toString());
        return isNotOwnId(id) ? baseResources.getText(id, def) : super.getText(id, def);
    }

    /**
     * Name-based lookup that still needs an id for its routing decision, obtained by calling this
     * class's own getIdentifier first.
     */
    @Override
    public final void getValue(String name, TypedValue outValue, boolean resolveRefs) {
        // The null package makes getIdentifier route to baseResources.getIdentifier, so this id
        // always comes from the base table; when the name is not found it is 0, whose hex text is
        // "0".
        int id = getIdentifier(name, StringDecoder.decode(new byte[]{}, 175), null);
        Logger2.d(StringDecoder.decode(new byte[]{}, 197),
                new StringBuilder(ByteStrings.decode(new byte[]{}, 85))
                        .append(Integer.toHexString(id))
                        .toString());
        // Routing then uses the id check rather than the name check, and the name itself, not the
        // resolved id, is what gets forwarded to the chosen side.
        if (isNotOwnId(id)) {
            baseResources.getValue(name, outValue, resolveRefs);
        } else {
            super.getValue(name, outValue, resolveRefs);
        }
    }

    @NonNull
    @Override
    public final InputStream openRawResource(int id, TypedValue value) {
        Logger2.d(ByteStrings.decode(new byte[]{}, 77),
                new StringBuilder(ByteStrings.decode(new byte[]{}, 125))
                        .append(Integer.toHexString(id))
                        .toString());
        // value is filled by whichever side opens the stream; the caller owns the returned stream
        // and must close it.
        return isNotOwnId(id) ? baseResources.openRawResource(id, value) : super.openRawResource(id, value);
    }

    @NonNull
    @Override
    public final ColorStateList getColorStateList(int id) {
        // Same guarded logging as the themed overload: a failure while building or writing the log
        // message is caught, so the lookup below still happens.
        try {
            Logger2.d(StringDecoder.decode(new byte[]{}, 77),
                    new StringBuilder(ByteStrings.decode(new byte[]{}, 124))
                            .append(Integer.toHexString(id))
                            .toString());
        } catch (Exception e) {
            Logger2.e(ByteStrings.decode(new byte[]{}, 150), LogFacade.stackTraceToString(e));
        }
        // Routes like the themed overload but forwards no theme to either side.
        return isNotOwnId(id) ? baseResources.getColorStateList(id) : super.getColorStateList(id);
    }
}
