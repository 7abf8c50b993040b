/*
 * Hosts the main screen: a toolbar, a navigation drawer and one content container whose pages are
 * swapped through the fragment back stack. NavigationDrawerFragment calls the MainNavigation
 * methods here. Each of these asks BackStackUtils to pop to the first entry and then adds the new
 * page on top. Clicks on the toolbar's room buttons, and talk selections, are forwarded to a
 * BaseSchedulesContainerFragment only when one is in the container. Public setters let other code
 * change the toolbar's title, colors, icon and room buttons.
 */
package com.alrorel.page.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appsrise.mobos.R;
import com.alrorel.di.PageComponents;
import com.alrorel.model.Session;
import com.alrorel.page.info.InfoFragment;
import com.alrorel.page.location.LocationFragment;
import com.alrorel.page.schedule.BaseSchedulesContainerFragment;
import com.alrorel.page.schedule.ScheduleFragment;
import com.alrorel.page.speaker.SpeakerFragment;
import com.alrorel.base.LocaleActivity;
import com.alrorel.utils.BackStackUtils;
import com.alrorel.utils.CroutonHelper;
import androidx.core.content.ContextCompat;

public class MainActivity extends LocaleActivity implements MainNavigation, ScheduleFragment.TalkSelectedListener {
    @BindView(R.id.main_drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.main_toolbar_next_room)
    ImageView mNextRoomImageView;
    @BindView(R.id.main_toolbar_previous_room)
    ImageView mPreviousRoomImageView;
    @BindView(R.id.main_toolbar_title_room)
    TextView mTitleRoomTextView;
    @BindView(R.id.main_toolbar)
    Toolbar mToolbar;
    private NavigationDrawerFragment navigationDrawer;

    /**
     * Does nothing when the container already holds a fragment of the same class, so choosing the
     * current page again neither pops the stack nor adds a duplicate entry. For example, showing
     * an InfoFragment while one is displayed is a no-op. isInstance also matches subclasses of the
     * new fragment's class.
     */
    private void showFragment(Fragment fragment, boolean clearBackStack) {
        if (!fragment.getClass().isInstance(getSupportFragmentManager().findFragmentById(R.id.main_container))) {
            if (clearBackStack) {
                BackStackUtils.popToFirstEntry(this);
            }
            replaceFragment(fragment);
        }
    }

    /**
     * The back stack entry is named after the class's simple name. The transaction tag is the
     * fragment's own tag, which is null for a fragment that has not been added yet.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.main_container, fragment, fragment.getTag());
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }

    private void navigateTo(Fragment fragment) {
        showFragment(fragment, true);
    }

    @Override
    public void showLocation() {
        navigateTo(new LocationFragment());
    }

    @Override
    public void showInfo() {
        navigateTo(new InfoFragment());
    }

    public void setToolbarBackground(int res) {
        this.mToolbar.setBackground(ContextCompat.getDrawable(this, res));
    }

    public void setNavigationIcon(int iconRes) {
        this.mToolbar.setNavigationIcon(iconRes);
    }

    /**
     * The schedule container is the first back stack entry, so showing it means popping back to it
     * rather than adding a fragment. Nothing happens if a schedule container is already shown.
     */
    @Override
    public void showSchedule() {
        if (!(getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof BaseSchedulesContainerFragment)) {
            BackStackUtils.popToFirstEntry(this);
        }
    }

    public void showCrouton(int errorText) {
        CroutonHelper.showErrorRes(this, errorText, false, R.id.main_crouton_container);
    }

    @Override
    public void showSpeakers() {
        if (!(getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof SpeakerFragment)) {
            navigateTo(new SpeakerFragment());
        }
    }

    /**
     * Back first closes an open drawer. With one entry or none, the activity finishes rather than
     * popping to an empty container; with 2 entries, one is popped and the drawer's schedule
     * button is marked selected.
     */
    @Override
    public void onBackPressed() {
        if (this.navigationDrawer.isDrawerOpen()) {
            this.navigationDrawer.closeDrawer();
        } else if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
        } else {
            this.navigationDrawer.setSelectedButton(this.navigationDrawer.mDrawerScheduleButton);
            super.onBackPressed();
        }
    }

    /**
     * Only a schedule container reacts; on any other page the room buttons do nothing.
     */
    @OnClick({R.id.main_toolbar_next_room})
    void onClickNextRoom() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
        if (fragment instanceof BaseSchedulesContainerFragment) {
            ((BaseSchedulesContainerFragment) fragment).nextPage();
        }
    }

    @OnClick({R.id.main_toolbar_previous_room})
    void onClickPreviousRoom() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
        if (fragment instanceof BaseSchedulesContainerFragment) {
            ((BaseSchedulesContainerFragment) fragment).previousPage();
        }
    }

    /**
     * The layout must contain the drawer fragment under main_drawer_fragment, since setupDrawer is
     * called on the lookup result right away.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setSupportActionBar(this.mToolbar);
        this.navigationDrawer = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.main_drawer_fragment);
        this.navigationDrawer.setupDrawer(R.id.main_drawer_fragment, this.mDrawerLayout, this.mToolbar);
        // This becomes the first back stack entry that showSchedule and onBackPressed rely on. A
        // recreated activity gets its pages and back stack back from the saved state.
        if (savedInstanceState == null) {
            navigateTo(new BaseSchedulesContainerFragment());
        }
    }

    @Override
    protected void onDestroy() {
        PageComponents.clearSchedule();
        CroutonHelper.clearAll(this);
        super.onDestroy();
    }

    public void setRoomButtonsVisible(boolean visible) {
        // Hidden room buttons are GONE, so they take no toolbar space.
        this.mPreviousRoomImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
        this.mNextRoomImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Both color setters take a color resource id resolved through ContextCompat, while
     * setToolbarBackground takes a drawable resource id.
     */
    public void setToolbarColor(int color) {
        this.mToolbar.setBackgroundColor(ContextCompat.getColor(this, color));
    }

    public void setRoomTitleColor(int color) {
        this.mTitleRoomTextView.setTextColor(ContextCompat.getColor(this, color));
    }

    public void setRoomTitle(String roomTitle) {
        this.mTitleRoomTextView.setText(roomTitle);
    }

    /**
     * The selection is passed on as a like change to the schedule container, and ignored when any
     * other page is shown.
     */
    @Override
    public void onTalkSelected(Session session) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
        if (fragment instanceof BaseSchedulesContainerFragment) {
            ((BaseSchedulesContainerFragment) fragment).onLikeChanged(session);
        }
    }
}
