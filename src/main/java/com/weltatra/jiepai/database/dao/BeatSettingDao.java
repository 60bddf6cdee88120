/*
 * Declares the read and write operations on saved BeatSetting rows. It has lookups by id and by
 * name, plus separate count-and-list pairs for beats and for recordings.
 */
package com.weltatra.jiepai.database.dao;

import com.weltatra.jiepai.database.entity.BeatSetting;

import java.util.List;

/**
 * 节拍与录音的数据访问，实现为 beat.settings.dao.BeatSettingRoomDao
 */
public interface BeatSettingDao {

    long insert(BeatSetting setting);

    void update(BeatSetting setting);

    void delete(BeatSetting setting);

    void deleteAll();

    List<BeatSetting> getAll();

    BeatSetting getById(long id);

    BeatSetting getByName(String name);

    int getBeatsCount();

    List<BeatSetting> getBeatsList();

    int getRecordingsCount();

    List<BeatSetting> getRecordingsList();
}
