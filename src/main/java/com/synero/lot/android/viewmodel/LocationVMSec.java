/*
 * Loads pages of continent data and runs a search over all places. Each runs a blocking
 * HttpManager call on an io thread, parses the JSON with Gson, and delivers the result on the
 * Android main thread to the LocationNavSec navigator. startLoad starts from page 1 and bumps
 * searchGen. loadMore asks for pageNum + 1, and only a response with code 200 moves pageNum
 * forward. onNext drops any page response whose captured generation is older than searchGen, so
 * pages still in flight from an earlier load are discarded after a restart.
 */
package com.synero.lot.android.viewmodel;

import com.synero.lot.android.model.net.OnePlace;
import com.synero.lot.android.model.net.SearchAll;
import com.synero.lot.android.navigator.LocationNavSec;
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

public class LocationVMSec extends BaseViewModel<LocationNavSec> {
    private int pageSize =10;
    /**
     * Counts pages already shown, so 0 means none. For example, after two successful pages it is
     * 2, and loadMore then requests page 3.
     */
    private int pageNum =0;
    /**
     * Bumped by each new load; responses from an earlier load are ignored.
     */
    private int searchGen = 0;

    public LocationVMSec(){

    }

    /**
     * Calls the navigator directly, so it must be attached when this runs.
     */
    public void back(){
        getNavigator().back();
    }

    public void startLoad(){
        // Resetting pageNum and bumping searchGen before the request means only this new load's
        // page 1 is kept.
        pageNum = 0;
        searchGen++;
        getData(1);
    }

    public void loadMore(){
        getData(pageNum + 1);
    }

    private void getData(int num){
        // Captured when the request starts. onNext compares it with the current searchGen when the
        // response arrives.
        final int gen = searchGen;
        Flowable.create(new FlowableOnSubscribe<OnePlace>() {
            @Override
            public void subscribe(FlowableEmitter<OnePlace> e) throws Exception {
                // subscribeOn(Schedulers.io()) moves this blocking call off the caller's thread.
                String data = HttpManager.getInstance().getContinent(num,pageSize, Utils.getLanguage());
                Gson g = new Gson();
                // Any exception thrown in this subscribe method is passed by Flowable.create to
                // onError below.
                OnePlace onePlace = g.fromJson(data, OnePlace.class);
                e.onNext(onePlace);
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {

                    }
                })
                .subscribe(new Subscriber<OnePlace>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests without bound; the source emits a single item and then
                        // completes.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(OnePlace onePlace) {
                        // A startLoad since this request began has changed searchGen, so this
                        // stale page is ignored entirely.
                        if (gen != searchGen) {
                            return;
                        }
                        // afterLoad runs for every current response, before the code is checked,
                        // so it also runs for responses that are not code 200.
                        if (getNavigator()!=null){
                            getNavigator().afterLoad();
                        }

                        // Only code 200 advances pageNum and shows data. Any other code leaves
                        // pageNum unchanged, so the next loadMore asks for the same page.
                        if (onePlace.getCode() ==200){
                            pageNum++;
                            if (getNavigator()!=null)
                                getNavigator().showDatas(onePlace.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        if (getNavigator()!=null){
                            getNavigator().loadOnFail();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Calls the navigator without a null check, so it must be attached.
     */
    public void clearContent() {
        getNavigator().clearContent();
    }

    /**
     * Runs a single lookup by addressName with no paging or generation tracking, so results from
     * overlapping searches reach the navigator in the order they arrive.
     */
    public void searchAll(final String addressName) {

        Flowable.create(new FlowableOnSubscribe<SearchAll>() {
            @Override
            public void subscribe(FlowableEmitter<SearchAll> e) throws Exception {
                String data = HttpManager.getInstance().getAllPlace(addressName, Utils.getLanguage());
                Gson g = new Gson();
                SearchAll all = g.fromJson(data, SearchAll.class);
                e.onNext(all);
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {

                    }
                })
                .subscribe(new Subscriber<SearchAll>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(SearchAll all) {
                        // Responses with a code other than 200 are dropped without calling the
                        // navigator.
                        if (getNavigator() != null && all.getCode() == 200) {
                            getNavigator().showAllPlaceDatas(all.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        if (getNavigator() != null) {
                            getNavigator().loadOnFailAllPlace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
