/*
 * Grid adapter for the image browse screen in which each cell shows the picture for one entry of
 * the activity's cards list. Each cell is half of the screen width minus 50 dp wide, with a 1.27
 * width-to-height ratio. A bitmap already in the ReviewManager cache is scaled and shown at once.
 * Otherwise a BitmapTask decodes the card's stored bytes from imageDataMap and CardImageCallback
 * fills the cell later.
 */
package com.altatro.recite.activity.recite;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.altatro.recite.IdResources;
import com.altatro.recite.LayoutIds;
import com.altatro.recite.support.ReviewManager;
import com.altatro.recite.support.entities.CardEntity;
import com.altatro.recite.util.NavigationUtils;
import com.altatro.recite.task.BitmapTask;

public final class CardGridAdapter extends BaseAdapter {
	final BrowCardImageActivity activity;
	private Context context;
	LayoutInflater inflater;

	public CardGridAdapter(BrowCardImageActivity bci, Context context) {
		activity = bci;
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a null convertView is inflated; recycled cells are reused as they are, so sizes and
		// images below are set again on every call.
		if (convertView == null) {
			convertView = inflater.inflate(LayoutIds.recite_grid_item_image, null);
		}
		final View loadingView = convertView.findViewById(IdResources.loading_layout);
		final ImageView viewImg = (ImageView) convertView.findViewById(IdResources.item_image);
		// Example: a 1080 px screen where 50 dp is 150 px gives gridWidth 930, so each cell is 465
		// px wide and 465 / 1.27 truncates to 366 px high.
		int gridWidth = NavigationUtils.getScreenWidth(activity.getActivity()) - NavigationUtils.dpToPx(activity.getActivity(), 50.0);
		int colWidth = Double.valueOf(gridWidth * 1f / 2).intValue();
		int colHeight = Double.valueOf((gridWidth * 1f / 2) / 1.27).intValue();
		FrameLayout.LayoutParams imgL = (FrameLayout.LayoutParams) viewImg.getLayoutParams();
		imgL.width = colWidth;
		imgL.height = colHeight;
		viewImg.setLayoutParams(imgL);
		viewImg.invalidate();
		ImageView pop = (ImageView) convertView.findViewById(IdResources.pop_image);
		FrameLayout.LayoutParams imgipho = (FrameLayout.LayoutParams) pop.getLayoutParams();
		imgipho.width = Double.valueOf(gridWidth * 1f / 2).intValue();
		imgipho.height = Double.valueOf((gridWidth * 1f / 2) / 1.27).intValue();
		pop.setLayoutParams(imgipho);
		pop.invalidate();
		// The pop image gets the same size as the main image but starts hidden in every cell.
		pop.setVisibility(View.GONE);

		final CardEntity fc = (CardEntity) activity.cards.get(position);
		Bitmap bitmap = ReviewManager.getInstance().loadCachedBitmap(fc.getImageURL());

		if (bitmap != null) {
			viewImg.setImageBitmap(Bitmap.createScaledBitmap(bitmap, colWidth, colHeight, true));
		} else {

			// The card's image bytes are wrapped in a one-element array for the task, and the
			// callback caches the decoded bitmap so later calls take the cached path.
			BitmapTask task = new BitmapTask();
			task.start(new CardImageCallback(this, loadingView, viewImg, colWidth, colHeight, fc),
					new byte[][] { (byte[]) activity.imageDataMap.get(fc.getCard_uuid()) });
		}

		return convertView;
	}

	@Override
	public int getCount() {
		return activity.cards.size();
	}

	@Override
	public Object getItem(int position) {
		return 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
