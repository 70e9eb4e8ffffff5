/*
 * Loading this class triggers a load of the shared settings store, and value is always 0.
 */
package unnamed;

public abstract class SettingsDefaults {
   public static final int value;

   static {
      value = 0;
      SettingsStore.instance.load();
   }
}
