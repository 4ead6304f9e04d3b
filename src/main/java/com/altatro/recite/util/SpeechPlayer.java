/*
 * Turns text into speech by posting it to the server's speech endpoint, saving the returned audio
 * as an mp3 in the temp directory and playing it with MediaPlayer. speak and enqueue build
 * AudioFileTask jobs and run them on a fixed pool. fetchAndPlay and requestAudio do the network
 * work and hand the bytes to saveAudio, which writes the file and calls play. In play-now mode
 * each request stops everything first; otherwise a request waits in pending while a player exists,
 * and playNext starts it later.
 */
package com.altatro.recite.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.altatro.dict.LocalStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * 在线语音合成与播放。
 */
public final class SpeechPlayer {

	/**
	 * Cleared by release, so the next getInstance builds a fresh player.
	 */
	private static SpeechPlayer instance;

	private ExecutorService executor;
	private static final int POOL_SIZE = 2;
	/**
	 * True by default, so each new request interrupts what is playing; false queues requests
	 * instead.
	 */
	private boolean playNow = true;

	public MediaPlayer.OnCompletionListener completionListener = new PlaybackCompletionListener(this);

	/**
	 * Always rebinds the activity, so progress dialogs and UI posts go to the latest caller.
	 */
	public static SpeechPlayer getInstance(Activity activity) {
		if (instance == null)
			instance = new SpeechPlayer(activity);

		instance.activity = activity;
		return instance;
	}

	private SpeechPlayer(Activity activity) {
		this.activity = activity;
		createExecutor();
		pending = new Stack();
	}

	private void createExecutor() {
		int voters = Runtime.getRuntime().availableProcessors();
		executor = Executors.newFixedThreadPool(POOL_SIZE * (voters < 0 ? 1 : voters));
	}

	private void ensureExecutor() {
		if (executor == null || executor.isShutdown() || executor.isTerminated())
			createExecutor();
	}

	/**
	 * A _uk_ or _us_ marker picks voice en_uk_male or en_us_female. substring(5) drops the first
	 * five characters, so the marker must lead the text with one separator after it; for example,
	 * _uk_:apple becomes apple. Speed is always "0".
	 */
	public final void speak(String txt, boolean userDefined) {
		if (txt.contains("_uk_")) {
			txt = txt.substring(5);
			// voiceName
			enqueue(txt, "en_uk_male", "0", null, userDefined);
		} else if (txt.contains("_us_")) {
			txt = txt.substring(5);
			enqueue(txt, "en_us_female", "0", null, userDefined);
		} else {
			enqueue(txt, null, "0", null, userDefined);
		}
	}

	/**
	 * Empty or null text is ignored, and any exception is only logged.
	 */
	public final void enqueue(String txt, String voiceName, String speed, String langid, boolean userDefined) {

		try {
			if (!TextUtils.isEmpty(txt)) {
				AudioFileTask audioTask = new AudioFileTask(this, txt, voiceName, speed, langid, userDefined);

				// stop shuts the executor down, which is why it is recreated just below.
				if (playNow)
					stop();

				if (executor == null || executor.isShutdown() || executor.isTerminated()) {
					createExecutor();
				}
				if (playNow) {
					executor.execute(audioTask);
				} else {
					// A fresh MediaPlayer marks the player busy, so later calls in queued mode
					// land in pending until it is cleared.
					if (mediaPlayer == null) {
						mediaPlayer = new MediaPlayer();
						executor.execute(audioTask);
					} else {
						// pending is a Stack, but playNext removes index 0, so queued requests
						// play oldest first.
						pending.add(audioTask);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows a progress dialog for user-triggered requests, aborts any request still in flight,
	 * then posts the text and plays the reply through saveAudio. A non-200 reply releases the
	 * player; that case and any exception then start the next queued request. The dialog is hidden
	 * at the end when userDefined is set.
	 */
	void fetchAndPlay(String txt, String voiceName, String speed, String langid, boolean userDefined) {
		try {
			if (userDefined && activity != null) {
				activity.runOnUiThread(new ProgressDialogShower(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		boolean downloadOK = true;
		try {
			if (currentRequest != null) {
				currentRequest.abort();
			}
			HttpParams httpParameters = new BasicHttpParams();
			// Connection timeout is 3 s and socket read timeout is 5 s.
			int timeoutSocket = 3000;
			HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutSocket);
			int timeoutConnection = 5000;
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutConnection);
			HttpClient client = new DefaultHttpClient(httpParameters);

			List nameValuePairs = new ArrayList();
			// The text is URL-encoded here and the form entity encodes the pair again, so a space
			// travels as %2B.
			nameValuePairs.add(new BasicNameValuePair("txt", URLEncoder.encode(txt)));
			nameValuePairs.add(new BasicNameValuePair("voiceName", voiceName));
			nameValuePairs.add(new BasicNameValuePair("speed", speed));
			if (langid != null && langid.length() > 0)
				nameValuePairs.add(new BasicNameValuePair("langid", langid));

			// http POST 请求得到ApiV2 数据
			String url = com.altatro.dict.AppConfig.SERVER + "/api/v2/speech/Speak";

			// Kept in the field so that stop or the next fetch can abort it.
			currentRequest = new HttpPost(url);
			currentRequest.addHeader("Authorization", ApiClient.buildAuthHeader(new URI(url)));
			currentRequest.addHeader("User-Agent", ApiClient.getInstance().userAgent);
			currentRequest.setEntity(new UrlEncodedFormEntity(nameValuePairs, "utf-8"));
			HttpResponse response = client.execute(currentRequest);

			if (response.getStatusLine().getStatusCode() == 200) {
				HttpEntity entity = response.getEntity();
				byte[] audio_data = EntityUtils.toByteArray(entity);

				if (audio_data != null) {
					saveAudio(txt, voiceName, audio_data);
				}
			} else {
				downloadOK = false;
				if (mediaPlayer != null)
					mediaPlayer.release();
				mediaPlayer = null;
			}

		} catch (Exception e) {
			downloadOK = false;
		}
		// Cleared so that a later abort does not touch a finished request.
		currentRequest = null;
		if (!downloadOK) {
			playNext();
		}
		if (userDefined)
			hideProgress();
	}

	/**
	 * Sends the same request as fetchAndPlay without the progress dialog; a non-200 reply is
	 * dropped without starting the next queued request, and only an exception starts it.
	 */
	private void requestAudio(String txt, String voiceName, String speed, String langid) {
		boolean downloadOK = true;
		try {
			if (currentRequest != null) {
				currentRequest.abort();
			}
			HttpParams httpParameters = new BasicHttpParams();
			int timeoutSocket = 3000;
			HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutSocket);
			int timeoutConnection = 5000;
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutConnection);
			HttpClient client = new DefaultHttpClient(httpParameters);

			List nameValuePairs = new ArrayList();
			nameValuePairs.add(new BasicNameValuePair("txt", URLEncoder.encode(txt)));
			nameValuePairs.add(new BasicNameValuePair("voiceName", voiceName));
			nameValuePairs.add(new BasicNameValuePair("speed", speed));
			if (langid != null && langid.length() > 0)
				nameValuePairs.add(new BasicNameValuePair("langid", langid));

			// http POST 请求得到ApiV2 数据
			String url = com.altatro.dict.AppConfig.SERVER + "/api/v2/speech/Speak";

			currentRequest = new HttpPost(url);
			currentRequest.addHeader("Authorization", ApiClient.buildAuthHeader(new URI(url)));
			currentRequest.addHeader("User-Agent", ApiClient.getInstance().userAgent);
			currentRequest.setEntity(new UrlEncodedFormEntity(nameValuePairs, "utf-8"));
			HttpResponse response = client.execute(currentRequest);

			if (response.getStatusLine().getStatusCode() == 200) {
				HttpEntity entity = response.getEntity();
				byte[] audio_data = EntityUtils.toByteArray(entity);

				if (audio_data != null) {
					saveAudio(txt, voiceName, audio_data);
				}
			}

		} catch (Exception e) {
			downloadOK = false;
		}
		currentRequest = null;
		if (!downloadOK) {
			playNext();
		}

	}

	/**
	 * Returns true only when the file was written and playback started; empty bytes do nothing. On
	 * failure the partial file is deleted, the player reference is dropped and the next queued
	 * request is started.
	 */
	final boolean saveAudio(String txt, String voiceName, byte[] bytes) {
		boolean flag = false;
		if (bytes.length > 0) {
			String fileName = null;
			try {
				File file = new File(LocalStorage.getTempPath(), buildFileName(txt, voiceName));
				fileName = file.getAbsolutePath();
				FileOutputStream fos = new FileOutputStream(file);
				try {
					fos.write(bytes, 0, bytes.length);
					fos.flush();
				} finally {
					fos.close();
				}
				play(fileName);
				flag = true;
			} catch (Exception e) {
				e.printStackTrace();
				if (!TextUtils.isEmpty(fileName))
					new File(fileName).delete();
				mediaPlayer = null;
				playNext();
			}
		}
		return flag;
	}

	/**
	 * Adding the voice name keeps one text in two voices apart: "apple" is hashed alone,
	 * "appleen_uk_male" with a voice.
	 */
	static String buildFileName(String txt, String voiceName) {
		if (TextUtils.isEmpty(voiceName))
			return String.valueOf(txt.hashCode()) + ".mp3";
		return String.valueOf((txt + voiceName).hashCode()) + ".mp3";
	}

	MediaPlayer mediaPlayer;

	/**
	 * Releases any previous player first. prepare runs synchronously, so the calling thread blocks
	 * until the file is ready, and playback errors go to PlaybackErrorListener.
	 */
	public final void play(String path) throws IOException {
		if (mediaPlayer != null)
			mediaPlayer.release();
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.setOnCompletionListener(completionListener);
		mediaPlayer.setDataSource(path);
		mediaPlayer.setOnErrorListener(new PlaybackErrorListener(this));
		mediaPlayer.prepare();
		mediaPlayer.start();
	}

	/**
	 * awaitTermination with zero wait returns at once, so running tasks are interrupted by
	 * shutdownNow; the interrupt flag is restored if this thread was interrupted. The executor
	 * stays shut down until enqueue recreates it.
	 */
	public final void stop() {
		try {
			if (executor != null) {
				executor.shutdown();
				try {
					if (!executor.awaitTermination(0, TimeUnit.SECONDS)) {
						executor.shutdownNow();
					}
				} catch (InterruptedException ie) {
					executor.shutdownNow();
					Thread.currentThread().interrupt();
				}
			}
			if (currentRequest != null) {
				currentRequest.abort();
			}
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = null;
			}
			hideProgress();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * After this, getInstance builds a new player; a TempCacheCleaner runs on its own thread.
	 */
	public final void release() {
		stop();
		instance = null;
		new Thread(new TempCacheCleaner(this)).start();
	}

	Activity activity;

	ProgressDialog progressDialog;

	public final void setPlayNow(boolean now) {
		playNow = now;
	}

	private Stack pending;

	HttpPost currentRequest;

	/**
	 * The finished player is already released; dropping it lets the next enqueue start at once.
	 */
	final void onPlaybackFinished() {
		mediaPlayer = null;
	}

	/**
	 * Runs the oldest pending task and does nothing when the queue is empty. If the executor has
	 * been shut down, execute throws and the error is only logged.
	 */
	public final void playNext() {
		try {
			if (pending == null || pending.size() == 0)
				return;
			executor.execute((Runnable) pending.remove(0));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showProgress() {
		try {
			if (activity != null) {
				activity.runOnUiThread(new ProgressDialogShower(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posted through runOnUiThread so it can be called from any thread; nothing happens without an
	 * activity.
	 */
	final void hideProgress() {
		try {
			if (activity != null) {
				activity.runOnUiThread(new ProgressDialogDismisser(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes .mp3 files in the temp directory last modified at least 3 days ago (3 × 24 × 3600 ×
	 * 1000 = 259,200,000 ms). A failure on one file is ignored, so the rest are still checked.
	 */
	private static void cleanOldAudio() {
		try {
			File dir = new File(LocalStorage.getTempPath());
			if (dir.exists()) {
				File[] files = dir.listFiles();
				for (int i = 0; i < files.length; i++) {
					try {
						if (!TextUtils.isEmpty(files[i].getName()) && files[i].getName().endsWith(".mp3")
								&& (System.currentTimeMillis() - files[i].lastModified() >= (3L * 24 * 3600 * 1000)))
							files[i].delete();
					} catch (Exception e) {
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
