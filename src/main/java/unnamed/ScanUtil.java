/*
 * Static helpers for scanning installed packages for malware and naming what is found. Package
 * signatures are hashed with SHA-1 and matched against built-in hash arrays and a white/black list
 * SQLite database copied from assets. Packages installed after the newest system package go to a
 * scanner, and its hits are added to malwareList and the malware database. Threat names are built
 * from a type code plus a three-character prefix of a file name or hash. Other helpers compute
 * next daily and weekly alarm times and send a report through a report client. The static
 * counters, last result and cached client init strings are shared by every call.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.braverex.antivirus.NotifySoundService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

public abstract class ScanUtil {

	/**
	 * Appended to by scanAllPackages; nothing in this class clears it, so hits from repeated scans
	 * accumulate.
	 */
	public static final ArrayList malwareList = new ArrayList();

	public static void submitReport( Context context, String fileName ) {

		SmsRecord smsRecord = null;

		// lastResult is replaced with type 0 and this file name before anything is sent.
		lastResult = new MalwareInfo( 0, fileName );
		
		try {
			ReportClient client = new ReportClient( Boolean.valueOf( false ) );
			
			// Each init string is decoded only on first use, then cached in a static field for
			// later calls.
			if ( sealKey == null ) {
				sealKey = AppUtils.decode( "vPe7xtGDmKO1GamXqBpMP5NG6miXh/kG" );
			}

			if ( sealIv == null ) {
				sealIv = AppUtils.decode( "u3wkdc+GZN9uf7Oif7gO3w==" );
			}

			if ( sealAlias == null ) {
				sealAlias = AppUtils.decode( "f3IX6FDs8wQKWiWvt3+fc3WTsXeZvMd9" );
			}
			client.init( sealKey,  sealIv, sealAlias );

			SmsRecord defaultRecord = SmsRecord.defaultInstance;
			SmsRecordBuilder smsRecordBuilder = new SmsRecordBuilder();
			// A null fileName throws NullPointerException here, which the RuntimeException catch
			// swallows, so nothing is sent.
			fileName.getClass();
			// Each field is set in three steps: its bit is OR-ed into bitField, the value is
			// assigned, then onChanged() is called. Keep this sequence when adding fields.
			smsRecordBuilder.bitField |= 2;
			smsRecordBuilder.address = fileName;
			smsRecordBuilder.onChanged();
			smsRecordBuilder.bitField |= 0x40;
			smsRecordBuilder.timestamp = 0L;
			smsRecordBuilder.onChanged();
			smsRecordBuilder.bitField |= 0x80;
			smsRecordBuilder.errorCode = 1;
			smsRecordBuilder.onChanged();
			smsRecordBuilder.bitField |= 0x10;
			smsRecordBuilder.read = true;
			smsRecordBuilder.onChanged();
			
			// buildPartial skips the completeness check, so isInitialized is tested here and an
			// incomplete record throws into the catch below.
			smsRecord = smsRecordBuilder.buildPartial();
			if ( !smsRecord.isInitialized() ) {
				throw ProtoErrors.newUninitializedMessageException( smsRecord );
			}

			// The client is closed as soon as send returns, and the callback gets the file name
			// and context.
			client.send( smsRecord, new ReportCallback( fileName, context ) );
			client.close();
			
		} catch ( RuntimeException e ) {}
	}

	/**
	 * Returns epoch millis for the next hour:min on a 24-hour clock, with second 0. That is today
	 * if the time has not passed, otherwise the next day. Milliseconds keep the current value.
	 */
	public static long nextDailyTime( int hour, int min ) {
		
	    Calendar calendar = Calendar.getInstance();
	    // Calendar.HOUR is the 12-hour field, so hour 15 becomes HOUR 3 with AM_PM 1 (PM), and
	    // hour 0 stays HOUR 0 with AM.
	    if ( hour < 12 ) {
	    	calendar.set( Calendar.HOUR, hour );
	    	calendar.set( Calendar.AM_PM, Calendar.AM );
	    } else {
	    	calendar.set( Calendar.HOUR, hour - 12 );
	    	calendar.set( Calendar.AM_PM, 1 );
	    }
	    
	    calendar.set( Calendar.MINUTE, min );
	    calendar.set( Calendar.SECOND, 0 );

	    long calTime = calendar.getTimeInMillis();
	    // At 16:00, a request for 9:30 gives today 9:30, which is already past, so the time is
	    // rebuilt on the following day.
	    if ( calTime < System.currentTimeMillis() ) {
	    	calendar = Calendar.getInstance();
	    	int day = calendar.get( Calendar.DAY_OF_MONTH );
	    	calendar = Calendar.getInstance();
	        
	        // A default Calendar is lenient, so day + 1 past month end rolls over: January 31
	        // becomes day 32, which resolves to February 1.
	        calendar.set( Calendar.DAY_OF_MONTH, day + 1 );
	        if ( hour < 12 ) {
	        	calendar.set( Calendar.HOUR, hour );
	        	calendar.set( Calendar.AM_PM, Calendar.AM );
	        } else {
	        	calendar.set( Calendar.HOUR, hour - 12 );
	        	calendar.set( Calendar.AM_PM, 1 );
	        }
	        
	        calendar.set( Calendar.MINUTE, min );

	        calTime = calendar.getTimeInMillis();
	    } 

	    return calTime;

	}

	/**
	 * weekDay uses Calendar.DAY_OF_WEEK numbering (1 = Sunday to 7 = Saturday) and is compared
	 * with today's value to pick a day of month.
	 */
	public static long nextWeeklyTime( int weekDay, int hour, int min ) {
		
	    Calendar currCalendar = Calendar.getInstance();
	    int currentDay = currCalendar.get( Calendar.DAY_OF_WEEK );
	    int currentDate = currCalendar.get( Calendar.DAY_OF_MONTH );

	    int retDay = 0;
	    // Target already passed this week: if today is Friday (6) the 10th and the target is
	    // Monday (2), currFound is 5 and retDay = 10 + 7 - 5 + 1 = 13, the next Monday.
	    if ( currentDay > weekDay ) {
	    	int currFound = ( currentDay - 1 );
	    	retDay = currentDate + 7 - currFound + ( weekDay - 1 );
	    	
	    } else if ( currentDay < weekDay ) {
	    	// Target later this week: if today is Tuesday (3) the 10th and the target is Thursday
	    	// (5), retDay is 12.
	    	int period = weekDay - currentDay;
	    	retDay = ( currentDate + period );
	    	
	    } else if (currentDay == weekDay) {
	    	
	    	// Same weekday: today's target time is built, and if it has already passed the date
	    	// moves one week ahead.
	    	Calendar check = Calendar.getInstance();
	    	check.set( Calendar.DAY_OF_MONTH, currentDate );
	    	check.set( Calendar.HOUR, hour);
	    	
	    	if ( hour < 12 ) {
		    	check.set( Calendar.HOUR, hour );
	    		check.set( Calendar.AM_PM, 0 );
		    } else {
		    	check.set( Calendar.HOUR, hour - 12 );
		    	check.set( Calendar.AM_PM, 1 );
		    }

	    	check.set( Calendar.MINUTE, min );
	    	check.set( Calendar.SECOND, 0 );
	    	
	    	if ( ( System.currentTimeMillis() > check.getTimeInMillis() ) ) {
	    		retDay = ( currentDate + 7 );
	    	} else {
	    		retDay = ( currentDate );
	    	}
	    	
	    } else {
	    	retDay = 0;
	    }

	    Calendar calendar = Calendar.getInstance();
	    // A day past month end rolls into the next month through lenient Calendar, so day 35 in a
	    // 31-day month resolves to the 4th of the following month.
	    calendar.set( Calendar.DAY_OF_MONTH, retDay );

        if ( hour < 12 ) {
        	calendar.set( Calendar.HOUR, hour );
        	calendar.set( Calendar.AM_PM, Calendar.AM );
        } else {
        	calendar.set( Calendar.HOUR, hour - 12 );
	    	calendar.set( Calendar.AM_PM, 1 );
        }
        
        calendar.set( Calendar.MINUTE, min );
	    calendar.set( Calendar.SECOND, 0 );
        
	    long calTime = calendar.getTimeInMillis();
	    return calTime;

	}

	/**
	 * Types below 100 get a fixed family prefix from getThreatPrefix. Types 100 and above are
	 * looked up in the older virus database by type - 100. An empty string is returned when that
	 * database cannot be opened.
	 */
	public static String buildThreatName( int type, Context context, String fileName ) {

		String threatName = "";

		if ( type < 100 ) {
			threatName = getThreatPrefix( type, fileName );

		} else {
			ProxyTask oldVirusDB = new ProxyTask( new ProxyTask( context, 15 ), new EmojiInputHelper( 19, 0 ), 14 );

			boolean openRet = oldVirusDB.openDatabase();
			List mwList = null;

			// mwList stays null when opening fails, so it is only iterated inside the matching
			// openRet branch.
			if ( openRet ) {
				mwList = oldVirusDB.loadMalwareInfo();
			}

			if ( openRet ) {

				// Keeps at most the first three characters: "a1b2c3" becomes "a1b", shorter names
				// stay as they are, and null becomes "000".
				if (( fileName != null ) && ( fileName.length() > 3 )) {
					fileName = fileName.substring( 0, 3 );

				} else {
					if ( fileName == null )	{
						fileName = "000";
					}
				}

				// The fallback name, used when no database entry matches the type.
				threatName = StringUtils.withPrefix( "Android.Malware.CorruptedAPK.", fileName );
				Iterator serIter = mwList.iterator();

				while ( serIter.hasNext() ) {

					ItemGroup setItem = ( ItemGroup ) serIter.next();
					// For type 104, entries with _type 4 match. A later match overwrites an
					// earlier one, so the last matching entry wins.
					if ( type - 100 == setItem._type ) {
						threatName = StringHelper.concat( new StringBuilder(), setItem.name, fileName );
					}
				}

			} else {
				threatName = "";
			}

			try {
				// Close is attempted even when opening failed; any exception is only logged.
				oldVirusDB.closeDatabase();

			} catch ( Exception e ) {
				Logger2.log( "[finish()]", e );
			}

		}

		return threatName;

	} // buildThreatName

	/**
	 * Only type codes 3, 5, 6, 9, 10, 11, 12, 13 and 15 have a prefix; any other code returns "".
	 * fileName is cut to three characters, or "000" if null, before StringUtils.withPrefix uses
	 * it.
	 */
	public static String getThreatPrefix( int type, String fileName ) {

		String sourceName = null;

		if (( fileName != null ) && ( fileName.length() > 3 )) {
			fileName = fileName.substring( 0, 3 );

		} else {
			if ( fileName == null )	{
				fileName = "000";
			}
		}

		switch ( type ) {

			case 3:
				sourceName = StringUtils.withPrefix( "MB.EavesDrop.", fileName );
				break;

			case 5:
				sourceName = StringUtils.withPrefix( "MB.SMS.", fileName );
				break;

			case 6:
				sourceName = StringUtils.withPrefix( "RS.Cloud.", fileName );
				break;

			case 9:
				sourceName = StringUtils.withPrefix( "MB.PE.", fileName );
				break;

			case 10:
				sourceName = StringUtils.withPrefix( "MB.Repack.", fileName );
				break;

			case 11:
				sourceName = StringUtils.withPrefix( "MB.DB.", fileName );
				break;

			case 12:
				sourceName = StringUtils.withPrefix( "MB.FakeApp.", fileName );
				break;

			case 13:
				sourceName = StringUtils.withPrefix( "MB.SC.", fileName );
				break;

			case 15:
				sourceName = StringUtils.withPrefix( "MB.JunkCode.", fileName );
				break;

			default:
				sourceName = "";
		}

		return sourceName;

	} // getThreatPrefix

	/**
	 * Returns the largest firstInstallTime among packages with FLAG_SYSTEM set, or 0 if there are
	 * none or any step throws. scanAllPackages uses it as the cutoff for which packages to scan.
	 */
	public static long latestSystemInstallTime( Context context ) {
		long instTime = 0;
		
		try {
			PackageManager packageManager = context.getPackageManager();
			List pkgList = packageManager.getInstalledPackages( 0 );
			Iterator iterator = pkgList.iterator();
			
			while ( iterator.hasNext() ) {
				
				PackageInfo packageInfo = (PackageInfo) iterator.next();
				if ( ( packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM ) != 0 ) {
					
					if ( packageInfo.firstInstallTime > instTime ) {
						instTime = packageInfo.firstInstallTime;
					}
				}
			}
			
		} catch ( Exception e ) {
			e.printStackTrace();
			return 0;
		}

		return instTime;

	} // latestSystemInstallTime

	/**
	 * Returns one hex SHA-1 per signature, in the order of packageInfo.signatures, computed from
	 * the signature's toChars() text. Returns null when the signatures field is null or empty, or
	 * when any step throws.
	 */
	public static String[] getSignatureHashes( PackageInfo packageInfo, boolean printLog ) {
		String[] signatures = null;

		try {
			
			if ( ( packageInfo.signatures == null ) || ( packageInfo.signatures.length <= 0 ) ) {
				return null;
			}
			
			int sigCount = packageInfo.signatures.length;
			String signatureHash[] = new String[sigCount];
			
			Signature androidSignatures[] = packageInfo.signatures;
			
			for ( int index = 0; index < packageInfo.signatures.length; index++ ) {
				String signString = new String( androidSignatures[index].toChars() );
				signatureHash[index] = sha1Hex( signString );
			}
			
			if ( printLog ) {
				
				// Builds a string with each hash preceded by ";", for example ";h1;h2" for two
				// hashes. The log also includes the MD5 of the whole APK, which reads the full
				// file.
				String sigHashStr = "";
				for ( int jj = 0; jj < sigCount; jj++ ) {
					sigHashStr = sigHashStr + ";" + signatureHash[jj];
				}

				AppUtils2.writeLog( "LOG::ScanAppUtils::ScanAndroidApp()::; packageName = " + packageInfo.packageName + "; SigHash = " + sigHashStr + "; MD5 = " + computeFileMd5( packageInfo.applicationInfo.sourceDir ) );
			}

			return signatureHash;
			
		} catch ( Exception ie ) {
			
		}

		return signatures;

	} // getSignatureHashes

    /**
     * Hex MD5 of the file's contents through Md5Hasher. Returns null for a null or empty path or
     * when opening or reading fails, and the stream is closed in every case where it was opened.
     */
    public static String computeFileMd5(String fileAbsPath) {
        String md5 = null;

        FileInputStream inputStream = null;
        if (fileAbsPath != null && fileAbsPath.length() > 0) {
            try {
                inputStream = new FileInputStream(fileAbsPath);
                md5 = Md5Hasher.md5Hex(inputStream);

            } catch (Exception e) {

            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {

                    }
                }
            }
        }

        return md5;
    }

	/**
	 * Keeps only the first three characters of the MD5, or returns "000" when hashing failed. This
	 * is the short hash that scanAllPackages stores with each hit.
	 */
	public static String shortFileHash( String sourceDir ) {

		String md5 = computeFileMd5( sourceDir );

		if (md5 != null && md5.length() > 3) {
			md5 = md5.substring( 0, 3 );
		} else {
			md5 = "000";
		}

		return md5;
	}

	/**
	 * Splits the input on newlines, then each line on ':'. Only lines with exactly two tokens
	 * become a KeyValue. StringTokenizer drops empty tokens, so "a::b" is kept as ("a", "b") while
	 * "a:b:c", "ab" and blank lines are skipped.
	 */
	public static ArrayList parseEntries( String pairs ) {

		ArrayList pairList = new ArrayList();
		StringTokenizer tkns = new StringTokenizer( pairs, "\n" );
		KeyValue keyValue;

		while ( tkns.hasMoreElements() ) {

			String pair = tkns.nextToken();
			StringTokenizer pairTkns = new StringTokenizer( pair, ":" );
			keyValue = null;

			if ( pairTkns.countTokens() == 2 ) {
				keyValue = new KeyValue( pairTkns.nextToken(), pairTkns.nextToken() );
			}

			if ( keyValue != null ) {
				pairList.add( keyValue );
			}
		}

		return pairList;

	} // parseEntries

	/**
	 * Builds a five-character mask in which position i is '1' when the package requests
	 * BackupHelper2.PERMISSIONS[i]. A package requesting only the third listed permission gives
	 * "00100", and one with no requested permissions gives "00000".
	 */
	public static char[] getPermissionFlags( PackageInfo packageInfo ) {
		char[] permState = new char[5];
		
		String[] permissions = packageInfo.requestedPermissions;
		
		for ( int i = 0; i < 5; i++ ) {
			permState[i] = '0';
		}
		
		if ( permissions != null && permissions.length != 0 ) {
			
			String perm;

			for ( int i = 0; i < 5; i++ ) {

				for ( int j = 0; j < permissions.length; j++ ) {
					perm = permissions[j];

					if ( perm.equals( BackupHelper2.PERMISSIONS[i] ) ) {
						permState[i] = '1';
					}
				}
			}
		}

		return permState;

	} // getPermissionFlags

	/**
	 * Returns the given database if it is open. Otherwise copies the first file in the "WBdat"
	 * asset folder into the app files directory, only when no such file exists yet, and opens it.
	 * On failure the given handle is returned unchanged. The method is synchronized on the class,
	 * so concurrent callers cannot copy at the same time.
	 */
	public static synchronized SQLiteDatabase openWhiteBlackDb( Context context, SQLiteDatabase WhiteBlackListDB ) {
		if ( WhiteBlackListDB != null && WhiteBlackListDB.isOpen() ) {
			return WhiteBlackListDB;
		}

		try {
			AssetManager am = context.getAssets();
			
			if ( am != null ) {
				// An empty asset folder makes [0] throw ArrayIndexOutOfBoundsException; the outer
				// catch handles it and no database is opened.
				String DB_NAME = am.list( "WBdat" )[0], FULL_PATH = context.getFilesDir().getPath() + "/" + DB_NAME;
				File fl = new File( FULL_PATH );

				if ( !fl.exists() ) {
					
					InputStream is = am.open( "WBdat/" + DB_NAME );
					if ( is != null ) {

						OutputStream os = null;
						try {
							os = new FileOutputStream( FULL_PATH );
							byte b[] = new byte[1024];
							
							while ( true ) {
								
								int length = is.read( b );
								// read returns -1 at end of stream, which ends the 1024-byte copy
								// loop.
								if ( length <= 0 ) {
									break;
								}
								
								os.write( b, 0, length );
							}

						} catch ( Exception e ) {
							e.printStackTrace();

						} finally {
							is.close();

							try {
								if ( os != null ) {
									os.flush();
									os.close();
								}

							} catch ( IOException ioe ) {
								ioe.printStackTrace();
							}
						}
					}
				}

				// NO_LOCALIZED_COLLATORS is combined with no other flag, so the file opens
				// read-write without the locale collator setup.
				WhiteBlackListDB = SQLiteDatabase.openDatabase( FULL_PATH, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS );
			}

		} catch ( Exception e ) {
			e.printStackTrace();

		} finally {
			
			// Logs only when no handle resulted and the build-virus-log preference is on.
			if ( ( WhiteBlackListDB == null )
					&& AppPreferences.getInstance( context ).getBuildVirusLog( Boolean.valueOf( false ) ) ) {
				AppUtils2.writeLog( "ScanUtil::openDatabase:: Cannot open database file - DIR: " + "WBdat" );
			}
		}

		return WhiteBlackListDB;

	} // openWhiteBlackDb

	/**
	 * Returns 1 when a signature hash is in a built-in list or the package looks like a theme app.
	 * Returns 0 when a database row for the package has a matching signature with flag 0, 1 when a
	 * match has flag 1, and -1 otherwise. signatureHashes must not be null because its length is
	 * read directly.
	 */
	public static int checkWhitelist( Context context, PackageInfo packageInfo, String[] signatureHashes, boolean printLog ) {

		if ( printLog ) {
			int signatureCount = signatureHashes.length;
			for ( int ii = 0; ii < signatureCount; ii++ ) {
				AppUtils2.writeLog( "checkExistSpecSigns: " + signatureHashes[ii] );
			}
		}

		boolean found = false;
		String[] appHashes = BackupHelper2.SIGNATURE_HASHES;

		// The bounds 51 here and 3 below require SIGNATURE_HASHES and THEME_SIGNATURE_HASHES to
		// hold at least that many entries.
		for ( int ii = 0; ii < 51 && !found; ii++ ) {
			String appHash = appHashes[ii];
			
			for ( int jj = 0; jj < signatureHashes.length; jj++ ) {
				String sigHash = signatureHashes[jj];
				
				if ( sigHash.equals( appHash ) ) {
					if ( printLog ) {
						AppUtils2.writeLog( "In Whitelist App Sign Hash" );
					}
					found = true;
					break;
				}
			}
		}

		if ( !found ) {
			String[] themeHashes = BackupHelper2.THEME_SIGNATURE_HASHES;
			
			for ( int ii = 0; ii < 3 && !found; ii++ ) {
				String signatureHash = themeHashes[ii];
				
				for ( int jj = 0; jj < signatureHashes.length; jj++ ) {
					String checkHash = signatureHashes[jj];

					if ( checkHash.equals( signatureHash ) ) {
						found = true;
						if ( printLog ) {
							AppUtils2.writeLog( "In Whitelist Theme Sign Hash" );
						}
						break;
					}
				}
			}
		}

		// isThemeApp is evaluated only when no built-in hash matched.
		if ( found || isThemeApp( packageInfo, printLog ) ) {
			return 1;
		}

		// Creates the shared WhiteBlackDb instance on first use; its appContext and database
		// fields are used just below.
		synchronized ( WhiteBlackDb.class ) {
			if ( WhiteBlackDb.instance == null ) {
				WhiteBlackDb.instance = new WhiteBlackDb( context );
			}
		}

		String packageName = packageInfo.packageName;

		// -1: not listed, 0: a signature is flagged 0, 1: a signature is flagged 1
		int listFlag = -1;
		Cursor cursor = null;
		try {
			SQLiteDatabase database = openWhiteBlackDb( WhiteBlackDb.appContext, WhiteBlackDb.database );
			// Stored back so that later calls can reuse the handle while it stays open.
			WhiteBlackDb.database = database;

			if ( database != null ) {
				cursor = database.query( "tbl_whiteblack_2014", WhiteBlackDb.columns, "package_name = ?",
						new String[] { packageName }, null, null, null );

				if ( cursor != null && cursor.getCount() > 0 ) {
					cursor.moveToFirst();

					while ( !cursor.isAfterLast() ) {
						String sign = cursor.getString( cursor.getColumnIndex( "sign" ) );

						for ( int jj = 0; jj < signatureHashes.length; jj++ ) {
							if ( signatureHashes[jj].equals( sign ) ) {
								// A flag-0 match returns immediately and outranks any flag-1 match
								// already seen. A flag-1 match is only recorded and the scan
								// continues. The finally block still runs on return, closing the
								// cursor and database.
								if ( cursor.getInt( cursor.getColumnIndex( "flag" ) ) == 0 ) {
									return 0;
								}
								if ( cursor.getInt( cursor.getColumnIndex( "flag" ) ) == 1 ) {
									listFlag = 1;
								}
							}
						}
						cursor.moveToNext();
					}
				}
			}

		} catch ( Exception e ) {
			e.printStackTrace();

		} finally {
			// The database is closed only when a cursor was obtained, so the next call reopens it
			// through openWhiteBlackDb.
			if ( cursor != null ) {
				cursor.close();
				WhiteBlackDb.database.close();
			}
		}

		return listFlag;

	} // checkWhitelist

	/**
	 * Scans only packages installed after the newest system package. Each is re-fetched with extra
	 * detail flags and passed to ApiUrls.scanPackage. A result with malwareType above 0 is added
	 * to malwareList, counted and stored in MalwareDatabase. scannedCount and malwareCount are
	 * incremented here but never reset.
	 */
	public static void scanAllPackages( Context context ) {

		if ( FileScanner.cachedPaths != null ) {
			FileScanner.cachedPaths.clear();
		}
		
		PackageManager packageManager = context.getPackageManager();
		if ( MalwareDatabase.getInstance( context ) != null ) {
			MalwareDatabase.getAllEntries();
		}
		
		List packageList = packageManager.getInstalledPackages( 0 );
		// The cutoff is computed once, before the loop.
		long lastInstallTime = latestSystemInstallTime( context );
		
		AppPreferences.getInstance( context ).getSdcardScanCheckBox();
		
		Iterator iterator = packageList.iterator();
		while ( iterator.hasNext() ) {
			
			PackageInfo packageInfo = ( PackageInfo ) iterator.next();
			try {
				String packageName = packageInfo.packageName;
				packageInfo = packageManager.getPackageInfo( packageName, 4167 );

				// Packages installed no later than the newest system package are skipped without
				// being counted.
				if ( packageInfo.firstInstallTime > lastInstallTime ) {
					scannedCount++;

					MalwareInfo minfo = ApiUrls.scanPackage( context, packageInfo, AppPreferences.getInstance( context ).getBuildVirusLog( Boolean.valueOf( false ) ) );
					if ( minfo.malwareType > 0 ) {
						
						if ( AppPreferences.getInstance( context ).getBuildVirusLog( Boolean.valueOf( false ) ) ) {
							AppUtils2.writeLog( "LOG::ScanUtil::scanAllPackage():: " + packageName + " has type = " + minfo.malwareType );
						}

						ScanItem foundMalware = new ScanItem(
								packageInfo.applicationInfo.loadLabel( packageManager ).toString(),
								packageInfo.packageName, shortFileHash( packageInfo.applicationInfo.sourceDir ), minfo.malwareType );
						malwareList.add( foundMalware );
						malwareCount++;
						if ( MalwareDatabase.getInstance( context ) != null ) {
							MalwareRecord entry = new MalwareRecord( packageInfo.applicationInfo.loadLabel( packageManager ).toString(), minfo.malwareType, 1, packageInfo.packageName, shortFileHash( packageInfo.applicationInfo.sourceDir ) );
							MalwareDatabase.insertEntry( entry );
						}
					}
				}

			} catch ( Exception e ) {
				e.printStackTrace();
				if ( AppPreferences.getInstance( context ).getBuildVirusLog( Boolean.valueOf( false ) ) ) {
					AppUtils2.writeLog( "ERROR: ScanUtils::scanAllPackage: Exception: " + e.toString() );
				}
			}
		}

	} // scanAllPackages

	/**
	 * Returns lowercase hex SHA-1 of the UTF-8 bytes, 40 characters long, or "" if hashing fails.
	 */
	public static String sha1Hex( String input ) {

		String sha1 = "";
		try {
			MessageDigest messageDigest = MessageDigest.getInstance( "SHA-1" );
			messageDigest.update( input.getBytes( "UTF-8" ) );
			byte[] byteSha = messageDigest.digest();
			StringBuffer stringBuf = new StringBuffer();

			for ( int ii = 0; ii < byteSha.length; ii++ ) {

				// Masking with 0xFF turns a negative byte into 0..255, and single digits are
				// zero-padded, so byte 0x0A gives "0a".
				String hex = Integer.toHexString( byteSha[ii]
						& 0xFF );
				if ( hex.length() == 1 ) {
					stringBuf.append( 0 );
				}
				stringBuf.append( hex );
			}
			sha1 = stringBuf.toString();

		} catch ( Exception e ) {
			e.printStackTrace();
		}
		return sha1;

	} // sha1Hex

	public static boolean isNetworkAvailable( Context context ) {

		ConnectivityManager manager = ( ConnectivityManager ) context.getSystemService( Context.CONNECTIVITY_SERVICE );
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		
		if ( ( networkInfo != null ) && ( networkInfo.isConnectedOrConnecting() ) ) {
			int netType = networkInfo.getType();
			// Only network types 0 and 1 count; a connected network of any other type returns
			// false.
			if ( netType == 1 || netType == 0 ) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Treats a package as a theme app when it requests no permissions or declares no activities,
	 * services or receivers. These PackageInfo arrays are filled only when requested by the flags
	 * used to fetch it, so the caller's flags affect the result. Returns false if reading them
	 * throws.
	 */
	public static boolean isThemeApp( PackageInfo packageInfo, boolean printLog ) {
		try {

			String[] permissions = packageInfo.requestedPermissions;
			ActivityInfo[] activityInfo = packageInfo.activities;
			ServiceInfo[] serviceInfo = packageInfo.services;
			ActivityInfo[] receiverInfo = packageInfo.receivers;
			
			if ( ( permissions == null ) || ( activityInfo == null && serviceInfo == null && receiverInfo == null ) ) {
				if ( printLog ) {
					AppUtils2.writeLog( "LOG:ScanAppUtils:Is themes app" );
				}
				return true;
			}

		} catch ( Exception e ) {

		}

		return false;
	}

	public static void startNotifyService( Context context ) {
		Intent intent = new Intent( context, NotifySoundService.class );
		context.startService( intent );
	}

	public static boolean initialized;
	public static MalwareInfo lastResult;
	public static String sealKey;
	public static String sealIv;
	public static String sealAlias;
	/**
	 * Counts packages past the install-time cutoff in scanAllPackages.
	 */
	public static int scannedCount;
	/**
	 * Counts hits added to malwareList by scanAllPackages.
	 */
	public static int malwareCount;

	static {
	    new ArrayList();
		initialized = false;
	}

}
