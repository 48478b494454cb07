/*
 * Lists routine types in a RecyclerView and hands the tapped one to a RoutineSelected callback.
 * Binding a row stores its RoutineType on the holder and fills the image, name and description. It
 * also sets a click listener that reads the holder's routineType at tap time.
 */
package nl.zenrivex.inliteapp.presentation.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.domain.model.RoutineType;

public class RoutineTypesAdapter extends RecyclerView.Adapter<RoutineTypesAdapter.ViewHolder> {

    private final ArrayList<RoutineType> routineTypes;
    private final RoutineSelected routineSelected;

    public RoutineTypesAdapter(ArrayList<RoutineType> routineTypes, RoutineSelected routineSelected) {
        this.routineTypes = routineTypes;
        this.routineSelected = routineSelected;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_possible_routine, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The listener reads holder.routineType when clicked, not at bind time. A recycled holder
        // therefore reports the routine it was most recently bound to, not the one it first
        // showed.
        holder.routineType = routineTypes.get(holder.getAdapterPosition());
        // Each bind sets a new listener, replacing the one left from the holder's previous row.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                routineSelected.onClicked(holder.routineType);
            }
        });
        holder.routineImage.setImageResource(holder.routineType.getRoutineDrawable());
        holder.name.setText(holder.routineType.getRoutineName());
        // Hides the description label when the description is null or empty, so it takes no space.
        // Rebinding the holder to a routine that has a description makes the label visible again.
        holder.routineName.setVisibility(TextUtils.isEmpty(holder.routineType.getRoutineDescription()) ? View.GONE : View.VISIBLE);
        holder.routineName.setText(holder.routineType.getRoutineDescription());
    }

    @Override
    public int getItemCount() {
        return routineTypes.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        final View mView;
        @BindView(R.id.light_zone_name)
        TextView name;
        @BindView(R.id.routine_name)
        TextView routineName;

        @BindView(R.id.routine_image)
        ImageView routineImage;

        RoutineType routineType;

        ViewHolder(View lightZoneView) {
            super(lightZoneView);
            this.mView = lightZoneView;
            ButterKnife.bind(this, lightZoneView);
        }
    }

    /**
     * Receives the RoutineType of the row the user tapped.
     */
    public interface RoutineSelected {
        void onClicked(RoutineType routineType);
    }
}
