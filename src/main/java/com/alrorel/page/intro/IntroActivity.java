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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_intro);
        ButterKnife.bind(this);

        // new Handler() binds to the looper of the calling thread, so navigateToMain runs on the
        // main thread.
        new Handler().postDelayed(this::navigateToMain, SPLASH_DELAY_MS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
