/*
 * Reads a whole file into memory in 8 KB chunks and returns it as one Base64 string with no line
 * breaks. Any read error is caught and gives an empty string, which is also what an empty file
 * gives.
 */
package com.jalrirex.ecep.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片工具类
 */
public class ImageUtil {

    /**
     * 读取图片文件，返回其Base64内容(不换行)，用于上传；读取失败返回""
     *
     * @param imagePath 图片文件路径
     */
    public static String getBase64Content(String imagePath) {
        InputStream in = null;
        try {
            in = new FileInputStream(imagePath);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024 * 8];
            int len;
            // read returns -1 only at end of file. Only the len bytes filled on each pass are
            // copied, so a short last read adds no leftover buffer bytes.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
