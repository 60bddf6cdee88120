/*
 * Replaces Robolectric's SoundPool shadow for tests that need to know what was heard. Sounds
 * loaded from a file descriptor have their bytes read and kept under their sound id. Each play
 * appends those bytes and its left volume to one static log, which every pool in the process
 * shares, so tests clear it before they start.
 */
package com.weltatra.jiepai.metronome;

import android.media.SoundPool;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** SoundPool that loads asset file descriptors (ShadowSoundPool loads only paths) and logs what each pool played. */
@Implements(SoundPool.class)
public class AssetSoundPool extends ShadowSoundPool {

    /** One play: the bytes of the loaded file and its left volume. */
    public static final class Play {
        public final byte[] data;
        public final float volume;

        Play(byte[] data, float volume) {
            this.data = data;
            this.volume = volume;
        }
    }

    public static final List<Play> PLAYED = new ArrayList<>();
    private final Map<Integer, byte[]> loaded = new HashMap<>();

    @Implementation
    protected int _load(FileDescriptor fd, long offset, long length, int priority) throws IOException {
        // Reads length bytes starting at offset with a positional channel read. The cast limits a
        // sound to int range.
        ByteBuffer data = ByteBuffer.allocate((int) length);
        new FileInputStream(fd).getChannel().read(data, offset);
        // The parent's path-based load supplies the id, so ids come from the same sequence as path
        // loads.
        int id = load("fd", priority);
        loaded.put(id, data.array());
        return id;
    }

    @Implementation
    @Override
    protected int _play(int soundId, float left, float right, int priority, int loop, float rate) {
        // A sound not loaded through a descriptor logs null data. The call then goes on to the
        // parent so its own play handling still runs.
        PLAYED.add(new Play(loaded.get(soundId), left));
        return super._play(soundId, left, right, priority, loop, rate);
    }
}
