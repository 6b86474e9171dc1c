/*
 * Static helpers for app storage paths and file I/O. getAppRootFileDir and getAppCacheRootDir pick
 * external storage when it is mounted or not removable, and internal storage otherwise;
 * isExistDiskIn and writeNewFileLog build their paths on them. writeNewFileLog writes one file
 * name per line through appendContent, and getFileNameList reads such a list back line by line.
 * The stream-based methods catch I/O exceptions and print or drop them. A failure therefore shows
 * up as missing output, an empty list or a fallback name, not as a thrown exception.
 */
package com.jalrirex.ecep.util;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FileUtil {
	public static final String Tag = "FileUtil";

	public static void createDiskCacheDirs(Context context){
		String cachePath = "";
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				|| !Environment.isExternalStorageRemovable()) {
			cachePath = context.getExternalCacheDir().getPath();
		} else {
			cachePath = context.getCacheDir().getPath();
		}
	}

	/**
	 * Creates only the last path segment with mkdir, so dirPath must already exist. An existing
	 * file or directory is returned as it is.
	 */
	public static File createDir(String dirPath, String name){
		File newFile = new File(dirPath + "/" + name);
		if(!newFile.exists()){
			newFile.mkdir();
		}
		return  newFile;
	}

	public static String getAppRootFileDir(Context context){
		String path = "";

		// Because of the OR, a non-removable external volume is used even when it is not reported
		// as mounted. For example, a mounted removable SD card gives the external files dir, while
		// an unmounted removable card falls back to internal storage.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				|| !Environment.isExternalStorageRemovable()) {
			path = context.getExternalFilesDir(null).getPath();
		} else {
			path = context.getFilesDir().getPath();
		}

		return path;
	}

	public static String getAppCacheRootDir(Context context){
		String path = "";

		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				|| !Environment.isExternalStorageRemovable()) {
			path = context.getExternalCacheDir().getPath();
		} else {
			path = context.getCacheDir().getPath();
		}

		return path;
	}

	// 拷贝资产文件到SD卡中
	public static void copyAssetFileToSDCard(Context mContext, String fileName4Asset, String filePath4SDCard) {
		// 得到资产文件的输入流
		OutputStream os = null;
		InputStream is = null;
		try {
			os = new FileOutputStream(filePath4SDCard);
			is = mContext.getAssets().open(fileName4Asset);
			// Copies in 1 KB chunks until read returns -1 at end of stream. FileOutputStream
			// overwrites the target rather than appending.
			byte[] buffer = new byte[1024];
			int length = is.read(buffer);
			while (length > 0) {
				os.write(buffer, 0, length);
				length = is.read(buffer);
			}
			os.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Each stream is closed in its own try, so a failure closing the input still lets the
			// output close.
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				if (os != null) {
					os.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static void getDirFiles(File dir){
		// 遍历目录中的文件
		LogUtil.e(Tag, dir.getName());
		//获取子文件
		File[] files = dir.listFiles();
		// Recurses depth first: it logs each directory's name before its contents and logs every
		// plain file's name.
		for (File file : files) {
			if(file.isDirectory()){
				//若是目录，再次遍历
				getDirFiles(file);
			}else{
				LogUtil.e(Tag, file.getName());
			}
		}
	}

	/**
	 * 根据url读取文件名
	 */
	public static String getFileName(String urlString) {
		String result = null;
		String filename = "";
		// Opens a connection only to read the response headers, and searches every header value
		// for a filename parameter, such as one in Content-Disposition.
		try {
			URL url = new URL(urlString);
			URLConnection conn = url.openConnection();
			if (conn == null) {
				return result;
			}
			Map<String, List<String>> hf = conn.getHeaderFields();
			if (hf == null) {
				return result;
			}
			Set<String> key = hf.keySet();
			if (key == null) {
				return result;
			}
			for (String skey : key) {
				List<String> values = hf.get(skey);
				for (String value : values) {
					// Header bytes are read as ISO-8859-1 and decoded again as GBK, so a Chinese
					// file name sent as raw bytes comes out intact.
					String result1 = new String(value.getBytes("iso8859-1"),
							"gbk");
					int location = result1.indexOf("filename");
					if (location >= 0) {
						// Example: for attachment; filename="report.pdf"; size=10, the code takes
						// the text after filename, then the text after the first =, cuts it at the
						// next ;, trims it and strips the quotes, which gives report.pdf.
						result1 = result1.substring(location + "filename".length());
						filename = result1.substring(result1.indexOf("=") + 1);
						int semicolon = filename.indexOf(";");
						if (semicolon >= 0) {
							filename = filename.substring(0, semicolon);
						}
						filename = filename.trim().replace("\"", "");
						// break leaves only the inner loop, so a match in a later header
						// overwrites an earlier one.
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (filename == null || "".equals(filename)) {
			// Fallback when no header matched or the connection failed: the last path segment of
			// the URL, so .../a/b.apk gives b.apk.
			filename = urlString.substring(urlString.lastIndexOf("/") + 1);
		}
		result = filename;
		return result;
	}

	public static void writeNewFileLog(Context context, String dir){
		// Rebuilds <cache>/txt/<dir in lower case>Log.txt from scratch. The old log is deleted,
		// then each plain file directly inside <cache>/<dir> is appended as one line, and
		// subdirectories are skipped. If <dir> is missing, no log is written, and the txt folder
		// is not created here.
		String logPath = getAppCacheRootDir(context) + "/txt/" + dir.toLowerCase() + "Log.txt";
		File logFile = new File(logPath);
		logFile.delete();

		String path = getAppCacheRootDir(context) + "/" + dir;
		File file = new File(path);
		File[] files = file.listFiles();
		if (files == null) {
			return;
		}
		for(File f:files){
			if(f.isFile()){
				FileUtil.appendContent(logPath, f.getName());
			}
		}

	}

	/**
	 * 把字符串写入文件尾
	 * @param fileName
	 */
	public static void appendContent(String fileName, String content) {
		FileWriter writer = null;
		try {
			// 打开一个写文件器，构造函数中的第二个参数true表示以追加形式写文件
			writer = new FileWriter(fileName, true);
			// Each call adds one line ending in \n and creates the file if it does not exist.
			writer.write(content + "\n");
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (writer != null) {
					writer.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns one entry per line, for example the list written by writeNewFileLog. A missing or
	 * unreadable file gives an empty or partial list, not null.
	 */
	public static List<String> getFileNameList(String logFilePath){
		File file = new File(logFilePath);
		BufferedReader reader = null;
		List<String> list = new ArrayList<String>();
		try {
			reader = new BufferedReader(new FileReader(file));
			String tempString = null;
			while ((tempString = reader.readLine()) != null) {
				list.add(tempString);
			}
		} catch (Exception e) {
			e.getStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e1) {
					e1.getStackTrace();
				}
			}
		}
		return list;
	}
	/** 判断磁盘是否存在文件*/
	public static boolean isExistDiskIn(Context context, String fileName){
		boolean result = false;
		// The file is looked for in a folder named after its extension under the app root dir, so
		// logo.png is searched for in <root>/png. A name with no dot uses the whole name as the
		// folder name.
		String prefix = fileName.substring(fileName.lastIndexOf(".") + 1);
		String dir = getAppRootFileDir(context) + "/" + prefix;
		File file = new File(dir);
		if(!file.exists()){
			return result;
		}
		for(File f:file.listFiles()){
			if(f.getName().equals(fileName)){
				result =  true;
				break;
			}
		}
		return result;
	}

	/**
	 * 获取去除后缀名的文件名字
	 * @param filename
	 * @return
	 */
	public static String getFileNameNoSuffix(String filename) {
		if ((filename != null) && (filename.length() > 0)) {
			int dot = filename.lastIndexOf('.');
			// dot < length always holds for an index from lastIndexOf, so any name with a dot
			// loses everything from its last dot onward: a.tar.gz gives a.tar, and .bashrc gives
			// an empty string.
			if ((dot >-1) && (dot < (filename.length()))) {
				return filename.substring(0, dot);
			}
		}
		return filename;
	}

}
