/*
 * Static UI helpers for activities. They start the app's screens with their intent extras, build
 * OK/cancel dialogs whose buttons report to a ConfirmListener, toggle views, convert between dp
 * and px, read the screen size, size a GridView to its content and save a screenshot. The start
 * methods do nothing for a null activity and print exceptions instead of throwing them. Each
 * dialog button gets a listener that holds both the callback and the dialog, and a dismiss
 * listener reports onCancel on any dismissal.
 */
package com.altatro.recite.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.baoyz.a.a;
import com.altatro.dict.util.JniApi;
import com.altatro.recite.DrawableResources;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.activity.recite.BookDetailActivity;
import com.altatro.recite.activity.recite.BookListActivity;
import com.altatro.recite.activity.recite.CardExplainActivity;
import com.altatro.recite.activity.recite.CardListActivity;
import com.altatro.recite.activity.recite.ReciteActivity;
import com.altatro.recite.activity.recite.ReciteSettingActivity;
import com.altatro.recite.activity.user.LoginActivity;
import com.altatro.recite.support.entities.CardEntity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;

public final class NavigationUtils {
	/**
	 * The eventId argument is sent as the show_book_id extra.
	 */
	public static void startBookDetail(Activity fa, String eventId) {
		try {
			if (fa != null)
				fa.startActivity(new Intent(fa, BookDetailActivity.class).putExtra(
						"show_book_id", eventId));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void startBookList(Activity fa) {
		try {
			if (fa != null)
				fa.startActivity(new Intent(fa, BookListActivity.class));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the book id and name as the show_book_id and show_book_name extras.
	 */
	public static void startCardList(Activity fa, String bookID, String bookName) {
		try {
			if (fa != null)
				fa.startActivity(new Intent(fa, CardListActivity.class)
						.putExtra("show_book_id", bookID)
						.putExtra("show_book_name", bookName));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the card through a.a in the show_card_explain_recite extra.
	 */
	public static void startCardExplain(Activity fa, CardEntity data,
			int fromReview) {
		try {
			if (fa != null) {
				// When fromReview is 0 or more, it is the request code, from_review is true and
				// right_action is true only for 2. When it is negative, the screen opens without a
				// result request, and only if data is non-null.
				if (fromReview >= 0) {
					fa.startActivityForResult(
							new Intent(fa, CardExplainActivity.class).putExtra(
									"show_card_explain_recite",
									a.a(data)).putExtra(
									"show_card_explain_from_review",
									fromReview >= 0).putExtra(
									"show_card_explain_right_action",
									fromReview == 2),
							fromReview);
				} else {
					String word = null;
					if (!TextUtils.isEmpty(word)) {
						fa.startActivity(new Intent(fa, CardExplainActivity.class)
								.putExtra(
										"show_card_explain_word",
										word));
					} else {
						if (data != null) {
							fa.startActivity(new Intent(fa, CardExplainActivity.class)
									.putExtra(
											"show_card_explain_recite",
											a.a(data)));
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void startRecite(Activity fa) {
		try {
			if (fa != null)
				fa.startActivity(new Intent(fa, ReciteActivity.class));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A requestCode of -1 means no result is wanted; any other value is used as the request code.
	 */
	public static void startReciteSetting(Activity fa, int requestCode) {
		try {
			if (fa != null) {
				if (requestCode != -1)
					fa.startActivityForResult(new Intent(fa,
							ReciteSettingActivity.class), requestCode);
				else
					fa.startActivity(new Intent(fa, ReciteSettingActivity.class));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void startLogin(Activity fa) {
		try {
			if (fa != null)
				fa.startActivity(new Intent(fa, LoginActivity.class));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Always uses request code 1, and needMode adds the extra mode=3.
	 */
	public static void startLoginForResult(Activity fa, boolean needMode) {
		try {
			if (fa != null) {
				Intent intent = new Intent(fa, LoginActivity.class);
				if (needMode)
					intent.putExtra("mode", 3);
				fa.startActivityForResult(intent, 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void startLoginWithMode(Activity fa) {
		try {
			if (fa != null)
				fa.startActivity(new Intent(fa, LoginActivity.class).putExtra(
						"mode", 3));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The title is the app name, and the only button just dismisses the dialog.
	 */
	public static void showMessageDialog(Activity context, String message) {
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		alertDialog.setTitle(context.getString(ResourceIds.app_name));
		alertDialog.setMessage(message);
		alertDialog.setButton(context.getString(android.R.string.ok),
				new DismissOnClickListener());
		alertDialog.show();
	}

	/**
	 * OK runs onConfirm and then dismisses, and Cancel runs onCancel and then dismisses. The
	 * dismiss listener also calls onCancel on every dismissal, so onCancel follows onConfirm as
	 * well.
	 */
	public static void showConfirmDialog(Activity activity, String title,
			String text, final ConfirmListener callback) {
		final AlertDialog alertBox = new AlertDialog.Builder(activity).create();
		alertBox.setTitle(title);
		alertBox.setMessage(text);
		alertBox.setButton(AlertDialog.BUTTON_POSITIVE,
				activity.getString(ResourceIds.dialog_button_ok),
				new DialogOkListener(callback, alertBox));
		alertBox.setButton(AlertDialog.BUTTON_NEGATIVE,
				activity.getString(ResourceIds.dialog_button_cancel),
				new DialogCancelListener(callback, alertBox));
		alertBox.setOnDismissListener(new DialogDismissListener(callback));
		alertBox.show();
	}

	/**
	 * Wired the same way as showConfirmDialog, but with caller-supplied button labels and the
	 * Alert listeners. Any exception while building or showing the dialog is swallowed without
	 * output.
	 */
	public static void showConfirmDialogWithButtons(Activity activity,
			String title, String text, String okText, String cancelText,
			final ConfirmListener callback) {
		try {
			final AlertDialog alertBox = new AlertDialog.Builder(activity)
					.create();
			alertBox.setTitle(title);
			alertBox.setMessage(text);
			alertBox.setButton(AlertDialog.BUTTON_POSITIVE, okText,
					new AlertOkListener(callback, alertBox));
			alertBox.setButton(AlertDialog.BUTTON_NEGATIVE, cancelText,
					new AlertCancelListener(callback, alertBox));
			alertBox.setOnDismissListener(new AlertDismissListener(callback));
			alertBox.show();
		} catch (Exception e) {
		}
	}

	public static void hideView(View view) {
		if (view != null)
			view.setVisibility(View.GONE);
	}

	public static void showView(View view) {
		if (view != null)
			view.setVisibility(View.VISIBLE);
	}

	public static boolean isAtLeastApi11() {
		return Build.VERSION.SDK_INT >= 11;
	}

	public static boolean isAtLeastApi12() {
		return Build.VERSION.SDK_INT >= 12;
	}

	/**
	 * Rounds by adding 0.5 before truncating. For example, 10 dp at density 1.5 gives 15 + 0.5 =
	 * 15.5, which truncates to 15 px.
	 */
	public static int dpToPx(Context context, double dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	/**
	 * The inverse rounding: 15 px at density 1.5 gives 10 + 0.5, which truncates to 10 dp.
	 */
	private static int pxToDp(Context context, double px) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (px / scale + 0.5f);
	}

	/**
	 * From API 13 (HONEYCOMB_MR2) it uses Display.getSize; older devices, or a failure, fall back
	 * to the deprecated getWidth.
	 */
	public static int getScreenWidth(Activity context) {
		Display display = context.getWindowManager().getDefaultDisplay();
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
				Point point = new Point();
				display.getSize(point);
				return point.x;
			} else {
				return display.getWidth();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return display.getWidth();
		}
	}

	/**
	 * Height counterpart of getScreenWidth, with the same API 13 split and getHeight fallback.
	 */
	public static int getScreenHeight(Activity context) {
		Display display = context.getWindowManager().getDefaultDisplay();
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
				Point point = new Point();
				display.getSize(point);
				return point.y;
			} else {
				return display.getHeight();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return display.getHeight();
		}
	}

	private static boolean isAtLeastKitKat() {
		if (android.os.Build.VERSION.SDK_INT >= 19) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Sets the grid's layout height to its content. It measures items 0 to count/span - 1 with a
	 * height spec of 0 (UNSPECIFIED), sums their heights, then adds the vertical spacing between
	 * rows, using 10 before API 16. For example, 7 items with span 3 sum items 0 and 1 and add
	 * spacing (7+3-1)/3-1 = 2 times.
	 */
	@TargetApi(16)
	private static void fitGridViewHeight(GridView gridView, int span) {
		try {
			int totalHeight = 0;

			ListAdapter adapter = gridView.getAdapter();
			if (adapter != null) {
				int specWidth = View.MeasureSpec.makeMeasureSpec(
						gridView.getWidth(),
						View.MeasureSpec.AT_MOST);
				for (int i = 0; i < adapter.getCount() / span; i++) {
					View listItem = adapter.getView(i, null, gridView);
					listItem.measure(
							specWidth,
							0);
					totalHeight += listItem.getMeasuredHeight();
				}
				ViewGroup.LayoutParams params = gridView.getLayoutParams();
				int spacing = 10;
				if (Build.VERSION.SDK_INT >= 16) {
					spacing = gridView.getVerticalSpacing();
				}
				params.height = totalHeight
						+ (spacing * ((adapter.getCount() + span - 1) / span - 1));

				gridView.setLayoutParams(params);
				gridView.requestLayout();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true only when time is later than today's local 00:00:00, which covers any moment of
	 * today or the future. Earlier times return false.
	 */
	private static boolean isBeforeToday(long time) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		Date date = calendar.getTime();
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		Date today = calendar.getTime();
		if (date.compareTo(today) > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Builds text such as "System Version:<SDK_INT>; Model:<Build.MODEL>".
	 */
	private static String getDeviceInfo() {
		StringBuilder deviceInfo = new StringBuilder();
		deviceInfo.append("System Version:");
		deviceInfo.append(android.os.Build.VERSION.SDK_INT).append("; ");
		deviceInfo.append("Model:").append(android.os.Build.MODEL);

		return deviceInfo.toString();
	}

	/**
	 * Deletes any existing file, then writes the bitmap as PNG. PNG is lossless, so the quality
	 * value 50 has no effect.
	 */
	private static void saveBitmapToFile(Bitmap bitmap, String strFileName) {
		try {
			File file = new File(strFileName);
			if (file.exists()) {
				file.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			FileOutputStream out = new FileOutputStream(strFileName);
			bitmap.compress(Bitmap.CompressFormat.PNG, 50, out);
			out.flush();
			out.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Captures the window's decor view through its drawing cache and writes it as PNG to
	 * getScreenshotPath, replacing any earlier file. The finally block closes the stream even when
	 * compress or flush fails. Afterwards the cache is destroyed and the bitmap recycled.
	 */
	private static void saveScreenshot(Activity context) {
		try {
			View view = context.getWindow().getDecorView();
			view.setDrawingCacheEnabled(true);
			view.buildDrawingCache();
			Bitmap bitmap = view.getDrawingCache();
			String file = getScreenshotPath();
			try {
				File fileScreenshot = new File(file);
				if (fileScreenshot.exists()) {
					fileScreenshot.delete();
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			try {
				FileOutputStream out = new FileOutputStream(file);
				try {
					bitmap.compress(Bitmap.CompressFormat.PNG, 50, out);
					out.flush();
				} finally {
					out.close();
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			view.destroyDrawingCache();
			if (!bitmap.isRecycled()) {
				bitmap.recycle();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Uses a fixed name at the root of external storage, so each save overwrites the previous
	 * screenshot.
	 */
	public static String getScreenshotPath() {
		return Environment.getExternalStorageDirectory().getPath()
				+ File.separator + "src.png";
	}

	/**
	 * Sets TextView's private mCursorDrawableRes field by reflection, so the EditText draws
	 * DrawableResources.cursor. If the field is missing or inaccessible, the exception is ignored
	 * and the default cursor stays.
	 */
	public static void setCursorDrawable(EditText editText) {
		try {
			Field fCursorDrawableRes = TextView.class
					.getDeclaredField("mCursorDrawableRes");
			fCursorDrawableRes.setAccessible(true);
			fCursorDrawableRes.set(editText, DrawableResources.cursor);
		} catch (Exception ignored) {
		}
	}

	/**
	 * Reads the LANGUAGE string through the static JniApi.appcontext, which must already be set.
	 * Returns true only for exactly "en".
	 */
	public static boolean isEnglishLanguage() {
		String lan = JniApi.appcontext.getString(ResourceIds.LANGUAGE);
		return lan.equals("en");
	}
}
