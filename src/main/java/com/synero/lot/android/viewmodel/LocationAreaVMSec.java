/*
 * Loads areas in a continent and country page by page, filtered by a name, and hands each page to
 * the navigator. startLoad begins a new search at page 1 and bumps a generation counter. loadMore
 * requests the page after the last one received. Each request runs blocking on an IO thread and
 * delivers its result on the main thread. Replies carrying an older generation are dropped, so a
 * slow reply to an earlier query cannot add to the new results, and only a 200 code advances the
 * page counter.
 */
package com.synero.lot.android.viewmodel;

import com.synero.lot.android.model.net.AreaPlace;
import com.synero.lot.android.navigator.LocationAreaNavSec;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.ui.base.BaseViewModel;
import com.synero.lot.android.utils.Utils;
import com.google.gson.Gson;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class LocationAreaVMSec extends BaseViewModel<LocationAreaNavSec> {


    /**
     * Number of pages received for the current search; after two successful pages, loadMore asks
     * for page 3.
     */
    private int pageNum = 0;
    /**
     * Page size sent with every request.
     */
    private int pageSize = 10;
    /**
     * Bumped by each new search; responses from an earlier search are ignored.
     */
    private int searchGen = 0;

    public void back(){
        getNavigator().back();
    }

    public void clearContent(){
        getNavigator().clearContent();
    }

    public void startLoad(String continentId,String countryId,String areaName){
        // Reset before the new search so that its first 200 reply sets pageNum to 1.
        pageNum = 0;
        searchGen++;
        getData(1,continentId,countryId,areaName);
    }

    public void loadMore(String continentId,String countryId,String areaName){
        // Several loadMore calls made before a reply arrives all ask for the same page, because
        // pageNum only advances when a page is received.
        getData(pageNum+1,continentId,countryId,areaName);
    }

    private void getData(final int num,String continentId,String countryId,String areaName){
        // Captured at request time and checked on the main thread; after two startLoad calls
        // searchGen is 2, so a late reply tagged 1 is ignored.
        final int gen = searchGen;
        Flowable.create(new FlowableOnSubscribe<AreaPlace>() {
            @Override
            public void subscribe(FlowableEmitter<AreaPlace> emitter) throws Exception {
                // Synchronous HTTP call on the IO thread; an exception from it or from Gson goes
                // to onError.
                String data = HttpManager.getInstance().getArea(continentId,countryId,num,pageSize, Utils.getLanguage(),areaName);
                Gson gson = new Gson();
                AreaPlace result = gson.fromJson(data,AreaPlace.class);
                emitter.onNext(result);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                    }
                })
                .subscribe(new Subscriber<AreaPlace>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for all items at once; the source emits a single result.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(AreaPlace result) {
                        if (gen != searchGen) {
                            return;
                        }
                        // afterLoad runs for every current response, including non-200 codes.
                        if (getNavigator() != null) {
                            ((LocationAreaNavSec) getNavigator()).afterLoad();
                        }
                        // A non-200 reply shows nothing and leaves pageNum unchanged, so the next
                        // loadMore asks for the same page again.
                        if(result.getCode() == 200){
                            pageNum++;
                            if (getNavigator() != null) {
                                ((LocationAreaNavSec) getNavigator()).showDatas(result.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        if (getNavigator() != null) {
                            ((LocationAreaNavSec) getNavigator()).loadOnFail();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
