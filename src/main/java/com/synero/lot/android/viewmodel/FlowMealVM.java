/*
 * Supplies a fixed list of three data-plan entries built in code and keeps exactly one of them
 * selected. getData must run before processItemClick, because it creates the list that the click
 * handler walks. Each call to getData builds fresh beans with the first entry selected.
 */
package com.synero.lot.android.viewmodel;

import com.synero.lot.android.model.net.FlowMealBean;
import com.synero.lot.android.navigator.FLowMealNav;
import com.synero.lot.android.ui.base.BaseViewModel;

import java.util.ArrayList;

public class FlowMealVM extends BaseViewModel<FLowMealNav> {

    /**
     * Last list returned by getData; null until getData has run.
     */
    ArrayList<FlowMealBean> mList = null;
    public ArrayList<FlowMealBean> getData(){

        FlowMealBean flowMealBean =new FlowMealBean("5M","11USD");
        flowMealBean.select = true;
        FlowMealBean flowMealBean2 = new FlowMealBean("11M","23USD");
        FlowMealBean flowMealBean3 =new FlowMealBean("20M","100USD");
        flowMealBean.setContent("\u5957\u9910\u6709\u6548\u671f\u4e00\u4e2a\u6708,\u4ef7\u683c\u4e3a10USD\uff0c\u5957\u9910\u5305\u542b3M\u6d41\u91cf\uff0c\u4ef7\u683c\u4e3a10USD\uff0c\u5957\u9910\u5305\u542b3M\u6d41\u91cf\u3002111");
        flowMealBean2.setContent("\u5957\u9910\u6709\u6548\u671f\u4e00\u4e2a\u6708,\u4ef7\u683c\u4e3a10USD\uff0c\u5957\u9910\u5305\u542b3M\u6d41\u91cf\uff0c\u4ef7\u683c\u4e3a10USD\uff0c\u5957\u9910\u5305\u542b3M\u6d41\u91cf\u3002222");
        flowMealBean3.setContent("\u5957\u9910\u6709\u6548\u671f\u4e00\u4e2a\u6708,\u4ef7\u683c\u4e3a10USD\uff0c\u5957\u9910\u5305\u542b3M\u6d41\u91cf\uff0c\u4ef7\u683c\u4e3a10USD\uff0c\u5957\u9910\u5305\u542b3M\u6d41\u91cf\u3002333");

        mList = new ArrayList<>();
        mList.add(flowMealBean);
        mList.add(flowMealBean2);
        mList.add(flowMealBean3);

        return mList;
    }


    public void processItemClick(FlowMealBean flowMealBean){
        for (FlowMealBean flowMealBean1:mList){
            // Titles are compared by reference, which matches for beans taken from mList itself.
            // The match becomes selected, every other entry is cleared, and the view is asked to
            // refresh.
            if(flowMealBean1.getTitle() == flowMealBean.getTitle()){
                flowMealBean1.select = true;
            }else {
                flowMealBean1.select = false;
            }
        }
        getNavigator().refreshFlow();
    }
}
