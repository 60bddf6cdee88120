/*
 * Lists SoundItem rows, marks one as selected, and lets each row preview its sound through a
 * shared SoundPool. Row taps go to OnSoundItemClickListener, while the preview button handles
 * playback inside the adapter. currentPlayingIndex and currentStreamId record the previewing row
 * and its stream; bind reads the index to draw the pause icon. stopPreview stops the stream and
 * resets both fields, and a new preview first stops the previous one, so at most one preview is
 * tracked at a time.
 */
package com.weltatra.jiepai.adapter;

import android.graphics.Color;
import android.media.SoundPool;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatra.jiepai.R;
import com.weltatra.jiepai.model.SoundItem;

import java.util.List;

public class SoundAdapter extends RecyclerView.Adapter<SoundAdapter.SoundViewHolder> {

    /**
     * Held by reference, not copied: setSelectedIndex writes selection flags into the caller's
     * SoundItem objects.
     */
    private List<SoundItem> soundList;
    private OnSoundItemClickListener listener;
    private SoundPool soundPool;
    /**
     * -1 means no preview; otherwise the adapter position of the previewing row.
     */
    private int currentPlayingIndex = -1; 
    /**
     * The SoundPool stream of the row's preview, 0 when none plays.
     */
    private int currentStreamId = 0;

    public interface OnSoundItemClickListener {
        void onSoundItemClick(int position, SoundItem soundItem);
    }

    public SoundAdapter(List<SoundItem> soundList, SoundPool soundPool) {
        this.soundList = soundList;
        this.soundPool = soundPool;
    }

    public void setOnSoundItemClickListener(OnSoundItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public SoundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sound, parent, false);
        return new SoundViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SoundViewHolder holder, int position) {
        SoundItem soundItem = soundList.get(position);
        holder.bind(soundItem, position);
    }

    @Override
    public int getItemCount() {
        return soundList != null ? soundList.size() : 0;
    }

    /**
     * Later previews and stopPreview calls use the new pool.
     */
    public void setSoundPool(SoundPool soundPool) {
        this.soundPool = soundPool;
    }

    /**
     * Flags exactly one item when selectedIndex is in range; an out-of-range value such as -1
     * clears every flag. All rows rebind so their tint follows.
     */
    public void setSelectedIndex(int selectedIndex) {
        for (int i = 0; i < soundList.size(); i++) {
            soundList.get(i).setSelected(i == selectedIndex);
        }
        notifyDataSetChanged();
    }

    /**
     * A stream id of 0 means nothing to stop, which is also what SoundPool.play returns when it
     * fails. The range check avoids notifying a position past the list's end. The rebind that
     * notifyItemChanged schedules happens after currentPlayingIndex is -1, so the row draws the
     * play icon.
     */
    public void stopPreview() {
        if (soundPool != null && currentStreamId != 0) {
            soundPool.stop(currentStreamId);
        }
        currentStreamId = 0;
        if (currentPlayingIndex >= 0 && currentPlayingIndex < soundList.size()) {
            notifyItemChanged(currentPlayingIndex
            );
        }
        currentPlayingIndex = -1;
    }

    public class SoundViewHolder extends RecyclerView.ViewHolder {
        private TextView tvSoundName;
        private ImageView btnPlayPreview;

        public SoundViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSoundName = itemView.findViewById(R.id.tv_sound_name);
            btnPlayPreview = itemView.findViewById(R.id.btn_play_preview);
        }

        public void bind(SoundItem soundItem, int position) {
            tvSoundName.setText(soundItem.getName());
            itemView.setSelected(soundItem.isSelected());
            
            // Text stays white whatever the selection, which shows through the item's selected
            // state and the button tint instead.
            tvSoundName.setTextColor(Color.WHITE);
            
            // The playing row gets the pause icon with an opaque blue tint. Other rows get the
            // play icon, tinted blue when selected and half-transparent white (alpha 0x80)
            // otherwise.
            if (currentPlayingIndex == position) {
                btnPlayPreview.setImageResource(R.drawable.ic_pause);
                btnPlayPreview.setColorFilter(0xFF0071FF);
            } else {
                btnPlayPreview.setImageResource(R.mipmap.icon_play);
                btnPlayPreview.setColorFilter(soundItem.isSelected() ? 0xFF0071FF : 0x80FFFFFF);
            }

            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSoundItemClick(position, soundItem);
                }
            });

            btnPlayPreview.setOnClickListener(v -> {
                // A second tap on the playing row stops its sound, resets the state and redraws the
                // row with the play icon.
                if (currentPlayingIndex == position) {
                    stopPreview();
                    notifyItemChanged(position);
                } else {
                    // With no pool, or a sound id of 0 or below, the tap does nothing. Otherwise
                    // the order matters: the old row is stopped and marked for rebind first, then
                    // the new index is set and its row refreshed, and only then does playback
                    // start.
                    if (soundPool != null && soundItem.getNormalSoundId() > 0) {
                        if (currentPlayingIndex >= 0) {
                            // Stops the previous row's sound and rebinds it with the play icon.
                            stopPreview();
                        }
                        currentPlayingIndex = position;
                        notifyItemChanged(position);
                        // Plays once (loop 0) at full volume on both channels, priority 1 and
                        // normal rate.
                        currentStreamId = soundPool.play(soundItem.getNormalSoundId(), 1.0f, 1.0f, 1, 0, 1.0f);
                    }
                }
            });
        }
    }
}
