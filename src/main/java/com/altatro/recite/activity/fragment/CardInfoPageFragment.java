/*
 * Shows one entry of a card's sentence list as a page. setData must supply the position, card and
 * listener before the view is created, and onCreateView reads the entry at that position. An entry
 * with a media id gets a layout whose source strip shows a thumbnail and channel name and opens
 * CardInfoTingClickListener. An entry without one gets the plain layout, with the strip hidden.
 * Long-pressing the sentence, and tapping the page, sentence or translation, go to listener
 * classes built with this fragment, and a global layout listener is added once the view exists.
 */
package com.altatro.recite.activity.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.altatro.recite.DrawableResources;
import com.altatro.recite.IdResources;
import com.altatro.recite.LayoutIds;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.support.entities.CardEntity;
import com.altatro.recite.support.entities.CardSentenceItem;

public class CardInfoPageFragment extends BaseFragment {

	TextView articleTitle;
	private CardEntity entity;
	int position;

	IntSelectionListener listener;
	View srcLayout;
	TextView contentText;
	TextView transText;

	/**
	 * onCreateView reads all three values, so this must be called before the view is created.
	 */
	public final void setData(int position, CardEntity entity,
			IntSelectionListener listener) {
		this.position = position;
		this.entity = entity;
		this.listener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Stays null if the entity is unset or the lookup throws before inflation; the catch below
		// then makes the method return null.
		View view = null;
		try {
			CardSentenceItem item = (CardSentenceItem) this.entity.getLiju()
					.get(this.position);

			// A null entry also takes the plain layout, but the setup below is then skipped, so
			// the page has no text and no click handling.
			if (item == null || TextUtils.isEmpty(item.mediaid)) {
				view = inflater.inflate(LayoutIds.fragment_card_page_item_c,
						null);
			} else {
				view = inflater
						.inflate(LayoutIds.fragment_card_page_item, null);
			}
			srcLayout = view.findViewById(IdResources.src_layout);

			if (item != null) {
				if (!TextUtils.isEmpty(item.mediaid)) {
					ImageView thumbnail = (ImageView) view
							.findViewById(IdResources.article_thumbnail);
					// The launcher icon stands in while the thumbnail loads. The view is cleared
					// before each load, and loaded images are cached in memory.
					ImageLoader
							.getInstance()
							.displayImage(
									item.thumbnail,
									thumbnail,
									new DisplayImageOptions.Builder()
											.showStubImage(
													DrawableResources.ic_launcher)
											.resetViewBeforeLoading().cacheInMemory().build());
					articleTitle = (TextView) view
							.findViewById(IdResources.article_title);
					articleTitle.setText(item.channelname);
					srcLayout.setVisibility(View.VISIBLE);
					srcLayout.setOnClickListener(new CardInfoTingClickListener(
							this, item));
				} else {
					srcLayout.setVisibility(View.GONE);
				}
				this.contentText = (TextView) view
						.findViewById(IdResources.content_text);
				this.transText = (TextView) view
						.findViewById(IdResources.content_trans_text);

				this.contentText
						.setOnLongClickListener(new CardInfoLongClickListener(
								this));
				String result = ((CardSentenceItem) this.entity.getLiju().get(this.position)).sentence;
				// The sentence is parsed as HTML, so markup in it is rendered rather than shown as
				// text.
				contentText.setText(Html.fromHtml(result));
				transText.setText(item.trans);

				// The translation is visible only for a new card while the
				// show-sentence-translation setting is off; every other combination hides it.
				if (this.entity.isNew()
						&& !AppSettings.getInstance()
								.isShowSentenceTranslate()) {
					this.transText.setVisibility(View.VISIBLE);
				} else {
					this.transText.setVisibility(View.GONE);
				}

				CardInfoClickListener listener = new CardInfoClickListener(this);
				view.setOnClickListener(listener);
				this.contentText.setOnClickListener(listener);
				transText.setOnClickListener(listener);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (view != null) {
			view.getViewTreeObserver().addOnGlobalLayoutListener(
					new TextSizeLayoutListener(this, view));
		}
	}
}
