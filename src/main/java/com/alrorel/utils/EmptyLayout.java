/*
 * Inflates view_empty_layout into itself and switches among a progress bar, an empty text and a
 * try-again area. Every show method makes this layout visible and exactly one of the three
 * children visible, and sets the other two to GONE. The text setters change only the words, not
 * which child is shown.
 */
package com.alrorel.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.appsrise.mobos.R;

import butterknife.ButterKnife;

/**
 * Covers a page while it loads, when it has nothing to show, or after an error with a try-again
 * button.
 */
public class EmptyLayout extends FrameLayout {
    ProgressBar mProgressBar;
    View mTryAgainLayout;
    TextView mErrorText;
    TextView mEmptyText;

    private View.OnClickListener tryAgainListener;

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_empty_layout, this);
        ButterKnife.bind(this);
    }

    public void showLoading() {
        show(mProgressBar);
    }

    public void showEmpty() {
        show(mEmptyText);
    }

    public void showError() {
        show(mTryAgainLayout);
    }

    /**
     * For example, showEmpty leaves the empty text VISIBLE, while the progress bar and the
     * try-again layout become GONE and take no space.
     */
    private void show(View shown) {
        setVisibility(VISIBLE);
        for (View view : new View[]{mProgressBar, mEmptyText, mTryAgainLayout}) {
            view.setVisibility(view == shown ? VISIBLE : GONE);
        }
    }

    public void setEmptyText(String text) {
        mEmptyText.setText(text);
    }

    public void setErrorText(String text) {
        mErrorText.setText(text);
    }

    public void setOnTryAgainClickListener(View.OnClickListener listener) {
        tryAgainListener = listener;
    }

    /**
     * With no listener set, a tap does nothing.
     */
    void tryAgain(View view) {
        if (tryAgainListener != null) {
            tryAgainListener.onClick(view);
        }
    }
}
