package unnamed;

import androidx.credentials.exceptions.GetCredentialException;

public final class GetCredentialUnsupportedException
  extends GetCredentialException
{
  public GetCredentialUnsupportedException(CharSequence paramCharSequence) {
    super("androidx.credentials.TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION", paramCharSequence);
  }
}
