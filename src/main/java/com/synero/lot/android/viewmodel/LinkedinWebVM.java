/*
 * Runs LinkedIn OAuth inside a web page. getAuthorizationUrl gives the page to load, and handleUrl
 * watches each address; on the redirect with a matching state, it passes the code to the
 * navigator. getLinkedInPerson then exchanges a code on an io thread and reports back on the main
 * thread. The random state lives as long as this view model, so the address and the redirect check
 * must come from the same instance. The redirect and both outcomes of getLinkedInPerson close the
 * page when a navigator is attached.
 */
package com.synero.lot.android.viewmodel;

import android.net.Uri;
import android.text.TextUtils;

import com.synero.lot.android.R;
import com.synero.lot.android.constant.CardConfig;
import com.synero.lot.android.model.eventbean.LinkedInTrans;
import com.synero.lot.android.model.net.LinkedInPerson;
import com.synero.lot.android.navigator.LinkedinWebNav;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.ui.base.BaseViewModel;
import com.synero.lot.android.utils.MyUtils;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * LinkedIn sign-in in a web view: builds the authorisation page address, picks the code out of the
 * redirect, then fetches the token and the profile and posts the member id as LinkedInTrans.
 */
public class LinkedinWebVM extends BaseViewModel<LinkedinWebNav> {

    /**
     * Sent with the authorisation request and expected back unchanged on the redirect.
     */
    private final String state = UUID.randomUUID().toString().replace("-", "");

    public void back() {
        getNavigator().back();
    }

    /**
     * The redirect address is percent-encoded because it sits inside a query parameter; if UTF-8
     * were unsupported, the raw text is used instead.
     */
    public String getAuthorizationUrl() {
        String redirect;
        try {
            redirect = URLEncoder.encode(CardConfig.LINKEDIN_REDIRECTURL, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            redirect = CardConfig.LINKEDIN_REDIRECTURL;
        }
        return CardConfig.LINKEDIN_OAUTH_URL
                + "?response_type=code"
                + "&client_id=" + CardConfig.LINKEDIN_CLIENT_ID
                + "&redirect_uri=" + redirect
                + "&state=" + state
                + "&scope=r_liteprofile";
    }

    /**
     * Returns false for any address other than the redirect. On the redirect, a code with the
     * right state goes to the navigator; a refusal or an error closes the page.
     */
    public boolean handleUrl(String url) {
        // Any address that does not begin with the redirect is left to the caller, for example
        // LinkedIn's own sign-in pages.
        if (url == null || !url.startsWith(CardConfig.LINKEDIN_REDIRECTURL)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String code = uri.getQueryParameter("code");
        // With no navigator attached, the redirect still counts as handled and returns true, but
        // nothing else happens.
        if (getNavigator() != null) {
            // A missing code, or a state other than the one sent, takes the back branch; for
            // example, a redirect carrying only error and state parameters closes the page.
            if (!TextUtils.isEmpty(code) && state.equals(uri.getQueryParameter("state"))) {
                getNavigator().loginSuccessLinkedIn(code);
            } else {
                getNavigator().back();
            }
        }
        return true;
    }

    /**
     * Exchanges the code for a token, loads the profile, stores both as JSON and posts the
     * member id for LoginActivity. The page closes in either case.
     */
    public void getLinkedInPerson(final String code) {
        // Each step runs on an io thread. An empty token, an empty profile or a profile without an
        // id throws, which RxJava turns into onError, so the chain stops at that step.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String token = HttpManager.getInstance().getLinkedInToken(code, CardConfig.LINKEDIN_REDIRECTURL,
                        CardConfig.LINKEDIN_CLIENT_ID, CardConfig.LINKEDIN_CLIENT_SECRET, CardConfig.LINKEDIN_GRANT_TYPE);
                if (TextUtils.isEmpty(token)) {
                    throw new IOException("LinkedIn token request failed");
                }
                // The token is saved before the profile call, since that call is given no token of
                // its own.
                MyUtils.setLinkedInToken(token);
                String person = HttpManager.getInstance().getLinkedInPersonInfor();
                if (TextUtils.isEmpty(person)) {
                    throw new IOException("LinkedIn profile request failed");
                }
                MyUtils.setLinkedInPersonInfor(person);
                // The id is read back through MyUtils after the profile text is stored, not parsed
                // from the raw response here.
                LinkedInPerson linkedInPerson = MyUtils.getLinkedInPerson();
                if (linkedInPerson == null || TextUtils.isEmpty(linkedInPerson.getId())) {
                    throw new IOException("LinkedIn profile has no id");
                }
                e.onNext(linkedInPerson.getId());
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs on the thread that called getLinkedInPerson, not
                        // through observeOn, so the loading view shows before any network work.
                        if (getNavigator() != null) {
                            getNavigator().showLoading();
                        }
                    }

                    @Override
                    public void onNext(String id) {
                        // Posted from the main thread; any subscriber on the default EventBus
                        // receives the member id.
                        EventBus.getDefault().post(new LinkedInTrans(id));
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        // A failure at any step gives the same toast; the stack trace is the only
                        // detail kept.
                        ToastUtils.show(Utils.getApplication(), R.string.get_data_failure);
                        if (getNavigator() != null) {
                            getNavigator().hideLoading();
                            getNavigator().back();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (getNavigator() != null) {
                            getNavigator().hideLoading();
                            // onNext always comes before onComplete, so the id is posted before
                            // the page closes.
                            getNavigator().back();
                        }
                    }
                });
    }
}
