/*
 * Read-only holder for a cert token string and its signature, exposed through two getters.
 */
package com.brivadex.qm.my.model;

public class LoadCerTokenBean {

    String certToken;
    String certTokenSignature;

    public String getCertToken() {
        return certToken;
    }

    public String getCertTokenSignature() {
        return certTokenSignature;
    }
}
