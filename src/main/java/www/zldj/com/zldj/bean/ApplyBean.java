/*
 * Carries one application form's data as plain strings: the chosen server and phase ids, the
 * ID-card and phase picture values, and the matching display names. Each field has a bare getter
 * and setter with no checks, so null or empty values pass through unchanged and any validation
 * belongs to the caller.
 */
package www.zldj.com.zldj.bean;

public class ApplyBean {

    /**
     * serverid : 1
     * phaseid : 2
     * idcard_pics : 身份证图片
     * phase_pics : 段位图片
     */

    private String serverid;
    private String phaseid;
    private String idcard_pics;
    private String phase_pics;
    /**
     * The name fields are stored apart from serverid and phaseid, and nothing here keeps a name in
     * step with its id, so setting one never changes the other.
     */
    private String server_name;
    private String phase_name;

    public String getServerid() {
        return serverid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public String getPhaseid() {
        return phaseid;
    }

    public void setPhaseid(String phaseid) {
        this.phaseid = phaseid;
    }

    public String getIdcard_pics() {
        return idcard_pics;
    }

    public void setIdcard_pics(String idcard_pics) {
        this.idcard_pics = idcard_pics;
    }

    public String getPhase_pics() {
        return phase_pics;
    }

    public void setPhase_pics(String phase_pics) {
        this.phase_pics = phase_pics;
    }

    public String getServer_name() {
        return server_name;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public String getPhase_name() {
        return phase_name;
    }

    public void setPhase_name(String phase_name) {
        this.phase_name = phase_name;
    }
}
