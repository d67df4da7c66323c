/*
 * Holds the single Retrofit service used for API calls and reads the server's JSON replies.
 * getInstance creates the service lazily over an OkHttp client with 60-second timeouts and
 * body-level logging through HttpLogger. A network interceptor on that client adds the current
 * token header to each request and logs its body. isSuccess and getMsg read the code field,
 * getObject reads a keyed value and getList reads a keyed array.
 */
package com.lansatix.housekeeper.retrofitApi;

import android.util.Log;

import com.jereibaselibrary.constant.SystemConfig;
import com.jereibaselibrary.tools.JRLogUtils;
import com.jereibaselibrary.tools.JSONUtil;
import com.lansatix.housekeeper.MyApplication;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager {
    /**
     * Set by createHttpService and returned by every later getInstance call.
     */
    public static ApiManagerService httpService;
    private static OkHttpClient.Builder client;
    private static String AUTH = "";

    /**
     * The null check is repeated inside the lock so that two threads arriving together create the
     * service only once.
     */
    public static ApiManagerService getInstance() {
        if (httpService == null) {
            synchronized (ApiManager.class) {
                if (httpService == null) {
                    return createHttpService();
                }
            }
        }
        return httpService;
    }

    private static ApiManagerService createHttpService() {
        httpService = new Retrofit.Builder()
                .baseUrl(SystemConfig.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())//请求到的json数据转换成Gson
                .client(getHttpClient())
                .build().create(ApiManagerService.class);
        return httpService;
    }

    private static OkHttpClient getHttpClient() {
        if (client == null) {
            synchronized (ApiManager.class) {
                if (client == null) {
                    // Level BODY makes OkHttp pass header and body lines to HttpLogger, which
                    // keeps only the lines it wants.
                    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
                    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                    client = new OkHttpClient.Builder();
                    client.addInterceptor(loggingInterceptor)
                            .connectTimeout(60, TimeUnit.SECONDS)
                            .readTimeout(60, TimeUnit.SECONDS)
                            .writeTimeout(60, TimeUnit.SECONDS)
                            .addNetworkInterceptor(
                                    new Interceptor() {
                                        @Override
                                        public Response intercept(Chain chain) throws IOException {
                                            Request request = chain.request();
                                            // MyApplication.token is read each time a request is
                                            // sent, so a new token applies to the next request
                                            // without rebuilding the client. The request method
                                            // and body are carried over unchanged.
                                            Request newRequest = request.newBuilder()
                                                    .header("token", MyApplication.token)
                                                    .method(request.method(), request.body())
                                                    .build();
                                            printLog(newRequest);
                                            return chain.proceed(newRequest);
                                        }
                                    });
                    return client.build();
                }
            }
        }
        return client.build();
    }

    private static void printLog(Request request) {
        StringBuilder sb = new StringBuilder();
        sb.append("请求参数：");

        try {
            String body = bodyToString(request.body());
            sb.append(body);

        } catch (IOException e) {
            sb.append("请求参数解析失败");
        }
        JRLogUtils.d(sb.toString());
    }

    /**
     * A request without a body, such as a GET, logs as an empty string. Otherwise the body is
     * copied into an Okio buffer and decoded as UTF-8.
     */
    private static String bodyToString(final RequestBody request) throws IOException {
        final Buffer buffer = new Buffer();
        if (request != null)
            request.writeTo(buffer);
        else
            return "";
        return buffer.readUtf8();
    }

    /**
     * Any parse exception is logged and returns null, so callers must treat null as a missing or
     * malformed field.
     */
    public static <T> T getObject(Class<T> clazz, String key, String json){
        try {
            JSONUtil jsonUtil=new JSONUtil(json);
            return jsonUtil.getObject(clazz,key);
        }catch (Exception e){
            Log.w("json",e.getMessage(),e);
            e.printStackTrace();
            return null;
        }
    }

    public static<T> List<T> getList(String json,Class<T> clazz,String arrayKey,Class...BeanList){
        JSONUtil jsonUtil=new JSONUtil(json);
        return jsonUtil.getList(clazz,arrayKey,BeanList);
    }
    public static boolean isSuccess(String json) {
        if(json==null) return false;
        // The code field must parse as the integer 200. If it is missing, getObject returns null
        // and the equals check yields false.
        return Integer.valueOf(200).equals(getObject(Integer.class,"code",json));
    }
    public static String getMsg(String json){
        // Null input returns the fixed network-error text. A code of 501 takes the message from
        // data, and any other code takes it from msg; for example, a reply with code 400 returns
        // its msg.
        return json!=null?(Integer.valueOf(501).equals(getObject(Integer.class,"code",json))?getObject(String.class,"data",json):getObject(String.class,"msg",json)):"网络异常";
    }

    /**
     * size is stored under the key limit, alongside page, keyword and the class-level auth value.
     */
    public static HashMap<String, Object> getStringObjectHashMap(int page, int size, String keyword) {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("page", page);
        hashMap.put("limit", size);
        hashMap.put("keyword", keyword);
        hashMap.put("auth", AUTH);
        return hashMap;
    }

}
