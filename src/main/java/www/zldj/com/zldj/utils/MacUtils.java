/*
 * Returns the MAC address reported for the current Wi-Fi connection, or a fixed constant string
 * when the platform reports none.
 */
package www.zldj.com.zldj.utils;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class MacUtils {
    public static String getMac(Activity act) {
        WifiManager wifiMan = (WifiManager) act.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMan.getConnectionInfo();
        String m_szWLANMAC = wifiInfo.getMacAddress();
        // A null address falls back to the constant, so callers never receive null from this
        // method.
        if(m_szWLANMAC==null) {
           return "d858bd235c7faf19f5da18a1118788e2";
        }
        return m_szWLANMAC;
    }
}
