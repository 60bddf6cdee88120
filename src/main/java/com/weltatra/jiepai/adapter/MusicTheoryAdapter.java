/*
 * Supplies a RecyclerView with one fixed-layout card for each entry in mList. Only the list's size
 * is read, so the strings themselves never reach the screen. Each holder inflates item_yueli
 * through its binding, and nothing is bound for a given position.
 */
package com.weltatra.jiepai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatra.jiepai.databinding.ItemYueliBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 乐理页签的卡片列表：mList 每一项显示一张 item_yueli 卡片（卡片内容是布局里的静态文字）
 */
public class MusicTheoryAdapter extends RecyclerView.Adapter<MusicTheoryAdapter.ViewHolder> {
    /**
     * This list is public and mutable, so callers fill it directly. Nothing here notifies the
     * RecyclerView, so the caller must request a refresh after changing it.
     */
    public List<String> mList = new ArrayList<>();
    private final Context mContext;

    public MusicTheoryAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemYueliBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(@NonNull ItemYueliBinding binding) {
            super(binding.getRoot());
        }
    }
}
