/*
 * Collects connection settings through chained setters, each of which stores one value and returns
 * the same builder so calls can be strung together. build() then passes the builder to a new
 * ApiFactory.
 */
package com.player.framework.api;

public class ApiBuilder {

    /**
     * Every field starts as an empty string, or 0 for the version. A getter for a value that was
     * never set returns that default rather than null, unless a setter was handed null.
     */
    private String mServerUrl = "";
    private int mApiVer = 0;
    private String mApiClient = "";
    private String mSerial = "";
    private String mLanguage = "";
    private String mMac1 = "";
    private String mMac2 = "";
    private String mMac3 = "";
    private String mStalkerMac = "";

    public ApiBuilder serverUrl(String serverUrl) {
        mServerUrl = serverUrl;
        return this;
    }

    public ApiBuilder apiVer(int apiVer) {
        mApiVer = apiVer;
        return this;
    }

    public ApiBuilder apiClient(String apiClient) {
        mApiClient = apiClient;
        return this;
    }

    public ApiBuilder serial(String serial) {
        mSerial = serial;
        return this;
    }

    public ApiBuilder language(String language) {
        mLanguage = language;
        return this;
    }

    public ApiBuilder mac1(String mac1) {
        mMac1 = mac1;
        return this;
    }

    public ApiBuilder mac2(String mac2) {
        mMac2 = mac2;
        return this;
    }

    public ApiBuilder mac3(String mac3) {
        mMac3 = mac3;
        return this;
    }

    public ApiBuilder stalkerMac(String stalkerMac) {
        mStalkerMac = stalkerMac;
        return this;
    }


    public String getServerUrl() {
        return mServerUrl;
    }

    public int getApiVer() {
        return mApiVer;
    }

    public String getApiClient() {
        return mApiClient;
    }

    public String getSerial() {
        return mSerial;
    }

    public String getLanguage() {
        return mLanguage;
    }

    /**
     * Writes the same field as language(), so whichever of the two is called last decides the
     * stored language.
     */
    public ApiBuilder setLanguage(String languageCode) {
        this.mLanguage = languageCode;
        return this;
    }

    public String getMac1() {
        return mMac1;
    }

    public String getMac2() {
        return mMac2;
    }

    public String getMac3() {
        return mMac3;
    }

    public String getStalkerMac() {
        return mStalkerMac;
    }

    /**
     * Each call creates a separate ApiFactory and hands it this builder object rather than
     * individual values.
     */
    public ApiFactory build() {
        return new ApiFactory(this);
    }
}
