/*
 * Drives StoragePickerFragment in a Robolectric activity with shadowed all-files access and reads
 * which child it places in its fragment container. Without access it shows
 * StoragePermissionFragment, and a result returned once access is granted swaps in
 * FileListFragment. With access it goes straight to the grid, which fills from MediaRows, an
 * in-memory provider registered under MediaStore's authority. The last test feeds MediaRows an
 * audio row and reads it back through MediaFolderLoader directly. Loading is asynchronous, so
 * tests poll while idling the main looper.
 */
package app.photo.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import app.common.strings.codec.impl.StringCodec;
import app.databinding2.MediaFolderLoader;
import app.databinding2.MediaItem;

/** The photo list's storage gate: without all-files access the request page shows; access granted there opens the list. */
@RunWith(RobolectricTestRunner.class)
public class StoragePickerFragmentTest {

    /**
     * Idles the main looper first so pending child transactions commit, then returns whatever sits
     * in the container, or null if it is empty.
     */
    private static Fragment shownChild(StoragePickerFragment picker) {
        ShadowLooper.idleMainLooper();
        return picker.getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * Sets the MANAGE_EXTERNAL_STORAGE app-op for this app's uid and package on the shadow
     * AppOpsManager, which is where the test expects the picker to read access from.
     */
    private static void allFilesAccess(Activity activity, int mode) {
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                activity.getApplicationInfo().uid, activity.getPackageName(), mode);
    }

    @Test
    public void withoutAccessTheRequestPageShowsAndGrantingAccessThereOpensTheFileList() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        // The theme goes in before setup creates the activity, so AppCompat views can inflate.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        controller.setup();
        ShadowEnvironment.addExternalDir("sdcard"); // Robolectric has no external storage by default
        allFilesAccess(activity, AppOpsManager.MODE_ERRORED);
        StoragePickerFragment picker = new StoragePickerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, picker).commitNow();
        // The cast throws if the picker showed any other child, so it also serves as the check for
        // the denied case.
        StoragePermissionFragment request = (StoragePermissionFragment) shownChild(picker);

        request.requireView().findViewById(R.id.requestText).performClick();
        // Takes the settings intent that the click started for a result, to hand back below as its
        // answer.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        allFilesAccess(activity, AppOpsManager.MODE_ALLOWED); // as the settings page would
        // Delivers RESULT_OK for that intent, which Robolectric routes to the result callback
        // registered for it.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);

        assertTrue(shownChild(picker) instanceof FileListFragment);
    }

    /** MediaStore's provider for the grid's query (Robolectric registers none): the rows a test inserts, every column they hold. */
    public static class MediaRows extends ContentProvider {
        /**
         * Every insert lands here whatever URI it names, so images and audio share one list and a
         * row's id is its 1-based position; the second insert, for example, returns the URI with
         * /2 appended.
         */
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            Set<String> columns = new LinkedHashSet<>();
            for (ContentValues row : rows) columns.addAll(row.keySet());
            MatrixCursor cursor = new MatrixCursor(columns.toArray(new String[0]));
            for (ContentValues row : rows) {
                MatrixCursor.RowBuilder line = cursor.newRow();
                for (String column : columns) line.add(column, row.get(column));
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Nothing is removed and 0 rows are reported, so a delete leaves the rows as they were.
         */
        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void withAccessTheGridListsThePhotosInTheMediaStore() throws Exception {
        // Registers MediaRows under MediaStore's authority so that the resolver's inserts and the
        // grid's query reach it.
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        controller.setup();
        ShadowEnvironment.addExternalDir("sdcard");
        allFilesAccess(activity, AppOpsManager.MODE_ALLOWED);
        // The photos live under the app's files dir, and the DATA column carries each path.
        File album = new File(activity.getFilesDir(), "DCIM");
        album.mkdirs();
        for (int i = 1; i <= 2; i++) {
            File photo = new File(album, "photo" + i + ".jpg");
            // 64 zero bytes, enough to make a non-empty file.
            Files.write(photo.toPath(), new byte[64]);
            ContentValues row = new ContentValues();
            row.put(MediaStore.Images.Media.DATA, photo.getPath());
            row.put(MediaStore.Images.Media.DISPLAY_NAME, photo.getName());
            row.put(StringDecoder.decode(new byte[]{}, 158), i); // the id column, read under its hidden name
            activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        }
        StoragePickerFragment picker = new StoragePickerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, picker).commitNow();
        FileListFragment grid = (FileListFragment) shownChild(picker);

        // Polls up to 200 times at 10 ms, about two seconds, idling the main looper each time so
        // results posted from a loader thread get delivered, and stops as soon as two items show.
        for (int i = 0; i < 200 && grid.getAdapter().getData().size() < 2; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        List<MediaItem> shown = grid.getAdapter().getData();
        assertEquals(2, shown.size());
        // The test expects the display name as the item id and the full path as its title.
        assertEquals("photo1.jpg", shown.get(0).getId());
        assertEquals(new File(album, "photo2.jpg").getPath(), shown.get(1).getTitle());
    }

    @Test
    public void anAudioListsItsItemsUnderTheAudioCollection() throws Exception {
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        controller.setup();
        // No external dir or access mode is set here, because the loader is used without the
        // picker.
        File song = new File(activity.getFilesDir(), "song.mp3");
        Files.write(song.toPath(), new byte[64]);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Audio.Media.DATA, song.getPath());
        row.put(MediaStore.Audio.Media.DISPLAY_NAME, song.getName());
        row.put(StringDecoder.decode(new byte[]{}, 158), 7); // the id and duration columns, read under their hidden names
        row.put(StringCodec.decode(new byte[]{}, 249), 1000L);
        activity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        List<MediaItem> loaded = new ArrayList<>();
        MediaFolderLoader loader = new MediaFolderLoader(activity);
        // The callback only collects the list and ignores the other two arguments.
        loader.setCallback((list, albums, id) -> loaded.addAll(list));

        loader.restartLoader(3);
        for (int i = 0; i < 200 && loaded.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // The item's URI is expected to be the audio collection URI with the id 7 from the
        // inserted row appended.
        assertEquals(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 7), loaded.get(0).getUri());
    }
}
