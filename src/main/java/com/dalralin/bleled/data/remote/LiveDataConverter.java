/*
 * Wraps one network call in a LiveData that starts as loading and settles once, on success or
 * error. The constructor calls createCall straight away and observes the returned LiveData through
 * a MediatorLiveData. After the first non-loading value arrives, a success goes to processResponse
 * on the main thread and anything else becomes an error. Callers read the outcome through
 * asLiveData.
 */
package com.dalralin.bleled.data.remote;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalralin.bleled.util.arch.AppExecutors;
import com.dalralin.bleled.util.arch.network.NetworkResult;

public abstract class LiveDataConverter<RequestType,ResultType> {

    /*
    * \param RequestType - LiveData type of request
    * \param ResultType - LiveData type of result
    * */

    MediatorLiveData<NetworkResult<ResultType>> result = new MediatorLiveData<>();
    AppExecutors appExecutors = null;

    /**
     * createCall runs inside this constructor, so a subclass's own fields are not yet assigned
     * when it is called and must not be relied on there.
     */
    public  LiveDataConverter(AppExecutors appExecutors)
    {
        this.appExecutors = appExecutors;
        result.setValue(NetworkResult.loading());

        LiveData<ResultType> data = new MutableLiveData<>(null);
        fetchFromNetwork(data);
    }
    public LiveData<NetworkResult<ResultType>> asLiveData()
    {
        return result;
    }
    private void fetchFromNetwork(LiveData<ResultType> data)
    {

        LiveData<NetworkResult<RequestType>> response = createCall();

        // MediatorLiveData only observes the call while result has an active observer; the source
        // is removed on the first non-loading status, so at most one outcome is published.
        result.addSource(response, newResp->{
            if(newResp.status.getValue() == NetworkResult.Status.loading){

            }else {
                result.removeSource(response);

                if(newResp.status.getValue() == NetworkResult.Status.success) {
                    appExecutors.getMainThread().execute(()->{

                        // Reads the returned LiveData's current value synchronously, so
                        // processResponse must return one whose value is already set.
                        ResultType value = processResponse(newResp).getValue();
                        if(value != null)
                            result.setValue(NetworkResult.success(value));
                        else
                            // a missing processed value is reported as an error
                            result.setValue(NetworkResult.error( new ApiException(-1,"","")));
                    });

                }else {

                    appExecutors.getMainThread().execute(()-> {
                        result.setValue(NetworkResult.error(newResp.error));
                    });
                }
            }
        });
    }

    protected abstract LiveData<ResultType> processResponse(NetworkResult<RequestType> response);


    protected abstract LiveData<NetworkResult<RequestType>> createCall();
}
