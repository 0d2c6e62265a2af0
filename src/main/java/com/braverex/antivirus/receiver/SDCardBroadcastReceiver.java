/*
 * Starts one background worker (a TaskRunnable3) on each broadcast unless the previous one is
 * still running, and provides a helper that lists writable external storage roots.
 * getStorageDirectories parses /proc/mounts for vfat or /mnt lines. It keeps vold block-device
 * mounts that are not secure, asec, obb, device-mapper or tmpfs mounts, then keeps only candidates
 * where a test file can be created and deleted. The primary external storage path is always a
 * candidate and is also the fallback when nothing passes.
 */
package com.braverex.antivirus.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.PathJoiner;
import unnamed.PathStrings;
import unnamed.TaskRunnable3;

public class SDCardBroadcastReceiver extends BroadcastReceiver {

	/**
	 * Static, so every receiver instance checks the same thread and repeated broadcasts do not
	 * start parallel scans.
	 */
	public static Thread scanThread;

	/**
	 *
	 * @return the writable external storage mount paths, or the primary external storage path if none is found
	 */
	public static String[] getStorageDirectories(Context context) {
		BufferedReader bufReader = null;
		String pathString = "";
		String[] retval;

		try {
			List<String> list = new ArrayList<>();
			bufReader = new BufferedReader(new FileReader("/proc/mounts"));
			String line;
			Set<String> namesStorage = new HashSet<>();
			// The primary path is added first. Being a set, it drops a mount point that repeats
			// that path.
			namesStorage.add(pathString = Environment.getExternalStorageDirectory().getPath());

			while ((line = bufReader.readLine()) != null) {
				if (line.contains("vfat") || line.contains("/mnt")) {
					StringTokenizer tokens = new StringTokenizer(line, " ");
					tokens.nextToken(); //device
					// The second token is the mount point, and /mnt/media_rw/ is rewritten to
					// /storage/, so "/mnt/media_rw/ABCD-1234" becomes "/storage/ABCD-1234".
					pathString = tokens.nextToken().replaceAll("/mnt/media_rw/", "/storage/"); //mount point

					if (line.contains("/dev/block/vold")) {
						if (!line.contains("/mnt/secure")
								&& !line.contains("/mnt/asec")
								&& !line.contains("/mnt/obb")
								&& !line.contains("/dev/mapper")
								&& !line.contains("tmpfs")) {
							namesStorage.add(pathString);
						}
					}
				}
			}

			// Check for duplicates
			for (String pathString2 : namesStorage) {
				if (!list.contains(pathString2))
				{
					list.add(pathString2);
				}
			}
			retval = new String[list.size()];

			for (int i = 0; i < list.size(); i++) {
				retval[i] = list.get(i);
			}

		} catch (Exception e) {
			AppUtils2.writeDebugLog("SDCardBroadcastReceiver::getStorageDirectories: Exception1: \n" + e.toString());
			// If /proc/mounts cannot be read, only the primary path is returned and the write test
			// is skipped.
			return new String[]{Environment.getExternalStorageDirectory().getAbsolutePath()};
		} finally {
			try {
				if (bufReader != null) {
					bufReader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
				AppUtils2.writeDebugLog("SDCardBroadcastReceiver::getStorageDirectories: Exception2: \n" + e.toString());
			}
		}

		List<String> finallist = new ArrayList<>();
		for (String sdcardpath : retval) {

			/**
			 * Keep only paths where a test file can be created and deleted
			 */

			String bmsFile = PathJoiner.joinPath(PathStrings.normalizePath(sdcardpath), File.separator, "BMSTESTSDCARDONLYONETIME");
			File fileTest = new File(bmsFile);

			try {
				// createNewFile returns false when the file already exists, so a leftover test
				// file makes that path fail the check.
				boolean isWriteable = fileTest.createNewFile();
				if (isWriteable) {
					if (fileTest.delete()) {
						finallist.add(sdcardpath);
					}
				}
			} catch (Exception e) {

				if (AppPreferences.getInstance(context).getBuildVirusLog(false)) {

					try {

						AppUtils2.writeDebugLog(" Check SDcard Exception: " + sdcardpath + e.getMessage());
					} catch (Exception ex) {

					}

				}

				e.printStackTrace();
			}
		}

		String resultArray[];

		// If no candidate passed the write test, the primary path is returned without being
		// tested.
		if (finallist.size() == 0) {

			resultArray = new String[1];
			resultArray[0] = Environment.getExternalStorageDirectory().getAbsolutePath();

		} else {
			resultArray = finallist.toArray(new String[]{});

			if (AppPreferences.getInstance(context).getBuildVirusLog(false)) {

				try {

					for (String resultPath : resultArray) {

						AppUtils2.writeDebugLog(" Check SDcard Result:" + resultPath);
					}

				} catch (Exception ex) {

				}

			}
		}

		return resultArray;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {

		boolean isBuildLog = AppPreferences.getInstance(context).getBuildLog(false);

		if (isBuildLog) {
			AppUtils2.writeDebugLog("LOG::SDCardBroadcastReceiver::onReceive()");
		}

		// A fresh runnable is built for every broadcast but used only when a new thread is
		// created.
		final TaskRunnable3 sdcardChangeRunnable = new TaskRunnable3(13, this, context);
		if (scanThread == null) {
			scanThread = new Thread(sdcardChangeRunnable);
		}

		// A NEW thread is started. A TERMINATED thread is replaced with a new thread and started.
		// A live thread is left alone, so the broadcast is ignored while a scan runs.
		if (!scanThread.isAlive() && !scanThread.getState().equals(Thread.State.RUNNABLE)) {
			if (scanThread.getState().equals(Thread.State.NEW)) {
				scanThread.start();
			} else if (scanThread.getState().equals(Thread.State.TERMINATED)) {
				scanThread = new Thread(sdcardChangeRunnable);
				scanThread.start();
			}
		}
	}
}
