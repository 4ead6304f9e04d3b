/*
 * Dialog that offers camera or library as the source of a head icon. Each button's handler reports
 * CHOICE_CAMERA or CHOICE_LIBRARY to the listener given through setListener, then dismisses the
 * dialog. Without a listener the dialog still closes but reports nothing.
 */
package com.altatro.recite.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.altatro.recite.IdResources;
import com.altatro.recite.LayoutIds;

public class UserChangeHeadIconDialogFragment extends DialogFragment {

    public static final int CHOICE_CAMERA = 0;

    public static final int CHOICE_LIBRARY = 1;

    /**
     * Package-visible so the button handlers can read it directly; it stays null until setListener
     * is called.
     */
    IconChoiceListener listener;

    public static UserChangeHeadIconDialogFragment newInstance() {
        UserChangeHeadIconDialogFragment frag = new UserChangeHeadIconDialogFragment();
        return frag;
    }

    public UserChangeHeadIconDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // requestFeature has to be called before content is added to the window, and onCreateView
        // runs before the dialog receives its content view.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View V = inflater.inflate(LayoutIds.dialog_change_user_icon, container, false);
        V.findViewById(IdResources.bt_camera).setOnClickListener(new ChooseCameraClickListener(this));
        V.findViewById(IdResources.bt_lib).setOnClickListener(new ChooseLibraryClickListener(this));

        return V;
    }

    /**
     * The handlers read this field on every click, so it can be set or replaced at any time before
     * a button is pressed.
     */
    public final void setListener(IconChoiceListener listener) {
        this.listener = listener;
    }

}
