/*
 * Builds authenticated HTTP requests to the account API and turns the JSON replies into objects or
 * exceptions. Both request methods read the signed-in value from the shared AuthSessionStore and
 * send it as a Bearer Authorization header along with the X-Ktx-Client header. They run the call
 * through HttpCall on NetworkConfig.httpClient and close the response once a reply has been read.
 * An unsuccessful reply becomes an IllegalStateException carrying the server's "detail" text, or a
 * message with the HTTP code when there is none. The two static parsers map reply objects onto
 * LinkStatus and UserProfile.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class AccountApi
{

  /**
   * Media type for the POST bodies that requestJson builds; it is parsed once in the constructor
   * and reused for every request.
   */
  public final ContentMediaType jsonMediaType;



  public final AuthSessionStore tokenStore;

  public AccountApi(AuthSessionStore tokenStore) {
    this.tokenStore =tokenStore;
    this.jsonMediaType = IoHelpers.toMediaType("application/json; charset=utf-8");
  }


  /**
   * Sends the request from newAvatarRequest with the caller's HTTP method and body, and returns
   * the successful reply parsed as a JSONObject. Errors take the same path as in requestJson.
   */
  public final JSONObject requestAvatar(String paramString, HttpRequestBody paramRequestBody) throws JSONException {
  RequestBuilder requestBuilder = newAvatarRequest();
    requestBuilder.header("Accept", "application/json");
    requestBuilder.method(paramString, paramRequestBody);
    HttpResponse httpResponse = new HttpCall(NetworkConfig.httpClient, requestBuilder.build(), false).execute();
    JSONObject jSONObject;
    try {
      ResponseContent responseBody = httpResponse.body;
      String str1 = null;
      String str2;
      if (responseBody != null) {
        str2 = responseBody.readString();
      } else {
        str2 = null;
      }
      if (str2 == null)
        str2 = "";
      // Error path example: status 400 with body {"detail":"File too large"} throws with that
      // detail, while a non-JSON body or a missing or blank detail with status 502 gives "Request
      // failed (HTTP 502)".
      if (!httpResponse.isSuccessful()) {
        Object detailResult;
        // A parse error is captured as a FailureResult instead of escaping, so a malformed error
        // body still produces the HTTP-code message.
        try {
          detailResult = new JSONObject(str2).optString("detail");
        } catch (Throwable throwable) {
          detailResult = new FailureResult(throwable);
        }
        String detail = (String) (detailResult instanceof FailureResult ? null : detailResult);
        if (detail != null && !StringUtils.isBlank(detail))
          str1 = detail;
        if (str1 == null)
          str1 = "Request failed (HTTP " + httpResponse.code + ")";
        throw new IllegalStateException(str1);
      }
      jSONObject = new JSONObject(str2);
    } catch (Throwable throwable) {
      try {
        throw throwable;
      } finally {
        IoHelpers.closeFinally(httpResponse, throwable);
      }
    }
    httpResponse.close();
    return jSONObject;
  }



  /**
   * Posts json as a UTF-8 JSON body to baseUrl + path, or sends a GET when json is null. When the
   * store holds no value, it reports "Not signed in" and returns null. Every other failure,
   * checked ones included, propagates unchanged through rethrow.
   */
  public final JSONObject requestJson(String path, JSONObject json) {
    try {
      String email = tokenStore.getEmail();
      if (email ==null){
        ErrorReporter.error("Not signed in");
        return null;
      }

      RequestBuilder requestBuilder = new RequestBuilder();
      requestBuilder.url(ApiConfig.baseUrl + path);
      requestBuilder.header("Accept", "application/json");
      requestBuilder.header("Authorization", "Bearer " + email);
      requestBuilder.header("X-Ktx-Client", "android");
      if (json == null){
        requestBuilder.get();
      }
      else{
        String str = json.toString();
        requestBuilder.method("POST", RequestBodies.create(str, jsonMediaType));
      }

      HttpResponse httpResponse = new HttpCall(NetworkConfig.httpClient, requestBuilder.build(), false).execute();
      JSONObject jSONObject;
      try {
        ResponseContent responseBody = httpResponse.body;
        String str1 = null;
        if (responseBody != null) {
          str1 = responseBody.readString();
        }

        if (str1 == null)
          str1 = "";

        if (!httpResponse.isSuccessful()) {
          String message = null;
          Object detailResult;
          try {
            detailResult = new JSONObject(str1).optString("detail");
          } catch (Throwable throwable) {
            detailResult = new FailureResult(throwable);
          }
          String detail = (String) (detailResult instanceof FailureResult ? null : detailResult);
          if (detail != null && !StringUtils.isBlank(detail))
            message = detail;
          if (message == null)
            message = "Request failed (HTTP " + httpResponse.code + ")";

          throw new IllegalStateException(message);
        }
        jSONObject = new JSONObject(str1);
      } catch (Throwable throwable) {
        try {
          throw throwable;
        } finally {
          IoHelpers.closeFinally(httpResponse, throwable);
        }
      }
      httpResponse.close();
      return jSONObject;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Rethrows any Throwable without wrapping or declaring it, because the cast to T is erased at
   * runtime. The RuntimeException return type only lets callers write throw rethrow(t); the method
   * never returns normally.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }


  /**
   * Starts a request to /account/avatar with the two auth headers but no method or Accept header;
   * callers add those. Returns null after reporting when no one is signed in.
   */
  public final RequestBuilder newAvatarRequest() {
    String str = tokenStore.getEmail();
    if (str != null){
      RequestBuilder requestBuilder = new RequestBuilder();
      requestBuilder.url(ApiConfig.baseUrl + "/account/avatar");
      requestBuilder.header("Authorization", "Bearer " + str);
      requestBuilder.header("X-Ktx-Client", "android");
      return requestBuilder;
    }
    ErrorReporter.error("Not signed in");
    return null;
  }





  /**
   * A blank or missing link becomes null, so callers can test for a link with a null check.
   * username and linked fall back to org.json's opt defaults.
   */
  public static final LinkStatus parseLinkStatus(JSONObject paramJSONObject) {
    String str = paramJSONObject.optString("username");
    boolean bool = paramJSONObject.optBoolean("linked");
    String link = paramJSONObject.optString("link");
    if (StringUtils.isBlank(link))
      link = null;
    return new LinkStatus(str, link, bool);
  }

  /**
   * Missing keys take org.json's opt defaults, so a reply without avatar_v gives 0. created_at is
   * kept as the raw string.
   */
  public static final UserProfile parseProfile(JSONObject paramJSONObject) {
    String str1 = paramJSONObject.optString("email");
    String str2 = paramJSONObject.optString("first_name");
    String str3 = paramJSONObject.optString("last_name");
    String str4 = paramJSONObject.optString("display_name");
    int i = paramJSONObject.optInt("avatar_v");
    String str5 = paramJSONObject.optString("created_at");
    return new UserProfile(str1, str2, str3, str4, i, str5);
  }



}
