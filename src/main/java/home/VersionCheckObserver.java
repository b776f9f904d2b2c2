/*
 * Reacts to one of two fragment values, chosen by the index fixed at construction. Index 0 expects
 * a VersionResponse and may ask HomeFragment to show its update dialog; any other index expects a
 * SingleUse whose string is shown through MessageHost.
 */
package home;

import androidx.lifecycle.Observer;

import app.model.VersionResponse;
import app.shop.ui.MessageHost;
import app.shop.ui.SingleUse;

import shop.hyperonline.ui.home.HomeFragment;

public final class VersionCheckObserver implements Observer {
    public final int index;
    public final HomeFragment fragment;

    public VersionCheckObserver(HomeFragment homeFragment, int i) {
        this.index = i;
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                HomeFragment homeFragment = this.fragment;
                VersionResponse versionResponse = (VersionResponse) obj;
                int i = HomeFragment.DEFAULT_TYPE;
                try {
                    // For example, versionapp "13" with versionexpireapp "12" calls
                    // showUpdateDialog(true, ...), while "11" passes false, and versionapp "12" or
                    // lower shows nothing. A string that parseInt rejects is printed and skips the
                    // dialog.
                    if (Integer.parseInt(versionResponse.getVersionapp()) > 12) {
                        homeFragment.showUpdateDialog(Integer.parseInt(versionResponse.getVersionexpireapp()) >= 12, versionResponse.getUpdateapp(), versionResponse.getUpdateappbazar());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                HomeFragment homeFragment2 = this.fragment;
                SingleUse singleUse = (SingleUse) obj;
                int i2 = HomeFragment.DEFAULT_TYPE;
                String str = (String) singleUse.take();
                // A null result from take() shows no message.
                if (str != null) {
                    MessageHost.MessageHostDefaults.showMessage(homeFragment2, homeFragment2.requireActivity(), null, str, 0, 10, null);
                    return;
                }
                return;
        }
    }
}
