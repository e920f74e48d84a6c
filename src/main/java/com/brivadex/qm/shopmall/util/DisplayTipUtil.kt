/*
 * Keeps one shared BlackTipDialog, and the Activity it was built for, in companion-object state,
 * so that repeated tips from the same screen reuse a single dialog. DisplayTipDialog rebuilds the
 * dialog when the activity differs and then updates its text. It shows the dialog unless the
 * activity is finishing, and posts a dismissal to the main looper one second later.
 */
package com.brivadex.qm.shopmall.util

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.brivadex.qm.window.dialog.BlackTipDialog

class DisplayTipUtil {
    companion object {
        private var mTipDialog: BlackTipDialog? = null
        private var mActivity: Activity? = null
        private var mShowId = 0

        fun getMTipDialog(): BlackTipDialog? {
            return mTipDialog
        }

        fun setMTipDialog(mTipDialog: BlackTipDialog?) {
            Companion.mTipDialog = mTipDialog
        }

        fun getMActivity(): Activity? {
            return mActivity
        }

        fun setMActivity(mActivity: Activity?) {
            Companion.mActivity = mActivity
        }

        // Shows the tip dialog (recreated when the activity changes) and hides it again after one second
        fun DisplayTipDialog(activity: Activity, content: String) {
            // The dialog is rebuilt when none exists, no activity is stored, or a different
            // activity calls. A second call from the same activity while the tip is up reuses the
            // old dialog and only changes its text.
            if (mTipDialog == null || mActivity == null || mActivity != activity) {
                mTipDialog = BlackTipDialog(activity, content)
                mActivity = activity
            }
            mTipDialog!!.setContent(content)
            if (!activity.isFinishing) {
                mTipDialog!!.show()
            }
            val dialog = mTipDialog!!
            val showId = ++mShowId
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                if (dialog !== mTipDialog || showId == mShowId) {
                    if (!activity.isFinishing) {
                        dialog.dismiss()
                    }
                    if (dialog === mTipDialog) {
                        mTipDialog = null
                        mActivity = null
                    }
                }
            }, 1000)
        }
    }
}
