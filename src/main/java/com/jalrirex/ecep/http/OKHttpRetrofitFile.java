/*
 * Downloads one file through a Retrofit interface chosen at runtime and saves it under the app's
 * file directory, with optional progress reporting. Builder.create calls the private constructor.
 * If context, interface class, method name and URL are all set, the constructor starts a worker
 * thread. That thread builds Retrofit on the base_t string resource, invokes the named
 * single-String method by reflection and enqueues the resulting Call. The shared httpCallBack
 * passes the response to saveFileToDisk, which copies the body on another thread into a folder
 * named after the URL's extension.
 */
package com.jalrirex.ecep.http;

import android.content.Context;
import android.text.TextUtils;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.http.down.ProgressListener;
import com.jalrirex.ecep.http.down.ProgressResponseBody;
import com.jalrirex.ecep.util.FileUtil;
import com.jalrirex.ecep.util.LogUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.URLEncoder;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/*
 * @Summary  okhttp与retorfit结合 - 下载文件
 * 可监听下载进度
 */

public class OKHttpRetrofitFile<T> {

    protected String Tag = getClass().getSimpleName();

    private Context context;
    private Class<T> apiClass;
    private String apiMethodName;
    private String fileUrl;  //文件url
    /**
     * Optional. When it is null the request skips the progress interceptor, and the URL is sent
     * UTF-8 encoded.
     */
    private ProgressListener progressListener;

    private OKHttpRetrofitFile(Builder builder) {
        this.context = builder.context;
        this.apiClass = builder.apiClass;
        this.apiMethodName = builder.apiMethodName;
        this.fileUrl = builder.fileUrl;
        this.progressListener = builder.progressListener;

        // Creating the object is what starts the download; there is no separate start call. Field
        // initializers, including httpCallBack, run before this constructor body, so the callback
        // exists when the worker thread enqueues.
        initHttpRequest();
    }

    private void initHttpRequest() {
        if (isContainNeedAttribute()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (progressListener == null) {
                        downFileNoProgressListener();
                    } else {
                        downFileWithProgressListener();
                    }
                }
            }).start();
        }
    }

    /**
     * Checks the required settings in order and logs only the first one missing. TextUtils.isEmpty
     * treats null and "" alike.
     */
    private boolean isContainNeedAttribute() {

        boolean isValid = false;

        if (context == null) {
            LogUtil.e(Tag, "请设置Context");
        } else if (apiClass == null) {
            LogUtil.e(Tag, "请设置ApiClass");
        } else if (TextUtils.isEmpty(apiMethodName)) {
            LogUtil.e(Tag, "请设置ApiMethodName");
        } else if (TextUtils.isEmpty(fileUrl)) {
            LogUtil.e(Tag, "请设置FileUrl");
        } else {
            isValid = true;
        }

        return isValid;

    }

    //创建请求一  - 没加进度监听(okhttp与retrofit结合) --接口请求方法有一个参数（String fileUrl），fileUrl 经 UTF-8 编码后传入
    private void downFileNoProgressListener() {

        try {

            String base_url = context.getString(R.string.base_t);

            // Retrofit.Builder throws IllegalArgumentException for a base URL whose path lacks a
            // trailing '/', and the catch below logs it. Retrofit's built-in converters handle
            // ResponseBody without an added converter factory.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(base_url).build();
            T api = retrofit.create(apiClass);
            // getDeclaredMethod needs a method of this name declared on the interface itself,
            // taking exactly one String. Otherwise NoSuchMethodException is caught and logged. The
            // method must return Call<ResponseBody> for the cast to hold.
            Method method = apiClass.getDeclaredMethod(apiMethodName, String.class);
            // URLEncoder applies form encoding, so "a b/c.pdf" is passed as "a+b%2Fc.pdf". The
            // progress path passes the URL unchanged.
            Call<ResponseBody> call = (Call<ResponseBody>) method.invoke(api, URLEncoder.encode(fileUrl, "UTF-8"));
            call.enqueue(httpCallBack);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(Tag, e.getMessage());
        }
    }

    //创建请求二  - 加进度监听(okhttp与retrofit结合) --接口请求方法有一个参数（String fileUrl）
    private void downFileWithProgressListener() {

        try {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addNetworkInterceptor(new Interceptor() {
                        @Override
                        public okhttp3.Response intercept(Chain chain) throws IOException {
                            okhttp3.Response orginalResponse = chain.proceed(chain.request());
                            return orginalResponse.newBuilder()
                                    .body(new ProgressResponseBody(orginalResponse.body(), progressListener))
                                    .build();
                        }
                    })
                    .build();


            String base_url = context.getString(R.string.base_t);

            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(base_url);

            T api = builder.client(client).build().create(apiClass);
            Method method = apiClass.getDeclaredMethod(apiMethodName, String.class);
            Call<ResponseBody> call = (Call<ResponseBody>) method.invoke(api, fileUrl);
            call.enqueue(httpCallBack);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(Tag, e.getMessage());
        }
    }

    /**
     * Shared by both request paths. On Android, Retrofit delivers these callbacks on the main
     * thread, so saving is moved to its own thread.
     */
    private Callback<ResponseBody> httpCallBack = new Callback<ResponseBody>() {

        @Override
        public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {

            // Retrofit leaves body() null for unsuccessful HTTP codes, so a non-2xx response ends
            // here with only a log line.
            if (response.body() == null) {
                LogUtil.e(Tag, "response body is null, code: " + response.code());
                return;
            }
            LogUtil.e(Tag, response.body().byteStream());
            saveFileToDisk(response);
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            LogUtil.e(Tag, t.getMessage());
        }
    };

    //保存下载的文件到本地
    private void saveFileToDisk(final Response<ResponseBody> response) {

        new Thread(new Runnable() {
            @Override
            public void run() {

                String fileName = fileUrl;

                try {

                    // The stored name is the whole fileUrl. The suffix is the text after its last
                    // '.', lower-cased: "docs/Report.PDF" is saved as root/pdf/docs/Report.PDF.
                    // With no '.', lastIndexOf gives -1, and the whole name becomes the suffix.
                    String suffix = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
                    String rootPath = FileUtil.getAppRootFileDir(context) + "/";
                    File suffixDir = new File(rootPath + suffix);
                    // Paths are compared after canonicalization. A suffix or name with ".." that
                    // resolves outside root, or outside the suffix folder, is logged and nothing
                    // is written.
                    if (!isWithinDir(new File(rootPath), suffixDir)) {
                        LogUtil.e(Tag, "invalid file path: " + fileName);
                        return;
                    }
                    if (!suffixDir.exists()) {
                        suffixDir.mkdir();
                    }

                    File file = new File(suffixDir.getAbsolutePath() + "/" + fileName);
                    if (!isWithinDir(suffixDir, file)) {
                        LogUtil.e(Tag, "invalid file path: " + fileName);
                        return;
                    }
                    // Path segments inside the name need their own folders. mkdirs creates every
                    // missing level, while mkdir above creates only one.
                    File parentDir = file.getParentFile();
                    if (parentDir != null && !parentDir.exists()) {
                        parentDir.mkdirs();
                    }

                    InputStream inputStream = response.body().byteStream();
                    long fileSize = response.body().contentLength();
                    long fileSizeDownloaded = 0;

                    // contentLength is -1 when no length is sent, so unknown sizes take the
                    // small-buffer branch. Above 1,048,576 bytes the copy uses a 10 KiB buffer and
                    // logs a running total after each chunk.
                    if (fileSize > 1024 * 1024) {
                        byte[] fileReader = new byte[1024 * 10];
                        fileSizeDownloaded = 0;
                        OutputStream outputStream = new FileOutputStream(file);

                        try {
                            while (true) {
                                int read = inputStream.read(fileReader);
                                if (read == -1) {
                                    break;
                                }
                                outputStream.write(fileReader, 0, read);
                                fileSizeDownloaded += read;
                                LogUtil.e(Tag, "file download: " + fileSizeDownloaded + " of " + fileSize);
                            }
                            outputStream.flush();
                        } finally {
                            // The nested finally closes the input even if closing the output
                            // throws.
                            try {
                                outputStream.close();
                            } finally {
                                inputStream.close();
                            }
                        }
                    } else {
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                        try {
                            byte[] buffer = new byte[1024];
                            int len;
                            while ((len = bufferedInputStream.read(buffer)) != -1) {
                                fileOutputStream.write(buffer, 0, len);
                                fileOutputStream.flush();
                            }
                        } finally {
                            try {
                                fileOutputStream.close();
                            } finally {
                                bufferedInputStream.close();
                                inputStream.close();
                            }
                        }
                    }

                    LogUtil.e(Tag, fileName + " 已下载完成!");
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * getCanonicalPath resolves ".", ".." and symbolic links first. The separator added to the
     * prefix keeps base "/x/pdf" from matching "/x/pdf2/a"; the base itself counts as inside.
     */
    private static boolean isWithinDir(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.equals(basePath) || targetPath.startsWith(prefix);
    }

    //建造者模式
    public static class Builder<T> {
        private Context context;
        private Class<T> apiClass;
        private String apiMethodName;
        private String fileUrl;
        private ProgressListener progressListener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setApiClass(Class<T> apiClass) {
            this.apiClass = apiClass;
            return this;
        }

        public Builder setApiMethodName(String apiMethodName) {
            this.apiMethodName = apiMethodName;
            return this;
        }


        public Builder setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
            return this;
        }

        public Builder setProgressListener(ProgressListener progressListener) {
            this.progressListener = progressListener;
            return this;
        }

        /**
         * Each call builds a new instance and, if validation passes, starts another download at
         * once.
         */
        public OKHttpRetrofitFile create() {
            return new OKHttpRetrofitFile(this);
        }
    }


}
