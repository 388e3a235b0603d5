/*
 * Describes an available app update: whether it is forced, where the package can be downloaded,
 * and the text to show the user.
 */
package www.zldj.com.zldj.bean;

public class GetVersion {


    /**
     * isupdate : 1  //是否强制升级(0-否 1-是)
     * down_url : 安装包下载地址
     * updateinfo : 安卓版v1.0.1升级描述
     */

    private int isupdate;
    private String down_url;
    private String updateinfo;

    /**
     * UpgradeDialog treats only the value 1 as a forced update; any other number makes the update
     * optional.
     */
    public int getIsupdate() {
        return isupdate;
    }

    public void setIsupdate(int isupdate) {
        this.isupdate = isupdate;
    }

    public String getDown_url() {
        return down_url;
    }

    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }

    public String getUpdateinfo() {
        return updateinfo;
    }

    public void setUpdateinfo(String updateinfo) {
        this.updateinfo = updateinfo;
    }

}
