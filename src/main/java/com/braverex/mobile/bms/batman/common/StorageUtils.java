/*
 * Picks where the app writes its files and reports how much space is free. makeFile compares the
 * free bytes in external storage, the app cache and the app's private directory against
 * STORAGE_REQUIREMENT, then builds a File in the chosen place under a subdirectory named
 * ANTI_THEFT_DIR_NAME. Free space comes from StatFs as block size times available blocks.
 * getStorageDirectories parses the kernel mount table to list mounted card paths, and the other
 * helpers build timestamped names and cache paths and read streams into text.
 */
package com.braverex.mobile.bms.batman.common;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.braverex.mobile.bms.batman.common.logging.Logger;
import com.braverex.mobile.bms.batman.common.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

public class StorageUtils {

	/**
	 * Threshold in bytes (1,000,000) that a location's free space must exceed before makeFile
	 * chooses it.
	 */
	public static final long STORAGE_REQUIREMENT = 1000 * 1000; // ~ 1MB

	private static final String ANTI_THEFT_DIR_NAME = "batman";
	/**
	 * Returned by getAvailableExternalStorageSize when external storage is not mounted; being
	 * negative, it never passes a greater-than-STORAGE_REQUIREMENT test.
	 */
	public static final int ERROR = -1;

	private static final Logger LOGGER = LoggerFactory
			.getLogger("StorageUtils");

	/**
	 * The name is the local time down to the second as 14 digits, then a dot and the extension, so
	 * two calls within the same second return the same name.
	 */
	public static String generateFileName(String extension) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss",
				Locale.getDefault());
		Date date = new Date();
		return sdf.format(date) + "." + extension;
	}

	/**
	 * Produces exactly the same output as generateFileName.
	 */
	public static String generatePostfixFileName(String extension) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss",
				Locale.getDefault());
		Date date = new Date();
		return sdf.format(date) + "." + extension;
	}

	@SuppressWarnings("deprecation")
	public static long getAvailableExternalStorageSize() {
		if (isExternalStorageAvailable()) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long availableBlocks = stat.getAvailableBlocks();
			// Free bytes are block size times available blocks, computed in long. For example,
			// 4096 × 250 = 1,024,000, which just clears STORAGE_REQUIREMENT.
			return blockSize * availableBlocks;
		} else
			return ERROR;
	}

	@SuppressWarnings("deprecation")
	public static long getAvailableStorageSize(File file) {
		StatFs stat = new StatFs(file.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		return blockSize * availableBlocks;
	}

	/**
	 * Returns all available SD-Cards in the system (include emulated)
	 *
	 * @return paths to all available SD-Cards in the system (include emulated)
	 */
	public static String[] getStorageDirectories() {
		String[] result = null;

		BufferedReader bufReader = null;
		try {
			List<String> list = new ArrayList<String>();

			// Each mount-table line holds the device, mount point, filesystem type and options
			// separated by spaces, so the second token is the mount point.
			bufReader = new BufferedReader(new FileReader("/proc/mounts"));
			HashSet<String> set = new HashSet<String>();
			String external = Environment.getExternalStorageDirectory()
					.getPath();
			// The primary external directory is always in the result, and the set drops duplicate
			// mount points; the set's iteration order, and so the array order, is not defined.
			set.add(external);
			String line;
			while ((line = bufReader.readLine()) != null) {
				// Only lines mentioning vfat or /mnt are tokenized. A mount point is added only
				// when its device is under /dev/block/vold and the line is not one of the excluded
				// secure, asec, obb, device-mapper or tmpfs mounts.
				if (line.contains("vfat") || line.contains("/mnt")) {
					StringTokenizer tokens = new StringTokenizer(line, " ");
					tokens.nextToken(); // device
					String mountPoint = tokens.nextToken(); // mount point

					if (line.contains("/dev/block/vold")
							&& !line.contains("/mnt/secure")
							&& !line.contains("/mnt/asec")
							&& !line.contains("/mnt/obb")
							&& !line.contains("/dev/mapper")
							&& !line.contains("tmpfs")) {
						set.add(mountPoint);
					}
				}
			}

			for (String s : set) {
				list.add(s);
			}

			result = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				result[i] = list.get(i);
			}

		} catch (Exception e) {
			// Any exception while reading or parsing, including a matching line with fewer than
			// two tokens, yields a one-entry array holding the primary external path.
			result = new String[] { Environment.getExternalStorageDirectory()
					.getAbsolutePath() };
		} finally {
			if (bufReader != null) {
				try {
					bufReader.close();
				} catch (IOException e) {
					LOGGER.info("GetStorageDirectories {0}", e);
				}
			}
		}

		return result;
	}

	public static String inputStreamToString(InputStream in) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		StringBuilder out = new StringBuilder();
		String line;
		// A newline is appended after every line, including the last. The reader, and with it the
		// caller's stream, is closed only when reading finishes without an exception.
		while ((line = reader.readLine()) != null) {
			out.append(line);
			out.append("\n");
		}
		reader.close();
		return out.toString();
	}

	public static File makeFile(Context context, String fileName) {
		final int USE_PRIVATE_DIR = 0;
		final int USE_CACHE_DIR = 1;
		final int USE_EXTERNAL_DIR = 2;

		// Later checks override earlier ones, so the private directory wins whenever it has room,
		// then the cache, then external storage; if none exceeds the threshold, the mode stays
		// private. For example, external 5 MB, cache 0.5 MB and private 0.5 MB selects external.
		int mode = USE_PRIVATE_DIR;
		if (getAvailableExternalStorageSize() > STORAGE_REQUIREMENT) {
			mode = USE_EXTERNAL_DIR;
		}
		if (getAvailableAppCacheSize(context) > STORAGE_REQUIREMENT) {
			mode = USE_CACHE_DIR;
		}
		if (getAvailableAppStorageSize(context) > STORAGE_REQUIREMENT) {
			mode = USE_PRIVATE_DIR;
		}
		// For this one package name, external storage is used whatever the free space.
		if ("com.braverex.bphone.bms".equalsIgnoreCase(context.getApplicationInfo().packageName)) {
			mode = USE_EXTERNAL_DIR;
		}
		LOGGER.debug("Package name: " + context.getApplicationInfo().packageName);
		File file;
		switch (mode) {
		case USE_PRIVATE_DIR:
			LOGGER.debug("USE_PRIVATE_DIR");
			try {
				File privateDir = context.getDir(ANTI_THEFT_DIR_NAME, Context.MODE_PRIVATE);
				file = new File(privateDir, fileName);
			} catch (Exception ex) {
				LOGGER.warn("Error when creating file", ex);
				return null;
			}
			break;
		case USE_CACHE_DIR:
			LOGGER.debug("USE_CACHE_DIR");
			try {
				File cacheDir = new File(context.getCacheDir(), ANTI_THEFT_DIR_NAME);
				cacheDir.mkdirs();
				file = new File(cacheDir, fileName);
			} catch (Exception ex) {
				LOGGER.warn("Error when creating file", ex);
				return null;
			}
			break;
		case USE_EXTERNAL_DIR:
			LOGGER.debug("USE_EXTERNAL_DIR");
			try {
				// When external mode was forced by the package name, storage may be unmounted, and
				// then null is returned instead of a path.
				if (!isExternalStorageAvailable()) {
					LOGGER.warn("External storage is not available!");
					return null;
				}

				// Files go under a fixed top-level folder on external storage and then
				// ANTI_THEFT_DIR_NAME; mkdirs creates both, and its result is not checked.
				final File rootPath = new File(Environment.getExternalStorageDirectory(), "BKAV");
				final File path = new File(rootPath, ANTI_THEFT_DIR_NAME);
				path.mkdirs();
				file = new File(path, fileName);
			} catch (Exception ex) {
				LOGGER.warn("Error when creating file", ex);
				return null;
			}
			break;
		default:
			LOGGER.warn("No mode was selected!");
			return null;
		}
		return file;
	}

	/**
	 * Only builds a path inside the app cache directory; nothing is created on disk.
	 */
	public static File makeTemporaryFile(Context context, String fileName) {
		File file;
		try {
			file = new File(context.getCacheDir(), fileName);
		} catch (Exception ex) {
			LOGGER.warn("Error when creating file", ex);
			return null;
		}
		return file;
	}

	public static long getAvailableAppCacheSize(Context context) {
		return getAvailableStorageSize(context.getCacheDir());
	}

	public static long getAvailableAppStorageSize(Context context) {
		return getAvailableStorageSize(context.getFilesDir());
	}

	public static boolean isExternalStorageAvailable() {
		String state = Environment.getExternalStorageState();
		// Only the read-write mounted state counts, so storage mounted read-only reports false.
		return state.equals(Environment.MEDIA_MOUNTED);
	}

}
