/*
 * Shows the music theory screen: a list filled with three placeholder entries through
 * MusicTheoryAdapter, and a button that opens YueliDetailsActivity. It also gives BaseFragment the
 * ad container through getNativeView. loadData does nothing, so all content is set up in initView.
 */
package com.weltatra.jiepai.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.weltatra.jiepai.YueliDetailsActivity;
import com.weltatra.jiepai.adapter.MusicTheoryAdapter;
import com.weltatra.jiepai.base.BaseFragment;
import com.weltatra.jiepai.databinding.FragmentMusicTheoryBinding;

public class MusicTheoryFragment extends BaseFragment<FragmentMusicTheoryBinding> {
    @Override
    public FrameLayout getNativeView() {
        return mBinding.adContainer;
    }

    @Override
    public void initListener() {
        mBinding.btLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), YueliDetailsActivity.class);
                startActivity(i);
            }
        });
    }

    @Override
    public void initView() {
        MusicTheoryAdapter musicTheoryAdapter = new MusicTheoryAdapter(getContext());
        mBinding.rvMusicTheory.setAdapter(musicTheoryAdapter);

        // Three entries, each an empty string, are added to the adapter's public list after it is
        // attached to the list view. Only the number of entries is set here; no text is supplied.
        musicTheoryAdapter.mList.add("");
        musicTheoryAdapter.mList.add("");
        musicTheoryAdapter.mList.add("");

    }

    @Override
    public void loadData() {

    }
}
