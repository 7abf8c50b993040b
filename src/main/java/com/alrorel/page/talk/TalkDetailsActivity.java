/*
 * Shows one talk's details through a RecyclerView adapter and routes user actions from the
 * adapter, the favourite button and the rating screens to a TalkDetailsActions presenter, which
 * answers through the TalkDetailsView methods that update the adapter and button. The talk id
 * arrives as an intent extra written by createIntent and is required in onCreate. A
 * TalkDetailsPresenter is attached in onCreate and detached in onDestroy, while action handlers
 * call the separate detailsPresenter field, which setPresenter must fill before onCreate loads the
 * talk.
 */
package com.alrorel.page.talk;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appsrise.mobos.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alrorel.preferences.UsernamePreference;
import com.alrorel.di.PageComponents;
import com.alrorel.model.Session;
import com.alrorel.page.rating.RatingActivity;
import com.alrorel.page.rating.RatingDialogFragment;
import com.alrorel.base.PermissionActivity;
import com.alrorel.utils.CroutonHelper;
import androidx.core.content.ContextCompat;

public class TalkDetailsActivity extends PermissionActivity
		implements TalkDetailsView, TalkDetailsAdapter.TalkActionListener, RatingDialogFragment.ResultListener {

	/**
	 * Extra key written by createIntent and read in onCreate.
	 */
	private static final String PARAM_TALK_ID = "talk_id";

	TalkDetailsPresenter presenter;
	UsernamePreference usernamePreference;

	@BindView(R.id.talk_details_recycler_view)
	RecyclerView mRecyclerView;

	@BindView(R.id.talk_details_favorite_button)
	FloatingActionButton mFloatingActionButton;

	private TalkDetailsAdapter adapter;
	private TalkDetailsActions detailsPresenter;
	private int talkId;

	public static Intent createIntent(Context context, int talkId) {
		Intent intent = new Intent(context, TalkDetailsActivity.class);
		intent.putExtra(PARAM_TALK_ID, talkId);
		return intent;
	}

	private void setupAdapter() {
		adapter = new TalkDetailsAdapter(this);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter.setUsername(usernamePreference.getUsername());

		mRecyclerView.setAdapter(adapter);
	}

	@Override
	public void showPostedComment(String message) {
		// Both this and showSnackbar reset the adapter's posting state, so the comment form leaves
		// its posting state on success and on failure alike.
		adapter.resetPostingState();
		CroutonHelper.showSuccess(this, message, false, R.id.talk_details_crouton_container);
	}

	@Override
	public void onResult(int ratingScore) {
		// Updates the rating in place instead of reloading: with 4 voters and a total of 15, a
		// score of 3 gives 5 voters and a total of 18, which the adapter then shows.
		detailsPresenter.getTalk().rating.voterCount++;
		detailsPresenter.getTalk().rating.total += ratingScore;
		adapter.setRating(detailsPresenter.getTalk().rating);
	}

	@Override
	public void showSnackbar(int messageId) {
		adapter.resetPostingState();
		CroutonHelper.showErrorRes(this, messageId, false, R.id.talk_details_crouton_container);
	}


	@Override
	public void onAddToCalendar() {
		requestPermissions(new String[] { Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR },
		                   R.string.permission_calendar_explained,
		                   9999, granted -> {
					detailsPresenter.toggleBookmark();
				});
	}

	@OnClick(R.id.talk_details_favorite_button)
	void heartImagePressed() {
		detailsPresenter.toggleFavorite();
	}

	@Override
	public void showNoCalendar() {
		Toast.makeText(this, R.string.event_details_calendar_app_missing, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onViewLive() {
		String videoUrl = detailsPresenter.getTalk().videoUrl;
		if (!videoUrl.startsWith("http://") && !videoUrl.startsWith("https://")) {
			videoUrl = "http://" + videoUrl;
		}
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Handles only the rating screen's result, started with request code 9998 in ratePressed;
		// a cancelled result or missing extras leave the rating unchanged.
		if (requestCode == 9998 && resultCode == Activity.RESULT_OK) {
			final Bundle extras = data.getExtras();
			if (extras != null) {
				onResult(extras.getInt("rating_result"));
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A missing talk id throws at once, before the layout is set, instead of loading talk 0.
		if (!getIntent().hasExtra(PARAM_TALK_ID)) {
			throw new RuntimeException("Has no talk id!");
		}
		setContentView(R.layout.activity_talk_detail);
		// Injection and binding must come before setupAdapter, which reads usernamePreference and
		// mRecyclerView.
		PageComponents.getTalk(this).inject(this);
		ButterKnife.bind(this);

		presenter.attachView(this);

		setupAdapter();

		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		// Hide the favorite button while scrolling down, show it again when scrolling up
		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// A dy of zero changes nothing; the isShown checks skip the call when the button
				// is already in the wanted state.
				if (dy > 0) {
					if (mFloatingActionButton.isShown())
						mFloatingActionButton.hide();
				}
				else if (dy < 0) {
					if (!mFloatingActionButton.isShown())
						mFloatingActionButton.show();
				}
			}
		});

		talkId = getIntent().getIntExtra(PARAM_TALK_ID, 0);

		// detailsPresenter is whatever setPresenter received; if nothing has been set by now, this
		// call throws NullPointerException.
		detailsPresenter.loadTalkById(talkId, true);
	}

	@Override
	protected void onDestroy() {
		// Clears croutons and the adapter first, then detaches the presenter and releases the talk
		// component, pairing with attachView and PageComponents.getTalk in onCreate.
		CroutonHelper.clearAll(this);
		mRecyclerView.setAdapter(null);
		adapter = null;
		super.onDestroy();
		presenter.detachView();
		PageComponents.clearTalk();
	}

	@Override
	public void ratePressed(View ratingView) {
		// From API 22 the rating screen opens as an activity with a shared-element transition on
		// the pressed view and reports back through onActivityResult; older versions use a dialog
		// that calls onResult directly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
			startActivityForResult(RatingActivity.createIntent(this,
			                                                   talkId,
			                                                   ContextCompat.getColor(this, R.color.white),
			                                                   ContextCompat.getColor(this, R.color.white)),
			                       9998,
			                       ActivityOptions.makeSceneTransitionAnimation(this, ratingView,
			                                                                    getString(R.string.rating_transition))
					                       .toBundle());
			return;
		}

		RatingDialogFragment fragment = RatingDialogFragment.newInstance(talkId);
		fragment.setResultListener(this);
		fragment.show(getSupportFragmentManager(), "dialog");
	}

	@Override
	public void setPresenter(TalkDetailsActions presenter) {
		this.detailsPresenter = presenter;
	}

	@Override
	public void setBookmarked(boolean bookmarked) {
		adapter.setInCalendar(bookmarked);
	}

	@Override
	public void showFooterMessage(int messageRes) {
		// Sets the footer text and removes the progress row; showTalk clears the text again.
		adapter.setFooterText(getString(messageRes));
		adapter.hideProgressRow();
	}

	@Override
	public void showTalk(Session talk, boolean isFromDatabase) {
		// Clears any footer message left by showFooterMessage.
		adapter.setFooterText(null);
		adapter.setTalk(talk, isFromDatabase);
		mFloatingActionButton.show();
	}

	@Override
	public void setLiked(boolean liked) {
		mFloatingActionButton.hide();
		// The drawable swap happens between hide and show, so the button reappears with the new
		// heart state.
		mFloatingActionButton.setImageDrawable(
				liked ? ContextCompat.getDrawable(TalkDetailsActivity.this, R.drawable.heart_detail_white_on)
				      : ContextCompat.getDrawable(TalkDetailsActivity.this, R.drawable.heart_detail_white_off));
		mFloatingActionButton.show();
	}

	@Override
	public void submitComment(String displayName, String text) {
		// Stores the display name first so setupAdapter can prefill it the next time this screen
		// opens.
		usernamePreference.setUsername(displayName);
		detailsPresenter.submitComment("something@something.com", displayName, text);
	}
}
