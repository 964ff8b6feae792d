package dj.mixer.app.ads.helpers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import welrebex.fulldhamal.djsong.virtualdjsong.R;

/** One cell of the more-apps grid (layout adview_listitem): the app's icon and name. */
public class AdViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView nameView;

    public AdViewHolder(View itemView) {
        super(itemView);
        iconView = (ImageView) itemView.findViewById(R.id.ad_icon);
        nameView = (TextView) itemView.findViewById(R.id.ad_name);
    }
}
