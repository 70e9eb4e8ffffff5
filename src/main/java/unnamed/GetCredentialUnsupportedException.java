/*
 * Credential-retrieval failure that carries the AndroidX unsupported-credential type and a message
 * supplied by the caller.
 */
package unnamed;

import androidx.credentials.exceptions.GetCredentialException;

public final class GetCredentialUnsupportedException
  extends GetCredentialException
{
  public GetCredentialUnsupportedException(CharSequence errorMessage) {
    super(androidx.credentials.exceptions.GetCredentialUnsupportedException.TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION, errorMessage);
  }
}
