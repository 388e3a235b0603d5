/*
 * Holds one saved game account card: server and phase ids with their display names, the account
 * string, and betters. Being Serializable, it can be put in a Bundle.
 */
package www.zldj.com.zldj.bean;

import java.io.Serializable;

public class CardBean implements Serializable {

    /**
     * id : 1
     * serverid : 1
     * server_name : 区服名称
     * phaseid : 3
     * phase_name : 段位名称
     * account : 游戏账号
     * betters : 1,2
     */

    private int id;
    private int serverid;
    private String server_name;
    private int phaseid;
    private String phase_name;
    private String account;
    /**
     * A comma-separated list of ids, e.g. "1,2", kept as one string and not split here.
     */
    private String betters;

    public int getId() {
        return id;
    }

    public int getServerid() {
        return serverid;
    }

    public String getServer_name() {
        return server_name;
    }

    public int getPhaseid() {
        return phaseid;
    }

    public String getPhase_name() {
        return phase_name;
    }

    public String getAccount() {
        return account;
    }

    public String getBetters() {
        return betters;
    }
}
