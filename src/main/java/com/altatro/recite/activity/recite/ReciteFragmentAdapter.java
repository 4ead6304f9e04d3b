/*
 * Pages through the getLiju() list of the current card's question card. Each position gets a new
 * CardInfoPageFragment, set up with that position, the question card and the activity.
 */
package com.altatro.recite.activity.recite;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.altatro.recite.activity.fragment.CardInfoPageFragment;
import com.altatro.recite.util.CollectionUtils;

final class ReciteFragmentAdapter extends FragmentStatePagerAdapter {
    final ReciteActivity activity;

    public ReciteFragmentAdapter(ReciteActivity reciteActivity, FragmentManager fm) {
        super(fm);
        this.activity = reciteActivity;
    }

    @Override
    public final Fragment getItem(int position) {
        CardInfoPageFragment cardInfoPageFragment = new CardInfoPageFragment();
        cardInfoPageFragment.setData(position, this.activity.currentCard.getQuestionCard(), this.activity);
        return cardInfoPageFragment;
    }

    @Override
    public final int getCount() {
        try {
            // A null current card or question card throws here; the error is logged and the pager
            // shows zero pages, as it does for an empty list.
            if (CollectionUtils.isNotEmpty(this.activity.currentCard.getQuestionCard().getLiju())) {
                return this.activity.currentCard.getQuestionCard().getLiju().size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public final int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so notifyDataSetChanged recreates every page and a new
        // card's data appears.
        return -2;
    }
}
