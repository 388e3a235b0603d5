/*
 * Holds the productid string of a reply, "41" in the sample.
 */
package www.zldj.com.zldj.bean;

public class RealseBean {

    /**
     * productid : 41
     */

    private String productid;

    public String getProductid() {
        return productid;
    }
}
