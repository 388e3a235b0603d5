/*
 * Holds per-server settings under the JSON keys "1" and "2"; @SerializedName binds those numeric
 * keys to Java fields, since a field name cannot be a bare number. Only these two keys are read,
 * and Gson ignores any other key in the object.
 */
package www.zldj.com.zldj.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConfigBean implements Serializable {

    /**
     * 1 : {"serverid":"1","modeid":"1","nocare":"0","phaseids":"1,2"}
     * 2 : {"serverid":"2","modeid":"1","nocare":"0","phaseids":"1,2"}
     */

    @SerializedName("1")
    private ServerConfigBean _$1;
    @SerializedName("2")
    private ServerConfigBean _$2;

    public ServerConfigBean get_$1() {
        return _$1;
    }

    public ServerConfigBean get_$2() {
        return _$2;
    }

    /**
     * All values are strings; phaseids is a comma-separated list such as "1,2", and the setters
     * let the app edit an entry in place.
     */
    public static class ServerConfigBean implements Serializable {
        private String serverid;
        private String modeid;
        private String nocare;
        private String phaseids;

        public void setServerid(String serverid) {
            this.serverid = serverid;
        }

        public String getModeid() {
            return modeid;
        }

        public void setModeid(String modeid) {
            this.modeid = modeid;
        }

        public String getNocare() {
            return nocare;
        }

        public void setNocare(String nocare) {
            this.nocare = nocare;
        }

        public String getPhaseids() {
            return phaseids;
        }

        public void setPhaseids(String phaseids) {
            this.phaseids = phaseids;
        }
    }
}
