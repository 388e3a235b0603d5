package www.zldj.com.zldj.bean;

/**
 * The envelope of every server reply. data is parsed as T by GsonUtils.fromJson.
 */
public class BaseBean<T> {

    /**
     * code : 0
     * msg :
     * data : {}
     */

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
