package com.dalralin.bleled.util.arch.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalralin.bleled.util.arch.network.NetworkResult;

/**
 * Java on purpose: the raw NetworkResult element type lets view models post any
 * NetworkResult&lt;BaseResponse&lt;X&gt;&gt; while views observe it as NetworkResult&lt;Any&gt;.
 */
public class BaseViewModel extends ViewModel {
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    @SuppressWarnings("rawtypes")
    public MutableLiveData<NetworkResult> networkErrorLiveData = new MutableLiveData<>();
}
