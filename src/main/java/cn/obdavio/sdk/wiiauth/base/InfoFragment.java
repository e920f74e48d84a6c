/*
 * Fragment that shows the "info" string from its arguments in the textView of wa_fragment_base;
 * subclasses can replace showInfo or onCreateView.
 */
package cn.obdavio.sdk.wiiauth.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.obdavio.sdk.wiiauth.R;

/**
 * 信息Fragment
 */
public class InfoFragment extends Fragment {

    protected Context context = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onActivityCreated(savedInstanceState);
        // context is the hosting activity, set when the fragment is created.
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout params on the layout's root are not applied.
        View view = inflater.inflate(R.layout.wa_fragment_base, null);
        showInfo(view);
        return view;
    }

    protected void showInfo(View view) {
        TextView tvList = view.findViewById(R.id.textView);
        // Arguments must be set before the view is created; a missing "info" key leaves the text
        // empty.
        Bundle args = getArguments();
        String info = args.getString("info");
        tvList.setText(info);
    }
}
