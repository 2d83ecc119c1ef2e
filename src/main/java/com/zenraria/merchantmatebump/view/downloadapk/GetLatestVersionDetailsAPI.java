/*
 * Asks the DataManager for the latest version details of a package and reports the outcome through
 * a WebApiResponseListener. callGetLatestVersionDetailsAPI builds a GetLatestVersionDetailsRequest
 * from the package name and AppUtils.getAppStoreName(). It subscribes on the io scheduler and
 * delivers on the ui scheduler. Success and failure each end in exactly one onWebApiResponse call.
 * Each subscription is added to a CompositeDisposable owned by this object.
 */
package com.zenraria.merchantmatebump.view.downloadapk;

import com.zenraria.merchantmatebump.model.DataManager;
import com.zenraria.merchantmatebump.utility.AppUtils;
import com.zenraria.merchantmatebump.utility.reactive.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

public class GetLatestVersionDetailsAPI {

    private String TAG = GetLatestVersionDetailsAPI.class.getSimpleName();

    private WebApiResponseListener webApiResponseListener;
    private DataManager mDataManager;
    private SchedulerProvider schedulerProvider;
    /**
     * Collects the subscription of every request and grows by one entry per call.
     */
    private CompositeDisposable compositeDisposable;


    public GetLatestVersionDetailsAPI(WebApiResponseListener webApiResponseListener, DataManager mDataManager, SchedulerProvider schedulerProvider) {

        this.webApiResponseListener = webApiResponseListener;
        this.mDataManager = mDataManager;
        this.schedulerProvider = schedulerProvider;
        compositeDisposable = new CompositeDisposable();

    }


    /**
     * Each call starts a separate request, and overlapping calls are not merged, so the listener
     * can receive several responses in the order they complete.
     */
    public void callGetLatestVersionDetailsAPI(String packageName) {

        GetLatestVersionDetailsRequest getLatestVersionDetailsRequest = new GetLatestVersionDetailsRequest(packageName, AppUtils.getAppStoreName());

        compositeDisposable.add(mDataManager.GetLatestVersionDetailsAPI(getLatestVersionDetailsRequest)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui()).subscribeWith(new DisposableSingleObserver<GetLatestVersionDetailsResponse>() {

                    @Override
                    public void onSuccess(GetLatestVersionDetailsResponse getLatestVersionDetailsResponse) {

                        // An unsuccessful response is forwarded too, with its flag and the server's
                        // message. Listeners identify this result by
                        // UpdateOnlineOrderCustomerRequestStatusRequest's simple name, on success
                        // and error alike.
                        webApiResponseListener.onWebApiResponse(getLatestVersionDetailsResponse.getIsSuccess(), getLatestVersionDetailsResponse.getMsg(), UpdateOnlineOrderCustomerRequestStatusRequest.class.getSimpleName(), getLatestVersionDetailsResponse);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Any error from the Single ends here. The listener receives false, the
                        // throwable's message (which may be null) and no response object.
                        webApiResponseListener.onWebApiResponse(false, e.getMessage(), UpdateOnlineOrderCustomerRequestStatusRequest.class.getSimpleName(), null);
                    }

                }));
    }
}
