package com.zenlezo.album.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

// SKELETON: to be written by its issue
public class MyPictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener { void onItemClick(View view, int position); }
    private List<String> list = new ArrayList<>();
    public void setList(List<String> list) { this.list = list; }
    public String getItem(int position) { return list.get(position); }
    public void setOnItemClickListener(OnItemClickListener l) {}
    @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup p, int t) { return new RecyclerView.ViewHolder(new View(p.getContext())) {}; }
    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int pos) {}
    @Override public int getItemCount() { return 0; }
}
