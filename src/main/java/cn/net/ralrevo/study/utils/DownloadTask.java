/*
 * Runs one download as an AsyncTask. onPreExecute announces the start on the main thread, and
 * doInBackground streams the response body into the destination file on a worker thread.
 * onPostExecute then either reports the failure or fires a VIEW intent for the saved file, with a
 * MIME type guessed from the URL's extension.
 */
package cn.net.ralrevo.study.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;
import android.webkit.MimeTypeMap;

import cn.net.ralrevo.study.SkbApp;
import cn.net.ralrevo.study.pdu.widget.Alert;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads params[0] to the file path params[1] off the main thread, then asks another app to
 * open the file; both values and whether the download failed are kept in fields for onPostExecute.
 */
public class DownloadTask extends AsyncTask<String, Void, Void> {
    private String url;
    private String destPath;
    private boolean failed;

    @Override
    protected void onPreExecute() {
        LogUtil.i("开始下载");
        Alert.open("开始下载");
    }

    @Override
    protected Void doInBackground(String... params) {

        LogUtil.d("doInBackground. url:{}, dest:{}" + params[0] + params[1]);
        //获取URL
        url = params[0];
        //获取保存路径
        destPath = params[1];

        HttpURLConnection urlConnection = null;
        OutputStream outputStream = null;
        try {
            URL file = new URL(params[0]);
            //打开一个链接
            urlConnection = (HttpURLConnection) file.openConnection();
            // 15 * 1000 = 15000 ms applies to connecting and to each read wait; a longer silence
            // throws an IOException, which is caught below and marks the task failed.
            urlConnection.setConnectTimeout(15 * 1000);
            urlConnection.setReadTimeout(15 * 1000);
            //获取输入流并写出
            InputStream inputStream = urlConnection.getInputStream();
            outputStream = new FileOutputStream(params[1]);

            // A 10 * 1024 = 10240-byte chunk; read returns -1 at end of stream, and only len bytes
            // are written because a read may fill less than the whole buffer.
            byte[] buffer = new byte[10 * 1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            inputStream.close();
        } catch (IOException e) {
            LogUtil.w(e.toString());
            // onPostExecute checks this flag so that a partly written file is never opened.
            failed = true;
        } finally {
            //关闭urlconnection
            if (urlConnection != null) {
                // Runs in finally so the connection is dropped after both a complete copy and an
                // exception.
                urlConnection.disconnect();
            }
            //关闭文件输出流
            try {
                // Still null if the failure came before the FileOutputStream was created, for
                // example on a bad URL or a refused connection.
                if (outputStream != null)
                    outputStream.close();
            } catch (IOException e) {
                LogUtil.w(e.toString());
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // A failed download is neither announced as done nor opened.
        if (failed) {
            Alert.open("下载失败");
            return;
        }
        LogUtil.i("完成下载");
        Alert.open("完成下载");
        //启动打开文件
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the context from SkbApp start the viewer even when that context is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        // The type comes from the URL, not destPath, and is null when the extension is unknown;
        // the intent is then sent with a null type.
        String mimeType = getMIMEType(url);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            File destFile = new File(destPath);
            uri = Uri.fromFile(destFile);
        } else {
            File file = new File(destPath);
            uri = Uri.fromFile(file);
        }
        LogUtil.d("mimeType:" + mimeType + ", uri:" + uri);
        intent.setDataAndType(uri, mimeType);
        try {
            // Reached when no installed app accepts this Uri and type (ActivityNotFoundException);
            // the user gets a message instead of a crash.
            SkbApp.getmContext().startActivity(intent);
        } catch (Exception e) {
            Log.e("appdev",e.getMessage());
            Alert.open("没有找到打开该文件的应用程序");
        }
    }

    private String getMIMEType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        LogUtil.d("extension:{}" + extension);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        return type;
    }
}
