/*
 * Builds a horizontal row of step labels and restyles them by state. setStepTitles, from text or
 * from string resources, replaces all labels with equal-width TextViews. setStepStates then sets
 * colour, weight and selection on them, so titles must be set before states or the styling reaches
 * no label.
 */
package cn.obdavio.sdk.wiiauth.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.obdavio.sdk.wiiauth.R;

/**
 * The step bar of the SDK's screens: one label a step; a step in state STATE_CURRENT is highlighted, one in
 * STATE_OTHER is dimmed.
 */
public class TitleBar extends LinearLayout {
    public static final int STATE_CURRENT = 10;
    public static final int STATE_OTHER = 11;

    public TitleBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStepTitles(CharSequence... titles) {
        removeAllViews();
        for (CharSequence title : titles) {
            TextView step = new TextView(getContext());
            step.setText(title);
            step.setGravity(Gravity.CENTER);
            // Width 0 with weight 1 gives each label an equal share of the bar, e.g. three steps
            // take a third each.
            addView(step, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setStepTitles(int... titleResIds) {
        CharSequence[] titles = new CharSequence[titleResIds.length];
        for (int i = 0; i < titleResIds.length; i++) {
            titles[i] = getContext().getText(titleResIds[i]);
        }
        setStepTitles(titles);
    }

    public void setStepLabels(int... labelResIds) {
        setStepTitles(labelResIds);
    }

    /**
     * One state a step, in order; extra states are ignored.
     */
    public void setStepStates(int... states) {
        for (int i = 0; i < states.length && i < getChildCount(); i++) {
            TextView step = (TextView) getChildAt(i);
            // Any value other than STATE_CURRENT styles the step as dimmed, and labels past the
            // end of states keep their earlier look; e.g. states (11, 10) on three steps dims the
            // first, bolds the second and leaves the third as it was.
            boolean current = states[i] == STATE_CURRENT;
            step.setSelected(current);
            step.setTypeface(null, current ? Typeface.BOLD : Typeface.NORMAL);
            step.setTextColor(ContextCompat.getColor(getContext(), current ? R.color.wa_step_current : R.color.wa_step_other));
        }
    }
}
