/*
 * Lets the user pick a file through FileBrowserActivity and sends it as a file message in the
 * current session. onClick launches the browser with request code 3. onActivityResult reads the
 * chosen path from the "EXTRA_DATA_PATH" extra when code 3 comes back, then builds the message
 * from the session's account and type.
 */
package com.brivadex.qm.message.chat.session.action;

import android.content.Intent;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.brivadex.qm.R;
import com.brivadex.qm.message.chat.file.browser.FileBrowserActivity;

import java.io.File;

public class FileAction extends BaseAction {

    public FileAction() {
        super(R.drawable.message_plus_file_selector, R.string.input_panel_file);
    }

    private void chooseFile() {
        FileBrowserActivity.startActivityForResult(getActivity(), makeRequestCode(3));
    }

    @Override
    public void onClick() {
        chooseFile();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 3: {
                String filePath = data.getStringExtra("EXTRA_DATA_PATH");
                File file = new File(filePath);
                // The file's own name becomes its display name, e.g. a path ending in
                // /docs/report.pdf is sent as report.pdf.
                IMMessage message = MessageBuilder.createFileMessage(getAccount(), getSessionType(), file, file.getName());
                sendMessage(message);
                break;
            }
        }
    }
}
