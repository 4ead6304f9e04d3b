/*
 * Fills the recite screen's answer grid with the current card's candidates, choosing the layout
 * and data source by the activity's reciteMode. Modes 0 and 2 count textCandidates and other modes
 * count idCandidates; modes 1 and 2 draw image cells, and any other mode draws text cells lettered
 * A to D. Mode 1 looks for each image in the ReviewManager key cache, then the card's bitmap map,
 * then a ReviewManager load, then the card's byte map. Mode 2 treats each text candidate as a URL
 * for Universal Image Loader. Outcomes go to ImageUrlTracker, keyed by position in mode 1 and by
 * URL in mode 2.
 */
package com.altatro.recite.activity.recite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.altatro.recite.IdResources;
import com.altatro.recite.LayoutIds;
import com.altatro.recite.DrawableResources;
import com.altatro.recite.observer.ImageUrlTracker;
import com.altatro.recite.support.ReviewManager;

import java.io.ByteArrayInputStream;

/**
 * 复习页面网格布局adapter
 */
public final class ReciteGridAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private DisplayImageOptions imageOptions;
    private Context context;
    /**
     * Every call reads reciteMode, currentCard, itemWidth, itemHeight and loadingLayout from this
     * activity afresh, so changes there show after the next refresh.
     */
    final ReciteActivity activity;

    public ReciteGridAdapter(ReciteActivity reciteActivity, Context context) {
        this.activity = reciteActivity;
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // These options apply only to mode 2 URL loads: reset before loading and keep results in
        // the memory cache.
        imageOptions = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading()
                .cacheInMemory()
                .build();
    }

    @Override
    public final int getCount() {
        // Before any card is set, the grid is empty.
        if (this.activity.currentCard == null)
            return 0;
        // Mode 2 counts text candidates but draws image cells, because those strings are image
        // URLs.
        if (this.activity.reciteMode == 0 || this.activity.reciteMode == 2) {
            return this.activity.currentCard.getTextCandidates().size();
        }
        return this.activity.currentCard.getIdCandidates().size();
    }

    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * Each position gets its own view type, so a recycled convertView comes back only at the
     * position that created it.
     */
    @Override
    public final int getViewTypeCount() {
        return getCount();
    }

    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    /**
     * Positions 0 to 3 map to A to D; any other position yields an empty string, so its tag reads
     * just ". ".
     */
    private static String getOptionLetter(int position) {
        String displayChar = "";
        switch (position) {
            case 0:
                displayChar = "A";
                break;
            case 1:
                displayChar = "B";
                break;
            case 2:
                displayChar = "C";
                break;
            case 3:
                displayChar = "D";
                break;
        }
        return displayChar;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Modes 1 and 2 share the image cell; every other mode takes the text branch below.
        if (this.activity.reciteMode == 1 || this.activity.reciteMode == 2) {
            ImageItemHolder itemHolder;
            if (convertView == null) {
                convertView = this.inflater.inflate(LayoutIds.recite_grid_item_image, null);
                itemHolder = new ImageItemHolder(this);
                itemHolder.gridContent = (FrameLayout) convertView.findViewById(IdResources.grid_content_view);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemHolder.gridContent.getLayoutParams();
                // The frame is one pixel larger than the item in each direction; for example, a
                // 200×150 item gives a 201×151 frame.
                params.height = this.activity.itemHeight + 1;
                params.width = this.activity.itemWidth + 1;
                itemHolder.gridContent.setLayoutParams(params);
                itemHolder.gridContent.invalidate();
                itemHolder.gridContent.requestLayout();
                itemHolder.loadingView = convertView.findViewById(IdResources.loading_layout);
                itemHolder.picLoadingView = convertView.findViewById(IdResources.pic_loading_layout);
                itemHolder.itemImage = (ImageView) convertView.findViewById(IdResources.item_image);
                itemHolder.popImage = (ImageView) convertView.findViewById(IdResources.pop_image);
                FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) itemHolder.itemImage.getLayoutParams();
                // The image and overlay views get exactly the item size, which matches the size
                // that bitmaps are scaled to below.
                imageParams.width = this.activity.itemWidth;
                imageParams.height = this.activity.itemHeight;
                itemHolder.itemImage.setLayoutParams(imageParams);
                itemHolder.itemImage.invalidate();
                FrameLayout.LayoutParams popImageParams = (FrameLayout.LayoutParams) itemHolder.popImage.getLayoutParams();
                popImageParams.width = this.activity.itemWidth;
                popImageParams.height = this.activity.itemHeight;
                itemHolder.popImage.setLayoutParams(popImageParams);
                itemHolder.popImage.invalidate();
                // The per-cell loading view stays hidden; mode 1 shows progress through the
                // activity-wide loadingLayout instead.
                itemHolder.loadingView.setVisibility(View.GONE);
                // Only mode 2 sets the background and shows the picture-loading view at inflation;
                // mode 1 sets its background after each bind.
                if (this.activity.reciteMode == 2) {
                    itemHolder.gridContent.setBackgroundResource(DrawableResources.recite_item_bg);
                    itemHolder.picLoadingView.setVisibility(View.VISIBLE);
                }
                convertView.setTag(itemHolder);
            } else {
                itemHolder = (ImageItemHolder) convertView.getTag();
            }

            // The overlay is hidden on every bind, so a reused cell never keeps it.
            itemHolder.popImage.setVisibility(View.GONE);

            if (this.activity.reciteMode == 1) {
                try {
                    String selectedImageId = this.activity.currentCard.getIdCandidates().get(position);
                    ReviewManager.getInstance();

                    // This static key cache is tried first; a bitmap that is missing or recycled
                    // moves the search on to the card's own maps.
                    Bitmap cacheBmp = ReviewManager.loadBitmapByKey(selectedImageId);
                    if (cacheBmp != null && !cacheBmp.isRecycled()) {
                        ImageUrlTracker.getInstance().addUrl(String.valueOf(position), true);
                        itemHolder.itemImage.setImageBitmap(Bitmap.createScaledBitmap(cacheBmp, this.activity.itemWidth, this.activity.itemHeight, true));
                    } else {
                        // A recycled bitmap can't be drawn, so it is treated as a miss and
                        // reloaded through ReviewManager; a null load marks the position as
                        // failed.
                        if (this.activity.currentCard.getBitmapCandidates().containsKey(selectedImageId)) {
                            Bitmap imgBitmap = this.activity.currentCard.getBitmapCandidates().get(selectedImageId);
                            if (!imgBitmap.isRecycled()) {
                                ImageUrlTracker.getInstance().addUrl(String.valueOf(position), true);
                                itemHolder.itemImage.setImageBitmap(Bitmap.createScaledBitmap(imgBitmap, this.activity.itemWidth, this.activity.itemHeight, true));
                            } else {
                                Bitmap bmp = ReviewManager.getInstance().loadBitmap(selectedImageId);
                                if (bmp != null) {
                                    ImageUrlTracker.getInstance().addUrl(String.valueOf(position), true);
                                    itemHolder.itemImage.setImageBitmap(Bitmap.createScaledBitmap(bmp, this.activity.itemWidth, this.activity.itemHeight, true));
                                } else {
                                    ImageUrlTracker.getInstance().addUrl(String.valueOf(position), false);
                                }
                            }
                        } else if (this.activity.currentCard.getByteMaps().containsKey(selectedImageId)) {
                            // The activity-wide loading layout shows during decoding and is hidden
                            // only when decoding yields a bitmap.
                            this.activity.loadingLayout.setVisibility(View.VISIBLE);
                            try {
                                ByteArrayInputStream imgStream = new ByteArrayInputStream(this.activity.currentCard.getByteMaps().get(selectedImageId));
                                Bitmap bitmap = BitmapFactory.decodeStream(imgStream);
                                // A null decode records nothing in the tracker and leaves
                                // loadingLayout visible.
                                if (bitmap != null) {
                                    itemHolder.itemImage.setImageBitmap(Bitmap.createScaledBitmap(bitmap, this.activity.itemWidth, this.activity.itemHeight, true));
                                    this.activity.loadingLayout.setVisibility(View.GONE);
                                    this.activity.currentCard.getBitmapCandidates().put(selectedImageId, bitmap);
                                    ReviewManager.getInstance();
                                    ReviewManager.cacheBitmapByKey(selectedImageId, bitmap);
                                    ImageUrlTracker.getInstance().addUrl(String.valueOf(position), true);
                                }
                            } catch (Exception ex) {
                                ImageUrlTracker.getInstance().addUrl(String.valueOf(position), false);
                            }
                        } else {
                            // With no source at all, loading stays visible and the position is
                            // marked as failed.
                            this.activity.loadingLayout.setVisibility(View.VISIBLE);
                            ImageUrlTracker.getInstance().addUrl(String.valueOf(position), false);
                        }
                    }
                    // The background is set whether or not an image was found.
                    itemHolder.gridContent.setBackgroundResource(DrawableResources.recite_item_bg);
                } catch (Exception ex1) {
                    ex1.printStackTrace();
                }
            } else {
                String imgUrl = this.activity.currentCard.getTextCandidates().get(position);
                // The load is asynchronous; ImageLoadListener puts the scaled bitmap into this
                // holder's itemImage when it arrives.
                ImageLoader.getInstance().loadImage(imgUrl, this.imageOptions, new ImageLoadListener(this, itemHolder));
            }
        } else {
            TextItemHolder textHolder;
            if (convertView == null) {
                convertView = this.inflater.inflate(LayoutIds.recite_grid_item_text, null);
                textHolder = new TextItemHolder(this);
                textHolder.itemText = (TextView) convertView.findViewById(IdResources.item_text);
                textHolder.tagText = (TextView) convertView.findViewById(IdResources.tv_tag);
                convertView.setTag(textHolder);
            } else {
                textHolder = (TextItemHolder) convertView.getTag();
            }
            // For example, position 2 shows "C. " before its candidate text.
            textHolder.tagText.setText(getOptionLetter(position) + ". ");
            textHolder.itemText.setText(this.activity.currentCard.getTextCandidates().get(position));
        }
        return convertView;
    }
}
