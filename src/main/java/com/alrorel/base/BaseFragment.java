/*
 * Base class for the app's fragments. It releases the ButterKnife bindings a subclass stores in
 * unbinder when the view is destroyed. It also forwards title, toolbar, room-button and crouton
 * requests to the host activity when that host is a MainActivity.
 */
package com.alrorel.base;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.alrorel.ConferenceApplication;
import com.alrorel.page.main.MainActivity;

public class BaseFragment extends Fragment {

    /**
     * Set by subclasses from ButterKnife.bind in onCreateView. It stays null for a subclass that
     * binds nothing, and then onDestroyView skips unbinding. After unbind it still points at the
     * spent binding, and the binding classes throw on a second unbind, so each onDestroyView needs
     * a fresh bind before it.
     */
    protected Unbinder unbinder;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fills this fragment's injected fields through the app component obtained from getActivity().
        ConferenceApplication
                .getAppComponent(getActivity())
                .inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder == null) {
            return;
        }
        unbinder.unbind();
    }

    /**
     * Each helper below does nothing when the host is not a MainActivity. That includes a detached
     * fragment, because instanceof is false for a null getActivity(). Fragments can therefore call
     * these helpers from any host without checking first.
     */
    protected void setTitle(String title) {
        if (!(getActivity() instanceof MainActivity)) {
            return;
        }
        ((MainActivity) getActivity()).setRoomTitle(title);
    }

    /**
     * Takes a colour resource id; MainActivity resolves it.
     */
    protected void setToolbarColor(int color) {
        if (!(getActivity() instanceof MainActivity)) {
            return;
        }
        ((MainActivity) getActivity()).setToolbarColor(color);
    }

    protected void setRoomButtonsVisible(boolean visible) {
        if (!(getActivity() instanceof MainActivity)) {
            return;
        }
        ((MainActivity) getActivity()).setRoomButtonsVisible(visible);
    }

    protected void setNavigationIcon(int iconRes) {
        if (!(getActivity() instanceof MainActivity)) {
            return;
        }
        ((MainActivity) getActivity()).setNavigationIcon(iconRes);
    }

    protected void setRoomTitleColor(int color) {
        if (!(getActivity() instanceof MainActivity)) {
            return;
        }
        ((MainActivity) getActivity()).setRoomTitleColor(color);
    }

    protected void showCrouton(int messageId) {
        if (!(getActivity() instanceof MainActivity)) {
            return;
        }
        ((MainActivity) getActivity()).showCrouton(messageId);
    }

    protected void setToolbarBackground(int res) {
        if (!(getActivity() instanceof MainActivity)) {
            return;
        }
        ((MainActivity) getActivity()).setToolbarBackground(res);
    }
}
