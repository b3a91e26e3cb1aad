/*
 * Loads countries in a continent page by page, filtered by a country name, and passes each page to
 * the navigator. startLoad resets paging and increments searchId before fetching page 1, while
 * loadMore fetches the page after the last one received. Requests block on an IO thread and
 * results are handled on the main thread. Replies whose captured id no longer matches searchId are
 * discarded, and pageNum advances only on a 200 code.
 */
package com.synero.lot.android.viewmodel;

import com.synero.lot.android.model.net.CountryPlace;
import com.synero.lot.android.navigator.LocationCountryNavSec;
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

public class LocationCountryVMSec extends BaseViewModel<LocationCountryNavSec>{



    /**
     * Pages received so far in the current search; loadMore requests pageNum + 1, so with one page
     * shown the next request is page 2.
     */
    private int pageNum = 0;
    private int pageSize = 10;
    /**
     * Identifies the current search; startLoad increments it and onNext compares each reply's
     * captured copy against it.
     */
    private int searchId = 0;

    public void back(){
        getNavigator().back();
    }

    public void clearContent(){
        getNavigator().clearContent();
    }

    public void startLoad(String continentId,String countryName){
        // Zeroed so the first successful reply of the new search brings it to 1.
        pageNum = 0;
        searchId++;
        getData(1,continentId,countryName);
    }

    public void loadMore(String continentId,String countryName){
        // Until a reply advances pageNum, repeated calls request the same page number.
        getData(pageNum+1,continentId,countryName);
    }

    private void getData(final int num,String continentId,String countryName){
        // Snapshot of searchId for this request; if startLoad runs again before the reply arrives,
        // the ids differ and the reply is dropped.
        final int id = searchId;
        Flowable.create(new FlowableOnSubscribe<CountryPlace>() {
            @Override
            public void subscribe(FlowableEmitter<CountryPlace> emitter) throws Exception {
                // Blocking network call on the IO scheduler; exceptions from it or from parsing
                // reach onError.
                String data = HttpManager.getInstance().getCountry(continentId,num,pageSize, Utils.getLanguage(),countryName);
                Gson gson = new Gson();
                CountryPlace result = gson.fromJson(data,CountryPlace.class);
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
                .subscribe(new Subscriber<CountryPlace>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Unbounded request; the source produces one item and then completes.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(CountryPlace result) {
                        if (id != searchId) {
                            return;
                        }
                        // afterLoad runs for every response of the current search, including non-200 codes.
                        if (getNavigator() != null) {
                            ((LocationCountryNavSec) getNavigator()).afterLoad();
                        }
                        // Only code 200 shows data and advances pageNum; any other code leaves
                        // paging where it was for a retry.
                        if(result.getCode() == 200){
                            pageNum++;
                            if (getNavigator() != null) {
                                ((LocationCountryNavSec) getNavigator()).showDatas(result.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        if (getNavigator() != null) {
                            ((LocationCountryNavSec) getNavigator()).loadOnFail();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
