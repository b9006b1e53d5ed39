/*
 * Fetches a PDF by URL, keeps a local copy and tells the view to show it. download first shows
 * progress, then asks Realm for a TaiCard whose url matches; if the file at its path exists, it is
 * displayed at once. Otherwise an AsyncTask streams the URL over HttpURLConnection into a file
 * named after the URL's last path segment. Back on the main thread, the url-to-path record is
 * saved and the file shown. The Realm opened in the constructor serves both the lookup and the
 * dao, so download must not be called after onDestory closes it.
 */
package cn.com.rensatix.activity.TaiProgressQuery;

import android.content.Context;
import android.os.AsyncTask;

import cn.com.rensatix.db.realm.TaiCard;
import cn.com.rensatix.db.realm.TaiCardDao;
import cn.com.rensatix.rest.AppService;
import cn.com.rensatix.util.AppContant;

import io.realm.Realm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TaiProgressQueryPresenter  implements TaiProgressQueryContract.Presenter {

    /**
     * The hosting activity; download passes it to AppContant.getPdfPath to build the local file
     * path.
     */
    private Context mContext;
    private TaiProgressQueryContract.View mView;
    /**
     * Default Realm opened on the constructing thread. Realm instances are thread-confined, so
     * every use of it in download's path stays on that thread.
     */
    private Realm mReaml;
    private CompositeSubscription mSubScriptions;
    /**
     * Writes url-to-path records through mReaml, which download later finds by querying TaiCard on
     * its url field.
     */
    private TaiCardDao dao;

    /**
     * 10 * 1000 = 10,000 ms, used as both the connect timeout and the read timeout of the download
     * connection.
     */
    public static final int TIME_OUT = 10 * 1000;

    public TaiProgressQueryPresenter(Context context, TaiProgressQueryFragment mView) {
        this.mContext = context;
        this.mSubScriptions = new CompositeSubscription();
        this.mView = mView;
        this.mReaml =  Realm.getDefaultInstance();
        // Creating the presenter is what binds it to the view, so the fragment needs no separate
        // wiring step.
        mView.setPresenter(this);

        dao = new TaiCardDao(mReaml);
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestory() {
        // Releases the instance opened in the constructor; the cache query and dao.save fail on a
        // closed Realm.
        mReaml.close();
    }

    @Override
    public void download(final String url) {

        // Progress goes up before the cache check; within this class only showPDF takes it down
        // again.
        mView.showProgress();

        TaiCard taiCard = mReaml.where(TaiCard.class).equalTo("url", url).findFirst();

        // 已缓存的文件直接显示
        if (taiCard != null) {
            File file  = new File(taiCard.getPath());
            // A record alone is not enough; if its file has since been removed, control falls
            // through to a fresh download.
            if (file.exists()) {
                showPDF(file);
                return;
            }
        }

        // Returns the written file from the background thread, or null on any failure, and
        // onPostExecute acts on it on the main thread.
        new AsyncTask<Void, Void, File>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected File doInBackground(Void... params) {

                String fileName = url.substring(url.lastIndexOf("/") + 1);
                String filePath = AppContant.getPdfPath(mContext, fileName);
                File file = new File(filePath);

                HttpURLConnection urlConn = null;
                // The output file is created before the URL is parsed, so even a malformed URL
                // creates it, and the failure path below deletes it. try-with-resources also
                // closes fos after the explicit close on success, and closing twice has no further
                // effect.
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    URL pdfURL = new URL(url);
                    urlConn = (HttpURLConnection) pdfURL.openConnection();
                    urlConn.setDoInput(true);
                    urlConn.setReadTimeout(TIME_OUT);
                    urlConn.setConnectTimeout(TIME_OUT);

                    // getResponseCode already sends the request and reads the status, so the
                    // connection exists from here on and the later connect() changes nothing.
                    urlConn.getResponseCode();
                    urlConn.getResponseMessage();
                    //urlConn其实不是一直没有访问网络，在调用getInputStream()方法，其内部仍然会调用connect()方法进行连接
                    urlConn.connect();
                    // Only status 200 is written to disk. Any other status throws an IOException
                    // with the server's message, which the IOException branch handles.
                    if (HttpURLConnection.HTTP_OK == urlConn.getResponseCode()) {
                        InputStream is = urlConn.getInputStream();
                        byte[] buffer = new byte[1024];

                        while (true) {
                            // With a 1024-byte buffer, read blocks until at least one byte
                            // arrives, so the loop ends only when read returns -1 at end of
                            // stream.
                            int len = is.read(buffer);
                            if (len <= 0) {
                                break;
                            }
                            fos.write(buffer, 0, len);
                        }
                        is.close();
                        fos.flush();
                        fos.close();
                        urlConn.disconnect();
                        return file;
                    }
                    throw new IOException(urlConn.getResponseMessage());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    showError("文件不存在");
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    showError("url有问题");
                } catch (IOException e) {
                    e.printStackTrace();
                    showError("连接有问题");
                } finally {
                    // Runs on every exit, including success, where the connection was already
                    // disconnected.
                    if (urlConn != null) {
                        urlConn.disconnect();
                    }
                }
                // A failed download leaves no file behind, so nothing is recorded or shown.
                file.delete();
                return null;
            }

            @Override
            protected void onPostExecute(File file) {
                super.onPostExecute(file);
                // A null file means doInBackground failed, so nothing is saved or displayed.
                if (file != null) {
                    String fileName = file.getName();
                    String filePath = AppContant.getPdfPath(mContext, fileName);
                    // Saving here rather than in doInBackground keeps the Realm write on the main
                    // thread that opened mReaml. The path is rebuilt from the file name with the
                    // same getPdfPath call the download used.
                    dao.save(url, filePath);
                    showPDF(file);
                }
            }
        }.execute();

        Observable<File> obsFile = Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(final Subscriber<? super File> subscriber) {

                Subscription sub = AppService.getInstance(mContext)
                        .downloadFile(url)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                subscriber.onError(e);
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                new AsyncTask<Void, Void, Void>() {

                                    @Override
                                    protected Void doInBackground(Void... params) {
                                        String fileName = url.substring(url.lastIndexOf("/"));
                                        String filePath = AppContant.getPdfPath(mContext, fileName);
                                        File file = new File(filePath);

                                        try {
                                            FileOutputStream fos = new FileOutputStream(file);
                                            URL pdfURL = new URL(url);
                                            HttpURLConnection urlConn = (HttpURLConnection) pdfURL.openConnection();
                                            urlConn.setDoInput(true);
                                            urlConn.connect();
                                            if (HttpURLConnection.HTTP_OK != urlConn.getResponseCode()) {
                                                throw new IOException(urlConn.getResponseMessage());
                                            }
                                            InputStream is = urlConn.getInputStream();
                                            byte[] buffer = new byte[1024 * 4];
                                            int len = 0;
                                            while ((len = is.read(buffer)) != -1) {
                                                fos.write(buffer, 0, len);
                                            }
                                            is.close();
                                            fos.flush();
                                            fos.close();

                                            dao.save(url, filePath);
                                            showPDF(file);
                                        } catch (FileNotFoundException e) {
                                            e.printStackTrace();
                                            mView.showError("文件不存在");
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            mView.showError("文件不存在");
                                        }
                                        return null;
                                    }
                                };
                            }
                        });
                mSubScriptions.add(sub);

            }
        });

    }

    private void downloadPDF(final String url) {

        new AsyncTask<Void, Void, File>() {

            @Override
            protected File doInBackground(Void... params) {
                String fileName = url.substring(url.lastIndexOf("/"));
                String filePath = AppContant.getPdfPath(mContext, fileName);
                File file = new File(filePath);

                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    URL pdfURL = new URL(url);
                    HttpURLConnection urlConn = (HttpURLConnection) pdfURL.openConnection();
                    urlConn.setDoInput(true);
                    urlConn.connect();
                    if (HttpURLConnection.HTTP_OK != urlConn.getResponseCode()) {
                        throw new IOException(urlConn.getResponseMessage());
                    }
                    InputStream is = urlConn.getInputStream();
                    byte[] buffer = new byte[1024 * 4];
                    int len = 0;
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                    is.close();
                    fos.flush();
                    fos.close();

                    dao.save(url, filePath);
                    return file;

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    mView.showError("文件不存在");
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A failed download leaves no file behind, so nothing is shown.
                file.delete();
                return null;
            }

            @Override
            protected void onPostExecute(File file) {
                super.onPostExecute(file);

                if (file != null) {
                    showPDF(file);
                }
            }
        }.execute();

    }

    private void showPDF(File file) {
        // Hands the file to the view, then hides progress, which makes the fragment's coordinator
        // layout visible again.
        mView.showPdfFile(file);
        if (mView != null) {
            mView.hideProgress();
        }
    }

    private void showError(String errorMessage) {
        mView.showError(errorMessage);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Unsubscribes everything added to the composite but leaves the composite usable for later
        // additions.
        mSubScriptions.clear();
    }
}
