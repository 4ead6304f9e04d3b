/*
 * Trades an OAuth code for a provider access token in the background, then signs in through
 * StudyWebApi.loginWithOpenId with a JSON object holding openid_accesstoken, openid_type and
 * openid. The first argument selects "weibo" or "qq" and the second is the code; any other
 * provider name gives false. Client keys and secrets come from JniApi for the app's LANGUAGE
 * string. onPostExecute hands the Boolean to the fragment's onAuthResult. That result is false
 * also for null responses, missing markers and caught exceptions.
 */
package com.altatro.recite.activity.fragment;

import android.os.AsyncTask;

import com.altatro.dict.util.JniApi;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.support.StudyWebApi;
import com.altatro.recite.util.ApiClient;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

final class OAuthTokenTask extends AsyncTask {

	final LoginWebFragment fragment;

	private OAuthTokenTask(LoginWebFragment loginwebfragment) {
		super();
		fragment = loginwebfragment;
	}

	OAuthTokenTask(LoginWebFragment loginwebfragment, byte byte0) {
		this(loginwebfragment);
	}

	protected final Object doInBackground(Object aobj[]) {
		return requestToken((String[]) aobj);
	}

	protected final void onPostExecute(Object obj) {
		Boolean boolean1 = (Boolean) obj;
		fragment.onAuthResult(boolean1.booleanValue());
	}

	/**
	 * as[0] is the provider name and as[1] the code. An empty array throws inside the try block
	 * and ends in false.
	 */
	private Boolean requestToken(String as[]) {
		boolean flag;

		flag = false;
		try {
			String s = as[0];
			String s1;
			String s2;
			List list;
			String s3;
			HashMap hashmap;
			
			if(s.equals("weibo")) {
				s1 = as[1];
				list = new ArrayList();
				list.add(new BasicNameValuePair("code", s1));
				list.add(new BasicNameValuePair("client_id", JniApi.getApiKey(JniApi.appcontext.getString(ResourceIds.LANGUAGE), "sina")));
				list.add(new BasicNameValuePair("client_secret", JniApi.getApiSecret(JniApi.appcontext.getString(ResourceIds.LANGUAGE), "sina")));
				list.add(new BasicNameValuePair("redirect_uri", JniApi.appcontext.getString(ResourceIds.open_id_auth_weibo_redirect_uri)));
				// The code, client id, client secret and redirect URI are posted as form fields,
				// and a null reply returns false.
				s3 = ApiClient.getInstance().postForm(com.altatro.dict.AppConfig.SERVER + "/oauth/weibo/access_token", list);
				flag = false;
				if (s3==null) return flag;
				// The JSON reply is parsed into a map; its access_token and uid values fill the
				// login object.
				hashmap = (HashMap) new Gson().fromJson(s3, java.util.HashMap.class);
				JSONObject jsonobject = new JSONObject();
				jsonobject.put("openid_accesstoken", (String) hashmap.get("access_token"));
				jsonobject.put("openid_type", "weibo");
				jsonobject.put("openid", hashmap.get("uid"));
				flag = StudyWebApi.loginWithOpenId(jsonobject.toString());
				return flag;
			}
			else if(s.equals("qq")) {
				s1 = as[1];
				// In the format string, %% produces a literal %, so the redirect URI stays
				// percent-encoded while the key, secret and code fill the three %s slots.
				s2 = String.format(com.altatro.dict.AppConfig.SERVER + "/oauth/qq/token?grant_type=authorization_code&client_id=%s&client_secret=%s&code=%s&state=app&redirect_uri=http%%3A%%2F%%2Fwww.dictionary.example", new Object[] {
						JniApi.getApiKey(JniApi.appcontext.getString(ResourceIds.LANGUAGE), "qq"),
						JniApi.getApiSecret(JniApi.appcontext.getString(ResourceIds.LANGUAGE), "qq"), s1
				});
				s3 = ApiClient.getInstance().fetch(s2);
				flag = false;
				if (s3==null) return flag;
				// the token and the openid are read as fixed 32-character values
				int k = s3.indexOf("access_token=");
				if (k < 0) return flag;
				// 13 is the length of "access_token=", so i is the index of the token's first
				// character. If fewer than 32 characters follow, substring throws and the result
				// is false.
				int i = 13 + k;
				String s4 = s3.substring(i, i + 32);
				// A second request sends the token to get the user's openid.
				String s6 = ApiClient.getInstance().fetch(String.format(com.altatro.dict.AppConfig.SERVER + "/oauth/qq/me?access_token=%s", new Object[] {
						s4
				}));
				flag = false;
				if (s6==null) return flag;
				int m = s6.indexOf("openid\":\"");
				if (m < 0) return flag;
				// 9 is the length of openid":", that is six letters, quote, colon, quote, so j is
				// the index of the id's first character.
				int j = 9 + m;
				String s5 = s6.substring(j, j + 32);
				JSONObject jsonobject1 = new JSONObject();
				jsonobject1.put("openid_accesstoken", s4);
				jsonobject1.put("openid_type", "qq");
				jsonobject1.put("openid", s5);
				flag = StudyWebApi.loginWithOpenId(jsonobject1.toString());
				return flag;
			}
			// Reached only when the provider name matches neither "weibo" nor "qq".
			return flag;
		}
		catch (Exception exception) {
			exception.printStackTrace();
			// JSON, network and substring errors all end here with false.
			return Boolean.valueOf(flag);
		}
	}
}
