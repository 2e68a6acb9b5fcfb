// Stand-in for the Facebook SDK's AccessTokenManager.RefreshTokenInfo as the minifier left it
// (com.facebook.e): where and how an access token is refreshed. e is the Graph API path of the
// refresh request and f its grant type.
package com.facebook;

public interface e_2 {
    /** The Graph API path of the token refresh request. */
    String e();

    /** The grant type the refresh request asks for. */
    String f();
}
