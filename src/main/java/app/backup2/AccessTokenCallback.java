/*
 * Copies token fields from the JSON body of a Graph response into the state object given at
 * construction. A response with no JSON body leaves that state untouched.
 */
package app.backup2;

import com.facebook.GraphRequest;

import org.json.JSONObject;

public final class AccessTokenCallback implements GraphRequest.b_2 {
    public final com.facebook.b_2.d accessTokenState;

    public AccessTokenCallback(com.facebook.b_2.d accessTokenState) {
        this.accessTokenState = accessTokenState;
    }

    @Override // com.facebook.GraphRequest.b_2
    public final void a(com.facebook.g_2 response) {
        com.facebook.b_2.d accessTokenState = this.accessTokenState;
        JSONObject json = response.d;
        if (json == null) {
            return;
        }
        accessTokenState.a = json.optString("access_token");
        accessTokenState.b = json.optInt("expires_at");
        accessTokenState.c = json.optInt("expires_in");
        accessTokenState.d = json.optLong("data_access_expiration_time");
        // Only graph_domain falls back to null when absent; the other keys fall back to an empty
        // string or zero.
        accessTokenState.e = json.optString("graph_domain", null);
    }
}
