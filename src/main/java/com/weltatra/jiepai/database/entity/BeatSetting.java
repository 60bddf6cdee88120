/*
 * Describes one saved row of the beat_settings table: tempo, beat counts, sound choice with its
 * two asset paths, two volume percentages, a creation time and an optional recording path. Room
 * creates instances through the no-argument constructor and the setters. App code uses the
 * convenience constructor, which stamps the creation time. Whether audioFilePath is set decides
 * whether the row is a recording or a plain beat.
 */
package com.weltatra.jiepai.database.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * 保存的节拍或录音：audioFilePath 为空是节拍，不为空是录音
 */
@Entity(tableName = "beat_settings")
public class BeatSetting {

    /**
     * New objects keep 0 here. With autoGenerate, Room treats 0 as unset and assigns an id when
     * the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String name;
    private int bpm;
    private int beatsPerMeasure;
    private int beatDenominator;
    private String soundName;
    private String accentAssetPath;
    private String normalAssetPath;
    /**
     * The two percentages are stored as given; nothing in this class limits them to 0–100.
     */
    private int noteVolumePercent;
    private int masterVolumePercent;
    /**
     * Milliseconds since the epoch. Only the convenience constructor fills it, so an object made
     * with the no-argument constructor keeps 0 until setCreateTime is called.
     */
    private long createTime;
    /**
     * The convenience constructor leaves this null, so anything built that way counts as a beat
     * until a recording path is set.
     */
    private String audioFilePath;

    /**
     * Room uses this constructor and then fills the private fields through their setters, which is
     * why every column has a public getter and setter.
     */
    public BeatSetting() {
    }

    // 创建时间取当前时间
    @Ignore
    public BeatSetting(String name, int bpm, int beatsPerMeasure, int beatDenominator, String soundName,
                       String accentAssetPath, String normalAssetPath, int noteVolumePercent,
                       int masterVolumePercent) {
        // @Ignore keeps Room from choosing this constructor. It sets neither id nor audioFilePath.
        this.name = name;
        this.bpm = bpm;
        this.beatsPerMeasure = beatsPerMeasure;
        this.beatDenominator = beatDenominator;
        this.soundName = soundName;
        this.accentAssetPath = accentAssetPath;
        this.normalAssetPath = normalAssetPath;
        this.noteVolumePercent = noteVolumePercent;
        this.masterVolumePercent = masterVolumePercent;
        this.createTime = System.currentTimeMillis();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBpm() {
        return bpm;
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public int getBeatsPerMeasure() {
        return beatsPerMeasure;
    }

    public void setBeatsPerMeasure(int beatsPerMeasure) {
        this.beatsPerMeasure = beatsPerMeasure;
    }

    public int getBeatDenominator() {
        return beatDenominator;
    }

    public void setBeatDenominator(int beatDenominator) {
        this.beatDenominator = beatDenominator;
    }

    public String getSoundName() {
        return soundName;
    }

    public void setSoundName(String soundName) {
        this.soundName = soundName;
    }

    public String getAccentAssetPath() {
        return accentAssetPath;
    }

    public void setAccentAssetPath(String accentAssetPath) {
        this.accentAssetPath = accentAssetPath;
    }

    public String getNormalAssetPath() {
        return normalAssetPath;
    }

    public void setNormalAssetPath(String normalAssetPath) {
        this.normalAssetPath = normalAssetPath;
    }

    public int getNoteVolumePercent() {
        return noteVolumePercent;
    }

    public void setNoteVolumePercent(int noteVolumePercent) {
        this.noteVolumePercent = noteVolumePercent;
    }

    public int getMasterVolumePercent() {
        return masterVolumePercent;
    }

    public void setMasterVolumePercent(int masterVolumePercent) {
        this.masterVolumePercent = masterVolumePercent;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getAudioFilePath() {
        return audioFilePath;
    }

    public void setAudioFilePath(String audioFilePath) {
        this.audioFilePath = audioFilePath;
    }
}
