/*
 * Presents a bottom sheet with a two-column grid of nine metronome sounds. Tapping a sound
 * previews it, and the chosen sound is reported only on confirm. onCreateView builds the sound
 * list, loads each item's accent and normal asset into the SoundPool given through setSoundPool,
 * and wires a SoundAdapter that shares that pool. Taps change only the pending index and item;
 * confirm copies them into selectedIndex and calls the listener, while cancel drops them.
 * setSelectedIndex and setSoundPool can be called before or after the view exists, and they update
 * the adapter once it does.
 */
package com.weltatra.jiepai.dialog;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.weltatra.jiepai.R;
import com.weltatra.jiepai.adapter.SoundAdapter;
import com.weltatra.jiepai.model.SoundItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 节拍器音色选择弹窗
 * 从底部弹出，显示音色列表（两列网格布局）
 */
public class SoundSelectorDialog extends BottomSheetDialogFragment {

    public interface OnSoundSelectedListener {
        void onSoundSelected(int position, SoundItem item);
    }

    private RecyclerView recyclerSounds;
    private Button btnCancel;
    private Button btnConfirm;

    private SoundAdapter soundAdapter;
    private List<SoundItem> soundList;
    private SoundPool soundPool;
    /**
     * selectedIndex holds the confirmed choice, and pendingSelectedIndex and pendingSelectedItem
     * hold the tapped sound that is not yet confirmed.
     */
    private int selectedIndex = 0;
    private OnSoundSelectedListener listener;
    private int pendingSelectedIndex = 0;
    private SoundItem pendingSelectedItem;

    /**
     * Converts dp to pixels by the display density with rounding; for example, 14 dp at density
     * 3.0 gives 42 px.
     */
    private int dp(int dp) {
        if (getResources() == null) return dp;
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * 初始化音色数据
     */
    private void initSoundList() {
        // A fresh list of SoundItem objects is built on each call, so preloadSounds runs after it
        // to fill in their sound ids.
        soundList = new ArrayList<>();

        // 9种音色（音频文件位于 assets/beat/ 目录下）
        soundList.add(new SoundItem("木鱼", "beat/muyu/01.wav", "beat/muyu/02.wav"));
        soundList.add(new SoundItem("架子鼓", "beat/jiazigu/01.wav", "beat/jiazigu/02.wav"));
        soundList.add(new SoundItem("牛铃", "beat/niulin/01.wav", "beat/niulin/02.wav"));
        soundList.add(new SoundItem("动感鼓", "beat/donggangu/01.wav", "beat/donggangu/02.wav"));
        soundList.add(new SoundItem("金属", "beat/jinshu/01.wav", "beat/jinshu/02.wav"));
        soundList.add(new SoundItem("木板", "beat/muban/01.wav", "beat/muban/02.wav"));
        soundList.add(new SoundItem("深层音", "beat/shenchengyin/01.wav", "beat/shenchengyin/02.wav"));
        soundList.add(new SoundItem("电子按键", "beat/dianzianjian/01.wav", "beat/dianzianjian/02.wav"));
        soundList.add(new SoundItem("电子音", "beat/dianziyin/01.wav", "beat/dianziyin/02.wav"));
    }

    /**
     * Loads through the asset's file descriptor with priority 1 and returns the SoundPool id, or 0
     * when the asset can't be opened; try-with-resources closes the descriptor after load returns.
     */
    private int loadFromAssets(Context context, SoundPool pool, String assetPath) {
        try (AssetFileDescriptor fd = context.getAssets().openFd(assetPath)) {
            return pool.load(fd, 1);
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    private void preloadSounds() {
        // Returns early until the pool, the context and the list all exist; when setSoundPool is
        // called before the view is built, the list is still null, so loading happens later from
        // onCreateView.
        if (soundPool == null || getContext() == null || soundList == null) return;
        for (SoundItem item : soundList) {
            // Ids of 0 or below count as not loaded, so a failed load, which stores 0, is tried
            // again on the next call and loaded sounds are not loaded twice.
            if (item.getAccentSoundId() <= 0) {
                int id = loadFromAssets(getContext(), soundPool, item.getAccentAssetPath());
                item.setAccentSoundId(id);
            }
            if (item.getNormalSoundId() <= 0) {
                int id = loadFromAssets(getContext(), soundPool, item.getNormalAssetPath());
                item.setNormalSoundId(id);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_sound_selector, container, false);

        // 初始化视图
        recyclerSounds = view.findViewById(R.id.recycler_sounds);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnConfirm = view.findViewById(R.id.btn_confirm);

        // 初始化数据
        initSoundList();
        preloadSounds();

        // 配置RecyclerView - 两列网格布局
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerSounds.setLayoutManager(gridLayoutManager);
        // 14 dp of spacing in both directions, outer edges included; GridSpacingItemDecoration
        // below shows how it is split between neighbours.
        recyclerSounds.addItemDecoration(new GridSpacingItemDecoration(2, dp(14), dp(14), true));

        soundAdapter = new SoundAdapter(soundList, soundPool);
        pendingSelectedIndex = selectedIndex;
        // An index outside the list, such as 9 with nine items (0 to 8), leaves the pending item
        // null, so confirm only dismisses until a sound is tapped.
        pendingSelectedItem = (soundList != null && !soundList.isEmpty() && selectedIndex >= 0 && selectedIndex < soundList.size())
                ? soundList.get(selectedIndex)
                : null;
        soundAdapter.setSelectedIndex(pendingSelectedIndex);
        soundAdapter.setOnSoundItemClickListener((position, item) -> {
            pendingSelectedIndex = position;
            pendingSelectedItem = item;
            soundAdapter.setSelectedIndex(position);
            // No preview plays when there is no pool or the normal sound failed to load. Otherwise
            // the adapter's preview is stopped first, then the normal sound plays once at full
            // volume on both channels, with priority 1, no loop and normal rate.
            if (soundPool != null && item.getNormalSoundId() > 0) {
                soundAdapter.stopPreview();
                soundPool.play(item.getNormalSoundId(), 1.0f, 1.0f, 1, 0, 1.0f);
            }
        });
        recyclerSounds.setAdapter(soundAdapter);

        btnCancel.setOnClickListener(v -> dismiss());
        // Confirm commits and notifies only when a pending item exists; the listener gets the
        // index and the item together.
        btnConfirm.setOnClickListener(v -> {
            if (pendingSelectedItem != null) {
                selectedIndex = pendingSelectedIndex;
                if (listener != null) {
                    listener.onSoundSelected(selectedIndex, pendingSelectedItem);
                }
            }
            dismiss();
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 弹窗销毁时，停止所有预览音频
        if (soundAdapter != null) {
            soundAdapter.stopPreview();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置透明背景
        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                // Both the window background and the material sheet container are cleared, so only
                // the layout's own background shows.
                getDialog().getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            }
            if (getDialog() instanceof com.google.android.material.bottomsheet.BottomSheetDialog) {
                View bottomSheet = ((com.google.android.material.bottomsheet.BottomSheetDialog) getDialog())
                        .findViewById(com.google.android.material.R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    bottomSheet.setBackground(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
                }
            }
        }
    }

    public void setOnSoundSelectedListener(OnSoundSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Updates both the confirmed and the pending index, and also the adapter's highlight when the
     * view already exists.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        this.pendingSelectedIndex = index;
        if (soundAdapter != null) {
            soundAdapter.setSelectedIndex(index);
        }
    }

    public void setSoundPool(SoundPool soundPool) {
        this.soundPool = soundPool;
        if (soundAdapter != null) {
            soundAdapter.setSoundPool(soundPool);
        }
        // Loads sounds into the new pool for items that already exist; before the view is built
        // this call returns early.
        preloadSounds();
    }

    /**
     * 网格间距装饰类
     */
    public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private final int spanCount;
        private final int spacingX;
        private final int spacingY;
        private final boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacingX, int spacingY, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacingX = spacingX;
            this.spacingY = spacingY;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // The column comes from the adapter position; for example, position 5 in 2 columns is
            // column 1.
            int position = parent.getChildAdapterPosition(view);
            int column = position % spanCount;

            if (includeEdge) {
                // With edges, spacingX of 28 px in 2 columns gives column 0 left 28 and right 14,
                // and column 1 left 14 and right 28, so the outer edges and the gap between
                // columns (14 + 14) are all 28.
                outRect.left = spacingX - column * spacingX / spanCount;
                outRect.right = (column + 1) * spacingX / spanCount;
                // Only the first row gets top spacing and every item gets bottom spacing, so rows
                // are exactly spacingY apart.
                if (position < spanCount) {
                    outRect.top = spacingY;
                }
                outRect.bottom = spacingY;
            } else {
                // Without edges, the same 28 px gives column 0 left 0 and right 14, and column 1
                // left 14 and right 0, so only the inner gap remains; top spacing goes on every
                // row but the first.
                outRect.left = column * spacingX / spanCount;
                outRect.right = spacingX - (column + 1) * spacingX / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacingY;
                }
            }
        }
    }
}
