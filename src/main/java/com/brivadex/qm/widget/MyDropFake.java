/*
 * A text view used for the unread-count badge. It only centers its text; anything else about its
 * look comes from layout attributes.
 */
package com.brivadex.qm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 未读数角标
 */
public class MyDropFake extends AppCompatTextView {

    public MyDropFake(Context context) {
        this(context, null);
    }

    public MyDropFake(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
