/*
 * Room-backed storage for the PaymentMethods table, with a batch insert that replaces conflicting
 * rows, a delete of every row, an observable read of the whole table and a row count. The insert
 * and the delete each run in a transaction on the shared RoomDatabase. The read is registered with
 * the database's invalidation tracker, so any committed write to PaymentMethods makes the observed
 * list query the table again. The blocking methods first assert that they are not running inside a
 * suspending transaction.
 */
package com.galvotec.respect.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvotec.respect.transaction.PaymentMethods;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentMethodDao_Impl extends PaymentMethodDao {
  // Single database handle behind every statement here, supplying transactions, cursors and the
  // invalidation tracker that drives the LiveData read.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PaymentMethods> __insertionAdapterOfPaymentMethods;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public PaymentMethodDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds one PaymentMethods per execution of the INSERT OR REPLACE statement, so an incoming
    // row that hits a unique or primary-key conflict removes the stored row and takes its place
    // instead of failing.
    this.__insertionAdapterOfPaymentMethods = new EntityInsertionAdapter<PaymentMethods>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PaymentMethods` (`type`,`Bank_Name`,`Image_Url`,`viewType`,`Bank_Code`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentMethods value) {
        // Each String column binds SQL NULL when its getter returns null. Positions 1 to 5 follow
        // the column order in the INSERT text, so reordering columns there must be mirrored here.
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        if (value.getBank_Name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBank_Name());
        }
        if (value.getImage_Url() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage_Url());
        }
        // viewType is an int, so it has no null branch and is always bound as a number.
        stmt.bindLong(4, value.getViewType());
        if (value.getBank_Code() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBank_Code());
        }
      }
    };
    // One statement object reused across calls: acquire() hands it out and release() gives it
    // back, so every acquire needs a matching release.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches table names without regard to case, so lowercase paymentmethods names the
        // same table as PaymentMethods.
        final String _query = "DELETE FROM paymentmethods";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<PaymentMethods> paymentMethods) {
    __db.assertNotSuspendingTransaction();
    // One transaction around the whole list makes the batch all-or-nothing. If any row throws,
    // endTransaction runs without setTransactionSuccessful and the earlier rows are rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaymentMethods.insert(paymentMethods);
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
      // Release comes after endTransaction, so the shared statement is returned only once the
      // transaction is finished, whether it committed or rolled back.
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PaymentMethods>> getAllPaymentMethods() {
    final String _sql = "SELECT * FROM PaymentMethods";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData runs call() again whenever the PaymentMethods table is invalidated by a write.
    // false means the query is not wrapped in its own transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PaymentMethods"}, false, new Callable<List<PaymentMethods>>() {
      @Override
      public List<PaymentMethods> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. A missing column throws before
          // any row is read.
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "Bank_Name");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "Image_Url");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
          final int _cursorIndexOfBankCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Bank_Code");
          final List<PaymentMethods> _result = new ArrayList<PaymentMethods>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpBank_Code;
            _tmpBank_Code = _cursor.getString(_cursorIndexOfBankCode);
            // Bank_Code is passed through the constructor and the other columns through setters.
            // getInt reads a NULL viewType as 0.
            final PaymentMethods _item = new PaymentMethods(_tmpBank_Code);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpBank_Name;
            _tmpBank_Name = _cursor.getString(_cursorIndexOfBankName);
            _item.setBank_Name(_tmpBank_Name);
            final String _tmpImage_Url;
            _tmpImage_Url = _cursor.getString(_cursorIndexOfImageUrl);
            _item.setImage_Url(_tmpImage_Url);
            final int _tmpViewType;
            _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
            _item.setViewType(_tmpViewType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is returned to Room's pool only when this callable is garbage-collected,
        // because the LiveData may run it again after every invalidation.
        _statement.release();
      }
    });
  }

  @Override
  public int countPaymentMethod() {
    // COUNT(*) counts every row, including rows whose Bank_Code is NULL.
    final String _sql = "SELECT COUNT(*) FROM PaymentMethods";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields exactly one row, so the else branch only guards an empty cursor and
      // returns 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released after the cursor is closed, so it can be handed out again.
      _statement.release();
    }
  }
}
