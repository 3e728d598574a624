/*
 * Robolectric tests drive the digital audition form and the staff details screen against the
 * in-process server's store. The helpers chain together: showsTab builds a signed-in dashboard,
 * form taps its audition button and returns the started form's controller, and fill types a phone
 * number and answers the photo and video pickers through video and pick. The results are then read
 * back from server.store and from the texts of showing dialogs. Media serves the picked video's
 * file path from the static field that video sets just before the pick, so the two always run in
 * that order.
 */
package com.galvotec.respect.shows;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvotec.respect.AppTest;
import com.galvotec.respect.R;
import com.galvotec.respect.dashboard.DashBoardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static com.galvotec.respect.shows.PaymentTest.dialogs;
import static com.galvotec.respect.shows.PaymentTest.tap;
import static com.galvotec.respect.shows.PaymentTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The audition form and staff details. */
public class AuditionTest extends AppTest {

    @Test
    public void auditionIsSubmitted() throws Exception {
        // Grants both storage permissions on the application shadow before any screen is built,
        // because fill later reads a picked photo and video.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View dash = showsTab("Maya Lama", "aud1@example.com");
        Activity a = form(dash).get();
        fill(a);
        // The 200500 ms duration set by fill is 200 whole seconds, which is 3 min 20 sec, shown
        // zero-padded in the form's message view.
        assertEquals("Video-Length: 03 min, 20 sec", ((TextView) a.findViewById(R.id.txtErrorMessage)).getText().toString());

        tap(a.findViewById(R.id.btnUpload));
        waitUntil("the success", () -> dialogs().contains("Photo id and video uploaded successfully."));
        // New submissions are appended, so the one just made is the last entry in the list.
        Map<String, Object> entry = server.store.auditions.get(server.store.auditions.size() - 1);
        assertEquals("Maya Lama", entry.get("name"));
        assertEquals("aud1@example.com", entry.get("email"));
        assertEquals("9841000001", entry.get("contactNo"));
        // The stored object keys are compared as one string, so any key under the video prefix
        // passes.
        assertTrue(server.store.objects.keySet().toString().contains("DigitalAudition/videos/"));

        // The primary button of the success dialog closes the form.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnPrimary));
        assertTrue(a.isFinishing());
        // Climbs from the audition button to its enclosing SwipeRefreshLayout. This assumes one
        // exists among its ancestors; otherwise the cast fails at the top of the tree.
        View block = dash.findViewById(R.id.btnVoteAud);
        while (!(block instanceof SwipeRefreshLayout)) block = (View) block.getParent();
        pullToRefresh((SwipeRefreshLayout) block);
        // Once the list is refreshed, the audition block must report this season's submission as
        // already made.
        waitUntil("the block marked submitted", () -> texts(dash).contains("You have already submitted the digital audition for Season 6 auditions"));
    }

    @Test
    public void aFailedUploadIsNotShownAgainWhenTheFormIsRebuilt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<? extends Activity> form = form(showsTab("Rina Tamang", "aud3@example.com"));
        fill(form.get());
        // A stored audition for the same user and show id (the form's additionalId extra) makes
        // the server refuse the upload.
        Map<String, Object> elsewhere = new HashMap<>();
        elsewhere.put("by", server.store.byEmail("aud3@example.com")._id);
        elsewhere.put("showId", form.get().getIntent().getStringExtra("additionalId"));
        server.store.auditions.add(elsewhere);
        tap(form.get().findViewById(R.id.btnUpload));
        waitUntil("the refusal", () -> dialogs().contains("Failed uploading form data"));
        ShadowDialog.getLatestDialog().dismiss();

        // Rebuilds the form, then runs whatever it posts. dialogs() reads only showing dialogs, so
        // the dismissed refusal must not come back.
        form.recreate();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialogs().contains("Failed uploading form data"));
    }

    @Test
    public void aVideoWithoutADurationIsShownAsNoLength() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity a = form(showsTab("Sita Rai", "aud4@example.com")).get();
        type(a.findViewById(R.id.edtPartiPhone), "9841000004");
        // With a null duration, no metadata is registered for the URI, so the form finds no length
        // and shows zero minutes and seconds.
        video(a, null);
        assertEquals("Video-Length: 00 min, 00 sec", ((TextView) a.findViewById(R.id.txtErrorMessage)).getText().toString());
    }

    @Test
    public void missingFieldsShowTheFormsMessages() {
        // No permission is granted here, since every tap stops at validation before any picker
        // opens.
        Activity a = form(showsTab("Nima Sherpa", "aud2@example.com")).get();
        EditText name = a.findViewById(R.id.edtPartiName), phone = a.findViewById(R.id.edtPartiPhone);
        assertEquals("aud2@example.com", ((TextView) a.findViewById(R.id.edtPartiEmail)).getText().toString());
        // Upload stays disabled until files are picked.
        assertFalse(a.findViewById(R.id.btnUpload).isEnabled());
        // Each browse tap validates the fields first: an empty phone, then a 5-digit phone, then a
        // cleared name each give their own error.
        tap(a.findViewById(R.id.btnBrowseFile));
        assertEquals("Mobile number is required", phone.getError().toString());
        type(phone, "98410");
        tap(a.findViewById(R.id.btnBrowseVideo));
        assertEquals("Provide 10 digit number", phone.getError().toString());
        type(name, "");
        tap(a.findViewById(R.id.btnBrowseFile));
        assertEquals("Full Name is required", name.getError().toString());
    }

    @Test
    public void staffDetailsFromTheShowScreen() {
        View dash = showsTab("Staff Viewer", "staff1@example.com");
        waitUntil("the staff row", () -> PaymentTest.find(dash, "Deepa Shrestha") != null);
        PaymentTest.click(dash, "Deepa Shrestha");
        List<String> t = texts(restored(startNextRotated("the staff details", "Deepa Shrestha")));
        assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("Deepa Shrestha", "Singer and composer", "Twenty years on stage.")));
    }

    /** The dashboard's shows tab, signed in. */
    private static View showsTab(String name, String email) {
        // setup() takes the dashboard through its whole start-up lifecycle, and the decor view
        // lets lookups span the whole window.
        signIn(name, email, "secret12");
        return Robolectric.buildActivity(DashBoardActivity.class).setup().get().getWindow().getDecorView();
    }

    /** The audition form, opened by the shows tab's audition button. */
    private static ActivityController<? extends Activity> form(View dash) {
        // The audition block appears only after loading, so the test waits until it is both
        // present and visible.
        waitUntil("the audition block", () -> dash.findViewById(R.id.btnVoteAud) != null && dash.findViewById(R.id.btnVoteAud).getVisibility() == View.VISIBLE);
        tap(dash.findViewById(R.id.btnVoteAud));
        // The controller is returned rather than the activity so that a test can recreate the
        // form.
        return start("the audition form");
    }

    /** Types the phone number, then picks the id photo and a 3:20 video. */
    private static void fill(Activity a) throws Exception {
        // The phone is typed first because the browse buttons refuse to open while the phone fails
        // validation.
        type(a.findViewById(R.id.edtPartiPhone), "9841000001");
        tap(a.findViewById(R.id.btnBrowseFile));
        // Writes a real 300×400 PNG into the cache directory, so the picked file URI points at a
        // decodable image.
        File photo = new File(a.getCacheDir(), "id.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(a, "image/*", Uri.fromFile(photo));

        video(a, "200500");
    }

    /** Picks a video whose file has the duration, in milliseconds, or none for null. */
    private static void video(Activity a, String duration) throws Exception {
        // The tap makes the form start its picker for a result; pick reads that request after the
        // file and provider are ready.
        tap(a.findViewById(R.id.btnBrowseVideo));
        // Sets the static path the provider's query returns, then fills that file with 4096 zero
        // bytes so it exists and is not empty.
        Media.path = new File(a.getCacheDir(), "song.mp4").getPath();
        try (FileOutputStream out = new FileOutputStream(Media.path)) {
            out.write(new byte[4096]);
        }
        Robolectric.setupContentProvider(Media.class, "test.media");
        // query ignores the URI, so the duration in its path only labels it. The metadata below is
        // keyed by this URI's data source.
        Uri video = Uri.parse("content://test.media/video/" + duration);
        if (duration != null) ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(a, video), MediaMetadataRetriever.METADATA_KEY_DURATION, duration);
        pick(a, "video/*", video);
    }

    /** Answers the picker the form asked for with the chosen file. */
    private static void pick(Activity a, String type, Uri uri) {
        // Takes the next activity the form started for a result and checks its MIME type, so the
        // image and video pickers cannot be answered in the wrong order.
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(type, asked.getType());
        // Delivers RESULT_OK with the chosen URI as the result's data, as a picker would.
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(uri));
        waitUntil("the pick", () -> true);
    }

    /** A gallery's media provider: the picked video's file path in its _data column. */
    public static class Media extends ContentProvider {
        /**
         * Set by video before each pick and read by every query.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Returns one row with a single _data column holding path, whatever the projection,
            // selection or sort.
            MatrixCursor c = new MatrixCursor(new String[]{"_data"});
            c.addRow(new Object[]{path});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "video/mp4";
        }

        /**
         * Writes change nothing: insert returns null, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
