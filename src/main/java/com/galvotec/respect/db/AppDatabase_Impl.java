package com.galvotec.respect.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.galvotec.respect.auth.DataDao;
import com.galvotec.respect.auth.DataDao_Impl;
import com.galvotec.respect.notificationPck.NotificationDao;
import com.galvotec.respect.notificationPck.NotificationDao_Impl;

/**
 * The schema (version 5) of the tables feed, PaymentMethods, Notification and Profile, and the
 * DAOs over them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private static final String[] TABLES = {"feed", "PaymentMethods", "Notification", "Profile"};

  private static final String[] CREATE = {
    "CREATE TABLE IF NOT EXISTS `feed` (`_id` TEXT NOT NULL, `message` TEXT, `likeCount` INTEGER, `commentCount` INTEGER, `hasLiked` INTEGER, `isHidden` INTEGER, `created_real_date` INTEGER, `paged` INTEGER NOT NULL, `from` TEXT, `link` TEXT, `photo` TEXT, `randomChange` INTEGER, PRIMARY KEY(`_id`))",
    "CREATE TABLE IF NOT EXISTS `PaymentMethods` (`type` TEXT, `Bank_Name` TEXT, `Image_Url` TEXT, `viewType` INTEGER NOT NULL, `Bank_Code` TEXT NOT NULL, PRIMARY KEY(`Bank_Code`))",
    "CREATE TABLE IF NOT EXISTS `Notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `type` TEXT, `description` TEXT, `status` TEXT, `itemId` TEXT, `notificationArrivalTimeInMillis` INTEGER NOT NULL)",
    "CREATE TABLE IF NOT EXISTS `Profile` (`type` TEXT, `_id` TEXT, `name` TEXT, `iAmFollowing` INTEGER, `followsMe` INTEGER, `dob` TEXT, `dbPkey` TEXT NOT NULL, `followerCount` INTEGER, `followingCount` INTEGER, `gender` TEXT, `respectPoint` INTEGER, `respectCount` INTEGER, `hasLiked` INTEGER, `description` TEXT, `category` TEXT, "
        + "`ProfilePhoto_s_uri` TEXT, `ProfilePhoto_s_height` INTEGER, `ProfilePhoto_s_width` INTEGER, `ProfilePhoto_m_uri` TEXT, `ProfilePhoto_m_height` INTEGER, `ProfilePhoto_m_width` INTEGER, `ProfilePhoto_o_uri` TEXT, `ProfilePhoto_o_height` INTEGER, `ProfilePhoto_o_width` INTEGER, "
        + "`CoverPhoto_m_uri` TEXT, `CoverPhoto_m_height` INTEGER, `CoverPhoto_m_width` INTEGER, `CoverPhoto_s_uri` TEXT, `CoverPhoto_s_height` INTEGER, `CoverPhoto_s_width` INTEGER, `CoverPhoto_o_uri` TEXT, `CoverPhoto_o_height` INTEGER, `CoverPhoto_o_width` INTEGER, PRIMARY KEY(`dbPkey`))"
  };

  private static final String IDENTITY_HASH = "5b7e0c1f9a3d4e6b8c2a1f0d9e8b7a65";

  private volatile FeedDao _feedDao;

  private volatile PaymentMethodDao _paymentMethodDao;

  private volatile NotificationDao _notificationDao;

  private volatile DataDao _dataDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        for (String _sql : CREATE) {
          _db.execSQL(_sql);
        }
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        for (String _table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, TABLES);
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FeedDao feedDao() {
    if (_feedDao == null) {
      synchronized (this) {
        if (_feedDao == null) _feedDao = new FeedDao_Impl(this);
      }
    }
    return _feedDao;
  }

  @Override
  public PaymentMethodDao paymentMethodDao() {
    if (_paymentMethodDao == null) {
      synchronized (this) {
        if (_paymentMethodDao == null) _paymentMethodDao = new PaymentMethodDao_Impl(this);
      }
    }
    return _paymentMethodDao;
  }

  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao == null) {
      synchronized (this) {
        if (_notificationDao == null) _notificationDao = new NotificationDao_Impl(this);
      }
    }
    return _notificationDao;
  }

  @Override
  public DataDao dataDao() {
    if (_dataDao == null) {
      synchronized (this) {
        if (_dataDao == null) _dataDao = new DataDao_Impl(this);
      }
    }
    return _dataDao;
  }
}
