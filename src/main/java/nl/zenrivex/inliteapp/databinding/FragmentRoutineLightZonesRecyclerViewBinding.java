/*
 * Gives typed access to three views of the routine light-zones layout: a RecyclerView named
 * lightZones, a title TextView and a view named titleView. Four inflate overloads create the tree
 * from fragment_routine_light_zones_recycler_view, and two bind overloads wrap an existing tree.
 * Every overload reaches ViewDataBinding with an explicit component or DataBindingUtil's default
 * one.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.zenrivex.inliteapp.R;

public abstract class FragmentRoutineLightZonesRecyclerViewBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView lightZones;

    @NonNull
    public final TextView title;

    /**
     * Typed only as View, so callers needing a narrower type must cast it themselves.
     */
    @NonNull
    public final View titleView;

    /**
     * Fields are filled once here and are final, so each binding always refers to the same view
     * objects.
     */
    protected FragmentRoutineLightZonesRecyclerViewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView lightZones, TextView title, View titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lightZones = lightZones;
        this.title = title;
        this.titleView = titleView;
    }

    @NonNull
    public static FragmentRoutineLightZonesRecyclerViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRoutineLightZonesRecyclerViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Passing the given component lets binding adapters come from it instead of the default.
        return ViewDataBinding.<FragmentRoutineLightZonesRecyclerViewBinding>inflateInternal(inflater, R.layout.fragment_routine_light_zones_recycler_view, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRoutineLightZonesRecyclerViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRoutineLightZonesRecyclerViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent; the root gets no parent layout parameters and stays detached.
        return ViewDataBinding.<FragmentRoutineLightZonesRecyclerViewBinding>inflateInternal(inflater, R.layout.fragment_routine_light_zones_recycler_view, null, false, component);
    }

    public static FragmentRoutineLightZonesRecyclerViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRoutineLightZonesRecyclerViewBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id must match the view's layout for the cast to hold.
        return (FragmentRoutineLightZonesRecyclerViewBinding)bind(component, view, R.layout.fragment_routine_light_zones_recycler_view);
    }
}
