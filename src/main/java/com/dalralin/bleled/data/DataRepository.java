/*
 * Builds requests for one backend API and turns their responses into LiveData for callers. Each
 * public call first adds shared parameters to the caller's map. getRemoteLiveData then encrypts
 * the map, attaches any upload files that API needs, and picks the matching Retrofit method by API
 * name. getLiveDataApi wraps that stream in a LiveDataConverter that decrypts a successful body
 * into the requested type. callApi observes the stream itself and forwards loading, decrypted
 * success or error to a caller-supplied observer. The preference source also supplies the language
 * parameter.
 */
package com.dalralin.bleled.data;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalralin.bleled.data.file.FileDataSourceImpl;
import com.dalralin.bleled.data.file.IFileDataSource;
import com.dalralin.bleled.data.local.IPrefDataSource;
import com.dalralin.bleled.data.local.PrefDataSourceImpl;
import com.dalralin.bleled.data.remote.LiveDataConverter;
import com.dalralin.bleled.data.remote.NetworkObserver;
import com.dalralin.bleled.data.remote.github.IGithubService;
import com.dalralin.bleled.data.remote.shequ.BaseResponse;
import com.dalralin.bleled.data.remote.shequ.IShequService;
import com.dalralin.bleled.data.remote.shequ.IShequService.EAPIName;
import com.dalralin.bleled.util.arch.AbsentLiveData;
import com.dalralin.bleled.util.arch.AppExecutors;
import com.dalralin.bleled.util.arch.network.LiveDataCallAdapterFactory;
import com.dalralin.bleled.util.arch.network.NetworkResult;
import com.dalralin.bleled.util.arch.network.RetrofitHelper;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DataRepository {
    /**
     * Handed to each LiveDataConverter built in getLiveDataApi.
     */
    private final AppExecutors appExecutors;
    private final IShequService remoteService;
    private final IGithubService githubService;
    private final IPrefDataSource prefDataSource;
    private final IFileDataSource fileDataSource;

    /**
     * Both clients use LiveDataCallAdapterFactory, so their service methods can return LiveData
     * directly; this one targets the public GitHub REST API.
     */
    private static IGithubService provideGithubService() {
        return RetrofitHelper.createRetrofit("https://api.github.com/", new LiveDataCallAdapterFactory()).create(IGithubService.class);
    }

    private static IShequService provideShequService() {
        return RetrofitHelper.createRetrofit("https://app-backend.example/api/", new LiveDataCallAdapterFactory()).create(IShequService.class);
    }

    /**
     * Wires the default dependencies: a new AppExecutors, a new backend service, and the
     * per-context singleton preference and file sources.
     */
    public static DataRepository provideDataRepository(Context context) {
        return new DataRepository(new AppExecutors(),
                provideShequService(),
                PrefDataSourceImpl.getInstance(context),
                FileDataSourceImpl.getInstance(context));
    }

    /**
     * The GitHub service is always created here, so unlike the other dependencies it cannot be
     * supplied by the caller.
     */
    public DataRepository(AppExecutors appExecutors,
                          IShequService remoteService,
                          IPrefDataSource prefDataSource,
                          IFileDataSource fileDataSource) {
        this.appExecutors = appExecutors;
        this.remoteService = remoteService;
        this.prefDataSource = prefDataSource;
        this.githubService = provideGithubService();
        this.fileDataSource = fileDataSource;
    }

    public IShequService getRemoteService() {
        return remoteService;
    }

    /**
     * setCommonParams changes the caller's map in place. The remote call is built here, before the
     * converter exists, and createCall only returns that LiveData. retType is passed to decrypt,
     * and the result is cast to T without a check, so T should match retType.
     */
    public <T> LiveData<NetworkResult<T>> getLiveDataApi(EAPIName api_name, HashMap<String, String> uploadData, Type retType) {
        setCommonParams(uploadData);
        LiveData<NetworkResult<String>> originApi = getRemoteLiveData(api_name, uploadData);
        return new LiveDataConverter<String, T>(appExecutors) {
            @Override
            protected LiveData<NetworkResult<String>> createCall() {
                return originApi;
            }

            @Override
            protected LiveData<T> processResponse(NetworkResult<String> response) {
                // Only a success with a body is decrypted. Loading, error, an empty body or a null
                // decrypt result all become AbsentLiveData.
                if(response.data != null && response.status.getValue() == NetworkResult.Status.success) {
                    BaseResponse decrypt = IShequService.decrypt(retType, response.data);
                    if(decrypt != null)
                        return new MutableLiveData<>((T) decrypt);
                }
                return AbsentLiveData.create();
            }
        }.asLiveData();
    }

    /**
     * Registers its own forever-observer and relays each state to callback. callback may get
     * several loading updates but at most one final success or error, because the observer removes
     * itself afterwards.
     */
    public <T> void callApi(EAPIName api_name, HashMap<String, String> uploadData, Type retType, NetworkObserver<BaseResponse<T>> callback) {
        setCommonParams(uploadData);
        LiveData<NetworkResult<String>> liveData = getRemoteLiveData(api_name, uploadData);
        liveData.observeForever(new NetworkObserver<String>() {
            @Override
            public void onChanged(NetworkResult<String> response) {
                super.onChanged(response);
                // Null emissions are ignored, and the observer stays attached.
                if(response == null)
                    return;
                NetworkResult.Status value = response.status.getValue();
                if(value == NetworkResult.Status.loading) {
                    callback.onChanged(NetworkResult.loading());
                } else {
                    if(value == NetworkResult.Status.success) {
                        // A success with a null body is reported as an error with a bare
                        // Exception.
                        if (response.data == null)
                            callback.onChanged(NetworkResult.error(new Exception()));
                        else {
                            // decrypt's result is passed on even if it is null, so callback can
                            // receive a success that holds null.
                            BaseResponse<T> decrypt = IShequService.decrypt(retType, response.data);
                            callback.onChanged(NetworkResult.success(decrypt));
                        }
                    }
                    else
                        callback.onChanged(NetworkResult.error(response.error));
                    // Detaching after the first non-loading state ends the forever-observation, so
                    // no second final result reaches callback if the source emits again.
                    liveData.removeObserver(this);
                }
            }
        });
    }

    /**
     * Example: a stored lang of "ko" sends lang=korean, and any other value keeps chinese. os_type
     * is always android. An access_token that is present but empty becomes TEMP, and a missing one
     * stays missing.
     */
    private void setCommonParams(HashMap<String, String> uploadData) {
        uploadData.put("lang", "chinese");
        if(prefDataSource.getLang().equals(Locale.KOREAN.getLanguage()))
            uploadData.put("lang", "korean");
        uploadData.put("os_type", "android");
        if(uploadData.get("access_token") != null && uploadData.get("access_token").isEmpty())
            uploadData.put("access_token", "TEMP");
    }

    /**
     * Key in the upload map that names files to attach: one path for single-file APIs, or a JSON
     * array of paths for multi-file ones.
     */
    public static final String PARAM_FILE = "PARAM_FILE";

    /**
     * The whole map, PARAM_FILE entry included, is encrypted into one string before the files are
     * handled. The files travel as separate multipart parts.
     */
    private LiveData<NetworkResult<String>> getRemoteLiveData(EAPIName api_name, HashMap<String, String> uploadData) {
        String data = IShequService.encrypt(uploadData);
        MultipartBody.Part fileRequest = null;
        List<MultipartBody.Part> fileList = new ArrayList<>();

        // Single-file APIs: a missing or empty PARAM_FILE leaves fileRequest null, and that null
        // is passed to the service method as it is.
        if(api_name == EAPIName.signup || api_name == EAPIName.upload || api_name == EAPIName.peer_review_add || api_name == EAPIName.update_user) {
            String param_file_value = uploadData.get(PARAM_FILE);
            if(param_file_value != null && !param_file_value.isEmpty()) {
                File file = new File(param_file_value);
                // Each part uses the generic multipart/form-data media type whatever the file's
                // extension. OkHttp reads the file only when the request body is written.
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                fileRequest = MultipartBody.Part.createFormData("uploadfile", file.getName(), requestBody);
            }
        } else if(api_name == EAPIName.ad_add || api_name == EAPIName.product_add || api_name == EAPIName.ad_update || api_name == EAPIName.product_update) {
            // PARAM_FILE holds a JSON array of file paths
            String param_file_value = uploadData.get(PARAM_FILE);
            Gson gson = new Gson();
            // Expects a JSON array of paths, e.g. ["/a.jpg","/b.jpg"] gives two parts, both named
            // "uploadfile[]". An empty array, or no PARAM_FILE entry, sends an empty list.
            List<String> list = gson.fromJson(param_file_value, new TypeToken<ArrayList<String>>(){}.getType());
            File file = null;
            // The null check covers Gson returning null when PARAM_FILE is absent.
            for(int i = 0; list != null && i < list.size(); i++) {
                file = new File(list.get(i));
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                fileRequest = MultipartBody.Part.createFormData("uploadfile[]", file.getName(), requestBody);
                fileList.add(fileRequest);
            }
        }

        // Maps each API name to its service method. chat_room_list calls chat_room and update_user
        // calls user_update. Any name not listed returns null instead of a LiveData.
        switch(api_name) {
            // 초기 설정. 약관 사용자 등록
            case area2: return remoteService.area2(data);
            case appinfo: return remoteService.appinfo(data);
            case phone_verify: return remoteService.phone_verify(data);
            case phone_check: return remoteService.phone_check(data);
            // signup, update_user, peer_review_add and upload receive the single fileRequest part,
            // which may be null.
            case signup: return remoteService.signup(data, fileRequest);
            // 홈, 동영상, 채팅
            case popup_banners: return remoteService.popup_banners(data);
            case home: return remoteService.home(data);
            case ad_list: return remoteService.ad_list(data);
            case company_list: return remoteService.company_list(data);
            case live_cnt: return remoteService.live_cnt(data);
            case chat_room_list: return remoteService.chat_room(data);
            // 마이페이지, 프로필
            case userinfo: return remoteService.userinfo(data);
            case update_user: return remoteService.user_update(data, fileRequest);
            case update_alarm: return remoteService.update_alarm(data);
            case logout: return remoteService.logout(data);
            case leave: return remoteService.leave(data);
            // 일반
            case search: return remoteService.search(data);
            case feed: return remoteService.feed(data);
            case feed_delete: return remoteService.feed_delete(data);
            case keyword_list: return remoteService.keyword_list(data);
            case keyword_add: return remoteService.keyword_add(data);
            case keyword_delete: return remoteService.keyword_delete(data);
            // 판매
            case product_detail: return remoteService.product_detail(data);
            // The product and ad add/update calls receive fileList, which is empty unless
            // PARAM_FILE held paths.
            case product_add: return remoteService.product_add(data, fileList);
            case product_like: return remoteService.product_like(data);
            case product_report: return remoteService.product_report(data);
            case product_update: return remoteService.product_update(data, fileList);
            // 광고
            case ad_detail: return remoteService.ad_detail(data);
            case ad_add: return remoteService.ad_add(data, fileList);
            case ad_like: return remoteService.ad_like(data);
            case ad_report: return remoteService.ad_report(data);
            case ad_update: return remoteService.ad_update(data, fileList);
            // 업체
            case company_detail: return remoteService.company_detail(data);
            case company_like: return remoteService.company_like(data);
            case company_report: return remoteService.company_report(data);
            // 직거래지
            case peer_detail: return remoteService.peer_detail(data);
            case peer_review: return remoteService.peer_review(data);
            case peer_review_delete: return remoteService.peer_review_delete(data);
            case peer_like: return remoteService.peer_like(data);
            case peer_block: return remoteService.peer_block(data);
            case peer_report: return remoteService.peer_report(data);
            case peer_review_detail: return remoteService.peer_review_detail(data);
            case peer_review_detail_other: return remoteService.peer_review_detail_other(data);
            case peer_review_add: return remoteService.peer_review_add(data, fileRequest);
            case peer_product: return remoteService.peer_product(data);
            // 마이페이지 리스트, 차단유저, 관심상품, 관심광고, 관심업체
            case mine_users: return remoteService.mine_users(data);
            case like_products: return remoteService.like_products(data);
            case block_users: return remoteService.block_users(data);
            case like_ads: return remoteService.like_ads(data);
            case like_companies: return remoteService.like_companies(data);
            // 구매판매내역
            case sell_history: return remoteService.sell_history(data);
            case buy_history: return remoteService.buy_history(data);
            case buy_delete: return remoteService.buy_delete(data);
            case buy_users: return remoteService.buy_users(data);
            case deal_status: return remoteService.deal_status(data);
            case product_hide: return remoteService.product_hide(data);
            case product_delete: return remoteService.product_delete(data);
            // 채팅
            case room_detail: return remoteService.room_detail(data);
            case chat_list: return remoteService.chat_list(data);
            case chat_send: return remoteService.chat_send(data);
            case room_delete: return remoteService.room_delete(data);
            case chat_alarm: return remoteService.chat_alarm(data);
            case chat_alarm_prev: return remoteService.chat_alarm_prev(data);
            // 공지
            case notice_list: return remoteService.notice_list(data);
            case notice_detail: return remoteService.notice_detail(data);
            // 고객센터
            case faq_list: return remoteService.faq_list(data);
            // upload shares the single-file branch with signup, so it sends an attachment only
            // when PARAM_FILE holds a non-empty path.
            case upload: return remoteService.upload(data, fileRequest);
            // Callers of getLiveDataApi or callApi get this null back from getRemoteLiveData.
            default: return null;
        }
    }

    /**
     * Returns the same preference source that setCommonParams reads the language from.
     */
    public IPrefDataSource getPrefDataSource() {
        return this.prefDataSource;
    }
}
