package cn.com.rensatix.activity.TaiSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaiResourcePresenterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ArrayList<ImageItem> images(String... paths) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String path : paths) {
            ImageItem item = new ImageItem();
            item.path = path;
            items.add(item);
        }
        return items;
    }

    private static List<String> paths(List<ImageItem> items) {
        List<String> paths = new ArrayList<>();
        for (ImageItem item : items) {
            paths.add(item.path);
        }
        return paths;
    }

    /** A reopened screen gets each group's kept images back; files gone since are left out. */
    @Test
    public void storedSelectionsComeBackPerGroup() throws Exception {
        String a = folder.newFile("a.jpg").getPath();
        String b = folder.newFile("b.jpg").getPath();
        String c = folder.newFile("c.jpg").getPath();
        String gone = new File(folder.getRoot(), "gone.jpg").getPath();
        TaiResourcePresenter presenter = new TaiResourcePresenter(RuntimeEnvironment.getApplication(), new TaiResourceFragment());
        presenter.updateImages(3, images(a));
        presenter.updateImages(1, images(c, a));
        presenter.updateImages(3, images(b, gone));
        presenter.updateImages(5, images(gone));
        presenter.onDestory();

        HashMap<Integer, List<ImageItem>> stored = new TaiResourcePresenter(RuntimeEnvironment.getApplication(),
                new TaiResourceFragment()).queryTaiDB();
        assertEquals(List.of(c, a), paths(stored.get(1)));
        assertEquals(List.of(b), paths(stored.get(3)));
        assertFalse(stored.containsKey(5));
    }
}
