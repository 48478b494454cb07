/*
 * Binds the three icon views of a LightZoneIconAdapter row holder and sends clicks on each to the
 * holder's itemClicked. The constructor finds each required view, casts it to ImageView, stores it
 * on the holder, keeps its own reference and sets a debouncing click listener. unbind reverses
 * this and may run only once per binding.
 */
package nl.zenrivex.inliteapp.presentation.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.zenrivex.inliteapp.R;

public class LightZoneIconAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LightZoneIconAdapter.ViewHolder target;

  private View oneView;

  private View twoView;

  private View threeView;

  public LightZoneIconAdapter$ViewHolder_ViewBinding(final LightZoneIconAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent, so the row layout must
    // contain one, two and three.
    view = Utils.findRequiredView(source, R.id.one, "field 'one' and method 'itemClicked'");
    target.one = Utils.castView(view, R.id.one, "field 'one'", ImageView.class);
    oneView = view;
    // DebouncingOnClickListener swallows clicks that come in quick succession, so a double tap
    // calls itemClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, so itemClicked can tell which of the three icons
        // was hit by its id.
        target.itemClicked(Utils.<ImageView>castParam(p0, "doClick", 0, "itemClicked", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.two, "field 'two' and method 'itemClicked'");
    target.two = Utils.castView(view, R.id.two, "field 'two'", ImageView.class);
    twoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClicked(Utils.<ImageView>castParam(p0, "doClick", 0, "itemClicked", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.three, "field 'three' and method 'itemClicked'");
    target.three = Utils.castView(view, R.id.three, "field 'three'", ImageView.class);
    threeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClicked(Utils.<ImageView>castParam(p0, "doClick", 0, "itemClicked", 0, ImageView.class));
      }
    });
  }

  @Override
  public void unbind() {
    LightZoneIconAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.one = null;
    target.two = null;
    target.three = null;

    // Listeners are removed through the saved views because the holder fields were already nulled
    // above.
    oneView.setOnClickListener(null);
    oneView = null;
    twoView.setOnClickListener(null);
    twoView = null;
    threeView.setOnClickListener(null);
    threeView = null;
  }
}
