/*
 * Places a draggable floating button inside an absolute-positioned overlay added to a host layout,
 * and opens a small popup panel above or below it with previous/next and page-up/page-down rows.
 * attach must run first: it sizes the overlay from the screen, restores the saved position under
 * "ass_p_x"/"ass_p_y", and wires the click and drag listeners. Visibility flags are static, so
 * every instance shares them. showPopup toggles the panel and then writes the visibility to
 * default shared preferences, choosing the key from the code last stored by scheduleAction.
 */
package com.altatro.recite.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.altatro.dict.AppConfig;
import com.altatro.recite.DrawableResources;
import com.altatro.recite.IdResources;
import com.altatro.recite.LayoutIds;
import com.altatro.recite.StyleIds;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.util.NavigationUtils;

public class AssistiveTouchView extends LinearLayout {

	/**
	 * Action codes serve as message codes for actionHandler and as values of pendingAction;
	 * showPopup acts only on the first two, choosing which preference to write.
	 */
	public final static int ACTION_SAVE_VISIBLE = 0;
	public final static int ACTION_SAVE_HIDDEN = 1;
	public final static int ACTION_CLOSE = 2;
	public final static int ACTION_PAGE_UP = 3;
	public final static int ACTION_PAGE_DOWN = 4;

	/**
	 * Static and shared by all instances; it starts at 0, the value of ACTION_SAVE_VISIBLE, until
	 * scheduleAction overwrites it.
	 */
	private static int pendingAction;

	Context context;
	AssistiveTouchActions callback;
	ScrollListener scrollListener;
	/**
	 * Screen size in pixels, captured in attach and used to size the overlay and clamp the button
	 * position.
	 */
	int screenWidth;
	int screenHeight;

	/**
	 * Both the default vertical position and the lowest allowed saved position of the button,
	 * computed in attach.
	 */
	int middleY;
	ImageView button;
	PopupWindow popup;
	private final int initialX = 100;
	private final int initialY = 105;
	int startX = 0;
	int startY = 0;
	long downTime = 0;
	/**
	 * Starts at 64 but is replaced in attach by 64 dp converted to pixels; it is also the popup
	 * width.
	 */
	int buttonSize = 64;
	boolean moved = false;
	/**
	 * showOnStart is read and cleared only by showPendingPopup.
	 */
	static boolean showOnStart;
	static boolean dismissed = false;
	private static boolean buttonVisible = true;

	private AbsoluteLayout container = null;
	private TouchMode expandMode = TouchMode.BOTH;

	public final void setExpandMode(TouchMode mode) {
		expandMode = mode;
	}

	/**
	 * 拖动按钮开始和结束时的回调
	 */
	public interface ScrollListener {
		void onStartScroll();
		void onEndScroll();
	}

	public final void setScrollListener(ScrollListener listener) {
		scrollListener = listener;
	}

	/**
	 * 触摸事件
	 */
	OnTouchListener touchListener = new DragTouchListener(this);

	Handler dismissHandler = new DragPositionHandler(this);

	/**
	 * 按ACTION的Handler
	 */
	public Handler actionHandler = new AssistiveTouchHandler(this);

	public AssistiveTouchView(Context context) {
		super(context);
		this.context = context;
	}

	public AssistiveTouchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * 将动作添加到handler中
	 * 
	 * @param action
	 */
	private void scheduleAction(int action) {
		// The code is recorded before the message is posted with a 50 ms delay, so showPopup sees
		// it on any later call.
		pendingAction = action;
		actionHandler.sendEmptyMessageDelayed(action, 50);
	}

	/**
	 * 发送动作
	 * 
	 * @param action
	 */
	private void sendAction(int action) {
		// Posts with no delay and leaves pendingAction unchanged.
		actionHandler.sendEmptyMessage(action);
	}

	/**
	 * Attaches an assistive touch to the activity.
	 * 
	 * @param container
	 *            The layout in which the assistive touch shall live.
	 * @param actions
	 *            An object that contains the callbacks for the assistive
	 *            touch.
	 */
	public final void attach(Activity activity, ViewGroup container,
			AssistiveTouchActions actions) {
		callback = actions;
		buttonSize = NavigationUtils.dpToPx(activity, 64);
		screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
		this.container = new AbsoluteLayout(activity);
		// The overlay fills the host from its origin, 5 px narrower and 50 px shorter than the
		// screen.
		AbsoluteLayout.LayoutParams cp = new AbsoluteLayout.LayoutParams(
				screenWidth - 5, screenHeight - 50, 0, 0);
		this.container.setLayoutParams(cp);
		container.addView(this.container);
		button = new ImageView(context);
		button.setImageDrawable(getResources().getDrawable(
				DrawableResources.quick_btn_normal_fold));
		// Example: a screen height of 1920 and a 192 px button (64 dp at density 3) give middleY =
		// 960 + 192 = 1152.
		middleY = screenHeight / 2 + buttonSize;
		try {
			int pX = AppSettings.getInstance()
					.getIntValue("ass_p_x");
			int pY = AppSettings.getInstance()
					.getIntValue("ass_p_y");
			// A saved position is used only when both coordinates are positive, clamped to the
			// right edge and to middleY. Example: pX 2000 on a 1080 px screen with a 192 px button
			// becomes 888. Otherwise, or if reading the settings throws, the button docks at the
			// right edge at middleY.
			if (pX > 0 && pY > 0) {
				pX = Math.min(pX, screenWidth - buttonSize);
				pY = Math.min(pY, middleY);
				AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
						buttonSize, buttonSize, pX, pY);
				this.container.addView(button, lp);
			} else {
				AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
						buttonSize, buttonSize, screenWidth - buttonSize,
						middleY);
				this.container.addView(button, lp);
			}
		} catch (Exception e) {
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
					buttonSize, buttonSize, screenWidth - buttonSize, middleY);
			this.container.addView(button, lp);
		}
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(new AssistiveTouchClickListener(this));
		button.setOnTouchListener(touchListener);
		invalidate();
	}

	/**
	 * popup is dismissed and cleared, and buttonVisible set false, only if one exists; dismissed
	 * and moved are reset on every call.
	 */
	void hidePopup() {
		try {
			if (popup != null) {
				popup.dismiss();
				popup = null;
				buttonVisible = false;
			}
			AssistiveTouchView.dismissed = true;
			this.moved = false;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	void showPopup(View dockingPoint) {
		try {
			// Set first so the opening branch leaves it true; the closing branch resets it to
			// false.
			buttonVisible = true;
			if (popup != null && popup.isShowing()) {
				popup.dismiss();
				popup = null;
				buttonVisible = false;
			} else {
				// Popup height is 4.65 rows of 35 dp (162.75 dp) in every mode except UP_DOWN,
				// which uses 2.5 rows (87.5 dp).
				double magic = 4.65;
				switch (expandMode) {
				default:
					break;
				case UP_DOWN:
					magic = 2.5;
					break;
				}
				int popHeight = NavigationUtils.dpToPx(context, magic * 35);
				popup = new PopupWindow(dockingPoint, buttonSize, popHeight);
				LayoutInflater mLayoutInflater = LayoutInflater.from(context);
				View pV = mLayoutInflater.inflate(
						LayoutIds.dict_pop_layout, null);
				popup.setAnimationStyle(StyleIds.popwindow_up_anim_style);
				popup.setContentView(pV);
				popup.setFocusable(false);
				popup.setOutsideTouchable(false);
				popup.setBackgroundDrawable(new BitmapDrawable());
				
				RelativeLayout rl_nex = (RelativeLayout) pV
						.findViewById(IdResources.im_nex);
				RelativeLayout rl_pre = (RelativeLayout) pV
						.findViewById(IdResources.im_pre);
				RelativeLayout rl_page_up = (RelativeLayout) pV
						.findViewById(IdResources.page_up);
				RelativeLayout rl_page_down = (RelativeLayout) pV
						.findViewById(IdResources.page_down);
				// All four rows start hidden and the mode reveals its own; a mode with no case
				// here leaves every row hidden.
				rl_pre.setVisibility(View.GONE);
				rl_nex.setVisibility(View.GONE);
				rl_page_up.setVisibility(View.GONE);
				rl_page_down.setVisibility(View.GONE);
				switch (expandMode) {
				default:
					break;
				case PAGE:
					rl_page_up.setVisibility(View.VISIBLE);
					rl_page_down.setVisibility(View.VISIBLE);
					break;
				case UP_DOWN:
					rl_pre.setVisibility(View.VISIBLE);
					rl_nex.setVisibility(View.VISIBLE);
					break;
				case BOTH:
					rl_pre.setVisibility(View.VISIBLE);
					rl_nex.setVisibility(View.VISIBLE);
					rl_page_up.setVisibility(View.VISIBLE);
					rl_page_down.setVisibility(View.VISIBLE);
					break;
				}
				// Each listener receives both rows of its pair.
				rl_pre.setOnClickListener(new PanelActionOneClickListener(this,
						rl_pre, rl_nex));
				rl_nex.setOnClickListener(new PanelActionTwoClickListener(this,
						rl_pre, rl_nex));
				rl_page_up.setOnClickListener(new PanelActionThreeClickListener(
						this, rl_page_up, rl_page_down));
				rl_page_down.setOnClickListener(new PanelActionFourClickListener(
						this, rl_page_up, rl_page_down));
				int[] location = new int[2];
				dockingPoint.getLocationOnScreen(location);
				// Open downwards when there is no room above the button
				if (dockingPoint.getTop() - popup.getHeight() < 0) {
					popup.setAnimationStyle(StyleIds.popwindow_down_anim_style);
					// The x offset centres the popup over the button; since the popup is
					// buttonSize wide, the offset is 0 when the button is that wide too. The
					// popup's top sits at the button's bottom edge.
					popup.showAtLocation(dockingPoint, Gravity.NO_GRAVITY,
							location[0]
									- (popup.getWidth() / 2 - dockingPoint
											.getWidth() / 2), location[1]
									+ dockingPoint.getHeight());
				} else {
					// Above the button, the popup's bottom overlaps the button top by 6 px.
					popup.showAtLocation(dockingPoint, Gravity.NO_GRAVITY,
							location[0]
									- (popup.getWidth() / 2 - dockingPoint
											.getWidth() / 2), location[1]
									- popup.getHeight() + 6);
				}
			}
			// Runs after either branch. ACTION_SAVE_VISIBLE stores buttonVisible under the
			// search-state key, ACTION_SAVE_HIDDEN stores its negation under the other key, and
			// any other code writes nothing.
			switch (pendingAction) {
			case ACTION_SAVE_VISIBLE:
				//延迟任务保存Visible状态
				PreferenceManager.getDefaultSharedPreferences(context).edit()
						.putBoolean(AppConfig.BUTTON_MENU_SEARCH_STATE, buttonVisible)
						.commit();
				break;
			case ACTION_SAVE_HIDDEN:
				//延迟任务保存Hidden状态
				PreferenceManager.getDefaultSharedPreferences(context).edit()
						.putBoolean(AppConfig.BUTTON_MENU_CUS_STATE, !buttonVisible)
						.commit();
				break;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public final void clearCallback() {
	}

	/**
	 * Records a popup that was dismissed from outside, as hidePopup does.
	 */
	static void clearPopupState() {
		// Unlike hidePopup, this leaves the popup reference and moved untouched.
		buttonVisible = false;
		dismissed = true;
	}

	/**
	 * Opens the popup once when showOnStart is set, then clears the flag so later calls do
	 * nothing. button is assigned only in attach.
	 */
	protected final void showPendingPopup() {
		try {
			if (showOnStart) {
				showPopup(button);
				showOnStart = false;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
