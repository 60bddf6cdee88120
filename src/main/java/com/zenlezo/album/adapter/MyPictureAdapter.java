/*
 * Shows a grid of images that Glide loads from path strings, with each cell made square from the
 * screen width. Clicks are reported by the item's current adapter position. setList swaps in the
 * caller's list and redraws everything. onCreateViewHolder sizes the cell, and onBindViewHolder
 * loads the image and attaches the click handler.
 */
package com.zenlezo.album.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenlezo.album.databinding.ItemPictureBinding;
import com.zenlezo.album.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的图片列表: 每格一张图片(文件路径), 三列等宽的正方形格子.
 */
public class MyPictureAdapter extends RecyclerView.Adapter<MyPictureAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private List<String> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void setList(List<String> list) {
        // Keeps the caller's list object rather than a copy, so later changes to it appear only
        // after another setList or notify call. Passing null makes getItemCount throw.
        this.list = list;
        notifyDataSetChanged();
    }

    public String getItem(int position) {
        return list.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with parent present makes getLayoutParams() non-null for the height line
        // below. The height is screen width divided by 3; for example, a 1080 px wide screen gives
        // 360 px cells.
        ItemPictureBinding binding = ItemPictureBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // 三列铺满屏幕宽度, 格子高度等于宽度
        binding.getRoot().getLayoutParams().height = ScreenUtils.getScreenWidth(parent.getContext()) / 3;
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(holder.binding.ivPictureItemImg)
                .load(getItem(position))
                .centerCrop()
                .into(holder.binding.ivPictureItemImg);
        holder.itemView.setOnClickListener(view -> {
            // The position is read at click time rather than captured at bind time, so it stays
            // correct after items move. NO_POSITION means the item is leaving, and that click is
            // dropped.
            int current = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && current != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(view, current);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemPictureBinding binding;

        public ViewHolder(ItemPictureBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
