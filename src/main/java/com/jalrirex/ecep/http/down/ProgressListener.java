package com.jalrirex.ecep.http.down;

//下载进度监听接口
public interface ProgressListener {

    //批量文件下载时,可能contentLength = -1 问题
    void onProgress(long bytesWritten, long contentLength, boolean done);

}
