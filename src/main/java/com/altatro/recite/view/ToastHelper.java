/*
 * Shows short custom toasts in three styles: success, error and info. Each static method inflates
 * its own layout, puts the text on that layout's button and shows the toast for the short
 * duration. The methods differ only in which layout they inflate.
 */
package com.altatro.recite.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.altatro.recite.IdResources;
import com.altatro.recite.LayoutIds;

public final class ToastHelper {

  private Button button;
  private LinearLayout layout;

  public static void showSuccess(Context context, String text) {
    // Each call builds a new view and toast; nothing is kept between calls.
    View v = LayoutInflater.from(context).inflate(LayoutIds.toast_ok, null);
    Button b = (Button) v.findViewById(IdResources.button);
    b.setText(text);
    Toast toast = new Toast(context);
    toast.setView(v);
    toast.setDuration(Toast.LENGTH_SHORT);
    toast.show();
  }

  public static void showError(Context context, String text) {
    View v = LayoutInflater.from(context).inflate(LayoutIds.toast_error, null);
    Button b = (Button) v.findViewById(IdResources.button);
    b.setText(text);
    Toast toast = new Toast(context);
    toast.setView(v);
    toast.setDuration(Toast.LENGTH_SHORT);
    toast.show();
  }

  public static void showInfo(Context context, String text) {
    View v = LayoutInflater.from(context).inflate(LayoutIds.toast_info, null);
    Button b = (Button) v.findViewById(IdResources.button);
    b.setText(text);
    Toast toast = new Toast(context);
    toast.setView(v);
    toast.setDuration(Toast.LENGTH_SHORT);
    toast.show();
  }
}
