/*
 * Wraps the study-word server's HTTP endpoints as static calls that return simple values instead
 * of throwing: checking and downloading word-book files, login and account creation, profile and
 * nickname updates, daily check-in and the gold balance. The calls use the shared ApiClient
 * singleton and mostly turn failures into null, false or a numeric code. Results that must outlive
 * a call go to shared state: login replies go through saveLoginInfo into app settings via JniApi,
 * check-in and gold counts into AppSettings, and fetched file versions into ReciteApplication and
 * a cached version file. updateNickname reads back the email that saveLoginInfo stored.
 */
package com.altatro.recite.support;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.altatro.dict.util.JniApi;
import com.altatro.recite.ReciteApplication;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.util.ApiClient;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.util.CacheFiles;
import com.altatro.recite.util.CollectionUtils;
import com.altatro.recite.util.DownloadListener;
import com.altatro.recite.support.entities.FileVersion;
import com.altatro.recite.support.entities.LoginResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

import net.valtato.impl.Iterators;

import org.apache.http.HttpResponse;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public final class StudyWebApi {

	/**
	 * Fetches the server's version list, either for all files or for one book file when both id
	 * and type are given. It returns the server entries whose updated time differs from the cached
	 * entry for a file present on the device. It returns null when nothing differs, on any error,
	 * and whenever forFeatureUse is set. Example: the cache says book b1's words.db was updated at
	 * T1, the server says T2, and b1's folder holds a words db, so the server entry for
	 * b1/words.db is returned.
	 */
	public static List<FileVersion> getUpdatedVersions(boolean forFeatureUse, String id, String type) {
		ApiClient client = ApiClient.getInstance();
		List<FileVersion> result = null;
		try {
			HttpResponse res = null;
			if (TextUtils.isEmpty(id) || TextUtils.isEmpty(type)) {
				res = client.executeGet(com.altatro.dict.AppConfig.SERVER + "/api/v2/studyword/getversions");
			} else {
				res = client.executeGet(String.format(com.altatro.dict.AppConfig.SERVER + "/api/v2/studyword/getversions?id=%s&type=%s", id, type));
			}
			if (res == null) {
				return null;
			}
			int status = res.getStatusLine().getStatusCode();
			if (status != 200) {
				return null;
			}
			InputStream in = res.getEntity().getContent();
			BufferedReader reader = new BufferedReader(new InputStreamReader(in));
			String line;
			StringBuilder buffer = new StringBuilder();
			try {
				while ((line = reader.readLine()) != null) {
					buffer.append(line);
				}
			} finally {
				reader.close();
			}

			String data = buffer.toString();
			if (TextUtils.isEmpty(data)) {
				return null;
			}
			// Dates in the version JSON are parsed with this pattern, so updatedtime values can be
			// compared as millisecond timestamps below.
			SimpleDateFormat iso8601DateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new UtcDateDeserializer(iso8601DateFormat)).create();

			FileVersion[] newversions = gson.fromJson(data, FileVersion[].class);

			// The fresh list is published before any comparison, so it is updated even when this
			// call then returns null.
			ReciteApplication.setFileVersions(newversions);

			if (newversions.length > 0) {
				if (forFeatureUse) {
					// In this mode the fresh list simply replaces the cached version file and no
					// comparison is made.
					CacheFiles.writeFile(buffer.toString(), CacheFiles.getVersionFilePath());
					return null;
				}
				// On the comparison path the cached file is not rewritten, so the same differences
				// are reported again until the cache is replaced.
				String oldData = CacheFiles.readFile(CacheFiles.getVersionFilePath());
				FileVersion[] oldVersions = gson.fromJson(oldData, FileVersion[].class);
				if (oldVersions != null && oldVersions.length > 0) {
					List<FileVersion> versionRequests = new ArrayList<FileVersion>();
					List<FileVersion> localVersions = new ArrayList<FileVersion>();
					if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(type)) {
						// check the given book file only
						if (TextUtils.isEmpty(id) && TextUtils.isEmpty(type)) {
							return null;
						}
						localVersions.add(new FileVersion(id, type));
					} else {
						// check local wordbook files
						if (!new File(CacheFiles.bookResDir).exists()) {
							return null;
						}
						// Each non-empty subfolder of the book resource folder is a book whose
						// name is its id. One entry is queued for each database file the filters
						// find in it. Errors on a single folder are ignored so the scan goes on.
						for (File bookFile : new File(CacheFiles.bookResDir).listFiles()) {
							try {
								if (CacheFiles.getDirectorySize(bookFile) > 0) {
									File[] directoryFile = bookFile.listFiles();
									boolean hasImages = Iterators.from(directoryFile).filterWhere(new ImagesDbFilter()).toList().size() > 0;
									boolean hasWords = Iterators.from(directoryFile).filterWhere(new WordsDbFilter()).toList().size() > 0;
									if (hasImages)
										localVersions.add(new FileVersion(bookFile.getName(), "images.db"));
									if (hasWords)
										localVersions.add(new FileVersion(bookFile.getName(), "words.db"));
								}
							} catch (Exception e) {
								// do nothing
							}
						}
						if (CacheFiles.hasBooksDb()) {
							// The books database is queued directly, without matching a cached
							// entry.
							versionRequests.add(new FileVersion("books.db", "books.db"));
						}
					}
					if (CollectionUtils.isNotEmpty(localVersions)) {
						// Only local files that also appear in the cached list are compared; a
						// file with no cached entry is never reported.
						for (FileVersion file : localVersions) {
							for (FileVersion old : oldVersions) {
								if (file.id.equals(old.id) && file.type.equals(old.type)) {
									versionRequests.add(old);
								}
							}
						}
					}
					List<FileVersion> updateVersions = new ArrayList<FileVersion>();
					if (CollectionUtils.isNotEmpty(versionRequests)) {
						for (FileVersion file : versionRequests) {
							for (FileVersion version : newversions) {
								// Id and type must both match, and any timestamp difference
								// counts, so an older server time is reported too.
								if (file.id.equals(version.id) && file.type.equals(version.type) && file.updatedtime.getTime() != version.updatedtime.getTime()) {
									updateVersions.add(version);
								}
							}
						}
					}
					if (CollectionUtils.isNotEmpty(updateVersions)) {
						result = updateVersions;
					}
				} else {
					// With no usable cached list there is nothing to compare against; the fresh
					// list becomes the baseline and null is returned.
					CacheFiles.writeFile(buffer.toString(), CacheFiles.getVersionFilePath());
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	public static boolean checkBooksAvailable() {
		ApiClient client = ApiClient.getInstance();
		String result = null;
		boolean state = false;
		try {
			// Downloads the book list straight into the books database path; a non-empty returned
			// string is taken as success.
			result = client.fetchToFile(com.altatro.dict.AppConfig.SERVER + "/api/v2/studyword/getbooks", CacheFiles.getBooksDbPath());
			if (!TextUtils.isEmpty(result))
				state = true;
			else
				state = false;
		} catch (Exception ex) {
			ex.printStackTrace();
			state = false;
		}
		return state;
	}

	/**
	 * Downloads without forcing and without a listener, so the outcome is not reported anywhere.
	 */
	private static void startBookDownload(String id) {
		downloadBookWords(id, false, null);
	}

	public static void downloadBookWords(String id, boolean force, DownloadListener dl) {
		try {
			// An existing words database short-circuits the download unless force is set, and the
			// listener gets onSuccess at once.
			if (CacheFiles.hasWordsDb(id) && !force) {
				if (dl != null) {
					dl.onSuccess();
				}
			} else {
				ApiClient api = ApiClient.getInstance();
				String url = String.format(com.altatro.dict.AppConfig.SERVER + "/api/v2/studyword/getwords?bookid=%s", id);
				String path = CacheFiles.getWordsDbPath(id);

				boolean complete = true;
				HttpURLConnection conn = null;
				try {
					URL downloadUrl = new URL(url);
					conn = (HttpURLConnection) downloadUrl.openConnection();
					conn.setRequestProperty("User-Agent", api.userAgent);
					// Asking for an unencoded body keeps Content-Length equal to the bytes
					// actually read, which the percentage below divides by.
					conn.setRequestProperty("Accept-Encoding", "identity");
					conn.setRequestProperty("EudicUserAgent", api.userAgent);
					String authHeader = null;
					try {
						URI uri = new URI(url);
						// ApiClient.buildAuthHeader derives the Authorization value from the same
						// request URL.
						authHeader = ApiClient.buildAuthHeader(uri);
					} catch (URISyntaxException e) {
						e.printStackTrace();
					}
					conn.setRequestProperty("Authorization", authHeader);
					conn.setRequestMethod("GET");
					conn.setConnectTimeout(1000 * 10);
					conn.setReadTimeout(1000 * 30);
					conn.connect();
					if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
						double current = 0;
						int contentLengthInBytes = conn.getContentLength();
						// Without a known length no progress can be computed, so the download is
						// refused. This return skips the callbacks at the end, leaving onFailure
						// as the only one fired.
						if (contentLengthInBytes <= 0) {
							if (dl != null) {
								dl.onFailure();
							}
							return;
						}
						InputStream in = conn.getInputStream();
						// create cache file folders if not
						try {
							String suredir = path.substring(0, path.lastIndexOf("/"));
							if (!new File(suredir).exists()) {
								CacheFiles.ensureDir(suredir);
							}
						} catch (Exception ex) {
							ex.printStackTrace();
						}
						// Bytes go to a sibling _tmp file and replace the real database only after
						// a complete read, so a broken or cancelled download never leaves a
						// partial words database in place.
						File temp = CacheFiles.toFile(path + "_tmp");
						if (temp.exists()) {
							temp.delete();
							new File(temp.getParent()).mkdirs();
							temp.createNewFile();
						}
						File dest = CacheFiles.toFile(path);

						FileOutputStream out = new FileOutputStream(temp);
						byte[] b = new byte[1024];
						int read;
						try {
							while ((read = in.read(b)) != -1) {
								out.write(b, 0, read);
								out.flush();
								current += read;
								// Percent of Content-Length so far: with 2048 bytes expected,
								// after the first 1024-byte read current is 1024 and percent is
								// 1024 / 2048 * 100 = 50.
								int percent = (int) (current / contentLengthInBytes * 100);
								if (dl != null) {
									dl.onProgress(percent);
									// Cancellation is checked after each chunk; returning here
									// still runs the finally blocks that close both streams and
									// disconnect.
									if (dl.isCancelled()) {
										dl.onCancelled();
										// cancelled: no rename and no further callback
										return;
									}
								}
							}
							// A cancel that lands after the last chunk is caught here and keeps
							// the temp file from being renamed.
							if (dl != null && dl.isCancelled()) {
								complete = false;
							}
						} catch (Exception e) {
							complete = false;
						} finally {
							out.close();
							in.close();
						}
						if (complete) {
							temp.renameTo(dest);
						}
					} else {
						complete = false;
					}
				} catch (Exception e) {
					complete = false;
				} finally {
					if (conn != null) {
						conn.disconnect();
					}
				}
				// Exactly one of onSuccess or onFailure fires here, unless an earlier return has
				// already reported.
				if (dl != null) {
					if (complete) {
						dl.onSuccess();
					} else {
						dl.onFailure();
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private static boolean submitWordFeedback(String wordId, String bookId, String word, String selectWords, String feedbackType, String feedbackContent) {
		// Only selectWords and feedbackContent are URL-encoded; an empty selectWords is sent as an
		// empty randomIds value.
		String url = String.format(com.altatro.dict.AppConfig.SERVER + "/api/v2/studyword/feedback?wordId=%s&bookId=%s&word=%s&randomIds=%s&type=%s&reason=%s", wordId, bookId, word, (TextUtils.isEmpty(selectWords) ? ""
				: URLEncoder.encode(selectWords)), feedbackType, URLEncoder.encode(feedbackContent));

		ApiClient client = ApiClient.getInstance();
		return client.checkUrl(url);
	}

	/**
	 * @return 1 on success, 3 if the server answered 401, 0 on other errors
	 */
	public static int login(String username, String password) {
		int result = 0;
		String url = com.altatro.dict.AppConfig.SERVER + "/api/v2/auth/authorize";
		String form = null;
		try {
			form = String.format("username=%s&password=%s", URLEncoder.encode(username, "UTF-8"), URLEncoder.encode(password, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		ApiClient client = ApiClient.getInstance();
		try {
			String data = client.post(url, form, "application/x-www-form-urlencoded");
			// saveLoginInfo handles its own parse errors, so any reply the post returns yields 1.
			saveLoginInfo(data);
			result = 1;
		} catch (Exception ex) {
			// The HTTP status is recovered by searching the exception's message, so this mapping
			// relies on the code appearing in that text.
			if (ex.getMessage().contains("401")) {
				result = 3;
			}
		}
		return result;
	}

	@SuppressWarnings("unused")
	@SneakyThrows
	private static boolean loginWithWeibo(String paramValue) {
		boolean result = false;

		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("code", paramValue));
		params.add(new BasicNameValuePair("client_id", JniApi.getApiKey(JniApi.appcontext.getString(ResourceIds.LANGUAGE), "sina")));
		params.add(new BasicNameValuePair("client_secret", JniApi.getApiSecret(JniApi.appcontext.getString(ResourceIds.LANGUAGE), "sina")));
		params.add(new BasicNameValuePair("redirect_uri", JniApi.appcontext.getString(ResourceIds.open_id_auth_weibo_redirect_uri)));
		ApiClient client = ApiClient.getInstance();
		String data = client.postForm(com.altatro.dict.AppConfig.SERVER + "/oauth/weibo/access_token", params);
		if (data != null) {
			Gson gson = new Gson();
			HashMap<String, Object> resp = gson.fromJson(data, HashMap.class);
			JSONObject json = new JSONObject();
			json.put("openid_accesstoken", (String) resp.get("access_token"));
			json.put("openid_type", "weibo");
			json.put("openid", resp.get("uid"));
			result = loginWithOpenId(json.toString());
		}
		return result;
	}

	@SuppressWarnings("unused")
	private static boolean loginWithQq(String paramValue) throws IOException, JSONException {
		boolean result = false;
		ApiClient client = ApiClient.getInstance();
		// The doubled percent signs come out of String.format as single ones, so the redirect URI
		// is sent already percent-encoded.
		String url = String
				.format(com.altatro.dict.AppConfig.SERVER + "/oauth/qq/token?grant_type=authorization_code&client_id=%s&client_secret=%s&code=%s&state=eudic&redirect_uri=http%%3A%%2F%%2Fwww.dictapp.example",
						JniApi.getApiKey(JniApi.appcontext.getString(ResourceIds.LANGUAGE), "qq"), JniApi.getApiSecret(JniApi.appcontext.getString(ResourceIds.LANGUAGE), "qq"), paramValue);
		String data = client.fetch(url);
		if (data != null) {
			// The token reply is read as plain text: the 32 characters right after access_token=
			// are taken as the token.
			int offset = data.indexOf("access_token=") + "access_token=".length();
			String tokenAccess = data.substring(offset, offset + 32);
			url = String.format(com.altatro.dict.AppConfig.SERVER + "/oauth/qq/me?access_token=%s", tokenAccess);

			data = client.fetch(url);
			if (data != null) {
				// The second reply is scanned the same way, taking the 32 characters after
				// openid":" as the id.
				int tokenIdIndex = data.indexOf("openid\":\"") + "openid\":\"".length();
				String tokenId = data.substring(tokenIdIndex, tokenIdIndex + 32);
				JSONObject json = new JSONObject();
				json.put("openid_accesstoken", tokenAccess);
				json.put("openid_type", "qq");
				json.put("openid", tokenId);
				result = loginWithOpenId(json.toString());
			}
		}
		return result;
	}

	/**
	 * Posts a JSON body with openid_accesstoken, openid_type and openid, as built by the OAuth
	 * helpers above, and stores the account from the reply; any failure returns false.
	 */
	public static boolean loginWithOpenId(String postData) {
		ApiClient client = ApiClient.getInstance();
		try {
			String data = client.post(com.altatro.dict.AppConfig.SERVER + "/api/v2/auth/LoginAccountWithOpenId", postData, "application/json");
			saveLoginInfo(data);
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	/**
	 * @return result, 0为错误,1为成功，2为用户名已存在
	 */
	public static int createAccount(String username, String password) {
		int result = 0;
		String url = com.altatro.dict.AppConfig.SERVER + "/api/v2/auth/newaccount";
		String form = null;
		try {
			form = String.format("username=%s&password=%s", URLEncoder.encode(username, "UTF-8"), URLEncoder.encode(password, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		ApiClient client = ApiClient.getInstance();
		try {
			String data = client.post(url, form, "application/x-www-form-urlencoded");
			saveLoginInfo(data);
			result = 1;
		} catch (Exception ex) {
			// As in login, the status comes from the exception message: 409 means the name is
			// taken (2), and anything else stays 0.
			if (ex.getMessage().contains("409")) {
				result = 2;
			}
		}
		return result;
	}

	/**
	 * @return 0为IO错误,1为成功
	 */
	public static int syncUserProfile() {
		int result = 0;
		try {
			ApiClient client = ApiClient.getInstance();
			// Only an IOException yields 0; an empty profile body still returns 1 without touching
			// the stored login.
			String data = client.fetch(com.altatro.dict.AppConfig.SERVER + "/api/v3/user/profile");
			if (!TextUtils.isEmpty(data)) {
				saveLoginInfo(data);
			}
			result = 1;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * @return 0: error, 1: success, -2: server answered 404, -1: server answered 304
	 */
	public static int updateNickname(String nickname) {
		int result = 0;
		try {
			JSONObject json = new JSONObject();
			json.put("nickname", nickname);
			// The email is read back from the setting that saveLoginInfo writes, so the post
			// carries the stored email alongside the new nickname.
			json.put("email", JniApi.getAppSetting(JniApi.ptr_SqlDb(), "tool_auth_profile_email"));

			ApiClient client = ApiClient.getInstance();
			client.post(com.altatro.dict.AppConfig.SERVER + "/api/v3/user/nickname", json.toString(), "application/json");
			result = 1;
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (Exception ex) {
			// Status codes come from the exception message; a message with neither 404 nor 304
			// leaves 0.
			if (ex.getMessage().contains("404")) {
				result = -2;
			} else if (ex.getMessage().contains("304")) {
				result = -1;
			}
		}
		return result;
	}

	public static boolean uploadAvatar(byte[] buffer) {
		try {
			ApiClient client = ApiClient.getInstance();
			return client.uploadAvatar(buffer);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	private static boolean uploadTestAvatar() {
		try {
			ApiClient client = ApiClient.getInstance();
			client.fetchToFile(com.altatro.dict.AppConfig.SERVER + "/api/v3/user/avatar", "/sdcard/test_user_icon.png");
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static boolean checkIn() {
		try {
			ApiClient client = ApiClient.getInstance();
			// A POST registers the check-in; 409 is accepted along with 200, and both bodies are
			// read for the totals.
			HttpResponse res = client.executePost(com.altatro.dict.AppConfig.SERVER + "/api/v3/user/checkin", null);
			if (res == null) {
				return false;
			}
			int code = res.getStatusLine().getStatusCode();
			if (code != 200 && code != 409) {
				return false;
			}
			try {
				InputStream inputStream = res.getEntity().getContent();
				BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
				String line;
				StringBuilder buffer = new StringBuilder();
				while ((line = reader.readLine()) != null) {
					buffer.append(line);
				}
				reader.close();
				String data = buffer.toString();
				Gson gson = new Gson();
				// Gson maps untyped JSON numbers in a HashMap to Double, so count arrives as 12.0,
				// for example, and intValue gives 12.
				HashMap<String, Object> resp = gson.fromJson(data, HashMap.class);
				Object countObject = resp.get("count");
				int total = 0;
				if (countObject instanceof Double) {
					total = ((Double) resp.get("count")).intValue();
				} else {
					total = ((Integer) resp.get("count")).intValue();
				}
				AppSettings.getInstance().setTotalSignDays(total);

				if (resp.containsKey("reward")) {
					int reward = 0;
					Object rewardObject = resp.get("reward");
					if (rewardObject instanceof Double) {
						reward = ((Double) rewardObject).intValue();
					} else {
						reward = (Integer) rewardObject;
					}

					// A positive reward is announced inside the app with a local broadcast
					// carrying the amount.
					if (reward > 0) {
						Intent localIntent = new Intent("com.altatro.user_gold").putExtra("com.altatro.user_gold", reward);
						LocalBroadcastManager.getInstance(JniApi.appcontext).sendBroadcast(localIntent);
					}
				}

				if (resp.containsKey("goldcount")) {
					Object goldObject = resp.get("goldcount");
					int gold = 0;
					if (goldObject instanceof Double) {
						gold = (((Double) goldObject).intValue());
					} else {
						gold = ((Integer) goldObject);
					}
					AppSettings.getInstance().setTotalGold(gold);
				}

				return true;
			} catch (IOException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
			// Once the status check has passed, the check-in counts as done even if the body could
			// not be read or parsed.
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	public static int getCheckinCount() {
		try {
			ApiClient client = ApiClient.getInstance();
			// Same path as checkIn but a GET, which only reads the count; the count is also stored
			// in AppSettings before it is returned.
			HttpResponse res = client.executeGet(com.altatro.dict.AppConfig.SERVER + "/api/v3/user/checkin");
			if (res == null) {
				return 0;
			}
			int code = res.getStatusLine().getStatusCode();
			if (code != 200 && code != 409) {
				return 0;
			}
			try {
				InputStream inputStream = res.getEntity().getContent();
				BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
				String line;
				StringBuilder buffer = new StringBuilder();
				while ((line = reader.readLine()) != null) {
					buffer.append(line);
				}
				reader.close();
				String data = buffer.toString();
				Gson gson = new Gson();
				HashMap<String, Object> resp = gson.fromJson(data, HashMap.class);
				Object countObject = resp.get("count");
				int total = (countObject instanceof Double) ? ((Double) countObject).intValue() : ((Integer) countObject);
				AppSettings.getInstance().setTotalSignDays(total);

				return total;
			} catch (IOException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
			return 0;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public static String requestPasswordReset(String account) {
		ApiClient client = ApiClient.getInstance();
		String url = null;
		try {
			url = String.format(com.altatro.dict.AppConfig.SERVER + "/api/v2/auth/ResetPassword/%s", URLEncoder.encode(account, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		try {
			String data = client.fetch(url);
			return data;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	public static boolean addUserGold(int score) {
		try {
			ApiClient client = ApiClient.getInstance();

			List<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
			// The score and a fixed type of 1 are posted as form fields; the new balance from
			// count is stored on success.
			values.add(new BasicNameValuePair("score", String.valueOf(score)));
			values.add(new BasicNameValuePair("type", "1"));
			HttpResponse res = client.executePost(com.altatro.dict.AppConfig.SERVER + "/api/v3/user/usergold/", values);
			if (res == null || res.getStatusLine().getStatusCode() != 200) {
				return false;
			}
			try {
				InputStream inputStream = res.getEntity().getContent();
				BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
				String line;
				StringBuilder buffer = new StringBuilder();
				while ((line = reader.readLine()) != null) {
					buffer.append(line);
				}
				reader.close();
				String data = buffer.toString();
				Gson gson = new Gson();
				HashMap<String, Object> resp = gson.fromJson(data, HashMap.class);
				Object countObject = resp.get("count");
				int gold = 0;
				if (countObject instanceof Double) {
					gold = (((Double) countObject).intValue());
				} else {
					gold = ((Integer) countObject);
				}
				AppSettings.getInstance().setTotalGold(gold);

				return true;
			} catch (Exception ex) {
				ex.getMessage();
			}
			// A 200 status counts as success even when the balance in the body can't be read.
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	public static int getUserGold() {
		int gold = 0;
		try {
			ApiClient client = ApiClient.getInstance();
			String data = client.fetch(com.altatro.dict.AppConfig.SERVER + "/api/v3/user/usergold/");
			if (TextUtils.isEmpty(data)) {
				return 0;
			}
			Gson gson = new Gson();
			HashMap<String, Object> resp = gson.fromJson(data, HashMap.class);
			Object countObject = resp.get("count");
			if (countObject instanceof Double) {
				gold = (((Double) countObject).intValue());
			} else {
				gold = ((Integer) countObject);
			}
			AppSettings.getInstance().setTotalGold(gold);
		} catch (Exception ex) {

		}
		// Any failure is swallowed; gold stays 0 unless count was already parsed.
		return gold;
	}

	public static boolean refreshSyncLogin() {
		try {
			ApiClient client = ApiClient.getInstance();
			HttpResponse res = client.executeGet(com.altatro.dict.AppConfig.SERVER + "/api/v2/auth/RefreshSyncLogin");
			// Only a 200 reply counts; a null response or an exception gives false.
			if (res != null && res.getStatusLine().getStatusCode() == 200) {
				return true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	private static void saveLoginInfo(String data) {
		Gson gson = new Gson();
		try {
			// First tries the nested layout with a profile object; String.valueOf turns a missing
			// top-level key into the text null.
			HashMap<String, Object> result = gson.fromJson(data, HashMap.class);
			JniApi.setAppSetting(JniApi.ptr_SqlDb(), "tool_auth_UserId", String.valueOf(result.get("userid")));
			JniApi.setAppSetting(JniApi.ptr_SqlDb(), "tool_auth_AccessToken", String.valueOf(result.get("token")));
			JniApi.setAppSetting(JniApi.ptr_SqlDb(), "tool_auth_UserName", String.valueOf(result.get("username")));
			JniApi.setAppSetting(JniApi.ptr_SqlDb(), "tool_auth_profile_nickname", String.valueOf(((Map) result.get("profile")).get("nickname")));
			JniApi.setAppSetting(JniApi.ptr_SqlDb(), "tool_auth_profile_email", String.valueOf(((Map) result.get("profile")).get("email")));
			JniApi.setAppSetting(JniApi.ptr_SqlDb(), "tool_auth_profile_gender", String.valueOf(((Map) result.get("profile")).get("gender")));
		} catch (Exception e) {
			// If anything in the nested read throws, such as a missing profile object, the reply
			// is re-read as a flat LoginResponse and all six settings are written again,
			// overwriting any written before the throw.
			try {
				LoginResponse result = gson.fromJson(data, LoginResponse.class);
				JniApi.setAppSetting(JniApi.ptr_SqlDb(), "tool_auth_UserId", result.getUserid());
				JniApi.setAppSetting(JniApi.ptr_SqlDb(), "tool_auth_AccessToken", result.getToken());
				JniApi.setAppSetting(JniApi.ptr_SqlDb(), "tool_auth_UserName", result.getUsername());
				JniApi.setAppSetting(JniApi.ptr_SqlDb(), "tool_auth_profile_nickname", result.getNickname());
				JniApi.setAppSetting(JniApi.ptr_SqlDb(), "tool_auth_profile_email", result.getEmail());
				JniApi.setAppSetting(JniApi.ptr_SqlDb(), "tool_auth_profile_gender", result.getGender());
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Returns the raw version-check body, or null when the fetch throws an IOException.
	 */
	public static String checkAppVersion() {
		ApiClient client = ApiClient.getInstance();
		String data = null;
		try {
			data = client.fetch(com.altatro.dict.AppConfig.SERVER + "/api/v2/appsupport/checkversion");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return data;
	}

}
