// Stand-in for the NetEase NIM UIKit location action (com.netease.nim.uikit.business.session.actions.LocationAction):
// asks the app's location provider for a place and sends it as a location message.
package com.netease.nim.uikit.business.session.actions;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nimlib.sdk.msg.MessageBuilder;

public class LocationAction extends BaseAction {

    public LocationAction() {
        super(R.drawable.nim_message_plus_location, R.string.input_panel_location);
    }

    @Override
    public void onClick() {
        LocationProvider provider = NimUIKit.getLocationProvider();
        if (provider == null) {
            return;
        }
        provider.requestLocation(getActivity(), (longitude, latitude, address) ->
                sendMessage(MessageBuilder.createLocationMessage(getAccount(), getSessionType(), latitude, longitude,
                        address)));
    }
}
