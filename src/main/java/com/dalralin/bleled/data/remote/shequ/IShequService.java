/*
 * Declares the remote API as a Retrofit interface in which each method POSTs to a relative path
 * with its request packed into a single "r" value. Calls that send images or files put "r" in a
 * multipart part beside the file parts; the rest send it as a form field. Every method returns
 * LiveData of NetworkResult<String>, so the Retrofit instance needs a call adapter that produces
 * that type. Static helpers build an "r" value by encrypting a key/value map with API_KEY and turn
 * an encrypted response string back into a typed BaseResponse through Gson.
 */
package com.dalralin.bleled.data.remote.shequ;

import android.util.Log;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.dalralin.bleled.util.arch.network.NetworkResult;
import com.dalralin.bleled.util.arch.network.RetrofitHelper;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Each method sends its params string unchanged as the "r" value; encrypt below is the helper in
 * this interface that builds such a string from key/value pairs.
 */
public interface IShequService {

    /**
     * Passed to RetrofitHelper by both encrypt overloads and by decrypt, so requests and responses
     * use one key.
     */
    String API_KEY = "";
    /**
     * Ends with a slash; Retrofit requires this of a base URL, and without it a relative path such
     * as "user/info" would replace the last segment instead of being appended.
     */
    String API_BASE_URL = "https://api-host.example/api/";
    int PAGE_CNT = 20;

    enum EAPIName {
        appinfo("appinfo"),
        area2("area2"),
        ad_list("ad_list"),
        company_list("company_list"),
        phone_verify("phone_verify"),
        phone_check("phone_check"),
        signup("singup"),
        popup_banners("popup_banners"),
        home("home"),
        live_cnt("live_cnt"),
        chat_room_list("chat_room_list"),
        userinfo("userinfo"),
        update_user("update_user"),
        update_alarm("update_alarm"),
        logout("logout"),
        leave("leave"),
        search("search"),
        feed("feed"),
        feed_delete("feed_delete"),
        keyword_list("keyword_list"),
        keyword_add("keyword_add"),
        keyword_delete("keyword_delete"),
        product_detail("product_detail"),
        product_add("product_add"),
        product_like("product_like"),
        product_report("product_report"),
        product_update("product_update"),
        ad_detail("ad_detail"),
        ad_add("ad_add"),
        ad_like("ad_like"),
        ad_report("ad_report"),
        ad_update("ad_update"),
        company_detail("company_detail"),
        company_like("company_like"),
        company_report("company_report"),
        peer_detail("peer_detail"),
        peer_review("peer_review"),
        peer_review_delete("peer_review_delete"),
        peer_like("peer_like"),
        peer_block("peer_block"),
        peer_report("peer_report"),
        peer_review_detail("peer_review_detail"),
        peer_review_detail_other("peer_review_detail_other"),
        peer_review_add("peer_review_add"),
        peer_product("peer_product"),
        mine_users("mine_users"),
        like_products("like_products"),
        block_users("block_users"),
        like_ads(""),
        like_companies("like_companies"),
        sell_history("sell_history"),
        buy_history("buy_history"),
        buy_delete("buy_delete"),
        buy_users("buy_users"),
        deal_status("deal_status"),
        product_hide("product_hide"),
        product_delete("product_delete"),
        room_detail("room_detail"),
        chat_list("chat_list"),
        chat_send("chat_send"),
        chat_alarm("chat_alarm"),
        room_delete("room_delete"),
        chat_alarm_prev("chat_alarm_prev"),
        notice_list("notice_list"),
        notice_detail("notice_detail"),
        faq_list(""),
        upload("upload")
        ;
        private  String value;

        /**
         * Each constant stores the string given in its declaration, and value() returns it
         * unchanged, independent of the constant's own name().
         */
        EAPIName(String s) {
            value = s;
        }
        public  String value(){
            return value;
        }
    };


    /**
     * Form-encoded calls such as this one send a single field named "r" in an
     * application/x-www-form-urlencoded body.
     */
    @FormUrlEncoded
    @POST("appinfo")
    LiveData<NetworkResult<String>> appinfo (
            @Field("r") String params
    );

    /**
     * The path uses "area_2" while the method and enum constant use area2; only the path string
     * decides the request URL.
     */
    @FormUrlEncoded
    @POST("appinfo/area_2")
    LiveData<NetworkResult<String>> area2 (
            @Field("r") String params
    );

    /**
     * Despite the method name, the request goes to appinfo/ad, a different path from ad_list's
     * plain "ad".
     */
    @FormUrlEncoded
    @POST("appinfo/ad")
    LiveData<NetworkResult<String>> popup_banners (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("user/phone_check")
    LiveData<NetworkResult<String>> phone_check (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("user/phone_verify")
    LiveData<NetworkResult<String>> phone_verify (
            @Field("r") String params
    );


    @Multipart
    @POST("user/signup")
    LiveData<NetworkResult<String>> signup (
            @Part(value = "r") String params, @Part MultipartBody.Part img
    );

    @FormUrlEncoded
    @POST("home")
    LiveData<NetworkResult<String>> home (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("home/live_cnt")
    LiveData<NetworkResult<String>> live_cnt (
            @Field("r") String params
    );

    /**
     * Posts to chat/room; the enum lists this call as chat_room_list.
     */
    @FormUrlEncoded
    @POST("chat/room")
    LiveData<NetworkResult<String>> chat_room (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("user/info")
    LiveData<NetworkResult<String>> userinfo (
            @Field("r") String params
    );

    /**
     * Same multipart shape as signup, an "r" part plus one image part; the enum calls this
     * update_user.
     */
    @Multipart
    @POST("user/update_info")
    LiveData<NetworkResult<String>> user_update (
                                                  @Part(value = "r") String params, @Part MultipartBody.Part img
    );

    @FormUrlEncoded
    @POST("user/update_alarm")
    LiveData<NetworkResult<String>> update_alarm (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("user/logout")
    LiveData<NetworkResult<String>> logout (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("user/leave")
    LiveData<NetworkResult<String>> leave (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("home/search")
    LiveData<NetworkResult<String>> search (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("feed")
    LiveData<NetworkResult<String>> feed (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("feed/delete")
    LiveData<NetworkResult<String>> feed_delete (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("feed/keyword_list")
    LiveData<NetworkResult<String>> keyword_list (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("feed/keyword_add")
    LiveData<NetworkResult<String>> keyword_add (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("feed/keyword_delete")
    LiveData<NetworkResult<String>> keyword_delete (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("product/detail")
    LiveData<NetworkResult<String>> product_detail (
            @Field("r") String params
    );


    /**
     * Takes a list of parts; Retrofit adds each element as its own part, so an empty list sends
     * only "r".
     */
    @Multipart
    @POST("product/add")
    LiveData<NetworkResult<String>> product_add (
          @Part(value = "r") String params, @Part List<MultipartBody.Part> imgs
    );

    @FormUrlEncoded
    @POST("product/like")
    LiveData<NetworkResult<String>> product_like (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("product/report")
    LiveData<NetworkResult<String>> product_report (
            @Field("r") String params
    );

    @Multipart
    @POST("product/update")
    LiveData<NetworkResult<String>> product_update (
         @Part(value = "r") String params, @Part List<MultipartBody.Part> imgs
    );

    @FormUrlEncoded
    @POST("ad")
    LiveData<NetworkResult<String>> ad_list (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("ad/detail")
    LiveData<NetworkResult<String>> ad_detail (
            @Field("r") String params
    );

    /**
     * Ad calls follow the product pattern: form calls for detail, like and report, and multipart
     * with an image list for add and update.
     */
    @Multipart
    @POST("ad/add")
    LiveData<NetworkResult<String>> ad_add (
          @Part(value = "r") String params, @Part List<MultipartBody.Part> imgs
    );

    @FormUrlEncoded
    @POST("ad/like")
    LiveData<NetworkResult<String>> ad_like (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("ad/report")
    LiveData<NetworkResult<String>> ad_report (
            @Field("r") String params
    );

    @Multipart
    @POST("ad/update")
    LiveData<NetworkResult<String>> ad_update (
          @Part(value = "r") String params, @Part List<MultipartBody.Part> imgs
    );

    @FormUrlEncoded
    @POST("company")
    LiveData<NetworkResult<String>> company_list (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("company/detail")
    LiveData<NetworkResult<String>> company_detail (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("company/like")
    LiveData<NetworkResult<String>> company_like (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("company/report")
    LiveData<NetworkResult<String>> company_report (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("peer/detail")
    LiveData<NetworkResult<String>> peer_detail (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("peer/review")
    LiveData<NetworkResult<String>> peer_review (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("peer/review_delete")
    LiveData<NetworkResult<String>> peer_review_delete (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("peer/like")
    LiveData<NetworkResult<String>> peer_like (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("peer/block")
    LiveData<NetworkResult<String>> peer_block (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("peer/report")
    LiveData<NetworkResult<String>> peer_report (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("peer/review_detail")
    LiveData<NetworkResult<String>> peer_review_detail (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("peer/review_detail_other")
    LiveData<NetworkResult<String>> peer_review_detail_other (
            @Field("r") String params
    );

    @Multipart
    @POST("peer/review_add")
    LiveData<NetworkResult<String>> peer_review_add (
                                                      @Part(value = "r") String params, @Part MultipartBody.Part img
    );

    @FormUrlEncoded
    @POST("peer/product")
    LiveData<NetworkResult<String>> peer_product (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("mine/user")
    LiveData<NetworkResult<String>> mine_users (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("mine/product")
    LiveData<NetworkResult<String>> like_products (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("mine/block")
    LiveData<NetworkResult<String>> block_users (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("mine/ad")
    LiveData<NetworkResult<String>> like_ads (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("mine/company")
    LiveData<NetworkResult<String>> like_companies (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("mine/sell")
    LiveData<NetworkResult<String>> sell_history (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("mine/buy")
    LiveData<NetworkResult<String>> buy_history (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("mine/buy_delete")
    LiveData<NetworkResult<String>> buy_delete (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("mine/buy_users")
    LiveData<NetworkResult<String>> buy_users (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("product/deal_status")
    LiveData<NetworkResult<String>> deal_status (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("product/hide")
    LiveData<NetworkResult<String>> product_hide (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("product/delete")
    LiveData<NetworkResult<String>> product_delete (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("chat/room_detail")
    LiveData<NetworkResult<String>> room_detail (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("chat/chat_list")
    LiveData<NetworkResult<String>> chat_list (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("chat/send")
    LiveData<NetworkResult<String>> chat_send (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("chat/alarm")
    LiveData<NetworkResult<String>> chat_alarm (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("chat/room_delete")
    LiveData<NetworkResult<String>> room_delete (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("chat/alarm_prev")
    LiveData<NetworkResult<String>> chat_alarm_prev (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("system/notice")
    LiveData<NetworkResult<String>> notice_list (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("system/notice_detail")
    LiveData<NetworkResult<String>> notice_detail (
            @Field("r") String params
    );

    @FormUrlEncoded
    @POST("system/faq")
    LiveData<NetworkResult<String>> faq_list (
            @Field("r") String params
    );

    /**
     * The single file part travels beside the "r" part, as in the other multipart calls.
     */
    @Multipart
    @POST("common/upload")
    LiveData<NetworkResult<String>> upload (
                                                         @Part(value = "r") String params, @Part MultipartBody.Part file
    );

    // args are key/value pairs: key1, value1, key2, value2, ...
    static String encrypt( String ...args)
    {
        // Reads pairs two at a time: encrypt("id","7","page","1") builds {id=7, page=1}. A
        // repeated key keeps its last value, and an odd count throws
        // ArrayIndexOutOfBoundsException when args[i+1] runs past the end. HashMap does not keep
        // argument order.
        HashMap<String,String> map = new HashMap<>();
        for(int i=0;i<args.length;i+=2){
            map.put(args[i],args[i+1]);
        }
        return RetrofitHelper.encryptParams(API_KEY,map);
    }
    /**
     * Same as the varargs form but for a map already built; the caller's map itself is handed to
     * RetrofitHelper.
     */
    static String encrypt( HashMap<String,String> param)
    {
        return RetrofitHelper.encryptParams(IShequService.API_KEY,param);
    }
    /**
     * Pass a parameterized type, e.g. from Gson's TypeToken for BaseResponse<T>, so the body
     * deserializes as T; a raw BaseResponse class leaves generic fields as Gson's default maps and
     * lists, and T is not checked here.
     */
    static<T> BaseResponse<T> decrypt(Type type, String secretResponse)
    {
        String ret = RetrofitHelper.decrypt(API_KEY, secretResponse);
        // The raw assignment casts Gson's result to BaseResponse, so a type naming an unrelated
        // class fails with ClassCastException here.
        BaseResponse result = new Gson().fromJson(ret, type);
        // Logs the decrypted text only after parsing, so a JsonSyntaxException from Gson skips
        // this line.
        Log.d("IShequService",ret);
        return result;
    }
    /**
     * Returns the first entry of brandEnums that occurs in brandValue, scanning in array order, or
     * "other" when none does; matching is case-sensitive and a null brandValue throws
     * NullPointerException.
     */
    static String getBrandValue(String brandValue)
    {
        String brandEnums[] = {"apple","","vivo","oppo","","other"};
        for(int i=0;i<brandEnums.length;i++)
        {
            if(brandValue.contains(brandEnums[i]))
                return brandEnums[i];
        }
        return "other";
    }

}
