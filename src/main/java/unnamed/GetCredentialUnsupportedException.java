package unnamed;

public final class GetCredentialUnsupportedException
  extends CredentialFetchException
{
  public GetCredentialUnsupportedException(CharSequence paramCharSequence) {
    super(paramCharSequence, "androidx.credentials.TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION");
  }
}
