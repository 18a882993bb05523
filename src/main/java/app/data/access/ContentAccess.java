/*
 * Reads one string value from a content provider, or bulk-inserts rows into one, through the
 * Context's ContentResolver, with the provider URI chosen by an integer code. Each method maps its
 * code to a URI, and some codes append the caller's authority string. An unmapped code, a failed
 * call or an empty result gives null or false, and failures are logged through LogFacade.
 */
package app.data.access;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.chi.lp.StringDecoder;

import app.log.LogFacade;
import app.text.TextDecoder;

public class ContentAccess {
    /**
     * Both methods call getContentResolver on this, so it must be set before either runs.
     */
    public Context context;

    // Decoded values are discarded
    static {
        StringDecoder.decode(new byte[]{}, 239);
        StringDecoder.decode(new byte[]{}, 147);
        TextDecoder.decode(new byte[]{}, 216);
        StringDecoder.decode(new byte[]{}, 134);
        StringDecoder.decode(new byte[]{}, 42);
        StringDecoder.decode(new byte[]{}, 104);
        TextDecoder.decode(new byte[]{}, 231);
        StringDecoder.decode(new byte[]{}, 83);
        TextDecoder.decode(new byte[]{}, 153);
        TextDecoder.decode(new byte[]{}, 74);
        StringDecoder.decode(new byte[]{}, 112);
    }

    public ContentAccess(Context context) {
        this.context = context;
    }

    /**
     * Codes 1, 2 and 4 append authority to a decoded prefix, while 0, 3 and 5 ignore it. Any other
     * code returns null without querying.
     */
    public String queryValue(int queryType, String authority) {
        Uri uri = null;
        switch (queryType) {
            case 0:
                uri = Uri.parse(TextDecoder.decode(new byte[]{}, 64));
                break;
            case 1:
                uri = Uri.parse(StringDecoder.decode(new byte[]{}, 182)+authority);
                break;
            case 2:
                uri = Uri.parse(TextDecoder.decode(new byte[]{}, 114)+authority);
                break;
            case 3:
                uri = Uri.parse(TextDecoder.decode(new byte[]{}, 166));
                break;
            case 4:
                uri = Uri.parse(StringDecoder.decode(new byte[]{}, 92)+authority);
                break;
            case 5:
                uri = Uri.parse(StringDecoder.decode(new byte[]{}, 13));
                break;
            default:
                break;
        }
        if (uri == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            // Queries every column, with no selection or sort order.
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor == null) {
            	LogFacade.debugLegacy(StringDecoder.decode(new byte[]{}, 195), TextDecoder.decode(new byte[]{}, 211));
                return null;
            }
            String value = null;
            // Only the first row is read, so an empty cursor leaves the value null.
            if (cursor.moveToNext()) {
                value = cursor.getString(cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 207)));
            }
            return value;
        } catch (Exception e) {
        	// Any exception is logged without its details and falls through to the final null
        	// return.
        	LogFacade.error(TextDecoder.decode(new byte[]{}, 223), StringDecoder.decode(new byte[]{}, 174), null);
        } finally {
            // Runs on every path, including the early return of the value, so the cursor never
            // stays open.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Only codes 6 and 7 map to URIs, each a decoded prefix plus authority. Any other code returns
     * false without inserting.
     */
    public boolean bulkInsertValues(int contentType, String authority, ContentValues[] contentValues) {
        Uri uri = null;
        switch (contentType) {
            case 6:
                uri = Uri.parse(TextDecoder.decode(new byte[]{}, 172) + authority);
                break;
            case 7:
                uri = Uri.parse(StringDecoder.decode(new byte[]{}, 181) + authority);
                break;
            default:
                break;
        }
        if (uri == null) {
            return false;
        }
        try {
            int result = context.getContentResolver().bulkInsert(uri, contentValues);
            LogFacade.debugLegacy(TextDecoder.decode(new byte[]{}, 224), StringDecoder.decode(new byte[]{}, 228)+result);
            // bulkInsert returns the count of inserted rows, so 3 inserted rows gives true and 0
            // gives false.
            if (result != 0) {
                return true;
            }
        } catch (Exception e) {
        	LogFacade.error(TextDecoder.decode(new byte[]{}, 178), TextDecoder.decode(new byte[]{}, 13), null);
        }
        return false;
    }
}
