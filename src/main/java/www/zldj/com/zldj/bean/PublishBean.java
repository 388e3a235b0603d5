package www.zldj.com.zldj.bean;

/**
 * The reply of player/publish when an order is placed with a chosen coach. Only the envelope's
 * code is read.
 */
public class PublishBean {
}
