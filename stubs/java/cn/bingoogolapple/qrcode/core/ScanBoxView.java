// Stand-in for BGAQRCode's ScanBoxView (cn.bingoogolapple.qrcode.core): the scan frame with its tip text.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.widget.TextView;

public class ScanBoxView extends TextView {

    public ScanBoxView(Context context) {
        super(context);
    }

    public String getTipText() {
        return getText().toString();
    }

    public void setTipText(String tipText) {
        setText(tipText);
    }
}
