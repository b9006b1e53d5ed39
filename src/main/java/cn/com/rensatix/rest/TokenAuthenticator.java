/*
 * An OkHttp authenticator; returning null tells OkHttp not to retry, so an authentication
 * challenge response goes back to the caller as is.
 */
package cn.com.rensatix.rest;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {
    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        return null;
    }
}
