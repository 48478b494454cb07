/*
 * Declares the abstract binding for the tutorial slide layout. It exposes the slide's two buttons,
 * guideline, image and three text views as final public references. It holds the slide's
 * TutorialSlideUiModel in a bindable protected field. It also offers static factories that inflate
 * or attach the layout: each non-deprecated factory supplies DataBindingUtil's default component
 * to a deprecated overload, which calls into ViewDataBinding with the fragment_tutorial_slide
 * layout id and casts the result to this type.
 */
package nl.zenrivex.inliteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.zenrivex.inliteapp.presentation.ui.uimodel.TutorialSlideUiModel;

public abstract class FragmentTutorialSlideBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionContinue;
    @NonNull
    public final AppCompatButton actionSkip;
    @NonNull
    public final Guideline glHorizontal;
    @NonNull
    public final AppCompatImageView ivImage;
    @NonNull
    public final AppCompatTextView labelDescription;
    @NonNull
    public final AppCompatTextView labelExplanation;
    @NonNull
    public final AppCompatTextView labelTitle;

    /**
     * The views are handed in already mapped and stay fixed for the life of the binding.
     * _localFieldCount sizes the table of observed fields kept by ViewDataBinding.
     */
    protected FragmentTutorialSlideBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatButton actionContinue, AppCompatButton actionSkip,
            Guideline glHorizontal, AppCompatImageView ivImage, AppCompatTextView labelDescription,
            AppCompatTextView labelExplanation, AppCompatTextView labelTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionContinue = actionContinue;
        this.actionSkip = actionSkip;
        this.glHorizontal = glHorizontal;
        this.ivImage = ivImage;
        this.labelDescription = labelDescription;
        this.labelExplanation = labelExplanation;
        this.labelTitle = labelTitle;
    }

    /**
     * Abstract: the subclass decides how a new item reaches the views. getItem only returns what
     * mItem holds, which may be null.
     */
    public abstract void setItem(@Nullable TutorialSlideUiModel item);

    @Nullable
    public TutorialSlideUiModel getItem() {
        return mItem;
    }

    @Bindable
    protected TutorialSlideUiModel mItem;

    @NonNull
    public static FragmentTutorialSlideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTutorialSlideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters and, when attachToRoot is true, becomes the view's
        // parent.
        return (FragmentTutorialSlideBinding) ViewDataBinding.inflateInternal(inflater, nl.zenrivex.inliteapp.R.layout.fragment_tutorial_slide, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTutorialSlideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTutorialSlideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent: the view is returned detached and gets no layout parameters from a parent.
        return (FragmentTutorialSlideBinding) ViewDataBinding.inflateInternal(inflater, nl.zenrivex.inliteapp.R.layout.fragment_tutorial_slide, null, false, component);
    }

    @NonNull
    public static FragmentTutorialSlideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTutorialSlideBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps a view already inflated from fragment_tutorial_slide; the id tells ViewDataBinding
        // which binding class to build.
        return (FragmentTutorialSlideBinding)bind(component, view, nl.zenrivex.inliteapp.R.layout.fragment_tutorial_slide);
    }
}
