/*
 * Gives typed access to the routines layout: a Lottie loading animation, a RecyclerView named
 * moduleRoutines, a SwipeRefreshLayout and a plain view named snackbarRoutine. Inflation uses
 * fragment_routines, and binding wraps an already inflated tree. The concrete
 * FragmentRoutinesBindingImpl supplies the four views from a single pass over that tree.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

import nl.zenrivex.inliteapp.R;

public abstract class FragmentRoutinesBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView loadingIndicator;

    @NonNull
    public final RecyclerView moduleRoutines;

    @NonNull
    public final SwipeRefreshLayout pullToRefresh;

    /**
     * Held as a plain View; the layout decides its concrete type.
     */
    @NonNull
    public final View snackbarRoutine;

    /**
     * The concrete subclass passes 0 for the local field count because it observes nothing.
     */
    protected FragmentRoutinesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView loadingIndicator, RecyclerView moduleRoutines,
            SwipeRefreshLayout pullToRefresh, View snackbarRoutine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingIndicator = loadingIndicator;
        this.moduleRoutines = moduleRoutines;
        this.pullToRefresh = pullToRefresh;
        this.snackbarRoutine = snackbarRoutine;
    }

    @NonNull
    public static FragmentRoutinesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRoutinesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns a binding whose root sits under root only when attachToRoot is true.
        return ViewDataBinding.<FragmentRoutinesBinding>inflateInternal(inflater, R.layout.fragment_routines, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRoutinesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRoutinesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root comes back detached with no parent layout parameters.
        return ViewDataBinding.<FragmentRoutinesBinding>inflateInternal(inflater, R.layout.fragment_routines, null, false, component);
    }

    public static FragmentRoutinesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRoutinesBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base bind which binding class to create, which is why the cast
        // holds only for this layout.
        return (FragmentRoutinesBinding)bind(component, view, R.layout.fragment_routines);
    }
}
