package net.jalvivia.xray.utils;

/**
 * publishToXray needs a token, so getToken has to be called first.
 */
public interface XrayHttpClient {

    /**
     * Login and retrieve a token
     *
     * @param clientId credentials used to log in
     * @return the token
     */
    String getToken(String clientId);


    /**
     * Upload the report to Xray
     *
     * @param resultJson JSON content of the report
     * @param token      authentication token
     */
    void publishToXray(String resultJson, String token);

}
