/*
 * Shows a full-screen rating prompt for one talk and sends the chosen star count through an
 * injected presenter. onCreate checks for the talk_id extra, binds views, gets ratingPresenter
 * from the rating component and attaches itself to it. The presenter's onAfterAttachView passes
 * itself to setPresenter, which is what voteClicked later calls. The presenter then drives the
 * screen through RatingView: showLoading while the request runs, showTitle or showMessage with the
 * outcome, returnResult to set the activity result, and close to finish. onDestroy detaches the
 * presenter and clears the rating component.
 */
package com.alrorel.page.rating;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appsrise.mobos.R;
import com.alrorel.di.PageComponents;
import com.alrorel.utils.ViewTinter;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class RatingActivity extends Activity implements RatingView {
    /**
     * Package-private so RatingActivity_MembersInjector can write it; stays null until the inject
     * call in onCreate.
     */
    RatingPresenter ratingPresenter;

    /**
     * Only talk_id is put into the intent, and onCreate throws without it, so launches should be
     * built here.
     */
    public static Intent createIntent(Context context, int talkId, int intentFlags, int animationsFlags) {
        Intent intent = new Intent(context, RatingActivity.class);
        intent.putExtra("talk_id", talkId);
        return intent;
    }

    @BindView(R.id.rating_title) TextView mTitleTextView;
    @BindView(R.id.rating_dialog_container) ViewGroup mDialogContainer;
    @BindView(R.id.rating_rating_bar) AppCompatRatingBar mRatingBar;
    @BindView(R.id.rating_vote) TextView mVoteTextView;
    @BindView(R.id.rating_progress_bar) ProgressBar mProgressBar;

    /**
     * The presenter received through setPresenter; voteClicked uses it, and detaching the
     * presenter sets it back to null.
     */
    private Presenter presenter;
    /**
     * The value sent on vote. It starts at 5 to match the bar's initial rating, and the change
     * listener overwrites it with the truncated star count.
     */
    protected int rating = 5;

    @Override
    protected void attachBaseContext(Context newBase) {
        // ViewPump has to wrap the context here, before any layout is inflated, so that its
        // inflation interceptors apply to this activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void returnResult(int rating) {
        Intent data = new Intent();
        data.putExtra("rating_result", rating);
        // This only records RESULT_OK with rating_result; the caller receives it once the activity
        // finishes through close.
        setResult(RESULT_OK, data);
    }

    @Override
    public void showMessage(int message) {
        showTitle(getString(message));
    }

    @Override
    public void showLoading() {
        // Making the bar an indicator freezes the rating during the request, and hiding the vote
        // button prevents a second submit.
        mRatingBar.setIsIndicator(true);
        mProgressBar.setVisibility(View.VISIBLE);
        mVoteTextView.setVisibility(View.GONE);
    }

    @Override
    public void close() {
        finishAfterTransition();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Check all required params
        if (getIntent() == null ||
                getIntent().getExtras() == null ||
                !getIntent().getExtras().containsKey("talk_id")) {
            // Thrown before any view is set up, so a launch without a talk id fails at once
            // instead of voting for the default id 0.
            throw new RuntimeException("Talk id missing. Please use createIntent method.");
        }

        setContentView(R.layout.activity_rating);
        ButterKnife.bind(this);

        // Must run before attachView below, because ratingPresenter is null until injection.
        PageComponents.getRating(this).inject(this);

        ratingPresenter.attachView(this);

        // Setup rating bar
        ViewTinter.tintRatingBar(mRatingBar);
        // Set before the listener is installed, so this initial value does not fire it.
        mRatingBar.setRating(5);
        mRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Clamps to one star; if the user drags to 0, the bar is reset to 1 and 1 is stored.
            // The nested setRating call fires the listener again with 1.0, which passes this
            // check.
            if (rating < 1.0f) {
                ratingBar.setRating(1.0f);
                rating = 1.0f;
            }
            // The float is truncated toward zero, so 4.5 stars is stored as 4.
            RatingActivity.this.rating = (int) rating;
        });

        // Set progress bar color
        ViewTinter.tintProgressBar(mProgressBar, R.color.accent_color);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clear listeners
        mVoteTextView.setOnClickListener(null);
        mDialogContainer.setOnClickListener(null);
        mRatingBar.setOnRatingBarChangeListener(null);

        // Detaching lets the presenter clear this view's presenter reference. The rating component
        // taken in onCreate is then released.
        ratingPresenter.detachView();
        PageComponents.clearRating();
    }

    /**
     * Called when user clicks outside dialog
     */
    @OnClick(R.id.rating_container)
    void outsideClicked() {
        // Tapping outside the dialog finishes without voting and without setting a result.
        finishAfterTransition();
    }

    /**
     * Called when user clicks on vote button
     */
    @OnClick(R.id.rating_vote)
    void voteClicked() {
        // onCreate guarantees talk_id is present, so the 0 default is never used.
        presenter.vote(getIntent().getIntExtra("talk_id", 0), rating);
    }

    @Override
    public void showTitle(String title) {
        // Replaces the dialog content with text alone by hiding the progress bar, the rating bar
        // and the vote button. It serves server error text directly and string resources through
        // showMessage.
        mProgressBar.setVisibility(View.GONE);
        mRatingBar.setVisibility(View.GONE);
        mVoteTextView.setVisibility(View.GONE);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so these 30 px margins differ in physical size across screen
        // densities.
        params.setMargins(0, 30, 0, 30);
        mTitleTextView.setLayoutParams(params);
        mTitleTextView.setAllCaps(false);
        mTitleTextView.setText(title);
    }

    @Override
    public void setPresenter(Presenter presenter) {
        this.presenter = presenter;
    }
}
