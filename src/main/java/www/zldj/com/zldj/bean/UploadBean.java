/*
 * Holds the url string the server returns for an uploaded image.
 */
package www.zldj.com.zldj.bean;

public class UploadBean {

    /**
     * url : 图片地址
     */

    private String url;

    public String getUrl() {
        return url;
    }
}
