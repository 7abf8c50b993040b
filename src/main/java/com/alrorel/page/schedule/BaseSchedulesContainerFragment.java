/*
 * Hosts a ViewPager with one schedule page per room, plus two buttons that switch between all and
 * saved events, and passes clicks, page turns and lifecycle events to the ScheduleViewCallback
 * given to setCallback. The mode is held by which button is disabled: clicking all events enables
 * the saved-events button, so an enabled saved-events button marks all-events mode. That same test
 * picks which of savedPosition and allPosition records or restores the page index. When
 * showSections gets a different room list, every page is rebuilt and the pager returns to the
 * stored index. The presenter is injected in onAttach, attached in onViewCreated and detached in
 * onDestroyView.
 */
package com.alrorel.page.schedule;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.appsrise.mobos.R;
import com.alrorel.model.Session;
import com.alrorel.di.PageComponents;
import com.alrorel.base.BaseFragment;
import com.alrorel.utils.EmptyLayout;

import java.util.ArrayList;

import javax.inject.Inject;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class BaseSchedulesContainerFragment extends BaseFragment implements
        ScheduleView {

    /**
     * Filled by the injection in onAttach, which runs before onViewCreated calls attachView on it.
     */
    @Inject
    SchedulePresenter presenter;

    interface ContainerListener {
    }

    @BindView(R.id.schedules_view_pager) ViewPager mViewPager;
    @BindView(R.id.schedules_all_events) Button mAllEventsButton;
    @BindView(R.id.schedules_saved_events) Button mSavedEventsButton;
    @BindView(R.id.schedule_empty_layout) EmptyLayout mEmptyLayout;
    @BindView(R.id.schedule_button_layout) LinearLayout mButtonLinearLayout;
    private SchedulePagerAdapter pagerAdapter;
    /**
     * Set only through setCallback; onResume, onPause and the click handlers use it without a null
     * check, so it must be set before the fragment resumes.
     */
    private ScheduleView.ScheduleViewCallback callback;
    /**
     * Last page index for each mode, restored by showSections after a new room list; both start at
     * the first page.
     */
    private int savedPosition = 0, allPosition = 0;

    /**
     * The saved-events button's enabled state chooses the field, using the same test showSections
     * applies when it restores the index.
     */
    private void saveCurrentPosition () {
        if (mSavedEventsButton.isEnabled()) {
            savedPosition = mViewPager.getCurrentItem();
        } else {
            allPosition = mViewPager.getCurrentItem();
        }
    }

    private void updateTitle() {
        // With no rooms the adapter titles position 0 as "All rooms", so this works even while the
        // pager has zero pages.
        setTitle(mViewPager.getAdapter().getPageTitle(mViewPager.getCurrentItem()).toString());
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        // Drops the page listeners so a page change can no longer reach onPageChange once the
        // views are torn down.
        mViewPager.clearOnPageChangeListeners();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with startMinuteReload in onResume, so the periodic reload runs only while the
        // fragment is resumed.
        callback.stopMinuteReload();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injects the presenter before onCreateView and onViewCreated need it.
        PageComponents.getSchedule(context).inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-requests the current mode's events with the first flag false; the second flag is true
        // only when the pager has no child views yet.
        if (mSavedEventsButton.isEnabled())
            callback.onShowAllEvents(false, mViewPager.getChildCount() == 0);
        else
            callback.onShowSavedEvents(false, mViewPager.getChildCount() == 0);

        callback.startMinuteReload();
        // The refresh runs half a second later; the null checks cover views unbound before the
        // delay ends, since unbind sets the button field to null.
        mSavedEventsButton.postDelayed(
                () -> {
                    if (mSavedEventsButton != null && callback != null)
                        callback.onRefresh();
                }, 500L);
    }

    @Override
    public void showLoading() {
        mEmptyLayout.showLoading();
    }

    @Override
    public void hideLoading() {
        // Unlike hideEmptyState, this leaves the room buttons as they are.
        mEmptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideEmptyState() {
        setRoomButtonsVisible(true);
        mEmptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        // Room buttons are hidden while the empty message shows; hideEmptyState shows them again.
        setRoomButtonsVisible(false);
        mEmptyLayout.showEmpty();
        mEmptyLayout.setEmptyText(getString(R.string.you_have_no_saved_schedules));
    }

    @OnClick(R.id.schedules_all_events)
    void onClickAllEvents() {
        // Stores the index in allPosition, then swaps which button is enabled, which flips the
        // mode test used by saveCurrentPosition, onResume and showSections.
        allPosition = mViewPager.getCurrentItem();
        setRoomButtonsVisible(true);
        mSavedEventsButton.setEnabled(true);
        mAllEventsButton.setEnabled(false);
        callback.onShowAllEvents(true, true);
    }

    @OnClick(R.id.schedules_saved_events)
    void onClickSavedEvents() {
        // Stores the index in savedPosition and disables this button to mark saved-events mode.
        savedPosition = mViewPager.getCurrentItem();
        mAllEventsButton.setEnabled(true);
        mSavedEventsButton.setEnabled(false);
        callback.onShowSavedEvents(true, true);
    }

    /**
     * Runs on each page selection through the generated binding; getFragment returns the page's
     * existing fragment or creates it, and the cast holds because getItem builds only
     * ScheduleFragment pages.
     */
    @OnPageChange(R.id.schedules_view_pager)
    void onPageChange(final int position) {
        ((ScheduleFragment) pagerAdapter.getFragment(mViewPager, position)).refreshAdapter();
        updateTitle();
        saveCurrentPosition();
    }

    public void nextPage() {
        int position = mViewPager.getCurrentItem();
        // ViewPager clamps an index past the last page, so on the last page the item stays the
        // same; when the page does change, onPageSelected also runs onPageChange.
        mViewPager.setCurrentItem(position + 1);
        updateTitle();
        saveCurrentPosition();
    }

    public void previousPage() {
        // An index below zero is clamped to the first page, so nothing moves on page 0.
        mViewPager.setCurrentItem(mViewPager.getCurrentItem()-1);
        updateTitle();
        saveCurrentPosition();
    }

    public void onLikeChanged(Session session) {
        callback.onLikeChanged(session);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.base_view_pager_fragment, container, false);
        // The generated binding fills the view fields and registers the page-change and click
        // handlers.
        unbinder = ButterKnife.bind(this, root);
        // Uses the child fragment manager so the page fragments belong to this fragment rather
        // than to the activity.
        pagerAdapter = new SchedulePagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        // The pager has no rooms yet, so this shows the adapter's fallback title for an empty
        // list.
        updateTitle();
        setRoomButtonsVisible(true);
        setToolbarColor(R.color.black);
        setNavigationIcon(R.drawable.menu_white);
        setRoomTitleColor(R.color.white);
        // Retrying from the error state always requests all events, whatever mode was active.
        mEmptyLayout.setOnTryAgainClickListener(v -> callback.onShowAllEvents(true, true));
        mSavedEventsButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black));
        mAllEventsButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black));
        mButtonLinearLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black));
    }

    @Override
    public void showMessage(int index) {
        // With zero pages the index feeds the empty layout's error text. Otherwise it goes to
        // showCrouton.
        if (pagerAdapter.getCount() == 0) {
            mEmptyLayout.setErrorText(getString(index));
            mEmptyLayout.showError();
        } else {
            showCrouton(index);
        }
    }

    @Override
    public void setCallback(ScheduleView.ScheduleViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void showSections(ArrayList<Room> rooms, boolean animateItems) {
        // An equal room list returns early, so animateItems is not updated either in that case.
        if (rooms.equals(pagerAdapter.getRooms())) {
            return;
        }
        pagerAdapter.setRooms(rooms);
        pagerAdapter.setAnimateItems(animateItems);
        // Because getItemPosition returns POSITION_NONE, this recreates every page with the new
        // rooms and animateItems flag.
        pagerAdapter.notifyDataSetChanged();
        // Restores the stored index for the mode: with three rooms and savedPosition 2 in
        // all-events mode the pager lands on the third room, and an index past the end is clamped
        // to the last page.
        if (mSavedEventsButton.isEnabled()) {
            mViewPager.setCurrentItem(savedPosition);
        } else {
            mViewPager.setCurrentItem(allPosition);
        }
        updateTitle();
    }

    /**
     * Builds one ScheduleFragment per room, with the page count kept apart from rooms and changed
     * only by setRooms.
     */
    private static class SchedulePagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<Room> rooms;
        private boolean animateItems;
        /**
         * Page count returned by getCount; 0 until setRooms gets a non-null list.
         */
        private int count;

        SchedulePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * Null sets the count to 0, otherwise the count is the list size; either way the pager is
         * notified, and showSections notifies once more after setting animateItems.
         */
        void setRooms(ArrayList<Room> rooms) {
            this.rooms = rooms;
            if (rooms == null) {
                count = 0;
                notifyDataSetChanged();
                return;
            }

            count = rooms.size();
            this.rooms = rooms;
            notifyDataSetChanged();
        }

        // Returns the fragment at the given position, creating it if needed
        public Object getFragment(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public Fragment getItem(int position) {
            // Null or empty rooms produce a page with no room id and animateItems false.
            return (rooms == null || rooms.isEmpty()) ? ScheduleFragment.newInstance(null, false) :
                    ScheduleFragment.newInstance(rooms.get(position).talks, animateItems);
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Falls back to a fixed title when there are no rooms, which covers updateTitle
            // reading position 0 of an empty pager.
            return (rooms == null || rooms.isEmpty()) ? "All rooms" : rooms.get(position).name;
        }

        @Override
        public int getItemPosition(Object object) {
            // No page fragment survives a notifyDataSetChanged call, even for a room that did not
            // change.
            return POSITION_NONE;
        }

        ArrayList<Room> getRooms() {
            return rooms;
        }

        void setAnimateItems(boolean animateItems) {
            // Affects only pages built after this call, which is why showSections sets it before
            // notifying.
            this.animateItems = animateItems;
        }
    }
}
