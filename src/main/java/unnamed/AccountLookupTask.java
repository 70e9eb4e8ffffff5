/*
 * Asks the work-account service to look up one account by name and reports back through an
 * AccountCallbacks bound to this task. A failure becomes an AccountResult that carries the status
 * and no account.
 */
package unnamed;

import com.google.android.gms.auth.account.WorkAccountService;
import com.google.android.gms.common.api.Status;

public final class AccountLookupTask extends BaseExecution {

   public final String accountName;


   public AccountLookupTask(ContextHolder context, LooperHolder looper, String name) {
      super(context, looper);
      this.accountName = name;
   }

   @Override
   public final Result createFailedResult(Status status) {
      return new AccountResult(status, null);
   }

   @Override
   public final void doExecute(ClientToken token) {
      ((WorkAccountService)((AccountClient)token).getService()).lookupAccount(new AccountCallbacks(this, (byte)0), accountName);
   }
}
