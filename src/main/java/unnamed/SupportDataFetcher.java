/*
 * Coroutine body that loads support data over HTTP for a SupportRepository, with the request
 * chosen by variant. Variant 0 reads the departments endpoint through SupportRepository.fetchJson
 * and maps the object's departments array to DepartmentOption values. Variant 1 needs the
 * session's access token, sends it as a bearer header, runs the call itself and rejects a
 * non-success status. It then parses the body as a top-level array and maps each element to a
 * SupportTicketSummary. invoke runs a fresh copy and returns whatever j returns.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SupportDataFetcher extends ContinuationBase implements j01 {
    // Selects which request this task performs: 0 loads departments, otherwise tickets.
    public final byte variant;
    public final SupportRepository repository;

    public SupportDataFetcher(final SupportRepository repo, final n80 continuation, final byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.repository = repo;
    }

    @Override
    public final n80 a(final n80 continuation, final Object value) {
        switch(this.variant) {
            case 0: {
                return new SupportDataFetcher(this.repository, continuation, (byte) 0);
            }
            default: {
                return new SupportDataFetcher(this.repository, continuation, (byte) 1);
            }
        }
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        pc3 unit = pc3.a;
        switch(this.variant) {
            case 0: {
                // Unlike a task that returns unit, the mapped list produced by j becomes the
                // result of invoke.
                return ((SupportDataFetcher)this.a(((n80)continuation), ((z90)scope))).j(unit);
            }
            default: {
                return ((SupportDataFetcher)this.a(((n80)continuation), ((z90)scope))).j(unit);
            }
        }
    }

    @Override
    public final Object j(final Object result) {
        try {
            switch(this.variant) {
                case 0: {
                    AppHelpers.checkResult(result);
                    SupportRepository repository = this.repository;
                    // A null repository fails here with NullPointerException, before any request
                    // is built.
                    repository.getClass();
                    RequestBuilder requestBuilder = new RequestBuilder();
                    requestBuilder.url(ApiConfig.baseUrl + "/support/departments");
                    requestBuilder.get();
                    requestBuilder.header("Accept", "application/json");
                    requestBuilder.header("X-Ktx-Client", "android");
                    JSONObject response = SupportRepository.fetchJson(requestBuilder.build());
                    // getJSONArray throws JSONException when the key is absent or is not an array,
                    // and the outer catch lets that exception escape unchanged.
                    JSONArray departments = response.getJSONArray("departments");
                    ListAccumulator options = TextUtils2.newAccumulator();
                    int count = departments.length();
                    for(int index = 0; index < count; ++index) {
                        JSONObject department = departments.getJSONObject(index);
                        // getString throws on a missing id or label, so one bad entry fails the
                        // whole list instead of being skipped.
                        options.add(new DepartmentOption(Objects.requireNonNull(department.getString("id")), Objects.requireNonNull(department.getString("label"))));
                    }

                    return TextUtils2.toList(options);
                }
                default: {
                    AppHelpers.checkResult(result);
                    SupportRepository repository = this.repository;
                    String token = repository.session.accessToken();
                    // Without a token no request is sent; ErrorReporter.fail receives the message
                    // and, if it returns, the result is null.
                    if(token == null) {
                        ErrorReporter.fail("Not signed in");
                        return null;
                    }

                    RequestBuilder requestBuilder = new RequestBuilder();
                    requestBuilder.url(ApiConfig.baseUrl + "/support/tickets");
                    requestBuilder.get();
                    requestBuilder.header("Accept", "application/json");
                    requestBuilder.header("Authorization", "Bearer " + token);
                    requestBuilder.header("X-Ktx-Client", "android");
                    HttpRequest request = requestBuilder.build();
                    HttpClient httpClient = NetworkConfig.httpClient;
                    httpClient.getClass();
                    // The response is closed on both paths below: by closeFinally when reading,
                    // the status check or parsing throws, and by close after a successful parse.
                    HttpResponse response = new HttpCall(httpClient, request, false).execute();
                    JSONArray tickets;
                    try {
                        u71 responseBody = response.body;
                        String text = null;
                        if(responseBody != null) {
                            text = responseBody.k();
                        }

                        if(text == null) {
                            // A missing body becomes empty text, so errorFor and the parser always
                            // receive a non-null string.
                            text = "";
                        }

                        if(!response.isSuccessful()) {
                            // For example, a 401 with body text t throws an IllegalStateException
                            // whose message is errorFor(401, t).toString(), and the body is never
                            // parsed.
                            throw new IllegalStateException(SupportRepository.errorFor(response.code, text).toString());
                        }

                        tickets = new JSONArray(text);
                    }
                    catch(Throwable cause) {
                        try {
                            throw cause;
                        }
                        catch(Throwable rethrown) {
                            // The response is closed with the original throwable passed as its
                            // cause, and then that same throwable is rethrown.
                            Closeables.closeFinally(response, cause);
                            throw rethrown;
                        }
                    }

                    response.close();
                    ca1 range = IntRangeFactory.range(0, tickets.length());
                    ArrayList list = new ArrayList(CollectionSizes.sizeOf(range));
                    da1 iterator = (da1)range.iterator();
                    while(true) {
                        if(!iterator.g) {
                            return list;
                        }

                        JSONObject ticket = tickets.getJSONObject(iterator.nextInt());
                        ticket.getClass();
                        // id must be an integer, and department, department_label, subject and
                        // status must be present; optString yields an empty string for a missing
                        // updated_at or created_at instead of throwing. For example, an entry with
                        // no updated_at becomes a summary whose updatedAt is "".
                        list.add(new SupportTicketSummary(ticket.getInt("id"), Objects.requireNonNull(ticket.getString("department")), Objects.requireNonNull(ticket.getString("department_label")), Objects.requireNonNull(ticket.getString("subject")), Objects.requireNonNull(ticket.getString("status")), Objects.requireNonNull(ticket.optString("updated_at")), Objects.requireNonNull(ticket.optString("created_at"))));
                    }
                }
            }
        }
        catch(Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so nothing is wrapped at runtime; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
