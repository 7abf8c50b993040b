/*
 * Shows the information page's service-terms and app-usage text, which LocationPresenter delivers
 * through the LocationView callbacks. The presenter is injected in onAttach, attached in
 * onViewCreated and detached in onDestroyView. Loading starts through the LoadingListener passed
 * to setListener, which must happen before onViewCreated. EmptyLayout and the divider switch
 * between the loading, error and content states.
 */
package com.alrorel.page.info;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsrise.mobos.R;
import com.alrorel.di.PageComponents;
import com.alrorel.modules.network.response.AboutResponse.AboutData;
import com.alrorel.page.location.LocationPresenter;
import com.alrorel.page.location.LocationView;
import com.alrorel.base.BaseFragment;
import com.alrorel.utils.EmptyLayout;

public class InfoFragment extends BaseFragment implements LocationView {
    /**
     * Package-private so InfoFragment_MembersInjector can assign it. The component's presenter is
     * a single instance, so fragments injected from the same component share it with
     * LocationFragment.
     */
    LocationPresenter presenter;
    @BindView(R.id.info_service_terms_title)
    TextView mServiceTermsTitleTextView;
    @BindView(R.id.info_service_terms)
    TextView mServiceTermsTextView;
    @BindView(R.id.info_app_usage_title)
    TextView mAppUsageTitleTextView;
    @BindView(R.id.info_app_usage)
    TextView mAppUsageTextView;
    @BindView(R.id.info_empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.info_divider)
    View mDividerView;

    /**
     * Called in onViewCreated and by the retry button, so it must already be set by then or
     * loadData throws NullPointerException.
     */
    private LoadingListener viewCallback;

    @Override
    public void onDestroyView() {
        // Detaches the presenter before super.onDestroyView, because that step unbinds and nulls
        // the views the presenter would update.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        PageComponents
                .getLocation(context)
                .injectInfoFragment(this);
    }

    @Override
    public void showProgress() {
        // The divider stays hidden while loading and comes back in hideProgress.
        mEmptyLayout.showLoading();
        mDividerView.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(int message) {
        showCrouton(message);
    }

    @Override
    public void hideProgress() {
        mEmptyLayout.setVisibility(View.GONE);
        mDividerView.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info, container, false);
        // Kept in unbinder so BaseFragment clears these bindings in its onDestroyView step.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        // Retry repeats the first load with the same argument.
        mEmptyLayout.setOnTryAgainClickListener(v -> {
            viewCallback.loadData(true);
        });
        viewCallback.loadData(true);
        setTitle(getString(R.string.information));
        setRoomButtonsVisible(false);
    }

    @Override
    public void showAboutData(AboutData info) {
        mEmptyLayout.setVisibility(View.GONE);
        mServiceTermsTitleTextView.setText(info.serviceTermsTitle);
        mServiceTermsTextView.setText(info.serviceTerms);
        mAppUsageTitleTextView.setText(info.appUsageTitle);
        mAppUsageTextView.setText(info.appUsage);
    }

    @Override
    public void showMessage(int message) {
        // The error shows inside EmptyLayout in place of the content. showErrorMessage instead
        // raises a crouton on MainActivity and leaves this layout unchanged.
        mDividerView.setVisibility(View.GONE);
        mEmptyLayout.setErrorText(getString(message));
        mEmptyLayout.showError();
    }

    @Override
    public void setListener(LoadingListener listener) {
        this.viewCallback = listener;
    }
}
