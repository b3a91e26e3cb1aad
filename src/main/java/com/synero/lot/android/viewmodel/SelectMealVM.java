/*
 * Fetches the flow packets available for the given ICCIDs and keeps the user's single choice among
 * them. getFlowPackets fills mList from the first page of up to 50 packets, marks the first one as
 * chosen, computes each price, then hands the same list to the navigator. processItemClick changes
 * the choice and asks the navigator to redraw.
 */
package com.synero.lot.android.viewmodel;

import com.synero.lot.android.model.net.FlowPacket;
import com.synero.lot.android.navigator.SelectSetMealNav;
import com.synero.lot.android.net.BaseObserver;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.net.ProgressListener;
import com.synero.lot.android.net.ResponseCallBack;
import com.synero.lot.android.ui.base.BaseViewModel;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;

import java.util.ArrayList;

public class SelectMealVM extends BaseViewModel<SelectSetMealNav> {
    /**
     * This list is shared with the navigator, so the select flags set here are what the view
     * shows.
     */
    ArrayList<FlowPacket> mList;
    private static final int DEFAULT_PAGE_NUM=1;
    private static final int DEFAULT_PAGE_SIZE=50;
    private int pageNum=1;
    private int pageSize=50;

    public SelectMealVM(){
        mList=new ArrayList<FlowPacket>();
    }

    public void getFlowPackets(String iccids){
        HttpManager.getInstance().getFlowPackets(pageNum, pageSize, iccids, new BaseObserver<ArrayList<FlowPacket>>(new ResponseCallBack<ArrayList<FlowPacket>>() {
            @Override
            public void onSuccess(ArrayList<FlowPacket> list) {
                // A null or empty result leaves the previous list and selection as they were.
                if(getNavigator()!=null&&list!=null&&list.size()>0){
                    mList.clear();
                    mList.addAll(list);
                    // The first packet is preselected so that a choice exists before any click.
                    mList.get(0).select=true;
                    for(FlowPacket packet:mList){
                        packet.computePrice();
                    }
                    getNavigator().setData(mList);
                }

            }
            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtils.show(Utils.getApplication(),errorMsg);
            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {
                if(getNavigator()!=null){
                    getNavigator().showLoading();
                }
            }

            @Override
            public void cancelProgress() {
                if(getNavigator()!=null){
                    getNavigator().hideLoading();
                }
            }
        }));
    }

    public void next(){
        getNavigator().next();
    }

    /**
     * Selects every packet whose getFlow equals the clicked one's under == and clears all others,
     * so packets sharing a flow value are selected together.
     */
    public void processItemClick(FlowPacket packet){
        for(FlowPacket vo:mList){
            if(vo.getFlow()==packet.getFlow()){
                vo.select=true;
            }else{
                vo.select=false;
            }
        }
        getNavigator().refreshFlow();
    }
}
