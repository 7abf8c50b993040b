/*
 * Shows the drawer's four page buttons. Each click is passed to the host through MainNavigation,
 * marks the clicked button as activated and closes the drawer. The host must call setupDrawer
 * after the view exists to supply the DrawerLayout and drawer view; until then closeDrawer does
 * nothing and isDrawerOpen reports closed. onAttach rejects any host that does not implement
 * MainNavigation.
 */
package com.alrorel.page.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appsrise.mobos.R;
import com.alrorel.base.BaseFragment;

public class NavigationDrawerFragment extends BaseFragment {
    /**
     * Both stay null until setupDrawer runs.
     */
    private DrawerLayout drawerLayout;
    private View drawerView;
    @BindView(R.id.drawer_info)
    Button mDrawerInfoButton;
    @BindView(R.id.drawer_location)
    Button mDrawerLocationButton;
    @BindView(R.id.drawer_schedule)
    Button mDrawerScheduleButton;
    @BindView(R.id.drawer_speakers)
    Button mDrawerSpeakersButton;
    private MainNavigation mainNavigation;

    private ActionBar getActionBarCompat() {
        // The cast requires the host returned by getActivity() to be an AppCompatActivity.
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainNavigation) {
            this.mainNavigation = (MainNavigation) context;
            return;
        }
        throw new IllegalStateException("The activity must implement MainNavigation");
    }

    /**
     * Every click handler follows the same order: the host switches page first, then the selection
     * moves, then the drawer closes.
     */
    @OnClick({R.id.drawer_info})
    void infoClicked() {
        this.mainNavigation.showInfo();
        setSelectedButton(this.mDrawerInfoButton);
        closeDrawer();
    }

    @OnClick({R.id.drawer_location})
    void locationClicked() {
        this.mainNavigation.showLocation();
        setSelectedButton(this.mDrawerLocationButton);
        closeDrawer();
    }

    public void closeDrawer() {
        if (this.drawerLayout != null) {
            this.drawerLayout.closeDrawer(this.drawerView);
        }
    }

    @OnClick({R.id.drawer_schedule})
    void scheduleClicked() {
        this.mainNavigation.showSchedule();
        setSelectedButton(this.mDrawerScheduleButton);
        closeDrawer();
    }

    @OnClick({R.id.drawer_speakers})
    void speakersClicked() {
        this.mainNavigation.showSpeakers();
        setSelectedButton(this.mDrawerSpeakersButton);
        closeDrawer();
    }

    /**
     * Returns false before setupDrawer has run instead of dereferencing the null layout.
     */
    public boolean isDrawerOpen() {
        boolean open = false;
        if (this.drawerLayout == null) {
            return false;
        }
        if (this.drawerLayout.isDrawerOpen(this.drawerView)) {
            open = true;
        }
        return open;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        // Schedule is marked selected on each view creation, matching the schedule page the
        // activity opens first.
        this.mDrawerScheduleButton.setActivated(true);
        return view;
    }

    /**
     * fragmentId names the drawer's own view in the activity; closeDrawer and isDrawerOpen pass
     * that view, not this fragment's root, to the layout. The toggle ties the toolbar's navigation
     * icon to the drawer, and syncState sets the icon to the drawer's current state.
     */
    public void setupDrawer(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.drawerView = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
        };
        drawerLayout.addDrawerListener(toggle);
        ActionBar actionbar = getActionBarCompat();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
        }
        toggle.syncState();
    }

    /**
     * Clears the activated state on all four buttons before setting it on the given one, so a
     * single drawer button stays marked when it is one of the four.
     */
    public void setSelectedButton(Button button) {
        this.mDrawerScheduleButton.setActivated(false);
        this.mDrawerSpeakersButton.setActivated(false);
        this.mDrawerLocationButton.setActivated(false);
        this.mDrawerInfoButton.setActivated(false);
        button.setActivated(true);
    }
}
