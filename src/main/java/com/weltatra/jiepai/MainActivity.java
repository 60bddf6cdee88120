/*
 * Hosts four tab pages in one container. Each fragment is added once under its tag and is later
 * shown or hidden rather than recreated. currentIndex records the visible tab, so tapping it again
 * does nothing. A beat id carried by the launch intent or a later intent is read from the database
 * on a single background thread. Then, on the main thread, the metronome tab is selected and given
 * that beat. The executor is shut down in onDestroy.
 */
package com.weltatra.jiepai;

import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.weltatra.jiepai.base.BaseActivity;
import com.weltatra.jiepai.database.AppDatabase;
import com.weltatra.jiepai.database.entity.BeatSetting;
import com.weltatra.jiepai.databinding.ActivityMainBinding;
import com.weltatra.jiepai.fragment.MetronomeFragment;
import com.weltatra.jiepai.fragment.MusicTheoryFragment;
import com.weltatra.jiepai.fragment.ProfileFragment;
import com.weltatra.jiepai.fragment.TunerFragment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 主页面：节拍器、调音器、乐理、我的 四个页签，每个页面只添加一次，切换时显示/隐藏
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /** 我的节拍页面带回的节拍 id，载入到节拍器 */
    public static final String EXTRA_BEAT_ID = "beat_id";

    /**
     * Tag order must match the tabs array and the index cases in createFragment. Index 0 must stay
     * the metronome, because loadBeat finds it through TAGS[0].
     */
    private static final String[] TAGS = {"metronome", "tuner", "music_theory", "profile"};

    private TextView[] tabs;
    /**
     * -1 means no tab has been shown yet, so the first switchTab(0) is never skipped.
     */
    private int currentIndex = -1;
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();

    @Override
    public void initView() {
        tabs = new TextView[]{mBinding.tabMetronome, mBinding.tabTuner, mBinding.tabMusicTheory, mBinding.tabProfile};
        switchTab(0);
    }

    @Override
    public void initListener() {
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> switchTab(index));
        }
    }

    @Override
    public void loadData() {
        loadBeat(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        loadBeat(intent);
    }

    public void switchTab(int index) {
        if (index == currentIndex) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // One loop handles both the fragments and the tab text colours, so TAGS and tabs must have
        // the same length.
        for (int i = 0; i < TAGS.length; i++) {
            Fragment fragment = manager.findFragmentByTag(TAGS[i]);
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.fragment_container, createFragment(i), TAGS[i]);
                } else {
                    // A page shown again is raised back to RESUMED, since hiding capped it at
                    // STARTED.
                    transaction.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
                }
            } else if (fragment != null) {
                // a hidden page is paused, as if it had been left
                transaction.hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            }
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.accent : R.color.text_secondary));
        }
        // commitNow applies the changes synchronously, so loadBeat can find the metronome fragment
        // by tag right after switchTab(0).
        transaction.commitNow();
        currentIndex = index;
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 1:
                return new TunerFragment();
            case 2:
                return new MusicTheoryFragment();
            case 3:
                return new ProfileFragment();
            default:
                return new MetronomeFragment();
        }
    }

    /**
     * 读出节拍（子线程），切到节拍器页签并载入
     */
    private void loadBeat(Intent intent) {
        // The default of -1 and the negative check make a null intent or a missing extra a no-op.
        long beatId = intent == null ? -1 : intent.getLongExtra(EXTRA_BEAT_ID, -1);
        if (beatId < 0) {
            return;
        }
        // Removing the extra means a later read of this same Intent object through getIntent will
        // not load the beat again.
        intent.removeExtra(EXTRA_BEAT_ID);
        executorService.execute(() -> {
            BeatSetting beatSetting = AppDatabase.getInstance(this).beatSettingDao().getById(beatId);
            runOnUiThread(() -> {
                // A null result means no row has that id.
                if (isFinishing() || beatSetting == null) {
                    return;
                }
                switchTab(0);
                // The cast relies on tag index 0 holding a MetronomeFragment, which the default
                // case of createFragment provides.
                MetronomeFragment fragment = (MetronomeFragment) getSupportFragmentManager().findFragmentByTag(TAGS[0]);
                fragment.loadBeatSetting(beatSetting);
            });
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        executorService.shutdown();
    }
}
