/*
 * Drives the document screens that the Router plugin's uploadImage action opens, and the
 * progress-query screen, against the stub backend. Realm's TaiImageItem and TaiCard rows are
 * emptied before each test so counts do not carry across tests. Images are zero-filled files in
 * public external storage, chosen through the real picker activity. The picker's result is handed
 * back with ShadowActivity. Upload answers are read from the JS message queue with
 * AppHost.messages. The PDF test checks one download, one card and reuse of the cache, and that a
 * failed download stores nothing.
 */
package cn.com.rensatix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import cn.com.rensatix.AppHost;
import cn.com.rensatix.R;
import cn.com.rensatix.activity.TaiProgressQuery.TaiProgressQueryActivity;
import cn.com.rensatix.activity.TaiSource.TaiResourceActivity;
import cn.com.rensatix.activity.photo.SelectImageActivity;
import cn.com.rensatix.db.realm.TaiCard;
import cn.com.rensatix.db.realm.TaiImageItem;
import cn.com.rensatix.rest.AppService;
import cn.com.rensatix.widget.MultiImageView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import retrofit2.adapter.rxjava.HttpException;

import java.io.File;
import java.io.FileOutputStream;
/** Taiwan-permit documents: upload per group, upload without a tourist, progress PDF. */
@RunWith(RobolectricTestRunner.class)
public class TaiDocumentsTest {

    private static final String PDF = "http://127.0.0.1:18090/files/progress.pdf";

    @Before
    public void clearStore() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            r.where(TaiImageItem.class).findAll().deleteAllFromRealm();
            r.where(TaiCard.class).findAll().deleteAllFromRealm();
        });
        realm.close();
    }

    private static String image(String folder, String name, int size) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(folder);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file.getPath();
    }

    /** Runs the picker the screen started (request 901), picks the given files and hands its answer back. */
    private static void pick(Activity screen, String... paths) {
        pick(screen, screen, paths);
    }

    /** As above, the answer going to {@code answered}, e.g. the screen recreated while the picker was open. */
    private static void pick(Activity screen, Activity answered, String... paths) {
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), started.intent.getComponent().getClassName());
        // Only the low 16 bits are compared, so any higher bits set on the request code do not
        // matter.
        assertEquals(901, started.requestCode & 0xffff);
        Activity picker = Robolectric.buildActivity(ImageGridActivity.class, started.intent).setup().get();
        // Reads the picker's layout by position: root child 0 is the image grid, and child 2 is
        // the button that confirms the selection.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(0);
        for (String path : paths) {
            for (int i = 0; i < grid.getCount(); i++) {
                // Items are matched by file path. A path that is not in the grid is skipped
                // without error.
                if (((ImageItem) grid.getItemAtPosition(i)).path.equals(path)) {
                    grid.performItemClick(null, i, i);
                }
            }
        }
        root.getChildAt(2).performClick();
        assertEquals(ImagePicker.RESULT_CODE_ITEMS, shadowOf(picker).getResultCode());
        // The result is delivered together with the original request intent, so the receiving
        // screen takes it as the answer to its own request.
        shadowOf(answered).receiveResult(started.intent, ImagePicker.RESULT_CODE_ITEMS, shadowOf(picker).getResultIntent());
    }

    /**
     * Runs pending main-looper work and lays the list out at 480 x 4000, so that the requested row
     * has a bound view holder when it is looked up.
     */
    private static View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Counts the clickable children in each line of the row's MultiImageView, one per shown image.
     * A hidden view counts as 0.
     */
    private static int thumbnails(View row) {
        MultiImageView images = row.findViewById(R.id.multi_image);
        int count = 0;
        for (int i = 0; images.getVisibility() == View.VISIBLE && i < images.getChildCount(); i++) {
            ViewGroup line = (ViewGroup) images.getChildAt(i);
            for (int j = 0; j < line.getChildCount(); j++) {
                count += line.getChildAt(j).hasOnClickListeners() ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void uploadPerGroupFromTheRouter() throws Exception {
        String a = image(Environment.DIRECTORY_DCIM, "a.jpg", 1000);
        String b = image(Environment.DIRECTORY_PICTURES, "b.png", 2000);
        String gone = image(Environment.DIRECTORY_PICTURES, "gone.jpg", 100);
        // 2 * 1024 * 1024 + 1 bytes is one byte over 2 MB, which is the size the submit check
        // rejects below.
        String big = image(Environment.DIRECTORY_PICTURES, "big.jpg", 2 * 1024 * 1024 + 1);
        AppHost host = AppHost.launch(null);
        // The argument is a single JSON string with single-quoted keys. It holds five groups of up
        // to 5 images and a non-empty touristId, and this combination opens TaiResourceActivity.
        host.exec("Router", "uploadImage", "[\"{'navTitle':'台湾证件','touristId':'T1001','uploadInfo':["
                + "{'imageNum':5,'title':'身份证'},{'imageNum':5,'title':'户口本'},{'imageNum':5,'title':'照片'},"
                + "{'imageNum':5,'title':'在职证明'},{'imageNum':5,'title':'其他'}]}\"]");
        Intent intent = host.nextStarted();
        assertEquals(TaiResourceActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<TaiResourceActivity> first = Robolectric.buildActivity(TaiResourceActivity.class, intent).setup();
        TaiResourceActivity screen = first.get();
        // Row labels put the 1-based group number before the title, so position 1 shows group 2.
        assertEquals("2、户口本", ((android.widget.TextView) row(screen, 1).findViewById(R.id.tv)).getText().toString());
        row(screen, 0).findViewById(R.id.click_upload).performClick();
        // The picker's select limit comes from the group's imageNum.
        assertEquals(5, ImagePicker.getInstance().getSelectLimit());
        pick(screen, a);
        row(screen, 0).findViewById(R.id.click_upload).performClick();
        // After this second pick the group shows 3 images: a, b and gone, with a counted once.
        pick(screen, a, b, gone);
        assertEquals(3, thumbnails(row(screen, 0)));
        row(screen, 1).findViewById(R.id.click_upload).performClick();
        pick(screen, big);
        screen.findViewById(R.id.submit).performClick();
        assertEquals("第2组, 第1张图片大于2M", ShadowToast.getTextOfLatestToast());
        // The first instance is fully destroyed, so the selections seen after reopening must come
        // from storage.
        first.pause().stop().destroy();

        // reopened: the last selections per group come back, without the file deleted meanwhile
        new File(gone).delete();
        ActivityController<TaiResourceActivity> reopened = Robolectric.buildActivity(TaiResourceActivity.class, intent).setup();
        screen = reopened.get();
        assertEquals(2, thumbnails(row(screen, 0)));
        assertEquals(1, thumbnails(row(screen, 1)));

        // the oversize image is removed in the preview (1005), then the upload goes through
        ViewGroup line = (ViewGroup) ((ViewGroup) row(screen, 1).findViewById(R.id.multi_image)).getChildAt(0);
        // Clicking a thumbnail starts the preview for result. Clicking root child 1 there deletes
        // the shown image, and the preview's result is fed back to the screen.
        line.getChildAt(0).performClick();
        ShadowActivity.IntentForResult preview = shadowOf(screen).getNextStartedActivityForResult();
        Activity del = Robolectric.buildActivity(ImagePreviewDelActivity.class, preview.intent).setup().get();
        ((ViewGroup) ((ViewGroup) del.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        shadowOf(screen).receiveResult(preview.intent, shadowOf(del).getResultCode(), shadowOf(del).getResultIntent());
        assertEquals(0, thumbnails(row(screen, 1)));

        // recreated (e.g. rotated) while picking: the groups, the picking row and the tourist stay,
        // and the upload still goes out
        row(screen, 2).findViewById(R.id.click_upload).performClick();
        Activity picking = screen;
        // recreate() yields a new instance. The old one is kept as picking because it holds the
        // pending picker request, while the answer goes to the new one.
        screen = reopened.recreate().get();
        pick(picking, screen, b);
        assertEquals(2, thumbnails(row(screen, 0)));
        assertEquals(1, thumbnails(row(screen, 2)));
        // Drains the messages queued so far, so that the answer read below comes from this submit.
        host.messages();
        screen.findViewById(R.id.submit).performClick();
        StringBuilder answer = new StringBuilder();
        // Each messages() call returns only what was queued since the last one, so the polls are
        // appended until the awaited marker string appears.
        assertTrue(AppHost.await(() -> answer.append(unchecked(host)).indexOf("00100000") >= 0));
        // Uploaded names carry their group number as a prefix: a and b from group 1, and b from
        // group 3.
        assertTrue(answer.toString(), answer.indexOf("1_a.jpg") > 0 && answer.indexOf("1_b.png") > 0
                && answer.indexOf("3_b.png") > 0);
        assertFalse(answer.toString(), answer.indexOf("big.jpg") > 0);
    }

    /**
     * Wraps the checked exception of messages() so it can be called inside the BooleanSupplier
     * lambda.
     */
    private static String unchecked(AppHost host) {
        try {
            return host.messages();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void uploadWithoutTouristAnswersTheWebLayer() throws Exception {
        String a = image(Environment.DIRECTORY_DCIM, "visa.jpg", 3000);
        AppHost host = AppHost.launch(null);
        // An empty touristId leads to SelectImageActivity instead, and navTitle becomes the screen
        // title.
        host.exec("Router", "uploadImage",
                "[\"{'navTitle':'签证材料','touristId':'','uploadInfo':[{'imageNum':2,'title':'护照首页'}]}\"]");
        Intent intent = host.nextStarted();
        assertEquals(SelectImageActivity.class.getName(), intent.getComponent().getClassName());

        SelectImageActivity screen = Robolectric.buildActivity(SelectImageActivity.class, intent).setup().get();
        assertEquals("签证材料", screen.getTitle().toString());
        screen.findViewById(R.id.click_upload).performClick();
        assertEquals(2, ImagePicker.getInstance().getSelectLimit());
        pick(screen, a);
        screen.findViewById(R.id.submit).performClick();
        StringBuilder answer = new StringBuilder();
        assertTrue(AppHost.await(() -> answer.append(unchecked(host)).indexOf("00100000") >= 0));
        // The answer holds a files/upload/ path with the original file name, and the screen
        // finishes after submitting.
        assertTrue(answer.toString(), answer.indexOf("files/upload/") > 0 && answer.indexOf("visa.jpg") > 0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void progressStatusIsAskedAtItsUrl() throws Exception {
        // Only the stub backend is needed here, and no activity is launched.
        AppHost.startBackend();
        // the backend has no status page: its 404 shows the request went out
        Throwable answer = AppService.getInstance(RuntimeEnvironment.getApplication())
                .getTaiProgressStatus("progress/status.json").materialize().toBlocking().first().getThrowable();
        // materialize wrapped the error as a notification, so first() returned it instead of
        // throwing. The HTTP error arrives as retrofit's HttpException.
        assertEquals(404, ((HttpException) answer).code());
    }

    /**
     * Counts the TaiCard rows stored for the URL, opening and closing a Realm instance of its own.
     */
    private static int cards(String url) {
        Realm realm = Realm.getDefaultInstance();
        int count = realm.where(TaiCard.class).equalTo("url", url).findAll().size();
        realm.close();
        return count;
    }

    private static TaiProgressQueryActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaiProgressQueryActivity.class)
                .putExtra("url", url).putExtra("title", "办证进度");
        return Robolectric.buildActivity(TaiProgressQueryActivity.class, intent).setup().get();
    }

    @Test
    public void progressPdfIsDownloadedOnceAndFailuresCacheNothing() throws Exception {
        AppHost.launch(null);
        File pdf = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pdf/progress.pdf");
        TaiProgressQueryActivity screen = open(PDF);
        assertEquals("办证进度", screen.getTitle().toString());
        // The first open downloads in the background, and the test polls until one card for the
        // URL is stored.
        assertTrue(AppHost.await(() -> cards(PDF) == 1));
        assertTrue(pdf.length() > 0);
        long written = pdf.lastModified();

        // the cached copy shows at once, without a download
        pdf.setLastModified(written - 10_000);
        screen = open(PDF);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.coordinatorLayout).getVisibility());
        assertEquals(1, cards(PDF));
        // The file time was moved back 10 s before reopening. It still matching shows the cached
        // file was not rewritten.
        assertEquals(written - 10_000, pdf.lastModified());

        String missing = "http://127.0.0.1:18090/files/missing.pdf";
        open(missing);
        // The stub backend has no missing.pdf, so the download fails with this toast, and neither
        // a card nor a file under pdf/ may remain.
        assertTrue(AppHost.await(() -> "连接有问题".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, cards(missing));
        assertFalse(new File(pdf.getParentFile(), "missing.pdf").exists());
    }
}
