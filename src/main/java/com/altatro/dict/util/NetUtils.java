/*
 * Static helpers that check network state, run AsyncTasks, guess whether text is Chinese or a
 * sentence, open a help page in a viewer, and cut text between delimiters. isNetworkAvailable
 * reads JniApi.appcontext, so JniApi.init must have set it first. The two text heuristics classify
 * input from at most three sampled positions (index 1, the middle index and the last index)
 * instead of every character.
 */
package com.altatro.dict.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;

/**
 * NetUtils
 *
 */
public final class NetUtils
{
	/**
	 * Returns false if the service is missing or anything throws. It returns true only when the
	 * active network reports both isConnected and the CONNECTED state.
	 */
	private static boolean hasActiveConnection( Context context ) {
		try {
			final ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService( Context.CONNECTIVITY_SERVICE );
			if ( connectivity != null ) {
				final NetworkInfo info = connectivity.getActiveNetworkInfo();
				if ( info != null && info.isConnected() && info.getState() == NetworkInfo.State.CONNECTED ) {
					return true;
				}
			}
		} catch ( final Exception ex ) {
		}

		return false;
	}

	@SuppressWarnings ( "unchecked" )
	private static void executeTask( final AsyncTask task ) {
		// 检测当前版本号,大于3.0的使用最新的多线程异步任务
		if ( android.os.Build.VERSION.SDK_INT >= 11 ) {
			task.executeOnExecutor( AsyncTask.THREAD_POOL_EXECUTOR );
		} else {
			// Below API 11, execute is the only option this code uses.
			task.execute();
		}
	}

	/**
	 * is Wi-Fi connect?
	 */
	public static boolean isWifiConnected( Context context ) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService( Context.CONNECTIVITY_SERVICE );
		NetworkInfo networkInfo = connectivityManager.getNetworkInfo( ConnectivityManager.TYPE_WIFI );
		NetworkInfo.State wifi = networkInfo.getState();
		// CONNECTING is counted as connected as well.
		return wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING;
	}

    /**
     * Check for network availability.
     *
     * @return true or false.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) JniApi.appcontext.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

	/**
	 * Returns true unless the Wi-Fi-only preference is set and Wi-Fi is not connected.
	 */
	private static boolean isWifiOnlyAllowed( Context context ) {
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );
		// The preference defaults to true, so a user who never set it needs Wi-Fi for this to
		// return true.
		return !preferences.getBoolean( "tool_general_use_wifi_only", true ) || isWifiConnected( context );
	}

	/**
	 * @param c the char to be examined
	 * @return if c is a chinese character
	 */
	private static boolean isCjkChar( char c ) {
		final Character.UnicodeBlock block = Character.UnicodeBlock.of( c );
		// The symbols-and-punctuation block is included, so a full-width ideographic comma also
		// counts as CJK.
		return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION;
	}

	private static boolean isChineseWord( String word ) {
		boolean ret = false;
		char[] arr = word.toCharArray();
		int cjkCount = 0;
		int otherCount = 0;
		int count = 0;
		for ( int i = 0; i < arr.length; i++ ) {
			// Only index 1, the last index and the middle index are sampled. For "ab", all three
			// are index 1, so only 'b' is checked; for a one-character word, index 0 is the last
			// index.
			if ( i != 1 && i != word.length() - 1 && i != word.length() / 2 ) {
				continue;
			}
			if ( arr[i] == ' ' ) {
				count++;
			} else {
				if ( isCjkChar( arr[i] ) ) {
					cjkCount++;
				} else {
					otherCount++;
				}
			}
		}

		// Returns true when all sampled non-space characters are CJK. Otherwise, when a CJK
		// character was sampled or nothing non-space was sampled, it returns true if non-CJK
		// samples don't outnumber CJK ones or at most one sampled space was seen. An empty string
		// therefore returns true, while "hello" (samples e, l, o) returns false.
		if ( otherCount == 0 && cjkCount > 0 ) {
			ret = true;
		} else if ( cjkCount != 0 || otherCount <= 0 ) {
			if ( otherCount <= cjkCount || count <= 1 ) {
				ret = true;
			}
		}

		return ret;

	}

	/**
	 * 根据语言中含有中文字符的比例,及空格个数,推测其中为长句或单词
	 */
	private static boolean isSentence( String word ) {
		boolean ret = false;
		boolean bterm = false;
		char[] arr = word.toCharArray();
		int cjkCount = 0;
		int otherCount = 0;
		int count = 0;
		for ( int i = 0; i < arr.length; i++ ) {
			if ( i != 1 && i != word.length() - 1 && i != word.length() / 2 ) {
				continue;
			}
			if ( arr[i] == ' ' ) {
				count++;
			} else {
				if ( isCjkChar( arr[i] ) ) {
					cjkCount++;
				} else {
					otherCount++;
				}
			}
		}

		// bterm means "CJK-leaning": only non-CJK samples gives false, and so does having more
		// non-CJK than CJK samples with more than one sampled space.
		if ( cjkCount == 0 && otherCount > 0 ) {
			bterm = false;
		} else if ( otherCount == 0 && cjkCount > 0 ) {
			bterm = true;
		} else if ( otherCount > cjkCount && count > 1 ) {
			bterm = false;
		} else {
			bterm = true;
		}

		// "你好世界啊呀" (six CJK characters) is a sentence here. "how are you doing" samples o, y, g,
		// so bterm is false, but its three spaces make it a sentence below. An empty string ends
		// up false.
		if ( bterm && word.length() > 5 ) {
			ret = true; // is a sentence...
		} else if ( word.length() > 40 ) {
			ret = true;
		} else {
			// 空格多于两个
			int scount = 0;
			for ( int i = 0; i < word.length(); i++ ) {
				if ( word.charAt( i ) == ' ' ) {
					scount++;
				}
			}
			if ( scount > 2 ) {
				ret = true; // is a sentence
			}
		}

		return ret;

	}

	/**
	 * 计算包含的空格个数
	 */
	private static int countSpaces( String value ) {
		int count = 0;
		for ( int i = 0; i < value.length(); i++ ) {
			if ( value.charAt( i ) == ' ' ) {
				count++;
			}
		}
		return count;
	}

	/**
	 * 提示安装额外词典数据
	 */
	private static void openInstallExtraDict( Activity activity ) {
		// If no activity can handle the link, nothing happens.
		try {
			Uri uri = Uri.parse( "http://www.dictionary-vendor.example/support/install_extra_dict.html" );
			Intent intent = new Intent( Intent.ACTION_VIEW, uri );
			activity.startActivity( intent );
		} catch ( ActivityNotFoundException e ) {

		}

	}

	/**
	 * Gets a substring between two delimiters.
	 * 
	 * @param text Text being searched.
	 * @param start Start delimiter.
	 * @param end End delimiter.
	 * @return The substring or "" if no substring was found.
	 */
	public static String substringBetween( String text, String start, String end ) {
		// Both delimiters are found by their first occurrence. For "a[b]c" with "[" and "]",
		// istart is 1 and iend is 3, so the result is "b". A missing end (-1), a missing start, or
		// an end found before the start all give "".
		final int istart = text.indexOf( start );
		final int iend = text.indexOf( end );
		return ( iend > istart ) && ( istart >= 0 ) ? text.substring( istart + start.length(), iend ) : "";
	}

}
