/*
 * Draws its drawable cropped to a circle with an optional ring behind it. The constructor reads
 * styled attributes for the border, its width (default 4 dp), its colour (default white) and a
 * shadow. onDraw turns the drawable into a bitmap, scales it to a square of the canvas's smaller
 * side and paints it through a clamped shader. onMeasure uses the parent's size or falls back to
 * the side drawn last.
 */
package com.altatro.recite.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.altatro.recite.AttrRes;
import com.altatro.recite.R;

public class CircularImageView extends ImageView {

	private Paint imagePaint = new Paint();
	private Paint borderPaint;

	/**
	 * Side of the square drawn by the last onDraw; it is 0 until the first draw, and onMeasure
	 * falls back to it.
	 */
	private int viewSize;
	/**
	 * Stays 0 when the border attribute is false. The ring then has the same radius as the image
	 * and is covered by it.
	 */
	private int borderWidth;
	private Bitmap sourceBitmap;

	public CircularImageView(final Context context) {
		this(context, null);
	}

	public CircularImageView(final Context context, final AttributeSet attrs) {
		this(context, attrs, AttrRes.circularImageViewStyle);
	}

	public CircularImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.imagePaint.setAntiAlias(true);

		this.borderPaint = new Paint();
		this.borderPaint.setAntiAlias(true);

		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.CircularImageView, defStyle, 0);
		boolean border = a.getBoolean(
				R.styleable.CircularImageView_border, true);
		if (border) {
			// 4 dp rounded to pixels, e.g. at density 2.0: 8 + 0.5 = 8.5 truncates to 8 px.
			int defaultBorderSize = (int) (4 * getContext().getResources()
					.getDisplayMetrics().density + 0.5f);
			setBorderWidth(a.getDimensionPixelOffset(
					R.styleable.CircularImageView_border_width,
					defaultBorderSize));
			int color = a.getColor(R.styleable.CircularImageView_border_color,
					Color.WHITE);
			setBorderColor(color);
		}

		boolean shadow = a.getBoolean(
				R.styleable.CircularImageView_shadow, false);
		// The shadow flag is read before recycling, so enableShadow needs nothing from the array.
		a.recycle();

		if (shadow) {
			enableShadow();
		}
	}

	private void setBorderWidth(final int borderWidth) {
		this.borderWidth = borderWidth;
		this.requestLayout();
		this.invalidate();
	}

	private void setBorderColor(final int borderColor) {
		if (this.borderPaint != null) {
			this.borderPaint.setColor(borderColor);
		}
		this.invalidate();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void enableShadow() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Shadow layers on shapes other than text are drawn only in software on many API
			// levels, so the view switches to a software layer.
			this.setLayerType(View.LAYER_TYPE_SOFTWARE, this.borderPaint);
		}
		// Shadow blur radius 4 px, shifted 2 px down, black.
		this.borderPaint.setShadowLayer(4.0f, 0.0f, 2.0f, Color.BLACK);
	}

	@Override
	public void onDraw(Canvas canvas) {
		// The bitmap and its scaled copy are rebuilt on every draw.
		Bitmap src = drawableToBitmap(getDrawable());
		sourceBitmap = src;

		if (sourceBitmap != null) {

			// center image to fit into the border
			viewSize = canvas.getWidth();
			if (canvas.getHeight() < viewSize) {
				viewSize = canvas.getHeight();
			}

			// Scaled to a square with no filtering, so a non-square image is stretched.
			Bitmap scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap,
					viewSize, viewSize, false);

			BitmapShader shader = new BitmapShader(scaledBitmap,
					Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

			imagePaint.setShader(shader);
			// Example: viewSize 200 and borderWidth 8 give radius 92 and centre (100, 100), a ring
			// of radius 96 and an image of radius 88.
			int radius = (viewSize - borderWidth * 2) / 2;
			canvas.drawCircle(radius + borderWidth, radius + borderWidth,
					(viewSize - borderWidth * 2) / 2 + borderWidth - 4.0f,
					borderPaint);
			canvas.drawCircle(radius + borderWidth, radius + borderWidth,
					(viewSize - borderWidth * 2) / 2 - 4.0f, imagePaint);
		}
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		int measureWidth = measureWidth(widthMeasureSpec);
		int measuredHeight = measureHeight(heightMeasureSpec);

		setMeasuredDimension(measureWidth, measuredHeight);
	}
	 
	private int measureWidth(int measureSpec) {

		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		// EXACTLY and AT_MOST both take the full spec size; UNSPECIFIED uses viewSize, which is 0
		// before the first draw.
		if (specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.AT_MOST) {
			// The parent has determined a size for the child.
			result = specSize;
		} else {
			result = viewSize;
		}

		return result;
	}

	private int measureHeight(int measureSpec) {

		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		if (specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.AT_MOST) {
			// The parent has determined a size for the child.
			result = specSize;
		} else {
			result = viewSize;
		}

		// Every mode adds 2 px, so an exact spec of 200 yields a height of 202.
		result = result + 2;

		return result;
	}

	private static Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable == null) {
			return null;
		} else if (drawable instanceof BitmapDrawable) {
			// A BitmapDrawable's own bitmap is returned directly, with nothing drawn into a new
			// one.
			return ((BitmapDrawable) drawable).getBitmap();
		}

		// This draws other drawables at their intrinsic size. Drawables with no intrinsic size,
		// such as colours, report -1, and are drawn into a bitmap at least 1 px on each side.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
				Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);

		return bitmap;
	}
}
