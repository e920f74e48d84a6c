/*
 * Collects the ID fields for the online check. initLayout binds the inputs and wires the submit
 * button, setNeedInfo hides the fields not asked for, setKeyboardHelper attaches the SDK keyboard
 * to the ID number box, and submit validates the shown fields before passing the text to the
 * listener. setNeedInfo and setKeyboardHelper use the bound views, so they must be called after
 * initLayout.
 */
package cn.obdavio.sdk.wiiauth.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import cn.obdavio.sdk.wiiauth.R;
import cn.obdavio.sdk.wiiauth.base.BasePage;
import cn.obdavio.sdk.wiiauth.util.AuthUtils;
import cn.obdavio.sdk.wiiauth.util.KeyboardController;

/**
 * The online-ID form: the ID fields the cert token needs (keys of AuthUtils.getIdInfoKeys; all when not told),
 * checked before they are handed to the listener: a name, a valid ID number, dates of 8 digits.
 */
public class GaInputDataPage extends BasePage {
    private EditText idNumEdit;
    private EditText fullNameEdit;
    private EditText startDateEdit;
    private EditText endDateEdit;
    private TextView errorView;
    /**
     * Null means every field is needed. Both the visibility loop and the checks in submit read
     * this value through needs.
     */
    private List<String> needInfo;
    private InputDataListener listener;
    private KeyboardController keyboardController;

    public interface InputDataListener {
        void onSubmitIdInfo(String idNum, String fullName, String idStartDate, String idEndDate);
    }

    public GaInputDataPage(Context context) {
        super(context);
    }

    public GaInputDataPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getInflateView() {
        return R.layout.wa_page_ga_input_data;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        idNumEdit = findViewById(R.id.edt_id_num);
        fullNameEdit = findViewById(R.id.edt_full_name);
        startDateEdit = findViewById(R.id.edt_id_start_date);
        endDateEdit = findViewById(R.id.edt_id_end_date);
        errorView = findViewById(R.id.tv_input_error);
        Button submit = findViewById(R.id.btn_submit);
        submit.setOnClickListener(v -> submit());
    }

    /**
     * Shows only the named fields.
     */
    public void setNeedInfo(List<String> needInfo) {
        this.needInfo = needInfo;
        String[] keys = AuthUtils.getIdInfoKeys();
        // Fields are matched to keys by position. getIdInfoKeys must therefore list its keys in
        // this same order and return no more than four, or a field gets the wrong visibility or
        // the loop indexes past this array.
        EditText[] edits = {idNumEdit, fullNameEdit, startDateEdit, endDateEdit};
        for (int i = 0; i < keys.length; i++) {
            edits[i].setVisibility(needs(keys[i]) ? View.VISIBLE : View.GONE);
        }
    }

    private boolean needs(String key) {
        return needInfo == null || needInfo.contains(key);
    }

    public void setmListner(InputDataListener listener) {
        this.listener = listener;
    }

    /**
     * The SDK keyboard types the ID number.
     */
    public void setKeyboardHelper(KeyboardController keyboardController) {
        this.keyboardController = keyboardController;
        if (keyboardController != null) {
            keyboardController.setConfig(new KeyboardController.KeyboardConfig(idNumEdit, 18));
        }
    }

    /**
     * Trimmed text is read from all four boxes, then checked in a fixed order: name, then ID
     * number, then dates. Only the first failing check is shown.
     */
    private void submit() {
        if (keyboardController != null) {
            keyboardController.hideKeyboard();
        }
        String idNum = idNumEdit.getText().toString().trim();
        String fullName = fullNameEdit.getText().toString().trim();
        String start = startDateEdit.getText().toString().trim();
        String end = endDateEdit.getText().toString().trim();
        // 0 marks "no error"; this works because Android resource ids are never 0.
        int error = 0;
        if (needs("fullName") && fullName.isEmpty()) {
            error = R.string.wa_input_error_name;
        } else if (needs("idNum") && !AuthUtils.isValidIdNumber(idNum)) {
            error = R.string.wa_input_error_id_num;
        } else if ((needs("idStartDate") && !start.matches("\\d{8}")) || (needs("idEndDate") && !end.matches("\\d{8}"))) {
            error = R.string.wa_input_error_date;
        }
        if (error != 0) {
            errorView.setText(error);
            errorView.setVisibility(View.VISIBLE);
            return;
        }
        errorView.setVisibility(View.GONE);
        // Hidden fields are still read, so whatever they hold, possibly empty, reaches the
        // listener along with the other fields.
        if (listener != null) {
            listener.onSubmitIdInfo(idNum, fullName, start, end);
        }
    }
}
