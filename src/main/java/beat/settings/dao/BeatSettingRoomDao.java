/*
 * Stores, edits and reads rows of the beat_settings table for BeatSetting entities through a Room
 * database. The constructor builds four reusable statement objects: one each for insert, update,
 * delete by id, and delete all. The write methods run those statements inside a transaction on the
 * shared database. The read methods run fixed SELECT queries and copy every cursor row into a new
 * BeatSetting field by field. The table is split by audioFilePath: rows with no path (NULL or
 * empty) are "beats", and rows with a path are "recordings", each with its own count and
 * newest-first list.
 */
package beat.settings.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weltatra.jiepai.database.dao.BeatSettingDao;
import com.weltatra.jiepai.database.entity.BeatSetting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The unchecked warning comes from emptyList returning a raw List.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BeatSettingRoomDao implements BeatSettingDao {
  // The one database every statement and query in this class runs against; all transactions begin
  // and end on it.
  public final RoomDatabase __db;

  // Built once in the constructor and reused by each insert call, which binds the entity's twelve
  // columns into it.
  public final EntityInsertionAdapter<BeatSetting> __insertionAdapterOfBeatSetting;

  // Reused by delete; it binds only the entity's id, so the other fields of the passed entity play
  // no part in which row goes.
  public final EntityDeletionOrUpdateAdapter<BeatSetting> __deletionAdapterOfBeatSetting;

  // Reused by update; it binds all twelve columns and then the id again for the WHERE clause.
  public final EntityDeletionOrUpdateAdapter<BeatSetting> __updateAdapterOfBeatSetting;

  // A single shared statement that empties the whole table; deleteAll must acquire it before use
  // and release it afterwards.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only prepares the statement objects; no SQL is compiled or run until a DAO method first uses
  // one.
  public BeatSettingRoomDao(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBeatSetting = new EntityInsertionAdapter<BeatSetting>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an entity id of 0 is inserted as NULL
        // while an id of 7 is inserted as 7. OR ABORT means a constraint conflict, such as a
        // duplicate id, stops the statement with an exception.
        return "INSERT OR ABORT INTO `beat_settings` (`id`,`name`,`bpm`,`beatsPerMeasure`,`beatDenominator`,`soundName`,`accentAssetPath`,`normalAssetPath`,`noteVolumePercent`,`masterVolumePercent`,`createTime`,`audioFilePath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BeatSetting entity) {
        // Placeholder positions follow the column list in the INSERT text, so adding or reordering
        // a column needs the same change in both places.
        statement.bindLong(1, entity.getId());
        // Strings are checked for null because bindString does not accept null; a null name is
        // stored as SQL NULL.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // Int and long fields are bound as 64-bit integers; they have no null case, so an unset
        // field is stored as its Java default.
        statement.bindLong(3, entity.getBpm());
        statement.bindLong(4, entity.getBeatsPerMeasure());
        statement.bindLong(5, entity.getBeatDenominator());
        if (entity.getSoundName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSoundName());
        }
        if (entity.getAccentAssetPath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAccentAssetPath());
        }
        if (entity.getNormalAssetPath() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getNormalAssetPath());
        }
        statement.bindLong(9, entity.getNoteVolumePercent());
        statement.bindLong(10, entity.getMasterVolumePercent());
        statement.bindLong(11, entity.getCreateTime());
        if (entity.getAudioFilePath() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAudioFilePath());
        }
      }
    };
    this.__deletionAdapterOfBeatSetting = new EntityDeletionOrUpdateAdapter<BeatSetting>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on id alone, so an entity whose id has no row deletes nothing and raises no
        // error.
        return "DELETE FROM `beat_settings` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BeatSetting entity) {
        // An entity with id 0, for example one that was never inserted, matches no row unless a
        // row was stored with that id.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfBeatSetting = new EntityDeletionOrUpdateAdapter<BeatSetting>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Every column, id included, is rewritten from the entity, and the row is found by the
        // same id bound a second time at the end.
        return "UPDATE OR ABORT `beat_settings` SET `id` = ?,`name` = ?,`bpm` = ?,`beatsPerMeasure` = ?,`beatDenominator` = ?,`soundName` = ?,`accentAssetPath` = ?,`normalAssetPath` = ?,`noteVolumePercent` = ?,`masterVolumePercent` = ?,`createTime` = ?,`audioFilePath` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BeatSetting entity) {
        // Position 1 sets the new id value; position 13 below selects the row. Both come from
        // getId, so the key never changes through this method.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getBpm());
        statement.bindLong(4, entity.getBeatsPerMeasure());
        statement.bindLong(5, entity.getBeatDenominator());
        if (entity.getSoundName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSoundName());
        }
        if (entity.getAccentAssetPath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAccentAssetPath());
        }
        if (entity.getNormalAssetPath() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getNormalAssetPath());
        }
        statement.bindLong(9, entity.getNoteVolumePercent());
        statement.bindLong(10, entity.getMasterVolumePercent());
        statement.bindLong(11, entity.getCreateTime());
        if (entity.getAudioFilePath() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAudioFilePath());
        }
        // If no row has this id the UPDATE affects zero rows and no exception follows; update
        // gives the caller no way to tell this happened.
        statement.bindLong(13, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so it removes every row, beats and recordings alike.
        final String _query = "DELETE FROM beat_settings";
        return _query;
      }
    };
  }

  // Returns the shared immutable empty list from Collections; adding to it throws
  // UnsupportedOperationException, and it is typed as a raw List.
  public static List emptyList() {
    return Collections.EMPTY_LIST;
  }

  // Returns the value of insertAndReturnId, which is the rowid SQLite reports for the new row. If
  // the entity had id 0, this is the only place the caller learns the stored key.
  @Override
  public long insert(final BeatSetting setting) {
    // Room's guard that this blocking call is not being made from inside a suspending (coroutine)
    // transaction, where it could block the thread that transaction needs.
    __db.assertNotSuspendingTransaction();
    // The transaction wraps a single statement, so a failure leaves the table as it was.
    __db.beginTransaction();
    try {
      // A constraint failure from OR ABORT throws here, skipping setTransactionSuccessful so the
      // finally block rolls back.
      final long _result = __insertionAdapterOfBeatSetting.insertAndReturnId(setting);
      // Must run before endTransaction; without it endTransaction rolls the insert back even
      // though the statement succeeded.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on failure alike, so the transaction is always closed and the database
      // is never left inside an open transaction.
      __db.endTransaction();
    }
  }

  // Writes the row whose id equals the entity's id; the affected-row count returned by handle is
  // discarded.
  @Override
  public void update(final BeatSetting setting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An OR ABORT conflict here throws, and the transaction is rolled back in the finally block
      // below.
      __updateAdapterOfBeatSetting.handle(setting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes at most the one row whose id matches; the count of deleted rows is not passed back.
  @Override
  public void delete(final BeatSetting setting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id into the shared delete statement and executes it within the
      // transaction opened above.
      __deletionAdapterOfBeatSetting.handle(setting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table in one statement inside its own transaction.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens so that the outer finally can
    // always give it back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      // The transaction is nested inside the acquire/release pair: it is ended first, then the
      // statement is released.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release happens even if the delete or the transaction throws; without it the shared
      // statement would stay held after a failure.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns all rows, newest createTime first, as a new mutable list; an empty table gives an
  // empty list, never null.
  @Override
  public List<BeatSetting> getAll() {
    // DESC puts larger createTime values first, so rows with 300, 100 and 200 come back as 300,
    // 200, 100; rows with equal createTime have no guaranteed order.
    final String _sql = "SELECT * FROM beat_settings ORDER BY createTime DESC";
    // The query takes no arguments, so it is acquired with a binding count of 0 and released in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Cursor copying is turned off and no cancellation signal is passed, so rows are read straight
    // from this cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once, before the loop, instead of once per row; a missing
      // column throws IllegalArgumentException here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBpm = CursorUtil.getColumnIndexOrThrow(_cursor, "bpm");
      final int _cursorIndexOfBeatsPerMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "beatsPerMeasure");
      final int _cursorIndexOfBeatDenominator = CursorUtil.getColumnIndexOrThrow(_cursor, "beatDenominator");
      final int _cursorIndexOfSoundName = CursorUtil.getColumnIndexOrThrow(_cursor, "soundName");
      final int _cursorIndexOfAccentAssetPath = CursorUtil.getColumnIndexOrThrow(_cursor, "accentAssetPath");
      final int _cursorIndexOfNormalAssetPath = CursorUtil.getColumnIndexOrThrow(_cursor, "normalAssetPath");
      final int _cursorIndexOfNoteVolumePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "noteVolumePercent");
      final int _cursorIndexOfMasterVolumePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "masterVolumePercent");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfAudioFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFilePath");
      // getCount sizes the list to the row count, so it does not grow while filling.
      final List<BeatSetting> _result = new ArrayList<BeatSetting>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and reports whether a
      // row exists; with zero rows the loop body never runs.
      while (_cursor.moveToNext()) {
        final BeatSetting _item;
        _item = new BeatSetting();
        final long _tmpId;
        // Number columns are read without a null check; on Android's SQLite cursor a NULL there
        // reads back as 0.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        // The isNull check keeps a NULL column as a Java null rather than reading it through
        // getString.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpBpm;
        _tmpBpm = _cursor.getInt(_cursorIndexOfBpm);
        _item.setBpm(_tmpBpm);
        final int _tmpBeatsPerMeasure;
        _tmpBeatsPerMeasure = _cursor.getInt(_cursorIndexOfBeatsPerMeasure);
        _item.setBeatsPerMeasure(_tmpBeatsPerMeasure);
        final int _tmpBeatDenominator;
        _tmpBeatDenominator = _cursor.getInt(_cursorIndexOfBeatDenominator);
        _item.setBeatDenominator(_tmpBeatDenominator);
        final String _tmpSoundName;
        if (_cursor.isNull(_cursorIndexOfSoundName)) {
          _tmpSoundName = null;
        } else {
          _tmpSoundName = _cursor.getString(_cursorIndexOfSoundName);
        }
        _item.setSoundName(_tmpSoundName);
        final String _tmpAccentAssetPath;
        if (_cursor.isNull(_cursorIndexOfAccentAssetPath)) {
          _tmpAccentAssetPath = null;
        } else {
          _tmpAccentAssetPath = _cursor.getString(_cursorIndexOfAccentAssetPath);
        }
        _item.setAccentAssetPath(_tmpAccentAssetPath);
        final String _tmpNormalAssetPath;
        if (_cursor.isNull(_cursorIndexOfNormalAssetPath)) {
          _tmpNormalAssetPath = null;
        } else {
          _tmpNormalAssetPath = _cursor.getString(_cursorIndexOfNormalAssetPath);
        }
        _item.setNormalAssetPath(_tmpNormalAssetPath);
        final int _tmpNoteVolumePercent;
        _tmpNoteVolumePercent = _cursor.getInt(_cursorIndexOfNoteVolumePercent);
        _item.setNoteVolumePercent(_tmpNoteVolumePercent);
        final int _tmpMasterVolumePercent;
        _tmpMasterVolumePercent = _cursor.getInt(_cursorIndexOfMasterVolumePercent);
        _item.setMasterVolumePercent(_tmpMasterVolumePercent);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpAudioFilePath;
        if (_cursor.isNull(_cursorIndexOfAudioFilePath)) {
          _tmpAudioFilePath = null;
        } else {
          _tmpAudioFilePath = _cursor.getString(_cursorIndexOfAudioFilePath);
        }
        _item.setAudioFilePath(_tmpAudioFilePath);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released; both run on every exit, including a
      // throw during mapping.
      _cursor.close();
      // Returns the query object to Room's pool, so it must not be used after this line.
      _statement.release();
    }
  }

  // Returns the row with this id, or null when none exists.
  @Override
  public BeatSetting getById(final long id) {
    final String _sql = "SELECT * FROM beat_settings WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Arguments are numbered from 1; this query has exactly one, the id.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBpm = CursorUtil.getColumnIndexOrThrow(_cursor, "bpm");
      final int _cursorIndexOfBeatsPerMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "beatsPerMeasure");
      final int _cursorIndexOfBeatDenominator = CursorUtil.getColumnIndexOrThrow(_cursor, "beatDenominator");
      final int _cursorIndexOfSoundName = CursorUtil.getColumnIndexOrThrow(_cursor, "soundName");
      final int _cursorIndexOfAccentAssetPath = CursorUtil.getColumnIndexOrThrow(_cursor, "accentAssetPath");
      final int _cursorIndexOfNormalAssetPath = CursorUtil.getColumnIndexOrThrow(_cursor, "normalAssetPath");
      final int _cursorIndexOfNoteVolumePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "noteVolumePercent");
      final int _cursorIndexOfMasterVolumePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "masterVolumePercent");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfAudioFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFilePath");
      final BeatSetting _result;
      // Only the first row is read; moveToFirst returns false for an empty result, which leads to
      // the null branch below.
      if (_cursor.moveToFirst()) {
        _result = new BeatSetting();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final int _tmpBpm;
        _tmpBpm = _cursor.getInt(_cursorIndexOfBpm);
        _result.setBpm(_tmpBpm);
        final int _tmpBeatsPerMeasure;
        _tmpBeatsPerMeasure = _cursor.getInt(_cursorIndexOfBeatsPerMeasure);
        _result.setBeatsPerMeasure(_tmpBeatsPerMeasure);
        final int _tmpBeatDenominator;
        _tmpBeatDenominator = _cursor.getInt(_cursorIndexOfBeatDenominator);
        _result.setBeatDenominator(_tmpBeatDenominator);
        final String _tmpSoundName;
        if (_cursor.isNull(_cursorIndexOfSoundName)) {
          _tmpSoundName = null;
        } else {
          _tmpSoundName = _cursor.getString(_cursorIndexOfSoundName);
        }
        _result.setSoundName(_tmpSoundName);
        final String _tmpAccentAssetPath;
        if (_cursor.isNull(_cursorIndexOfAccentAssetPath)) {
          _tmpAccentAssetPath = null;
        } else {
          _tmpAccentAssetPath = _cursor.getString(_cursorIndexOfAccentAssetPath);
        }
        _result.setAccentAssetPath(_tmpAccentAssetPath);
        final String _tmpNormalAssetPath;
        if (_cursor.isNull(_cursorIndexOfNormalAssetPath)) {
          _tmpNormalAssetPath = null;
        } else {
          _tmpNormalAssetPath = _cursor.getString(_cursorIndexOfNormalAssetPath);
        }
        _result.setNormalAssetPath(_tmpNormalAssetPath);
        final int _tmpNoteVolumePercent;
        _tmpNoteVolumePercent = _cursor.getInt(_cursorIndexOfNoteVolumePercent);
        _result.setNoteVolumePercent(_tmpNoteVolumePercent);
        final int _tmpMasterVolumePercent;
        _tmpMasterVolumePercent = _cursor.getInt(_cursorIndexOfMasterVolumePercent);
        _result.setMasterVolumePercent(_tmpMasterVolumePercent);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpAudioFilePath;
        if (_cursor.isNull(_cursorIndexOfAudioFilePath)) {
          _tmpAudioFilePath = null;
        } else {
          _tmpAudioFilePath = _cursor.getString(_cursorIndexOfAudioFilePath);
        }
        _result.setAudioFilePath(_tmpAudioFilePath);
      } else {
        // Callers must check for null; a missing id is not reported by an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose name equals the argument, or null. With several rows sharing a
  // name and no ORDER BY, which one comes back is not defined.
  @Override
  public BeatSetting getByName(final String name) {
    final String _sql = "SELECT * FROM beat_settings WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as SQL NULL, and "name = NULL" is never true in SQL, so getByName(null)
    // always returns null, even for rows whose name is NULL.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBpm = CursorUtil.getColumnIndexOrThrow(_cursor, "bpm");
      final int _cursorIndexOfBeatsPerMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "beatsPerMeasure");
      final int _cursorIndexOfBeatDenominator = CursorUtil.getColumnIndexOrThrow(_cursor, "beatDenominator");
      final int _cursorIndexOfSoundName = CursorUtil.getColumnIndexOrThrow(_cursor, "soundName");
      final int _cursorIndexOfAccentAssetPath = CursorUtil.getColumnIndexOrThrow(_cursor, "accentAssetPath");
      final int _cursorIndexOfNormalAssetPath = CursorUtil.getColumnIndexOrThrow(_cursor, "normalAssetPath");
      final int _cursorIndexOfNoteVolumePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "noteVolumePercent");
      final int _cursorIndexOfMasterVolumePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "masterVolumePercent");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfAudioFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFilePath");
      final BeatSetting _result;
      // Only one row is mapped even if the name matches more than one.
      if (_cursor.moveToFirst()) {
        _result = new BeatSetting();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final int _tmpBpm;
        _tmpBpm = _cursor.getInt(_cursorIndexOfBpm);
        _result.setBpm(_tmpBpm);
        final int _tmpBeatsPerMeasure;
        _tmpBeatsPerMeasure = _cursor.getInt(_cursorIndexOfBeatsPerMeasure);
        _result.setBeatsPerMeasure(_tmpBeatsPerMeasure);
        final int _tmpBeatDenominator;
        _tmpBeatDenominator = _cursor.getInt(_cursorIndexOfBeatDenominator);
        _result.setBeatDenominator(_tmpBeatDenominator);
        final String _tmpSoundName;
        if (_cursor.isNull(_cursorIndexOfSoundName)) {
          _tmpSoundName = null;
        } else {
          _tmpSoundName = _cursor.getString(_cursorIndexOfSoundName);
        }
        _result.setSoundName(_tmpSoundName);
        final String _tmpAccentAssetPath;
        if (_cursor.isNull(_cursorIndexOfAccentAssetPath)) {
          _tmpAccentAssetPath = null;
        } else {
          _tmpAccentAssetPath = _cursor.getString(_cursorIndexOfAccentAssetPath);
        }
        _result.setAccentAssetPath(_tmpAccentAssetPath);
        final String _tmpNormalAssetPath;
        if (_cursor.isNull(_cursorIndexOfNormalAssetPath)) {
          _tmpNormalAssetPath = null;
        } else {
          _tmpNormalAssetPath = _cursor.getString(_cursorIndexOfNormalAssetPath);
        }
        _result.setNormalAssetPath(_tmpNormalAssetPath);
        final int _tmpNoteVolumePercent;
        _tmpNoteVolumePercent = _cursor.getInt(_cursorIndexOfNoteVolumePercent);
        _result.setNoteVolumePercent(_tmpNoteVolumePercent);
        final int _tmpMasterVolumePercent;
        _tmpMasterVolumePercent = _cursor.getInt(_cursorIndexOfMasterVolumePercent);
        _result.setMasterVolumePercent(_tmpMasterVolumePercent);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpAudioFilePath;
        if (_cursor.isNull(_cursorIndexOfAudioFilePath)) {
          _tmpAudioFilePath = null;
        } else {
          _tmpAudioFilePath = _cursor.getString(_cursorIndexOfAudioFilePath);
        }
        _result.setAudioFilePath(_tmpAudioFilePath);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts beat rows, meaning rows whose audioFilePath is NULL or the empty string.
  @Override
  public int getBeatsCount() {
    // Both NULL and '' count as "no audio"; for paths NULL, '' and "a.wav" this returns 2, and
    // getRecordingsCount returns 1.
    final String _sql = "SELECT COUNT(*) FROM beat_settings WHERE audioFilePath IS NULL OR audioFilePath = ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the else branch only guards against a cursor with no
      // rows; the count sits in column 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the same rows getBeatsCount counts, mapped into a new list, newest createTime first.
  @Override
  public List<BeatSetting> getBeatsList() {
    // Its WHERE clause must stay the exact opposite of the one in getRecordingsList, or some rows
    // would show up in both lists or in neither.
    final String _sql = "SELECT * FROM beat_settings WHERE audioFilePath IS NULL OR audioFilePath = '' ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBpm = CursorUtil.getColumnIndexOrThrow(_cursor, "bpm");
      final int _cursorIndexOfBeatsPerMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "beatsPerMeasure");
      final int _cursorIndexOfBeatDenominator = CursorUtil.getColumnIndexOrThrow(_cursor, "beatDenominator");
      final int _cursorIndexOfSoundName = CursorUtil.getColumnIndexOrThrow(_cursor, "soundName");
      final int _cursorIndexOfAccentAssetPath = CursorUtil.getColumnIndexOrThrow(_cursor, "accentAssetPath");
      final int _cursorIndexOfNormalAssetPath = CursorUtil.getColumnIndexOrThrow(_cursor, "normalAssetPath");
      final int _cursorIndexOfNoteVolumePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "noteVolumePercent");
      final int _cursorIndexOfMasterVolumePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "masterVolumePercent");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfAudioFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFilePath");
      final List<BeatSetting> _result = new ArrayList<BeatSetting>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BeatSetting _item;
        _item = new BeatSetting();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpBpm;
        _tmpBpm = _cursor.getInt(_cursorIndexOfBpm);
        _item.setBpm(_tmpBpm);
        final int _tmpBeatsPerMeasure;
        _tmpBeatsPerMeasure = _cursor.getInt(_cursorIndexOfBeatsPerMeasure);
        _item.setBeatsPerMeasure(_tmpBeatsPerMeasure);
        final int _tmpBeatDenominator;
        _tmpBeatDenominator = _cursor.getInt(_cursorIndexOfBeatDenominator);
        _item.setBeatDenominator(_tmpBeatDenominator);
        final String _tmpSoundName;
        if (_cursor.isNull(_cursorIndexOfSoundName)) {
          _tmpSoundName = null;
        } else {
          _tmpSoundName = _cursor.getString(_cursorIndexOfSoundName);
        }
        _item.setSoundName(_tmpSoundName);
        final String _tmpAccentAssetPath;
        if (_cursor.isNull(_cursorIndexOfAccentAssetPath)) {
          _tmpAccentAssetPath = null;
        } else {
          _tmpAccentAssetPath = _cursor.getString(_cursorIndexOfAccentAssetPath);
        }
        _item.setAccentAssetPath(_tmpAccentAssetPath);
        final String _tmpNormalAssetPath;
        if (_cursor.isNull(_cursorIndexOfNormalAssetPath)) {
          _tmpNormalAssetPath = null;
        } else {
          _tmpNormalAssetPath = _cursor.getString(_cursorIndexOfNormalAssetPath);
        }
        _item.setNormalAssetPath(_tmpNormalAssetPath);
        final int _tmpNoteVolumePercent;
        _tmpNoteVolumePercent = _cursor.getInt(_cursorIndexOfNoteVolumePercent);
        _item.setNoteVolumePercent(_tmpNoteVolumePercent);
        final int _tmpMasterVolumePercent;
        _tmpMasterVolumePercent = _cursor.getInt(_cursorIndexOfMasterVolumePercent);
        _item.setMasterVolumePercent(_tmpMasterVolumePercent);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpAudioFilePath;
        if (_cursor.isNull(_cursorIndexOfAudioFilePath)) {
          _tmpAudioFilePath = null;
        } else {
          _tmpAudioFilePath = _cursor.getString(_cursorIndexOfAudioFilePath);
        }
        _item.setAudioFilePath(_tmpAudioFilePath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts recording rows, meaning rows whose audioFilePath is neither NULL nor empty; added to
  // getBeatsCount, the two cover every row in the table.
  @Override
  public int getRecordingsCount() {
    // The IS NOT NULL test is needed because NULL != '' is not true in SQL, so without it NULL
    // paths would still be left out, but only by accident of how NULL comparisons work.
    final String _sql = "SELECT COUNT(*) FROM beat_settings WHERE audioFilePath IS NOT NULL AND audioFilePath != ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows counted by getRecordingsCount as a new list, newest createTime first; with no
  // recordings the list is empty.
  @Override
  public List<BeatSetting> getRecordingsList() {
    // A path holding only spaces is not empty, so such a row counts as a recording here.
    final String _sql = "SELECT * FROM beat_settings WHERE audioFilePath IS NOT NULL AND audioFilePath != '' ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBpm = CursorUtil.getColumnIndexOrThrow(_cursor, "bpm");
      final int _cursorIndexOfBeatsPerMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "beatsPerMeasure");
      final int _cursorIndexOfBeatDenominator = CursorUtil.getColumnIndexOrThrow(_cursor, "beatDenominator");
      final int _cursorIndexOfSoundName = CursorUtil.getColumnIndexOrThrow(_cursor, "soundName");
      final int _cursorIndexOfAccentAssetPath = CursorUtil.getColumnIndexOrThrow(_cursor, "accentAssetPath");
      final int _cursorIndexOfNormalAssetPath = CursorUtil.getColumnIndexOrThrow(_cursor, "normalAssetPath");
      final int _cursorIndexOfNoteVolumePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "noteVolumePercent");
      final int _cursorIndexOfMasterVolumePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "masterVolumePercent");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfAudioFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFilePath");
      // Each row becomes its own new BeatSetting; nothing is cached between calls, so two calls
      // return separate objects for the same row.
      final List<BeatSetting> _result = new ArrayList<BeatSetting>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BeatSetting _item;
        _item = new BeatSetting();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpBpm;
        _tmpBpm = _cursor.getInt(_cursorIndexOfBpm);
        _item.setBpm(_tmpBpm);
        final int _tmpBeatsPerMeasure;
        _tmpBeatsPerMeasure = _cursor.getInt(_cursorIndexOfBeatsPerMeasure);
        _item.setBeatsPerMeasure(_tmpBeatsPerMeasure);
        final int _tmpBeatDenominator;
        _tmpBeatDenominator = _cursor.getInt(_cursorIndexOfBeatDenominator);
        _item.setBeatDenominator(_tmpBeatDenominator);
        final String _tmpSoundName;
        if (_cursor.isNull(_cursorIndexOfSoundName)) {
          _tmpSoundName = null;
        } else {
          _tmpSoundName = _cursor.getString(_cursorIndexOfSoundName);
        }
        _item.setSoundName(_tmpSoundName);
        final String _tmpAccentAssetPath;
        if (_cursor.isNull(_cursorIndexOfAccentAssetPath)) {
          _tmpAccentAssetPath = null;
        } else {
          _tmpAccentAssetPath = _cursor.getString(_cursorIndexOfAccentAssetPath);
        }
        _item.setAccentAssetPath(_tmpAccentAssetPath);
        final String _tmpNormalAssetPath;
        if (_cursor.isNull(_cursorIndexOfNormalAssetPath)) {
          _tmpNormalAssetPath = null;
        } else {
          _tmpNormalAssetPath = _cursor.getString(_cursorIndexOfNormalAssetPath);
        }
        _item.setNormalAssetPath(_tmpNormalAssetPath);
        final int _tmpNoteVolumePercent;
        _tmpNoteVolumePercent = _cursor.getInt(_cursorIndexOfNoteVolumePercent);
        _item.setNoteVolumePercent(_tmpNoteVolumePercent);
        final int _tmpMasterVolumePercent;
        _tmpMasterVolumePercent = _cursor.getInt(_cursorIndexOfMasterVolumePercent);
        _item.setMasterVolumePercent(_tmpMasterVolumePercent);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpAudioFilePath;
        if (_cursor.isNull(_cursorIndexOfAudioFilePath)) {
          _tmpAudioFilePath = null;
        } else {
          _tmpAudioFilePath = _cursor.getString(_cursorIndexOfAudioFilePath);
        }
        _item.setAudioFilePath(_tmpAudioFilePath);
        _result.add(_item);
      }
      // Returned after every row is mapped; the finally block still closes the cursor and releases
      // the query before control leaves.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
