/*
 * Gives typed access to the report-issue layout's back button and its RecyclerView named
 * rcvGardens. The inflate overloads create the tree from fragment_report_issue, and the bind
 * overloads wrap an existing one. Variants without a component use DataBindingUtil's default.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.zenrivex.inliteapp.R;

/**
 * Abstract; a concrete subclass tied to this layout is what inflate and bind return.
 */
public abstract class FragmentReportIssueBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton btnBack;

    @NonNull
    public final RecyclerView rcvGardens;

    /**
     * Both views are looked up by the subclass before this runs, so they are never searched for
     * again.
     */
    protected FragmentReportIssueBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageButton btnBack, RecyclerView rcvGardens) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.rcvGardens = rcvGardens;
    }

    @NonNull
    public static FragmentReportIssueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReportIssueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether root receives the inflated tree or only lends its layout
        // parameters.
        return ViewDataBinding.<FragmentReportIssueBinding>inflateInternal(inflater, R.layout.fragment_report_issue, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentReportIssueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReportIssueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Detached inflation: the caller must add the returned root to a parent.
        return ViewDataBinding.<FragmentReportIssueBinding>inflateInternal(inflater, R.layout.fragment_report_issue, null, false, component);
    }

    public static FragmentReportIssueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReportIssueBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view inflated from fragment_report_issue, since the layout id selects
        // the binding class being cast to.
        return (FragmentReportIssueBinding)bind(component, view, R.layout.fragment_report_issue);
    }
}
