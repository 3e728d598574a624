/*
 * Stores and reads user profiles in a single SQLite table through the Room library. On insert, a
 * Profile and its two nested photo objects are flattened into 33 positional parameters of an
 * INSERT OR REPLACE. deleteAll empties the table with one reusable DELETE statement.
 * getCurrentUserData returns a LiveData that re-runs a lookup by dbPkey whenever the Profile table
 * changes, and rebuilds the nested photo objects from the flat columns. All three paths share the
 * RoomDatabase given to the constructor. Booleans are stored as 0/1 integers, and Java nulls as
 * SQL NULL, in both directions.
 */
package com.galvotec.respect.auth;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvotec.respect.primaryFeatureFeed.CoverPhoto;
import com.galvotec.respect.primaryFeatureFeed.Medium;
import com.galvotec.respect.primaryFeatureFeed.Original;
import com.galvotec.respect.primaryFeatureFeed.Profile;
import com.galvotec.respect.primaryFeatureFeed.ProfilePhoto;
import com.galvotec.respect.primaryFeatureFeed.Small;

import java.util.concurrent.Callable;

/**
 * Implements the DataDao contract on top of one RoomDatabase; the two write statements are
 * prepared in the constructor and reused on each call, while the query is built fresh per
 * getCurrentUserData call.
 */
public final class DataDao_Impl implements DataDao {
  /**
   * Database that owns the connection, the transactions and the invalidation tracker used by every
   * method here.
   */
  private final RoomDatabase __db;

  /**
   * Reusable insert statement for Profile rows; insert() drives it and bind() fills its parameters
   * for each entity.
   */
  private final EntityInsertionAdapter<Profile> __insertionAdapterOfProfile;

  /**
   * Reusable DELETE statement that deleteAll acquires and releases around each run.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfile = new EntityInsertionAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        // Parameter positions 1 to 33 follow this column list exactly, and bind() below relies on
        // that order, so adding or moving a column means changing both. A row that conflicts with
        // an existing one on a key or unique constraint is replaced rather than rejected.
        return "INSERT OR REPLACE INTO `Profile` (`type`,`_id`,`name`,`iAmFollowing`,`followsMe`,`dob`,`dbPkey`,`followerCount`,`followingCount`,`gender`,`respectPoint`,`respectCount`,`hasLiked`,`description`,`category`,`ProfilePhoto_s_uri`,`ProfilePhoto_s_height`,`ProfilePhoto_s_width`,`ProfilePhoto_m_uri`,`ProfilePhoto_m_height`,`ProfilePhoto_m_width`,`ProfilePhoto_o_uri`,`ProfilePhoto_o_height`,`ProfilePhoto_o_width`,`CoverPhoto_m_uri`,`CoverPhoto_m_height`,`CoverPhoto_m_width`,`CoverPhoto_s_uri`,`CoverPhoto_s_height`,`CoverPhoto_s_width`,`CoverPhoto_o_uri`,`CoverPhoto_o_height`,`CoverPhoto_o_width`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile value) {
        // bindString does not accept null, so every nullable field is tested first and bound as
        // SQL NULL when absent; the same pattern repeats for each column below.
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        if (value.get_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.get_id());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final Integer _tmp;
        // A Boolean has three states here: null becomes NULL, true becomes 1 and false becomes 0,
        // so a profile with iAmFollowing = false stores 0, not NULL.
        _tmp = value.getIAmFollowing() == null ? null : (value.getIAmFollowing() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.getFollowsMe() == null ? null : (value.getFollowsMe() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.getDob() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDob());
        }
        if (value.getDbPkey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDbPkey());
        }
        // Integer counts are widened to long for bindLong; a null count is kept as NULL rather
        // than 0 so it can be told apart on read.
        if (value.getFollowerCount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getFollowerCount());
        }
        if (value.getFollowingCount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getFollowingCount());
        }
        if (value.getGender() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGender());
        }
        if (value.getRespectPoint() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getRespectPoint());
        }
        if (value.getRespectCount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getRespectCount());
        }
        final Integer _tmp_2;
        _tmp_2 = value.getHasLiked() == null ? null : (value.getHasLiked() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDescription());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCategory());
        }
        // The profile photo spreads over slots 16 to 24 in the order small, medium, original,
        // three columns each (uri, height, width). Each missing level still binds NULL to all
        // three of its slots, so every position gets a value on every call.
        final ProfilePhoto pp = value.getProfilePhoto();
        if (pp != null) {
          final Small s = pp.getSmall();
          if (s != null) {
            if (s.getUri() == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindString(16, s.getUri());
            }
            if (s.getHeight() == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindLong(17, s.getHeight());
            }
            if (s.getWidth() == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindLong(18, s.getWidth());
            }
          } else {
            // No small variant, so its uri, height and width slots are set to NULL.
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
          }
          final Medium m = pp.getMedium();
          if (m != null) {
            if (m.getUri() == null) {
              stmt.bindNull(19);
            } else {
              stmt.bindString(19, m.getUri());
            }
            if (m.getHeight() == null) {
              stmt.bindNull(20);
            } else {
              stmt.bindLong(20, m.getHeight());
            }
            if (m.getWidth() == null) {
              stmt.bindNull(21);
            } else {
              stmt.bindLong(21, m.getWidth());
            }
          } else {
            // No medium variant; slots 19 to 21 become NULL.
            stmt.bindNull(19);
            stmt.bindNull(20);
            stmt.bindNull(21);
          }
          final Original o = pp.getOriginal();
          if (o != null) {
            if (o.getUri() == null) {
              stmt.bindNull(22);
            } else {
              stmt.bindString(22, o.getUri());
            }
            if (o.getHeight() == null) {
              stmt.bindNull(23);
            } else {
              stmt.bindLong(23, o.getHeight());
            }
            if (o.getWidth() == null) {
              stmt.bindNull(24);
            } else {
              stmt.bindLong(24, o.getWidth());
            }
          } else {
            // No original variant; slots 22 to 24 become NULL.
            stmt.bindNull(22);
            stmt.bindNull(23);
            stmt.bindNull(24);
          }
        } else {
          // With no profile photo at all, all nine photo slots are NULL, which the read path later
          // turns back into a null ProfilePhoto.
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
        // The cover photo uses a different order from the profile photo: medium in slots 25 to 27,
        // then small in 28 to 30, then original in 31 to 33, matching the column list in
        // createQuery.
        final CoverPhoto cp = value.getCoverPhoto();
        if (cp != null) {
          final Medium m_1 = cp.getMedium();
          if (m_1 != null) {
            if (m_1.getUri() == null) {
              stmt.bindNull(25);
            } else {
              stmt.bindString(25, m_1.getUri());
            }
            if (m_1.getHeight() == null) {
              stmt.bindNull(26);
            } else {
              stmt.bindLong(26, m_1.getHeight());
            }
            if (m_1.getWidth() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindLong(27, m_1.getWidth());
            }
          } else {
            // No medium cover variant; slots 25 to 27 become NULL.
            stmt.bindNull(25);
            stmt.bindNull(26);
            stmt.bindNull(27);
          }
          final Small s_1 = cp.getSmall();
          if (s_1 != null) {
            if (s_1.getUri() == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindString(28, s_1.getUri());
            }
            if (s_1.getHeight() == null) {
              stmt.bindNull(29);
            } else {
              stmt.bindLong(29, s_1.getHeight());
            }
            if (s_1.getWidth() == null) {
              stmt.bindNull(30);
            } else {
              stmt.bindLong(30, s_1.getWidth());
            }
          } else {
            // No small cover variant; slots 28 to 30 become NULL.
            stmt.bindNull(28);
            stmt.bindNull(29);
            stmt.bindNull(30);
          }
          final Original o_1 = cp.getOriginal();
          if (o_1 != null) {
            if (o_1.getUri() == null) {
              stmt.bindNull(31);
            } else {
              stmt.bindString(31, o_1.getUri());
            }
            if (o_1.getHeight() == null) {
              stmt.bindNull(32);
            } else {
              stmt.bindLong(32, o_1.getHeight());
            }
            if (o_1.getWidth() == null) {
              stmt.bindNull(33);
            } else {
              stmt.bindLong(33, o_1.getWidth());
            }
          } else {
            // No original cover variant; slots 31 to 33 become NULL.
            stmt.bindNull(31);
            stmt.bindNull(32);
            stmt.bindNull(33);
          }
        } else {
          // With no cover photo, all nine cover slots are NULL.
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
      }
    };
    // Removes every row in Profile, with no filter.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Profile";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Profile profile) {
    // Checks that this blocking call is not made while a suspending Room transaction is open on
    // this thread.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. If bind or insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfile.insert(profile);
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction on both success and failure, so the connection never stays inside an
      // open transaction.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and must be returned through
    // release, which the finally block does after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is returned by executeUpdateDelete but not used; deleting from
      // an empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Hands the statement back so later deleteAll calls can reuse it, even when the delete
      // threw.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<Profile> getCurrentUserData(final String id) {
    // Looks a profile up by dbPkey, not by the _id column.
    final String _sql = "SELECT * FROM Profile WHERE dbPkey=? ";
    // Takes a query object with room for one bound argument; it is kept until the Callable below
    // is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL. Since dbPkey = NULL is never true in SQL, that lookup matches no
    // row and the LiveData yields null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The LiveData watches the Profile table and runs the Callable again after each change to it
    // while observed. The false flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Profile"}, false, new Callable<Profile>() {
      @Override
      public Profile call() throws Exception {
        // Runs the same bound statement each time, so every refresh uses the id captured when
        // getCurrentUserData was called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name rather than assumed, and a missing column
          // throws at once instead of reading the wrong field.
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIAmFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "iAmFollowing");
          final int _cursorIndexOfFollowsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "followsMe");
          final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
          final int _cursorIndexOfDbPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "dbPkey");
          final int _cursorIndexOfFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followerCount");
          final int _cursorIndexOfFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followingCount");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfRespectPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "respectPoint");
          final int _cursorIndexOfRespectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "respectCount");
          final int _cursorIndexOfHasLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLiked");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfSUri = CursorUtil.getColumnIndexOrThrow(_cursor, "ProfilePhoto_s_uri");
          final int _cursorIndexOfSHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ProfilePhoto_s_height");
          final int _cursorIndexOfSWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "ProfilePhoto_s_width");
          final int _cursorIndexOfMUri = CursorUtil.getColumnIndexOrThrow(_cursor, "ProfilePhoto_m_uri");
          final int _cursorIndexOfMHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ProfilePhoto_m_height");
          final int _cursorIndexOfMWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "ProfilePhoto_m_width");
          final int _cursorIndexOfOUri = CursorUtil.getColumnIndexOrThrow(_cursor, "ProfilePhoto_o_uri");
          final int _cursorIndexOfOHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ProfilePhoto_o_height");
          final int _cursorIndexOfOWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "ProfilePhoto_o_width");
          final int _cursorIndexOfMUri_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "CoverPhoto_m_uri");
          final int _cursorIndexOfMHeight_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "CoverPhoto_m_height");
          final int _cursorIndexOfMWidth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "CoverPhoto_m_width");
          final int _cursorIndexOfSUri_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "CoverPhoto_s_uri");
          final int _cursorIndexOfSHeight_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "CoverPhoto_s_height");
          final int _cursorIndexOfSWidth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "CoverPhoto_s_width");
          final int _cursorIndexOfOUri_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "CoverPhoto_o_uri");
          final int _cursorIndexOfOHeight_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "CoverPhoto_o_height");
          final int _cursorIndexOfOWidth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "CoverPhoto_o_width");
          final Profile _result;
          // Only the first row is used. An empty result gives null, and any extra rows with the
          // same dbPkey are ignored.
          if(_cursor.moveToFirst()) {
            final ProfilePhoto _tmpProfilePhoto;
            // The ProfilePhoto is null only when all nine of its columns are NULL. A stored photo
            // whose three variants were all null therefore reads back as null, not as an empty
            // ProfilePhoto.
            if (_cursor.isNull(_cursorIndexOfSUri) && _cursor.isNull(_cursorIndexOfSHeight) && _cursor.isNull(_cursorIndexOfSWidth) && _cursor.isNull(_cursorIndexOfMUri) && _cursor.isNull(_cursorIndexOfMHeight) && _cursor.isNull(_cursorIndexOfMWidth) && _cursor.isNull(_cursorIndexOfOUri) && _cursor.isNull(_cursorIndexOfOHeight) && _cursor.isNull(_cursorIndexOfOWidth)) {
              _tmpProfilePhoto = null;
            } else {
              final Small _tmpSmall;
              // A Small is built if any one of its three columns is non-NULL. For example, a
              // stored height of 100 with NULL uri and width gives Small(null, 100, null).
              if (! (_cursor.isNull(_cursorIndexOfSUri) && _cursor.isNull(_cursorIndexOfSHeight) && _cursor.isNull(_cursorIndexOfSWidth))) {
                final String _tmpUri;
                _tmpUri = _cursor.getString(_cursorIndexOfSUri);
                final Integer _tmpHeight;
                // getInt returns 0 for NULL, so the isNull check keeps a missing height as null
                // instead of turning it into 0.
                if (_cursor.isNull(_cursorIndexOfSHeight)) {
                  _tmpHeight = null;
                } else {
                  _tmpHeight = _cursor.getInt(_cursorIndexOfSHeight);
                }
                final Integer _tmpWidth;
                if (_cursor.isNull(_cursorIndexOfSWidth)) {
                  _tmpWidth = null;
                } else {
                  _tmpWidth = _cursor.getInt(_cursorIndexOfSWidth);
                }
                _tmpSmall = new Small(_tmpUri,_tmpHeight,_tmpWidth);
              } else {
                _tmpSmall = null;
              }
              final Medium _tmpMedium;
              // Same rule for the medium variant: built when at least one of its three columns is
              // set.
              if (! (_cursor.isNull(_cursorIndexOfMUri) && _cursor.isNull(_cursorIndexOfMHeight) && _cursor.isNull(_cursorIndexOfMWidth))) {
                final String _tmpUri_1;
                _tmpUri_1 = _cursor.getString(_cursorIndexOfMUri);
                final Integer _tmpHeight_1;
                if (_cursor.isNull(_cursorIndexOfMHeight)) {
                  _tmpHeight_1 = null;
                } else {
                  _tmpHeight_1 = _cursor.getInt(_cursorIndexOfMHeight);
                }
                final Integer _tmpWidth_1;
                if (_cursor.isNull(_cursorIndexOfMWidth)) {
                  _tmpWidth_1 = null;
                } else {
                  _tmpWidth_1 = _cursor.getInt(_cursorIndexOfMWidth);
                }
                _tmpMedium = new Medium(_tmpUri_1,_tmpHeight_1,_tmpWidth_1);
              } else {
                _tmpMedium = null;
              }
              final Original _tmpOriginal;
              // Same rule for the original variant of the profile photo.
              if (! (_cursor.isNull(_cursorIndexOfOUri) && _cursor.isNull(_cursorIndexOfOHeight) && _cursor.isNull(_cursorIndexOfOWidth))) {
                final String _tmpUri_2;
                _tmpUri_2 = _cursor.getString(_cursorIndexOfOUri);
                final Integer _tmpHeight_2;
                if (_cursor.isNull(_cursorIndexOfOHeight)) {
                  _tmpHeight_2 = null;
                } else {
                  _tmpHeight_2 = _cursor.getInt(_cursorIndexOfOHeight);
                }
                final Integer _tmpWidth_2;
                if (_cursor.isNull(_cursorIndexOfOWidth)) {
                  _tmpWidth_2 = null;
                } else {
                  _tmpWidth_2 = _cursor.getInt(_cursorIndexOfOWidth);
                }
                _tmpOriginal = new Original(_tmpUri_2,_tmpHeight_2,_tmpWidth_2);
              } else {
                _tmpOriginal = null;
              }
              // Constructor order is small, medium, original, the same as the column slots used
              // when binding.
              _tmpProfilePhoto = new ProfilePhoto(_tmpSmall,_tmpMedium,_tmpOriginal);
            }
            final CoverPhoto _tmpCoverPhoto;
            // The cover photo is null only when all nine of its columns are NULL, mirroring the
            // profile photo rule.
            if (_cursor.isNull(_cursorIndexOfMUri_1) && _cursor.isNull(_cursorIndexOfMHeight_1) && _cursor.isNull(_cursorIndexOfMWidth_1) && _cursor.isNull(_cursorIndexOfSUri_1) && _cursor.isNull(_cursorIndexOfSHeight_1) && _cursor.isNull(_cursorIndexOfSWidth_1) && _cursor.isNull(_cursorIndexOfOUri_1) && _cursor.isNull(_cursorIndexOfOHeight_1) && _cursor.isNull(_cursorIndexOfOWidth_1)) {
              _tmpCoverPhoto = null;
            } else {
              final Medium _tmpMedium_1;
              // Medium cover variant first, matching the order used when binding.
              if (! (_cursor.isNull(_cursorIndexOfMUri_1) && _cursor.isNull(_cursorIndexOfMHeight_1) && _cursor.isNull(_cursorIndexOfMWidth_1))) {
                final String _tmpUri_3;
                _tmpUri_3 = _cursor.getString(_cursorIndexOfMUri_1);
                final Integer _tmpHeight_3;
                if (_cursor.isNull(_cursorIndexOfMHeight_1)) {
                  _tmpHeight_3 = null;
                } else {
                  _tmpHeight_3 = _cursor.getInt(_cursorIndexOfMHeight_1);
                }
                final Integer _tmpWidth_3;
                if (_cursor.isNull(_cursorIndexOfMWidth_1)) {
                  _tmpWidth_3 = null;
                } else {
                  _tmpWidth_3 = _cursor.getInt(_cursorIndexOfMWidth_1);
                }
                _tmpMedium_1 = new Medium(_tmpUri_3,_tmpHeight_3,_tmpWidth_3);
              } else {
                _tmpMedium_1 = null;
              }
              final Small _tmpSmall_1;
              // Small cover variant, read from the CoverPhoto_s columns.
              if (! (_cursor.isNull(_cursorIndexOfSUri_1) && _cursor.isNull(_cursorIndexOfSHeight_1) && _cursor.isNull(_cursorIndexOfSWidth_1))) {
                final String _tmpUri_4;
                _tmpUri_4 = _cursor.getString(_cursorIndexOfSUri_1);
                final Integer _tmpHeight_4;
                if (_cursor.isNull(_cursorIndexOfSHeight_1)) {
                  _tmpHeight_4 = null;
                } else {
                  _tmpHeight_4 = _cursor.getInt(_cursorIndexOfSHeight_1);
                }
                final Integer _tmpWidth_4;
                if (_cursor.isNull(_cursorIndexOfSWidth_1)) {
                  _tmpWidth_4 = null;
                } else {
                  _tmpWidth_4 = _cursor.getInt(_cursorIndexOfSWidth_1);
                }
                _tmpSmall_1 = new Small(_tmpUri_4,_tmpHeight_4,_tmpWidth_4);
              } else {
                _tmpSmall_1 = null;
              }
              final Original _tmpOriginal_1;
              // Original cover variant, read from the CoverPhoto_o columns.
              if (! (_cursor.isNull(_cursorIndexOfOUri_1) && _cursor.isNull(_cursorIndexOfOHeight_1) && _cursor.isNull(_cursorIndexOfOWidth_1))) {
                final String _tmpUri_5;
                _tmpUri_5 = _cursor.getString(_cursorIndexOfOUri_1);
                final Integer _tmpHeight_5;
                if (_cursor.isNull(_cursorIndexOfOHeight_1)) {
                  _tmpHeight_5 = null;
                } else {
                  _tmpHeight_5 = _cursor.getInt(_cursorIndexOfOHeight_1);
                }
                final Integer _tmpWidth_5;
                if (_cursor.isNull(_cursorIndexOfOWidth_1)) {
                  _tmpWidth_5 = null;
                } else {
                  _tmpWidth_5 = _cursor.getInt(_cursorIndexOfOWidth_1);
                }
                _tmpOriginal_1 = new Original(_tmpUri_5,_tmpHeight_5,_tmpWidth_5);
              } else {
                _tmpOriginal_1 = null;
              }
              // The first constructor argument has no column in this table, so it is always null
              // on a profile read back from here.
              _tmpCoverPhoto = new CoverPhoto(null,_tmpMedium_1,_tmpSmall_1,_tmpOriginal_1);
            }
            // Profile is built with its no-argument constructor and then filled through setters,
            // one column at a time.
            _result = new Profile();
            final String _tmpType;
            // getString returns null for a NULL column, so text fields need no separate isNull
            // check.
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _result.setType(_tmpType);
            final String _tmp_id;
            _tmp_id = _cursor.getString(_cursorIndexOfId);
            _result.set_id(_tmp_id);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final Boolean _tmpIAmFollowing;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIAmFollowing)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIAmFollowing);
            }
            // Any non-zero value reads as true, so a stored 1 gives true, 0 gives false and NULL
            // stays null.
            _tmpIAmFollowing = _tmp == null ? null : _tmp != 0;
            _result.setIAmFollowing(_tmpIAmFollowing);
            final Boolean _tmpFollowsMe;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFollowsMe)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfFollowsMe);
            }
            _tmpFollowsMe = _tmp_1 == null ? null : _tmp_1 != 0;
            _result.setFollowsMe(_tmpFollowsMe);
            final String _tmpDob;
            _tmpDob = _cursor.getString(_cursorIndexOfDob);
            _result.setDob(_tmpDob);
            final String _tmpDbPkey;
            _tmpDbPkey = _cursor.getString(_cursorIndexOfDbPkey);
            _result.setDbPkey(_tmpDbPkey);
            final Integer _tmpFollowerCount;
            // Counts follow the same NULL check as the photo sizes, so a missing count stays null
            // rather than 0.
            if (_cursor.isNull(_cursorIndexOfFollowerCount)) {
              _tmpFollowerCount = null;
            } else {
              _tmpFollowerCount = _cursor.getInt(_cursorIndexOfFollowerCount);
            }
            _result.setFollowerCount(_tmpFollowerCount);
            final Integer _tmpFollowingCount;
            if (_cursor.isNull(_cursorIndexOfFollowingCount)) {
              _tmpFollowingCount = null;
            } else {
              _tmpFollowingCount = _cursor.getInt(_cursorIndexOfFollowingCount);
            }
            _result.setFollowingCount(_tmpFollowingCount);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            _result.setGender(_tmpGender);
            final Integer _tmpRespectPoint;
            if (_cursor.isNull(_cursorIndexOfRespectPoint)) {
              _tmpRespectPoint = null;
            } else {
              _tmpRespectPoint = _cursor.getInt(_cursorIndexOfRespectPoint);
            }
            _result.setRespectPoint(_tmpRespectPoint);
            final Integer _tmpRespectCount;
            if (_cursor.isNull(_cursorIndexOfRespectCount)) {
              _tmpRespectCount = null;
            } else {
              _tmpRespectCount = _cursor.getInt(_cursorIndexOfRespectCount);
            }
            _result.setRespectCount(_tmpRespectCount);
            final Boolean _tmpHasLiked;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHasLiked)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfHasLiked);
            }
            // Same three-state conversion as iAmFollowing, applied to hasLiked.
            _tmpHasLiked = _tmp_2 == null ? null : _tmp_2 != 0;
            _result.setHasLiked(_tmpHasLiked);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _result.setDescription(_tmpDescription);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            _result.setCategory(_tmpCategory);
            // The photo objects built above are attached last, after the plain fields.
            _result.setProfilePhoto(_tmpProfilePhoto);
            _result.setCoverPhoto(_tmpCoverPhoto);
          } else {
            // No row matched, so observers receive null rather than an empty Profile.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including when reading a column throws; the bound
          // statement stays open for the next refresh.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
