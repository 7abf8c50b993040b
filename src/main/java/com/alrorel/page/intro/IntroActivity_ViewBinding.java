/*
 * Binds IntroActivity's root container and clears it on unbind. A missing or mistyped view fails
 * during construction, and unbinding twice throws IllegalStateException.
 */
package com.alrorel.page.intro;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.appsrise.mobos.R;

public class IntroActivity_ViewBinding implements Unbinder {
    private IntroActivity target;

    public IntroActivity_ViewBinding(IntroActivity target, View source) {
        this.target = target;

        target.mRootView = Utils.findRequiredViewAsType(source, R.id.intro_container, "field 'mRootView'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        IntroActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRootView = null;
    }
}
