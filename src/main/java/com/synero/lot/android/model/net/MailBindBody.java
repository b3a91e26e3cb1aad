package com.synero.lot.android.model.net;

/**
 * JSON body binding an e-mail address to a third-party id.
 */
public class MailBindBody {
    private String id;
    private String email;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
