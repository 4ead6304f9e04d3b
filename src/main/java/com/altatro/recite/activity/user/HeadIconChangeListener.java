/*
 * Takes the choice from the icon picker and starts either the camera or the image gallery, each
 * for a result. Any exception, such as no app for the intent, is printed and nothing starts.
 */
package com.altatro.recite.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.altatro.recite.activity.fragment.IconChoiceListener;

import java.io.File;

/**
 * Avatar source chosen: 0 takes a photo into userIcon.jpg (request 2), 1 picks an image from the
 * library (request 1). onActivityResult crops either one.
 */
final class HeadIconChangeListener implements IconChoiceListener {
    final UserProfileActivity activity;

    HeadIconChangeListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onIconChosen(int i) {
        try {
            // Only 0 and 1 start anything; any other index is ignored.
            if (i == 0) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // With EXTRA_OUTPUT the camera saves the full photo to this fixed file instead of
                // returning it in the result intent. Each new photo overwrites the previous one.
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/userIcon.jpg")));
                activity.startActivityForResult(intent, 2);
            } else if (i == 1) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                activity.startActivityForResult(intent, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
