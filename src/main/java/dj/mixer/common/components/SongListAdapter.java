package dj.mixer.common.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/** Song list rows: row i is a TextView with the file name of path i, taken from its Game. */
public class SongListAdapter extends ArrayAdapter<Game> {
    public int resource;

    public SongListAdapter(Context context, int resource, ArrayList<Game> games, String[] paths) {
        super(context, resource, games);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) convertView;
        if (row == null) {
            row = (TextView) LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        row.setText(getItem(position).displayNames.get(position));
        return row;
    }
}
