/*
 * Shows selectable icons in rows of three for one light zone on one hub and reports the picked
 * icon to a listener. Each row's holder takes an IconsRow and turns its three icon entries into
 * drawables through the activity. On a click, the holder maps the tapped view to slot 0, 1 or 2
 * and asks the row for that slot's icon id. It then passes that id, with the hub's device id and
 * the zone's output id, to chooseIcon.
 */
package nl.zenrivex.inliteapp.presentation.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.domain.model.IconsRow;
import nl.zenrivex.inliteapp.domain.model.LightZone;
import nl.zenrivex.inliteapp.domain.model.SmartHub;

public class LightZoneIconAdapter extends RecyclerView.Adapter<LightZoneIconAdapter.ViewHolder> {

    private final SmartHub smartHub;
    private final LightZone lightZone;
    private final List<IconsRow> iconsRows;
    private final Activity activity;
    private final LightZoneIconListener listener;

    public LightZoneIconAdapter(SmartHub smartHub, LightZone lightZone, List<IconsRow> icons, Activity activity, LightZoneIconListener listener) {
        this.smartHub = smartHub;
        this.lightZone = lightZone;
        this.iconsRows = icons;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.setIconsRow(iconsRows.get(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return iconsRows.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        final View mView;
        @BindView(R.id.one)
        ImageView one;
        @BindView(R.id.two)
        ImageView two;
        @BindView(R.id.three)
        ImageView three;

        IconsRow iconsRow;

        ViewHolder(View view) {
            super(view);
            this.mView = view;
            ButterKnife.bind(this, view);
        }

        /**
         * Keeps the row so a later click can look up its icon ids; each icon entry supplies a
         * drawable resource id that the activity resolves.
         */
        void setIconsRow(IconsRow iconsRow) {
            this.iconsRow = iconsRow;
            one.setImageDrawable(activity.getDrawable(iconsRow.getIdIconOne().getResource()));
            two.setImageDrawable(activity.getDrawable(iconsRow.getIdIconTwo().getResource()));
            three.setImageDrawable(activity.getDrawable(iconsRow.getIdIconThree().getResource()));
        }

        @OnClick({R.id.one, R.id.two, R.id.three})
        void itemClicked(ImageView icon) {
            // Example: tapping view two gives location 1, so the listener receives
            // iconsRow.getIconId(1) along with the hub device id and zone output id.
            listener.chooseIcon(smartHub.getDeviceId(), lightZone.getOutputId(), iconsRow.getIconId(getItemLocation(icon)));
        }

        /**
         * Maps a view id to its slot in the row, and any other id yields -1. itemClicked is wired
         * only to the three bound ids, so clicks always produce 0, 1 or 2.
         */
        private int getItemLocation(ImageView item) {
            switch (item.getId()) {
                case R.id.one:
                    return 0;
                case R.id.two:
                    return 1;
                case R.id.three:
                    return 2;
            }
            return -1;
        }

    }

    /**
     * Receives the hub device id, the zone output id (named lightZoneId here) and the chosen icon
     * id.
     */
    public interface LightZoneIconListener {
        void chooseIcon(int deviceId, int lightZoneId, int iconId);
    }
}
