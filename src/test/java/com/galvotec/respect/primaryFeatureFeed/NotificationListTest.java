/*
 * Tests the notification list in the dashboard's end drawer, from push to delete. It clears the
 * stored notifications, starts the dashboard and feeds one push through the messaging service. It
 * then checks that the row appears, that tapping it opens a NotificationDialog and stores it as
 * read, and that a long press shows the delete control with a count. Deleting must empty both the
 * table and the list. The status() helper reads the table with raw SQL, separately from the
 * screen.
 */
package com.galvotec.respect.primaryFeatureFeed;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galvotec.respect.AppTest;
import com.galvotec.respect.R;
import com.galvotec.respect.dashboard.DashBoardActivity;
import com.galvotec.respect.db.AppDatabase;
import com.galvotec.respect.firebaseUtils.AppFcmService;
import com.galvotec.respect.notificationPck.Notification;
import com.galvotec.respect.notificationPck.NotificationDialog;
import com.galvotec.respect.notificationPck.NotificationsAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationListTest extends AppTest {
    @Test
    public void aStoredPushIsListedReadAndDeletedInTheEndPanel() throws Exception {
        signIn("Mira Shah", "mira.notilist@example.com", "secret12");
        // The table is cleared on a separate thread that is joined before the activity is built,
        // so the only row later seen is the one this push creates.
        Thread clear = new Thread(() -> AppDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication()).notificationDao().nukeTable());
        clear.start();
        clear.join();
        DashBoardActivity a = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // The intent extras act as the push payload (action, title, body); startCommand uses flags
        // 0 and start id 1.
        Robolectric.buildService(AppFcmService.class, new Intent().putExtra("action", "news").putExtra("title", "Results").putExtra("body", "Top 10 announced")).create().startCommand(0, 1);
        ((DrawerLayout) a.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.END, false);
        RecyclerView rv = a.findViewById(R.id.rvNotiNav);
        // Both conditions are polled together, so the row must exist and be bound with the push
        // body before the test goes on.
        waitUntil("the stored row", () -> rv.getChildCount() == 1 && texts(rv).contains("Top 10 announced"));
        // The row is expected to show the app name as well as the body, and not only the push
        // title.
        assertTrue(texts(rv).contains(a.getString(R.string.app_name)));
        click(rv.getChildAt(0).findViewById(R.id.message_container));
        waitUntil("the dialog", () -> ShadowDialog.getLatestDialog() instanceof NotificationDialog && ShadowDialog.getLatestDialog().isShowing());
        // Being marked read is checked in the database through status(), not in the row's look.
        waitUntil("marked read", () -> "Read".equals(status()));
        ShadowDialog.getLatestDialog().dismiss();
        // After the dialog closes, the list must still hold exactly one row; reading the row does
        // not remove it.
        waitUntil("the row again", () -> rv.getChildCount() == 1);
        // performLongClick returns true only when a listener handled it, which here selects the
        // row.
        assertTrue(rv.getChildAt(0).findViewById(R.id.message_container).performLongClick());
        View del = a.findViewById(R.id.imgNatiNavDel);
        assertEquals(View.VISIBLE, del.getVisibility());
        // The panel title is expected to contain the selection count, 1 for the single selected
        // row.
        assertTrue(texts(a.findViewById(R.id.txtNotiNavTitle)).contains("1"));
        // The selected row is written again (a late mark-read): the shown list stays, so Delete still finds the row.
        Notification n = ((NotificationsAdapter) rv.getAdapter()).getItem(0);
        // The same adapter item is inserted again off the main thread and joined, writing the
        // stored row a second time.
        Thread rewrite = new Thread(() -> AppDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication()).notificationDao().insert(n));
        rewrite.start();
        rewrite.join();
        // The half-second pause lets any reaction to the rewrite happen before Delete is tapped.
        Thread.sleep(500);
        click(del);
        // The test waits until both the table (status() null) and the adapter are empty, so a row
        // left in either one fails.
        waitUntil("the row deleted", () -> status() == null && rv.getAdapter().getItemCount() == 0);
        // With nothing selected after the delete, the delete icon must be hidden again.
        assertEquals(View.GONE, del.getVisibility());
    }

    /** The first stored row's status, null when the table is empty. */
    private static String status() {
        // The query goes through the open helper's readable database and skips the DAO;
        // try-with-resources closes the cursor on every path.
        try (Cursor c = AppDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication()).getOpenHelper().getReadableDatabase().query("SELECT status FROM Notification")) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
