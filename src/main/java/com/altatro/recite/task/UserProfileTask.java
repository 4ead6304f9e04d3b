package com.altatro.recite.task;

import java.util.Arrays;

import com.altatro.recite.support.StudyWebApi;

public final class UserProfileTask extends CallbackTask{

	@Override
	protected final Object doInBackground(Object[] params) {
		// Copy the params into a String[], whatever the runtime type of the array.
		return runRequest(Arrays.copyOf(params, params.length, String[].class));
	}
	
	private static Object runRequest(String... params) {
		try {
			String action = params[0];
			if (ApiActions.actionGetUserProfile.equals(action)) { //sync userProfile.
				return StudyWebApi.syncUserProfile();
			} else if (ApiActions.actionUpdateUserIcon.equals(action)) { //update user icon.
				return StudyWebApi.uploadAvatar((byte[]) null);
			} else if (ApiActions.actionUpdateUserNickname.equals(action)) { //update user nickname.
				// The new nickname is the second entry, after the action.
				return StudyWebApi.updateNickname(params[1]);
			} else if (ApiActions.actionUpdateUserSignIn.equals(action)) { //update user signin.
				return StudyWebApi.checkIn();
			}
		} catch (Exception e) { 
			e.printStackTrace();
		}
		// An unknown action or any exception hands null to the callback.
		return null;
	}

	private void start(TaskCallback callback, String... params){ 
		super.start(callback, params);
	} 
}
