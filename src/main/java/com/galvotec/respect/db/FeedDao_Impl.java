package com.galvotec.respect.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvotec.respect.primaryFeatureFeed.Feed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to the feed table. postedOn is the column created_real_date; from, link and photo are
 * JSON text through Converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FeedDao_Impl extends FeedDao {
  private static final String COLUMNS = "`_id`,`message`,`likeCount`,`commentCount`,`hasLiked`,`isHidden`,`created_real_date`,`paged`,`from`,`link`,`photo`,`randomChange`";

  private static final String ALL = "SELECT * FROM feed ORDER BY created_real_date DESC";

  private final RoomDatabase __db;

  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter<Feed> __insertionAdapterOfFeed;

  private final EntityDeletionOrUpdateAdapter<Feed> __updateAdapterOfFeed;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public FeedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeed = new EntityInsertionAdapter<Feed>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `feed` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Feed value) {
        bindFeed(stmt, value);
      }
    };
    this.__updateAdapterOfFeed = new EntityDeletionOrUpdateAdapter<Feed>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `feed` SET `_id` = ?,`message` = ?,`likeCount` = ?,`commentCount` = ?,`hasLiked` = ?,`isHidden` = ?,`created_real_date` = ?,`paged` = ?,`from` = ?,`link` = ?,`photo` = ?,`randomChange` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Feed value) {
        bindFeed(stmt, value);
        bindValue(stmt, 13, value.get_id());
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM feed";
      }
    };
  }

  private void bindFeed(SupportSQLiteStatement stmt, Feed value) {
    bindValue(stmt, 1, value.get_id());
    bindValue(stmt, 2, value.getMessage());
    bindValue(stmt, 3, value.getLikeCount());
    bindValue(stmt, 4, value.getCommentCount());
    bindValue(stmt, 5, value.getHasLiked());
    bindValue(stmt, 6, value.isHidden());
    bindValue(stmt, 7, value.getPostedOn());
    bindValue(stmt, 8, value.getPaged());
    bindValue(stmt, 9, __converters.fromToString(value.getFrom()));
    bindValue(stmt, 10, __converters.linkToString(value.getLink()));
    bindValue(stmt, 11, __converters.photoListToString(value.getPhoto()));
    bindValue(stmt, 12, value.getRandomChange());
  }

  /**
   * Booleans are stored as 1 or 0, numbers as integers, null as NULL.
   */
  private static void bindValue(SupportSQLiteProgram stmt, int index, Object value) {
    if (value == null) {
      stmt.bindNull(index);
    } else if (value instanceof String) {
      stmt.bindString(index, (String) value);
    } else if (value instanceof Boolean) {
      stmt.bindLong(index, (Boolean) value ? 1 : 0);
    } else {
      stmt.bindLong(index, ((Number) value).longValue());
    }
  }

  @Override
  public void insert(final Feed feed) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeed.insert(feed);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<Feed> posts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeed.insert(posts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFeed(final Feed feed) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFeed.handle(feed);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  protected LiveData<Feed> getSpecificFeed(final String id) {
    final RoomSQLiteQuery _statement = byId(id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"feed"}, false, new Callable<Feed>() {
      @Override
      public Feed call() {
        final List<Feed> _rows = rows(_statement);
        return _rows.isEmpty() ? null : _rows.get(0);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Feed getSpecificFeedNoLive(final String id) {
    __db.assertNotSuspendingTransaction();
    final RoomSQLiteQuery _statement = byId(id);
    try {
      final List<Feed> _rows = rows(_statement);
      return _rows.isEmpty() ? null : _rows.get(0);
    } finally {
      _statement.release();
    }
  }

  private RoomSQLiteQuery byId(String id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM feed WHERE _id =? LIMIT 1", 1);
    bindValue(_statement, 1, id);
    return _statement;
  }

  @Override
  public List<Feed> selectAllFeed() {
    return posts();
  }

  @Override
  public List<Feed> posts() {
    __db.assertNotSuspendingTransaction();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(ALL, 0);
    try {
      return rows(_statement);
    } finally {
      _statement.release();
    }
  }

  @Override
  public List<String> getIdsOfAllFeeds() {
    __db.assertNotSuspendingTransaction();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT _id FROM feed ORDER BY created_real_date DESC", 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataSource.Factory<Integer, Feed> selectPaged() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(ALL, 0);
    return new DataSource.Factory<Integer, Feed>() {
      @Override
      public LimitOffsetDataSource<Feed> create() {
        return new LimitOffsetDataSource<Feed>(__db, _statement, false, "feed") {
          @Override
          protected List<Feed> convertRows(Cursor cursor) {
            final List<Feed> _res = new ArrayList<Feed>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__entityCursorConverter_comGalvotecRespectPrimaryFeatureFeedFeed(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  private List<Feed> rows(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Feed> _result = new ArrayList<Feed>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comGalvotecRespectPrimaryFeatureFeedFeed(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  private Feed __entityCursorConverter_comGalvotecRespectPrimaryFeatureFeedFeed(Cursor c) {
    final Integer _hasLiked = intOrNull(c, "hasLiked");
    final Integer _isHidden = intOrNull(c, "isHidden");
    return new Feed(c.getString(c.getColumnIndexOrThrow("_id")),
        c.getString(c.getColumnIndexOrThrow("message")),
        intOrNull(c, "likeCount"),
        intOrNull(c, "commentCount"),
        _hasLiked == null ? null : _hasLiked != 0,
        _isHidden == null ? null : _isHidden != 0,
        longOrNull(c, "created_real_date"),
        c.getInt(c.getColumnIndexOrThrow("paged")),
        __converters.stringToFrom(c.getString(c.getColumnIndexOrThrow("from"))),
        __converters.stringToLink(c.getString(c.getColumnIndexOrThrow("link"))),
        __converters.stringToPhotoList(c.getString(c.getColumnIndexOrThrow("photo"))),
        longOrNull(c, "randomChange"));
  }

  private static Integer intOrNull(Cursor c, String column) {
    final int i = c.getColumnIndexOrThrow(column);
    return c.isNull(i) ? null : c.getInt(i);
  }

  private static Long longOrNull(Cursor c, String column) {
    final int i = c.getColumnIndexOrThrow(column);
    return c.isNull(i) ? null : c.getLong(i);
  }
}
