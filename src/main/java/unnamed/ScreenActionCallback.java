/*
 * Callback whose constructor fixes its role. The list constructor sets kind 0; invoked with a
 * LazyScope, it adds a header item, an extra item only for an empty list, then one item per
 * element. The other constructor sets kind 1; invoked with a picked Uri, it marks loading, clears
 * the error and launches SubmitAction in the coroutine scope. The Object fields hold different
 * types for each role, and invoke casts them back according to kind.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.List;

public final class ScreenActionCallback implements ActivityAction {
    /** 0 fills the lazy list, 1 submits the picked file. */
    public final byte kind;

    /**
     * List of items for kind 0, AccountConfig for kind 1.
     */
    public final Object itemsOrAccount;
    /**
     * ScreenRepository for kind 0, Repository for kind 1.
     */
    public final Object repository;
    /**
     * ExchangeConfig for kind 0, AccountApi for kind 1.
     */
    public final Object configOrApi;
    /**
     * ActivityAction for kind 0, Context for kind 1.
     */
    public final Object actionOrContext;
    /**
     * Title string for kind 0, a MutableState for kind 1.
     */
    public final Object titleOrState;
    /**
     * Set to true before a submit starts; also passed to the header content and to SubmitAction.
     */
    public final MutableState loading;
    /**
     * SessionCallback for kind 0, a MutableState for kind 1.
     */
    public final Object callbackOrState;
    /**
     * Cleared before a submit starts; also passed to the header content and to SubmitAction.
     */
    public final MutableState error;
    /**
     * Second list for kind 0, CoroutineScope for kind 1.
     */
    public final Object listOrScope;

    public ScreenActionCallback(AccountConfig accountConfig, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, Repository repository, AccountApi accountApi, Context context, MutableState mutableState3, MutableState mutableState4) {
        this.kind = (byte) 1;
        this.itemsOrAccount = accountConfig;
        this.listOrScope = coroutineScope;
        this.loading = mutableState;
        this.error = mutableState2;
        this.repository = repository;
        this.configOrApi = accountApi;
        this.actionOrContext = context;
        this.titleOrState = mutableState3;
        this.callbackOrState = mutableState4;
    }

    @Override // unnamed.ActivityAction
    public final Object invoke(Object obj) {
        byte b2 = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (b2) {
            case 0: {
                List list = (List) this.itemsOrAccount;
                ScreenRepository screenRepository = (ScreenRepository) this.repository;
                ExchangeConfig exchangeConfig = (ExchangeConfig) this.configOrApi;
                List list2 = (List) this.listOrScope;
                ActivityAction activityAction = (ActivityAction) this.actionOrContext;
                String str = (String) this.titleOrState;
                SessionCallback sessionCallback = (SessionCallback) this.callbackOrState;
                LazyScope lazyScope = (LazyScope) obj;
                ItemKeyLambda headerKey = new ItemKeyLambda((byte) 10);
                Screen4 screen4 = new Screen4(screenRepository, exchangeConfig, list2, activityAction, this.loading, str, sessionCallback, this.error);
                // The header is added first for every list, so the empty-state and element items
                // follow it.
                LazyScope.item(lazyScope, headerKey, new ComposableLambda(758492754, true, screen4));
                // The empty-state item is added only when the list has no elements.
                if (list.isEmpty()) {
                    ItemKeyLambda emptyKey = new ItemKeyLambda((byte) 11);
                    ActionHandler actionHandler = new ActionHandler(screenRepository, (byte) 5);
                    LazyScope.item(lazyScope, emptyKey, new ComposableLambda(1144610925, true, actionHandler));
                }
                ItemKeyLambda itemKey = new ItemKeyLambda((byte) 12);
                int size = list.size();
                ItemProvider itemProvider = new ItemProvider(itemKey, list, (byte) 16);
                ListItemLambda listItemLambda = new ListItemLambda(list, (byte) 0);
                ListItemContent listItemContent = new ListItemContent(list, list2, screenRepository, activityAction);
                ComposableLambda itemContent = new ComposableLambda(699646206, true, listItemContent);
                // One interval covers all size elements, with ItemProvider, ListItemLambda and
                // ListItemContent all built over the same list.
                lazyScope.intervals.addInterval(size, new LazyItem(itemProvider, KeyFactory.DEFAULT, listItemLambda, itemContent));
                return unit;
            }
            default: {
                AccountConfig accountConfig = (AccountConfig) this.itemsOrAccount;
                CoroutineScope coroutineScope = (CoroutineScope) this.listOrScope;
                Repository repository = (Repository) this.repository;
                AccountApi accountApi = (AccountApi) this.configOrApi;
                Context context = (Context) this.actionOrContext;
                MutableState mutableState = (MutableState) this.titleOrState;
                MutableState mutableState2 = (MutableState) this.callbackOrState;
                Uri uri = (Uri) obj;
                // Without an account or a uri nothing happens, and loading and error keep their
                // values.
                if (accountConfig != null) {
                    String str = accountConfig.id;
                    if (uri != null) {
                        // loading and error change before the launch, so they are updated even
                        // before SubmitAction runs.
                        this.loading.setValue(Boolean.TRUE);
                        this.error.setValue(null);
                        Coroutines.launch(coroutineScope, null, null, new SubmitAction(repository, accountApi, context, str, uri, mutableState, mutableState2, this.error, this.loading, null), 3);
                    }
                }
                return unit;
            }
        }
    }

    public ScreenActionCallback(List list, ScreenRepository screenRepository, ExchangeConfig exchangeConfig, List list2, ActivityAction activityAction, MutableState mutableState, String str, SessionCallback sessionCallback, MutableState mutableState2) {
        this.kind = (byte) 0;
        this.itemsOrAccount = list;
        this.repository = screenRepository;
        this.configOrApi = exchangeConfig;
        this.listOrScope = list2;
        this.actionOrContext = activityAction;
        this.loading = mutableState;
        this.titleOrState = str;
        this.callbackOrState = sessionCallback;
        this.error = mutableState2;
    }
}
