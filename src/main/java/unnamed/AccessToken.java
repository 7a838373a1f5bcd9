/*
 * Holds an access token string and its application id as an immutable value whose equality and
 * hash cover both fields. Java serialization writes the nested proxy instead of this object, and
 * reading the proxy back goes through the two-argument constructor, so a loaded token gets the
 * same empty-to-null handling as a new one.
 */
package unnamed;

import com.facebook.internal.Utility;

import java.io.Serializable;

public class AccessToken implements Serializable
{
    public AccessToken(AccessToken2 accessToken)
    {
        this(accessToken.getToken(), SdkInitializer.getApplicationId());
    }

    public AccessToken(String s, String s1)
    {
        // A null or empty token is stored as null, so equals and hashCode treat both forms as the
        // same token.
        token = Utility.isNullOrEmpty(s) ? null : s;
        applicationId = s1;
    }

    private Object writeReplace()
    {
        return new AccessTokenProxy(token, applicationId);
    }

    public boolean equals(Object obj)
    {
        if(obj instanceof AccessToken) {
			AccessToken accesstoken = (AccessToken)obj;
			if(Utility.areObjectsEqual(accesstoken.token, token) && Utility.areObjectsEqual(accesstoken.applicationId, applicationId)) {
				return true;
			}
		}
        return false;
    }

    public String getAccessTokenString()
    {
        return token;
    }

    public String getApplicationId()
    {
        return applicationId;
    }

    public int hashCode()
    {
        int i;
        if(token == null) {
			i = 0;
		} else {
			i = token.hashCode();
		}
        int j = 0;
        if(applicationId != null) {
			j = applicationId.hashCode();
		}
        // A null field adds 0 to the XOR, so a token with both fields null hashes to 0.
        return i ^ j;
    }

    public static final long serialVersionUID = 1L;
    public final String token;
    public final String applicationId;

    static class AccessTokenProxy implements Serializable {

        public AccessTokenProxy(String s, String s1) {
            token = s;
            applicationId = s1;
        }
        private Object readResolve() {
            return new AccessToken(token, applicationId);
        }

        public static final long serialVersionUID = -2488473066578201069L;
        public final String token;
        public final String applicationId;
    }
}
