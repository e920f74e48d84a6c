/*
 * Keeps the click and selection listeners for a gallery and resolves items through the adapter and
 * selected position that each subclass supplies via the abstract methods. getSelectedItem and
 * fireOnSelected read those two values back and check the position against the adapter's count
 * before touching an item, while performItemClick plays the click sound and forwards to the click
 * listener.
 */
package com.brivadex.qm.cinema.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * Base of the film gallery: an adapter-backed view group with one selected position and item click / item selected
 * listeners (the gallery's own listener types, so that it does not depend on the platform's AdapterView).
 */
public abstract class EcoGalleryAdapterView<T extends Adapter> extends ViewGroup {

    /**
     * Marks no selection; the checks below treat every negative position, not just this one, as no
     * item.
     */
    public static final int INVALID_POSITION = -1;

    private OnItemClickListener mOnItemClickListener;
    private OnItemSelectedListener mOnItemSelectedListener;

    public EcoGalleryAdapterView(Context context) {
        super(context);
    }

    public EcoGalleryAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EcoGalleryAdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract T getAdapter();

    public abstract void setAdapter(T adapter);

    public abstract int getSelectedItemPosition();

    public abstract void setSelection(int position);

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public OnItemSelectedListener getOnItemSelectedListener() {
        return mOnItemSelectedListener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public Object getSelectedItem() {
        T adapter = getAdapter();
        int position = getSelectedItemPosition();
        // Out-of-range input yields null instead of an adapter exception, e.g. position 5 when
        // getCount is 5, or any position while no adapter is set.
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return null;
        }
        return adapter.getItem(position);
    }

    /**
     * Calls the click listener, if any, for the item at position; true when one was called.
     */
    public boolean performItemClick(View view, int position, long id) {
        if (mOnItemClickListener != null) {
            // The sound plays only when a listener exists, so a click with none is silent and
            // returns false.
            playSoundEffect(android.view.SoundEffectConstants.CLICK);
            mOnItemClickListener.onItemClick(this, view, position, id);
            return true;
        }
        return false;
    }

    /**
     * Reports the current selection: a position inside the adapter goes out with the adapter's id
     * for it, while a negative position, one past the end or a missing adapter becomes
     * onNothingSelected; with no listener set nothing is computed.
     */
    protected void fireOnSelected(View view, int position) {
        if (mOnItemSelectedListener == null) {
            return;
        }
        T adapter = getAdapter();
        if (position >= 0 && adapter != null && position < adapter.getCount()) {
            mOnItemSelectedListener.onItemSelected(this, view, position, adapter.getItemId(position));
        } else {
            mOnItemSelectedListener.onNothingSelected(this);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(EcoGalleryAdapterView<?> parent, View view, int position, long id);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(EcoGalleryAdapterView<?> parent, View view, int position, long id);

        void onNothingSelected(EcoGalleryAdapterView<?> parent);
    }
}
