package com.alrorel.page.speaker;

import com.alrorel.model.Speaker;
import com.alrorel.mvp.MvpView;

import java.util.List;

interface SpeakerView extends MvpView {

	void showSchedule(List<Speaker> schedule, boolean forceRefresh);

	void showMessage(int message);

	void showLoading();

	void hideLoading();

	void setListener(RefreshListener refreshListener);

	interface RefreshListener {
		/**
		 * withDatabase also fetches from the network after the database read. forceRefresh is
		 * passed through to showSchedule.
		 */
		void refresh(boolean withDatabase, boolean forceRefresh);
	}
}
