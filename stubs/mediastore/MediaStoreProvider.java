// Stand-in for the device's media store (MediaStore.Audio, authority "media"), which Robolectric
// lacks: the run and the tests register it and list the audio files of each volume.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Answers a query on content://media/VOLUME/audio/media with one row (_id, _data) per listed file.
 */
public class MediaStoreProvider extends ContentProvider {
    public final HashMap<String, ArrayList<String>> volumes = new HashMap<>();

    public void addFile(String volume, String path) {
        if (!volumes.containsKey(volume)) {
            volumes.put(volume, new ArrayList<String>());
        }
        volumes.get(volume).add(path);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        ArrayList<String> files = volumes.get(uri.getPathSegments().get(0));
        for (int i = 0; files != null && i < files.size(); i++) {
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                row[c] = projection[c].equals(MediaStore.Audio.Media._ID) ? (Object) (i + 1) : files.get(i);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
