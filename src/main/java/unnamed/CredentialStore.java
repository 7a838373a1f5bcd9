/*
 * Declares a store of AuthHost entries keyed by AuthScope, with set, lookup and clear-all
 * operations.
 */
package unnamed;

import cz.msebera.android.httpclient.auth.AuthScope;

public interface CredentialStore {
  void setCredentials(AuthScope authScope, AuthHost authStateEntry);
  AuthHost getCredentials(AuthScope authScope);
  void clear();
}
