/*
 * Connects BaseSchedulesContainerFragment's five view fields to an inflated layout and sends page
 * selection and the two button clicks to its handler methods. The constructor looks up each view
 * by id and casts it. For views that get handlers, it keeps the view and its listener in fields.
 * unbind clears the fragment's fields and removes exactly the listeners that were added, and a
 * second call throws.
 */
package com.alrorel.page.schedule;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appsrise.mobos.R;
import com.alrorel.utils.EmptyLayout;

public class BaseSchedulesContainerFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind clears it first, which is how a repeated call is detected.
   */
  private BaseSchedulesContainerFragment target;

  /**
   * Views that were given listeners, kept so unbind can remove those listeners without looking the
   * views up again.
   */
  private View viewPagerView;
  private ViewPager.OnPageChangeListener pageChangeListener;
  private View allEventsView;
  private View savedEventsView;

  public BaseSchedulesContainerFragment_ViewBinding(final BaseSchedulesContainerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the description text when the id is absent, so a layout without
    // this pager cannot be bound.
    view = Utils.findRequiredView(source, R.id.schedules_view_pager, "field 'mViewPager' and method 'onPageChange'");
    target.mViewPager = Utils.castView(view, R.id.schedules_view_pager, "field 'mViewPager'", ViewPager.class);
    viewPagerView = view;
    // Only onPageSelected forwards to onPageChange. The other two callbacks do nothing.
    pageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageChange(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(pageChangeListener);
    view = Utils.findRequiredView(source, R.id.schedules_all_events, "field 'mAllEventsButton' and method 'onClickAllEvents'");
    target.mAllEventsButton = Utils.castView(view, R.id.schedules_all_events, "field 'mAllEventsButton'", Button.class);
    allEventsView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap reaches onClickAllEvents once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAllEvents();
      }
    });
    view = Utils.findRequiredView(source, R.id.schedules_saved_events, "field 'mSavedEventsButton' and method 'onClickSavedEvents'");
    target.mSavedEventsButton = Utils.castView(view, R.id.schedules_saved_events, "field 'mSavedEventsButton'", Button.class);
    savedEventsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSavedEvents();
      }
    });
    // Views without handlers are only assigned, so unbind has nothing to detach from them.
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.schedule_empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mButtonLinearLayout = Utils.findRequiredViewAsType(source, R.id.schedule_button_layout, "field 'mButtonLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseSchedulesContainerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The delayed refresh in the fragment's onResume checks for these nulled fields.
    target.mViewPager = null;
    target.mAllEventsButton = null;
    target.mSavedEventsButton = null;
    target.mEmptyLayout = null;
    target.mButtonLinearLayout = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(pageChangeListener);
    pageChangeListener = null;
    viewPagerView = null;
    allEventsView.setOnClickListener(null);
    allEventsView = null;
    savedEventsView.setOnClickListener(null);
    savedEventsView = null;
  }
}
