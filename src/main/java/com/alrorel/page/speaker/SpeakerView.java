package com.alrorel.page.speaker;

import com.alrorel.model.Speaker;
import com.alrorel.mvp.MvpView;

import java.util.List;

interface SpeakerView extends MvpView {

	void showSpeakers(List<Speaker> speakers, boolean showAnimations);

	void showMessage(int message);

	void showLoading();

	void hideLoading();

	void setListener(RefreshListener refreshListener);

	interface RefreshListener {
		/**
		 * withNetwork also fetches from the network after the database read. showAnimations is
		 * passed through to showSpeakers.
		 */
		void refresh(boolean withNetwork, boolean showAnimations);
	}
}
