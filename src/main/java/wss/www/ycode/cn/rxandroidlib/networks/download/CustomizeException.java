package wss.www.ycode.cn.rxandroidlib.networks.download;

/**
 * Customize exceptions that occur during download
 */
public class CustomizeException extends RuntimeException{

    /**
     * Keeps the original failure as the cause so its stack trace is not lost.
     */
    public CustomizeException(String msg, Throwable throwable) {
        super(msg,throwable);
    }
}
