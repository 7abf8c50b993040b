/*
 * Hosts the speaker list screen and implements SpeakerView for SpeakerPresenter. onAttach injects
 * the presenter. onViewCreated binds the views, attaches the presenter, asks the registered
 * RefreshListener to refresh and sets up the list. onDestroyView drops the adapter and detaches
 * the presenter. Speakers, loading state and messages arrive through the SpeakerView methods.
 */
package com.alrorel.page.speaker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsrise.mobos.R;
import com.alrorel.di.PageComponents;
import com.alrorel.model.Speaker;
import com.alrorel.base.BaseFragment;
import com.alrorel.utils.EmptyLayout;

import java.util.List;

public class SpeakerFragment extends BaseFragment implements SpeakerView {

    SpeakerPresenter presenter;

    @BindView(R.id.speaker_recycler_view)
    RecyclerView mSpeakerRecyclerView;
    @BindView(R.id.speakers_empty_layout)
    EmptyLayout mEmptyLayout;

    private SpeakerAdapter adapter;

    /**
     * Set through setListener; both the first load and the try-again button call refresh(true,
     * true) on it.
     */
    private RefreshListener listener;

    @Override
    public void onDestroyView() {
        // Clearing the adapter and the try-again listener lets the destroyed views let go of the
        // adapter and this fragment.
        mSpeakerRecyclerView.setAdapter(null);
        mEmptyLayout.setOnTryAgainClickListener(null);

        adapter = null;

        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        PageComponents.getSpeaker(context).inject(this);
    }

    @Override
    public void hideLoading() {
        // The loader is hidden by hiding the whole empty layout.
        mEmptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        mEmptyLayout.showLoading();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_speaker, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The presenter is attached before the first refresh request.
        presenter.attachView(this);
        mEmptyLayout.setOnTryAgainClickListener(v -> listener.refresh(true, true));

        listener.refresh(true, true);
        adapter = new SpeakerAdapter();
        mSpeakerRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSpeakerRecyclerView.setAdapter(adapter);

        setToolbarColor(R.color.white);
        setNavigationIcon(R.drawable.menu_black);
        setRoomTitleColor(R.color.black);
        setTitle(getString(R.string.speakers));
        setRoomButtonsVisible(false);
    }

    @Override
    public void showSpeakers(List<Speaker> speakers, boolean showAnimations) {
        adapter.setSpeakers(speakers, showAnimations);

    }

    @Override
    public void setListener(RefreshListener refreshListener) {
        listener = refreshListener;
    }

    @Override
    public void showMessage(int resId) {
        // Example: with no speakers shown, the error text fills the empty layout. With 5 shown,
        // the list stays and a crouton shows the text instead.
        if (adapter.getItemCount() == 0) {
            mEmptyLayout.setErrorText(getString(resId));
            mEmptyLayout.showError();
        } else {
            this.showCrouton(resId);
        }
    }
}
