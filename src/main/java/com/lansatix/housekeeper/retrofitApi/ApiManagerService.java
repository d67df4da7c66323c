package com.lansatix.housekeeper.retrofitApi;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiManagerService {


    /**
     * @param pay_type     支付方式 0 微信支付 1 支付宝支付
     * @param pay_amount   支付金额
     * @param province     服务地点：省
     * @param city         服务地点：市
     * @param county       服务地点：县
     * @param detail       服务地点：详情
     * @param contact_per  发单人
     * @param contact_tel  发单人手机号
     * @param longitude    下单经度
     * @param latitude     下单纬度
     * @param products     订单商品（没有商品传Null）
     * @param remark       备注
     * @param product_name 是否看护（“巡护看护”代表是看护；null代表不是看护）
     * @param appoint_time 订单类型	0 立即下单 1预约固定时间
     * @param serve_day    服务天数
     * @param serve_hour   服务小时单位分
     * @param product_id   服务商id（巡护看护必填）
     * @return
     */
    @FormUrlEncoded
    @POST("app/api/v1/careorder/add")
    Call<ResponseBody> makeOrder(@Field("pay_type") String pay_type,
                                 @Field("pay_amount") String pay_amount,
                                 @Field("province") String province,
                                 @Field("city") String city,
                                 @Field("county") String county,
                                 @Field("detail") String detail,
                                 @Field("contact_person") String contact_per,
                                 @Field("contact_phone") String contact_tel,
                                 @Field("longitude") String longitude,
                                 @Field("latitude") String latitude,
                                 @Field("products") String products,
                                 @Field("remark") String remark,
                                 @Field("product_title") String product_name,
                                 @Field("appoint_time") String appoint_time,
                                 @Field("serve_day") String serve_day,
                                 @Field("serve_minute") String serve_hour,
                                 @Field("productId") String product_id,
                                 @Field("sex") int sex);

    /**
     * @param name              老人名字
     * @param id_number         身份证号
     * @param phone             联系方式
     * @param province_id       省
     * @param id                老人id
     * @param city_id           市
     * @param district_id       县
     * @param detail_address    详细地址
     * @param notes             备注
     * @param health_assessment 健康评估
     * @param sex               性别
     * @return
     */
    @FormUrlEncoded
    @POST("app/api/v1/demander")
    Call<ResponseBody> bindOldAddOrEdit(@Field("name") String name,
                                        @Field("id_number") String id_number,
                                        @Field("phone") String phone,
                                        @Field("province_id") String province_id,
                                        @Field("id") String id,
                                        @Field("city_id") String city_id,
                                        @Field("district_id") String district_id,
                                        @Field("detail_address") String detail_address,
                                        @Field("notes") String notes,
                                        @Field("health_assessment") String health_assessment,
                                        @Field("sex") String sex,
                                        @Field("server_sex") String server_sex);

    /**
     * 设为默认
     *
     * @param id
     * @return
     */
    @PUT("app/api/v1/demander/default/{id}")
    Call<ResponseBody> bindOldDefault(@Path("id") String id);

    /**
     * 删除绑定老人
     *
     * @param id
     * @return
     */
    @DELETE("app/api/v1/demander/delete/{id}")
    Call<ResponseBody> bindOldDelet(@Path("id") String id);

    /**
     * 当前默认老人资料
     *
     * @return
     */
    @GET("app/api/v1/demander/deafault")
    Call<ResponseBody> getDefaultOldMan();

    /**
     * 老人资料列表
     *
     * @return
     */
    @GET("app/api/v1/demanders")
    Call<ResponseBody> oldmanList();

    /**
     * 服务类商品列表
     *
     * @param categoryId 一级类别id
     * @return
     */
    @FormUrlEncoded
    @POST("server/order")
    Call<ResponseBody> serviceTabList(@Field("category_id") String categoryId);


    /**
     * 服务类订单列表
     *
     * @param categoryId
     * @param page
     * @param page_size
     * @return
     */
    @FormUrlEncoded
    @POST("server/order")
    Call<ResponseBody> patrolList(@Field("category_id") String categoryId,
                                  @Field("page") String page,
                                  @Field("page_size") String page_size);

    /**
     * 微信支付宝支付
     *
     * @param body
     * @param total_fee
     * @param trade_type （用于判断：微信还是支付宝 1,微信支付 2支付宝）
     * @return
     */
    @FormUrlEncoded
    @POST("app/api/v1/pay/wx/app")
    Call<ResponseBody> wxPayOrder(@Field("body") String body,
                                  @Field("out_trade_no") String orgOrderId,
                                  @Field("total_fee") String total_fee,
                                  @Field("trade_type") String trade_type);

    /**
     * 校验订单支付状态
     *
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("wxorder/payment/status")
    Call<ResponseBody> payVerify(@Field("orderId") String orderId,
                                 @Field("orgOrderId") String orgOrderId);


    /**
     * 登陆
     *
     * @return
     */
    @FormUrlEncoded
    @POST("appauth")
    Call<ResponseBody> login(@Field("phone") String phone, @Field("password") String password, @Field("memberType") int memberType);

    /**
     * 注册
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member/register")
    Call<ResponseBody> register(@Field("phone") String phone,
                                @Field("member_type") String memberType,
                                @Field("code") String code,
                                @Field("repassword") String repassword,
                                @Field("password") String password);

    /**
     * 忘记密码--验证码校验
     *
     * @param phone
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("/member/forget1")
    Call<ResponseBody> forgetPwdCodeVerify(@Field("phone") String phone,
                                           @Field("code") String code);

    /**
     * 忘记密码--修改密码
     *
     * @param phone
     * @param expire
     * @param pwd1
     * @param pwd2
     * @return
     */
    @FormUrlEncoded
    @POST("member/forget2")
    Call<ResponseBody> forgetPwdChange(@Field("phone") String phone,
                                       @Field("expire") String expire,
                                       @Field("pwd1") String pwd1,
                                       @Field("pwd2") String pwd2);

    /**
     * 获取验证码
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member/sentmsg")
    Call<ResponseBody> registerCode(@Field("phone") String phone,
                                    @Field("forget") String forget);

    //--------------------------订单列表

    /**
     * @param page
     * @param pageSize
     * @param orderStatus 0 待支付 1待接单 2待服务 3服务中  4已完成 5巡护  返回所有订单传null
     * @param catogaryId  0 服务类商城 1健康类商城 巡护传null
     * @param start
     * @param end
     * @param productName
     * @return
     */
    @GET("app/api/v1/member/order/query")
    Call<ResponseBody> orderList(@Query("page") int page,
                                 @Query("pageSize") int pageSize,
                                 @Query("orderStatus") String orderStatus,
                                 @Query("catogaryId") String catogaryId,
                                 @Query("dateStart") String start,
                                 @Query("dateEnd") String end,
                                 @Query("name") String productName);

    /**
     * 订单详情
     *
     * @param orderId
     * @return
     */
    @GET("app/api/v1/member/order/detail/{orderId}")
    Call<ResponseBody> orderInfo(@Path("orderId") String orderId);

    /**
     * 服务类商品详情
     *
     * @param productId
     * @return
     */
    @GET("app/api/v1/server/goods/detail/{product_id}")
    Call<ResponseBody> serviceDetail(@Path("product_id") String productId);

    /**
     * 意见反馈
     *
     * @param message
     * @return
     */
    @FormUrlEncoded
    @POST("app/api/v1/comment")
    Call<ResponseBody> msgFeedBack(@Field("message") String message);
    //----------------系统接口-----------------------------

    /**
     * 提交订单评价
     *
     * @param degree
     * @param contents
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST("app/api/v1/member/order/comment")
    Call<ResponseBody> commentOrder(@Field("startLevel") String degree,
                                    @Field("tagList") String contents,
                                    @Field("orderId") String order_id);

    /**
     * 取消订单
     *
     * @param orderId
     * @return
     */
    @PUT("app/api/v1/member/order/cancel/{orderId}")
    Call<ResponseBody> cancelOrder(@Path("orderId") String orderId);

    /**
     * 终止订单
     *
     * @param orderId
     * @return
     */
    @PUT("app/api/v1/member/order/stop/{orderId}")
    Call<ResponseBody> endOrder(@Path("orderId") String orderId);

    /**
     * 我的脸谱上传
     *
     * @param image
     * @return
     */
    @FormUrlEncoded
    @POST("app/api/v1/mface")
    Call<ResponseBody> myUpload(@Field("image") String image);

    //------------用户管理相关----------------

    /**
     * 更换护工
     *
     * @param reason
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST("app/api/v1/member/change/worker")
    Call<ResponseBody> changeNurse(@Field("orderId") String order_id,
                                   @Field("cause") String reason);

    /**
     * 修改姓名
     *
     * @param nickName
     * @return
     */
    @FormUrlEncoded
    @POST("app/api/v1/nickname")
    Call<ResponseBody> changeName(@Field("nickname") String nickName);

    /**
     * 修改生日
     *
     * @param year
     * @param month
     * @param day
     * @return
     */
    @FormUrlEncoded
    @POST("app/api/v1/birthday")
    Call<ResponseBody> changeBirth(@Field("year") String year,
                                   @Field("month") String month,
                                   @Field("day") String day);

    @GET("app/api/v1/member/query")
    Call<ResponseBody> getUserInfo();

}
