/*
 * Connects InfoFragment's view fields to the inflated layout and clears them again. The
 * constructor looks up each id with ButterKnife's required lookups, which throw when a view is
 * missing or of the wrong type. unbind nulls the stored target first and then every bound field,
 * so calling it a second time throws IllegalStateException.
 */
package com.alrorel.page.info;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.appsrise.mobos.R;
import com.alrorel.utils.EmptyLayout;

public class InfoFragment_ViewBinding implements Unbinder {
    /**
     * Null means the binding has been cleared; unbind checks it to refuse a second call.
     */
    private InfoFragment target;

    public InfoFragment_ViewBinding(InfoFragment target, View source) {
        this.target = target;

        target.mServiceTermsTitleTextView = Utils.findRequiredViewAsType(source, R.id.info_service_terms_title, "field 'mServiceTermsTitleTextView'", TextView.class);
        target.mServiceTermsTextView = Utils.findRequiredViewAsType(source, R.id.info_service_terms, "field 'mServiceTermsTextView'", TextView.class);
        target.mAppUsageTitleTextView = Utils.findRequiredViewAsType(source, R.id.info_app_usage_title, "field 'mAppUsageTitleTextView'", TextView.class);
        target.mAppUsageTextView = Utils.findRequiredViewAsType(source, R.id.info_app_usage, "field 'mAppUsageTextView'", TextView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.info_empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
        // The divider is bound as a plain View, so no type cast or type check applies to it.
        target.mDividerView = Utils.findRequiredView(source, R.id.info_divider, "field 'mDividerView'");
    }

    @Override
    public void unbind() {
        InfoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mServiceTermsTitleTextView = null;
        target.mServiceTermsTextView = null;
        target.mAppUsageTitleTextView = null;
        target.mAppUsageTextView = null;
        target.mEmptyLayout = null;
        target.mDividerView = null;
    }
}
