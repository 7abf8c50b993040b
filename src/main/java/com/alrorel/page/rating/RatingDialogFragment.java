/*
 * Runs the same rating flow as RatingActivity inside a DialogFragment and hands the result to a
 * host-supplied listener. The lifecycle sets things up in order: onAttach injects ratingPresenter,
 * onCreate checks the talk_id argument, onCreateView inflates and binds, and onViewCreated
 * attaches the presenter and prepares the bars. onDestroyView undoes the attach and the binding.
 * The presenter calls back through RatingView, and returnResult forwards the rating to the
 * ResultListener.
 */
package com.alrorel.page.rating;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.appsrise.mobos.R;
import com.alrorel.di.PageComponents;
import com.alrorel.utils.ViewTinter;

public class RatingDialogFragment extends DialogFragment implements RatingView {
    /**
     * Package-private for RatingDialogFragment_MembersInjector; set during onAttach.
     */
    RatingPresenter ratingPresenter;

    /**
     * talk_id goes into the bundle handed to setArguments. The check in onCreate requires that key.
     */
    public static RatingDialogFragment newInstance(int talkId) {
        RatingDialogFragment fragment = new RatingDialogFragment();
        Bundle args = new Bundle();
        args.putInt("talk_id", talkId);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.rating_title) TextView mTitleTextView;
    @BindView(R.id.rating_rating_bar) AppCompatRatingBar mRatingBar;
    @BindView(R.id.rating_vote) TextView mVoteTextView;
    @BindView(R.id.rating_progress_bar) ProgressBar mProgressBar;

    /**
     * Comes from the bind in onCreateView and is released in onDestroyView.
     */
    private Unbinder unbinder;
    private Presenter presenter;
    /**
     * returnResult calls this without a null check, so the host must set it before a vote can
     * succeed.
     */
    private ResultListener resultListener;
    /**
     * Starts at 5 to match the bar's initial value; a vote sent without touching the bar uses 5.
     */
    protected int rating = 5;

    @Override
    public void onDestroyView() {
        // Detaching comes before unbinding so the presenter clears this view's presenter while the
        // views are still bound.
        ratingPresenter.detachView();
        super.onDestroyView();

        // Clear listener
        mRatingBar.setOnRatingBarChangeListener(null);

        // After this the bound view fields are null until the next onCreateView.
        unbinder.unbind();
    }

    /**
     * Called when fragment is attached to Context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting here guarantees ratingPresenter exists before onViewCreated attaches to it.
        PageComponents.getRating(context).inject(this);
    }

    @Override
    public void returnResult(int rating) {
        resultListener.onResult(rating);
    }

    /**
     * This throws when the talk_id key is absent, before super.onCreate runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Check all required params
        if (getArguments() != null &&
                getArguments().containsKey("talk_id")) {
            super.onCreate(savedInstanceState);
        } else {
            throw new RuntimeException("Missing params. Please use createIntent method.");
        }
    }

    @Override
    public void showLoading() {
        mRatingBar.setIsIndicator(true);
        mProgressBar.setVisibility(View.VISIBLE);
        mVoteTextView.setVisibility(View.GONE);
    }

    @Override
    public void close() {
        // Closing dismisses the dialog; the hosting activity stays.
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature must be requested before the window has content; here the dialog's
        // content view has not been set yet.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Called when user clicks on vote
     */
    @OnClick(R.id.rating_vote)
    void voteClicked() {
        // onCreate guarantees talk_id is in the arguments.
        presenter.vote(getArguments().getInt("talk_id"), rating);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog, not the container, adds the view.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_rating, container, false);
        // Bind views and keep the unbinder
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        // Attaching after the views are bound lets the presenter's callbacks touch them safely.
        ratingPresenter.attachView(this);

        // Setup rating bar
        mRatingBar.setRating(5);
        // The float is truncated toward zero, so 2.5 stars is stored as 2.
        mRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            RatingDialogFragment.this.rating = (int) rating;
        });

        // Set rating bar color
        ViewTinter.tintRatingBar(mRatingBar);

        // Set progress bar color
        ViewTinter.tintProgressBar(mProgressBar, R.color.accent_color);
    }

    @Override
    public void showMessage(int message) {
        showTitle(getString(message));
    }

    @Override
    public void setPresenter(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showTitle(String title) {
        // Collapses the dialog to text alone, in the same way as RatingActivity.showTitle; the
        // margins are in pixels.
        mProgressBar.setVisibility(View.GONE);
        mRatingBar.setVisibility(View.GONE);
        mVoteTextView.setVisibility(View.GONE);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 30, 0, 30);
        mTitleTextView.setLayoutParams(params);
        mTitleTextView.setAllCaps(false);
        mTitleTextView.setText(title);
    }

    /**
     * Receives the rating after the server has accepted the vote.
     */
    public interface ResultListener {
        void onResult(int rating);
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }
}
