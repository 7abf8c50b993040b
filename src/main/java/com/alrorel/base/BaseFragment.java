package com.alrorel.base;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.alrorel.ConferenceApplication;
import com.alrorel.page.main.MainActivity;

/**
 * Shared fragment base. Every toolbar and navigation helper below acts only when the host is
 * MainActivity.
 */
public class BaseFragment extends Fragment {

    protected Unbinder unbinder;

    @Override
    public void V() {
        super.V();
        // Fills this fragment's injected fields through the app component obtained from l().
        ConferenceApplication
                .getAppComponent(l())
                .inject(this);
    }

    @Override
    public void X() {
        super.X();
        // Only subclasses that bind views set unbinder, so a null one is skipped.
        if (unbinder == null) {
            return;
        }
        unbinder.unbind();
    }

    protected void setTitle(String title) {
        // A host that is not MainActivity, or a null host, makes each helper a silent no-op.
        if (!(l() instanceof MainActivity)) {
            return;
        }
        ((MainActivity) l()).setToolbarTitle(title);
    }

    /**
     * Despite its name, this only passes the value on as the toolbar colour.
     */
    protected void selectTab(int color) {
        if (!(l() instanceof MainActivity)) {
            return;
        }
        ((MainActivity) l()).setToolbarColor(color);
    }

    protected void setToolbarVisible(boolean visible) {
        if (!(l() instanceof MainActivity)) {
            return;
        }
        ((MainActivity) l()).setToolbarVisible(visible);
    }

    protected void selectMenuItem(int id) {
        if (!(l() instanceof MainActivity)) {
            return;
        }
        ((MainActivity) l()).selectMenuItem(id);
    }

    protected void showPage(int id) {
        if (!(l() instanceof MainActivity)) {
            return;
        }
        ((MainActivity) l()).showPage(id);
    }

    protected void showDialog(int messageId) {
        if (!(l() instanceof MainActivity)) {
            return;
        }
        ((MainActivity) l()).showDialog(messageId);
    }

    protected void setNavigationTab(int res) {
        if (!(l() instanceof MainActivity)) {
            return;
        }
        ((MainActivity) l()).setToolbarBackground(res);
    }
}
