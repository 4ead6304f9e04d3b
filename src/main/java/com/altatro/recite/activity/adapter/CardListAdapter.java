/*
 * Shows cards grouped by unit in an ExpandableListView and keeps a current-card cursor for
 * stepping through them. groupList holds KeyedList groups whose values are CardEntity items. Group
 * headers number each unit from its key, and child rows show the word, a status badge and an
 * optional explanation. groupIndex and childIndex form the cursor: CardActionListener sets it when
 * a card is opened, and nextCard and previousCard move it across group boundaries.
 */
package com.altatro.recite.activity.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.altatro.recite.IdResources;
import com.altatro.recite.LayoutIds;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.support.entities.CardEntity;
import com.altatro.recite.util.AppSettings;

import java.util.ArrayList;
import java.util.List;

import net.valtato.impl.KeyedList;

public final class CardListAdapter extends BaseExpandableListAdapter {

    /**
     * Package-visible so the row listeners can reach them.
     */
    Activity activity;
    CardsChangedListener listener;
    private List groupList = new ArrayList();
    /**
     * Cursor position; both start at 0, which is the first card of the first group.
     */
    int groupIndex;
    int childIndex;

    public CardListAdapter(Activity activity, CardsChangedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Only swaps the reference; the cursor is left as it was and no refresh is triggered here.
     */
    public final void setGroups(List groups) {
        this.groupList = groups;
    }

    @Override
    public final int getGroupCount() {
        return groupList.size();
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        return ((KeyedList) groupList.get(groupPosition)).getValueCount();
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        // If the lookup fails, the returned object is the Integer 0.
        Object card = null;
        try {
            card = ((KeyedList) groupList.get(groupPosition)).getValues().get(childPosition);
        } catch (Exception e) {
            e.printStackTrace();
            card = 0;
        }
        return card;
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        long ret = 0;
        try {
            // The id is the hash of the card's uuid, and a failed lookup yields 0.
            ret = ((CardEntity) ((KeyedList) groupList.get(groupPosition)).getValues().get(childPosition)).getCard_uuid().hashCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = activity.getLayoutInflater().inflate(LayoutIds.booklist_expandablelist_group_indicator_row, null);
        try {
            CheckedTextView groupView = (CheckedTextView) convertView;
            groupView.setPadding(20, 20, 20, 20);
            String key = (String) ((KeyedList) getGroup(groupPosition)).getKey();
            // The unit number is the text after the first underscore plus one, so a key ending in
            // "_4" shows unit 5. A key with no underscore is parsed whole. Parse errors are
            // printed and the header keeps its previous text.
            int groupPos = 1 + Integer.parseInt(key.substring(key.indexOf("_") + 1));
            groupView.setText(String.format(activity.getString(ResourceIds.card_unit_format), groupPos));
            groupView.setChecked(isExpanded);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                                   ViewGroup parent) {
        if (convertView == null)
            convertView = activity.getLayoutInflater().inflate(LayoutIds.card_list_item, null);
        CardEntity entity = (CardEntity) getChild(groupPosition, childPosition);
        TextView cn = (TextView) convertView.findViewById(IdResources.card_name);
        TextView cstate = (TextView) convertView.findViewById(IdResources.card_state);
        View cstateLayout = convertView.findViewById(IdResources.card_state_layout);
        cn.setText(entity.getWord());
        TextView exp = (TextView) convertView.findViewById(IdResources.card_exp);
        exp.setText(entity.getTiny());

        // The explanation is hidden first so that only the setting below can show it; this also
        // resets recycled rows.
        exp.setVisibility(View.GONE);

        // The badge appears only when there is status text, and a null background keeps the
        // badge's current background.
        if (!TextUtils.isEmpty(entity.getCardStatusText())) {
            cstateLayout.setVisibility(View.VISIBLE);
            cstate.setText(entity.getCardStatusText());
            Drawable bg = entity.getCardStatusBackground();
            if (bg != null)
                cstateLayout.setBackgroundDrawable(bg);
        } else
            cstateLayout.setVisibility(View.GONE);

        if (AppSettings.getInstance().isListShowExp())
            exp.setVisibility(View.VISIBLE);

        // New listeners are bound on every bind so that recycled rows act on their current card
        // and position.
        CardClickListener clistener = new CardClickListener(this, exp, entity);
        CardActionListener alistener = new CardActionListener(this, groupPosition, childPosition);

        // The row, word and explanation toggle and speak, while the status badge and card_ass open
        // the card.
        convertView.setOnClickListener(clistener);
        exp.setOnClickListener(clistener);
        cn.setOnClickListener(clistener);
        cstateLayout.setOnClickListener(alistener);
        convertView.findViewById(IdResources.card_ass).setOnClickListener(alistener);
        return convertView;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Advances the cursor and returns the card there. At a group's last child it skips past empty
     * groups: with group sizes 2, 0 and 3 and the cursor at (0, 1), it moves to group 2 and
     * returns the card at (2, 0). If no later group has cards it returns null, with groupIndex
     * left at the last group.
     */
    public final CardEntity nextCard() {
        try {
            int maxGroupIndex = getGroupCount() - 1;
            int maxChildIndex = getChildrenCount(groupIndex) - 1;
            boolean isValid = true;
            if (childIndex >= maxChildIndex) {
                isValid = false;
                while (groupIndex < maxGroupIndex) {
                    groupIndex++;
                    if (getChildrenCount(groupIndex) > 0) {
                        childIndex = 0;
                        isValid = true;
                        break;
                    }
                }
            } else {
                childIndex++;
            }
            if (isValid) {
                CardEntity entity = (CardEntity) getChild(groupIndex, childIndex);
                if (entity != null)
                    return entity;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Steps the cursor back one card. From a group's first child it moves to the end of the
     * previous group: with group 0 of size 2, the cursor at (1, 0) moves to (0, 1). At (0, 0)
     * nothing moves and null is returned.
     */
    public final CardEntity previousCard() {
        try {
            boolean isValid = true;
            if (childIndex == 0) {
                if (groupIndex > 0) {
                    groupIndex--;
                    childIndex = getChildrenCount(groupIndex) - 1;
                } else
                    isValid = false;
            } else {
                childIndex--;
            }
            if (isValid) {
                CardEntity entity = (CardEntity) getChild(groupIndex, childIndex);
                if (entity != null)
                    return entity;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
