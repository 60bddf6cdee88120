/*
 * Shows BeatSetting rows in a RecyclerView as either recordings or beat settings, chosen by a flag
 * fixed at construction that picks the row icon and whether the play button depends on an audio
 * file. setData replaces the adapter's own list and redraws every row. setPlayingPosition and
 * stopPlaying move a single "playing" marker, which bind reads to show the stop icon on that row.
 * Play and delete taps are passed to an OnItemActionListener with the row's position and item, and
 * do nothing while no listener is set.
 */
package com.weltatra.jiepai.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatra.jiepai.R;
import com.weltatra.jiepai.database.entity.BeatSetting;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RecordOrBeatAdapter extends RecyclerView.Adapter<RecordOrBeatAdapter.ViewHolder> {

    /**
     * The adapter keeps its own list, and setData copies element references into it, so later
     * changes to the caller's list don't appear until setData is called again.
     */
    private final List<BeatSetting> dataList = new ArrayList<>();
    private final boolean showOnlyRecordings; // True for recordings, false for beat settings
    private OnItemActionListener listener;
    /**
     * -1 means no row is playing; any other value is the adapter position whose button shows the
     * stop icon.
     */
    private int playingPosition = -1; // To give visual feedback on play button icon

    public interface OnItemActionListener {
        void onPlayClick(int position, BeatSetting item);
        void onDeleteClick(int position, BeatSetting item);
    }

    public RecordOrBeatAdapter(boolean showOnlyRecordings) {
        this.showOnlyRecordings = showOnlyRecordings;
    }

    /**
     * Replaces the whole content, and null clears it; notifyDataSetChanged rebinds all rows.
     * playingPosition is not reset, so the marker stays on the same index even if that index now
     * holds a different item.
     */
    public void setData(List<BeatSetting> newData) {
        dataList.clear();
        if (newData != null) {
            dataList.addAll(newData);
        }
        notifyDataSetChanged();
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }
    /**
     * Both the old and the new row are refreshed so the icon moves: going from 2 to 5 rebinds row
     * 2 with the play icon and row 5 with the stop icon, while passing -1 only refreshes the old
     * row.
     */
    public void setPlayingPosition(int position) { // Call this to update which item's play button shows "playing" icon
        int oldPlayingPosition = this.playingPosition;
        this.playingPosition = position;
        if (oldPlayingPosition != -1) notifyItemChanged(oldPlayingPosition);
        if (playingPosition != -1) notifyItemChanged(playingPosition);
    }
    /**
     * Does nothing when no row is marked; otherwise it clears the marker before the rebind, so the
     * old row draws the play icon.
     */
    public void stopPlaying() { // Call to reset playing state visually
        if (playingPosition != -1) {
            int oldPos = playingPosition;
            playingPosition = -1;
            notifyItemChanged(oldPos);
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_record_or_beat, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BeatSetting item = dataList.get(position);
        holder.bind(item, position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle;
        TextView tvTime;
        ImageView ivPlayPause;
        ImageView ivDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            ivPlayPause = itemView.findViewById(R.id.iv_play_pause);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }

        /**
         * position is captured at bind time by both click lambdas, so callbacks report the index
         * from this row's latest bind.
         */
        public void bind(final BeatSetting item, final int position) {
            tvTitle.setText(item.getName());
            long createTime = item.getCreateTime();
            // createTime is read as epoch milliseconds and formatted in the default time zone; 0
            // or a negative value counts as unset and shows an empty string.
            if (createTime > 0) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                tvTime.setText(sdf.format(new Date(createTime)));
            } else {
                tvTime.setText("");
            }

            if (showOnlyRecordings) {
                ivIcon.setImageResource(R.mipmap.icon_myrecord2);
            } else {
                ivIcon.setImageResource(R.mipmap.icon_myjiepai2);
            }

            // Update play/pause icon based on playingPosition
            if (position == playingPosition) {
                ivPlayPause.setImageResource(R.mipmap.icon_stop);
            } else {
                ivPlayPause.setImageResource(R.mipmap.icon_play);
            }
            // Enable/disable play button based on whether audio is present for recordings
            if (showOnlyRecordings) {
                // A recording is playable only when its path is non-null and non-empty and the
                // file exists on disk, checked again at each bind; otherwise the button is
                // disabled and drawn at 30% opacity.
                boolean hasAudio = item.getAudioFilePath() != null && !item.getAudioFilePath().isEmpty() &&
                        new File(item.getAudioFilePath()).exists();
                ivPlayPause.setEnabled(hasAudio);
                ivPlayPause.setAlpha(hasAudio ? 1.0f : 0.3f); // Dim if not enabled
            }


            // listener is read when the tap happens, so a listener set after binding still
            // receives clicks.
            ivPlayPause.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onPlayClick(position, item);
                }
            });

            ivDelete.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onDeleteClick(position, item);
                }
            });
        }
    }
}
