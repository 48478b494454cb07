/*
 * Supplies the three home-screen pages to a pager and keeps the tab labels' colours in step with
 * the selected tab. The constructor attaches a selection listener that recolours each tab's custom
 * TextView. initTitles then inflates those TextViews, sets each label from getPageTitle and gives
 * the first tab the selected colour. initTitles must run after the TabLayout already holds its
 * tabs, because it loops over getTabCount. getItem and getPageTitle share the position constants,
 * so adding a page needs a case in both and a larger getCount.
 */
package nl.zenrivex.inliteapp.presentation.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;

import nl.zenrivex.inliteapp.R;
import nl.zenrivex.inliteapp.presentation.ui.home.garden.GardenFragment;
import nl.zenrivex.inliteapp.presentation.ui.home.routines.RoutinesFragment;
import nl.zenrivex.inliteapp.presentation.ui.home.settings.SettingsFragment;

/**
 * A {@link FragmentStatePagerAdapter} that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

  /**
   * Positions 0..2 are used by both getItem and getPageTitle and must stay below getCount.
   */
  private static final int LINES = 0;
  private static final int ROUTINES = 1;
  private static final int SETTINGS = 2;

  private final HomeActivity context;
  private final TabLayout tabLayout;

  SectionsPagerAdapter(FragmentManager fm,
                       final HomeActivity context,
                       TabLayout tabLayout) {
    super(fm);
    this.context = context;
    this.tabLayout = tabLayout;
    bindTabLayout();
  }

  private void bindTabLayout () {
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // Tabs without a custom view, such as before initTitles has run, are left alone; the cast
        // relies on initTitles having set a TextView.
        View tabLayout = tab.getCustomView();
        if(tabLayout == null) return;

        TextView textView = (TextView) tabLayout;

        textView.setTextColor(ContextCompat.getColor(context, R.color.textPrimary));
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        View tabLayout = tab.getCustomView();
        if(tabLayout == null) return;

        TextView textView = (TextView) tabLayout;

        textView.setTextColor(ContextCompat.getColor(context, R.color.default_text_color));
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) { }
    });
  }

  @Override
  public Fragment getItem(int position) {
    // One-based index handed to the routines and settings fragments, e.g. position 1 gives 1 + 1 =
    // 2 for RoutinesFragment.
    int tabIndex = position + 1;
    switch (position) {
      case LINES:
        return new GardenFragment();

      case ROUTINES:
        return RoutinesFragment.newInstance(tabIndex);

      case SETTINGS:
        return SettingsFragment.newInstance(tabIndex);

      // A position outside 0..2 throws here, whereas getPageTitle falls back to a generic title.
      default:
        throw new IllegalArgumentException("Unknown fragment for position="
            + position + ".");
    }
  }

  @Override
  public int getCount() {
    // Must equal the number of cases handled in getItem.
    return 3;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    switch (position) {
      case LINES:
        return context.getString(R.string.zones);

      case ROUTINES:
        return context.getString(R.string.routines);

      case SETTINGS:
        return context.getString(R.string.settings);

      default:
        return context.getString(android.R.string.untitled);
    }
  }


  void initTitles() {
    for (int i = 0; i < tabLayout.getTabCount(); i++) {
      TextView tabView = (TextView) LayoutInflater
				.from(context)
				.inflate(R.layout.item_tab, null);
			tabView.setText(getPageTitle(i));
      // Only tab 0 starts with the selected colour; the others keep the layout's colour until the
      // listener recolours them.
      if(i == 0) {
				tabView.setTextColor(ContextCompat.getColor(context, R.color.textPrimary));
      }
      TabLayout.Tab tabAt = tabLayout.getTabAt(i);
      if(tabAt!=null) {
        tabAt.setCustomView(tabView);
      }
    }
  }
}
