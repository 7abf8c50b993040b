package com.alrorel.page.intro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsrise.mobos.R;
import com.alrorel.di.PageComponents;
import com.alrorel.page.main.MainActivity;
import com.alrorel.base.LocaleActivity;

/**
 * Splash screen that opens MainActivity after a fixed delay and then finishes itself.
 */
public class IntroActivity extends LocaleActivity implements IntroView {
    private static final Long SPLASH_DELAY_MS = 1000L;
    @BindView(R.id.intro_container)
    ConstraintLayout mRootView;
    // Created with the activity on the main thread, so it binds to the main looper.
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_intro);
        ButterKnife.bind(this);

        // navigateToMain runs on the main thread, unless onDestroy removed it first.
        handler.postDelayed(this::navigateToMain, SPLASH_DELAY_MS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left by back or destroyed for a rotation opens no main screen.
        handler.removeCallbacksAndMessages(null);
        // Runs on every destroy, including the one caused by finish in navigateToMain.
        PageComponents.reset();
    }

    public void navigateToMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Must come right after startActivity so the fade applies to this transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
