/*
 * Declares the app's HTTP calls for Retrofit, which generates the implementation from these
 * annotations. Nearly every method is a form-encoded POST in which each parameter becomes one form
 * field named by its @Field. The result is an rx Observable<String> holding the raw response body,
 * which the caller must parse. Most methods also send a header named prefix with the value api,
 * and every method with fields includes os, mid and version. The calls cover login and profile,
 * publishing and confirming games, the order lifecycle, payments, comments, complaints and help
 * content.
 */
package wss.www.ycode.cn.rxandroidlib.networks;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiInterface {
    /**
     * Interface constants are implicitly public static final. If this serves as Retrofit's base
     * URL, it must keep its trailing slash, since Retrofit rejects a base URL whose path does not
     * end in /. Relative paths such as user/login then resolve to HOST followed by user/login. The
     * leading slash of stopOrder resolves from the host root, which gives the same result here
     * because HOST has no path.
     */
    String HOST = "https://www.service-host.example/";


////上传图片,其实是文件读取
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("upload")
    Observable<String> upload(@Field("Fileblob") String base64s, @Field("token") String token,
                              @Field("os") String os, @Field("mid") String mid, @Field("version") int version);

    //获取验证码
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("sms/send")
    Observable<String> getCode(@Field("mobile") String mobile,
                               @Field("os") String os, @Field("mid") String mid, @Field("version") int version);

    //登陆
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("user/login")
    Observable<String> login(@Field("mobile") String mobile, @Field("code") String code,
                             @Field("os") String os, @Field("mid") String mid, @Field("version") int version);

    //绑定手机号
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("user/bind")
    Observable<String> bind(@Field("token") String token, @Field("mobile") String mobile, @Field("code") String code,
                            @Field("os") String os, @Field("mid") String mid, @Field("version") int version);

    //保存用户基本信息
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("user/profile")
    Observable<String> saveUserInfo(@Field("token") String token, @Field("avatar") String avatarPath,
                                    @Field("rcode") String rcode, @Field("nickname") String nickName,
                                    @Field("updating") String updating, @Field("sex") String sex,
                                    @Field("os") String os, @Field("mid") String mid, @Field("version") int version);

    //修改吗，和微信提交不同
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("user/profile")
    Observable<String> getUserInfo2(@Field("token") String token,
                                    @Field("nickname") String nickName,
                                    @Field("avatar") String avatarPath,
                                    @Field("updating") String updating,
                                    @Field("sex") String sex,
                                    @Field("os") String os, @Field("mid") String mid, @Field("version") int version);

    //修改性别
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("user/profile")
    Observable<String> getUserInfo(@Field("token") String token,
                                   @Field("nickname") String nickName,
                                   @Field("updating") String updating,
                                   @Field("sex") String sex,
                                   @Field("os") String os, @Field("mid") String mid, @Field("version") int version);

    /**
     * One of several overloads posting to user/profile that differ only in which fields they send.
     * This one adds updating to token, the next sends only token, and others add nickname, sex,
     * avatar, rcode, role or userid. Java picks the overload by argument count and types, so
     * getUserInfo(t, "1", os, mid, 2) reaches this overload while getUserInfo(t, os, mid, 2)
     * reaches the next. Passing null for updating sends the same body as the next overload.
     */
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("user/profile")
    Observable<String> getUserInfo(@Field("token") String token,
                                   @Field("updating") String updating,
                                   @Field("os") String os, @Field("mid") String mid, @Field("version") int version);

    //获取用户基本信息
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("user/profile")
    Observable<String> getUserInfo(@Field("token") String token,
                                   @Field("os") String os, @Field("mid") String mid, @Field("version") int version);

    //获取用户陪玩等集合信息
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("user/buddy/home")
    Observable<String> buddyhome(@Field("token") String token,
                                 @Field("userid") String userid,
                                 @Field("os") String os, @Field("mid") String mid, @Field("version") int version);


    //获取参数
    //多层改为一层                     //数据名字
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("base/paramters")
    Observable<String> getParamters(@Field("name") String name,
                                    @Field("os") String os, @Field("mid") String mid, @Field("version") int version);


    //开局   上传游戏，
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("player/publish")
    Observable<String> publish2(@Field("token") String token, @Field("gameid") String gameid,
                                @Field("serverid") int serverid, @Field("phaseid") int phaseid,
                                @Field("modeid") int modeid, @Field("innings") int innings,
                                @Field("nocare") int nocare, @Field("coacherid") String coacherid,
                                @Field("os") String os, @Field("mid") String mid, @Field("version") int version);

    //开局   上传游戏，
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("player/publish")
    Observable<String> publish(@Field("token") String token, @Field("gameid") String gameid,
                               @Field("serverid") String serverid, @Field("phaseid") String phaseid,
                               @Field("modeid") String modeid, @Field("innings") String innings,
                               @Field("nocare") String nocare, @Field("coacherid") String coacherid,
                               @Field("os") String os, @Field("mid") String mid, @Field("version") int version);

    //游戏页面判定，点击游戏上传时候
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("player/publish/detail")
    Observable<String> getDetail(@Field("token") String token, @Field("productid") String productid,
                                 @Field("os") String os, @Field("mid") String mid, @Field("version") int version);


    //评论  角色可评论
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("comments/publish")
    Observable<String> comments(@Field("token") String token, @Field("objid") String objid,
                                @Field("content") String content, @Field("attitude") String attitude,
                                @Field("efficiency") String efficiency, @Field("services") String services,
                                @Field("os") String os, @Field("mid") String mid, @Field("version") int version);

    //搜索列表，
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("coacher/product/match")
    Observable<String> getQDList(@Field("token") String token,
                                 @Field("os") String os, @Field("mid") String mid, @Field("version") int version);

    //生成订单，发起订单，接受到此购买的单
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("coacher/product/catch")
    Observable<String> catchOrder(@Field("token") String token, @Field("productid") String productid,
                                  @Field("os") String os, @Field("mid") String mid, @Field("version") int version);


    // 订单页面（即用户正在发布的最新上架游戏），包含订单信息，此处为用户查看，   服务端加入订单，
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("player/publish/last")
    Observable<String> playerLast(@Field("token") String token,
                                  @Field("os") String os, @Field("mid") String mid, @Field("version") int version);


    // 获取陪玩上次下单信息
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("coacher/order/last")
    Observable<String> getLastOrder(@Field("token") String token,
                                    @Field("os") String os, @Field("mid") String mid, @Field("version") int version);


    //个人信息角色选择  右运单
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("user/profile")
    Observable<String> selectRole(@Field("token") String token,
                                  @Field("updating") String updating, @Field("role") String role, @Field("os") String os,
                                  @Field("mid") String mid, @Field("version") int version);

    //切换角色
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("user/role/switch")
    Observable<String> switchRole(@Field("os") String os, @Field("mid") String mid, @Field("version") int version,
                                  @Field("token") String token, @Field("role") String role);


    //已接收
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("coacher/received")
    Observable<String> received(@Field("token") String token, @Field("received") String received,
                                @Field("os") String os, @Field("mid") String mid, @Field("version") int version);

    //已完成
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("coacher/order/completed")
    Observable<String> completed(@Field("token") String token, @Field("results") String results,
                                 @Field("orderid") String orderid,
                                 @Field("os") String os, @Field("mid") String mid, @Field("version") int version);

    //开始订单
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("coacher/order/start")
    Observable<String> startOrder(@Field("token") String token, @Field("orderid") String orderid,
                                  @Field("os") String os, @Field("mid") String mid, @Field("version") int version);

    //结束订单，附带图片
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("/player/publish/done")
    Observable<String> stopOrder(@Field("images") String images,
                                 @Field("token") String token, @Field("id") String orderid,
                                 @Field("asking") String asking, @Field("kid") String kid,
                                 @Field("content") String content, @Field("os") String os,
                                 @Field("mid") String mid, @Field("version") int version);


    //放弃订单
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("coacher/order/free")
    Observable<String> freeOrder(@Field("token") String token, @Field("id") String id,
                                 @Field("os") String os, @Field("mid") String mid, @Field("version") int version);

    //更新游戏参数(游戏价格)
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("coacher/config")
    Observable<String> config(@Field("token") String token, @Field("configs") String configs,
                              @Field("os") String os, @Field("mid") String mid, @Field("version") int version);


//余额充值页面，
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("cash/remain")
    Observable<String> cashRemain(@Field("token") String token, @Field("os") String os,
                                  @Field("mid") String mid, @Field("version") int version);

    //获取微信openid
    @FormUrlEncoded
    @POST("https://api.weixin.qq.com/sns/oauth2/access_token")
    Observable<String> getOpenID(@Field("appid") String appid, @Field("secret") String secret,
                                 @Field("code") String code, @Field("grant_type") String grant_type,
                                 @Field("os") String os, @Field("mid") String mid, @Field("version") int version);

    //真实微信支付，需要服务器完成回调，服务器完成修改余额（在他的回调接口内）
    //再次请求服务器余额，即可
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("pay/charge")
    Observable<String> charge(
            @Field("channel") String channel, @Field("buyerid") String buyerid,
            @Field("amount") String amount, @Field("os") String os, @Field("mid") String mid,
            @Field("version") int version);

    //充值记录
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("cash/checklist")
    Observable<String> getRechangList(@Field("token") String token, @Field("page") int page,
                                      @Field("os") String os, @Field("mid") String mid,
                                      @Field("version") int version);

    //提现
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("pay/withdraw")
    Observable<String> withdraw(@Field("token") String token, @Field("channel") String channel,
                                @Field("amount") String amount,
                                @Field("openid") String openid, @Field("time") String time,
                                @Field("userid") String userid, @Field("sign") String sign,
                                @Field("truename") String truename,
                                @Field("os") String os, @Field("mid") String mid,
                                @Field("version") int version);

    //微信打赏
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("pay/reward")
    Observable<String> reward(
            @Field("channel") String channel, @Field("fromuid") String fromuid,
            @Field("touid") String touid, @Field("amount") String amount, @Field("rewardby") int rewardby,
            @Field("os") String os, @Field("mid") String mid, @Field("version") int version);


    //获取评论
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("user/my/comments")
    Observable<String> getComments(@Field("token") String token, @Field("os") String os,
                                   @Field("mid") String mid, @Field("version") int version);


    //获取个人信息
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("user/profile")
    Observable<String> getUserInfoForId(@Field("token") String token, @Field("userid") String userid,
                                        @Field("os") String os, @Field("mid") String mid, @Field("version") int version);



    //陪玩信息设置
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("coacher/apply")
    Observable<String> apply(@Field("token") String token, @Field("serverid") String serverid,
                             @Field("phaseid") String phaseid, @Field("idcard_pics") String idcard_pics,
                             @Field("phase_pics") String phase_pics,
                             @Field("os") String os, @Field("mid") String mid, @Field("version") int version);

    //陪玩信息设置
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("coacher/vcards")
    Observable<String> vcards(@Field("token") String token, @Field("id") String id,
                              @Field("vcards") String vcards,
                              @Field("os") String os, @Field("mid") String mid, @Field("version") int version);


    //获取常见问题
    @Headers("prefix:api")
    @POST("help/questions")
    Observable<String> getSomeQuestion();

    //投诉
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("complain/publish")
    Observable<String> complain(@Field("token") String token, @Field("touid") String touid,
                                @Field("kids") String kids,
                                @Field("content") String content, @Field("os") String os,
                                @Field("mid") String mid, @Field("version") int version);


    //版本检查
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("help/verchecking")
    Observable<String> verchecking(@Field("app_version") String appversion,
                                   @Field("os") String os, @Field("mid") String mid, @Field("version") int version);

    //常见问题（客服，提示公告等）
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("help/cnotice")
    Observable<String> cnotice(
            @Field("os") String os, @Field("mid") String mid, @Field("version") int version);

    //微信登陆
    //第一次传参
    //                openid, unionid, accesstoken, nickname, gender, country, province, city, headimgurl, usertype, mtitle
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("user/login/sns")
    Observable<String> snsPost(@FieldMap Map<String, String> params,
                               @Field("os") String os, @Field("mid") String mid, @Field("version") int version);


    //订单列表
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("order")
    Observable<String> getOrderList(@Field("token") String token, @Field("page") String page,
                                    @Field("os") String os, @Field("mid") String mid, @Field("version") int version);

    //订单详情
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("order/detail")
    Observable<String> getOrderetail(@Field("token") String token, @Field("orderid") String orderid,
                                     @Field("os") String os, @Field("mid") String mid, @Field("version") int version);

//取消订单
    //token,id,kid,content
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("order/cancel")
    Observable<String> cancelOrder(@Field("token") String token, @Field("id") String id,
                                   @Field("kid") String kid, @Field("content") String content,
                                   @Field("os") String os, @Field("mid") String mid,
                                   @Field("version") int version);

    //确认支付（token,productid,confirm即可）
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("player/publish/confirm")
    Observable<String> confirmOrder(@Field("token") String token,
                                    @Field("productid") String productid,
                                   @Field("confirm") String confirm,
                                    @Field("os") String os, @Field("mid") String mid,
                                    @Field("version") int version);

    /**
     * Posts to the same path as confirmOrder, with productid and confirm typed int. Retrofit
     * writes ints in decimal, so publishconfirm(t, 42, 1, os, mid, 2) and confirmOrder(t, "42",
     * "1", os, mid, 2) send identical bodies. The int form cannot omit a field, while confirmOrder
     * drops productid or confirm when passed null. publish2 and publish pair the same way on
     * player/publish.
     */
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("player/publish/confirm")
    Observable<String> publishconfirm(@Field("token") String token,
                                    @Field("productid") int productid,
                                    @Field("confirm") int confirm,
                                    @Field("os") String os, @Field("mid") String mid,
                                    @Field("version") int version);

    //drop,token,productid
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("player/publish/drop")
    Observable<String> drop(@Field("token") String token, @Field("productid") String productid,
                                    @Field("os") String os, @Field("mid") String mid,
                                    @Field("version") int version);

    //订单完成，陪玩完成，用户评论（token,orderid)
    @FormUrlEncoded
    @Headers("prefix:api")
    @POST("coacher/order/done")
    Observable<String> done(@Field("token") String token,
                                    @Field("orderid") String orderid,
                                    @Field("os") String os, @Field("mid") String mid,
                                    @Field("version") int version);



}
