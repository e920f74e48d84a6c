/*
 * Base for the app's fragments: binds ButterKnife to the created view, prepares two loading
 * dialogs and then hands the view to setUp. The host is kept only while attached and only if it is
 * a BaseActivity, and keyboard help goes through it. showLoading picks the pin dialog when
 * displayPinLoading is set and the plain dialog otherwise; hideLoading closes both.
 */
package com.brivadex.qm.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.window.dialog.LoadingDialog;
import com.brivadex.qm.window.dialog.PinLoadingDialog;

public abstract class BaseFragment extends Fragment implements MvpView {
    private Unbinder mUnBinder;
    private BaseActivity mActivity;
    private LoadingDialog mProgressDialog;

    /**
     * When true, showLoading uses the pin dialog instead of the plain one; subclasses set it
     * before calling showLoading.
     */
    protected boolean displayPinLoading;
    private PinLoadingDialog mPinLoadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnBinder = ButterKnife.bind(this, view);
        // The dialogs are built here rather than in onCreate, so showLoading before the view
        // exists shows nothing in either branch.
        mPinLoadingDialog = new PinLoadingDialog(getContext());
        mProgressDialog = new LoadingDialog(getContext());
        setUp(view);


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            mActivity = activity;
        }
    }

    protected abstract void setUp(View view);

    @Override
    public void showLoading() {
        hideLoading();
        if (displayPinLoading) {
            if (mPinLoadingDialog != null) mPinLoadingDialog.show();
        } else {
            // The plain dialog also requires the pin dialog to exist and
            // DemoCache.isDisPinLoading() to be false.
            if (mPinLoadingDialog != null && !DemoCache.isDisPinLoading() && mProgressDialog != null) {
                mProgressDialog.show();
            }

        }
    }

    @Override
    public void hideLoading() {
        if (mPinLoadingDialog != null && mPinLoadingDialog.isShowing())
            mPinLoadingDialog.dismiss();
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    @Override
    public void onDetach() {
        mActivity = null;
        super.onDetach();
    }

    public void hideKeyboard() {
        // Does nothing when the host is not a BaseActivity or the fragment is detached.
        if (mActivity != null) {
            mActivity.hideKeyboard();
        }

    }

    @Override
    public void onError() {
        hideLoading();
    }

    public BaseActivity getBaseActivity() {
        return mActivity;
    }


    @Override
    public void onDestroy() {
        // Unbinds in onDestroy rather than onDestroyView, so bindings are kept until the fragment
        // itself is destroyed.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        super.onDestroy();
    }

    public interface Callback {
        void onFragmentAttached();

        void onFragmentDetached(String tag);
    }
}
