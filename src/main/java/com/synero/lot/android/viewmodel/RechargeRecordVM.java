/*
 * Pages through the payment records of one ICCID and hands each page to the navigator. refreshData
 * and loadMore set the page number and the two mode flags, then call getData. The response and
 * progress callbacks read those flags to choose between replacing or appending the list, and to
 * pick which progress indicator to close. The flags keep their last values, so a direct getData
 * call made after loadMore is still treated as a load-more. setIccid should run before any fetch,
 * because the request is built from that field.
 */
package com.synero.lot.android.viewmodel;

import com.synero.lot.android.model.net.PayRecord;
import com.synero.lot.android.navigator.RechargeRecordNav;
import com.synero.lot.android.net.BaseObserver;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.net.ProgressListener;
import com.synero.lot.android.net.ResponseCallBack;
import com.synero.lot.android.ui.base.BaseViewModel;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;

import java.util.ArrayList;

public class RechargeRecordVM extends BaseViewModel<RechargeRecordNav> {
    private static final int DEFAULT_PAGE_NUM=1;
    private static final int DEFAULT_PAGE_SIZE=10;
    /**
     * One-based page to request next; refreshData resets it to 1 and loadMore advances it before
     * the request is sent.
     */
    private int pageNum=1;
    private final int pageSize;
    private boolean isLoadMore;
    private boolean isRefresh;
    /**
     * Set only by load-more responses: true when a page comes back empty, and passed to
     * finishLoadMore so the list knows nothing further exists.
     */
    private boolean isNoMore=false;
    private String iccid=null;

    public RechargeRecordVM(){
        pageSize=DEFAULT_PAGE_SIZE;
    }

    public void setIccid(String iccid){
        this.iccid=iccid;
    }

    public void refreshData(){
        pageNum=DEFAULT_PAGE_NUM;
        isRefresh=true;
        isLoadMore=false;
        getData();
    }

    public void loadMore(){
        // Advanced before the request is sent. onFault steps it back so a retry asks for the same
        // page; for example, a failed page 3 returns pageNum to 2.
        pageNum+=1;
        isRefresh=false;
        isLoadMore=true;
        getData();
    }

    public void getData(){
        HttpManager.getInstance().getPayRecordList(iccid, pageNum, pageSize, new BaseObserver<ArrayList<PayRecord>>(new ResponseCallBack<ArrayList<PayRecord>>() {
            @Override
            public void onSuccess(ArrayList<PayRecord> data) {
                // A null body or a detached navigator drops the response without touching the list
                // or isNoMore.
                if(data!=null&&getNavigator()!=null){
                    if(isLoadMore){
                        getNavigator().addData(data);
                        isNoMore=data.isEmpty();
                    }else{
                        if(data!=null){
                            if(data.isEmpty()){
                                getNavigator().setData(new ArrayList<PayRecord>());
                            }else{
                                getNavigator().setData(data);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                if(isLoadMore){
                    pageNum-=1;
                }
                ToastUtils.show(Utils.getApplication(),errorMsg);
            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {
                if(getNavigator()!=null){
                    // The spinner shows only for a plain getData call; refresh and load-more rely
                    // on the list's own indicators.
                    if(!isRefresh&&!isLoadMore){
                        getNavigator().showLoading();
                    }
                }
            }

            @Override
            public void cancelProgress() {
                if(getNavigator()!=null){
                    if(isRefresh){
                        getNavigator().refreshFinish();
                        // Only isRefresh is cleared here; isLoadMore keeps its value until
                        // refreshData or loadMore changes it.
                        isRefresh=false;
                    }else if(isLoadMore){
                        getNavigator().finishLoadMore(isNoMore);
                    }else{
                        getNavigator().hideLoading();
                    }
                }
            }
        }));
    }
}
